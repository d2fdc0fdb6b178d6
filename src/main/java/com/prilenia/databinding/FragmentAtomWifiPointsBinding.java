/*
 * Binds a list screen to a WifiPointsViewModel: a title, a recycler view of items, a no-results
 * text and image, a loading container, an error text and a progress text. Six observables sit in
 * registration slots 0 to 5 with dirty bits 0x1 to 0x20: three are LiveData and three are
 * data-binding observables. Bit 0x40 marks a new view model and 0x80 a full invalidation.
 * Callbacks and the setter only set bits, and executeBindings reads the flagged fields,
 * re-registers them and writes the matching views.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.databinding.adapters.RecyclerViewBinding;
import com.prilenia.ui8.mvvm.presentation.feature.add_controller.wifi.wizard.wifi_points.WifiPointItemViewModel;
import com.prilenia.ui8.mvvm.presentation.feature.add_controller.wifi.wizard.wifi_points.WifiPointsViewModel;

public class FragmentAtomWifiPointsBinding extends WifiPointsBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Views that have an id but no binding tag go to the listed slots 8 to 12, which the
     * constructor casts as four guidelines and a title text view; slots 0 to 7 are found through
     * tags.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(com.lordemex.android.R.id.startGuideV, 8);
        VIEWS_WITH_IDS.put(com.lordemex.android.R.id.endGuideV, 9);
        VIEWS_WITH_IDS.put(com.lordemex.android.R.id.startGuideH, 10);
        VIEWS_WITH_IDS.put(com.lordemex.android.R.id.endGuideH, 11);
        VIEWS_WITH_IDS.put(com.lordemex.android.R.id.tvTitle, 12);
    }
    // views
    private final ConstraintLayout rootLayout;
    private final TextView noWifiPointsText;
    private final LinearLayout loadingContainer;
    private final TextView errorText;
    private final TextView progressText;

    /**
     * Starts at -1; the constructor's invalidateAll replaces it with 0x80.
     */
    private long dirtyFlags = -1;

    public FragmentAtomWifiPointsBinding(DataBindingComponent bindingComponent, View root) {
        // 13 is the total number of view slots, 0 to 12, that the private constructor reads by
        // index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, INCLUDES, VIEWS_WITH_IDS));
    }
    private FragmentAtomWifiPointsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 6 is the number of observable slots. The views follow the base constructor's
        // parameter order, so these indexes must stay in that order.
        super(bindingComponent, root, 6
                , (Guideline) bindings[11]
                , (Guideline) bindings[9]
                , (ImageView) bindings[3]
                , (RecyclerView) bindings[2]
                , (Guideline) bindings[10]
                , (Guideline) bindings[8]
                , (TextView) bindings[1]
                , (TextView) bindings[12]
                );
        // executeBindings calls mBindingComponent.getRecyclerViewBindings() on the full pass, so a
        // binding component is required. Checking here makes a missing component fail at
        // construction instead of at the first bind.
        this.ensureBindingComponentIsNotNull(RecyclerViewBinding.class);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noWifiPointsText = (TextView) bindings[4];
        this.noWifiPointsText.setTag(null);
        this.loadingContainer = (LinearLayout) bindings[5];
        this.loadingContainer.setTag(null);
        this.errorText = (TextView) bindings[6];
        this.errorText.setTag(null);
        this.progressText = (TextView) bindings[7];
        this.progressText.setTag(null);
        this.imageView.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, because 0x80 is in every mask in executeBindings and so
            // covers all pending bits.
            dirtyFlags = 0x80L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 32 is the same id this setter reports through notifyPropertyChanged. Other ids return
        // false, and a value of another type fails the cast.
        if (32 == variableId) {
            setWifiPointsViewModel((WifiPointsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWifiPointsViewModel(WifiPointsViewModel WifiPointsViewModel) {


        // 0x40 is in every field mask, so a new view model re-reads and re-registers all six
        // slots. A null view model clears every text, hides every flag-driven view and passes a
        // null list to the adapter.
        this.mWifiPointsViewModel = WifiPointsViewModel;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    /**
     * Slot numbers match the updateRegistration and updateLiveDataRegistration calls: 0 title, 1
     * error message, 2 items, 3 no-points flag, 4 loading, 5 progress message. The LiveData slots
     * deliver changes only once a lifecycle owner has been set on the binding.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleField((ObservableField) object, fieldId);
            case 1 :
                return onChangeErrorMessage((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeWifiPointItems((me.tatarka.bindingcollectionadapter2.collections.DiffObservableList) object, fieldId);
            case 3 :
                return onChangeNoWifiPointsVisible((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeLoading((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5 :
                return onChangeProgressMessage((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleField(ObservableField<java.lang.String> TitleField, int fieldId) {
        // Field id 0 is the whole-value change. Any other id is ignored and returns false, so no
        // rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeErrorMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeWifiPointItems(me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<WifiPointItemViewModel> WifiPointItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNoWifiPointsVisible(ObservableBoolean NoWifiPointsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProgressMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ProgressMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing the bits under the lock keeps changes made during this pass:
        // they set new bits and schedule another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        WifiPointsViewModel pViewModel = mWifiPointsViewModel;
        boolean pViewModelErrorMessageNotNull = false;
        me.tatarka.bindingcollectionadapter2.ItemBinding pViewModelWifiPointItemBinding = null;
        boolean pViewModelNoWifiPointsVisibleP = false;
        java.lang.String pViewModelErrorMessageValue = null;
        java.lang.String pViewModelTitleFieldValue = null;
        java.lang.String pViewModelProgressMessageValue = null;
        me.tatarka.bindingcollectionadapter2.collections.DiffObservableList pViewModelWifiPointItems = null;
        boolean pViewModelLoadingValue = false;
        if ((dirtyFlags & 0xffL) != 0) {
                if ((dirtyFlags & 0xc1L) != 0) {
                        ObservableField<String> pViewModelTitleField = null;
                        if (pViewModel != null) {
                            // read PViewModel.titleField
                            pViewModelTitleField = pViewModel.getTitleField();
                        }
                        // Runs even when the field is null, so a replaced view model no longer
                        // keeps a listener in this slot.
                        updateRegistration(0, pViewModelTitleField);
                        if (pViewModelTitleField != null) {
                            pViewModelTitleFieldValue = pViewModelTitleField.get();
                        }
                }
            // Example: when the error value is null, errorText gets null text and is hidden; any
            // non-null string is shown with that text.
            if ((dirtyFlags & 0xc2L) != 0) {
                        LiveData pViewModelErrorMessage = null;
                        if (pViewModel != null) {
                            // read PViewModel.errorMessage
                            pViewModelErrorMessage = pViewModel.getErrorMessage();
                        }
                        updateLiveDataRegistration(1, pViewModelErrorMessage);
                        if (pViewModelErrorMessage != null) {
                            pViewModelErrorMessageValue = (String) pViewModelErrorMessage.getValue();
                        }

                    // read PViewModel.errorMessage.getValue() != null
                    pViewModelErrorMessageNotNull = (pViewModelErrorMessageValue) != (null);
                }
            if ((dirtyFlags & 0xc4L) != 0) {

                        if (pViewModel != null) {
                            // read PViewModel.wifiPointItems
                            pViewModelWifiPointItems = pViewModel.getWifiPointItems();
                            // read PViewModel.wifiPointItemBinding
                            pViewModelWifiPointItemBinding = pViewModel.getWifiPointItemBinding();
                        }
                        updateRegistration(2, pViewModelWifiPointItems);
                }
            if ((dirtyFlags & 0xc8L) != 0) {
                        ObservableBoolean pViewModelNoWifiPointsVisible = null;
                        if (pViewModel != null) {
                            // read PViewModel.noWifiPointsVisible
                            pViewModelNoWifiPointsVisible = pViewModel.getNoWifiPointsVisible();
                        }
                        updateRegistration(3, pViewModelNoWifiPointsVisible);
                        if (pViewModelNoWifiPointsVisible != null) {
                            pViewModelNoWifiPointsVisibleP = pViewModelNoWifiPointsVisible.get();
                        }
                }
            if ((dirtyFlags & 0xd0L) != 0) {
                        LiveData pViewModelLoading = null;
                        if (pViewModel != null) {
                            // read PViewModel.loading
                            pViewModelLoading = pViewModel.getLoading();
                        }
                        updateLiveDataRegistration(4, pViewModelLoading);

                        // safeUnbox turns a null Boolean into false, so a missing LiveData, or one
                        // with no value yet, hides the loading container.
                        pViewModelLoadingValue = ViewDataBinding.safeUnbox(pViewModelLoading != null ? (Boolean) pViewModelLoading.getValue() : null);
                }
            if ((dirtyFlags & 0xe0L) != 0) {
                        LiveData pViewModelProgressMessage = null;
                        if (pViewModel != null) {
                            // read PViewModel.progressMessage
                            pViewModelProgressMessage = pViewModel.getProgressMessage();
                        }
                        updateLiveDataRegistration(5, pViewModelProgressMessage);
                        if (pViewModelProgressMessage != null) {
                            pViewModelProgressMessageValue = (String) pViewModelProgressMessage.getValue();
                        }
            }
        }
        // Each write block uses the same mask as its read block, because locals for skipped reads
        // hold defaults and must not reach the views. The no-points flag shows or hides both the
        // text and the image together.
        if ((dirtyFlags & 0xc8L) != 0) {
                ViewBindingAdapters.setVisibleIf(this.noWifiPointsText, pViewModelNoWifiPointsVisibleP);
                ViewBindingAdapters.setVisibleIf(this.imageView, pViewModelNoWifiPointsVisibleP);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
                ViewBindingAdapters.setVisibleIf(this.loadingContainer, pViewModelLoadingValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
                TextViewBindingAdapter.setText(this.errorText, pViewModelErrorMessageValue);
                ViewBindingAdapters.setVisibleIf(this.errorText, pViewModelErrorMessageNotNull);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
                TextViewBindingAdapter.setText(this.progressText, pViewModelProgressMessageValue);
        }
        // Layout-manager setup depends on no view-model data, so it runs only on the full 0x80
        // pass.
        if ((dirtyFlags & 0x80L) != 0) {
                this.mBindingComponent.getRecyclerViewBindings().setupLinearLayout(this.recyclerView, true);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
                // The items and their item binding are read together under 0xc4, but only the list
                // is observed. A new item binding is applied only when the view model is replaced
                // or everything is invalidated.
                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, pViewModelWifiPointItemBinding, pViewModelWifiPointItems, null, null, null, null);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
                TextViewBindingAdapter.setText(this.titleText, pViewModelTitleFieldValue);
        }
    }
}
