/*
 * Binds a two-button schedule layout to a TimerScheduleViewModel. The first button shows the
 * model's time text and the second its date text, both read from LiveData. LiveData changes, a new
 * model and a full rebind each set a bit in mDirtyFlags, and executeBindings rereads only the text
 * whose mask matches. Clicks come back through ClickBinding ids 1 and 2 and call the model
 * directly.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.uipro.scenes.editor.activation.schedule.TimerScheduleViewModel;

public class ScheduleActivationBindingImpl extends ScheduleOnceFragmentBinding implements ClickBinding.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 0x1 time LiveData, 0x2 date LiveData, 0x4 new view model, 0x8 full rebind.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mRoot;
    // listeners
    private final View.OnClickListener mNegativeListener;
    private final View.OnClickListener mPositiveListener;

    public ScheduleActivationBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ScheduleActivationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields hold the time and date LiveData; the buttons at indices 1 and 2 become
        // buttonFirst and buttonSecond.
        super(bindingComponent, root, 2
            , (Button) bindings[1]
            , (Button) bindings[2]
            );
        this.buttonFirst.setTag(null);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.buttonSecond.setTag(null);
        setRootTag(root);
        // listeners
        mNegativeListener = new ClickBinding(this, 2);
        mPositiveListener = new ClickBinding(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both text masks (0xd, 0xe) and is the only bit that attaches the click
                // listeners.
                mDirtyFlags = 0x8L;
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
        if (BR.viewModel == variableId) {
            setViewModel((TimerScheduleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TimerScheduleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both masks, so a new model rereads both LiveData values and moves both
            // registrations; a null model sets both texts to null.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the time LiveData and slot 1 the date LiveData, as registered in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTimeTextLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDateTextLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTimeTextLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTimeTextLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDateTextLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDateTextLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TimerScheduleViewModel viewModel = mViewModel;
        java.lang.String viewModelDateTextLiveDataValue = null;
        LiveData viewModelDateTextLiveData = null;
        java.lang.String viewModelTimeTextLiveDataValue = null;
        LiveData viewModelTimeTextLiveData = null;

        // 0xd is time plus model plus rebind and 0xe is date plus model plus rebind, so a time
        // update (0x1) leaves the date text alone.
        if ((dirtyFlags & 0xfL) != 0) {


                if ((dirtyFlags & 0xdL) != 0) {

                        viewModelTimeTextLiveData = ((viewModel) != (null)) ? viewModel.getTimeTextLiveData() : null;
                        // LiveData registrations follow the binding's lifecycle owner; without one
                        // set on the binding, later values are not delivered and the text keeps
                        // what was read here.
                        updateLiveDataRegistration(0, viewModelTimeTextLiveData);


                        if (viewModelTimeTextLiveData != null) {
                            // getValue is null until the LiveData is first set, and setText then
                            // receives null.
                            viewModelTimeTextLiveDataValue = (java.lang.String) viewModelTimeTextLiveData.getValue();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        viewModelDateTextLiveData = ((viewModel) != (null)) ? viewModel.getDateTextLiveData() : null;
                        updateLiveDataRegistration(1, viewModelDateTextLiveData);


                        if (viewModelDateTextLiveData != null) {
                            viewModelDateTextLiveDataValue = (java.lang.String) viewModelDateTextLiveData.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // buttonFirst carries source id 1 and buttonSecond carries id 2, matching the branches
            // in onViewClicked.
            this.buttonFirst.setOnClickListener(mPositiveListener);
            this.buttonSecond.setOnClickListener(mNegativeListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonFirst, viewModelTimeTextLiveDataValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonSecond, viewModelDateTextLiveDataValue);
        }
    }
    // callback impls
    @Override
    public final void onViewClicked(int sourceId, View callbackArg_0) {
        // Id 2 (the date button) calls applyCurrentDate and id 1 (the time button) calls
        // validateDateTime. Both branches do nothing while no view model is set.
        if (sourceId == 2) {
            boolean viewModelJavaLangObjectNull = false;
            TimerScheduleViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModel.applyCurrentDate();
            }
        }
        else if (sourceId == 1) {
            boolean viewModelJavaLangObjectNull = false;
            TimerScheduleViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModel.validateDateTime();
            }
        }
    }
}
