/*
 * Connects the login screen's views to two bound objects: a LoginViewModel held in loginPresenter
 * and a LoginPresenterActions held in loginViewModel. Setters and observable-field callbacks set
 * bits in mDirtyFlags under a lock and request a rebind. executeBindings later reads and clears
 * those bits and pushes only the affected values into the views. Text typed into emailInput and
 * passwordInput flows back into the username and password fields through two inverse listeners.
 * Clicks and IME actions arrive as small integer ids in onViewClicked and run, which forward them
 * to the actions object if one is set. An included bar binding is invalidated, given the lifecycle
 * owner and executed together with this one.
 */
package com.prilenia.databinding;

import android.view.View;

/**
 * Implements both callback interfaces so the listener objects built in the constructor can report
 * back through run(int) and onViewClicked(int, View) with the id each was created with.
 */
public class FragmentLoginUi8BindingImpl extends LoginFragmentBinding implements com.prilenia.listeners.IndexedRunnable.IndexCallback, com.prilenia.listeners.ClickBinding.ClickCallback  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    private final android.widget.FrameLayout mboundView0;
    @androidx.annotation.Nullable
    private final com.prilenia.databinding.IndexedItemBinding mboundView81;
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout mboundView7;
    private final rx.functions.Action0 mCallback7;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback4;
    private final rx.functions.Action0 mCallback1;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback5;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback2;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback3;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener usernameChangedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the text of emailInput back into viewModel.username
            java.lang.String inviewModelUsername = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailInput);
            // localize variables for thread safety
            // viewModel.username
            androidx.databinding.ObservableField<java.lang.String> viewModelUsername = null;
            // viewModel
            com.prilenia.ui8.login.fragment.LoginViewModel viewModel = loginPresenter;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.username != null
            boolean viewModelUsernameSetValue = false;



            // With no LoginViewModel bound, typed text is not stored anywhere but stays in the
            // EditText.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelUsername = viewModel.username;

                viewModelUsernameSetValue = (viewModelUsername) != (null);
                if (viewModelUsernameSetValue) {




                    // Setting the field notifies the observer registered in slot 0, which sets bit
                    // 0x1. The next pass calls setText with the same string, which
                    // TextViewBindingAdapter skips, so the round trip neither loops nor moves the
                    // cursor.
                    viewModelUsername.set(inviewModelUsername);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener passwordChangedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the text of passwordInput back into viewModel.password
            java.lang.String inviewModelPassword = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
            // localize variables for thread safety
            // viewModel.password
            androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
            // viewModel
            com.prilenia.ui8.login.fragment.LoginViewModel viewModel = loginPresenter;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password != null
            boolean viewModelPasswordSetValue = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPassword = viewModel.password;

                viewModelPasswordSetValue = (viewModelPassword) != (null);
                if (viewModelPasswordSetValue) {




                    // Same round trip as for the username, through slot 2 and bit 0x4.
                    viewModelPassword.set(inviewModelPassword);
                }
            }
        }
    };

    static {
        // Twelve binding slots in all: indexes 0 to 8 are views or includes bound here, and 9 to
        // 11 are views with ids but no expressions.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(7, 
            new String[] {"copyright_bar"},
            new int[] {8},
            new int[] {com.lordemex.android.R.layout.copyright_bar});
        // These ids get slots only so the base binding receives the views; nothing in
        // executeBindings writes to them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lordemex.android.R.id.usernameInput, 9);
        sViewsWithIds.put(com.lordemex.android.R.id.passwordInput, 10);
        sViewsWithIds.put(com.lordemex.android.R.id.loginProgressBar, 11);
    }

    public FragmentLoginUi8BindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the inflated root and fills a 12-element array using the two static
        // tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentLoginUi8BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots used by updateRegistration and onFieldChange:
        // username, the hideForgotUsername flag and password.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[5], (android.widget.ProgressBar) bindings[11]
            , (android.widget.Button) bindings[6], (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10], (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            );
        // Clears the tags the layout put on bound views; setRootTag then ties this binding to its
        // root view.
        this.headerText.setTag(null);
        this.messageText.setTag(null);
        this.submitButton.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView81 = (com.prilenia.databinding.IndexedItemBinding) bindings[8];
        // Registers the include as a child so its own rebind requests are routed through this
        // binding.
        setContainedBinding(this.mboundView81);
        this.cancelButton.setTag(null);
        this.emailInput.setTag(null);
        this.passwordInput.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.prilenia.listeners.IndexedRunnable(this, 6);
        mCallback4 = new com.prilenia.listeners.ClickBinding(this, 3);
        mCallback1 = new com.prilenia.listeners.IndexedRunnable(this, 1);
        mCallback5 = new com.prilenia.listeners.ClickBinding(this, 4);
        mCallback2 = new com.prilenia.listeners.ClickBinding(this, 2);
        mCallback3 = new com.prilenia.listeners.ClickBinding(this, 5);
        // Sets the full-rebind bit so the first pass attaches listeners, adapters and initial
        // values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x20 alone satisfies every mask in executeBindings
                // (0x2f, 0x29, 0x2a, 0x2c and 0x28 all contain 0x20), so this one bit forces a
                // complete pass.
                mDirtyFlags = 0x20L;
        }
        // The include is invalidated too; otherwise its values would stay stale until something
        // inside it changed.
        mboundView81.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending for this binding.
        if (mboundView81.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 15 binds a LoginViewModel and 16 a LoginPresenterActions; a value of another type throws
        // ClassCastException from the cast, and any other id returns false.
        if (15 == variableId) {
            setPresenter((com.prilenia.ui8.login.fragment.LoginViewModel) variable);
        }
        else if (16 == variableId) {
            setViewModel((com.prilenia.ui8.login.fragment.LoginPresenterActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@androidx.annotation.Nullable com.prilenia.ui8.login.fragment.LoginViewModel Presenter) {
        // The LoginViewModel goes into loginPresenter; bit 0x8 makes every value derived from it
        // be read again on the next pass.
        this.loginPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@androidx.annotation.Nullable com.prilenia.ui8.login.fragment.LoginPresenterActions ViewModel) {
        // The actions object goes into loginViewModel. Bit 0x10 is in none of the masks in
        // executeBindings, since no view value depends on it; the handlers read loginViewModel at
        // the moment they fire.
        this.loginViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included bar observes under the same owner.
        mboundView81.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 username, 1 the flag read from
        // hideForgotUsername, 2 password. Returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUsername((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUsername(androidx.databinding.ObservableField<java.lang.String> ViewModelUsername, int fieldId) {
        // fieldId 0 is the all-properties id that ObservableField.set sends; other property ids
        // are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelEnabled, int fieldId) {
        // Bit 0x2 reruns only the messageText visibility block.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        // Bit 0x4 reruns only the passwordInput text block.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void run(int arg0) {
        // Ids 1 (IME done in emailInput) and 6 (the included bar's unit action) come from the two
        // IndexedRunnable instances; any other id does nothing.
        switch(arg0) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.prilenia.ui8.login.fragment.LoginViewModel viewModel = loginPresenter;
                // presenter
                com.prilenia.ui8.login.fragment.LoginPresenterActions presenter = loginViewModel;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                // Submission is skipped while no actions object is bound; a null LoginViewModel is
                // still passed through unchanged.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onCredentialsSubmitted(viewModel);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // presenter
                com.prilenia.util.ActionCallback presenter = loginViewModel;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onAction();
                }
                break;
            }
        }
    }
    @Override
    public final void onViewClicked(int arg0, android.view.View callbackArg_0) {
        // Ids 2 to 5 map to messageText, headerText, submitButton and cancelButton in that order,
        // as wired in the full-rebind block of executeBindings; the clicked View argument is not
        // used.
        switch(arg0) {
            case 2: {
                // localize variables for thread safety
                // presenter
                com.prilenia.ui8.login.fragment.LoginPresenterActions presenter = loginViewModel;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.requestForgotUsername();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // presenter
                com.prilenia.ui8.login.fragment.LoginPresenterActions presenter = loginViewModel;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onCreateAccountClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.prilenia.ui8.login.fragment.LoginViewModel viewModel = loginPresenter;
                // presenter
                com.prilenia.ui8.login.fragment.LoginPresenterActions presenter = loginViewModel;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    // Same call as IME done in emailInput: both send the current LoginViewModel to
                    // onCredentialsSubmitted.
                    presenter.onCredentialsSubmitted(viewModel);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // presenter
                com.prilenia.ui8.login.fragment.LoginPresenterActions presenter = loginViewModel;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    // Reached from cancelButton, which is wired with the id-5 listener.
                    presenter.onForgotPasswordClicked();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock: a change arriving mid-pass sets fresh bits and
            // schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Presenter.username
        androidx.databinding.ObservableField<java.lang.String> ViewModelUsername = null;
        // Presenter
        com.prilenia.ui8.login.fragment.LoginViewModel Presenter = loginPresenter;
        // Presenter.username.get()
        java.lang.String androidxDatabindingObservableFieldsGetViewModelUsername = null;
        // Presenter.getCurrentYear()
        int ViewModelYear = 0;
        // Presenter.password
        androidx.databinding.ObservableField<java.lang.String> ViewModelPassword = null;
        // Presenter.password.get()
        java.lang.String androidxDatabindingObservableFieldsGetViewModelPassword = null;
        // Presenter.enabled
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelEnabled = null;
        // Presenter.enabled.get()
        java.lang.Boolean ViewModelEnabledGet = null;
        // safeUnbox(Presenter.enabled.get())
        boolean androidxDatabindingObservableFieldsSafeUnboxViewModelEnabledGet = false;
        // !safeUnbox(Presenter.enabled.get())
        boolean androidxDatabindingObservableFieldsSafeUnboxRequestForgotViewModelEnabledGetInt0 = false;

        // 0x2f covers every Presenter-derived value: bits 0x1, 0x2, 0x4, 0x8 and the full-rebind
        // bit 0x20.
        if ((dirtyFlags & 0x2fL) != 0) {



                // 0x29 is full rebind, new Presenter, or username changed.
                if ((dirtyFlags & 0x29L) != 0) {

                    if (Presenter != null) {
                        ViewModelUsername = Presenter.username;
                    }
                    // Re-registering slot 0 moves the change listener to the current username
                    // field, so after a Presenter swap changes in the old field no longer mark
                    // this binding dirty.
                    updateRegistration(0, ViewModelUsername);

                if (ViewModelUsername != null) {
                    // read Presenter.username.get()
                    androidxDatabindingObservableFieldsGetViewModelUsername = ViewModelUsername.get();
                }
            }
                if ((dirtyFlags & 0x2aL) != 0) {

                    if (Presenter != null) {
                        // The flag comes from the hideForgotUsername field; slot 1 and bit 0x2
                        // track it.
                        ViewModelEnabled = Presenter.hideForgotUsername;
                    }
                    updateRegistration(1, ViewModelEnabled);

                if (ViewModelEnabled != null) {
                    // read Presenter.enabled.get()
                    ViewModelEnabledGet = ViewModelEnabled.get();

                    // safeUnbox turns null into false, so a null flag or a null field both give
                    // false here and true after the negation below.
                    androidxDatabindingObservableFieldsSafeUnboxViewModelEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelEnabledGet);
                }
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(Presenter.enabled.get())
                    androidxDatabindingObservableFieldsSafeUnboxRequestForgotViewModelEnabledGetInt0 = !androidxDatabindingObservableFieldsSafeUnboxViewModelEnabledGet;
            }
                if ((dirtyFlags & 0x2cL) != 0) {

                    if (Presenter != null) {
                        ViewModelPassword = Presenter.password;
                    }
                    updateRegistration(2, ViewModelPassword);

                if (ViewModelPassword != null) {
                    // read Presenter.password.get()
                    androidxDatabindingObservableFieldsGetViewModelPassword = ViewModelPassword.get();
                }
            }


                // getCurrentYear is not observable; it is read again only on a full rebind or a
                // new Presenter, and stays 0 when Presenter is null.
                if ((dirtyFlags & 0x28L) != 0) {


                    if (Presenter != null) {
                        // read Presenter.getCurrentYear()
                        ViewModelYear = Presenter.getCurrentYear();
                    }
            }
        }
        // Wiring done only on a full rebind: click listeners, underlines, include colours and text
        // watchers are set here and are not touched by later field changes.
        if ((dirtyFlags & 0x20L) != 0) {

            this.headerText.setOnClickListener(mCallback4);
            com.prilenia.ui.binding.ViewBindingAdapters.setUnderline(this.headerText, true);
            this.messageText.setOnClickListener(mCallback2);
            com.prilenia.ui.binding.ViewBindingAdapters.setUnderline(this.messageText, true);
            this.submitButton.setOnClickListener(mCallback5);
            boolean androidxDatabindingViewDatabindingBooleanBBindingAdapterBoolean0MboundView7Int0MboundView7Int8 = false;


            // Footer visibility comes from a boolean resource, so it follows the resource
            // configuration rather than any bound value.
            androidxDatabindingViewDatabindingBooleanBBindingAdapterBoolean0MboundView7Int0MboundView7Int8 = mboundView7.getResources().getBoolean(com.lordemex.android.R.bool.showCopyrightFooterOnLogin);
            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(mboundView7, androidxDatabindingViewDatabindingBooleanBBindingAdapterBoolean0MboundView7Int0MboundView7Int8);
            // Colours are resolved from resources through the root view and handed to the include.
            this.mboundView81.setPrimaryId(androidx.databinding.ViewDataBinding.getColorFromResource(getRoot(), com.lordemex.android.R.color.white));
            this.mboundView81.setUnit(mCallback7);
            this.mboundView81.setSecondaryId(androidx.databinding.ViewDataBinding.getColorFromResource(getRoot(), com.lordemex.android.R.color.text_gray_color));
            this.cancelButton.setOnClickListener(mCallback3);
            // IME done in emailInput goes to run with id 1, which submits the credentials.
            com.prilenia.ui.binding.ViewBindingAdapters.setOnImeDone(this.emailInput, mCallback1);
            // Only the inverse listener is attached; the three text callbacks are null, so the
            // watcher exists just to write text back into the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput
                , (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
                , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                , usernameChangedListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput
                , (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
                , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                , passwordChangedListener);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // Example: hideForgotUsername false or null gives true here, so messageText is passed
            // visible; true gives false.
            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.messageText, androidxDatabindingObservableFieldsSafeUnboxRequestForgotViewModelEnabledGetInt0);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // With no Presenter bound the include receives 0 here.
            this.mboundView81.setTertiaryId(ViewModelYear);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // setText leaves the view alone when the new string matches its content, so echoes
            // from usernameChangedListener do not reset the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, androidxDatabindingObservableFieldsGetViewModelUsername);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, androidxDatabindingObservableFieldsGetViewModelPassword);
        }
        // Runs the include's pending bindings in the same pass, after the values set on it above.
        executeBindingsOn(mboundView81);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
