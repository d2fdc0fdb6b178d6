/*
 * Declares the binding type for the scene_http_request_method_fragment layout, which holds a radio
 * group, four radio buttons and an included title bar binding. Callers get an instance through
 * inflate, which passes the default binding component to inflateInternal. The protected
 * constructor stores each reference once, and the final fields keep them fixed from then on.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import com.lordemex.android.R;

public abstract class HttpRequestMethodBinding extends ViewDataBinding {

	/**
	 * Inflates the view and obtains the binding.
	 */
	public static HttpRequestMethodBinding inflate(LayoutInflater inflater) {
		return inflateInternal(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflates the view and obtains the binding.
	 */
	@Deprecated
	public static HttpRequestMethodBinding inflateInternal(LayoutInflater inflater, Object component) {
		// Inflates with a null parent and attachToParent false, so the root comes back detached
		// and the caller must add it to a hierarchy; the cast throws if this layout is bound to
		// another binding type.
		return (HttpRequestMethodBinding) ViewDataBinding.inflateInternal(inflater, R.layout.scene_http_request_method_fragment, null, false, component);
	}

	public final RadioButton firstRadio;
	public final RadioButton secondRadio;
	public final RadioGroup radioGroup;
	public final RadioButton thirdRadio;
	public final RadioButton fourthRadio;
	public final ScheduleBackTitleBarBinding toolbarInclude;
	/**
	 * Arguments are assigned by position, so swapping two of the same type, such as the radio
	 * buttons, compiles but wires the wrong view; _localFieldCount goes to ViewDataBinding
	 * unchanged.
	 */
	protected HttpRequestMethodBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioButton firstRadio, RadioButton secondRadio, RadioGroup radioGroup, RadioButton thirdRadio, RadioButton fourthRadio, ScheduleBackTitleBarBinding toolbarInclude) {
		super (_bindingComponent, _root, _localFieldCount);
		this.firstRadio = firstRadio;
		this.secondRadio = secondRadio;
		this.radioGroup = radioGroup;
		this.thirdRadio = thirdRadio;
		this.fourthRadio = fourthRadio;
		this.toolbarInclude = toolbarInclude;
	}
}
