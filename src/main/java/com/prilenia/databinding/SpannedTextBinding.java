/*
 * Binds a single TextView to an HTML text item whose text is an observable Spanned field.
 * executeBindings reads that field and registers a listener on it, so that later changes set a
 * dirty bit, then writes the span into the view. On a full rebind it also calls enableLinkMovement
 * on the view.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.prilenia.common.binding.OldBaseTextBindingMethods;

public class SpannedTextBinding extends AddDeviceHeaderBinding {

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
  private final TextView textView;

  /**
   * Bits: 0x1 means the text field changed, 0x2 the item was replaced and 0x4 a full rebind.
   */
  private long mDirtyFlags = -1L;

  public SpannedTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private SpannedTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, slot 0, holds the item's text observable.
    super(bindingComponent, root, 1
        );
    this.textView = (android.widget.TextView) bindings[0];
    this.textView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
    // Id 17 sets the item; other ids return false.
    if (17 == variableId) {
      setItem((com.prilenia.ui8.adddevice.viewmodels.HtmlTextItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeText((androidx.databinding.ObservableField<android.text.Spanned>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeText(androidx.databinding.ObservableField<android.text.Spanned> text, int fieldId) {
    // Field id 0 signals any change, and returning true asks the base class to schedule a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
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
    androidx.databinding.ObservableField<android.text.Spanned> textGet = null;
    android.text.Spanned textGetJavaLangObjectNull = null;
    com.prilenia.ui8.adddevice.viewmodels.HtmlTextItemViewModel viewModel = this.viewModel;


    // 0x7 covers all three bits, so any change re-reads the text. A null item or null field leaves
    // null, which setText writes as is.
    if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.text
                    textGet = viewModel.text;
                }
        // This moves the listener to the current item's field, or clears it when the field is
        // null.
        updateRegistration(0, textGet);


                if (textGet != null) {
                    // read viewModel.text.get()
                    textGetJavaLangObjectNull = textGet.get();
                }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, textGetJavaLangObjectNull);
    }
    // Only invalidateAll sets 0x4, so this call runs once per full rebind and not on text changes.
    if ((dirtyFlags & 0x4L) != 0) {
      OldBaseTextBindingMethods.enableLinkMovement(this.textView, true);
    }
  }
  public void setItem(@Nullable com.prilenia.ui8.adddevice.viewmodels.HtmlTextItemViewModel Item) {
    // viewModel is the inherited field that executeBindings reads. It is set before the bit, so
    // the next pass sees the new item.
    this.viewModel = Item;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }
}
