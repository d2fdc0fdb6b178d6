/*
 * Binds the live test mode screen: two ObservableBoolean fields of LiveTestModeState show or hide
 * the description, the title and three buttons, and each button forwards a click to
 * LiveTestPresenter. testModeEnded is local field 0 with dirty bit 1, and testModeRunning is local
 * field 1 with bit 2; setting the handler sets 4, setting the view model 8, and a full invalidate
 * 16. executeBindings clears the bits under the lock, re-reads only the booleans whose masks match
 * and updates only the matching views.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.services.liveTestMode.LiveTestModeState;
import com.prilenia.ui8.services.liveTestMode.LiveTestPresenter;
import com.lordemex.android.R;
import com.lordemex.android.BR;

public class FragmentLiveTestModeBindingImpl extends LiveTestModeBinding implements ClickBinding.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The container layout has an id but no expression, so it is found into slot 8 and passed
        // to the base class.
        sViewsWithIds.put(R.id.containerLayout, 8);
    }

    // views
    @NonNull
    private final LinearLayout mainLayout;
    @NonNull
    private final RelativeLayout contentLayout;
    @Nullable
    private final DeviceHeaderBinding includedBinding;
    @NonNull
    private final Button firstButton;
    @NonNull
    private final Button secondButton;
    @NonNull
    private final Button thirdButton;
    // OnClickListeners
    @NonNull
    private final View.OnClickListener mbClickListener;
    @NonNull
    private final View.OnClickListener ieClickListener;
    @NonNull
    private final View.OnClickListener closeClickListener;

    /**
     * All bits stay set until the constructor's invalidateAll narrows them to 16.
     */
    private long mDirtyFlags = -1L;

    public FragmentLiveTestModeBindingImpl(@NonNull DataBindingComponent bindingComponent,
                                @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentLiveTestModeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Two local fields, one per observed ObservableBoolean; the base class receives the
        // container, description and title views.
        super(bindingComponent, root, 2,
                (LinearLayout) bindings[8],
                (TextView) bindings[2],
                (TextView) bindings[3]);

        this.descriptionView.setTag(null);

        // views
        this.mainLayout = (LinearLayout) bindings[0];
        this.mainLayout.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        // The device header is bound from the view at slot 7 when that view exists, and left null
        // otherwise.
        this.includedBinding = (bindings[7] != null) ? DeviceHeaderBinding.bind((View) bindings[7]) : null;
        this.firstButton = (Button) bindings[4];
        this.firstButton.setTag(null);
        this.secondButton = (Button) bindings[5];
        this.secondButton.setTag(null);
        this.thirdButton = (Button) bindings[6];
        this.thirdButton.setTag(null);
        this.titleView.setTag(null);

        // initialize
        setRootTag(root);
        // setup OnClickListeners
        this.mbClickListener = new ClickBinding(this, 2);
        // Source ids 1, 2 and 3 are what onViewClicked switches on: 1 closes the view, 2 requests
        // exit and 3 completes exit.
        this.ieClickListener = new ClickBinding(this, 3);
        this.closeClickListener = new ClickBinding(this, 1);
        // invalidate all
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        boolean showViewsFlag = false;
        boolean videoEnded = false;
        ObservableBoolean testModeRunning = null;
        ObservableBoolean testModeEnded = null;

        LiveTestModeState viewModel = this.viewModel;
        // 27 is bits 1, 2, 8 and 16; bit 4 from setHandler is left out because the handler is read
        // only at click time, so a new handler triggers no reads.
        if ((dirtyFlags & 27L) != 0) {
            // 25 is bits 1, 8 and 16. Example: a testModeEnded change sets 1, and 1 & 25 is 1
            // while 1 & 26 is 0, so only the ended flag is re-read.
            if ((dirtyFlags & 25L) != 0) {
                // read viewModel.testModeEnded
                testModeEnded = (viewModel != null) ? viewModel.testModeEnded : null;
                // Re-registration moves the listener to the current view model's field, or drops
                // it when the view model is null, leaving videoEnded false.
                updateRegistration(0, testModeEnded);
                videoEnded = (testModeEnded != null) ? testModeEnded.get() : false;
            }

            if ((dirtyFlags & 26L) != 0) {
                // read viewModel.testModeRunning
                testModeRunning = (viewModel != null) ? viewModel.testModeRunning : null;
                updateRegistration(1, testModeRunning);
                // A null view model or field yields false, which hides the views tied to this
                // flag.
                showViewsFlag = (testModeRunning != null) ? testModeRunning.get() : false;
            }
        }

        // While testModeRunning is true, the description and the first two buttons are visible;
        // otherwise they are hidden.
        if ((dirtyFlags & 26L) != 0) {
            // Show or hide.
            ViewBindingAdapters.setVisibleIf(this.descriptionView, showViewsFlag);
            ViewBindingAdapters.setVisibleIf(this.firstButton, showViewsFlag);
            ViewBindingAdapters.setVisibleIf(this.secondButton, showViewsFlag);
        }

        // Listeners are set only on a full rebind, as each ClickBinding is created once and reads
        // handler when clicked.
        if ((dirtyFlags & 16L) != 0) {
            this.firstButton.setOnClickListener(this.closeClickListener);
            this.secondButton.setOnClickListener(this.mbClickListener);
            this.thirdButton.setOnClickListener(this.ieClickListener);
        }

        // testModeEnded alone decides the visibility of the third button and the title.
        if ((dirtyFlags & 25L) != 0) {
            // Show or hide.
            ViewBindingAdapters.setVisibleIf(this.thirdButton, videoEnded);
            ViewBindingAdapters.setVisibleIf(this.titleView, videoEnded);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is in masks 25, 26 and 27 and is the only bit checked before setting listeners,
            // so a full rebind redraws everything.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The casts rely on each local field being registered only with its ObservableBoolean in
        // executeBindings.
        switch (localFieldId) {
            case 0:
                return onPrimaryFlagChanged((ObservableBoolean) object, fieldId);
            case 1:
                return onSecondaryFlagChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onPrimaryFlagChanged(ObservableBoolean Observable, int fieldId) {
        // Only field id 0 marks the binding dirty; other ids return false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onSecondaryFlagChanged(ObservableBoolean Observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        return true;
    }

    @Override
    public final void onViewClicked(int sourceId, View view) {
        // Any other source id does nothing, and a null handler at click time makes the click do
        // nothing.
        switch (sourceId) {
            case 1: {
                // handler
                boolean handlerJavaLangObjectNull = (handler) != null;
                if (handlerJavaLangObjectNull) {
                    handler.closeView();
                }
                break;
            }
            case 2: {
                // handler
                boolean handlerJavaLangObjectNull = (handler) != null;
                if (handlerJavaLangObjectNull) {
                    handler.requestExit();
                }
                break;
            }
            case 3: {
                // handler
                boolean handlerJavaLangObjectNull = (handler) != null;
                if (handlerJavaLangObjectNull) {
                    handler.completeExit();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 20 sets the handler and the viewModel id sets the state; any other id
        // returns false.
        if (20 == variableId) {
            setHandler((LiveTestPresenter) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((LiveTestModeState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable LiveTestPresenter handler) {
        this.handler = handler;
        synchronized (this) {
            // Bit 4 is in no mask, so this only requests a rebind that changes no view; clicks
            // pick up the new handler directly.
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable LiveTestModeState viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 is in masks 25 and 26, so both flags are re-read and re-registered from the
            // new view model.
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
