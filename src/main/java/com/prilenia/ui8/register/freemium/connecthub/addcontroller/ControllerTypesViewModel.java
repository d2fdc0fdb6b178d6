/*
 * Backs the controller-type selection screen. When a platform is chosen, it sets the title to that
 * platform and rebuilds the row list from ControllerTypes' names. Which names appear depends on
 * the platform. Each kept name becomes a ControllerWifi with only its platform set, and is then
 * resolved to a display name and picture. The list, title, close signal and picked type name all
 * reach the view through LiveData.
 */
package com.prilenia.ui8.register.freemium.connecthub.addcontroller;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DiffUtil;

import com.prilenia.application.HomeAutomationApplication;
import com.prilenia.ui8.base.viewmodel.TitledScreen;
import com.prilenia.ui8.utils.ControllerTypes;
import com.prilenia.uipro.base.BaseViewModel;
import com.prilenia.viewmodel.SingleLiveEvent;
import com.lordemex.data.service.mios.http.controller.models.ControllerWifi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * ViewModel for the select a controller screen.
 */
public final class ControllerTypesViewModel extends BaseViewModel implements TitledScreen {

    private String platform;
    private final DiffUtil.ItemCallback<ControllerTypeViewData> diffCallback = new ControllerTypesDiffCallback();
    /**
     * Stays empty until onPlatformSelected runs, because only that path rebuilds the list.
     */
    private final MutableLiveData<List<ControllerTypeViewData>> controllerTypes = new MutableLiveData<>(CollectionsKt.emptyList());
    private final SingleLiveEvent<Boolean> closeEvent = new SingleLiveEvent<>();
    private final MutableLiveData<Boolean> buttonEnabled;
    private final SingleLiveEvent<String> selectedName;
    private final MutableLiveData<CharSequence> title;
    private final MutableLiveData<Boolean> navEnabled;

    public ControllerTypesViewModel(Application application) {
        super(application);

        buttonEnabled = new MutableLiveData<>();
        buttonEnabled.setValue(true);
        selectedName = new SingleLiveEvent<>();
        // Rows are built only after onPlatformSelected has replaced this value.
        platform = "";
        title = new MutableLiveData<>();

        navEnabled = new MutableLiveData<>();
        navEnabled.setValue(true);
    }

    /**
     * The new controller gets only its platform field. The device fields used later to pick a name
     * and image stay as the ControllerWifi constructor leaves them.
     */
    private void addWifiController(String name, ArrayList<ControllerWifi> controllerWifis) {
        ControllerWifi controller = new ControllerWifi();
        controller.platform = name;
        controllerWifis.add(controller);
    }

    @NotNull
    private List<ControllerTypeViewData> buildControllerTypes() {
        List<ControllerTypeViewData> controllerTypes = new ArrayList<>();
        ArrayList<ControllerWifi> controllerWifis = new ArrayList<>();
        // The filter depends on the platform. If it equals "Ezlo", ignoring case, only the names
        // "Atom" and "PlugHub" are kept. For any other non-null platform only "Sercomm" is kept. A
        // null platform keeps nothing, so the list comes out empty. Kept names stay in the order
        // ControllerTypes returns them.
        for (String name : ControllerTypes.getControllerTypeNames()) {
            if (this.platform == null) {
                continue;
            }
            if (StringsKt.equals(platform, "Ezlo", true)) {
                if (StringsKt.equals(name, "Atom", true) || StringsKt.equals(name, "PlugHub", true))
                    addWifiController(name, controllerWifis);
            } else {
                if (StringsKt.equals(name, "Sercomm", true))
                    addWifiController(name, controllerWifis);
            }
        }
        int index = 0;
        for (Object item : controllerWifis) {
            int i = index + 1;
            // The counter becomes negative only if the int wraps around, and that case is raised
            // as an index overflow instead of producing negative positions.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            ControllerWifi controller = (ControllerWifi) item;
            // Name and image are looked up from the same four controller fields, using the
            // application context for the name. The row's index follows the filtered order, so the
            // first kept controller is the one marked isFirst.
            String controllerTypeName = ControllerTypes.getControllerName(HomeAutomationApplication.Companion.getAppContext(), controller.platform, controller
                    .pK_Device, controller.pK_DeviceType, controller.pK_DeviceSubType);
            int controllerTypeImage = ControllerTypes.getControllerBigImageRes(controller.platform, controller.pK_Device, controller.pK_DeviceType,
                    controller.pK_DeviceSubType);
            controllerTypes.add(new ControllerTypeViewData(index, controller, controllerTypeName, controllerTypeImage));
            index = i;
        }
        return controllerTypes;
    }

    private void refreshControllerTypes() {
        // setValue requires the main thread, so onPlatformSelected must be called from it.
        controllerTypes.setValue(buildControllerTypes());
    }

    @Override
    public void bind(@NotNull View v) {
        // postValue delivers on the main thread, which lets the close signal be raised from any
        // thread.
        closeEvent.postValue(true);
    }

    @Override
    public MutableLiveData<Boolean> getLoading() {
        return navEnabled;
    }

    @NotNull
    public final MutableLiveData<List<ControllerTypeViewData>> getControllerTypes() {
        return controllerTypes;
    }

    @NotNull
    public final SingleLiveEvent<String> getSelectedName() {
        return this.selectedName;
    }

    @NotNull
    public final DiffUtil.ItemCallback<ControllerTypeViewData> getDiffCallback() {
        return diffCallback;
    }

    public final void onPlatformSelected(@Nullable String it) {
        getTitle().setValue(it);
        // The platform is stored before the rebuild because buildControllerTypes reads it. A null
        // value both clears the title and yields an empty list.
        platform = it;
        refreshControllerTypes();
    }

    @NotNull
    public final SingleLiveEvent<Boolean> getCloseEvent() {
        return closeEvent;
    }

    public final void selectControllerType(@NotNull ControllerTypeViewData itemViewData) {
        // Observers receive only the type name of the tapped row.
        selectedName.setValue(itemViewData.getTypeName());
    }

    @NotNull
    @Override
    public MutableLiveData<CharSequence> getTitle() {
        return title;
    }

}
