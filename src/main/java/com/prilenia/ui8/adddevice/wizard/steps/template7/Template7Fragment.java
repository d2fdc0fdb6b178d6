/*
 * Shows the camera pairing step. It inflates the layout binding, and once showStep is called it
 * builds a Template7ViewModel through WizardStepItemFactory and binds it next to getViewModel(). A
 * presenter is created only when a WizardCallbackHub is found. That presenter later pushes
 * countdown text and the camera image into the view model through this view.
 */
package com.prilenia.ui8.adddevice.wizard.steps.template7;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.prilenia.common.binding.GlideBindingMethods;
import com.prilenia.databinding.Template7StepBinding;
import com.prilenia.core.viewmodel.FragmentUtils;
import com.prilenia.ui8.adddevice.inclusion.WizardCallbackHub;
import com.prilenia.ui8.adddevice.inclusion.step.BaseStepFragment;
import com.prilenia.ui8.adddevice.wizard.contract.BaseStepItem;
import com.prilenia.ui8.adddevice.wizard.parent.WizardStepItemFactory;
import com.lordemex.android.R;

public class Template7Fragment extends BaseStepFragment<Template7Contract> implements Template7View {
    public static final String TAG = Template7Fragment.class.getName();

    private Template7StepBinding binding;
    private Template7ViewModel viewModel;

    /**
     * The step item is packed into the fragment arguments by createArguments.
     */
    public static Template7Fragment newInstance(BaseStepItem stepItem) {

        Template7Fragment fragment = new Template7Fragment();
        fragment.setArguments(createArguments(stepItem));
        return fragment;
    }

    @Override
    public void showCameraImage(String image) {
        // Progress is shown and loading cleared before the image request starts; viewModel must
        // already be set by showStep, or this line throws.
        viewModel.showProgress.set(true);
        viewModel.loading.set(false);
        // The progress drawable is passed as the placeholder while the URL loads.
        GlideBindingMethods.loadUrlImage(binding.icon, image, R.drawable.custom_progress_account_ui8);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.item_add_device_step_template7, container, false);
        return binding.getRoot();
    }

    @Override
    public void showStep(BaseStepItem stepItem) {
        // The cast assumes the factory returns a Template7ViewModel for this step item.
        viewModel = (Template7ViewModel) WizardStepItemFactory.createStep(getContext(), stepItem, getViewModel());
        binding.setStepModel(viewModel);
        binding.setListModel(getViewModel());
    }

    @Override
    public void updateCountdown(int time, int seconds) {
        viewModel.counterText.set(getString(R.string.pair_device_wizard_counter_format, time, seconds));
    }

    @Override
    protected Template7Contract createViewModel() {
        WizardCallbackHub cb = FragmentUtils.findParentOrContext(this, WizardCallbackHub.class, false);
        // Without a WizardCallbackHub no presenter is created and null is returned.
        return cb != null ? new Template7Presenter(this, cb, getStepItem()) : null;
    }
}
