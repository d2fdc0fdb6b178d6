/*
 * Drives the services list through gates before it loads services. The account must load and its
 * email must be validated, and a location with region and country must be known; otherwise the
 * account address is fetched and the user is sent to update it. The helpers and the validation
 * screens report back through the listener and presenter callbacks. Steps that need the view while
 * it is stopped are kept in flags and replayed by resolvePendingState.
 */
package com.prilenia.ui8.services.list;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prilenia.dialog.MessageAndProgressView;
import com.prilenia.presenter.BasePresenter;
import com.prilenia.presenter.StateHolder;
import com.prilenia.ui8.ephemeralkey.EphemeralKeyCache;
import com.prilenia.ui8.register.account.location.utils.geocoder.AppAddress;
import com.prilenia.ui8.services.models.DetailsService;
import com.prilenia.ui8.services.models.ServiceShortDescription;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.services.list.Service;
import com.lordemex.data.utils.RxJavaUtils;
import com.lordemex.domain.services.ServicesListUseCase;
import com.lordemex.domain.useCases.location.AccountAddressUseCase;
import rx.Observable;
import rx.Subscription;

import java.util.ArrayList;
import java.util.List;

public class AdditionalServicesPresenter extends BasePresenter<ServicesListView> implements
        ServicesListPresenter,
        StateHolder<AdditionalServicesPresenter.SavedData>,
        MessageAndProgressView,
        EmailValidationHelper.EmailValidationListener {

    /**
     * Parcelable state holding the loaded services. A null list is written as a null marker and
     * read back as null, so restoreState then publishes nothing.
     */
    static class SavedData implements Parcelable {
        private final List<ServiceData> services;

        SavedData(List<ServiceData> services) {
            this.services = services;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(services);
        }

        SavedData(Parcel in) {
            services = in.createTypedArrayList(ServiceData.CREATOR);
        }

        public static final Creator<SavedData> CREATOR = new Creator<SavedData>() {
            @Override
            public SavedData createFromParcel(Parcel source) {
                return new SavedData(source);
            }

            @Override
            public SavedData[] newArray(int size) {
                return new SavedData[size];
            }
        };
    }

    private final LocationWeatherLoader locationHelper;
    private final EmailValidationHelper emailHelper;

    private final Long preselectedServiceId;
    private Subscription servicesSubscription;
    private Subscription addressSubscription;

    private List<ServiceData> services;

    /**
     * Set when the account load fails, so the next refresh starts that load again.
     */
    private boolean accountNotLoaded;
    private boolean emailNotValidated;
    private boolean locationNotValidated;

    private String email;

    private AppAddress pendingAddress;

    /**
     * String resource of a pending validation error, or 0 for none. While it is non-zero it takes
     * priority in resolvePendingState and blocks loading.
     */
    private int errorMessageId;

    AdditionalServicesPresenter(@NonNull ServicesListView presenterView,
                                @Nullable Long preselectedServiceId) {
        super(presenterView);
        this.preselectedServiceId = preselectedServiceId;
        emailHelper = new EmailValidationHelper(this, this);
        // The account load starts at construction, before any view is attached, so its results may
        // arrive while the view is stopped.
        emailHelper.loadAccount();
        LocationWeatherLoader.LocationListener2 locationListener = this::onLocationChecked;
        locationHelper = new LocationWeatherLoader(locationListener, this);
    }

    private void resolvePendingState() {
        refreshLoadingState();
        // Order matters: a stored error wins, then an unvalidated email, then a pending address.
        // Services are loaded only when none of these applies, and loadServices itself waits until
        // a location exists.
        if (errorMessageId != 0 && isStarted()) {
            presenterView.showError(errorMessageId);
        } else if (emailNotValidated && isStarted()) {
            presenterView.showEmailValidation(email);
        } else if (locationNotValidated) {
            applyAddress(pendingAddress);
        } else {
            loadServices();
        }
    }

    private static List<ServiceData> buildServiceList(Iterable<Service> services, Long preselectedServiceId) {
        return Observable.from(services)
                .map(DetailsService::new)
                .map(it -> toServiceData(it, preselectedServiceId != null ? it.serviceId == preselectedServiceId.longValue() : null))
                .toList()
                .toBlocking()
                .firstOrDefault(new ArrayList<>());
    }

    private static ServiceData toServiceData(DetailsService it, @Nullable Boolean isSelected) {
        // A service without a short description keeps none of these texts or icons and drops the
        // selection flag.
        return null == it.shortDescription
                ? new ServiceData(it)
                : new ServiceData(it,
                it.shortDescription.name,
                it.shortDescription.shortDetail,
                it.shortDescription.description,
                it.shortDescription.serviceLeftIcon,
                it.shortDescription.serviceRightIcon,
                it.shortDescription.servicePromoIcon,
                isSelected);
    }

    private List toServiceList(Iterable services) {
        return buildServiceList(services, preselectedServiceId);
    }

    private void onServicesLoaded(List services) {
        // The list is stored before publishing, so saveState keeps it even when the view is
        // stopped and nothing is shown.
        this.services = services;
        publishServices();
        // Clearing the subscription after publishing lets refreshLoadingState stop the spinner and
        // lets a later loadServices start again.
        cancelServicesLoad();
    }

    private void onServicesError(Throwable error) {
        cancelServicesLoad();
        error.printStackTrace();
        showMessage(R.string.ui7_failed_load_services);
    }

    private void onAddressResolved(AppAddress result) {
        addressSubscription.unsubscribe();
        addressSubscription = null;
        applyAddress(result);
    }

    private void loadServices() {
        // The key cache is refreshed on every call, even when the load below is skipped.
        EphemeralKeyCache.refreshKey();
        // Only one services load runs at a time, and none runs before the location gate passes.
        if (RxJavaUtils.isSubscribed(servicesSubscription) || !locationHelper.hasLocation()) {
            return;
        }
        servicesSubscription = executeUseCase(new ServicesListUseCase())
                .map(this::toServiceList)
                .take(1)
                .subscribe(this::onServicesLoaded, this::onServicesError);
        addSubscription(servicesSubscription);
        refreshLoadingState();
    }

    private void cancelServicesLoad() {
        RxJavaUtils.unSubscribe(servicesSubscription);
        refreshLoadingState();
    }

    private void onLocationChecked(boolean hasLocation) {
        if (hasLocation) {
            loadServices();
        } else if (RxJavaUtils.isUnSubscribed(addressSubscription)) {
            addressSubscription = executeUseCase(new AccountAddressUseCase())
                    .onErrorReturn((rx.functions.Func1<Throwable, com.lordemex.domain.useCases.location.AccountAddress>) NullOnErrorFunc.instance)
                    .map(address -> new AppAddress.AppAddressBuilder(address).build())
                    .subscribe(this::onAddressResolved);
            addSubscription(addressSubscription);
        }
    }

    private void applyAddress(AppAddress address) {
        if (isStarted()) {
            locationNotValidated = false;
            presenterView.showLocationUpdate(address);
        } else {
            // While the view is stopped, the address is parked, and resolvePendingState shows it
            // on the next resume.
            locationNotValidated = true;
            pendingAddress = address;
        }
    }

    private void refreshLoadingState() {
        updateLoading(false);
    }

    private void updateLoading(boolean loading) {
        if (isStarted()) {
            // The spinner stays on while the services load, the address lookup or the account load
            // is running, or when it is forced with true.
            presenterView.setRefreshing(loading || RxJavaUtils.isSubscribed(servicesSubscription) || RxJavaUtils.isSubscribed(addressSubscription) || emailHelper.isLoading());
        }
    }

    private void publishServices() {
        if (null != services && isStarted()) {
            presenterView.showServices(services);
        }
    }

    @Override
    public SavedData saveState() {
        return new SavedData(services);
    }

    @Override
    public void onAction() {
        presenterView.openDashboard();
    }

    @Override
    public void onLocationValidated(boolean validated) {
        // A confirmed location is checked again through the loader, which leads back to
        // onLocationChecked. A refusal blocks loading with an error until refresh clears it.
        locationNotValidated = !validated;
        if (validated) {
            locationHelper.load();
            errorMessageId = 0;
        } else {
            errorMessageId = R.string.ui8_access_services_validate_location;
            if (isStarted()) {
                presenterView.showError(errorMessageId);
            }
        }
    }

    @Override
    public void handle(DetailsService item) {
        presenterView.showServiceDetails(item);
    }

    @Override
    public void clearData() {
        super.clearData();
        locationHelper.cancel();
    }

    @Override
    public void restoreState(SavedData state) {
        if (null != state) {
            services = state.services;
            publishServices();
        }
    }

    @Override
    public void onEmailChecked(boolean validated, String email) {
        // A validated email moves on to the location gate; otherwise the email is kept so
        // resolvePendingState can replay the validation.
        emailNotValidated = !validated;
        if (validated) {
            locationHelper.load();
        } else {
            this.email = email;
            if (isStarted()) {
                presenterView.showEmailValidation(email);
            }
        }
    }

    @Override
    public void onAccountLoadFailed() {
        // The email check waits for the account: the failure is shown, and a refresh loads it
        // again.
        accountNotLoaded = true;
        refreshLoadingState();
        showMessage(R.string.ui7_failed_load_services);
    }

    @Override
    public void onViewResumed() {
        super.onViewResumed();
        resolvePendingState();
    }

    @Override
    public void onEmailValidated(boolean validated) {
        emailNotValidated = !validated;
        if (validated) {
            // After validation the account is reloaded, so onEmailChecked confirms the new state
            // before the location gate runs.
            emailHelper.loadAccount();
            errorMessageId = 0;
        } else {
            errorMessageId = R.string.ui8_acces_services_validate_email;
            if (isStarted()) {
                presenterView.showError(errorMessageId);
            }
        }
    }

    @Override
    public void refresh() {
        errorMessageId = 0;
        if (accountNotLoaded) {
            accountNotLoaded = false;
            emailHelper.loadAccount();
        }
        resolvePendingState();
        updateLoading(true);
    }
}
