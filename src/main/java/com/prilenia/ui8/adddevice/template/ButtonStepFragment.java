/*
 * Shows a template 9 step with a TxId text field and buttons, and submits that text to the
 * presenter. showStep builds a fresh ButtonStepViewModel from the step item and binds it. On the
 * first build it fills the field from the scannedTx argument, and on later rebuilds it carries the
 * text and error over. Buttons marked for gateway include call handle here, which submits the
 * field's text, and other buttons go to the presenter.
 */
package com.prilenia.ui8.adddevice.template;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.prilenia.core.viewmodel.FragmentUtils;
import com.prilenia.databinding.ItemAddDeviceStepTemplate9Binding;
import com.prilenia.devicegroups.KeyboardUtils;
import com.prilenia.ui8.adddevice.inclusion.WizardCallbackHub;
import com.prilenia.ui8.adddevice.inclusion.step.BaseStepFragment;
import com.prilenia.ui8.adddevice.wizard.contract.BaseStepItem;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.steps.KitButton;

public class ButtonStepFragment extends BaseStepFragment<TxIdPresenter> implements ButtonStepView
{
    //region fields
    private ItemAddDeviceStepTemplate9Binding binding;
    public static final String CLASS_NAME = ButtonStepFragment.class.getName();
    private ButtonStepViewModel model;
    //endregion fields

    //region static
    public static ButtonStepFragment newInstance(BaseStepItem stepItem, String scannedItem)
    {
        ButtonStepFragment fragment = new ButtonStepFragment();
        Bundle args = BaseStepFragment.createArguments(stepItem);
        // showStep reads this back as the field's first text, and it may be null.
        args.putString("scannedTx",scannedItem);
        fragment.setArguments(args);
        return fragment;
    }
    //endregion static

    //region utility
    private void hideKeyboard() {
        View fcsView = this.getView();
        if(fcsView != null) {
            KeyboardUtils.INSTANCE.hideKeyboard(fcsView);
        }
    }
    //endregion utility

    //region view events
    @Override
    public void handle(KitButton kitButton) {
        if(model != null) {
            // Reached for buttons that ButtonStepModelFactory gave this fragment as their handler.
            // It does nothing until showStep has set model.
            getViewModel().submitTxId(model.manualState.text.get());
        }
    }
    //endregion view events

    //region overrides
    @Override
    public void updateCountdown(int seconds, int totalSeconds) {
    }

    @Override
    protected TxIdPresenter createViewModel() {
        // ButtonStepHostFragment implements WizardCallbackHub and can serve as this hub. With no
        // hub or no step item, no presenter is made.
        WizardCallbackHub hub = FragmentUtils.findParentOrContext(this, WizardCallbackHub.class, false);
        BaseStepItem item = getStepItem();
        if(hub == null || item == null)
            return null;
        return new TxIdStepPresenter(this, hub, item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.item_add_device_step_template9, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Cleared so that showStep, which checks binding, skips binding a model after the view is
        // gone.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void showError(int id) {
        if(getActivity() == null || model == null)
            return;
        // Shown through manualState.error, which showStep carries into any rebuilt model.
        model.manualState.error.set(getActivity().getString(id));
        hideKeyboard();
    }

    @Override
    public void showStep(BaseStepItem stepItem) {
        if(getActivity() == null || binding == null)
            return;
        // This fragment is the gateway-button handler and the presenter is the default handler.
        ButtonStepViewModel newModel = ButtonStepModelFactory.create(getActivity(), stepItem, this, getViewModel());
        if(model == null) {
            Bundle bundle = getArguments();
            String nextItem = bundle != null?bundle.getString("scannedTx"):null;
            // On the first build a scanned TxId such as 123 becomes the field's initial text.
            newModel.manualState.text.set(nextItem);
        } else {
            // On a rebuild the field keeps what the user typed and any error already shown.
            newModel.manualState.text.set(model.manualState.text.get());
            newModel.manualState.error.set(model.manualState.error.get());
        }
        model = newModel;
        binding.setViewModel(newModel);
    }
    //endregion overrides
}
