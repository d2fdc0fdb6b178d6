/*
 * Shows a storage settings card with a title, a subtitle, an icon, a progress bar and an action
 * button, each driven by one of eight observables read from a StorageCameraUiState. Setting the ui
 * state or the presenter, or a change in any of those observables, sets bits in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears the flags, re-reads and re-registers
 * only the observables whose bits are set, and pushes their values to the views. Clicks on the
 * action button go through ClickBinding to onViewClicked, which calls the presenter current at
 * click time.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.devices.activities.storageCameraSettings.StorageCameraPresenter;
import com.prilenia.devices.activities.storageCameraSettings.StorageCameraUiState;
import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;

public class StorageCameraSettingsBinding extends StorageCameraSettingsBindingBase implements ClickBinding.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These views are found by id in slots 6 to 8, and the tag-mapped slots 0 to 5 fill the
        // rest of the nine-slot array built in the constructor.
        sViewsWithIds.put(com.lordemex.android.R.id.tv_storage_settings, 6);
        sViewsWithIds.put(com.lordemex.android.R.id.tv_memory_card, 7);
        sViewsWithIds.put(com.lordemex.android.R.id.separator_view, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    private final android.widget.Button actionButton;
    @NonNull
    private final android.widget.ProgressBar progressBar;
    @NonNull
    private final android.widget.ImageView iconView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public StorageCameraSettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private StorageCameraSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the count of observed local fields and matches ids 0 to 7 used by
        // updateRegistration and onFieldChange. The views after it go to the base class, which
        // holds subtitleText and titleText.
        super(bindingComponent, root, 8
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find the view.
        this.constraintLayout.setTag(null);
        this.actionButton = (android.widget.Button) bindings[4];
        this.actionButton.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[5];
        this.iconView.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickBinding(this, 1);
        // invalidate target[s]
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is the whole-binding bit. With it set, executeBindings re-reads every
                // observable and also attaches the click listener, which no other bit does.
                mDirtyFlags = 0x400L;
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
        if (20 == variableId) {
            // Id 20 is the same id that setPresenter announces through notifyPropertyChanged.
            setPresenter((StorageCameraPresenter) variable);
        }
        else if (BR.viewModel == variableId) {
            setUiState((StorageCameraUiState) variable);
        }
        else {
            // An unknown id leaves both fields untouched and reports false to the caller.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable StorageCameraPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x100 is in no mask that executeBindings tests, so a new presenter redraws
            // nothing. onViewClicked reads mPresenter at the moment of the click instead.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setUiState(@Nullable StorageCameraUiState ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x200 is in every per-observable mask, so a new ui state re-reads all eight
            // observables but does not reattach the click listener.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id tells which of the eight observables changed, and the ids are the
        // ones given to updateRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelBusy((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelIcon((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An id outside 0 to 7 matches no registered observable, so no rebind is needed.
        return false;
    }
    /**
     * Each of these handlers sets one bit equal to 1 << localFieldId: 0x1 here, 0x2 for busy, and
     * so on up to 0x80 for subtitle.
     */
    private boolean onChangeViewModelEnabled(androidx.databinding.ObservableBoolean ViewModelEnabled, int fieldId) {
        // fieldId 0 is what these observables report when their value is set. Returning true tells
        // the base class that a rebind is due.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBusy(androidx.databinding.ObservableBoolean ViewModelBusy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisible(androidx.databinding.ObservableBoolean ViewModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIcon(androidx.databinding.ObservableInt ViewModelIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelected(androidx.databinding.ObservableBoolean ViewModelSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHint(androidx.databinding.ObservableField<java.lang.String> ViewModelHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Locals start as false or null, so a view whose observable is null gets false or null
        // rather than a value from an earlier pass.
        long dirtyFlags = 0;
        boolean viewModelEnabledGet = false;
        boolean viewModelBusyGet = false;
        boolean viewModelVisibleGet = false;
        boolean viewModelVisibleGetNot = false;
        java.lang.Integer viewModelIconGet = null;
        java.lang.String viewModelTitleGet = null;
        boolean viewModelSelectedGet = false;
        java.lang.String viewModelHintGet = null;
        java.lang.String viewModelSubtitleGet = null;
        ObservableBoolean viewModelEnabled = null;
        ObservableBoolean viewModelBusy = null;
        ObservableBoolean viewModelVisible = null;
        androidx.databinding.ObservableInt viewModelIcon = null;
        ObservableField<java.lang.String> viewModelTitle = null;
        ObservableBoolean viewModelSelected = null;
        ObservableField<java.lang.String> viewModelHint = null;
        ObservableField<java.lang.String> viewModelSubtitle = null;
        StorageCameraUiState viewModel = mViewModel;

        synchronized(this) {
            // The flags are taken and zeroed under the lock, so a change that arrives while the
            // views are being updated sets fresh bits and leads to another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x6ff covers the eight observable bits plus the ui state and invalidate bits, so the
        // presenter bit 0x100 alone skips every read. Example: after only setUiState, dirtyFlags
        // is 0x200, every inner mask matches, and all eight observables are re-read.
        if ((dirtyFlags & 0x6ffL) != 0) {

                // Each block pairs one observable bit with 0x600, so an observable is re-read when
                // it changed itself or when the state object or the whole binding changed.
                // Example: if only busy changed, dirtyFlags is 0x2, and only the 0x602 block and
                // the subtitleText visibility run.
                if ((dirtyFlags & 0x601L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.enabled
                        viewModelEnabled = viewModel.getProgressVisible();
                    }
                    // Registration runs even when the observable is null, which drops any listener
                    // left on the previous ui state's observable. The same holds for ids 1 to 7
                    // below.
                    updateRegistration(0, viewModelEnabled);


                    if (viewModelEnabled != null) {
                        // read viewModel.enabled.get()
                        viewModelEnabledGet = viewModelEnabled.get();
                    }
                }
                if ((dirtyFlags & 0x602L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.busy
                        viewModelBusy = viewModel.getMessageVisible();
                    }
                    updateRegistration(1, viewModelBusy);


                    if (viewModelBusy != null) {
                        // read viewModel.busy.get()
                        viewModelBusyGet = viewModelBusy.get();
                    }
                }
                if ((dirtyFlags & 0x604L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.visible
                        viewModelVisible = viewModel.getFormatVisible();
                    }
                    updateRegistration(2, viewModelVisible);


                    if (viewModelVisible != null) {
                        // read viewModel.visible.get()
                        viewModelVisibleGet = viewModelVisible.get();
                    }


                    // read !viewModel.visible.get()
                    viewModelVisibleGetNot = !viewModelVisibleGet;
                }
                if ((dirtyFlags & 0x608L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.icon
                        viewModelIcon = viewModel.getImageResource();
                    }
                    updateRegistration(3, viewModelIcon);


                    // ObservableInt.get returns an int that is boxed here. When the observable is
                    // null, viewModelIconGet stays null and setImageResIfNotNull receives that
                    // null.
                    if (viewModelIcon != null) {
                        // read viewModel.icon.get()
                        viewModelIconGet = viewModelIcon.get();
                    }
                }
                if ((dirtyFlags & 0x610L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getStatus();
                    }
                    updateRegistration(4, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
                }
                if ((dirtyFlags & 0x620L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.selected
                        viewModelSelected = viewModel.getButtonVisible();
                    }
                    updateRegistration(5, viewModelSelected);


                    if (viewModelSelected != null) {
                        // read viewModel.selected.get()
                        viewModelSelectedGet = viewModelSelected.get();
                    }
                }
                if ((dirtyFlags & 0x640L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hint
                        viewModelHint = viewModel.getMessage();
                    }
                    updateRegistration(6, viewModelHint);


                    if (viewModelHint != null) {
                        // read viewModel.hint.get()
                        viewModelHintGet = viewModelHint.get();
                    }
                }
                if ((dirtyFlags & 0x680L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.getButtonText();
                    }
                    updateRegistration(7, viewModelSubtitle);


                    if (viewModelSubtitle != null) {
                        // read viewModel.subtitle.get()
                        viewModelSubtitleGet = viewModelSubtitle.get();
                    }
                }
        }
        // Each view update repeats the mask of the block that computed its value, so a view is
        // written only when that value was re-read in this pass.
        if ((dirtyFlags & 0x601L) != 0) {
            ViewBindingAdapters.setVisibleIf(this.progressBar, viewModelEnabledGet);
        }
        // The listener is attached only when the whole-binding bit is set, which is the first pass
        // after construction and any later invalidateAll.
        if ((dirtyFlags & 0x400L) != 0) {
            this.actionButton.setOnClickListener(clickListener);
        }
        // The button text comes from getButtonText, and the button's visibility, just below, comes
        // from getButtonVisible.
        if ((dirtyFlags & 0x680L) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            ViewBindingAdapters.setVisibleIf(this.actionButton, viewModelSelectedGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            ViewBindingAdapters.setImageResIfNotNull(this.iconView, viewModelIconGet);
        }
        // The icon is shown when getFormatVisible reads false, and a null observable reads as
        // false, so the icon is then shown.
        if ((dirtyFlags & 0x604L) != 0) {
            ViewBindingAdapters.setVisibleIf(this.iconView, viewModelVisibleGetNot);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelHintGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            ViewBindingAdapters.setVisibleIf(this.subtitleText, viewModelBusyGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
    }
    /**
     * Runs when the action button is clicked. Neither sourceId nor the view is used, and a null
     * presenter makes the click do nothing.
     */
    @Override
    public final void onViewClicked(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        StorageCameraPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // The presenter is read once into a local, so the null check and the call see the same
        // object even if setPresenter runs in between.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {



            presenter.onFormatClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
