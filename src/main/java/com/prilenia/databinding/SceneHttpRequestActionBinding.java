/*
 * Holds the views of the HTTP request action screen and exposes them to callers as public final
 * fields, including the nested loadingView binding. inflate builds the layout through
 * ViewDataBinding.inflateInternal and casts the result to this type. The constructor only stores
 * the views it is given. The view model is handed over through the abstract setViewModel, so
 * applying it to the views is left to the concrete binding.
 */
package com.prilenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.uipro.scenes.editor.action.common.view.DelayPicker;
import com.prilenia.uipro.scenes.editor.action.httprequest.HttpRequestActionViewModel;

public abstract class SceneHttpRequestActionBinding extends ViewDataBinding {

    public final TextView headerText;
    public final ImageView headerIcon;
    public final TextView headerLabel;
    public final DelayPicker delayPicker;
    public final TextView bodyText;
    public final TextView footerText;
    public final Guideline guideline;
    public final ConstraintLayout contentLayout;
    public final RecyclerView headersRecycler;
    public final ImageView deleteIcon;
    public final ConstraintLayout bodyLayout;
    public final TextView urlLabel;
    public final TextView methodLabel;
    public final ImageView methodIcon;
    public final ConstraintLayout methodLayout;
    public final TextView bodyLabel;
    public final Button sendButton;
    /**
     * loadingView is a nested binding object, not a View, so its own views are reached through it.
     */
    public final ScheduleBackTitleBarBinding loadingView;
    public final Switch enableSwitch;
    public final TextView nameLabel;
    public final View divider1;
    public final View divider2;
    public final View divider3;
    public final View divider4;
    public final View divider5;
    public final View divider6;
    public final View divider7;
    public final View divider8;
    public final View divider9;
    public final View divider10;
    public final View divider11;
    public final TextView authLabel;
    public final TextView authText;
    public final ConstraintLayout authLayout;
    public final EditText inputText;
    public final TextView errorText;
    /**
     * Protected so that an implementation of setViewModel can keep the model; nothing in this
     * class reads it.
     */
    protected HttpRequestActionViewModel viewModel;

    /**
     * _localFieldCount is passed on to ViewDataBinding and sets how many observable slots the
     * concrete binding can register. Each view argument is stored as given in the field of the
     * same name, with no null checks.
     */
    protected SceneHttpRequestActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            TextView headerText, ImageView headerIcon, TextView headerLabel,
                                            DelayPicker delayPicker, TextView bodyText, TextView footerText,
                                            Guideline guideline, ConstraintLayout contentLayout,
                                            RecyclerView headersRecycler, ImageView deleteIcon,
                                            ConstraintLayout bodyLayout, TextView urlLabel,
                                            TextView methodLabel, ImageView methodIcon,
                                            ConstraintLayout methodLayout, TextView bodyLabel,
                                            Button sendButton, ScheduleBackTitleBarBinding loadingView,
                                            Switch enableSwitch, TextView nameLabel, View divider1,
                                            View divider2, View divider3, View divider4, View divider5,
                                            View divider6, View divider7, View divider8, View divider9,
                                            View divider10, View divider11, TextView authLabel,
                                            TextView authText, ConstraintLayout authLayout,
                                            EditText inputText, TextView errorText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
        this.headerIcon = headerIcon;
        this.headerLabel = headerLabel;
        this.delayPicker = delayPicker;
        this.bodyText = bodyText;
        this.footerText = footerText;
        this.guideline = guideline;
        this.contentLayout = contentLayout;
        this.headersRecycler = headersRecycler;
        this.deleteIcon = deleteIcon;
        this.bodyLayout = bodyLayout;
        this.urlLabel = urlLabel;
        this.methodLabel = methodLabel;
        this.methodIcon = methodIcon;
        this.methodLayout = methodLayout;
        this.bodyLabel = bodyLabel;
        this.sendButton = sendButton;
        this.loadingView = loadingView;
        this.enableSwitch = enableSwitch;
        this.nameLabel = nameLabel;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.divider6 = divider6;
        this.divider7 = divider7;
        this.divider8 = divider8;
        this.divider9 = divider9;
        this.divider10 = divider10;
        this.divider11 = divider11;
        this.authLabel = authLabel;
        this.authText = authText;
        this.authLayout = authLayout;
        this.inputText = inputText;
        this.errorText = errorText;
    }

    /**
     * Uses the default DataBindingComponent, so any binding adapters it supplies apply to the
     * inflated views.
     */
    public static SceneHttpRequestActionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SceneHttpRequestActionBinding inflate(LayoutInflater inflater,
                                                        Object component) {
        // A null parent with attachToParent false returns a detached root view, so the caller must
        // add getRoot() to a container itself. The cast relies on inflateInternal producing a
        // binding of this type for this layout.
        return (SceneHttpRequestActionBinding) ViewDataBinding.inflateInternal(inflater, com.lordemex.android.R.layout.scene_http_request_action_fragment, null, false, component);
    }

    /**
     * Declared abstract so the concrete binding decides how a new view model is applied to the
     * views.
     */
    public abstract void setViewModel(HttpRequestActionViewModel ViewModel);
}
