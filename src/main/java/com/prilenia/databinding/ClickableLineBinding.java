/*
 * Binds one selectable timezone row. The title TextView shows the item's text, and a click on the
 * root layout calls invokeSelectionChanged on the current TimezoneItemViewData. setViewModel marks
 * bit 0x1 and invalidateAll marks bit 0x2. executeBindings updates the text for either bit but
 * attaches the click listener only on 0x2, because the listener reads the item when clicked rather
 * than when bound.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui8.register.account.location.selectTimezone.TimezoneAdapter;
import com.lordemex.android.R;
import com.lordemex.android.BR;

public class ClickableLineBinding extends TimezoneSelectionBinding implements ClickBinding.ClickCallback {
  /**
   * Included layouts
   */
  private static final IncludedLayouts includedLayouts;

  /**
   * Views
   */
  private static final SparseIntArray viewsWithIds;

  static {
    includedLayouts = null;
    viewsWithIds = new SparseIntArray();
    // Slots 0 and 1 are the root layout and the title TextView, so the line view takes slot 2,
    // giving the 3 slots mapped below.
    viewsWithIds.put(R.id.line, 2);
  }

  private final ConstraintLayout rootLayout;

  private final View.OnClickListener clickListener;

  private long dirtyFlags = -1;

  public ClickableLineBinding(DataBindingComponent bindingComponent,
                              View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
  }

  private ClickableLineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields: the item is a plain object, so nothing is observed and onFieldChange
    // returns false.
    super(bindingComponent, root, 0
      , (TextView) bindings[1]
      , (View) bindings[2]
      );
    titleTV.setTag(null);
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    setRootTag(root);
    // The listener is built once with source id 1 and this binding as its callback. onViewClicked
    // ignores the id because this is the only listener the binding creates.
    clickListener = new ClickBinding(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((TimezoneAdapter.TimezoneItemViewData) variable);

    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(TimezoneAdapter.TimezoneItemViewData ViewModel) {
    viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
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
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String viewModelText = null;
    TimezoneAdapter.TimezoneItemViewData viewModel = this.viewModel;

    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.text
      viewModelText = (viewModel != null) ? viewModel.getText() : null;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.titleTV, viewModelText);
    }
    // Only invalidateAll sets bit 0x2, so a new item alone (0x1 & 0x2 = 0) leaves the listener
    // already attached in place.
    if ((dirtyFlags & 0x2L) != 0) {
      this.rootLayout.setOnClickListener(clickListener);
    }
  }
  // Listener Stub Implementations

  @Override
  public final void onViewClicked(int mSourceId, View callbackArg_0) {
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    TimezoneAdapter.TimezoneItemViewData viewModel = this.viewModel;


    // The item is read at click time, so the click reaches the item set most recently; if no item
    // is set, the click is ignored.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.invokeSelectionChanged();
    }
  }
}
