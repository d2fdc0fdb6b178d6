/*
 * Binds one general-alert list row to a GeneralAlertViewData: the row title shows the item's name,
 * and the row gets a throttled click listener. Setting the item through setAlertItem or
 * setVariable marks a dirty bit and requests a rebind. executeBindings then takes and clears the
 * bits under the object lock and updates only what they cover. Bit 1 means the item changed and
 * bit 2 means a full refresh, which is the only case that installs the click listener.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.uipro.dashboard.sections.generalalerts.GeneralAlertViewData;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.lordemex.android.R;

public class GeneralAlertsItemBinding extends GeneralAlertsBinding implements ClickBinding.ClickCallback {
   private static final IncludedLayouts sIncludes = null;
   /**
    * Maps selectImageView to slot 2 of the array that mapBindings fills; that view carries no
    * binding expression and is handed straight to the superclass.
    */
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   private final View.OnClickListener mCallback;
   private final LinearLayout rootLayout;
   private final TextView titleView;
   private long mDirtyFlags;

   static {
      sViewsWithIds.put(R.id.selectImageView, 2);
   }

   public GeneralAlertsItemBinding(DataBindingComponent bindingComponent, View root) {
      // 3 is the array size: slots 0 and 1 hold the tagged root and title, and slot 2 holds the
      // ID-mapped image view.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
   }

   private GeneralAlertsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (ImageView)bindings[2]);
      this.mDirtyFlags = -1L;
      this.rootLayout = (LinearLayout)bindings[0];
      this.rootLayout.setTag(null);
      this.titleView = (TextView)bindings[1];
      this.titleView.setTag(null);
      this.setRootTag(root);
      this.mCallback = new ClickBinding(this, 1);
      // Sets the bits to 2 so the first pass both installs the click listener and sets the title.
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable is ever registered, so field changes never ask for a rebind.
      switch(localFieldId) {
         case 0:
            return false;
         default:
            return false;
      }
   }

   @Override
   public void setAlertItem(GeneralAlertViewData item) {
      this.alertItem = item;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      // 30 is the same variable ID that setVariable accepts.
      this.notifyPropertyChanged(30);
      super.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object value) {
      if (30 == variableId) {
         this.setAlertItem((GeneralAlertViewData)value);
         return true;
      } else {
         return false;
      }
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      GeneralAlertViewData item = this.alertItem;
      // Either bit 1 (item set) or bit 2 (full refresh) forces the title to be re-read. With a
      // null item, name stays null and the title text is set to null.
      long itemFlags = dirtyFlags & 3L;
      String name = null;
      if (itemFlags != 0L && item != null) {
         name = item.getName();
      }

      if ((dirtyFlags & 2L) != 0L) {
         ViewBindingAdapters.setOnThrottledClick(this.rootLayout, this.mCallback);
      }

      if (itemFlags != 0L) {
         TextViewBindingAdapter.setText(this.titleView, name);
      }

   }

   @Override
   public final void onViewClicked(int sourceId, View view) {
      // The item is read at click time, so a click after setAlertItem acts on the new item; with
      // no item the click does nothing.
      GeneralAlertViewData item = this.alertItem;
      if (item != null) {
         item.triggerCallback();
      }

   }
}
