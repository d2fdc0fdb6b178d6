/*
 * Keeps a popup's views in sync with a BatteryInfoViewModel. The model's four LiveData values feed
 * the icon, title, subtitle and action button background, and a click on the button asks the model
 * to dismiss. Each LiveData change and each model swap sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears the bits under the object lock, and redoes only
 * the reads, registrations and view writes whose mask matches. The click listener is attached only
 * on a full invalidation, not on data changes.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.batteryinfo.BatteryInfoViewModel;

/**
 * Binds a list row (image, title, subtitle, actionButton) to a BatteryInfoViewModel through four
 * LiveData sources.
 */
public class DialogBatteryInfoPopupBindingImpl extends ItemActionBinding
        implements ClickBinding.ClickCallback {

    /**
     * Both are null: the layout has no included layouts and no extra id-only views for mapBindings
     * to collect.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout rootLayout;
    private final android.view.View.OnClickListener clickListener;
    /**
     * Bit map: 0x1 description, 0x2 icon, 0x4 title, 0x8 background, 0x10 viewModel set, 0x20 full
     * invalidation; read and written under synchronized(this).
     */
    private long mDirtyFlags;

    public DialogBatteryInfoPopupBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root for five tagged views; index 0 is the root FrameLayout, and
        // indexes 1 to 4 go to the superclass in its constructor order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogBatteryInfoPopupBindingImpl(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root, @NonNull Object[] bindings) {
        // Four observed fields: 0 description, 1 iconRes, 2 title, 3 actionButton background.
        super(bindingComponent, root, 4
                , (ImageView) bindings[1], (TextView) bindings[2], (Button) bindings[4]
                , (TextView) bindings[3]
        );
        // -1 marks every bit dirty until invalidateAll below narrows it to 0x20, which still
        // matches every mask in executeBindings.
        mDirtyFlags = -1L;
        image.setTag(null);
        title.setTag(null);
        actionButton.setTag(null);
        subtitle.setTag(null);
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Source id 1 comes back to onViewClicked, which ignores it because this layout has one
        // clickable view.
        clickListener = new ClickBinding(this, 1);
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BatteryInfoViewModel viewModel = this.viewModel;
        String description = null;
        Integer iconRes = null;
        String title = null;
        Drawable buttonBackground = null;
        // 63 is 0x3F, the union of all six bits, so any dirty state enters this block.
        if ((dirtyFlags & 63) != 0) {
            // 49 is 0x31: the description bit plus the viewModel and full-invalidation bits, so a
            // new model also re-reads and re-registers the description source.
            if ((dirtyFlags & 49) != 0) {
                LiveData<String> description_ = null;
                if (viewModel != null) {
                    description_ = viewModel.getDescription();
                }
                // Called even when the source is null, so slot 0 drops its observer on a previous
                // model's LiveData; the slot number must match the case in onFieldChange.
                updateLiveDataRegistration(0, description_);
                if (description_ != null) {
                    description = description_.getValue();
                }
            }
            if ((dirtyFlags & 50) != 0) {
                LiveData<Integer> iconRes_ = null;
                if (viewModel != null) {
                    iconRes_ = viewModel.getIcon();
                }
                updateLiveDataRegistration(1, iconRes_);
                if (iconRes_ != null) {
                    iconRes = iconRes_.getValue();
                }
            }
            // Example: a title change sets only 0x4; 0x4 & 49 and 0x4 & 50 are 0, while 0x4 & 52
            // is 4, so only this title block and its setText run.
            if ((dirtyFlags & 52) != 0) {
                LiveData<String> title_ = null;
                if (viewModel != null) {
                    title_ = viewModel.getTitle();
                }
                updateLiveDataRegistration(2, title_);
                if (title_ != null) {
                    title = title_.getValue();
                }
            }
            if ((dirtyFlags & 56) != 0) {
                LiveData<Drawable> buttonBackgroundObservable_ = null;
                if (viewModel != null) {
                    buttonBackgroundObservable_ = viewModel.getBackground();
                }
                updateLiveDataRegistration(3, buttonBackgroundObservable_);
                if (buttonBackgroundObservable_ != null) {
                    buttonBackground = buttonBackgroundObservable_.getValue();
                }
            }
        }
        // View writes come after all reads and use the same masks, so each view is touched only
        // when its value may have changed.
        if ((dirtyFlags & 50) != 0) {
            ViewBindingAdapters.setImageResIfNotNull(this.image, iconRes);
        }
        if ((dirtyFlags & 52) != 0) {
            TextViewBindingAdapter.setText(this.title, title);
        }
        if ((dirtyFlags & 56) != 0) {
            ViewBindingAdapter.setBackground(this.actionButton, buttonBackground);
        }
        // 32 is 0x20 alone, so the throttled click listener is attached on construction and after
        // invalidateAll, not on data changes.
        if ((dirtyFlags & 32) != 0) {
            ViewBindingAdapters.setOnThrottledClick(this.actionButton, clickListener);
        }
        if ((dirtyFlags & 49) != 0) {
            TextViewBindingAdapter.setText(this.subtitle, description);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR, because 0x20 is part of every mask and makes the
            // other bits redundant.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSubtitle((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeIconRes((MutableLiveData<Integer>) object, fieldId);
            case 2:
                return onChangeTitle((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeBackground((MutableLiveData<Drawable>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSubtitle(MutableLiveData<String> subtitle, int fieldId) {
        // Field id 0 is the whole-value change that LiveData observers report; any other id leaves
        // the flags alone and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIconRes(MutableLiveData<Integer> iconRes, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(MutableLiveData<String> title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBackground(MutableLiveData<Drawable> background, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onViewClicked(int id, View view) {
        // The model is read once into a local; with no model set, the click does nothing.
        BatteryInfoViewModel batteryInfoViewModel = this.viewModel;
        if (batteryInfoViewModel != null) {
            batteryInfoViewModel.dismiss();
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable belongs to this layout; any other id returns false without
        // side effects.
        if (BR.viewModel == variableId) {
            setViewModel((BatteryInfoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BatteryInfoViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x10 is in the four data masks but not in 32, so the next pass rebinds every value
            // from the new model, or drops the registrations if it is null, without reattaching
            // the click listener.
            mDirtyFlags |= 0x10;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

}
