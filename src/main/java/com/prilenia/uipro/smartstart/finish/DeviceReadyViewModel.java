/*
 * Holds the state of a device-ready screen as LiveData. It keeps a title and description that
 * setData copies from a DevicesReadyData, a feature-flag value read when the view model is built,
 * and an Intent that loadDashboardIntent fetches on request. loadDashboardIntent turns on loading
 * and converts the start-intent source into an RxJava 2 Observable. It then passes that Observable
 * to safeSubscribe with one handler that publishes the Intent and one that shows a generic error
 * message. Loading is turned off when the stream terminates.
 */
package com.prilenia.uipro.smartstart.finish;

import android.app.Application;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import com.prilenia.uipro.base.BaseViewModel;
import com.prilenia.ui8.dashboard.util.ObservableConvertersKt;
import com.prilenia.uipro.dashboard.utils.DashboardUtils;
import com.prilenia.util.FeatureFlags;
import com.lordemex.android.R;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeviceReadyViewModel extends BaseViewModel {

    /**
     * This value is read once, at construction. Later changes to the flag reach observers only if
     * something sets this LiveData again.
     */
    private final MutableLiveData<Boolean> isEnabled = new MutableLiveData<>(FeatureFlags.isEnabled());
    private final MutableLiveData<String> title = new MutableLiveData<>();
    private final MutableLiveData<String> description = new MutableLiveData<>();
    private final MutableLiveData<Intent> intent = new MutableLiveData<>();

    public DeviceReadyViewModel(final Application application) {
        super(application);
    }

    public final void loadDashboardIntent() {
        this.setIsLoading(true);
        // doOnTerminate runs on both completion and error, so the loading state turned on above is
        // cleared on either path.
        Observable dashboardIntent = ObservableConvertersKt.toV2Observable2(DashboardUtils.loadStartIntent(getAppContext())).doOnTerminate(() -> hideLoading(this));
        final class IntentHandler extends Lambda implements Function1 {
            public final void invoke(Intent result) {
                // LiveData.setValue must be called on the main thread, so results have to reach
                // this handler there.
                intent.setValue(result);
            }

            @Override
            public Object invoke(Object value) {
                invoke((Intent) value);
                return Unit.INSTANCE;
            }

            IntentHandler() {
                super(1);
            }
        }
        IntentHandler onSuccess = new IntentHandler();
        final class ErrorHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object value) {
                invoke((Throwable) value);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Every failure maps to the same generic message, whatever the throwable is.
                showError(R.string.kUnexpectedErrorHappend);
            }

            ErrorHandler() {
                super(1);
            }
        }
        ErrorHandler onError = new ErrorHandler();
        this.safeSubscribe(dashboardIntent, onSuccess, onError);
    }

    /**
     * This is the action behind doOnTerminate in loadDashboardIntent, and it receives the view
     * model that started the load.
     */
    private static final void hideLoading(DeviceReadyViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        viewModel.setIsLoading(false);
    }

    public final MutableLiveData<Intent> getIntent() {
        return this.intent;
    }

    public final MutableLiveData<String> getDescription() {
        return this.description;
    }

    /**
     * Only title and description are updated here; the intent and the enabled flag are left as
     * they are.
     */
    public final void setData(DevicesReadyData data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.title.setValue(data.getTitle());
        this.description.setValue(data.getDescription());
    }

    public final MutableLiveData<Boolean> isEnabled() {
        return isEnabled;
    }

    public final MutableLiveData<String> getTitle() {
        return this.title;
    }
}
