/*
 * Binds a MoreDevicesContentItem to a row showing deviceName and dskInfo text, with a delete icon
 * and an info icon. setViewModel sets bit 0x1 and requests a rebind. executeBindings copies the
 * two strings into their text views, while bit 0x2 from invalidateAll attaches both icon
 * listeners. Each listener calls onViewClicked with its own source id, and that id picks the
 * delete action or the info action of the item held at tap time.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.listeners.ClickBinding;
import com.prilenia.uipro.smartstart.more.MoreDevicesItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class SmartStartMoreItemBinding extends SmartStartMoreBinding  implements ClickBinding.ClickCallback {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private final ConstraintLayout rootLayout;

  /**
   * Carries source id 2, which onViewClicked routes to the info action.
   */
  private final View.OnClickListener firstClickListener;

  /**
   * Carries source id 1, which onViewClicked routes to the delete action.
   */
  private final View.OnClickListener secondClickListener;

  /**
   * Bit 0x1 means the item changed and bit 0x2 means a full rebind; -1 keeps every bit pending
   * until the first pass.
   */
  private long mDirtyFlags = -1L;

  public SmartStartMoreItemBinding(DataBindingComponent parentComponent, View root) {
    // Five slots: 0 is the root ConstraintLayout, and 1 to 4 hold the two icons and the two text
    // views.
    this(parentComponent, root, ViewDataBinding.mapBindings(parentComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private SmartStartMoreItemBinding(DataBindingComponent parentComponent, View root,
      Object[] bindingComponents) {
    // Slots are passed in the parent constructor's parameter order, which is why slot 3 comes
    // before slot 2.
    super(parentComponent, root, 0
        , (ImageView) bindingComponents[1]
        , (TextView) bindingComponents[3]
        , (TextView) bindingComponents[2]
        , (ImageView) bindingComponents[4]
        );
    this.deleteIcon.setTag(null);
    this.dskInfoText.setTag(null);
    this.deviceNameText.setTag(null);
    this.infoIcon.setTag(null);
    final ConstraintLayout rootLayoutConstraintLayout = (ConstraintLayout) bindingComponents[0];
    this.rootLayout = rootLayoutConstraintLayout;
    this.rootLayout.setTag(null);
    setRootTag(root);
    // listeners
    this.firstClickListener = new ClickBinding(this, 2);
    this.secondClickListener = new ClickBinding(this, 1);
    // rebind dirty flags
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting 2 overwrites a pending 0x1, but the 0x3 mask in executeBindings covers both bits.
      mDirtyFlags = 2;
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
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only variable id 30 is accepted; any other id returns false.
    if (30 == variableId) {
      setViewModel((MoreDevicesItem.MoreDevicesContentItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(MoreDevicesItem.MoreDevicesContentItem ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // Only the flag update is synchronized; the field itself is written just before, outside the
      // lock.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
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
    java.lang.String viewModelDeviceName = null;
    java.lang.String viewModelDskInfo = null;
    MoreDevicesItem.MoreDevicesContentItem viewModel = this.viewModel;

    if ((dirtyFlags & 0x3L) != 0) {
        // With a null item both strings stay null, so both text views are cleared.
        if (viewModel != null) {
          // read viewModel.deviceName
          viewModelDeviceName = viewModel.getDeviceName();
          // read viewModel.dskInfo
          viewModelDskInfo = viewModel.getDskInfo();
        }
    }
    // Listeners are attached only on a full rebind, through
    // ViewBindingAdapters.setOnThrottledClick rather than setOnClickListener.
    if ((dirtyFlags & 0x2L) != 0) {
      ViewBindingAdapters.setOnThrottledClick(this.deleteIcon, this.secondClickListener);
      ViewBindingAdapters.setOnThrottledClick(this.infoIcon, this.firstClickListener);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.deviceNameText, viewModelDeviceName);
      TextViewBindingAdapter.setText(this.dskInfoText, viewModelDskInfo);
    }
  }
  // callback impls
  @Override
  public final void onViewClicked(int sourceId, android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    MoreDevicesItem.MoreDevicesContentItem viewModel = this.viewModel;

    // Id 1 comes from secondClickListener on deleteIcon and id 2 from firstClickListener on
    // infoIcon; any other id does nothing. Each action is read at tap time and skipped when the
    // item or the action is null.
    switch(sourceId) {
      case 1: {
        if (viewModel != null) {
          // viewModel.deleteAction
          Function0<Unit> viewModelDeleteAction = viewModel.getDeleteAction();
          if (viewModelDeleteAction != null) {
            // The Unit result of the action is discarded.
            viewModelDeleteAction.invoke();
          }
        }
        break;
      }
      case 2: {
        if (viewModel != null) {
          // viewModel.infoAction
          Function0<Unit> viewModelInfoAction = viewModel.getInfoAction();
          if (viewModelInfoAction != null) {
            viewModelInfoAction.invoke();
          }
        }
        break;
      }
    }
  }
}
