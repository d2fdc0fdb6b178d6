/*
 * Shows the EULA acceptance screen and connects it to its presenter. newInstance stores an
 * optional EULA and a contact-us flag in the arguments, and createViewModel reads the EULA back to
 * build the presenter with the raw country-code resource and carrier info. The presenter updates
 * the screen only through the view setters, which write into one shared AcceptEulaBindings
 * instance; checkbox changes on that instance flow back to the presenter. Opening the full EULA is
 * handed to whichever parent or context implements AcceptEulaHost.
 */
package com.prilenia.ui8.privacy.eula;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.prilenia.common.binding.OldBaseTextBindingMethods;
import com.prilenia.core.viewmodel.FragmentUtils;
import com.prilenia.databinding.EulaBinding;
import com.prilenia.presenter.BaseFragment;
import com.prilenia.shell.telephony.TelephonyCarrierInfo;
import com.prilenia.util.DataUtils;
import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.privacy.EulaContent;

public class AcceptEulaFragment extends BaseFragment<AcceptEulaContract> implements AcceptEulaView {

    /**
     * The single state holder bound to the layout in onCreateView; the view setters change it,
     * never the views directly.
     */
    private final AcceptEulaBindings bindings = new AcceptEulaBindings();

    /**
     * A null eula stores no EULA argument, so the presenter starts with no content and fetches it
     * on its first resume.
     */
    public static AcceptEulaFragment newInstance(EulaContent eula, boolean privacyContactUS) {
        AcceptEulaFragment acceptEulaFragment = new AcceptEulaFragment();
        Bundle args = new Bundle();
        if (eula != null) {
            args.putParcelable("EULA_EXTRA_PARAM", eula);
        }
        args.putBoolean("PRIVACY_CONTACT_US_PARAM", privacyContactUS);

        acceptEulaFragment.setArguments(args);

        return acceptEulaFragment;
    }

    @Override
    public void setAccepted(boolean accepted) {
        bindings.accepted.set(accepted);
    }

    @Override
    public void openEula(int eulaId, int countryCode) {
        // If no parent or context implements AcceptEulaHost, host is null and the request is
        // dropped without error.
        AcceptEulaFragment.AcceptEulaHost host = FragmentUtils.findParentOrContext(this, AcceptEulaFragment.AcceptEulaHost.class, false);
        if (host != null) {
            host.onOpenEula(eulaId, countryCode);
        }
    }

    @Override
    protected AcceptEulaContract createViewModel() {
        // The containsKey guard turns a missing argument into null, which the presenter treats as
        // not yet loaded.
        EulaContent eulaContent = getArguments() != null && getArguments().containsKey("EULA_EXTRA_PARAM") ?
                getArguments().getParcelable("EULA_EXTRA_PARAM") :
                null;
        // The whole raw country-code resource is read here as bytes; the presenter constructor
        // parses it once to resolve the country id.
        return new AcceptEulaPresenter(this,
                eulaContent,
                DataUtils.readRawResource(getResources(), R.raw.country_codes),
                new TelephonyCarrierInfo(Injection.provideContext()));
    }

    @Override
    public void setEulaText(CharSequence eulaText) {
        bindings.eulaText.set(eulaText);
    }

    @Override
    public void setContactUsVisible(boolean visible) {
        bindings.contactUs.set(visible);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        EulaBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_accept_eula_ui8, container, false);
        // timeZoneViewModel is the presenter from getViewModel; when it is null the checkbox
        // listener below is never attached.
        final AcceptEulaContract timeZoneViewModel = getViewModel();

        binding.setViewModel(bindings);
        binding.setEulaState(timeZoneViewModel);

        if (timeZoneViewModel != null) {
            // forwards checkbox changes to the presenter
            bindings.accepted.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                    // Reads the current value instead of using propertyId. The presenter's own
                    // setAccepted calls also pass through here and re-send the value it already
                    // holds, which onAcceptedChanged just stores again.
                    timeZoneViewModel.onAcceptedChanged(bindings.accepted.get());
                }
            });
        }
        // The argument sets the initial contact-us visibility; a bundle without the key gives
        // false.
        if (getArguments() != null) {
            boolean privacyContactUS = getArguments().getBoolean("PRIVACY_CONTACT_US_PARAM", false);
            bindings.contactUs.set(privacyContactUS);
        }

        // Sets mEulaText directly to text built by applyLinkSpan from the contact-us,
        // privacy-policy and link strings, with the link colour applied.
        binding.mEulaText.setText(OldBaseTextBindingMethods.applyLinkSpan(getContext(),
                getString(R.string.ui8_privacy_contact_us),
                getString(R.string.ui7_select_next_privacy_policy),
                getContext().getResources().getColor(R.color.text_color_link),
                getString(R.string.ui8_privacy_contact_link),
                null,
                true));

        return binding.getRoot();
    }

    /**
     * Implemented by an enclosing fragment or the context to open the full EULA for an id and
     * country.
     */
    public interface AcceptEulaHost {
        void onOpenEula(int eulaId, int countryCode);
    }
}
