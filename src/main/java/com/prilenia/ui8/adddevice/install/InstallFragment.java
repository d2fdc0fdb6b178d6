/*
 * Shows the install step. onCreateView inflates the list binding, and showStep builds an
 * InstallViewModel from the step item and binds it. InstallPresenter then calls
 * setInstallButtonsEnabled to switch the plugin-install buttons on or off. The viewModel and
 * listBinding fields are shared between these calls, so onCreateView and showStep must both have
 * run before the buttons are toggled.
 */
package com.prilenia.ui8.adddevice.install;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.prilenia.core.viewmodel.FragmentUtils;
import com.prilenia.databinding.AddDeviceListBinding;
import com.prilenia.ui8.adddevice.inclusion.WizardCallbackHub;
import com.prilenia.ui8.adddevice.inclusion.step.BaseStepFragment;
import com.prilenia.ui8.adddevice.wizard.contract.BaseStepItem;
import com.prilenia.ui8.adddevice.wizard.parent.WizardStepItemFactory;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.VeraWizardCommand;

/**
 * Fragment for one step of Add Device Wizard - step that allows perform vera command and install a
 * plugin.
 *
 */
public class InstallFragment extends BaseStepFragment<InstallView> implements InstallNavigator {
    public static final String TAG = InstallFragment.class.getName();
    private InstallViewModel viewModel;
    private AddDeviceListBinding listBinding;

    @Override
    public void showStep(BaseStepItem stepItem) {
        // Without a context, the factory is not called and the binding keeps its previous view
        // model.
        if (getContext() != null) {
            viewModel = (InstallViewModel) WizardStepItemFactory.createStep(getContext(), stepItem, getViewModel());
            listBinding.setListViewModel(viewModel);
        }
    }

    @Override
    public void setInstallButtonsEnabled(boolean enable) {
        // Walks the current buttons synchronously and touches only those whose first command is
        // INSTALL_PLUGIN; later commands in each list are not checked.
        rx.Observable.from(viewModel.buttons)
                .filter(buttonItemViewModel -> buttonItemViewModel.button.buttonCommand.get(0).commandType
                        .equals(VeraWizardCommand.VeraWizardCommandType.INSTALL_PLUGIN))
                .subscribe(ivm -> {
                    ivm.enabled.set(enable);
                    // The background drawable follows the flag: true gives the dark selector
                    // background and false the dark disabled one, so enable=false leaves each
                    // install button disabled with the disabled background.
                    ivm.progress.set(enable ? R.drawable.button_dark_selector_background_ui8 : R.drawable.button_dark_disabled_background_ui8);
                });
    }

    @Override
    public void updateCountdown(int seconds, int totalSeconds) {

    }

    public static InstallFragment newInstance(BaseStepItem stepItem) {
        InstallFragment installFragment = new InstallFragment();
        installFragment.setArguments(createArguments(stepItem));
        return installFragment;
    }

    @Override
    protected InstallView createViewModel() {
        WizardCallbackHub callbackHub = FragmentUtils.findParentOrContext(this, WizardCallbackHub.class, false);
        // Returns null when no WizardCallbackHub is found among the parent fragments or the
        // context.
        return (callbackHub != null) ? new InstallPresenter(this, callbackHub, getStepItem()) : null;
    }

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        listBinding = DataBindingUtil.inflate(inflater, R.layout.item_add_device_step_template5, container, false);
        return listBinding.getRoot();
    }
}
