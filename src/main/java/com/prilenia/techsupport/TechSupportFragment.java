/*
 * Shows the tech-support screen and acts as the view half of a presenter pair. onCreateView
 * inflates a data-bound layout, fills a TechSupportState with display flags read from boolean
 * resources, and binds both that state and the presenter to the layout. The presenter then pushes
 * results through the view methods, which mostly write formatted strings or booleans into the same
 * observable state so the bound views update themselves. Pull-to-refresh calls the presenter's
 * reload.
 */
package com.prilenia.techsupport;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.prilenia.presenter.BaseFragment;
import com.prilenia.databinding.TechSupportBinding;
import com.prilenia.util.FeatureFlags;
import com.prilenia.util.HubState;
import com.prilenia.util.Logger;
import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.controller.ControllerConnectionType;

public class TechSupportFragment extends BaseFragment<TechSupportPresenting> implements TechSupportView {

    /**
     * Builds the presenter for the base fragment; getViewModel() returns this presenter, whereas
     * the viewModel field is the bindable TechSupportState.
     */
    @Override
    protected TechSupportPresenting createViewModel() {
        return new TechSupportPresenter(this);
    }

    //region view handling

    private void refresh() {
        getViewModel().reload();
    }

    @Override
    public void setSupportEnabled(boolean enabled) {
        viewModel.supportEnabled.set(enabled);
    }

    @Override
    public void setBusy(boolean busy) {
        viewModel.busy.set(busy);
    }

    @Override
    public void showDiscoveryState(boolean discofered, boolean hasKeys) {
        // Reports both answers through Logger.toaster as two lines of text rather than through the
        // bound state.
        Logger.toaster.show("Discovered locally: " + discofered + "\nAccess keys available: " + hasKeys);
    }

    @Override
    public void showFirmwareVersion(String firmwareVersion) {
        viewModel.firmwareVersion.set(String.format(
                "%s: %s",
                getString(R.string.ui7_firmware),
                firmwareVersion));
    }

    @Override
    public void showControllerKey() {
        // A local connection shows only a fixed label with no key; otherwise the text is the
        // controller label, a colon and the injected controller key.
        if (HubState.isLocalConnection()) {
            viewModel.controllerKey.set(getString(R.string.ui8_cloud_controller));
        } else {
            String controllerKey = String.format(
                    "%s: %s",
                    getString(R.string.ui7_general_ucase_controller),
                    Injection.provideControllerKey());

            viewModel.controllerKey.set(controllerKey);
        }
    }

    @Override
    public void copySshKey(String sshKey) {
        // getContext() is non-null only while the fragment is attached; if the clipboard service
        // is null the key is not copied and nothing is reported.
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Remote Support SSH Key", sshKey);
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
        }
    }

    @Override
    public void showSshKey(String sshKey) {
        viewModel.sshKey.set(sshKey);
    }

    @Override
    public void showConnectionType(ControllerConnectionType connectionType) {
        // Any other type, including null, is shown with the relay label.
        if (connectionType == ControllerConnectionType.LOCAL) {
            viewModel.connectionStatus.set(String.format(
                    "%s: %s",
                    getString(R.string.ui7_connection_status),
                    getString(R.string.ui7_connection_status_local)));
        } else {
            viewModel.connectionStatus.set(String.format(
                    "%s: %s",
                    getString(R.string.ui7_connection_status),
                    getString(R.string.ui7_connection_status_relay)));
        }
    }

    @Override
    public void setRefreshing(boolean enabled) {
        // Dereferences binding, so this is valid only between onCreateView and onDestroyView.
        binding.refreshLayout.setRefreshing(enabled);
    }

    @Override
    public void showContent() {
        viewModel.loaded.set(true);
    }
    //endregion

    //region fragment flow

    private TechSupportBinding binding;
    /**
     * Created once with the fragment, so its values survive view recreation and each new binding
     * attaches to the same instance.
     */
    private final TechSupportState viewModel = new TechSupportState();

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        binding = (TechSupportBinding) DataBindingUtil.inflate(inflater,
                R.layout.fragment_tech_support,
                container,
                false);
        viewModel.hasSkype.set(getResources().getBoolean(R.bool.hasSkypeDisplayed));
        viewModel.hasPhone.set(getResources().getBoolean(R.bool.hasTechSupportPhoneNumberDisplayed));
        viewModel.hasWhatsapp.set(getResources().getBoolean(R.bool.hasWhatsappNumberDisplayed));
        // The combined web-and-email entry is shown only when both individual flags are true.
        viewModel.hasWebAndEmail.set(getResources().getBoolean(R.bool.hasWebPageDisplayed) && getResources().getBoolean(R.bool.hasEmailDisplayed));
        viewModel.hasEmail.set(getResources().getBoolean(R.bool.hasEmailDisplayed));
        viewModel.hasWebPage.set(getResources().getBoolean(R.bool.hasWebPageDisplayed));
        viewModel.appVersion.set(String.format("%s: %s", getString(R.string.ui7_settings_application_version), "7.98.1.15"));
        viewModel.hasWorkingHours.set(getResources().getBoolean(R.bool.areWorkingHoursDisplayed));
        binding.setViewModel(viewModel);
        // The layout receives both the observable state and the presenter, so its expressions can
        // reference either.
        binding.setState(getViewModel());

        binding.refreshLayout.setOnRefreshListener(this::refresh);

        // Inverted: notAvailable becomes true when the feature flag reports tech support as
        // unavailable.
        viewModel.notAvailable.set(!FeatureFlags.isTechSupportAvailable());

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references so this fragment does not keep the destroyed view hierarchy
        // alive.
        binding = null;
    }
    //endregion
}
