/*
 * Binds a connection-choice screen with two buttons to a BleConnectionSelectionViewModel. The
 * layout observes no fields, so the only dirty bits are 1 for a new view model and 2 for a full
 * rebind. executeBindings attaches throttled click listeners only on a full rebind. Each button's
 * ClickBinding carries a source id, which onViewClicked maps to selectAtom or selectPlugIn on
 * whichever view model is set at click time.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.mvvm.presentation.feature.add_controller.ble_wizard.ble_connection_selection.BleConnectionSelectionViewModel;
import com.lordemex.android.R;
import com.lordemex.android.BR;

public class FragmentBleControllerSetupTypeBindingImpl extends BleConnectionSelectionBinding implements ClickBinding.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // These views have ids but no binding expressions; mapBindings places them at indexes 3 to 7
    // for the base class constructor.
    sViewsWithIds.put(R.id.ethernet_cable_description_tv, 4);
    sViewsWithIds.put(R.id.ethernet_cable_iv, 3);
    sViewsWithIds.put(R.id.separator, 5);
    sViewsWithIds.put(R.id.wifi_description_tv, 7);
    sViewsWithIds.put(R.id.wifi_iv, 6);
  }

  // views
  @NonNull
  private final ScrollView mboundView0;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback4;
  @Nullable
  private final android.view.View.OnClickListener mCallback3;

  private long mDirtyFlags = -1L;

  public FragmentBleControllerSetupTypeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentBleControllerSetupTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable slots means nothing is ever registered, which is why onFieldChange returns
    // false.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[3]
        , (android.view.View) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.Button) bindings[1]
        , (android.widget.Button) bindings[2]
        );
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mAddButton.setTag(null);
    this.mCancelButton.setTag(null);

    setRootTag(root);
    // listeners
    mCallback4 = new ClickBinding(this, 2);
    // Source id 1 belongs to mAddButton and id 2 to mCancelButton, matching the cases in
    // onViewClicked.
    mCallback3 = new ClickBinding(this, 1);
    invalidateAll();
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
  public void invalidateAll() {
    synchronized(this) {
      // Bit 2 alone drives executeBindings, so this is what installs the listeners.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Bit 1 from setViewModel is never checked here; a new view model needs no view update because
    // clicks read mViewModel when they happen.
    if ((dirtyFlags & 0x2L) != 0) {
      ViewBindingAdapters.setOnThrottledClick(this.mAddButton, mCallback3);
      ViewBindingAdapters.setOnThrottledClick(this.mCancelButton, mCallback4);
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((BleConnectionSelectionViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable BleConnectionSelectionViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Marks bit 1 and requests a rebind, which in executeBindings does nothing but clear the
      // flags.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  // Listener Stub Implementations
  @Override
  public final void onViewClicked(int sourceId , android.view.View callbackArg_0) {
    boolean viewModelJavaLangObjectNull = false;
    BleConnectionSelectionViewModel viewModel = mViewModel;

    // Example: tapping mAddButton calls back with source id 1 and runs selectAtom, while
    // mCancelButton gives id 2 and runs selectPlugIn; with no view model, either tap is ignored.
    switch(sourceId) {
      case 2: {
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.selectPlugIn();
        }
        break;
      }
      case 1: {
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.selectAtom();
        }
        break;
      }
      default: {
      }
    }
  }
}
