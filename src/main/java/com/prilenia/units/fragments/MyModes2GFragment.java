/*
 * Shows a unit's house-mode selector, a CMS card and a logout option. setMode updates the layout
 * at once, sends a HouseModeChangeCommand and restores the previous mode if it fails. The current
 * mode is read by loadHouseMode through HouseModeTypeQuery, which also runs each time the
 * house-mode observable emits while the fragment is resumed. selectedMode is the shared value that
 * updateModesUi pushes into MyModesItemLayout. ServicesStatusPresenter callbacks add, update or
 * remove the CMS card as a child fragment, tracked by cmsCardShown. Confirming logout starts
 * background call 1, which clears session data.
 */
package com.prilenia.units.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.prilenia.async.BackgroundCallback;
import com.prilenia.async.BackgroundTask;
import com.prilenia.base.views.AlertMessageDialog;
import com.prilenia.base.views.ChooseDialog;
import com.prilenia.base.views.ProgressDialog2;
import com.prilenia.fragments.ChoiceCallback;
import com.prilenia.core.AppUtils;
import com.prilenia.dashboard.components.CardInfoComponent;
import com.prilenia.dashboard.fragments.PanicCardFragment;
import com.prilenia.dashboard.views.MyModesItemLayout;
import com.prilenia.models.CardType;
import com.prilenia.dashboard.home.ServicesStatusPresenter;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode;
import com.lordemex.data.service.mios.models.services.ServicesStatusRequest;
import com.lordemex.data.utils.RxJavaUtils;
import com.lordemex.domain.controller.AnonymousUserDataLoader;
import com.lordemex.domain.housemode.HouseModeChangeCommand;
import com.lordemex.domain.housemode.HouseModeTypeQuery;

import java.util.Locale;

import rx.Observable;
import rx.Subscription;

/**
 * Fragment holding my modes
 */
public class MyModes2GFragment extends Fragment
        implements
        BackgroundCallback,
        ChoiceCallback {

    /*
     * ui
     */
    private FrameLayout cmsCardHolder;
    /**
     * Shown while a mode load or change is in progress, and hidden once the layout is enabled
     * again.
     */
    protected View progressLayout;
    protected MyModesItemLayout modesLayout;
    private ProgressDialog2 loadingDialog;
    protected ChooseDialog logoutDialog;
    private AlertMessageDialog warningDialog;

    /*
     * Services
     */
    private final ServicesStatusPresenter servicesStatusHelper =
            new ServicesStatusPresenter(new ServicesListener());

    /**
     * Built once in the constructor and reused, so a new subscription can be made on each resume.
     */
    private Observable<HouseMode> houseModeObservable;
    private Subscription houseModeSubscription;
    /**
     * True once addCmsCard has added the card; it decides whether a status update adds the card or
     * refreshes it.
     */
    private boolean cmsCardShown;

    /*
     * Values
     */
    protected int selectedMode;
    /**
     * Pending mode-change and mode-query subscriptions; both are cancelled in onDestroyView, not
     * in onPause.
     */
    private Subscription modeSetSubscription;
    private Subscription modeTypeSubscription;

    /*
     * Lifecycle
     */

    public MyModes2GFragment() {
        houseModeObservable = createHouseModeObservable();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_2g_modes, container, false);
        initViews(v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxJavaUtils.unSubscribe(modeSetSubscription);
        RxJavaUtils.unSubscribe(modeTypeSubscription);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops house-mode updates while paused; onResume subscribes again.
        RxJavaUtils.unSubscribe(houseModeSubscription);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Asks for the service status again; the answer arrives through ServicesListener and may
        // add, update or remove the CMS card.
        servicesStatusHelper.refresh();

        // Subscribes only when there is no live subscription, so a resume never adds a second
        // listener.
        if (RxJavaUtils.isUnSubscribed(houseModeSubscription)) {
            houseModeSubscription = houseModeObservable.subscribe(this::onHouseModeChanged,
                    Throwable::printStackTrace);
        }
    }

    @Override
    public void onStop() {
        // Dismisses any logout progress dialog before the fragment stops showing.
        hideLoadingDialog();
        super.onStop();
    }

    /*
     * Internals
     */

    /**
     * Prepare observable
     */
    private static Observable<HouseMode> createHouseModeObservable() {
        // A null loader result maps to a null house mode. distinctUntilChanged drops repeats of
        // the same mode, so onHouseModeChanged runs on the first value and then only when the mode
        // differs.
        return new AnonymousUserDataLoader()
                .execute()
                .map(r -> r == null ? null : r.houseMode)
        .distinctUntilChanged();
    }

    /**
     * init views
     */
    private void initViews(View v) {
        initLogoutButton(v);
        initWarningText(v);
        initAssistanceText(v);
        cmsCardHolder = (FrameLayout) v.findViewById(R.id.dashboard_2g_cms_card_holder);
        // Runs last because initModesLayout starts loadHouseMode, which calls updateModesUi and
        // needs progressLayout and modesLayout already assigned.
        initModesLayout(v);
    }

    private void initModesLayout(View v) {
        progressLayout = v.findViewById(R.id.progressItemLayout);
        modesLayout = (MyModesItemLayout) v.findViewById(R.id.myModesLayout);
        // Each mode tap in the layout goes to setMode with that mode's int value.
        modesLayout.setModesClickListener(this::setMode);
        loadHouseMode();
    }

    /**
     * Prepere logout button click listener
     */
    private void initLogoutButton(View v) {
        View btnLogout = v.findViewById(R.id.btn_Logout);
        btnLogout.setOnClickListener(this::showLogoutDialog);
    }

    /**
     * Put the unit name into the top text
     */
    private void initWarningText(View v) {
        TextView warningTextView = (TextView) v.findViewById(R.id.warningTextView);
        // replaceAll treats "_UNIT_NAME_" as a regex; it has no special characters, so it matches
        // literally, and every occurrence is replaced.
        String warningText = warningTextView.getText().toString().replaceAll("_UNIT_NAME_",
                getString(R.string.ui7_orange));
        warningTextView.setText(warningText);
    }

    /**
     * Prepare assistance click
     */
    private void initAssistanceText(View v) {
        TextView assistanceTextView = (TextView) v.findViewById(R.id.assistanceTextView);
        // Lower-cased help title, a space, then the unit name string.
        final String assistanceText = String.format("%s %s",
                getString(R.string.ui7_help_support_title).toLowerCase(Locale.getDefault()),
                getString(R.string.ui7_orange));

        SpannableString spanString = new SpannableString(assistanceText);

        UnderlineSpan underlineSpan = new UnderlineSpan();
        // The underline covers the whole text, from index 0 to its length.
        spanString.setSpan(underlineSpan, 0, assistanceText.length(), 0);

        assistanceTextView.setText(spanString);
        assistanceTextView.setOnClickListener(this::openAssistanceSite);
    }

    /**
     * Update layout to set new mode
     */
    private void setMode(int mode) {

        // Cancels any change still in progress, so only the latest tap's success or error handler
        // runs.
        RxJavaUtils.unSubscribe(modeSetSubscription);

        // Kept so the error handler can restore the mode that was shown before the tap.
        int oldMode = selectedMode;

        selectedMode = mode;

        // The new mode is shown selected at once while the layout is disabled and the progress
        // view is visible, until the command answers.
        updateModesUi(false);

        modeSetSubscription = new HouseModeChangeCommand(HouseMode.ModeType.fromValue(selectedMode))
                .execute()
                .subscribe(this::onModeSetSuccess, t -> onModeSetError(oldMode, t));
    }

    /**
     * Mode was set
     */
    private void onModeSetSuccess(Object o) {
        // Re-enables the layout; selectedMode already holds the new mode.
        updateModesUi(true);
    }

    /**
     * Mode set error
     */
    private void onModeSetError(int oldMode, Throwable t) {
        t.printStackTrace();

        // Restores the previous selection before re-enabling, so the layout again shows the mode
        // in effect before the failed change.
        selectedMode = oldMode;
        updateModesUi(true);

        showCommandFailedDialog();
    }

    /**
     * Mode get error
     */
    private void onModeLoadError(Throwable t) {
        t.printStackTrace();
        // Re-enables the layout with whatever selectedMode last held, since the query gave no new
        // value.
        updateModesUi(true);
    }

    /**
     * Open the assistance site
     */
    private void openAssistanceSite(View v) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://support.example/help")));
    }

    /**
     * Show logout dialog
     */
    private void showLogoutDialog(View v) {
        // Closes a logout dialog that is still open before a new one replaces it.
        if (!isDetached()) {
            if (null != logoutDialog && logoutDialog.isShowing()) {
                logoutDialog.dismiss();
                logoutDialog = null;
            }
        }

        logoutDialog = new ChooseDialog(getActivity());
        logoutDialog.show();

        // Dialog id 1; chooseYes ignores the id and always starts background call 1.
        logoutDialog.setupValues(this,
                1,
                getString(R.string.ui7_exitDeviceInstalation),
                getString(R.string.ui7_logout));
    }

    /**
     * Show command failed dialog
     */
    private void showCommandFailedDialog() {
        // Closes a warning dialog that is still open, so only one failure warning is shown at a
        // time.
        if (!isDetached()) {
            if (warningDialog != null && warningDialog.isShowing()) {
                warningDialog.dismiss();
                warningDialog = null;
            }
        }

        warningDialog = new AlertMessageDialog(getActivity());
        warningDialog.show();

        warningDialog.setTitleAndMessage(getString(R.string.ui7_warning), getString(R.string.ui7_Command_failed));
    }

    /**
     * Load current mode
     */
    private void loadHouseMode() {
        // Disables the modes and shows progress until the query succeeds or fails.
        updateModesUi(false);

        // Drops any earlier query, so a slower old answer cannot overwrite a newer one.
        RxJavaUtils.unSubscribe(modeTypeSubscription);

        modeTypeSubscription = new HouseModeTypeQuery()
                .execute()
                .subscribe(this::onModeTypeLoaded, this::onModeLoadError);
    }

    /**
     * Mode type was loaded
     */
    private void onModeTypeLoaded(HouseMode.ModeType type) {
        // Stores the enum's int value, the same form setMode receives from the layout.
        selectedMode = type.value;
        updateModesUi(true);
    }

    /**
     * Refresh modes views
     */
    protected void updateModesUi(boolean enabled) {
        // Progress is visible exactly while the modes are disabled.
        if (enabled)
            progressLayout.setVisibility(View.GONE);
        else
            progressLayout.setVisibility(View.VISIBLE);

        modesLayout.setModesEnabled(enabled);
        modesLayout.setupSelectedMode(selectedMode);
    }

    /**
     * Add CMS card
     */
    private boolean addCmsCard(ServicesStatusRequest.AdditionalServiceState status) {
        // Acts only while resumed and reports whether the card was added. If it returns false,
        // cmsCardShown stays false and the next status tries to add the card again.
        if (isResumed()) {
            cmsCardHolder.setVisibility(View.VISIBLE);
            PanicCardFragment fragment = new PanicCardFragment();
            fragment.setCard(buildCmsCard(status, getContext()));

            getChildFragmentManager()
                    .beginTransaction()
                    .add(R.id.dashboard_2g_cms_card_holder, fragment, "CMS_CARD_TAG")
                    .commit();

            return true;
        } else {
            return false;
        }
    }

    /**
     * Remove CMS card
     */
    private boolean removeCmsCard() {
        // Returns true whenever the fragment is resumed, even when no card is found, so
        // onNoneAvailable then clears cmsCardShown.
        if (isResumed()) {
            FragmentManager fm = getChildFragmentManager();
            Fragment fragment = fm.findFragmentByTag("CMS_CARD_TAG");
            if (fragment != null)
                fm.beginTransaction().remove(fragment).commit();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Update CMS card status
     */
    private void updateCmsCard(ServicesStatusRequest.AdditionalServiceState status) {
        // Does nothing unless resumed. If no card carries the tag it adds one, ignoring the
        // result, so cmsCardShown stays true either way.
        if (isResumed()) {
            Fragment fragment = getChildFragmentManager().findFragmentByTag("CMS_CARD_TAG");
            if (null == fragment) {
                // no card ?
                addCmsCard(status);
            } else if (fragment instanceof PanicCardFragment) {
                PanicCardFragment panicCardFragment = (PanicCardFragment) fragment;
                panicCardFragment.setCard(buildCmsCard(status, getContext()));
                panicCardFragment.refresh();
            }
        }
    }

    /**
     * Listener of services
     */
    private class ServicesListener implements ServicesStatusPresenter.ServiceStatusListener {

        @Override
        public void onStatus(ServicesStatusRequest.AdditionalServiceStatus status) {
            if (cmsCardShown) {
                // Card already added: it is refreshed with the new state rather than added a
                // second time.
                updateCmsCard(status.state);
            } else {
                cmsCardShown = addCmsCard(status.state);
            }
        }

        @Override
        public void onNoneAvailable() {
            if (cmsCardShown) {
                // Cleared only when the removal ran; if the fragment was not resumed the flag
                // stays true and the next onNoneAvailable tries again.
                cmsCardShown = !removeCmsCard();
            }
        }
    }

    /**
     * Hide loading dialog
     */
    private void hideLoadingDialog() {
        // Dismisses and drops the progress dialog only if it is showing and the fragment is still
        // attached.
        if (!isDetached()) {
            if (null != loadingDialog && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        }
    }

    /**
     * House mode changed, reload it
     */
    private void onHouseModeChanged(HouseMode mode) {
        // The emitted mode is not used; the current mode type is queried fresh instead.
        loadHouseMode();
    }

    /*
     * Panic action
     */

    /**
     * Build card for panic
     */
    private static CardInfoComponent buildCmsCard(ServicesStatusRequest.AdditionalServiceState status, Context c) {
        CardInfoComponent component = new CardInfoComponent();
        component.setCardType(CardType.CARD_CMS_TYPE);
        component.setStatus(status.value);
        component.setUsed(1);
        // An Active state gets the alarm card title; any other state gets the pending title.
        component.setTitle(c.getString(status == ServicesStatusRequest.AdditionalServiceState.Active ?
                R.string.ui7_alarm_card_title :
                R.string.ui7_cms_pending));
        return component;
    }

    /*
     * Application flow
     */

    @Override
    public Object computeResult(int asyncCallId) {
        // Call 1 is the logout task started by chooseYes; it clears session data. Every call
        // returns null.
        if (1 == asyncCallId) {
            AppUtils.clearSessionData();
        }
        return null;
    }

    @Override
    public void onStarted(int callId) {
        // For call 1, any earlier progress dialog is closed before a new one is shown.
        if (1 == callId) {
            hideLoadingDialog();
            loadingDialog = new ProgressDialog2(getActivity());
            loadingDialog.showProgress(getString(R.string.ui7_please_wait), getString(R.string.kLoading));
        }
    }

    @Override
    public void onResult(int callId, Object result) {
        if (isDetached()) {
            return;
        }
    }

    @Override
    public void chooseYes(int id) {
        // Id 1 ties this task to the session-clearing branch of computeResult and the progress
        // dialog in onStarted.
        new BackgroundTask(this, 1).start();
    }

    @Override
    public void chooseNo(int id) {
    }
}
