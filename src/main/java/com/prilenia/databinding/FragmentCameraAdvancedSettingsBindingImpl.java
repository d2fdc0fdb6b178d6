/*
 * Binds a camera credentials form to a CameraCredentialsViewModel and a
 * CameraAdvancedSettingsPresenter in both directions. Four EditTexts show the view model's ip,
 * password, RTSP URL path and username fields, and four InverseBindingListeners write the typed
 * text back into those same ObservableFields. A fifth observable, isValid, enables the save
 * button. Changes arrive through onFieldChange or the two setters, which set bits in dirtyFlags
 * and ask for a rebind; executeBindings then takes and clears the bits and touches only the views
 * whose bits are set. Clicks reach onViewClicked through ClickBinding objects built with source
 * ids 1 and 2.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.devices.activities.cameraAdvancedSettings.CameraAdvancedSettingsPresenter;
import com.prilenia.devices.activities.cameraAdvancedSettings.CameraCredentialsViewModel;
import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;

public class FragmentCameraAdvancedSettingsBindingImpl extends CameraAdvancedSettingsBinding   implements ClickBinding.ClickCallback {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {

        // Maps the four label views, which have ids but no binding expressions, to slots 7 to 10
        // of the array that mapBindings fills; the private constructor casts those slots to
        // TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lordemex.android.R.id.ipTv, 7);
        sViewsWithIds.put(com.lordemex.android.R.id.usernameTv, 8);
        sViewsWithIds.put(com.lordemex.android.R.id.passwordTv, 9);
        sViewsWithIds.put(com.lordemex.android.R.id.urlTv, 10);
    }

    /**
     * Inverse binding for mFieldOne: reads its text as a String and stores it in the view model's
     * ip field. When the view model or its ip field is null, the text is not stored anywhere.
     */
    private InverseBindingListener firstFieldListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String ip =  TextViewBindingAdapter.getTextString(mFieldOne);

            CameraCredentialsViewModel credentials = mViewModel;
            boolean viewModelIsNotNull =  credentials != null;
            boolean ipIsNotNull = false;
            if (viewModelIsNotNull) {
                ObservableField<String> ipField = credentials.getIp();
                ipIsNotNull = ipField != null;
                if (ipIsNotNull) {
                    ipField.set(ip);
                }
            }
        }
    };

    /**
     * Same pattern as firstFieldListener, copying mFieldTwo's text into the password field.
     */
    private InverseBindingListener secondFieldListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String password =  TextViewBindingAdapter.getTextString(mFieldTwo);

            CameraCredentialsViewModel credentials = mViewModel;
            boolean viewModelIsNotNull =  credentials != null;
            boolean passwordIsNotNull = false;
            if (viewModelIsNotNull) {
                ObservableField<String> passwordField = credentials.getPassword();
                passwordIsNotNull = passwordField != null;
                if (passwordIsNotNull) {
                    passwordField.set(password);
                }
            }
        }
    };

    /**
     * Same pattern, copying mFieldThree's text into the RTSP URL path field.
     */
    private InverseBindingListener thirdFieldListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String rtspUrlPath =  TextViewBindingAdapter.getTextString(mFieldThree);

            CameraCredentialsViewModel credentials = mViewModel;
            boolean viewModelIsNotNull =  credentials != null;
            boolean rtspUrlPathIsNotNull = false;
            if (viewModelIsNotNull) {
                ObservableField<String> rtspUrlPathField = credentials.getRtspUrlPath();
                rtspUrlPathIsNotNull = rtspUrlPathField != null;
                if (rtspUrlPathIsNotNull) {
                    rtspUrlPathField.set(rtspUrlPath);
                }
            }
        }
    };

    /**
     * Same pattern, copying mFieldFour's text into the username field.
     */
    private InverseBindingListener fourthFieldListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String usernameCamera =  TextViewBindingAdapter.getTextString(mFieldFour);

            CameraCredentialsViewModel credentials = mViewModel;
            boolean viewModelIsNotNull =  credentials != null;
            boolean usernameIsNotNull = false;
            if (viewModelIsNotNull) {
                ObservableField<String> usernameField = credentials.getUsername();
                usernameIsNotNull = usernameField != null;
                if (usernameIsNotNull) {
                    usernameField.set(usernameCamera);
                }
            }
        }
    };
    /**
     * One bit per input: 0x1 isValid, 0x2 ip, 0x4 RTSP URL path, 0x8 username, 0x10 password, 0x20
     * handler, 0x40 view model, 0x80 full refresh. Starts with every bit set, but the
     * constructor's invalidateAll replaces it with exactly 0x80 before any pass runs. Every read
     * and write happens under synchronized(this).
     */
    private long dirtyFlags = -1;
    /**
     * Built in the constructor with source id 1 and attached to mCancelButton, so its clicks land
     * in case 1 of onViewClicked.
     */
    private final View.OnClickListener secondaryClickListener;
    /**
     * Built with source id 2 and attached to mSaveButton, so its clicks land in case 2 of
     * onViewClicked.
     */
    private final View.OnClickListener primaryClickListener;
    private final ConstraintLayout rootLayout;

    /**
     * mapBindings walks root and fills an 11-slot array, indices 0 to 10, where 10 is the highest
     * slot in sViewsWithIds. It then hands the array to the private constructor.
     */
    public FragmentCameraAdvancedSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    // fieldId 0 means any property of the observable changed
    private boolean onFirstFieldChanged(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 is registered to the RTSP URL path, so this marks 0x4 and the next pass refreshes
     * mFieldThree.
     */
    private boolean onSecondFieldChanged(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 holds the username field; 0x8 makes the next pass refresh mFieldFour.
     */
    private boolean onThirdFieldChanged(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 holds the password field; 0x10 makes the next pass refresh mFieldTwo.
     */
    private boolean onFourthFieldChanged(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 holds the Boolean isValid field; 0x1 makes the next pass re-enable or disable
     * mSaveButton.
     */
    private boolean onEnabledChanged(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A change that lands while views are
        // being updated then sets a fresh bit for a later pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String password = null;
        String ip = null;
        String rtspUrlPath = null;
        String usernameCamera = null;
        boolean enabled = false;
        ObservableField<Boolean> viewModelEnabled = null;
        ObservableField<String> viewModelIp = null;
        CameraAdvancedSettingsPresenter handler = mHandler;
        ObservableField<String> viewModelPassword = null;
        CameraCredentialsViewModel viewModel = mViewModel;
        ObservableField<String> viewModelRtspUrlPath = null;
        ObservableField<String> viewModelUsername = null;

        // 0xdf is every bit except the handler's 0x20, so a handler-only change skips rereading
        // the view model. Each inner mask combines one observable's bit with 0x40 and 0x80, so a
        // new view model or a full refresh rereads all five fields. Example: typing in mFieldOne
        // sets ip, onFirstFieldChanged adds 0x2, and only the 0xc2 blocks run here and below.
        if ((dirtyFlags & 0xdfL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        viewModelEnabled = viewModel.isValid();
                    }
                    // Moves slot 0's listener to the current view model's isValid field. With no
                    // view model it passes null, which drops the old registration.
                    updateRegistration(0, viewModelEnabled);


                    // safeUnbox turns a missing field or a null value into false, so the save
                    // button stays disabled until isValid holds true.
                    enabled = ViewDataBinding.safeUnbox(viewModelEnabled != null ? viewModelEnabled.get() : null);
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        viewModelIp = viewModel.getIp();
                    }
                    // Same registration pattern for slot 1; ip stays null when the view model or
                    // its field is missing.
                    updateRegistration(1, viewModelIp);


                    if (viewModelIp != null) {
                        ip = viewModelIp.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        viewModelRtspUrlPath = viewModel.getRtspUrlPath();
                    }
                    updateRegistration(2, viewModelRtspUrlPath);


                    if (viewModelRtspUrlPath != null) {
                        rtspUrlPath = viewModelRtspUrlPath.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        viewModelUsername = viewModel.getUsername();
                    }
                    updateRegistration(3, viewModelUsername);


                    if (viewModelUsername != null) {
                        usernameCamera = viewModelUsername.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        viewModelPassword = viewModel.getPassword();
                    }
                    updateRegistration(4, viewModelPassword);


                    if (viewModelPassword != null) {
                        password = viewModelPassword.get();
                    }
            }
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.mSaveButton.setEnabled(enabled);
        }
        // Only invalidateAll sets 0x80, so the click listeners and the four inverse text watchers
        // are attached once per full refresh rather than on every field change.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mSaveButton.setOnClickListener( primaryClickListener);
            TextViewBindingAdapter.setTextWatcher(this.mFieldOne, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, firstFieldListener);
            TextViewBindingAdapter.setTextWatcher(this.mFieldTwo, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, secondFieldListener);
            this.mCancelButton.setOnClickListener( secondaryClickListener);
            TextViewBindingAdapter.setTextWatcher(this.mFieldThree, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, thirdFieldListener);
            TextViewBindingAdapter.setTextWatcher(this.mFieldFour, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, fourthFieldListener);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // TextViewBindingAdapter.setText does nothing when the text is unchanged, so text
            // copied back by firstFieldListener does not trigger another write to the field.
            TextViewBindingAdapter.setText(this.mFieldOne, ip);
        }
        // Runs when the handler changes (0x20) or on a full refresh; the current handler, possibly
        // null, is passed for all four fields.
        if ((dirtyFlags & 0xa0L) != 0) {

            ViewBindingAdapters.addTextWatcher(this.mFieldOne, handler);
            ViewBindingAdapters.addTextWatcher(this.mFieldTwo, handler);
            ViewBindingAdapters.addTextWatcher(this.mFieldThree, handler);
            ViewBindingAdapters.addTextWatcher(this.mFieldFour, handler);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            TextViewBindingAdapter.setText(this.mFieldTwo, password);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.mFieldThree, rtspUrlPath);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            TextViewBindingAdapter.setText(this.mFieldFour, usernameCamera);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags are checked, since it has no included child bindings.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x80 is part of every mask in executeBindings, so any other
            // pending bits add nothing.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls: 0 isValid, 1 ip, 2 RTSP URL path, 3 username,
        // 4 password. Unknown slots return false, meaning no rebind.
        switch (localFieldId) {
            case 0 :
                return onEnabledChanged((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onFirstFieldChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onSecondFieldChanged((ObservableField<String>) object, fieldId);
            case 3 :
                return onThirdFieldChanged((ObservableField<String>) object, fieldId);
            case 4 :
                return onFourthFieldChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public final void onViewClicked(int sourceId, View callbackArg_0) {
        // Source ids come from the ClickBinding objects built in the constructor: 1 from the
        // cancel button's listener calls testConnection, and 2 from the save button's calls
        // applyCredentials. Both cases read mHandler once and do nothing when it is null.
        switch(sourceId)
        {
            case 1:
            {
                // handler
                CameraAdvancedSettingsPresenter handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.testConnection();
                }
                break;
            }
            case 2:
            {
                // handler
                CameraAdvancedSettingsPresenter handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.applyCredentials();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 20 is routed to setHandler, which notifies the same id, and the view-model id goes to
        // setViewModel. Any other id returns false, telling the caller the variable does not
        // belong to this layout.
        if (20 == variableId) {
            setHandler((CameraAdvancedSettingsPresenter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((CameraCredentialsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(CameraAdvancedSettingsPresenter Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setViewModel(CameraCredentialsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    private FragmentCameraAdvancedSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, 0 to 4, used with updateRegistration. Slot 0 of the
        // bindings array is the root layout, slots 1 to 6 hold the inputs and buttons, and 7 to 10
        // hold the labels from sViewsWithIds.
        super(bindingComponent, root, 5
                , (Button) bindings[6]
                , (EditText) bindings[1]
                , (TextView) bindings[7]
                , (EditText) bindings[3]
                , (TextView) bindings[9]
                , (Button) bindings[5]
                , (EditText) bindings[4]
                , (TextView) bindings[10]
                , (EditText) bindings[2]
                , (TextView) bindings[8]
                );
        // Clears the tags that mapBindings used to locate each bound view.
        this.mSaveButton.setTag(null);
        this.mFieldOne.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mFieldTwo.setTag(null);
        this.mCancelButton.setTag(null);
        this.mFieldThree.setTag(null);
        this.mFieldFour.setTag(null);
        setRootTag(root);
        // listeners
        primaryClickListener = new ClickBinding(this, 2);
        secondaryClickListener = new ClickBinding(this, 1);
        // Called last, so the pass it requests finds primaryClickListener and
        // secondaryClickListener already built.
        invalidateAll();
    }

}
