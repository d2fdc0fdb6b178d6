/*
 * Implements the scanner step binding, which has no variables and no observed fields. It only
 * finds the root LinearLayout, the preview view and the overlay, and its binding pass just clears
 * the dirty bits.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilenia.ui8.utils.barcodescanner.GraphicOverlay;

public class ItemAddDeviceStepTemplate9ScannerBindingImpl extends ItemAddDeviceStepTemplate9ScannerBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   private long mDirtyFlags = -1L;
   private final LinearLayout mboundView0;

   static {
      // These entries let mapBindings place views found by id at slots 1 and 2 although they carry
      // no binding tag. Slot 0 is the root, which gives the count of 3.
      sViewsWithIds.put(com.lordemex.android.R.id.preview_view, 1);
      sViewsWithIds.put(com.lordemex.android.R.id.graphicOverlay, 2);
   }

   public ItemAddDeviceStepTemplate9ScannerBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
   }

   @Override
   protected void executeBindings() {
      // Nothing is bound, so this only resets the flag that invalidateAll set to 1, and
      // hasPendingBindings then returns false.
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
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   private ItemAddDeviceStepTemplate9ScannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (GraphicOverlay)bindings[2], (PreviewView)bindings[1]);
      this.mboundView0 = (LinearLayout)bindings[0];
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
      // Every variable id is reported as set, though nothing is stored.
      return true;
   }
}
