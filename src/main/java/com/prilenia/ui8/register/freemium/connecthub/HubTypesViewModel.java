/*
 * Backs the hub-type selection screen. It builds one row per hardware type from ControllerTypes
 * and publishes the list through LiveData. The screen title, a close signal and the picked hub
 * name are exposed to the view the same way. The list stays empty until refresh() is called.
 */
package com.prilenia.ui8.register.freemium.connecthub;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DiffUtil;

import com.prilenia.ui8.base.viewmodel.TitledScreen;
import com.prilenia.ui8.utils.ControllerTypes;
import com.prilenia.uipro.base.BaseViewModel;
import com.prilenia.viewmodel.SingleLiveEvent;
import com.lordemex.android.R;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * ViewModel for the Select Hub Types screen.
 */
public final class HubTypesViewModel extends BaseViewModel implements TitledScreen {

    private final DiffUtil.ItemCallback<HubTypeViewData> diffCallback = new HubTypesDiffCallback();
    /**
     * Starts as an empty list, so observers can render before refresh() fills it.
     */
    private final MutableLiveData<List<HubTypeViewData>> hubTypes = new MutableLiveData<>(CollectionsKt.emptyList());
    private final SingleLiveEvent<Boolean> closeEvent = new SingleLiveEvent<>();
    private final MutableLiveData<Boolean> buttonEnabled;
    private final SingleLiveEvent<String> selectedName;
    private final MutableLiveData<CharSequence> title;
    private final MutableLiveData<Boolean> navEnabled;

    public HubTypesViewModel(Application application) {
        super(application);

        buttonEnabled = new MutableLiveData<>();
        buttonEnabled.setValue(true);
        selectedName = new SingleLiveEvent<>();
        // The title is resolved from resources once, at construction.
        title = new MutableLiveData<>(getString(R.string.ui8_connect_your_hub));

        navEnabled = new MutableLiveData<>();
        navEnabled.setValue(true);
    }

    @NotNull
    private List<HubTypeViewData> loadHubTypes() {
        // Each row's position is its index in the returned array, and only the first row is marked
        // isFirst. For example, three hardware types give rows at 0, 1 and 2, in array order.
        ControllerTypes.HardwareType[] hardwareTypes = ControllerTypes.getHardwareTypes();
        List<HubTypeViewData> hubTypes = new ArrayList<>();
        int index = 0;
        for (ControllerTypes.HardwareType hardwareType : hardwareTypes) {
            hubTypes.add(new HubTypeViewData(index, getString(hardwareType.getNameRes()), hardwareType.getIconRes()));
            index++;
        }
        return hubTypes;
    }

    private void reloadHubTypes() {
        // setValue must run on the main thread, so refresh() must be called from it.
        hubTypes.setValue(loadHubTypes());
    }

    @Override
    public void bind(@NotNull View v) {
        // postValue hands the value to the main thread, so the close signal can be raised from any
        // thread.
        closeEvent.postValue(true);
    }

    @Override
    public MutableLiveData<Boolean> getLoading() {
        // The loading slot returns the navigation flag, which starts as true.
        return navEnabled;
    }

    @NotNull
    public final SingleLiveEvent<String> getSelectedName() {
        return this.selectedName;
    }

    @NotNull
    public final DiffUtil.ItemCallback<HubTypeViewData> getDiffCallback() {
        return diffCallback;
    }

    @NotNull
    public final MutableLiveData<List<HubTypeViewData>> getHubTypes() {
        return hubTypes;
    }

    public final void refresh() {
        reloadHubTypes();
    }

    @NotNull
    public final SingleLiveEvent<Boolean> getCloseEvent() {
        return closeEvent;
    }

    public final void selectHubType(@NotNull HubTypeViewData itemViewData) {
        // Only the name of the tapped row is published, not its position or icon.
        selectedName.setValue(itemViewData.getName());
    }

    @NotNull
    @Override
    public MutableLiveData<CharSequence> getTitle() {
        return title;
    }

}
