/*
 * Binds a mood item view to a MoodItemViewModel. The title follows the model's name, the Button's
 * enabled state follows enabled, and the ImageView's visibility follows selected. A click hands
 * the model's mood to its callback. The three observables sit in slots 0 to 2, and a change sets
 * bit 0x1, 0x2 or 0x4; setViewModel sets 0x10 and invalidateAll sets 0x20. executeBindings copies
 * and clears the bits under the lock, re-reads only the observables whose masks match, then writes
 * the views.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.dialog.ValueHandler;
import com.prilenia.ui8.devices.moodsList.MoodItemViewModel;
import com.prilenia.ui8.devices.moodsList.MoodListView;
import com.prilenia.ui8.devices.moodsList.SceneOption;

public class MoodItemBinding extends MoodsListBinding implements ClickBinding.ClickCallback {


    private final RelativeLayout rootView;    private final TextView titleView;
    private final View.OnClickListener mCallback;
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public MoodItemBinding(DataBindingComponent bindingComponent, View root) {
        // Collects four view slots: 0 root and 1 title are kept here, while the ImageView in slot
        // 2 and the Button in slot 3 go to the parent along with 3 observed slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MoodItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (Button) bindings[3]
            , (ImageView) bindings[2]
            );
        this.rootView = (RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.actionButton.setTag(null);
        this.iconImage.setTag(null);
        setRootTag(root);
        // The click handler is built once with source id 1 and attached only on a full rebind.
        mCallback = new ClickBinding(this, 1);        invalidateAll();
    }

    /**
     * Only a whole-value change (field id 0) sets the bit and returns true so a rebind is
     * scheduled; any other field id is ignored.
     */
    private boolean onChangeViewModelEnabled(ObservableBoolean enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelVisible(ObservableBoolean visible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(ObservableField<java.lang.String> title, int fieldId) {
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MoodItemViewModel viewModel = this.viewModel;
        boolean viewModelEnabledGet = false;
        java.lang.String viewModelTitleGet = null;
        androidx.databinding.ObservableBoolean viewModelEnabled = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        boolean viewModelVisibleGet = false;
        androidx.databinding.ObservableBoolean viewModelVisible = null;

        // Worked case: enabled fires, so the bits are 0x1. Then 0x1 & 0x31 is non-zero, so only
        // enabled is re-read and only setEnabled runs, while the title (0x32) and icon (0x34)
        // blocks are skipped. A new model (0x10) or full rebind (0x20) passes every mask.
        if ((dirtyFlags & 0x37L) != 0) {


                if ((dirtyFlags & 0x31L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.enabled
                            viewModelEnabled = viewModel.enabled;
                        }
                        // Registering in slot 0 replaces any earlier observable there; with no
                        // model, null is registered and the button is disabled, since the default
                        // is false.
                        updateRegistration(0, viewModelEnabled);


                        if (viewModelEnabled != null) {
                            // read viewModel.enabled.get()
                            viewModelEnabledGet = viewModelEnabled.get();
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModel != null) {
                            viewModelTitle = viewModel.name;
                        }
                        updateRegistration(1, viewModelTitle);


                        if (viewModelTitle != null) {
                            // A null model or null name leaves this null, which clears the title
                            // text.
                            viewModelTitleGet = viewModelTitle.get();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {

                        if (viewModel != null) {
                            viewModelVisible = viewModel.selected;
                        }
                        updateRegistration(2, viewModelVisible);


                        if (viewModelVisible != null) {
                            viewModelVisibleGet = viewModelVisible.get();
                        }
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.iconImage, viewModelVisibleGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.actionButton.setEnabled(viewModelEnabledGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The listener reads this.viewModel at click time, so a new model does not need it
            // reattached.
            this.actionButton.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, viewModelTitleGet);
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId
    ) {
        // Slot ids match the registrations in executeBindings: 0 enabled, 1 name, 2 selected.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public final void onViewClicked(int sourceId, View view) {
        MoodItemViewModel viewModel = this.viewModel;
        // viewModel.callback != null
        boolean viewModelCallbackJavaLangObjectNull = false;
        // viewModel.callback
        ValueHandler<SceneOption> viewModelCallback = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Nothing happens unless both the current model and its callback are present.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // viewModel.callback
            viewModelCallback = viewModel.callback;
            // viewModel.callback != null
            viewModelCallbackJavaLangObjectNull = (viewModelCallback) != (null);
            if (viewModelCallbackJavaLangObjectNull) {


                viewModelCallback.handle(viewModel.mood);
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Variable id 20 is matched as a literal and routed to setHandler, BR.viewModel goes to
        // setViewModel, and any other id returns false.
        if (20 == variableId) {
            setHandler((MoodListView) value);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((MoodItemViewModel) value);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(MoodListView handler) {
        // Only stores the handler; no dirty bit is set and no rebind is requested.
        this.presenter = handler;
    }

    public void setViewModel(MoodItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x10 is in every expression mask, so the next pass re-reads all three
            // observables and moves their registrations to the new model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

}
