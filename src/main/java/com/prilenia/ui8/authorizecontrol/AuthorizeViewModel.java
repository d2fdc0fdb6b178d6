/*
 * View model behind a device authorization screen. updateDevice copies the device's AuthUrl and
 * AuthorizationCode states for one service id into LiveData, and enables authorizing only when an
 * auth URL is present. authorize sends the entered code for the stored device. On success it posts
 * a granted message and starts a controller picture request. updateDevice must run first, because
 * authorize sends nothing without a stored device.
 */
package com.prilenia.ui8.authorizecontrol;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.prilenia.uipro.base.BaseViewModel;
import com.prilenia.viewmodel.SingleLiveEvent;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDevice;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDeviceState;
import com.lordemex.domain.controller.device.SetAuthorizationCodeRequest;
import com.lordemex.domain.controllerpicture.ControllerPictureRequest;

import java.util.Map;

import kotlin.text.StringsKt;

import rx.Observable;
import rx.functions.Action1;

public final class AuthorizeViewModel extends BaseViewModel {
    private final MutableLiveData<String> authUrl;
    private final MutableLiveData<String> authorizationCode;
    private final MutableLiveData<String> errorMessage;
    private final MutableLiveData<Boolean> authorizeEnabled;
    private final SingleLiveEvent<Boolean> authorizeEvent;
    private final SingleLiveEvent<Boolean> authorizing;

    private HttpDevice device;

    public AuthorizeViewModel(Application application) {
        super(application);
        authUrl = new MutableLiveData();
        authorizationCode = new MutableLiveData();
        errorMessage = new MutableLiveData();
        authorizeEnabled = new MutableLiveData();
        authorizeEvent = new SingleLiveEvent();
        authorizing = new SingleLiveEvent();
    }

    /**
     * Both error callbacks in authorize use this method, so either one ends loading and posts the
     * failure text.
     */
    private final void showAuthorizationError() {
        setIsLoading(false);
        errorMessage.postValue(getString(R.string.ui7_authorization_failed));
    }

    private static final void onAuthUrlFailed(AuthorizeViewModel viewModel, Throwable e) {
        viewModel.showAuthorizationError();
    }

    /**
     * The grant confirmation goes out through errorMessage, the same LiveData that carries
     * failures. A controller picture request is started before loading is cleared.
     */
    private static final void onAuthorizeSucceeded(AuthorizeViewModel viewModel, String t) {
        viewModel.errorMessage.postValue(viewModel.getString(R.string.ui7_authorization_granted));
        viewModel.requestAuthorization();
        viewModel.setIsLoading(false);
    }

    private static final void onAuthorizationFailed(AuthorizeViewModel viewModel, Throwable e) {
        viewModel.showAuthorizationError();
    }

    private final void requestAuthorization() {
        // onErrorReturn turns any failure into its message string, so the bare subscribe() with no
        // error handler never receives an error. The result is discarded.
        new ControllerPictureRequest().execute().onErrorReturn(AuthorizeViewModel::getMessageOf).subscribe();
    }

    private static final String getMessageOf(Throwable t) {
        return t.getMessage();
    }

    public final MutableLiveData<String> getAuthorizationCode() {
        return authorizationCode;
    }

    public final MutableLiveData<String> getAuthUrl() {
        return authUrl;
    }

    public final MutableLiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public final SingleLiveEvent<Boolean> getAuthorizeEvent() {
        return authorizeEvent;
    }

    public final MutableLiveData<Boolean> getAuthorizeEnabled() {
        return authorizeEnabled;
    }

    public final SingleLiveEvent<Boolean> getAuthorizing() {
        return authorizing;
    }

    public final void fireAuthorizeEvent() {
        authorizeEvent.postValue(Boolean.TRUE);
    }

    public final void authorize() {
        // Only a null or zero-length value counts as empty here; surrounding whitespace is trimmed
        // later, when the request is built.
        CharSequence charSequence = authorizationCode.getValue();
        boolean isEmpty = true;
        if(charSequence != null && charSequence.length() != 0)
            isEmpty = false;
        if(isEmpty) {
            errorMessage.postValue(getString(R.string.ui7_authorization_code_error));
            return;
        }
        authorizing.postValue(Boolean.TRUE);
        setIsLoading(true);
        HttpDevice httpDevice;
        String idPK;
        Observable authCodeObservable;
        // A request is built only when updateDevice stored a device with a non-null idPK;
        // otherwise nothing is sent. The code is trimmed first, so " 1234 " is sent as "1234",
        // along with the service id.
        if((httpDevice = device) != null && (idPK = httpDevice.idPK) != null && (authCodeObservable = new SetAuthorizationCodeRequest(idPK, StringsKt.trim(String.valueOf(getAuthorizationCode().getValue())).toString(), "urn:micasaverde-com:serviceId:HoneywellLyric1").execute()) != null) {
            // doOnError runs before the subscriber's error callback, so a failed request reaches
            // showAuthorizationError through both paths.
            Observable errorHandledObservable = authCodeObservable.doOnError((Action1<Throwable>) e -> onAuthUrlFailed(this, e));
            if (errorHandledObservable != null)
                errorHandledObservable.subscribe((Action1<String>) s -> onAuthorizeSucceeded(this, s),
                        (Action1<Throwable>) e -> onAuthorizationFailed(this, e));
        }
    }

    public final void updateDevice(HttpDevice device) {
        Map map;
        Map<String, Map<String, HttpDeviceState>> states;
        // The device is stored first, so a later authorize call targets this device even when it
        // has no matching states.
        this.device = device;
        String code = null;
        // Every lookup goes through this one service id's map. A null device, a null states map or
        // a missing entry leaves all the values null.
        if(device != null && (states = device.states) != null)
            map = states.get("urn:micasaverde-com:serviceId:HoneywellLyric1");
        else
            map = null;
        HttpDeviceState httpDeviceState;
        if(map == null)
            httpDeviceState = null;
        else
            httpDeviceState = (HttpDeviceState)map.get("AuthUrl");
        // setValue must run on the main thread, so updateDevice must be called from it, unlike the
        // postValue calls elsewhere.
        authUrl.setValue(httpDeviceState == null ? null : httpDeviceState.value);
        if(map != null) {
            HttpDeviceState codeState = (HttpDeviceState)map.get("AuthorizationCode");
            if(codeState != null) {
                String rawCode = codeState.value;
                if(rawCode != null)
                    code = StringsKt.trim(rawCode).toString();
            }
        }
        // A missing code state sets the code to null rather than keeping the earlier value.
        authorizationCode.setValue(code);
        // Authorizing is enabled only for a non-blank AuthUrl value: a missing state, null or "  "
        // gives false, while "abc" gives true.
        boolean flag = true;
        if(httpDeviceState != null) {
            String authUrlValue = httpDeviceState.value;
            if(authUrlValue == null || StringsKt.isBlank(authUrlValue))
                flag = false;
        } else
            flag = false;
        authorizeEnabled.setValue(Boolean.valueOf(flag));
    }
}
