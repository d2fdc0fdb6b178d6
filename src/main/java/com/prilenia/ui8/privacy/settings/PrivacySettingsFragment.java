/*
 * Hosts the steps of the privacy flow as child fragments and relays actions between them and a
 * PrivacySettingsPresenter. newInstance packs the status, the step filters and the button flags
 * into arguments. createViewModel hands the status and filters to the presenter, while
 * onCreateView reads the button flags before any step is shown. The presenter calls showEula,
 * showNotice or showConsentGroup, each pushing a child fragment onto the child back stack, or
 * finishFlow, which notifies the nearest Listener. Acceptance and consent callbacks from the
 * children go straight to the presenter's matching methods.
 */
package com.prilenia.ui8.privacy.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prilenia.ui.toolbar.ToolbarFragment;
import com.prilenia.core.viewmodel.FragmentUtils;
import com.prilenia.ui8.privacy.consent.AcceptConsentFragment;
import com.prilenia.ui8.privacy.eula.AcceptEulaFragment;
import com.prilenia.ui8.privacy.notice.AcknowledgeNoticeFragment;
import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.privacy.ConsentGroup;
import com.lordemex.data.service.mios.models.privacy.EulaContent;
import com.lordemex.data.service.mios.models.privacy.PrivacyNotice;
import com.lordemex.data.service.mios.models.privacy.UserPrivacyStatus;

/**
 * Implementation of a fragment scene that is responsible for managing the Privacy Settings flow.
 *
 * It is responsible for the following steps:
 *
 * - Displaying the EULA contents. Once these contents have been accepted, the scene will move to the next step.
 * - Displaying the Privacy Notice Contents. Once these contents have been accepted, it will move to the next step.
 * - Displaying the Consent Group. Once the user has submitted the choices, the flow will be finished.
 *
 * Once all steps are finished, the listener interface will be invoked.
 */
public class PrivacySettingsFragment extends ToolbarFragment<PrivacySettingsController> implements
        PrivacySettingsView, AcknowledgeNoticeFragment.Listener, AcceptConsentFragment.ConsentResultListener,
        AcceptEulaFragment.AcceptEulaHost {

    private static final String USER_PRIVACY_STATUS_INTENT_EXTRA = "USER_PRIVACY_STATUS_INTENT_EXTRA";
    private static final String SHOW_ONLY_MANDATORY_STEPS_INTENT_EXTRA = "SHOW_ONLY_MANDATORY_STEPS_INTENT_EXTRA";
    private static final String PRIVACY_DATA_ALLOWED_STEPS_INTENT_EXTRA = "PRIVACY_DATA_ALLOWED_STEPS_INTENT_EXTRA";
    private static final String SHOW_FOOTER_BUTTON = "SHOW_FOOTER_BUTTON";
    private static final String SHOW_BUTTON_CONTINUE = "SHOW_BUTTON_CONTINUE";

    /**
     * Set once per view creation from the network state; while true, hiding the sticky message
     * asks the presenter to load again.
     */
    private boolean offline;
    /**
     * Both button flags are read from the arguments in onCreateView and passed into every child
     * step fragment created afterwards.
     */
    private boolean showFooterButton;
    private boolean showContinueButton;

    public interface Listener {
        void onFlowFinished();
    }

    public static PrivacySettingsFragment newInstance(UserPrivacyStatus userPrivacyStatus, boolean showOnlyMandatory,
                                                      PrivacyStep[] allowedSteps, boolean showFooterButton, boolean showContinueButton) {
        PrivacySettingsFragment privacySettingsFragment = new PrivacySettingsFragment();
        Bundle arguments = new Bundle();
        // A null status leaves the key absent, so getParcelable later yields null and the
        // presenter fetches the status itself.
        if (userPrivacyStatus != null) {
            arguments.putParcelable(USER_PRIVACY_STATUS_INTENT_EXTRA, userPrivacyStatus);
        }
        if (allowedSteps != null) {
            // An enum array is serializable, and createViewModel casts it back to PrivacyStep[].
            arguments.putSerializable(PRIVACY_DATA_ALLOWED_STEPS_INTENT_EXTRA, allowedSteps);
        }
        arguments.putBoolean(SHOW_ONLY_MANDATORY_STEPS_INTENT_EXTRA, showOnlyMandatory);
        arguments.putBoolean(SHOW_FOOTER_BUTTON, showFooterButton);
        arguments.putBoolean(SHOW_BUTTON_CONTINUE, showContinueButton);
        privacySettingsFragment.setArguments(arguments);
        return privacySettingsFragment;
    }

    @Override
    public void onConsentSubmitted(int id, int[] accepted, int[] rejected) {
        // The group id and the accepted and rejected ids go unchanged to the presenter, which
        // ignores them while an earlier submission is still running.
        getViewModel().onPermissionsResult(id, accepted, rejected);
    }

    @Override
    protected PrivacySettingsController createViewModel() {
        UserPrivacyStatus userPrivacyStatus = null;
        PrivacyStep[] allowedPrivacyDataSteps = null;
        boolean showOnlyMandatory = false;
        if (getArguments() != null) {
            userPrivacyStatus = getArguments().getParcelable(USER_PRIVACY_STATUS_INTENT_EXTRA);
            showOnlyMandatory = getArguments().getBoolean(SHOW_ONLY_MANDATORY_STEPS_INTENT_EXTRA, false);
            // A missing key gives null here, which the presenter reads as no step filter.
            allowedPrivacyDataSteps = (PrivacyStep[]) getArguments().getSerializable(PRIVACY_DATA_ALLOWED_STEPS_INTENT_EXTRA);
        }
        return new PrivacySettingsPresenter(this, userPrivacyStatus, showOnlyMandatory, allowedPrivacyDataSteps);
    }

    @Override
    public boolean handlesBackPress() {
        // The presenter moves its current step back first, then the matching child fragment is
        // popped. The result tells the caller whether a child entry was actually removed.
        getViewModel().goBack();
        return getChildFragmentManager().popBackStackImmediate();
    }

    @Override
    public void showConsentGroup(ConsentGroup consentGroup) {
        FragmentUtils.showFragmentWithBackStack(AcceptConsentFragment.newInstance(consentGroup, showFooterButton, showContinueButton),
                "ACCEPT_CONSENT_GROUP_FRAGMENT", getChildFragmentManager(), R.id.contentFrame);
    }

    @Override
    public void finishFlow() {
        // When no Listener is found among the parents or context, the end of the flow is not
        // reported to anyone.
        Listener listener = FragmentUtils.findParentOrContext(this, Listener.class, false);
        if (listener != null) {
            listener.onFlowFinished();
        }
    }

    @Override
    public void hideStickyMessage() {
        super.hideStickyMessage();
        if (getViewModel() != null && offline) {
            // retryLoad fetches only when no status is held yet; otherwise it just shows the
            // current step again.
            getViewModel().retryLoad();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            showFooterButton = getArguments().getBoolean(SHOW_FOOTER_BUTTON, false);
            showContinueButton = getArguments().getBoolean(SHOW_BUTTON_CONTINUE, false);
        }
        // Connectivity is checked only here, so a later change in the network does not update the
        // flag until the view is created again.
        offline = !Injection.provideNetworkConnectionUpdates().isConnectedToNetwork();
        return inflater.inflate(R.layout.single_fragment, container, false);
    }

    @Override
    public void showNotice(PrivacyNotice privacyNotice) {
        FragmentUtils.showFragmentWithBackStack(AcknowledgeNoticeFragment.newInstance(privacyNotice, showFooterButton),
                "ACKNOWLEDGE_NOTICE_FRAGMENT", getChildFragmentManager(), R.id.contentFrame);
    }

    @Override
    public void onLoadFailed() {
        // Ignored
    }

    @Override
    public void onOpenEula(int eulaId, int requiredAge) {
        // Sends both the EULA id and the required age; the presenter accepts both together and
        // advances only when both succeed.
        getViewModel().acceptEula(eulaId, requiredAge);
    }

    @Override
    public void onCloseRequested() {
        // Ignored
    }

    @Override
    public void showEula(EulaContent eulaContent) {
        FragmentUtils.showFragmentWithBackStack(AcceptEulaFragment.newInstance(eulaContent, showFooterButton),
                "ACCEPT_EULA_FRAGMENT", getChildFragmentManager(), R.id.contentFrame);
    }

    @Override
    public void onContactRequested(int noticeId) {
        // Forwards the notice id to acceptNotice, which advances the flow past the notice step
        // when the call succeeds.
        getViewModel().acceptNotice(noticeId);
    }
}
