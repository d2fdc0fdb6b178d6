/*
 * Shows a fixed description of the user's data-protection rights, each with a mailto link for
 * sending the matching request. The links and markup are built once per fragment instance from
 * string constants. onCreateView converts that markup into spanned text and places it in a
 * RightsContent the inflated layout binds to. The presenter is a bare RightsPresenterImpl, and
 * nothing on the screen changes after creation.
 */
package com.prilenia.ui8.privacy.rights;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.prilenia.presenter.BaseFragment;
import com.prilenia.databinding.PrivacyRightsFragmentBinding;
import com.prilenia.ui8.common.ClientInfo;
import com.prilenia.ui8.utils.MarkupUtils;
import com.lordemex.android.R;

public class RightsFragment extends BaseFragment<RightsPresenter> implements RightsView {

    private final RightsContent content;

    /**
     * Appended to every mailto link as a body parameter carrying the client's user agent; the %s
     * is filled once, when the fragment is constructed.
     */
    private final String bodySuffix = String.format("&body=%s. This information is needed to record your request.\n", ClientInfo.getUserAgent());

    /**
     * Each link already has a subject query parameter, so the suffix starts with an ampersand;
     * spaces in the subjects are written as %20. Field initializers run in declaration order, so
     * bodySuffix must be declared above these links or it would still be null here.
     */
    private final String accessRequestLink = "mailto:privacy@vendor.example?subject=Right%20of%20access%20-%20I%20want%20to%20know%20more%20about%20the%20data%20you%20have%20on%20me" + bodySuffix;
    private final String erasureRequestLink = "mailto:privacy@vendor.example?subject=Right%20to%20erasure%20-%20I%20want%20to%20be%20forgotten" + bodySuffix;
    private final String restrictRequestLink = "mailto:privacy@vendor.example?subject=Right%20to%20restrict%20processing%20-%20I%20want%20to%20stop%20receiving%20marketing%20materials" + bodySuffix;
    private final String objectRequestLink = "mailto:privacy@vendor.example?subject=Right%20to%20object%20-%20I%20want%20you%20to%20stop%20processing%20my%20personal%20data" + bodySuffix;
    /**
     * The complaint and withdrawal links go to a different recipient than the first four requests.
     */
    private final String complaintRequestLink = "mailto:dpo@vendor.example?subject=Right%20to%20lodge%20a%20complaint%20to%20the%20Personal%20Data%20Officer" + bodySuffix;
    private final String withdrawConsentLink = "mailto:dpo@vendor.example?subject=Right%20to%20withdraw%20consent" + bodySuffix;

    /**
     * Markup passed to MarkupUtils.toSpannedText in onCreateView. Each right is a paragraph with
     * an emphasized name, a description, a line break and a link whose url attribute is one of the
     * mailto strings above. It is declared after those strings so their values are already set
     * when this concatenation runs.
     */
    private final String rightsHtml =
            "<header>Rights</header>" +
                    "<paragraph><emphasis>The right of access</emphasis> - you can request detailed information about what personal data we process, the purposes of processing, the period for which the personal data will be stored and the location of the storage servers, the recipients or categories of recipients to whom your personal data have been or will be disclosed." +
                    "<linebreak/>" +
                    "<link url=\"" + accessRequestLink + "\">Send request to privacy@vendor.example</link>" +
                    "</paragraph>" +
                    "<paragraph><emphasis>The right to erasure (\"the right to be forgotten\")</emphasis> - you have the right to obtain the erasure of your personal data." +
                    "<linebreak/>" +
                    "<link url=\"" + erasureRequestLink + "\">Send request to privacy@vendor.example</link>" +
                    "</paragraph>" +
                    "<paragraph><emphasis>The right to restrict processing</emphasis> - you have the right to request a temporary or definitive restriction of processing your personal data for Direct Marketing." +
                    "<linebreak/>" +
                    "<link url=\"" + restrictRequestLink + "\">Send request to privacy@vendor.example</link>" +
                    "</paragraph>" +
                    "<paragraph><emphasis>The right to object</emphasis> - the right to object to our processing of your information where we are performing a task in the public interest or pursuing our legitimate interests or those of a third party." +
                    "<linebreak/>" +
                    "<link url=\"" + objectRequestLink + "\">Send request to privacy@vendor.example</link>" +
                    "</paragraph>" +
                    "<paragraph><emphasis>The right to lodge a complaint</emphasis> - You can file a complaint with the processing of your personal data to the Personal Data Officer or you can inform us of a possible security breach.\n" +
                    "<linebreak/>" +
                    "<link url=\"" + complaintRequestLink + "\">Send request to dpo@vendor.example</link>" +
                    "</paragraph>" +
                    "<paragraph><emphasis>The right to withdraw consent</emphasis> -  in cases where processing is based on your consent, you can withdraw it at any time. Withdrawal of consent will only have effect for the future, the processing carried out before the withdrawal remains valid." +
                    "<linebreak/>" +
                    "<link url=\"" + withdrawConsentLink + "\">Send request to dpo@vendor.example</link>" +
                    "</paragraph>" +
                    "\n";

    public RightsFragment() {
        content = new RightsContent();
    }

    @Override
    protected RightsPresenter createViewModel() {
        return new RightsPresenterImpl(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is set in onCreate, before any view is created.
        setTitle(R.string.ui8_privacy_rights);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PrivacyRightsFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rights_ui8, container, false);
        binding.setPresenter(content);
        // The conversion runs on every view creation, after binding, and the observable pushes the
        // text to the layout.
        content.text.set(MarkupUtils.toSpannedText(rightsHtml));
        return binding.getRoot();
    }
}
