/*
 * Declares the views of the HTTP request authentication screen: username and password inputs with
 * labels, an error text, a done button and an included back title bar, plus the view model field a
 * concrete subclass binds to them. The static inflate methods build the binding from the
 * scene_http_request_authentication_fragment layout with no parent and without attaching it, so
 * the caller adds the root view itself.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.scenes.editor.action.httprequest.authentication.SceneHttpRequestAuthenticationViewModel;
import com.lordemex.android.R;

public abstract class HttpRequestAuthenticationFragmentBinding extends ViewDataBinding {

    public final TextView usernameLabel;
    public final EditText usernameInput;
    public final TextView passwordLabel;
    public final Button doneButton;
    public final ScheduleBackTitleBarBinding backTitleBar;
    public final EditText passwordInput;
    public final TextView errorText;
    protected SceneHttpRequestAuthenticationViewModel mViewModel;

    /**
     * The local field count goes straight to the base class, which uses it to size its slots for
     * observed values.
     */
    protected HttpRequestAuthenticationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView usernameLabel
            , EditText usernameInput
            , TextView passwordLabel
            , Button doneButton
            , ScheduleBackTitleBarBinding backTitleBar
            , EditText passwordInput
            , TextView errorText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.usernameLabel = usernameLabel;
        this.usernameInput = usernameInput;
        this.passwordLabel = passwordLabel;
        this.doneButton = doneButton;
        this.backTitleBar = backTitleBar;
        this.passwordInput = passwordInput;
        this.errorText = errorText;
    }

    public static HttpRequestAuthenticationFragmentBinding inflate(LayoutInflater inflater) {
        // Uses the app's default binding component when the caller supplies none.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HttpRequestAuthenticationFragmentBinding inflate(LayoutInflater inflater, Object component) {
        return (HttpRequestAuthenticationFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.scene_http_request_authentication_fragment, null, false, component);
    }

    /**
     * Left to the concrete binding; the declared mViewModel field is where a subclass can keep the
     * value.
     */
    public abstract void setAuthentication(SceneHttpRequestAuthenticationViewModel viewModel);
}
