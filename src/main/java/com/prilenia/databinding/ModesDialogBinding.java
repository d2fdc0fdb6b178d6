/*
 * Binds the preset-modes dialog layout to a PresetModesViewModel and routes its two clickable
 * images to that model. Two ClickBinding listeners, with source ids 1 and 2, both call back into
 * onViewClicked, which uses the id to pick the model method. Listeners are attached in
 * executeBindings only on a full rebind (dirty bit 2); setting the view model just marks bit 1 and
 * requests a rebind, and the model is read fresh at click time.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.presetmodes.fragment.PresetModesViewModel;
import com.prilenia.ui.binding.ViewBindingAdapters;

public class ModesDialogBinding extends ItemListBinding implements ClickBinding.ClickCallback {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Holds the id-found views (top image, modes text, item list) at slots 3 to 5 of the six-entry
    * binding array; slots 0 to 2 come from binding tags.
    */
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Bit 1 marks a new view model and bit 2 a full rebind; starting at -1 keeps hasPendingBindings
    * true until the first executeBindings.
    */
   private long mDirtyFlags = -1L;
   private final ConstraintLayout mboundView0;
   private final View.OnClickListener actionClickListener;
   private final View.OnClickListener closeClickListener;

   static {
      sViewsWithIds.put(com.lordemex.android.R.id.topIV, 3);
      sViewsWithIds.put(com.lordemex.android.R.id.modesTV, 4);
      sViewsWithIds.put(com.lordemex.android.R.id.itemsRV, 5);
   }

   public ModesDialogBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // A view-model change alone does not reattach listeners, because they read the model when
      // clicked.
      if((dirtyFlags & 2L) != 0L) {
         this.icon.setOnClickListener(this.closeClickListener);
         this.arrowImage.setOnClickListener(this.actionClickListener);
      }

   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   // The source id is the one given to the ClickBinding when it was created.
   @Override
   public final void onViewClicked(int sourceId, View view) {
      switch(sourceId) {
      // Id 1 belongs to closeClickListener, set on icon, and calls onCloseClicked.
      case 1: {
         PresetModesViewModel viewModel = this.viewModel;
         // A click before any model is set does nothing.
         if(viewModel != null) {
            viewModel.onCloseClicked();
         }
         break;
      }
      // Id 2 belongs to actionClickListener, set on arrowImage, and calls requestClose.
      case 2: {
         PresetModesViewModel viewModel = this.viewModel;
         if(viewModel != null) {
            viewModel.requestClose();
         }
         break;
      }
      default:
         break;
      }

   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean result;
      if(BR.viewModel == variableId) {
         this.setViewModel((PresetModesViewModel)variable);
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public void setViewModel(PresetModesViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(BR.viewModel);
      super.requestRebind();
   }

   private ModesDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (ImageView)bindings[1], (TextView)bindings[2], (RecyclerView)bindings[5], (TextView)bindings[4],
              (ImageView)bindings[3]);
      this.icon.setTag(null);
      this.arrowImage.setTag(null);
      this.mboundView0 = (ConstraintLayout)bindings[0];
      this.mboundView0.setTag(null);
      this.setRootTag(root);
      // Both listeners must exist before invalidateAll, because the bind pass it schedules
      // attaches them.
      this.actionClickListener = new ClickBinding(this, 2);
      this.closeClickListener = new ClickBinding(this, 1);
      this.invalidateAll();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
