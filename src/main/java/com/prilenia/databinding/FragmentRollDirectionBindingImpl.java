/*
 * Concrete binding for the roll direction settings screen, which adds an included title bar to the
 * base class's three buttons. Setting a variable, or a change in either registered view model
 * observable, marks a bit in mDirtyFlags and requests a rebind. executeBindings sets the title
 * text and switches the three option rows, then runs the bar's pending bindings. Invalidation,
 * pending checks and the lifecycle owner are forwarded to the bar, and clicks reach the presenter
 * by callback id.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.devices.activities.blindsSettings.rollDirection.RollDirectionPresenter;
import com.prilenia.devices.activities.blindsSettings.rollDirection.RollDirectionViewModel;
import com.lordemex.android.R;
import com.lordemex.android.BR;

public class FragmentRollDirectionBindingImpl extends BlindsSettingsBinding implements ClickBinding.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include table has one entry per mapped view (9). Slot 0, the root, holds
        // back_title_bar, whose binding lands at index 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] {"back_title_bar"}, new int[] {8}, new int[] {R.layout.back_title_bar});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final LinearLayout layoutUp;
    @NonNull
    private final LinearLayout layoutDown;
    @NonNull
    private final LinearLayout layoutStop;
    // listeners
    @Nullable
    private final View.OnClickListener upClickListener;
    @Nullable
    private final View.OnClickListener downClickListener;
    @Nullable
    private final View.OnClickListener stopClickListener;

    public FragmentRollDirectionBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 root, 1 title, 2, 4 and 6 the up, down and stop rows, 3, 5 and 7 the three
        // buttons, 8 the included bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentRollDirectionBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Three observable slots are reserved: 0 for the bar, 1 for the title text, 2 for the busy
        // flag.
        super(bindingComponent, root, 3
            , (Button) bindings[5]
            , (Button) bindings[7]
            , (Button) bindings[3]
            , (BlindsTitleBarBinding) bindings[8]
        );
        this.cancelButton.setTag(null);
        this.saveButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.layoutUp = (LinearLayout) bindings[2];
        this.layoutUp.setTag(null);
        this.layoutDown = (LinearLayout) bindings[4];
        this.layoutDown.setTag(null);
        this.layoutStop = (LinearLayout) bindings[6];
        this.layoutStop.setTag(null);
        this.turnOffButton.setTag(null);
        // Marks the included bar as contained by this binding, whose executeBindings runs the
        // bar's pending work at the end of each pass.
        setContainedBinding(this.actionBar);
        setRootTag(root);
        // listeners
        this.upClickListener = new ClickBinding(this, 2);
        this.downClickListener = new ClickBinding(this, 3);
        this.stopClickListener = new ClickBinding(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x20 lies in every mask in executeBindings, so the
                // overwritten bits need no separate handling. The bar is invalidated on its own.
                mDirtyFlags = 0x20L;
        }
        this.actionBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The bar's pending state counts too, since executeBindings also runs it.
        if (this.actionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 20 takes the presenter used for clicks, and BR.viewModel the view model that
            // feeds the views. Other ids return false.
            if (20 == variableId) {
                setBlindsItem((RollDirectionPresenter) variable);
            }
            else if (BR.viewModel == variableId) {
                setBlindsViewModel((RollDirectionViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setBlindsItem(@Nullable RollDirectionPresenter BlindsItem) {
        this.blindsItem = BlindsItem;
        synchronized(this) {
            // Bit 0x8 appears in no mask in executeBindings: the presenter feeds no view and is
            // read only when a button is clicked.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }


    @Override
    public void setBlindsViewModel(@Nullable RollDirectionViewModel BlindsViewModel) {
        this.blindsViewModel = BlindsViewModel;
        synchronized(this) {
            // 0x10 is in every mask, so a new view model re-reads and re-registers both
            // observables.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }


    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bar gets the same owner so its bindings follow this screen's lifecycle.
        this.actionBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBackTitleBar((BlindsTitleBarBinding) object, fieldId);
            case 1 :
                return onChangeTitle((ObservableField<CharSequence>) object, fieldId);
            case 2 :
                return onChangeIsBusy((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1, which no mask in executeBindings tests. A bar change therefore causes a pass
     * whose only effect is running the bar's own bindings.
     */
    private boolean onChangeBackTitleBar(BlindsTitleBarBinding BackTitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<CharSequence> Title, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIsBusy(ObservableBoolean IsBusy, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock lets changes that arrive mid-pass schedule
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CharSequence titleValue = null;
        boolean viewModelIsBusy = false;
        androidx.databinding.ObservableBoolean isBusyField = null;
        boolean notBusy = false;
        com.prilenia.devices.activities.blindsSettings.rollDirection.RollDirectionViewModel blindsViewModel = this.blindsViewModel;
        ObservableField<CharSequence> blindsViewModelTitle = null;

        // 0x36 is 0x20|0x10|0x4|0x2, the bits that affect the title or the rows.
        if ((dirtyFlags & 0x36L) != 0) {


            // 0x32 covers invalidation, a new view model and a title change. For example, a title
            // change alone leaves 0x2, which passes here but not the 0x34 test, so the rows keep
            // their state.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (blindsViewModel != null) {
                        // read Blinds ViewModel Title
                        blindsViewModelTitle = blindsViewModel.descriptionText;
                    }
                    // Registering slot 1 moves the change listener to the current descriptionText.
                    // When there is no view model it drops the listener, leaving the title null.
                    updateRegistration(1, blindsViewModelTitle);


                    if (blindsViewModelTitle != null) {
                        // read Blinds ViewModel Title.get()
                        titleValue = blindsViewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (blindsViewModel != null) {
                        // read Blinds ViewModel IsBusy
                        isBusyField = blindsViewModel.descriptionVisible;
                    }
                    // Without a view model the flag reads false, so notBusy is true.
                    updateRegistration(2, isBusyField);


                    if (isBusyField != null) {
                        // read Blinds ViewModel IsBusy.get()
                        viewModelIsBusy = isBusyField.get();
                    }


                    // read !Blinds ViewModel IsBusy.get()
                    notBusy = !viewModelIsBusy;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // Only invalidation reattaches the listeners, since they are created once in the
            // constructor.
            this.cancelButton.setOnClickListener(this.upClickListener);
            this.saveButton.setOnClickListener(this.downClickListener);
            this.turnOffButton.setOnClickListener(this.stopClickListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, titleValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // With descriptionVisible true, notBusy is false: the up and down rows get false and
            // the stop row gets true, and the reverse when it is false.
            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.layoutUp, notBusy);
            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.layoutDown, notBusy);
            com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.layoutStop, viewModelIsBusy);
        }
        // Runs on every pass, even when no bit matched, so the bar's own changes are applied.
        executeBindingsOn(this.actionBar);
    }
    // callback impls
    @Override
    public final void onViewClicked(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // blindsItem
        com.prilenia.devices.activities.blindsSettings.rollDirection.RollDirectionPresenter blindsItem = this.blindsItem;
        // blindsItem != null
        boolean blindsItemJavaLangObjectNull = false;



        // blindsItem is read once into a local so the check and each call use the same object.
        // With none set, the click does nothing.
        blindsItemJavaLangObjectNull = (blindsItem) != (null);
        switch(sourceId) {
            case 1: {
                if(blindsItemJavaLangObjectNull) {
                    // blindsItem.saveSettings()
                    blindsItem.saveSettings();
                }
                break;
            }
            case 2: {
                if(blindsItemJavaLangObjectNull) {
                    // blindsItem.turnOff()
                    blindsItem.turnOff();
                }
                break;
            }
            case 3: {
                if(blindsItemJavaLangObjectNull) {
                    // blindsItem.cancel()
                    blindsItem.cancel();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionBar
        flag 1 (0x2L): title
        flag 2 (0x4L): blindsViewModel.isBusy
        flag 3 (0x8L): blindsItem
        flag 4 (0x10L): blindsViewModel
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
