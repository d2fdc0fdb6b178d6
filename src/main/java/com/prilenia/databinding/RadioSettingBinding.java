/*
 * Binds one radio-button row of a Z-Wave parameter list: the button's label is taken from the view
 * model's Text and refreshed whenever the model is set or all bindings are invalidated. Both paths
 * set a bit in mDirtyFlags under the object's lock and request a rebind; executeBindings then
 * clears the flags and applies the label.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.ui8.zwavesettings.parameterlist.ParameterRadioButtonItemViewData;
import com.lordemex.data.service.mios.models.Text;

public class RadioSettingBinding extends ZWaveSettingsOptionBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds = null;
   private long mDirtyFlags = -1L;
   private final LinearLayout mboundView0;
   /**
    * Bound only when the layout has a view at slot 2; otherwise it stays null.
    */
   private final RootViewBinding mboundView2;

   public RadioSettingBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
   }

   private RadioSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (RadioButton) bindings[1]);
      mboundView0 = (LinearLayout) bindings[0];
      mboundView0.setTag(null);
      mboundView2 = bindings[2] != null ? RootViewBinding.bind((View) bindings[2]) : null;
      optionButton.setTag(null);
      setRootTag(root);
      invalidateAll();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         return mDirtyFlags != 0L;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
        mDirtyFlags = 2L;
      }
      requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean result;
      // Accepts only variable id 13, the id announced by setViewModel; any other id returns false.
      if (13 == variableId) {
         setViewModel((ParameterRadioButtonItemViewData) variable);
         result = true;
      } else {
         result = false;
      }
      return result;
   }

   @Override
   public void setViewModel(ParameterRadioButtonItemViewData viewModel) {
      this.viewModel = viewModel;
      synchronized (this) {
        mDirtyFlags |= 1L;
      }
      notifyPropertyChanged(13);
      super.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0L;
      }
      ParameterRadioButtonItemViewData viewModel = this.viewModel;
      String optionName = null;
      // Mask 3 covers both bit 1 (new model) and bit 2 (full invalidate). For example, after the
      // constructor the flags are 2, and 2 & 3 = 2, so the label is set even with no model.
      long viewModelChanged = dirtyFlags & 3L;

      if (viewModelChanged != 0L) {
        Text text;
        if (viewModel != null) {
          text = viewModel.getText();
        } else {
          text = null;
        }
        // A null model or a null Text leaves optionName null, which is still passed to setText
        // rather than skipped.
        if (text != null) {
          optionName = text.text;
        }
      }
      if (viewModelChanged != 0L) {
        TextViewBindingAdapter.setText(optionButton, optionName);
      }
  }

}
