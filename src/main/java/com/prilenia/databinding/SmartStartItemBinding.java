/*
 * Concrete binding for a device list row: it shows a DeviceItem's name and model in two TextViews
 * and forwards row clicks to the item's listener. Changes are tracked in a dirty-flag bitmask,
 * where setting the item or an ObservableField change reported through onFieldChange sets a bit
 * and schedules a rebind. executeBindings then clears the mask and refreshes only the views whose
 * bits were set. Bit 3 marks a full rebind and is the only path that installs the click listener.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.prilenia.dialog.ValueHandler;
import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui8.adddevice.model.DeviceItem;

import java.lang.ref.WeakReference;

public class SmartStartItemBinding extends AbstractItemBinding implements ClickBinding.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts smartStartSentinel = null;

  private static final SparseIntArray sViewsWithIds = null;

  private final LinearLayout smartStartContainer;

  private final TextView smartStartTitle;

  private final TextView smartStartSubtitle;

  private final View.OnClickListener smartStartClickListener;

  /**
   * Starts with every bit set so pending work is reported at once; the constructor then narrows it
   * to the full-rebind bit through invalidateAll.
   */
  private long smartStartDirtyFlags = -1L;

  public SmartStartItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, smartStartSentinel, sViewsWithIds));
  }

  private SmartStartItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the number of observable fields watched: slot 0 for the item's model and slot 1 for
    // its name.
    super(bindingComponent, root, 2);
    this.smartStartContainer = (LinearLayout)bindings[0];
    this.smartStartContainer.setTag(null);
    this.smartStartTitle = (TextView)bindings[1];
    this.smartStartTitle.setTag(null);
    this.smartStartSubtitle = (TextView)bindings[2];
    this.smartStartSubtitle.setTag(null);
    setRootTag(root);
    this.smartStartClickListener = new ClickBinding(this, 1);
    this.invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return smartStartDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only bit 3 (0x8); every mask in executeBindings includes it, so a full invalidation
      // refreshes both texts and the listener.
      smartStartDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return setViewModelFirst((ObservableField<String>) object, fieldId);
      case 1 :
        return setViewModelSecond((ObservableField<String>) object, fieldId);
    }
    return false;
  }

  /**
   * Local field 0, the model, changed: property id 0 sets bit 0 (0x1) and returns true so a rebind
   * is scheduled; any other id is ignored.
   */
  private boolean setViewModelFirst(ObservableField<String> ViewModelFirst, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          smartStartDirtyFlags |= 1L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Same as above for the name field, using bit 1 (0x2).
   */
  private boolean setViewModelSecond(ObservableField<String> ViewModelSecond, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          smartStartDirtyFlags |= 2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public final void onViewClicked(int index, View view) {
    final DeviceItem viewModel = this.mViewModel;
    // Each link is checked, so with no item, no listener reference, or a reference whose target
    // was collected, the click is dropped silently.
    boolean viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      final WeakReference<ValueHandler<DeviceItem>> listener = viewModel.listener;
      boolean listenerJavaLangObjectNull = (listener) != (null);
      if (listenerJavaLangObjectNull) {
        final ValueHandler<DeviceItem> listenerGet = listener.get();
        boolean listenerGetJavaLangObjectNull = (listenerGet) != (null);
        if (listenerGetJavaLangObjectNull) {
          listenerGet.handle(viewModel);
        }
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = smartStartDirtyFlags;
      // The mask is copied and cleared under the lock, so changes arriving during binding set
      // fresh bits for the next pass.
      smartStartDirtyFlags = 0;
    }
    DeviceItem viewModel = mViewModel;
    ObservableField<String> viewModelModel = null;
    String viewModelModelGet = null;
    ObservableField<String> viewModelName = null;
    String viewModelNameGet = null;

    if ((dirtyFlags & 0xfL) != 0) {
      // 0xd combines bits 0, 2 and 3; after only a name change the mask is 0x2, so this block is
      // skipped and the model is neither re-read nor re-registered.
      if ((dirtyFlags & 0xdL) != 0) {
        if (viewModel != null) {
          // read viewModel.model
          viewModelModel = viewModel.model;
        }
        // Called even when the field is null, so a new item's field replaces the old registration
        // and a null clears it.
        updateRegistration(0, viewModelModel);


        if (viewModelModel != null) {
          // read viewModel.model.get()
          viewModelModelGet = viewModelModel.get();
        }
      }
      if ((dirtyFlags & 0xeL) != 0) {
        if (viewModel != null) {
          // read viewModel.name
          viewModelName = viewModel.name;
        }
        updateRegistration(1, viewModelName);


        if (viewModelName != null) {
          // read viewModel.name.get()
          viewModelNameGet = viewModelName.get();
        }
      }
    }
    if ((dirtyFlags & 0x8L) != 0) {
      this.smartStartContainer.setOnClickListener(smartStartClickListener);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.smartStartTitle, viewModelNameGet);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.smartStartSubtitle, viewModelModelGet);
    }
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only the viewModel variable is accepted; any other id returns false to report that nothing
    // was set.
    if (BR.viewModel == variableId) {
      setViewModel((DeviceItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(DeviceItem ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 2 (0x4) lies in both 0xd and 0xe, so a new item refreshes both texts without
      // reinstalling the click listener.
      smartStartDirtyFlags |= 4;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  /* flag mapping
      flag 0 (0x1L): viewModel.model
      flag 1 (0x2L): viewModel.name
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
