/*
 * Drives a camera connection form with four EditTexts for IP address, password, RTSP URL and
 * username, plus three buttons. Text flows both ways: executeBindings copies each ObservableField
 * of the CameraFormState into its input, and one InverseBindingListener per input writes user
 * edits back into the same field. Each field is registered under its own local id, so a change
 * sets only that field's dirty bit and only that input is rewritten on the next pass. Clicks reach
 * onViewClicked, which calls submitCamera, validateCamera or testConnection on the
 * CameraFormActions, and submitButton's enabled state follows the state's getProgressVisible
 * field.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.adddevice.camera.form.CameraFormActions;
import com.prilenia.ui8.adddevice.camera.form.CameraFormState;
import com.lordemex.android.R;
import com.lordemex.android.BR;

public class IpSettingsBinding extends SelectDeviceBinding implements ClickBinding.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the four label TextViews, which take part in no binding expression, to indices 8 to 11
     * of the bindings array.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.ipTv, 8);
        viewsWithIds.put(R.id.usernameTv, 9);
        viewsWithIds.put(R.id.passwordTv, 10);
        viewsWithIds.put(R.id.urlTv, 11);
    }

    // views
    private final ScrollView scrollView;
    /**
     * This button is held here rather than in the superclass; its enabled state is bound, and it
     * receives secondClickListener.
     */
    private final Button submitButton;
    // listeners
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;
    private final View.OnClickListener thirdClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener hostListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The text watcher on nameInput fires this after each edit, and it copies the text
            // into the state's ipAddress field; it does nothing when the state or that field is
            // null.
            String ipAddressGet = TextViewBindingAdapter.getTextString(nameInput);
            // firstModel.ipAddress != null
            boolean firstModelIpAddressJavaLangObjectNull = false;
            CameraFormState firstModel = IpSettingsBinding.this.firstModel;
            // firstModel != null
            boolean firstModelJavaLangObjectNull = false;
            // firstModel.ipAddress
            ObservableField<String> firstModelIpAddress = null;

            firstModelJavaLangObjectNull = (firstModel) != (null);
            if (firstModelJavaLangObjectNull) {
                firstModelIpAddress = firstModel.getIpAddress();
                firstModelIpAddressJavaLangObjectNull = (firstModelIpAddress) != (null);
            }

            if (firstModelIpAddressJavaLangObjectNull) {
                // When the value changes, this set notifies the field's observers, so onChangeHost
                // marks bit 0x2 and the next pass calls setText with the same string, which
                // TextViewBindingAdapter.setText skips because the text is unchanged.
                firstModelIpAddress.set(ipAddressGet);
            }
        }
    };
    private InverseBindingListener passwordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same pattern: the text of descriptionInput is written into the password field.
            String passwordGet = TextViewBindingAdapter.getTextString(descriptionInput);
            // firstModel.password != null
            boolean firstModelPasswordJavaLangObjectNull = false;
            CameraFormState firstModel = IpSettingsBinding.this.firstModel;
            // firstModel != null
            boolean firstModelJavaLangObjectNull = false;
            // firstModel.password
            ObservableField<String> firstModelPassword = null;

            firstModelJavaLangObjectNull = (firstModel) != (null);
            if (firstModelJavaLangObjectNull) {
                firstModelPassword = firstModel.getPassword();
                firstModelPasswordJavaLangObjectNull = (firstModelPassword) != (null);
            }

            if (firstModelPasswordJavaLangObjectNull) {
                firstModelPassword.set(passwordGet);
            }
        }
    };
    private InverseBindingListener urlListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same pattern: the text of titleInput is written into rtspUrl.
            String urlGet = TextViewBindingAdapter.getTextString(titleInput);
            // firstModel.rtspUrl != null
            boolean firstModelUrlJavaLangObjectNull = false;
            CameraFormState firstModel = IpSettingsBinding.this.firstModel;
            // firstModel != null
            boolean firstModelJavaLangObjectNull = false;
            // firstModel.rtspUrl
            ObservableField<String> firstModelUrl = null;

            firstModelJavaLangObjectNull = (firstModel) != (null);
            if (firstModelJavaLangObjectNull) {
                firstModelUrl = firstModel.getRtspUrl();
                firstModelUrlJavaLangObjectNull = (firstModelUrl) != (null);
            }

            if (firstModelUrlJavaLangObjectNull) {
                firstModelUrl.set(urlGet);
            }
        }
    };
    private InverseBindingListener usernameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same pattern: the text of subtitleInput is written into username.
            String usernameGet = TextViewBindingAdapter.getTextString(subtitleInput);
            // firstModel.username != null
            boolean firstModelUsernameJavaLangObjectNull = false;
            CameraFormState firstModel = IpSettingsBinding.this.firstModel;
            // firstModel != null
            boolean firstModelJavaLangObjectNull = false;
            // firstModel.username
            ObservableField<String> firstModelUsername = null;

            firstModelJavaLangObjectNull = (firstModel) != (null);
            if (firstModelJavaLangObjectNull) {
                firstModelUsername = firstModel.getUsername();
                firstModelUsernameJavaLangObjectNull = (firstModelUsername) != (null);
            }

            if (firstModelUsernameJavaLangObjectNull) {
                firstModelUsername.set(usernameGet);
            }
        }
    };
    // every binding starts out dirty
    private long dirtyFlags = 0xffffffffffffffffL;

    public IpSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve views are mapped, eight by layout tag and the four label ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }

    /**
     * Each onChange handler reacts only to fieldId 0, the whole-value notification an
     * ObservableField sends from set, and sets the bit tied to its local id: enabled 0x1, host
     * 0x2, url 0x4, username 0x8, password 0x10.
     */
    private boolean onChangeHost(ObservableField<String> HostObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }

        return false;
    }

    private boolean onChangePassword(ObservableField<String> PasswordObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }

        return false;
    }

    private boolean onChangeUrl(ObservableField<String> UrlObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }

        return false;
    }

    private boolean onChangeUsername(ObservableField<String> UsernameObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }

        return false;
    }

    private boolean onChangeEnabled(ObservableField<Boolean> enabledObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        // Besides the five per-field bits, 0x20 marks new actions, 0x40 a new state and 0x80 a
        // full invalidation.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String hostGet = null;
        String urlGet = null;
        Boolean enabledGet = null;
        ObservableField<String> hostObservable = null;
        String usernameGet = null;
        ObservableField<String> urlObservable = null;
        ObservableField<Boolean> enabledObservable = null;
        ObservableField<String> passwordObservable = null;
        String passwordGet = null;
        ObservableField<String> usernameObservable = null;
        boolean enabled = false;
        CameraFormActions secondModel = this.secondModel;
        CameraFormState firstModel = this.firstModel;

        // Mask 0xc1 re-reads the enabled field on full invalidation, on a new state or on its own
        // change; updateRegistration moves the listener for local id 0 to the current observable,
        // or drops it when that is null.
        if ((dirtyFlags & 0xc1L) != 0) {
            if (firstModel != null) {
                // read enabled
                enabledObservable = firstModel.getProgressVisible();
            }
            updateRegistration(0, enabledObservable);

            if (enabledObservable != null) {
                // read enabled.get()
                enabledGet = enabledObservable.get();
            }

            // safeUnbox turns a null Boolean into false, so a missing state or value leaves
            // submitButton disabled.
            enabled = ViewDataBinding.safeUnbox(enabledGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            if (firstModel != null) {
                // read host
                hostObservable = firstModel.getIpAddress();
            }
            updateRegistration(1, hostObservable);

            if (hostObservable != null) {
                // read host.get()
                hostGet = hostObservable.get();
            }
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            if (firstModel != null) {
                // read url
                urlObservable = firstModel.getRtspUrl();
            }
            updateRegistration(2, urlObservable);

            if (urlObservable != null) {
                // read url.get()
                urlGet = urlObservable.get();
            }
        }
        // For example, if only username changes, dirtyFlags is 0x8; 0x8 & 0xc8 is non-zero, while
        // its AND with 0xc1, 0xc2, 0xc4, 0xd0, 0x80 and 0xa0 is zero, so only usernameGet is read
        // and only subtitleInput is rewritten.
        if ((dirtyFlags & 0xc8L) != 0) {
            if (firstModel != null) {
                // read username
                usernameObservable = firstModel.getUsername();
            }
            updateRegistration(3, usernameObservable);

            if (usernameObservable != null) {
                // read username.get()
                usernameGet = usernameObservable.get();
            }
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            if (firstModel != null) {
                // read password
                passwordObservable = firstModel.getPassword();
            }
            updateRegistration(4, passwordObservable);

            if (passwordObservable != null) {
                // read password.get()
                passwordGet = passwordObservable.get();
            }
        }
        // Click listeners and inverse text watchers are attached only on full invalidation because
        // the same instances serve every state; each inverse listener reads firstModel only when
        // it fires.
        if ((dirtyFlags & 0x80L) != 0) {
            this.saveButton.setOnClickListener(firstClickListener);
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, hostListener);

            this.submitButton.setOnClickListener(secondClickListener);
            TextViewBindingAdapter.setTextWatcher(this.descriptionInput, null, null, null, passwordListener);

            this.cancelButton.setOnClickListener(thirdClickListener);
            TextViewBindingAdapter.setTextWatcher(this.titleInput, null, null, null, urlListener);
            TextViewBindingAdapter.setTextWatcher(this.subtitleInput, null, null, null, usernameListener);
        }
        // Text is pushed into an input only when its own field, the state object or everything is
        // dirty.
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.nameInput, hostGet);
        }
        // Under mask 0xa0, the actions object is handed to every input again whenever setActions
        // runs or everything is invalidated.
        if ((dirtyFlags & 0xa0L) != 0) {
            ViewBindingAdapters.addTextWatcher(this.nameInput, secondModel);
            ViewBindingAdapters.addTextWatcher(this.descriptionInput, secondModel);
            ViewBindingAdapters.addTextWatcher(this.titleInput, secondModel);
            ViewBindingAdapters.addTextWatcher(this.subtitleInput, secondModel);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.submitButton.setEnabled(enabled);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionInput, passwordGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.titleInput, urlGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleInput, usernameGet);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x80 alone is enough, because every mask tested in executeBindings contains it.
            dirtyFlags = 0x80L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases follow the ids passed to updateRegistration in executeBindings; an id outside
        // 0 to 4 reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeEnabled((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeHost((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeUrl((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeUsername((ObservableField<String>) object, fieldId);
            case 4:
                return onChangePassword((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public final void onViewClicked(int id, android.view.View v) {
        // The constructor pairs the ids with buttons: 1 with saveButton, 2 with cancelButton and 3
        // with submitButton; a null actions object makes any click do nothing.
        switch (id) {
            case 1: {
                CameraFormActions secondModel = this.secondModel;
                if ((secondModel != null)) {
                    secondModel.submitCamera();
                }
                break;
            }
            case 2: {
                CameraFormActions secondModel = this.secondModel;
                if ((secondModel != null)) {
                    secondModel.validateCamera();
                }
                break;
            }
            case 3: {
                CameraFormActions secondModel = this.secondModel;
                if ((secondModel != null)) {
                    secondModel.testConnection();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 20 sets the actions and BR.viewModel sets the state; any other id returns
        // false, and a value of the wrong type fails the cast.
        if (20 == variableId) {
            setActions((CameraFormActions) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((CameraFormState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActions(CameraFormActions secondModel) {
        this.secondModel = secondModel;
        synchronized (this) {
            // Bit 0x20 only re-adds the text watchers; the clicks read the actions object at the
            // moment they happen.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setViewModel(CameraFormState firstModel) {
        this.firstModel = firstModel;
        synchronized (this) {
            // Bit 0x40 is in every per-field mask, so a new state re-reads and re-registers all
            // five observables and rewrites every input.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    private IpSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are five local observable fields; the superclass receives its views by index,
        // while scrollView and submitButton stay in this class.
        super(bindingComponent, root, 5
                , (Button) bindings[4]
                , (EditText) bindings[1]
                , (TextView) bindings[8]
                , (EditText) bindings[3]
                , (TextView) bindings[10]
                , (Button) bindings[6]
                , (EditText) bindings[5]
                , (TextView) bindings[11]
                , (EditText) bindings[2]
                , (TextView) bindings[9]
        );
        this.saveButton.setTag(null);
        this.nameInput.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.submitButton = (Button) bindings[7];
        this.submitButton.setTag(null);
        this.descriptionInput.setTag(null);
        this.cancelButton.setTag(null);
        this.titleInput.setTag(null);
        this.subtitleInput.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new ClickBinding(this, 1);
        secondClickListener = new ClickBinding(this, 3);
        thirdClickListener = new ClickBinding(this, 2);
        invalidateAll();
    }


}
