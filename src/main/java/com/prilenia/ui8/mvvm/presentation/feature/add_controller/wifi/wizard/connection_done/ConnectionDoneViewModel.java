/*
 * Backs the final step of a wireless controller setup. initialize() injects the application,
 * resources, an AppRxSchedulers value and a ControllerManager through the device component.
 * showWirelessSubtype chooses the picture and message that bindings read from the two observable
 * fields. onDoneClicked treats the title text as the controller key: an empty key goes back to the
 * controllers list. Otherwise it connects on an io thread, then on the main thread either installs
 * a status-presenter factory and moves to the location-permission step, or drops the key from the
 * last account and shows a failure toast.
 */
package com.prilenia.ui8.mvvm.presentation.feature.add_controller.wifi.wizard.connection_done;

import android.app.Application;
import android.content.res.Resources;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.prilenia.common.status.ControllerStatusPresenter;
import com.prilenia.common.status.StubbedStatusPresenter;
import com.prilenia.ui8.base.viewmodel.BaseViewModel;
import com.prilenia.ui8.di.DependencyProvider;
import com.prilenia.ui8.management.ControllerManager;
import com.prilenia.ui8.mvvm.presentation.feature.add_controller.WirelessConnectionSubtype;
import com.prilenia.ui8.navigation.NavCommand;
import com.prilenia.util.HubState;
import com.prilenia.util.Logger;
import com.prilenia.util.ServiceLocator;
import com.lordemex.android.R;
import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.domain.util.AppRxSchedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;
import lombok.Getter;
import timber.log.Timber;

public final class ConnectionDoneViewModel extends BaseViewModel implements ConnectionDoneView {

    private final MutableLiveData<CharSequence> titleLiveData = new MutableLiveData<>();
    private final MutableLiveData<CharSequence> subtitleLiveData = new MutableLiveData<>();
    /**
     * The icon starts at 0 and the message at an empty string, so bindings see non-null values
     * before showWirelessSubtype runs.
     */
    private final ObservableField<Integer> iconResource = new ObservableField<>(0);
    private final ObservableField<String> message = new ObservableField<>("");

    public Application application;
    public Resources resources;
    public AppRxSchedulers controllerRepository;
    public ControllerManager selectUnitInteractor;
    @Getter private final MutableLiveData<Boolean> processing = new MutableLiveData<>();

    @Override
    public void initialize() {
        super.initialize();

        // Fills the public injected fields. getResources and getSelectUnitInteractor throw until
        // this has run.
        DependencyProvider.instance.getDeviceComponent(getDisposables()).injectConnectionDone(this);
    }

    @Override public MutableLiveData<CharSequence> getTitle() {
        return titleLiveData;
    }

    @Override public MutableLiveData<CharSequence> getSubtitle() {
        return subtitleLiveData;
    }

    @Override public void showWirelessSubtype(WirelessConnectionSubtype wirelessConnectionSubtype) {
        // A null subtype throws NullPointerException at this switch. Any subtype not listed falls
        // to default and leaves the icon and message unchanged.
        switch (wirelessConnectionSubtype) {
            case ATOM:
                iconResource.set(R.drawable.img_atom_large);
                // The strings come from the injected resources, so initialize must have run before
                // this call.
                message.set(getResources().getString(R.string.ui7_connect_controller_wireless_atom_connected));
                break;
            case EZLO_PLUS:
                iconResource.set(R.drawable.img_ezlo_plus_big);
                message.set(getResources().getString(R.string.ui7_connect_controller_wireless_ezlo_plus_connected));
                break;
            case EZLO_SECURE:
                iconResource.set(R.drawable.img_ezlo_secure_big);
                message.set(getResources().getString(R.string.ui7_connect_controller_wireless_ezlo_secure_connected));
                break;
            case PLUG_HUB:
                iconResource.set(R.drawable.img_plughub_big);
                message.set(getResources().getString(R.string.ui7_connect_controller_wireless_plughub_connected));
                break;
            case WATER_VALVE:
                iconResource.set(R.drawable.img_ezlo_water_valve_big);
                message.set(getResources().getString(R.string.ui7_connect_controller_wireless_water_valve_connected));
                break;
            default:
                break;
        }
    }

    public final ObservableField<String> getMessage() {
        return message;
    }

    public final ObservableField<Integer> getIconResource() {
        return iconResource;
    }

    /**
     * Returns the injected resources or throws an uninitialized-property exception. The throw null
     * is never reached.
     */
    public final Resources getResources() {
        Resources resources = this.resources;
        if (resources != null) {
            return resources;
        }
        Intrinsics.throwUninitializedPropertyAccessException("res");
        throw null;
    }

    public final ControllerManager getSelectUnitInteractor() {
        ControllerManager selectUnitInteractor = this.selectUnitInteractor;
        if (selectUnitInteractor != null) {
            return selectUnitInteractor;
        }
        Intrinsics.throwUninitializedPropertyAccessException("selectUnitInteractor");
        throw null;
    }

    public final void onDoneClicked() {

        CharSequence title = getTitle().getValue();
        // The title's text is used as the controller key for connectUnit and for the removal on
        // failure.
        String summary = title == null ? null : title.toString();

        // A null title value and an empty string both count as no controller. For example, a title
        // of "" sends the user to the controllers list without any connection attempt.
        boolean summaryIsNoController = summary == null || summary.length() == 0;
        if (summaryIsNoController) {
            navigateToWizardStart();
        } else {

            // The subscription joins the model's disposables, so it is disposed together with
            // them.
            getDisposables()
                    .add(
                            getSelectUnitInteractor().connectUnit(summary,
                                    null,
                                    Injection.provideContext().getResources().getBoolean(R.bool.isConfirmDisconnectUnitDialogDisplayed)
                            )
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(() -> {

                                        // Installed only after a successful connection. Each time
                                        // the factory is used, it checks
                                        // HubState.isRemoteConnection(): a remote connection gets
                                        // a ControllerStatusPresenter built with the view,
                                        // otherwise a StubbedStatusPresenter gets only the error
                                        // handler.
                                        ServiceLocator.setConnectionFactory((view, errorMessagesHandler) -> {
                                            if (HubState.isRemoteConnection()) {
                                                return new ControllerStatusPresenter(view, errorMessagesHandler);
                                            } else {
                                                return new StubbedStatusPresenter(errorMessagesHandler);
                                            }
                                        });

                                        // The factory is already in place when this navigation
                                        // action is queued.
                                        navigateToComplete();
                                    }, e -> {
                                        Timber.e(e, "Failed to connect to controller: " + summary);
                                        // With no last account, the failure only logs and shows
                                        // the toast; otherwise the key is also removed from that
                                        // account.
                                        Account lastAccount = Injection.provideAccounts().getLastAccount();
                                        if (lastAccount != null) {
                                            lastAccount.removeController(summary);
                                        }
                                        // The failure is shown; the user is not sent on to the
                                        // next screen of a connected controller.
                                        Logger.toaster.showMessage(R.string.kFailedToConnect);
                                    })
                    );
        }

    }

    /**
     * Reached only when the title is empty; no connection is attempted on this path.
     */
    private void navigateToWizardStart() {
        addViewControl(new NavCommand.ActivityAction.ControllersListAction());
    }

    /**
     * Reached only from the success callback of connectUnit, after the connection factory is set.
     */
    private void navigateToComplete() {
        addViewControl(new NavCommand.ActivityAction.LocationPermissionAction());
    }

}
