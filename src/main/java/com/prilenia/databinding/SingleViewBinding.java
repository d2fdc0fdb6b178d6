/*
 * Binds a layout whose only bound view is its root and which has no variables or expressions, so a
 * bind pass only clears the dirty flag.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SingleViewBinding extends GenericViewBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds = null;
   private long mDirtyFlags = -1L;
   /**
    * Taken from slot 0 of the one-entry binding array; with sIncludes and sViewsWithIds both null,
    * that slot comes from the root's binding tag.
    */
   private final View mboundView0;

   public SingleViewBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
   }

   @Override
   protected void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
         return;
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
         // Bit 1 is the only flag, and the constructor's call here replaces the initial -1.
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   private SingleViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0);
      this.mboundView0 = (View)bindings[0];
      this.mboundView0.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Returns true for every variable id without storing the value.
      return true;
   }
}
