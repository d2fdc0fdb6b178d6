/*
 * Binds a password-strength row to a PasswordErrorState and forwards the info icon's click to a
 * PasswordErrorView.Listener. Five observable members of the state occupy local slots 0 to 4, and
 * each change sets one bit in mDirtyFlags. executeBindings reads only the members whose masks
 * match, derives whether the info icon is hidden from valid and showRules, and then updates the
 * bar, text and icon. The error model is never read during binding; only onViewClicked uses it.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.passwordvalidation.PasswordErrorState;
import com.prilenia.ui8.passwordvalidation.PasswordErrorView;

public class PasswordStrengthBindingImpl extends PasswordStrengthBinding implements ClickBinding.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // emptyStrengthView has no binding tag, so it is found by id and placed at bindings index
        // 4, which becomes the first view passed to the parent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lordemex.android.R.id.emptyStrengthView, 4);
    }
    /**
     * Bits: 0x1 showRules, 0x2 strengthText, 0x4 valid, 0x8 progress, 0x10 strengthColor, 0x20
     * error model, 0x40 state object, 0x80 full rebind.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout mRoot;
    @NonNull
    private final TextView mStrengthText;
    // listeners
    private final View.OnClickListener mCallback;

    public PasswordStrengthBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PasswordStrengthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views at indices 4, 1 and 3 go to the parent; the root is at index 0 and the
        // strength text at index 2.
        super(bindingComponent, root, 5
            , (View) bindings[4]
            , (View) bindings[1]
            , (ImageView) bindings[3]
            );
        this.passwordRuleOne.setTag(null);
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mStrengthText = (TextView) bindings[2];
        this.mStrengthText.setTag(null);
        this.passwordErrorIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickBinding(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 lies in every mask, so it rereads every field and rebinds all views. It is
                // the only bit that attaches the icon's click listener.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 14 routes to setErrorModel and id 4 to setPasswordViewModel, the same ids those
        // setters pass to notifyPropertyChanged. Any other id returns false.
        if (14 == variableId) {
            setErrorModel((PasswordErrorView.Listener) variable);
        }
        else if (4 == variableId) {
            setPasswordViewModel((PasswordErrorState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPasswordViewModel(@Nullable PasswordErrorState PasswordViewModel) {
        this.mPasswordViewModel = PasswordViewModel;
        synchronized(this) {
            // 0x40 is in every field mask (0xc2, 0xc5, 0xc8, 0xd0), so a new state object rereads
            // all of its members.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setErrorModel(@Nullable PasswordErrorView.Listener ErrorModel) {
        this.mErrorModel = ErrorModel;
        synchronized(this) {
            // 0x20 lies outside every mask in executeBindings, so setting the error model changes
            // no view.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots as registered in executeBindings: 0 showRules, 1 strengthText, 2 valid, 3
        // progress, 4 strengthColor.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisible((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelText((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelEnabled((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelLevel((ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelStrength((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisible(ObservableBoolean ViewModelVisible, int fieldId) {
        // fieldId 0 is the whole-value change an observable reports from set(); other ids return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelText(ObservableField<java.lang.String> ViewModelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(ObservableBoolean ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLevel(ObservableInt ViewModelLevel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStrength(ObservableInt ViewModelStrength, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes made during binding
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PasswordErrorState passwordViewModel = mPasswordViewModel;
        boolean infoIconHidden = false;
        java.lang.String passwordViewModelStrengthTextGet = null;
        boolean passwordViewModelValidGet = false;
        int passwordViewModelProgressGet = 0;
        int passwordViewModelStrengthColorGet = 0;
        boolean passwordViewModelShowRulesGet = false;

        // 0xdf is every low bit except 0x20, so a change to the error model alone skips all reads.
        if ((dirtyFlags & 0xdfL) != 0) {


                if ((dirtyFlags & 0xc2L) != 0) {

                        ObservableField<java.lang.String> passwordViewModelStrengthText = ((passwordViewModel) != (null)) ? passwordViewModel.strengthText : null;
                        updateRegistration(1, passwordViewModelStrengthText);


                        if (passwordViewModelStrengthText != null) {
                            passwordViewModelStrengthTextGet = passwordViewModelStrengthText.get();
                        }
                }
                // Mask 0xc5 includes showRules' bit 0x1. For example, flags 0x1 alone reread valid
                // here; if it is true, 0x200 is added so the showRules block below runs.
                if ((dirtyFlags & 0xc5L) != 0) {

                        ObservableBoolean passwordViewModelValid = ((passwordViewModel) != (null)) ? passwordViewModel.valid : null;
                        updateRegistration(2, passwordViewModelValid);


                        if (passwordViewModelValid != null) {
                            passwordViewModelValidGet = passwordViewModelValid.get();
                        }
                    if((dirtyFlags & 0xc5L) != 0) {
                        if(passwordViewModelValidGet) {
                                // The derived bits 0x200 (valid) and 0x100 (not valid) live only
                                // in this local copy and never reach mDirtyFlags.
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                }
                if ((dirtyFlags & 0xc8L) != 0) {

                        ObservableInt passwordViewModelProgress = ((passwordViewModel) != (null)) ? passwordViewModel.progress : null;
                        updateRegistration(3, passwordViewModelProgress);


                        if (passwordViewModelProgress != null) {
                            passwordViewModelProgressGet = passwordViewModelProgress.get();
                        }
                }
                if ((dirtyFlags & 0xd0L) != 0) {

                        ObservableInt passwordViewModelStrengthColor = ((passwordViewModel) != (null)) ? passwordViewModel.strengthColor : null;
                        updateRegistration(4, passwordViewModelStrengthColor);


                        if (passwordViewModelStrengthColor != null) {
                            passwordViewModelStrengthColorGet = passwordViewModelStrengthColor.get();
                        }
                }
        }

        // showRules is only read and observed while the password is valid
        if ((dirtyFlags & 0x200L) != 0) {

                ObservableBoolean passwordViewModelShowRules = ((passwordViewModel) != (null)) ? passwordViewModel.showRules : null;
                updateRegistration(0, passwordViewModelShowRules);


                if (passwordViewModelShowRules != null) {
                    passwordViewModelShowRulesGet = passwordViewModelShowRules.get();
                }
        }
        // Worked cases: valid true with showRules false gives hidden true, valid true with
        // showRules true gives hidden false, and valid false gives hidden true.
        if((dirtyFlags & 0xc5L) != 0) {
            if(passwordViewModelValidGet) {
                    infoIconHidden = !passwordViewModelShowRulesGet;
            }
            else {
                    infoIconHidden = true;
            }
        }

        if ((dirtyFlags & 0xd0L) != 0) {

            // strengthColor is a color int that paints both passwordRuleOne's background, as a
            // color drawable, and the strength text.
            ViewBindingAdapter.setBackground(this.passwordRuleOne, Converters.convertColorToDrawable(passwordViewModelStrengthColorGet));
            this.mStrengthText.setTextColor(passwordViewModelStrengthColorGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // progress is applied to passwordRuleOne through ViewBindingAdapters.setWidth.
            ViewBindingAdapters.setWidth(this.passwordRuleOne, passwordViewModelProgressGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mStrengthText, passwordViewModelStrengthTextGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Mask 0xc4 omits 0x1 because the strength text depends on valid alone.
            ViewBindingAdapters.setVisibleIf(this.mStrengthText, passwordViewModelValidGet);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            this.passwordErrorIcon.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0xc5L) != 0) {

            ViewBindingAdapters.setHiddenKeepingSpace(this.passwordErrorIcon, infoIconHidden);
        }
    }
    // callback impls
    @Override
    public final void onViewClicked(int sourceId, View callbackArg_0) {
        // sourceId is not read; only one ClickBinding (id 1) exists. A click calls onDismissed on
        // the current error model, or does nothing when none is set.
        PasswordErrorView.Listener errorModel = mErrorModel;
        if (errorModel != null) {
            errorModel.onDismissed();
        }
    }
}
