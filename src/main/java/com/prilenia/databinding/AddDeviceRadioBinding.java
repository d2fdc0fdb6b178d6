/*
 * Binds a row of three radio-button options and a caption to a progress-item view model, but shows
 * no data from it: executeBindings only wires four click listeners on a full invalidation. Each
 * listener is a ClickBinding whose id comes back to onViewClicked. onViewClicked reads the view
 * model's value listener at click time and reports an option number through onResult, or calls
 * onComplete for the caption. Because clicks read optionsViewModel when they happen, a replaced
 * view model takes effect without any view update.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.dialog.ActionListener;
import com.prilenia.ui8.adddevice.viewmodels.ProgressItemViewModel;

public class AddDeviceRadioBinding extends AddDeviceOptionsBinding implements ClickBinding.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout radioContainer;
    @NonNull
    private final TextView captionText;
    @androidx.annotation.Nullable
    private final View.OnClickListener onOptionTwoClick;
    @androidx.annotation.Nullable
    private final View.OnClickListener onOptionOneClick;
    @androidx.annotation.Nullable
    private final View.OnClickListener onCaptionClick;
    @androidx.annotation.Nullable
    private final View.OnClickListener onOptionThreeClick;
    /**
     * Bits: 1 view model set, 2 full invalidation; only bit 2 changes anything in executeBindings.
     */
    private long mDirtyFlags;

    public AddDeviceRadioBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings gathers five views: the container at index 0, the radio buttons at 1 to 3,
        // and the caption at 4.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private AddDeviceRadioBinding(DataBindingComponent dataBindingComponent, View view, Object[] objs) {
        // Zero observable slots are declared, which is why onFieldChange has nothing to handle;
        // the radio buttons are passed in index order 2, 1, 3.
        super(dataBindingComponent, view, 0

                , (RadioButton) objs[2], (RadioButton) objs[1], (RadioButton) objs[3]);
        // Set after the super call; the invalidateAll at the end of the constructor replaces it
        // with 2.
        this.mDirtyFlags = -1L;
        this.firstOption.setTag(null);
        this.radioContainer = (LinearLayout) objs[0];
        this.radioContainer.setTag(null);
        this.captionText = (TextView) objs[4];
        this.captionText.setTag(null);
        this.secondOption.setTag(null);
        this.thirdOption.setTag(null);
        setRootTag(view);
        // The ids are what onViewClicked switches on; they never change, so each listener is
        // created once here.
        this.onOptionTwoClick = new ClickBinding(this, 2);
        this.onOptionOneClick = new ClickBinding(this, 1);
        this.onCaptionClick = new ClickBinding(this, 4);
        this.onOptionThreeClick = new ClickBinding(this, 3);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // The bit-1 view-model change alone leaves the views untouched. The id each view reports
        // follows the listener it is given: firstOption sends 2, secondOption sends 1, thirdOption
        // sends 3 and the caption sends 4.
        if ((dirtyFlags & 2) != 0) {
            this.firstOption.setOnClickListener(this.onOptionTwoClick);
            this.captionText.setOnClickListener(this.onCaptionClick);
            this.secondOption.setOnClickListener(this.onOptionOneClick);
            this.thirdOption.setOnClickListener(this.onOptionThreeClick);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int position, Object object, int fieldId) {
        // Always false, because no observable is ever registered through updateRegistration.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 17 is the view-model variable id; other ids return false.
        if (17 == variableId) {
            setViewModel((ProgressItemViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setViewModel(@Nullable ProgressItemViewModel progressItemViewModel) {
        this.optionsViewModel = progressItemViewModel;
        synchronized (this) {
            // Bit 1 only keeps hasPendingBindings true until the next pass clears it, since
            // executeBindings draws nothing from it.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    // 1-3 report the chosen option, 4 is the caption
    @Override
    public final void onViewClicked(int sourceId, View view) {
        ProgressItemViewModel progressItemViewModel;
        ActionListener<Integer> actionListener;
        boolean nonNull;
        // Every case uses the same guard: a null view model or a null value listener drops the
        // click. Example: tapping the view wired with id 3 calls value.onResult(3).
        switch (sourceId) {
            case 1:
                progressItemViewModel = this.optionsViewModel;
                nonNull = progressItemViewModel != null;
                if (nonNull) {
                    actionListener = progressItemViewModel.value;
                    nonNull = actionListener != null;
                    if (nonNull) {
                        actionListener.onResult(1);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                progressItemViewModel = this.optionsViewModel;
                nonNull = progressItemViewModel != null;
                if (nonNull) {
                    actionListener = progressItemViewModel.value;
                    nonNull = actionListener != null;
                    if (nonNull) {
                        actionListener.onResult(2);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                progressItemViewModel = this.optionsViewModel;
                nonNull = progressItemViewModel != null;
                if (nonNull) {
                    actionListener = progressItemViewModel.value;
                    nonNull = actionListener != null;
                    if (nonNull) {
                        actionListener.onResult(3);
                        return;
                    }
                    return;
                }
                return;
            case 4:
                progressItemViewModel = this.optionsViewModel;
                nonNull = progressItemViewModel != null;
                if (nonNull) {
                    actionListener = progressItemViewModel.value;
                    nonNull = actionListener != null;
                    if (nonNull) {
                        actionListener.onComplete();
                        return;
                    }
                    return;
                }
                return;
            // Unknown ids are ignored.
            default:
                return;
        }
    }
}
