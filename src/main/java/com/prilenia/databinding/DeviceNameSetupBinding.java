/*
 * Binds the device-name setup screen to a SmartStartDeviceNameViewModel. A text input and a room
 * spinner are two-way bound to the view model's device name LiveData and selected room index, a
 * loading flag toggles the included loading layout, and two click listeners call back into the
 * view model. Changes arrive through onFieldChange or setViewModel, which only set bits in
 * dirtyFlags and request a rebind; executeBindings then reads the view model once and pushes only
 * the values whose bits are set. Five included bindings are invalidated, rebound and given the
 * lifecycle owner along with this one, and a lifecycle owner must be set for the LiveData values
 * to be observed.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.uipro.smartstart.setup.SmartStartDeviceNameViewModel;

public class DeviceNameSetupBinding extends SetupDeviceFragmentBinding implements ClickBinding.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts includes;
  private static final SparseIntArray viewsWithIds;
  static {
    // Fifteen binding slots in all; slot 0 hosts the title include at slot 6, and slot 1 hosts
    // three line-item includes at slots 7 to 9 plus the loading include at slot 10.
    includes = new ViewDataBinding.IncludedLayouts(15);
    includes.setIncludes(0, 
      new String[] {"title_layout"},
      new int[] {6},
      new int[] {com.lordemex.android.R.layout.title_layout});
    includes.setIncludes(1, 
      new String[] {"line_item_layout_uipro", "line_item_layout_uipro", "line_item_layout_uipro", "loading_layout"},
      new int[] {7, 8, 9, 10},
      new int[] {com.lordemex.android.R.layout.line_item_layout_uipro, com.lordemex.android.R.layout.line_item_layout_uipro, com.lordemex.android.R.layout.line_item_layout_uipro, com.lordemex.android.R.layout.loading_layout});
    // Views known only by id land in slots 11 to 14.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(com.lordemex.android.R.id.deviceNameBackgroundView, 11);
    viewsWithIds.put(com.lordemex.android.R.id.deviceNameTV, 12);
    viewsWithIds.put(com.lordemex.android.R.id.roomTV, 13);
    viewsWithIds.put(com.lordemex.android.R.id.roomSpinnerFL, 14);
  }

  // views
  private final LinearLayout itemLayout;
  private final ConstraintLayout rootLayout;
  private final GenericViewBinding titleLayout;
  private final PlainViewBinding loadingLayout;
  // listeners
  private final android.view.View.OnClickListener deviceNameClickListener;
  private final android.view.View.OnClickListener roomClickListener;
  // Inverse Binding Event Handlers
  private InverseBindingListener nameWatcher = new InverseBindingListener() {
      @Override
      public void onChange() {
          // Inverse of viewModel.deviceNameData.value
          //         is viewModel.deviceNameData.setValue((java.lang.String) deviceNameText)
          java.lang.String deviceNameText = TextViewBindingAdapter.getTextString(deviceNameInput);
          // viewModel != null
          boolean viewModelJavaLangObjectNull = false;
          // viewModel.deviceNameData
          MutableLiveData<java.lang.String> viewModelDeviceNameData = null;
          // viewModel
          SmartStartDeviceNameViewModel viewModel = mViewModel;
          // viewModel != null
          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {

              // viewModel.deviceNameData != null
              boolean viewModelDeviceNameDataJavaLangObjectNull = false;



              viewModelDeviceNameData = viewModel.getDeviceNameData();

              viewModelDeviceNameDataJavaLangObjectNull = (viewModelDeviceNameData) != (null);
              if (viewModelDeviceNameDataJavaLangObjectNull) {





                  viewModelDeviceNameData.setValue(deviceNameText);
              }
          }
      }
  };
  /**
   * Passed to bindSpinner in executeBindings; writes the spinner position into selectedRoomIndex,
   * which in turn marks bit 0x1 through the field registration in slot 0. Nothing is written if
   * the view model or the field is null.
   */
  private InverseBindingListener roomSpinnerWatcher = new InverseBindingListener() {
      @Override
      public void onChange() {
          // Inverse of viewModel.selectedRoomIndex
          //         is viewModel.selectedRoomIndex.set((int) selectedPosition)
          int selectedPosition = com.prilenia.ui.binding.ViewBindingAdapters.getSelectedPosition(roomSpinner);
          // viewModel != null
          boolean viewModelJavaLangObjectNull = false;
          // viewModel.selectedRoomIndex != null
          boolean viewModelSelectedRoomIndexJavaLangObjectNull = false;
          // viewModel
          SmartStartDeviceNameViewModel viewModel = mViewModel;
          // viewModel.selectedRoomIndex
          ObservableField<Integer> viewModelSelectedRoomIndex = null;
          // viewModel != null
          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {



              viewModelSelectedRoomIndex = viewModel.getSelectedRoomIndex();

              viewModelSelectedRoomIndexJavaLangObjectNull = (viewModelSelectedRoomIndex) != (null);
              if (viewModelSelectedRoomIndexJavaLangObjectNull) {





                  viewModelSelectedRoomIndex.set(selectedPosition);
              }
          }
      }
  };

  /**
   * Bit meanings: 0x1 selectedRoomIndex, 0x2 isLoading, 0x4, 0x8 and 0x20 the observed bindings in
   * slots 2, 3 and 5, 0x10 deviceNameData, 0x40 a new view model, 0x80 a full invalidate. Starts
   * as all ones until the constructor's invalidateAll sets it to 0x80.
   */
  private long dirtyFlags = -1L;

  public DeviceNameSetupBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
  }

  private DeviceNameSetupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Six local observable slots (0 to 5), matching the cases in onFieldChange.
    super(bindingComponent, root, 6
        , (android.widget.ImageButton) bindings[3]
        , (GenericViewBinding) bindings[9]
        , (android.view.View) bindings[11]
        , (android.widget.EditText) bindings[2]
        , (android.widget.TextView) bindings[12]
        , (android.widget.Button) bindings[5]
        , (GenericViewBinding) bindings[8]
        , (android.widget.Spinner) bindings[4]
        , (android.widget.FrameLayout) bindings[14]
        , (android.widget.TextView) bindings[13]
        , (ImageGuidelinesBinding) bindings[6]
        );
    this.backButton.setTag(null);
    setContainedBinding(this.titleBarLayout);
    this.deviceNameInput.setTag(null);
    this.saveButton.setTag(null);
    setContainedBinding(this.statusLayout);
    this.itemLayout = (LinearLayout) bindings[0];
    this.itemLayout.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[1];
    this.rootLayout.setTag(null);
    this.titleLayout = (GenericViewBinding) bindings[7];
    setContainedBinding(this.titleLayout);
    this.loadingLayout = (PlainViewBinding) bindings[10];
    setContainedBinding(this.loadingLayout);
    this.roomSpinner.setTag(null);
    setContainedBinding(this.footerLayout);
    setRootTag(root);
    // listeners
    deviceNameClickListener = new com.prilenia.listeners.ClickBinding(this, 1);
    roomClickListener = new com.prilenia.listeners.ClickBinding(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x80 alone forces every branch of executeBindings, since each mask includes it, and
        // it is the only bit that reattaches the listeners.
        dirtyFlags = 0x80L;
    }
    // Included bindings keep their own flags, so each is invalidated too.
    this.footerLayout.invalidateAll();
    this.titleLayout.invalidateAll();
    this.statusLayout.invalidateAll();
    this.titleBarLayout.invalidateAll();
    this.loadingLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // A pending change in any included binding also counts, checked after this binding's own
    // flags.
    if (footerLayout.hasPendingBindings()) {
      return true;
    }
    if (titleLayout.hasPendingBindings()) {
      return true;
    }
    if (statusLayout.hasPendingBindings()) {
      return true;
    }
    if (titleBarLayout.hasPendingBindings()) {
      return true;
    }
    if (loadingLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only the viewModel id is accepted; any other id returns false so the caller knows it was not
    // applied.
    if (BR.viewModel == variableId) {
      setViewModel((SmartStartDeviceNameViewModel) variable);
    }
    else {
      variableSet = false;
        }
    return variableSet;
  }

  @Override
  public void setViewModel(SmartStartDeviceNameViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Bit 0x40 is in the masks for room index, loading and name, so a new view model re-reads
        // and re-registers all three; listeners (0x80) are left as they were.
        dirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Each included binding needs the same owner, or the LiveData values it binds are not
        // observed.
        super.setLifecycleOwner(lifecycleOwner);
        footerLayout.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
        statusLayout.setLifecycleOwner(lifecycleOwner);
        titleBarLayout.setLifecycleOwner(lifecycleOwner);
        loadingLayout.setLifecycleOwner(lifecycleOwner);
    }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration; each
    // case casts the object to the type registered in that slot. Returning true asks for a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeRoomId((ObservableField<Integer>) object, fieldId);
      case 1 :
        return onChangeLoading((LiveData<Boolean>) object, fieldId);
      case 2 :
        return onChangeTitleLayout((ImageGuidelinesBinding) object, fieldId);
      case 3 :
        return onChangeIncludedItem((GenericViewBinding) object, fieldId);
      case 4 :
        return onChangeDeviceName((MutableLiveData<java.lang.String>) object, fieldId);
      case 5 :
        return onChangeItemLayout((GenericViewBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeRoomId(ObservableField<Integer> RoomId, int fieldId) {
    // fieldId 0 is a change to the whole observed object; other field ids are ignored here and in
    // the handlers below, and return false.
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLoading(LiveData<Boolean> Loading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTitleLayout(ImageGuidelinesBinding TitleLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIncludedItem(GenericViewBinding IncludedItem, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDeviceName(MutableLiveData<java.lang.String> DeviceName, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemLayout(GenericViewBinding ItemLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Flags are copied and cleared under the lock, so a change that lands during this pass sets
    // fresh bits and schedules another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // Read once so every branch below works with the same view model instance.
    SmartStartDeviceNameViewModel viewModel = mViewModel;
    LiveData<java.lang.Boolean> viewModelLoading = null;
    java.lang.Integer viewModelSelectedRoomIndexGetValue = null;
    int androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedRoomIndex = 0;
    MutableLiveData<java.lang.String> viewModelDeviceNameData = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoading = false;
    ObservableField<java.lang.Integer> viewModelSelectedRoomIndex = null;
    java.lang.Boolean viewModelLoadingGetValueViewModelsIsLoadingGetValue = null;
    java.lang.String viewModelDeviceNameDataGetValue = null;

    // 0xd3 is the union of the three masks below; with none of their bits set, no view model
    // values are read.
    if ((dirtyFlags & 0xd3L) != 0) {



        // Mask 0xc1: room index changed, view model replaced or full invalidate. Registering slot
        // 0 also drops the observer on a previously bound field; with a null view model the field
        // is null and safeUnbox yields 0.
        if ((dirtyFlags & 0xc1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.selectedRoomIndex
                    viewModelSelectedRoomIndex = viewModel.getSelectedRoomIndex();
                }
                updateRegistration(0, viewModelSelectedRoomIndex);


                if (viewModelSelectedRoomIndex != null) {
                    // read viewModel.selectedRoomIndex.get()
                    viewModelSelectedRoomIndexGetValue = viewModelSelectedRoomIndex.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.selectedRoomIndex.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedRoomIndex = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectedRoomIndexGetValue);
        }
        // Mask 0xc2 for the loading flag; a null LiveData or null value unboxes to false, so false
        // is passed to setVisibleIf.
        if ((dirtyFlags & 0xc2L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoading()
                    viewModelLoading = viewModel.isLoading();
                }
                updateLiveDataRegistration(1, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.isLoading().getValue()
                    viewModelLoadingGetValueViewModelsIsLoadingGetValue = viewModelLoading.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading().getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValueViewModelsIsLoadingGetValue);
        }
        // Mask 0xd0 for the device name; the string stays nullable and is passed to setText as is.
        if ((dirtyFlags & 0xd0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.deviceNameData
                    viewModelDeviceNameData = viewModel.getDeviceNameData();
                }
                updateLiveDataRegistration(4, viewModelDeviceNameData);


                if (viewModelDeviceNameData != null) {
                    // read viewModel.deviceNameData.getValue()
                    viewModelDeviceNameDataGetValue = viewModelDeviceNameData.getValue();
                }
        }
    }
    // Listeners are only attached on a full invalidate; backButton gets the listener with id 1,
    // and saveButton gets the id 2 listener through setOnThrottledClick.
    if ((dirtyFlags & 0x80L) != 0) {

          this.backButton.setOnClickListener(this.deviceNameClickListener);
          // The three TextWatcher hooks are null; nameWatcher is passed as the text-change
          // listener for the two-way binding.
          TextViewBindingAdapter.setTextWatcher(this.deviceNameInput, null, null, null, nameWatcher);
          com.prilenia.ui.binding.ViewBindingAdapters.setOnThrottledClick(this.saveButton, this.roomClickListener);
    }
    if ((dirtyFlags & 0xd0L) != 0) {

          TextViewBindingAdapter.setText(this.deviceNameInput, viewModelDeviceNameDataGetValue);
    }
    if ((dirtyFlags & 0xc2L) != 0) {

          com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.loadingLayout.getRoot(), androidxDatabindingViewDataBindingSafeUnboxViewModelLoading);
    }
    if ((dirtyFlags & 0xc1L) != 0) {

          // Passes roomSpinnerWatcher so spinner selections flow back into selectedRoomIndex.
          com.prilenia.ui.binding.ViewBindingAdapters.bindSpinner(this.roomSpinner, androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedRoomIndex, null, roomSpinnerWatcher);
    }
    // Included bindings run their own pending passes after this binding's values are set.
    executeBindingsOn(footerLayout);
    executeBindingsOn(titleLayout);
    executeBindingsOn(statusLayout);
    executeBindingsOn(titleBarLayout);
    executeBindingsOn(loadingLayout);
  }

  @Override
  public final void onViewClicked(int sourceView, android.view.View view) {
    // Case 1 comes from the listener on backButton and calls notifyRoomCreated; case 2 comes from
    // saveButton and calls saveDevice. With no view model set, the click is ignored.
    switch(sourceView) {
      case 1: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        SmartStartDeviceNameViewModel viewModel = mViewModel;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


                viewModel.notifyRoomCreated();
        }
        break;
      }
      case 2: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        SmartStartDeviceNameViewModel viewModel = mViewModel;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


                viewModel.saveDevice();
        }
        break;
      }
    }
  }
}
