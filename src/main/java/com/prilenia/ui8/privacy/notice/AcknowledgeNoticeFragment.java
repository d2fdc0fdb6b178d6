/*
 * Shows a privacy notice the user must acknowledge, passing an optional preloaded notice and a
 * contact-visibility flag through fragment arguments. The presenter built in createViewModel sends
 * title, description and accepted state back through the view methods. Those methods write into a
 * NoticeObservables that the inflated layout binds to. Changes to the accepted observable are
 * forwarded to the presenter, so the checkbox and the presenter's flag stay in step. Close and
 * contact requests go to a Listener looked up on a parent or the context, and are dropped when
 * none is found.
 */
package com.prilenia.ui8.privacy.notice;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;

import com.prilenia.common.binding.OldBaseTextBindingMethods;
import com.prilenia.presenter.BaseFragment;
import com.prilenia.core.viewmodel.FragmentUtils;
import com.prilenia.databinding.PrivacyNoticeBinding;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.privacy.PrivacyNotice;

public class AcknowledgeNoticeFragment extends BaseFragment<AcknowledgeNoticeActions> implements AcknowledgeNoticeView {

    private static final String EXTRA_NOTICE_PARAM_KEY = "PRIVACY_NOTICE_EXTRA_PARAM";
    private static final String EXTRA_CONTACT_US_PARAM_KEY = "PRIVACY_CONTACT_US_PARAM";

    private final NoticeObservables observables;

    public AcknowledgeNoticeFragment() {
        observables = new NoticeObservables();
    }

    /**
     * The notice goes into the bundle only when non-null, so createViewModel's containsKey check
     * can tell it is absent and the presenter then fetches it itself.
     */
    public static AcknowledgeNoticeFragment newInstance(PrivacyNotice notice, boolean contactUsVisible) {
        AcknowledgeNoticeFragment fragment = new AcknowledgeNoticeFragment();
        Bundle bundle = new Bundle();
        if (notice != null) {
            bundle.putParcelable(EXTRA_NOTICE_PARAM_KEY, notice);
        }
        bundle.putBoolean(EXTRA_CONTACT_US_PARAM_KEY, contactUsVisible);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected AcknowledgeNoticeActions createViewModel() {
        PrivacyNotice notice = null;

        if (getArguments() != null && getArguments().containsKey(EXTRA_NOTICE_PARAM_KEY)) {
            notice = getArguments().getParcelable(EXTRA_NOTICE_PARAM_KEY);
        }

        return new AcknowledgeNoticePresenter(this, notice);
    }

    @Override
    public void setDescription(CharSequence description) {
        observables.description.set(description);
    }

    @Override
    public void setNoticeTitle(CharSequence title) {
        observables.title.set(title);
    }

    /**
     * Dismissing the sticky message triggers a reload, which refetches only when the presenter
     * holds no notice yet; the null check skips this when no view model is attached.
     */
    @Override
    public void hideStickyMessage() {
        super.hideStickyMessage();
        if (getViewModel() != null) {
            getViewModel().reload();
        }
    }

    @Override
    public void close() {
        Listener listener = FragmentUtils.findParentOrContext(this, Listener.class, false);
        if (listener != null) {
            listener.onCloseRequested();
        }
    }

    @Override
    public void setAcceptedState(boolean accepted) {
        observables.accepted.set(accepted);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        PrivacyNoticeBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_acknowledge_notice_ui8, container, false);
        binding.setViewModel(getViewModel());
        // The layout gets both the presenter, for actions, and the observables, for the state it
        // displays.
        binding.setPresenter(observables);

        // Keep the presenter's accepted flag in sync with the checkbox state
        observables.accepted.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Runs on every change to accepted, including the ones setAcceptedState makes for
                // the presenter, which simply rewrites the same value.
                getViewModel().setAccepted(observables.accepted.get());
            }
        });

        // A missing key leaves the flag false, since Bundle.getBoolean returns false for absent
        // keys.
        if (getArguments() != null) {
            observables.contactUsVisible.set(getArguments().getBoolean(EXTRA_CONTACT_US_PARAM_KEY));
        }

        // LinkMovementMethod makes link spans in the marked-up title and body respond to taps.
        binding.bodyText.setLinksClickable(true);
        binding.bodyText.setMovementMethod(LinkMovementMethod.getInstance());

        binding.titleText.setLinksClickable(true);
        binding.titleText.setMovementMethod(LinkMovementMethod.getInstance());

        // The footer is built from string resources as text carrying a link span in the link
        // color.
        binding.footerText.setText(OldBaseTextBindingMethods.applyLinkSpan(getContext(), getString(R.string.ui8_privacy_contact_us),
                getString(R.string.ui7_select_next_privacy_policy), getContext().getResources().getColor(R.color.text_color_link),
                getString(R.string.ui8_privacy_contact_link), null, true));

        return binding.getRoot();
    }

    @Override
    public void showContactUs(int pkNotice) {
        Listener listener = FragmentUtils.findParentOrContext(this, Listener.class, false);
        if (listener != null) {
            listener.onContactRequested(pkNotice);
        }
    }

    public interface Listener {
        public void onCloseRequested();

        public void onContactRequested(int pkNotice);
    }
}
