/*
 * Shows a form where the user types a controller serial number and MAC address. Two-way data
 * binding keeps the text in SNMacObservables. Property callbacks push every edit into the
 * presenter returned by getViewModel(), and the Add button calls its submit. The presenter answers
 * through the SNMacView methods: it resets tints, flags invalid fields, toggles busy state,
 * refills the inputs, and reports a detection. A detection is forwarded to a
 * DetectedControllerListener. The observables object must exist before onCreateView binds it.
 */
package com.prilenia.ui8.addcontroller.manual;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;

import com.prilenia.core.viewmodel.FragmentUtils;
import com.prilenia.databinding.ManualAddControllerBinding;
import com.prilenia.ui8.baseviews.ClickableItem;
import com.prilenia.ui8.baseviews.FilterableActivity;
import com.prilenia.ui8.mvvm.presentation.feature.add_controller.WirelessConnectionSubtype;
import com.prilenia.util.FeatureFlags;
import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.lordemex.data.persistence.Persister;
import com.lordemex.data.persistence.SharedPreferencePersister;

import java.util.ArrayList;
import java.util.List;

public class SNMacFragment extends FilterableActivity<SNMacPresenterContract, ManualEntryField> implements SNMacView {

    private ManualAddControllerBinding binding;
    private SNMacObservables viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here because onCreateView, which runs later, binds it to the layout and attaches
        // the change callbacks to it.
        viewModel = new SNMacObservables();

        if (FeatureFlags.isUi8Enabled())
            setTitle(R.string.ui8_register_controller);
        else setTitle(R.string.ui8_m_cable);
    }

    /**
     * Forwards each change of either bound field to the presenter, which trims and stores it.
     * Values written by setInputValues reach the presenter the same way.
     */
    private void bindObservables() {
        viewModel.serialNumber.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                getViewModel().setSerialNumber(viewModel.serialNumber.get());
            }
        });

        viewModel.macAddress.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                getViewModel().setMacAddress(viewModel.macAddress.get());
            }
        });
    }

    /**
     * Bound as the form's listener; all checking of the inputs happens in the presenter.
     */
    private void submitForm() {
        getViewModel().submit();
    }

    @Override
    public void notifyControllerDetected(String serialNumber, String macAddress, String controllerType) {
        // Looks up a DetectedControllerListener through FragmentUtils. When none is returned, the
        // detection is dropped without any message.
        DetectedControllerListener listener = FragmentUtils
                .findParentOrContext(this, DetectedControllerListener.class, false);
        if (listener != null) {
            listener.onControllerDetected(serialNumber, macAddress, controllerType);
        }
    }

    // true while the request runs: locks the inputs and shows the progress bar
    @Override
    public void setInputsEnabled(boolean enabled) {
        // portInput and ipInput are the serial and MAC fields, matching the ids given in
        // createClickableItems.
        binding.portInput.setClickable(!enabled);
        binding.portInput.setEnabled(!enabled);
        binding.ipInput.setClickable(!enabled);
        binding.ipInput.setEnabled(!enabled);
        // The button only loses clickability; its enabled state is left unchanged.
        binding.addButton.setClickable(!enabled);
        binding.progressBar.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void tintInputFields() {
        // Called at the start of each submit, before invalid fields are reported, to put both
        // underlines back to the default colour.
        Context context = Injection.provideContext();
        binding.portInput
                .getBackground()
                .setColorFilter(ContextCompat.getColor(context,
                        R.color.edit_text_default_bottom_line), PorterDuff.Mode.SRC_IN);
        binding.ipInput
                .getBackground()
                .setColorFilter(ContextCompat.getColor(context,
                        R.color.edit_text_default_bottom_line), PorterDuff.Mode.SRC_IN);
    }

    @Override
    protected List<ClickableItem> createClickableItems() {
        // The ids are ManualEntryField ordinals, SN 0 and MAC 1, so reordering the enum changes
        // which view each id names.
        List<ClickableItem> clickableItems = new ArrayList<>();
        clickableItems.add(new ClickableItem(ManualEntryField.SN.ordinal(), binding.portInput));
        clickableItems.add(new ClickableItem(ManualEntryField.MAC.ordinal(), binding.ipInput));
        return clickableItems;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_sn_mac_ui8, container, false);

        binding.setListener(this::submitForm);
        binding.setViewModel(viewModel);
        // Runs after setViewModel, so the callbacks attach to the same observables the layout
        // edits.
        bindObservables();

        // Passing false leaves the inputs usable and hides the progress bar on a fresh view.
        setInputsEnabled(false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reset on every start, so the inputs are usable and the progress bar is hidden whenever
        // the fragment becomes visible again.
        setInputsEnabled(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The wizard type stored in shared preferences picks the barcode hint image. valueOf
        // throws if the stored string is null or not a WirelessConnectionSubtype name.
        WirelessConnectionSubtype type = WirelessConnectionSubtype
                .valueOf(SharedPreferencePersister.getInstance().get(Persister.Keys.ControllerWizardType));

        // Two subtypes get their own hint image; every other subtype falls back to the generic
        // barcode hint.
        switch (type) {
            case EZLO_PLUS:
                viewModel.hintDrawable.set(R.drawable.barcode_hint_ezlo_plus);
                break;
            case EZLO_SECURE:
                viewModel.hintDrawable.set(R.drawable.barcode_hint_ezlo_secure);
                break;
            default:
                viewModel.hintDrawable.set(R.drawable.barcode_hint);
                break;
        }
    }

    @Override
    protected SNMacPresenterContract createViewModel() {
        // The presenter gets the hosting activity for string lookups and this fragment as its
        // view.
        return new SNMacPresenter(getActivity(),this);
    }

    @Override
    public void setInputValues(String serial, String mac) {
        viewModel.serialNumber.set(serial);
        viewModel.macAddress.set(mac);
    }
}
