/*
 * Holds typed references to a camera settings form's two buttons, four input fields and their
 * labels. It also keeps slots for a presenter and a credentials view model, which a concrete
 * subclass fills through the two abstract setters.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.prilenia.devices.activities.cameraAdvancedSettings.CameraAdvancedSettingsPresenter;
import com.prilenia.devices.activities.cameraAdvancedSettings.CameraCredentialsViewModel;

public abstract class CameraAdvancedSettingsBinding extends ViewDataBinding {

    public final Button mCancelButton;

    public final EditText mFieldFour;

    public final EditText mFieldOne;

    public final EditText mFieldThree;

    public final EditText mFieldTwo;

    public final TextView mLabelFour;

    public final TextView mLabelOne;

    public final TextView mLabelThree;

    public final TextView mLabelTwo;

    public final Button mSaveButton;

    protected CameraAdvancedSettingsPresenter mHandler;

    protected CameraCredentialsViewModel mViewModel;

    protected CameraAdvancedSettingsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button cancelButton, EditText passwordEditText,
            TextView passwordTitleTextView, EditText userEditText, TextView userTitleTextView,
            Button saveButton, EditText rtspEditText, TextView rtpsUrlTitleTextView,
            EditText urlEditText, TextView streamUrlTitleTextView) {
        // Fields do not follow parameter order: mFieldOne takes passwordEditText, mFieldTwo
        // userEditText, mFieldThree urlEditText and mFieldFour rtspEditText. Each label follows
        // its field the same way.
        super(_bindingComponent, _root, _localFieldCount);
        this.mCancelButton = cancelButton;
        this.mFieldFour = rtspEditText;
        this.mFieldOne = passwordEditText;
        this.mFieldThree = urlEditText;
        this.mFieldTwo = userEditText;
        this.mLabelFour = rtpsUrlTitleTextView;
        this.mLabelOne = passwordTitleTextView;
        this.mLabelThree = streamUrlTitleTextView;
        this.mLabelTwo = userTitleTextView;
        this.mSaveButton = saveButton;
    }

    /**
     * The implementing class supplies both setters; mHandler and mViewModel are protected so it
     * can store the values there.
     */
    public abstract void setHandler(CameraAdvancedSettingsPresenter handler);

    public abstract void setViewModel(CameraCredentialsViewModel viewModel);
}
