/*
 * Binds a SetupAccountFields view model and a SetupAccountPresenter handler to an account form.
 * The form has a photo, three two-way text inputs with error texts, several toggled labels and
 * links, and an included bottom-button layout. Each observable is registered under a local id from
 * 0 to 16, and its change handler sets the matching bit in mDirtyFlags; setViewModel, setHandler
 * and invalidateAll set bits 0x40000, 0x20000 and 0x80000. executeBindings takes and clears the
 * flags, reads only the values whose bits are set, re-registers those observables, and applies
 * each value to its view under the same mask. Three InverseBindingListeners push typed text back
 * into the view model, while clicks and the email field's done action reach the handler through
 * onViewClicked and run.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textfield.TextInputEditText;
import com.prilenia.common.binding.GlideBindingMethods;
import com.prilenia.listeners.ClickBinding;
import com.prilenia.listeners.IndexedRunnable;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.base.views.TextInputLayoutWithError;
import com.prilenia.ui8.viewmodel.ActionCallback;
import com.prilenia.ui8.register.manual.FieldState;
import com.prilenia.ui8.register.manual.SetupAccountFields;
import com.prilenia.ui8.register.manual.SetupAccountPresenter;

/**
 * Serves as the callback target for every ClickBinding built in the constructor (ids 1 and 3 to 8)
 * and for the IndexedRunnable (id 2).
 */
public class FragmentSetupAccountInfoUi8BindingImpl extends FragmentSetupAccountInfoUi8Binding implements ClickBinding.ClickCallback, IndexedRunnable.IndexCallback {

    /**
     * 19 slots: 0 to 17 hold this layout's views and 18 holds the included bottom-button binding
     * named in the static block.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(19);

    private static final SparseIntArray sViewsWithIds;
    /**
     * Reverse binding for the edit text at index 11. Typed text is written into
     * viewModel.email.text, and nothing is written while the view model, the field or its
     * observable is still null.
     */
    private InverseBindingListener firstFieldWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textBindingName = TextViewBindingAdapter.getTextString(mboundView11);
            // The view model is read again on each edit, so after a later setViewModel the typed
            // text goes to the new object.
            SetupAccountFields viewModel = FragmentSetupAccountInfoUi8BindingImpl.this.viewModel;
            if (viewModel != null) {
                FieldState field = viewModel.email;
                if (field != null) {
                    ObservableField<String> textWatcher = field.text;
                    if (textWatcher != null) {
                        textWatcher.set(textBindingName);
                    }
                }
            }
        }
    };
    /**
     * Same steps as firstFieldWatcher, but reads mboundView7 and writes into
     * viewModel.firstName.text.
     */
    private InverseBindingListener secondFieldWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textBindingName = TextViewBindingAdapter.getTextString(mboundView7);
            SetupAccountFields viewModel = FragmentSetupAccountInfoUi8BindingImpl.this.viewModel;
            if (viewModel != null) {
                FieldState field = viewModel.firstName;
                if (field != null) {
                    ObservableField<String> textWatcher = field.text;
                    if (textWatcher != null) {
                        textWatcher.set(textBindingName);
                    }
                }
            }
        }
    };
    /**
     * Same steps again, reading mboundView9 and writing into viewModel.lastName.text.
     */
    private InverseBindingListener thirdFieldWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textBindingName = TextViewBindingAdapter.getTextString(mboundView9);
            SetupAccountFields viewModel = FragmentSetupAccountInfoUi8BindingImpl.this.viewModel;
            if (viewModel != null) {
                FieldState field = viewModel.lastName;
                if (field != null) {
                    ObservableField<String> textWatcher = field.text;
                    if (textWatcher != null) {
                        textWatcher.set(textBindingName);
                    }
                }
            }
        }
    };
    // One bit per observed field id; 0x20000 and 0x40000 mark the handler and view model, 0x80000 a full rebind.
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextInputEditText mboundView11;
    private final TextView mboundView15;
    private final TextView mboundView16;
    private final TextView mboundView17;
    private final FrameLayout mboundView2;
    private final ImageView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextInputEditText mboundView7;
    private final TextInputEditText mboundView9;
    /**
     * Each click listener and the done action carries the id that onViewClicked or run switches
     * on; all are built once in the constructor and attached only on a full rebind.
     */
    private final View.OnClickListener onRightsClick;
    private final View.OnClickListener onUserTypeClick;
    private final View.OnClickListener onPhotoClick;
    private final View.OnClickListener onControllersClick;
    /**
     * IndexedRunnable with id 2; it ends in run, which calls handler.onComplete().
     */
    private final rx.functions.Action0 onImeDoneAction;
    private final View.OnClickListener onTermsClick;
    private final View.OnClickListener onConsentClick;
    private final View.OnClickListener onChangePasswordClick;

    static {
        // The bottom-button layout included at the root fills slot 18, which the constructor casts
        // to BottomButtonBinding.
        sIncludes.setIncludes(0, new String[]{"ui8_register_bottom_button"}, new int[]{18},
                new int[]{com.lordemex.android.R.layout.ui8_register_bottom_button});
        sViewsWithIds = null;
    }

    public FragmentSetupAccountInfoUi8BindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings fills the 19-slot array that the private constructor below unpacks.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 19, sIncludes, sViewsWithIds));
    }

    /**
     * Each onChange handler for local id N sets bit N of mDirtyFlags when its observable reports a
     * change. A fieldId of 0 means the whole observable changed, and any other id is ignored and
     * returns false. For example, a photoUrl change arrives as local id 2 and sets 4L, so the next
     * pass reloads only the image.
     */
    private boolean onChangeViewModelField4(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Local id 4 is the second registration of viewModel.termsVisible; bit 0x10 drives
                // the visibility of the three link texts.
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelControllersText(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelEmailError(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelEmailText(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x10000 is the only source bit for the email text besides 0xc0000, which is
                // why its masks are 0xd0000 and 0xd0400 rather than values starting 0xc.
                mDirtyFlags |= 0x10000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelFirstNameError(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelFirstNameText(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelUsernameEmpty(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelUsername(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelIsCurrentUser(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelControllersEnabled(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelField1(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Local id 1 is the first registration of viewModel.termsVisible; bit 2 drives
                // hostLayout's visibility.
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelPermissionsEnabled(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelLastNameError(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelLastNameText(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelUserType(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeToolbar(BottomButtonBinding bottomButtonBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Local id 15 is the bottom-button binding. Bit 0x8000 lies in no mask in
                // executeBindings, so it only makes hasPendingBindings report work; the included
                // layout refreshes through executeBindingsOn.
                mDirtyFlags |= 0x8000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelTitleVisible(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed under the lock before any read, so changes arriving
        // mid-pass set new bits and schedule another pass instead of being cleared unseen.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once, so every branch uses one view model even if setViewModel runs during the
        // pass.
        SetupAccountFields viewModel = this.viewModel;
        boolean titleVisible;
        String controllersText;
        String userTypeText;
        boolean controllersVisible;
        boolean linksVisible;
        boolean changePasswordVisible;
        String firstFieldText;
        String firstFieldError;
        String thirdFieldText;
        String secondFieldError;
        boolean firstFieldVisible;
        String thirdFieldError;
        boolean userTypeVisible;
        String secondFieldText;
        boolean labelVisible;
        String photoUrl;
        // 0xd7fff covers bits 0 to 14, the email text bit 0x10000, the view-model bit and the
        // full-rebind bit. It leaves out the toolbar bit 0x8000 and the handler bit 0x20000. For
        // example, setHandler alone leaves 0x20000, which fails this test and every setter mask
        // below, so the pass only runs the toolbar's bindings.
        if ((0xd7fffL & dirtyFlags) != 0L) {
            // Each mask is 0xc0000 plus one source bit, so a new view model or a full rebind
            // rereads every value. Ids 1 and 4 both register viewModel.termsVisible: one for
            // hostLayout's visibility and one for the links.
            if ((dirtyFlags & 0xc0002L) != 0L) {
                ObservableBoolean observable = viewModel != null ? viewModel.termsVisible : null;
                // Moves the listener for local id 1 onto the current observable, or removes it
                // when null, so observables of a replaced view model stop reporting here.
                updateRegistration(1, observable);
                // A missing view model or observable reads as false, and that is the value
                // setVisibleIf then receives.
                firstFieldVisible = observable != null ? observable.get() : false;
            } else {
                firstFieldVisible = false;
            }
            if ((dirtyFlags & 0xc0004L) != 0L) {
                // The username value, registered under local id 2, is what the image loader below
                // receives as its URL.
                ObservableField<String> observable = viewModel != null ? viewModel.username : null;
                updateRegistration(2, observable);
                photoUrl = observable != null ? observable.get() : null;
            } else {
                photoUrl = null;
            }
            if ((dirtyFlags & 0xc0008L) != 0L) {
                ObservableBoolean observable = viewModel != null ? viewModel.isCurrentUser : null;
                updateRegistration(3, observable);
                changePasswordVisible = observable != null ? observable.get() : false;
            } else {
                changePasswordVisible = false;
            }
            if ((dirtyFlags & 0xc0010L) != 0L) {
                ObservableBoolean observable = viewModel != null ? viewModel.termsVisible : null;
                updateRegistration(4, observable);
                linksVisible = observable != null ? observable.get() : false;
            } else {
                linksVisible = false;
            }
            if ((0xc0220L & dirtyFlags) != 0L) {
                // The firstName FieldState is fetched once for both its error (id 5) and its text
                // (id 9). If neither bit is set both stay null, and their setters below are
                // skipped by the same masks.
                FieldState field = viewModel != null ? viewModel.firstName : null;
                if ((dirtyFlags & 0xc0020L) != 0L) {
                    ObservableField<String> observable = field != null ? field.error : null;
                    updateRegistration(5, observable);
                    secondFieldError = observable != null ? observable.get() : null;
                } else {
                    secondFieldError = null;
                }
                if ((dirtyFlags & 0xc0200L) != 0L) {
                    ObservableField<String> observable = field != null ? field.text : null;
                    updateRegistration(9, observable);
                    secondFieldText = observable != null ? observable.get() : null;
                } else {
                    secondFieldText = null;
                }
            } else {
                secondFieldText = null;
                secondFieldError = null;
            }
            // 0xd0400 joins the email error bit 0x400 and the email text bit 0x10000. After typing
            // in mboundView11 only 0x10000 is set, so the error read and its setErrorText call are
            // both skipped, while the text is reread and written back;
            // TextViewBindingAdapter.setText leaves the view alone when the content has not
            // changed.
            if ((0xd0400L & dirtyFlags) != 0L) {
                FieldState field = viewModel != null ? viewModel.email : null;
                if ((dirtyFlags & 0xc0400L) != 0L) {
                    ObservableField<String> observable = field != null ? field.error : null;
                    updateRegistration(10, observable);
                    firstFieldError = observable != null ? observable.get() : null;
                } else {
                    firstFieldError = null;
                }
                if ((dirtyFlags & 0xd0000L) != 0L) {
                    ObservableField<String> observable = field != null ? field.text : null;
                    updateRegistration(16, observable);
                    firstFieldText = observable != null ? observable.get() : null;
                } else {
                    firstFieldText = null;
                }
            } else {
                firstFieldError = null;
                firstFieldText = null;
            }
            if ((dirtyFlags & 0xc0040L) != 0L) {
                ObservableBoolean observable = viewModel != null ? viewModel.titleVisible : null;
                updateRegistration(6, observable);
                titleVisible = observable != null ? observable.get() : false;
            } else {
                titleVisible = false;
            }
            if ((dirtyFlags & 0xc0080L) != 0L) {
                ObservableBoolean observable = viewModel != null ? viewModel.usernameEmpty : null;
                updateRegistration(7, observable);
                labelVisible = observable != null ? observable.get() : false;
            } else {
                labelVisible = false;
            }
            if ((dirtyFlags & 0xc0100L) != 0L) {
                ObservableField<String> observable = viewModel != null ? viewModel.userType : null;
                updateRegistration(8, observable);
                userTypeText = observable != null ? observable.get() : null;
            } else {
                userTypeText = null;
            }
            if ((dirtyFlags & 0xc1000L) != 0L) {
                ObservableBoolean observable = viewModel != null ? viewModel.controllersEnabled : null;
                updateRegistration(12, observable);
                controllersVisible = observable != null ? observable.get() : false;
            } else {
                controllersVisible = false;
            }
            if ((dirtyFlags & 0xc2000L) != 0L) {
                ObservableBoolean observable = viewModel != null ? viewModel.permissionsEnabled : null;
                updateRegistration(13, observable);
                userTypeVisible = observable != null ? observable.get() : false;
            } else {
                userTypeVisible = false;
            }
            if ((dirtyFlags & 0xc4000L) != 0L) {
                ObservableField<String> observable = viewModel != null ? viewModel.controllersText : null;
                updateRegistration(14, observable);
                controllersText = observable != null ? observable.get() : null;
            } else {
                controllersText = null;
            }
            // The lastName pair uses id 0 for its error and id 11 for its text, hence the mask
            // 0xc0801.
            if ((dirtyFlags & 0xc0801L) != 0L) {
                FieldState field = viewModel != null ? viewModel.lastName : null;
                if ((dirtyFlags & 0xc0001L) != 0L) {
                    ObservableField<String> observable = field != null ? field.error : null;
                    updateRegistration(0, observable);
                    thirdFieldError = observable != null ? observable.get() : null;
                } else {
                    thirdFieldError = null;
                }
                if ((dirtyFlags & 0xc0800L) != 0L) {
                    ObservableField<String> observable = field != null ? field.text : null;
                    updateRegistration(11, observable);
                    thirdFieldText = observable != null ? observable.get() : null;
                } else {
                    thirdFieldText = null;
                }
            } else {
                thirdFieldError = null;
                thirdFieldText = null;
            }
        } else {
            // These assignments satisfy Java's definite-assignment rule; every setter mask below
            // lies inside 0xd7fff, so none of them runs on this path.
            secondFieldError = null;
            controllersText = null;
            firstFieldError = null;
            thirdFieldError = null;
            firstFieldText = null;
            photoUrl = null;
            changePasswordVisible = false;
            controllersVisible = false;
            firstFieldVisible = false;
            linksVisible = false;
            labelVisible = false;
            titleVisible = false;
            secondFieldText = null;
            userTypeVisible = false;
            thirdFieldText = null;
            userTypeText = null;
        }
        // Listeners and text watchers are attached only on a full rebind. Each watcher fills only
        // the after-change slot with its InverseBindingListener, so every edit pushes the text
        // into the view model.
        if ((dirtyFlags & 0x80000L) != 0L) {
            titleText.setOnClickListener(onChangePasswordClick);
            descriptionText.setOnClickListener(onControllersClick);
            ViewBindingAdapters.setOnImeDone(mboundView11, this.onImeDoneAction);
            TextViewBindingAdapter.setTextWatcher(mboundView11, null, null, null, firstFieldWatcher);
            mboundView15.setOnClickListener(onTermsClick);
            mboundView16.setOnClickListener(onConsentClick);
            mboundView17.setOnClickListener(onRightsClick);
            mboundView2.setOnClickListener(onPhotoClick);
            TextViewBindingAdapter.setTextWatcher(mboundView7, null, null, null, secondFieldWatcher);
            TextViewBindingAdapter.setTextWatcher(mboundView9, null, null, null, thirdFieldWatcher);
            footerText.setOnClickListener(onUserTypeClick);
        }
        if ((dirtyFlags & 0xc0008L) != 0L) {
            // titleText's visibility follows isCurrentUser, and its click goes to
            // onChangePasswordClicked.
            ViewBindingAdapters.setVisibleIf(titleText, changePasswordVisible);
        }
        if ((dirtyFlags & 0xc4000L) != 0L) {
            TextViewBindingAdapter.setText(descriptionText, controllersText);
        }
        if ((dirtyFlags & 0xc1000L) != 0L) {
            ViewBindingAdapters.setVisibleIf(descriptionText, controllersVisible);
        }
        if ((dirtyFlags & 0xc0400L) != 0L) {
            // hostLayout takes the email error, portLayout the firstName error and passwordLayout
            // the lastName error.
            ViewBindingAdapters.setErrorText(hostLayout, firstFieldError);
        }
        if ((dirtyFlags & 0xc0002L) != 0L) {
            ViewBindingAdapters.setVisibleIf(hostLayout, firstFieldVisible);
        }
        if ((dirtyFlags & 0xc0020L) != 0L) {
            ViewBindingAdapters.setErrorText(portLayout, secondFieldError);
        }
        if ((dirtyFlags & 0xc0001L) != 0L) {
            ViewBindingAdapters.setErrorText(passwordLayout, thirdFieldError);
        }
        if ((dirtyFlags & 0xc0040L) != 0L) {
            // mboundView1 and mboundView5 share the titleVisible value.
            ViewBindingAdapters.setVisibleIf(mboundView1, titleVisible);
            ViewBindingAdapters.setVisibleIf(mboundView5, titleVisible);
        }
        if ((0xd0000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(mboundView11, firstFieldText);
        }
        if ((dirtyFlags & 0xc0010L) != 0L) {
            ViewBindingAdapters.setVisibleIf(mboundView15, linksVisible);
            ViewBindingAdapters.setVisibleIf(mboundView16, linksVisible);
            ViewBindingAdapters.setVisibleIf(mboundView17, linksVisible);
        }
        if ((dirtyFlags & 0xc0004L) != 0L) {
            // The fallback drawable is looked up on each reload from the image view's own context.
            ImageView photoView = this.mboundView3;
            GlideBindingMethods.loadUrlImageWithFallback(photoView, photoUrl,
                    AppCompatResources.getDrawable(photoView.getContext(), com.lordemex.android.R.drawable.image_add_bkg));
        }
        if ((dirtyFlags & 0xc0080L) != 0L) {
            ViewBindingAdapters.setVisibleIf(mboundView4, labelVisible);
        }
        if ((dirtyFlags & 0xc0200L) != 0L) {
            TextViewBindingAdapter.setText(mboundView7, secondFieldText);
        }
        if ((0xc0800L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(mboundView9, thirdFieldText);
        }
        if ((0xc0100L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(footerText, userTypeText);
        }
        if ((dirtyFlags & 0xc2000L) != 0L) {
            ViewBindingAdapters.setVisibleIf(footerText, userTypeVisible);
        }
        // The included bottom-button binding runs its own pending work last, in the same pass.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        // True if any local bit is set, including the toolbar bit 0x8000 that no read mask tests,
        // or if the included layout has work of its own.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return this.toolbar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits; 0x80000 is part of every mask in executeBindings, so
            // the next pass rereads everything and reattaches the listeners.
            this.mDirtyFlags = 0x80000L;
        }

        // The included layout is invalidated too, so a full refresh covers it.
        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls in executeBindings, and ids outside 0 to 16
        // return false. The raw ObservableField casts depend on each id always holding the type
        // registered for it.
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelLastNameError((ObservableField) object, fieldId);
            case 1:
                return this.onChangeViewModelField1((ObservableBoolean) object, fieldId);
            case 2:
                return this.onChangeViewModelUsername((ObservableField) object, fieldId);
            case 3:
                return this.onChangeViewModelIsCurrentUser((ObservableBoolean) object, fieldId);
            case 4:
                return this.onChangeViewModelField4((ObservableBoolean) object, fieldId);
            case 5:
                return this.onChangeViewModelFirstNameError((ObservableField) object, fieldId);
            case 6:
                return this.onChangeViewModelTitleVisible((ObservableBoolean) object, fieldId);
            case 7:
                return this.onChangeViewModelUsernameEmpty((ObservableBoolean) object, fieldId);
            case 8:
                return this.onChangeViewModelUserType((ObservableField) object, fieldId);
            case 9:
                return this.onChangeViewModelFirstNameText((ObservableField) object, fieldId);
            case 10:
                return this.onChangeViewModelEmailError((ObservableField) object, fieldId);
            case 11:
                return this.onChangeViewModelLastNameText((ObservableField) object, fieldId);
            case 12:
                return this.onChangeViewModelControllersEnabled((ObservableBoolean) object, fieldId);
            case 13:
                return this.onChangeViewModelPermissionsEnabled((ObservableBoolean) object, fieldId);
            case 14:
                return this.onChangeViewModelControllersText((ObservableField) object, fieldId);
            case 15:
                return this.onChangeToolbar((BottomButtonBinding) object, fieldId);
            case 16:
                return this.onChangeViewModelEmailText((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void onViewClicked(int sourceId, View view) {
        // Ids 1 and 3 to 8 each call one presenter method, and a null handler makes the click do
        // nothing. Id 2 never reaches this method, because it belongs to the IndexedRunnable.
        switch (sourceId) {
            case 1: {
                SetupAccountPresenter handler = this.handler;
                if (handler != null) {
                    handler.onPhotoClicked();
                }
                break;
            }
            case 3: {
                SetupAccountPresenter handler = this.handler;
                if (handler != null) {
                    handler.onChangePasswordClicked();
                }
                break;
            }
            case 4: {
                SetupAccountPresenter handler = this.handler;
                if (handler != null) {
                    handler.onUserTypeClicked();
                }
                break;
            }
            case 5: {
                SetupAccountPresenter handler = this.handler;
                if (handler != null) {
                    handler.onControllersClicked();
                }
                break;
            }
            case 6: {
                SetupAccountPresenter handler = this.handler;
                if (handler != null) {
                    handler.onTermsClicked();
                }
                break;
            }
            case 7: {
                SetupAccountPresenter handler = this.handler;
                if (handler != null) {
                    handler.onConsentClicked();
                }
                break;
            }
            case 8: {
                SetupAccountPresenter handler = this.handler;
                if (handler != null) {
                    handler.onRightsClicked();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwards the owner to the included layout so both observe under the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void run(int sourceId) {
        // sourceId is ignored because id 2 is the only IndexedRunnable; the handler is used as an
        // ActionCallback, and nothing happens while it is null.
        ActionCallback callback = this.handler;
        if (callback != null) {
            callback.onComplete();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableStorage;
        // Id 20 sets the handler and id 4 the view model, the same ids their setters announce with
        // notifyPropertyChanged; other ids return false, and a value of the wrong type throws
        // ClassCastException.
        if (20 == variableId) {
            this.setHandler((SetupAccountPresenter) variable);
            variableStorage = true;
        }
        else if (4 == variableId) {
            this.setViewModel((SetupAccountFields) variable);
            variableStorage = true;
        }
        else {
            variableStorage = false;
        }

        return variableStorage;
    }

    @Override
    public void setViewModel(SetupAccountFields viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x40000 is in every read mask, so the next pass rereads and re-registers every
            // view-model observable from the new object.
            this.mDirtyFlags |= 0x40000L;
        }

        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setHandler(SetupAccountPresenter handler) {
        this.handler = handler;
        synchronized (this) {
            // 0x20000 is in no mask, so no view changes; the click callbacks and run read
            // this.handler at the moment they fire.
            this.mDirtyFlags |= 0x20000L;
        }

        this.notifyPropertyChanged(20);
        super.requestRebind();
    }

    private FragmentSetupAccountInfoUi8BindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // 17 is the number of local observable ids, 0 to 16. Slot 18 is the bottom-button binding,
        // and the other cast slots become the superclass's view fields.
        super(dataBindingComponent, view, 17, (BottomButtonBinding) bindings[18], (TextView) bindings[12],
                (TextView) bindings[14], (TextInputLayoutWithError) bindings[10],
                (TextInputLayoutWithError) bindings[6], (TextInputLayoutWithError) bindings[8], (TextView) bindings[13]);
        // Makes this binding the parent of the bottom-button binding before the first rebind.
        setContainedBinding(this.toolbar);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        this.hostLayout.setTag(null);
        this.portLayout.setTag(null);
        this.passwordLayout.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (TextInputEditText) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (TextInputEditText) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (TextInputEditText) bindings[9];
        this.mboundView9.setTag(null);
        this.footerText.setTag(null);
        this.setRootTag(view);
        // These ids must match the cases in onViewClicked: 8 rights, 4 user type, 1 photo, 5
        // controllers, 6 terms, 7 consent, 3 change password; id 2 goes to run.
        this.onRightsClick = new ClickBinding(this, 8);
        this.onUserTypeClick = new ClickBinding(this, 4);
        this.onPhotoClick = new ClickBinding(this, 1);
        this.onControllersClick = new ClickBinding(this, 5);
        this.onImeDoneAction = new IndexedRunnable(this, 2);
        this.onTermsClick = new ClickBinding(this, 6);
        this.onConsentClick = new ClickBinding(this, 7);
        this.onChangePasswordClick = new ClickBinding(this, 3);
        // Called last, after every listener field is assigned, because the pass it schedules
        // attaches them under bit 0x80000; it also replaces the initial -1 flags with just that
        // bit.
        this.invalidateAll();
    }
}
