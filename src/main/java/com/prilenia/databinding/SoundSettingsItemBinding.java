/*
 * Keeps one sound settings row in step with a SoundItemAdapter.SoundItemViewData. The checkbox
 * follows the model's selected ObservableBoolean, the title shows its sound name, and a click on
 * the row root calls notifySelectionChanged. Setters, the observable's listener and invalidateAll
 * only set bits in mDirtyFlags and then request a rebind. executeBindings later reads and clears
 * those bits and updates only the views they cover. The public constructor maps the layout into a
 * four-slot array, and the private constructor wires up the views and marks everything dirty.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui8.soundsettings.SoundItemAdapter;
import com.lordemex.android.R;
import com.lordemex.android.BR;

public class SoundSettingsItemBinding extends SoundSettingItemBinding implements ClickBinding.ClickCallback {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps line2 to slot 3 of the bindings array; the private constructor passes that slot on
        // as a plain View.
        sViewsWithIds.put(R.id.line2, 3);
    }
    /**
     * Bit 0x1 means the selected observable changed, 0x2 that the model was set, and 0x4 a full
     * refresh. The initial all-ones value is replaced with 0x4 by the invalidateAll call in the
     * constructor.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public SoundSettingsItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private boolean onChangeViewModelGetSelectedObservable(ObservableBoolean ViewModelGetSelectedObservable, int fieldId) {
        // Only fieldId 0 marks the checkbox dirty; any other id reports no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prilenia.ui8.soundsettings.SoundItemAdapter.SoundItemViewData viewModel = this.viewModel;
        androidx.databinding.ObservableBoolean viewModelGetSelectedObservable = null;
        java.lang.String viewModelGetSoundName = null;
        boolean viewModelGetSelectedObservableP = false;

        // For example, after only setViewModel the flags are 0x2, so the checkbox and the title
        // are rebound but the click listener is not set again. After only an observable change the
        // flags are 0x1, and just the checkbox is updated.
        if ((dirtyFlags & 0x7L) != 0) {

                if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                    // read viewModel.soundName
                    viewModelGetSoundName = viewModel.getSoundName();
                }
                if (viewModel != null) {
                    // read viewModel.getSelectedObservable()
                    viewModelGetSelectedObservable = viewModel.getSelectedObservable();
                }
                // Slot 0 follows the current observable: a new model moves the listener to its
                // observable, and a null model or a null observable removes it. The checkbox then
                // falls back to unchecked.
                updateRegistration(0, viewModelGetSelectedObservable);


                if (viewModelGetSelectedObservable != null) {
                    // read viewModel.getSelectedObservable().get()
                    viewModelGetSelectedObservableP = viewModelGetSelectedObservable.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // read viewModel.getSelectedObservable().get()
            CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelGetSelectedObservableP);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // read viewModel.soundName
            TextViewBindingAdapter.setText(this.titleText, viewModelGetSoundName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Set only on a full refresh, because mCallback1 is fixed at construction.
            this.mboundView0.setOnClickListener(mCallback1);
        }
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGetSelectedObservable((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    // callback impls
    @Override
    public final void onViewClicked(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.prilenia.ui8.soundsettings.SoundItemAdapter.SoundItemViewData viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no model, a click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.notifySelectionChanged();
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for BR.viewModel; any other id leaves the binding untouched and
        // returns false.
        if (BR.viewModel == variableId) {
            setViewModel((SoundItemAdapter.SoundItemViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SoundItemAdapter.SoundItemViewData viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Slots 1 and 2 of the mapped array are the checkbox and the title, and slot 0 is the root
     * layout. The 1 passed up is the count of local fields, matching the single slot used for the
     * selected observable.
     */
    private SoundSettingsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (CheckBox) bindings[1]
            , (TextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.checkBox.setTag(null);
        this.titleText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickBinding(this, 1);
        invalidateAll();
    }
}
