/*
 * Holds the key and value of the HTTP header being edited, a valid flag derived from them, and a
 * saved flag. The screen fills the pair through setHeader or the exposed LiveData and calls
 * validate to recompute valid. It calls markSaved to signal completion, and observers of valid and
 * saved react to the posted values.
 */
package com.prilenia.uipro.scenes.editor.action.httprequest.header;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.prilenia.uipro.base.BaseViewModel;

public final class SceneHttpRequestHeaderViewModel extends BaseViewModel {
    private final MutableLiveData<String> headerKey;

    private final MutableLiveData<String> headerValue;

    private final MutableLiveData<Boolean> valid;

    private final MutableLiveData<Boolean> saved;

    public SceneHttpRequestHeaderViewModel(Application application) {
        super(application);
        this.headerKey = new MutableLiveData<>();
        this.headerValue = new MutableLiveData<>();
        // valid starts as false, so the header counts as invalid until the first validate call.
        this.valid = new MutableLiveData<>(Boolean.FALSE);
        this.saved = new MutableLiveData<>();
    }

    public final void markSaved() {
        this.saved.postValue(Boolean.TRUE);
    }

    public final MutableLiveData<String> getHeaderKey() {
        return this.headerKey;
    }

    public final MutableLiveData<String> getHeaderValue() {
        return this.headerValue;
    }

    /**
     * setValue, unlike postValue, updates at once and must run on the main thread, so a validate
     * call made right after sees the new key and value.
     */
    public final void setHeader(String headerKey, String headerValue) {
        this.headerKey.setValue(headerKey);
        this.headerValue.setValue(headerValue);
    }

    public final MutableLiveData<Boolean> getValid() {
        return this.valid;
    }

    public final MutableLiveData<Boolean> getSaved() {
        return this.saved;
    }

    // Valid only when both key and value are non-empty.
    public final void validate() {
        String headerKey = this.headerKey.getValue();
        if (headerKey != null && headerKey.length() != 0) {
            String headerValue = this.headerValue.getValue();
            if (headerValue != null && headerValue.length() != 0) {
                // The result is posted, so observers see it later; for example, key "Accept" with
                // value "" falls through and posts false.
                this.valid.postValue(Boolean.TRUE);
                return;
            }
        }
        this.valid.postValue(Boolean.FALSE);
    }
}
