/*
 * Holds the username and password being edited on the authentication screen as observable
 * LiveData, plus a done flag that markDone raises. Every write goes through postValue, so values
 * reach observers later on the main thread rather than at once. If several posts happen before
 * that thread runs, only the last is delivered.
 */
package com.prilenia.uipro.scenes.editor.action.httprequest.authentication;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.prilenia.uipro.base.BaseViewModel;

public final class SceneHttpRequestAuthenticationViewModel extends BaseViewModel {
    private final MutableLiveData<String> username;

    private final MutableLiveData<String> password;

    private final MutableLiveData<Boolean> done;

    public SceneHttpRequestAuthenticationViewModel(Application application) {
        super(application);
        this.username = new MutableLiveData<>();
        this.password = new MutableLiveData<>();
        this.done = new MutableLiveData<>();
    }

    public final void markDone() {
        this.done.postValue(Boolean.TRUE);
    }

    /**
     * Clearing posts an empty string rather than null, so observers are still notified with a
     * value.
     */
    public final void clearPassword() {
        this.password.postValue("");
    }

    public final void clearUsername() {
        this.username.postValue("");
    }

    public final MutableLiveData<String> getPassword() {
        return this.password;
    }

    public final MutableLiveData<String> getUsername() {
        return this.username;
    }

    public final MutableLiveData<Boolean> getDone() {
        return this.done;
    }

    public final void setCredentials(String username, String password) {
        // The two posts are delivered separately, so an observer of one field may run before the
        // other field has its new value.
        this.username.postValue(username);
        this.password.postValue(password);
    }
}
