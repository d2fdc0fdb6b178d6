/*
 * Abstract data-binding holder for the HTTP request header editor screen. It exposes the key and
 * value input fields with their labels, a button and the included toolbar binding, and holds the
 * header view model given through setItem. Callers get an instance from inflate, which inflates
 * the scene_http_request_header_fragment layout and lets the binding framework create the concrete
 * subclass that does the binding.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilenia.uipro.scenes.editor.action.httprequest.header.SceneHttpRequestHeaderViewModel;

public abstract class HttpRequestHeaderBinding extends ViewDataBinding {

    public final EditText keyInput;
    public final TextView keyLabel;
    public final Button button;
    public final ScheduleBackTitleBarBinding toolbarBinding;
    public final EditText valueInput;
    public final TextView valueLabel;

    protected HttpRequestHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText keyInput
        , TextView keyLabel
        , Button button
        , ScheduleBackTitleBarBinding toolbarBinding
        , EditText valueInput
        , TextView valueLabel
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.keyInput = keyInput;
        this.keyLabel = keyLabel;
        this.button = button;
        this.toolbarBinding = toolbarBinding;
        this.valueInput = valueInput;
        this.valueLabel = valueLabel;
    }

    /**
     * The concrete subclass implements this; the model it receives is kept in mItem for binding.
     */
    public abstract void setItem(SceneHttpRequestHeaderViewModel item);
    protected SceneHttpRequestHeaderViewModel mItem;

    public static HttpRequestHeaderBinding inflate(LayoutInflater inflater) {
        // Uses DataBindingUtil's default component, so callers that need no custom binding
        // component can use this overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HttpRequestHeaderBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent with attachToRoot false returns a detached root, so the caller must add
        // binding.getRoot() to a view hierarchy itself.
        return ViewDataBinding.<HttpRequestHeaderBinding>inflateInternal(inflater, com.lordemex.android.R.layout.scene_http_request_header_fragment, null, false, component);
    }


}
