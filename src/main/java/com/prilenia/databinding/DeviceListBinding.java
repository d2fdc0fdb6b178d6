/*
 * Binds a layout with two RecyclerViews to an install view model. One RecyclerView shows the
 * model's items and the other its button items, each with an adapter built from the model's item
 * binding. Setting the model sets a dirty bit. executeBindings then reads both lists and registers
 * listeners on them, so that a list change sets its own bit. It then sets each RecyclerView's
 * visibility and adapter, and redoes only the parts whose bits are set.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

public class DeviceListBinding extends AddDeviceListBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final LinearLayout listContainer;

  private final RecyclerView recyclerView2;

  /**
   * Bits: 0x1 means the items list changed, 0x2 the button list changed, 0x4 the view model was
   * replaced and 0x10 a full rebind.
   */
  private long mDirtyFlags = -1L;

  public DeviceListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private DeviceListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields, slots 0 and 1, hold the observable item and button lists registered in
    // executeBindings. bindings[2] is the button RecyclerView kept by the superclass as
    // recyclerView.
    super(bindingComponent, root, 2
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    this.recyclerView.setTag(null);
    this.listContainer = (android.widget.LinearLayout) bindings[0];
    this.listContainer.setTag(null);
    this.recyclerView2 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
    this.recyclerView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x10L;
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
    // Id 17 sets the view model and id 20 sets the item handler; any other id returns false.
    if (17 == variableId) {
      setListViewModel((com.prilenia.ui8.adddevice.install.InstallViewModel) variable);
    }
    else if (20 == variableId) {
      setItemHandler((com.prilenia.ui8.adddevice.inclusion.step.StepItemHolder) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Local field ids match the updateRegistration slots: 0 for items and 1 for buttons.
      case 0 :
        return onChangeItemsA((ObservableList<com.prilenia.ui8.adddevice.viewmodels.ItemViewModel>) object, fieldId);
      case 1 :
        return onChangeItemsB((ObservableList<com.prilenia.ui8.adddevice.viewmodels.ButtonItemViewModel>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItemsA(ObservableList<com.prilenia.ui8.adddevice.viewmodels.ItemViewModel> items, int fieldId) {
    // Field id 0 is the general change signal. On it the bit is set and true is returned, so the
    // base class schedules a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemsB(ObservableList<com.prilenia.ui8.adddevice.viewmodels.ButtonItemViewModel> items, int fieldId) {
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
    com.prilenia.ui8.adddevice.install.InstallViewModel listViewModel = this.listViewModel;
    ObservableList<com.prilenia.ui8.adddevice.viewmodels.ButtonItemViewModel> listViewModelButtonItems = null;
    me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<com.prilenia.ui8.adddevice.viewmodels.ButtonItemViewModel> listViewModelButtonItemBinding = null;
    boolean listViewModelButtonItemsIsEmpty = false;
    me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<com.prilenia.ui8.adddevice.viewmodels.ItemViewModel> listViewModelItemBinding;
    ObservableList<com.prilenia.ui8.adddevice.viewmodels.ItemViewModel> listViewModelItems;
    boolean listViewModelItemsNotEmpty;

    // 0x17 is the union of both list masks. When neither matches, every local is reset and neither
    // RecyclerView is touched.
    if ((dirtyFlags & 0x17L) != 0) {
      // 0x15 means a full rebind, a new model or an items change. Example: after setListViewModel
      // only 0x4 is set, which matches both 0x15 and 0x16, so both lists are re-read. A change to
      // the items list alone sets 0x1 and skips the button path.
      if ((dirtyFlags & 0x15L) != 0) {
                if (listViewModel != null) {
                    // read listViewModel.itemBinding
                    listViewModelItemBinding = listViewModel.itemAdapter;
                    // read listViewModel.items
                    listViewModelItems = listViewModel.items;
                } else {
                    listViewModelItemBinding = null;
                    listViewModelItems = null;
                }
        // Re-registering slot 0 moves the list listener to the current items list, or drops it
        // when the list is null.
        updateRegistration(0, listViewModelItems);

          // read !listViewModel.items.isEmpty
          listViewModelItemsNotEmpty = !(listViewModelItems != null ? listViewModelItems.isEmpty() : false);
      } else {
        listViewModelItemBinding = null;
        listViewModelItems = null;
        listViewModelItemsNotEmpty = false;
      }
      if ((dirtyFlags & 0x16L) != 0) {
                if (listViewModel != null) {
                    // read listViewModel.buttonItemBinding
                    listViewModelButtonItemBinding = listViewModel.buttonAdapter;
                    // read listViewModel.buttonItems
                    listViewModelButtonItems = listViewModel.buttons;
                } else {
                    listViewModelButtonItemBinding = null;
                }
        // When the model is null the button list keeps its initial null, so slot 1 is
        // unregistered.
        updateRegistration(1, listViewModelButtonItems);

                    if (listViewModelButtonItems != null) {
                        // read listViewModel.buttonItems.isEmpty
                        listViewModelButtonItemsIsEmpty = listViewModelButtonItems.isEmpty();
                    }

          // read !listViewModel.buttonItems.isEmpty
          listViewModelButtonItemsIsEmpty = !listViewModelButtonItemsIsEmpty;
      } else {
        listViewModelButtonItems = null;
      }
    } else {
      listViewModelItemBinding = null;
      listViewModelItems = null;
      listViewModelButtonItems = null;
      listViewModelItemsNotEmpty = false;
    }
    if ((dirtyFlags & 0x16L) != 0) {
      // The button RecyclerView's visibility and adapter are redone under the 0x16 mask. The four
      // trailing nulls leave the adapter's optional arguments unset.
      com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.recyclerView, listViewModelButtonItemsIsEmpty);

          me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(listViewModelButtonItemBinding), listViewModelButtonItems,
              null, null, null, null);
    }
    if ((dirtyFlags & 0x15L) != 0) {
      // The items RecyclerView is updated the same way under the 0x15 mask, and is shown while its
      // list is not empty.
      com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.recyclerView2, listViewModelItemsNotEmpty);

          me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView2, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(listViewModelItemBinding), listViewModelItems,
              null, null, null, null);
    }
  }
  @Override
  public void setListViewModel(@Nullable com.prilenia.ui8.adddevice.install.InstallViewModel ListViewModel) {
    this.listViewModel = ListViewModel;
    synchronized(this) {
      // Bit 0x4 lies in both 0x15 and 0x16, so both list paths run on the next pass.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }
  public void setItemHandler(@Nullable com.prilenia.ui8.adddevice.inclusion.step.StepItemHolder ItemHandler) {
    // The handler is only stored: no dirty bit is set, no rebind is requested, and executeBindings
    // never reads it.
    this.itemHandler = ItemHandler;
  }
}
