/*
 * Hosts the discovery step of the add-device wizard. onCreateView inflates a dual-list binding,
 * and createViewModel builds a DiscoveryPresenter wired to the nearest WizardCallbackHub. showStep
 * then turns the step item into a DiscoveryViewModel through WizardStepItemFactory and binds it.
 * The binding field is shared between these calls, so onCreateView must run before showStep.
 */
package com.prilenia.ui8.adddevice.discovery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.prilenia.core.viewmodel.FragmentUtils;
import com.prilenia.databinding.DualListBinding;
import com.prilenia.ui8.adddevice.inclusion.WizardCallbackHub;
import com.prilenia.ui8.adddevice.inclusion.step.BaseStepFragment;
import com.prilenia.ui8.adddevice.wizard.contract.BaseStepItem;
import com.prilenia.ui8.adddevice.wizard.parent.WizardStepItemFactory;
import com.lordemex.android.R;

/**
 * Fragment for one step of Add Device Wizard - step that allows perform vera command.
 *
 */
public class DiscoveryFragment extends BaseStepFragment<DiscoveryView> implements DiscoveryNavigator {
    public static final String TAG = DiscoveryFragment.class.getName();
    private DiscoveryViewModel viewModel;
    private DualListBinding dualListBinding;

    @Override
    public void showStep(BaseStepItem stepItem) {
        // The factory result is cast, so for this step item it must be a DiscoveryViewModel or a
        // ClassCastException is thrown.
        viewModel = (DiscoveryViewModel) WizardStepItemFactory.createStep(getContext(), stepItem, getViewModel());
        dualListBinding.setListModel(viewModel);
    }

    @Override
    public void updateCountdown(int seconds, int totalSeconds) {
    }

    public static DiscoveryFragment newInstance(BaseStepItem stepItem) {
        DiscoveryFragment discoveryFragment = new DiscoveryFragment();
        discoveryFragment.setArguments(createArguments(stepItem));
        return discoveryFragment;
    }

    @Override
    protected DiscoveryView createViewModel() {
        // Looks for the hub among the parent fragments or the context; when none is found, no
        // presenter is created and null is returned.
        WizardCallbackHub callbackHub = FragmentUtils.findParentOrContext(this, WizardCallbackHub.class, false);
        return (callbackHub != null) ? new DiscoveryPresenter(this, callbackHub, getStepItem()) : null;
    }

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        dualListBinding = DataBindingUtil.inflate(inflater, R.layout.item_add_device_step_template55, container, false);
        return dualListBinding.getRoot();
    }
}
