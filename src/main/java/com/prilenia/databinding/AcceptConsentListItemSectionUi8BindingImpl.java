/*
 * Binds one consent section row. setConsent stores the section item and sets bit 0x1, while
 * invalidateAll sets bit 0x2; requestRebind then leads to executeBindings, which copies the item's
 * title and description into the two text views. Bits are set and cleared under the object's lock,
 * so a change made while bindings run is kept for the next pass. Link handling on the description
 * is turned on only by a full invalidation, while the texts follow either bit.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.common.binding.OldBaseTextBindingMethods;
import com.prilenia.ui8.privacy.consent.observable.ObservableConsentSectionItem;

public class AcceptConsentListItemSectionUi8BindingImpl extends ConsentBaseBinding {
   private static final IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds = null;
   private final LinearLayout rootLayout;
   private final TextView titleView;
   private final TextView descriptionView;
   private long mDirtyFlags;

   public AcceptConsentListItemSectionUi8BindingImpl(DataBindingComponent bindingComponent, View root) {
      // Three views are mapped: the root layout at index 0, the title at 1 and the description at
      // 2. There are no included layouts and no id table.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
   }

   private AcceptConsentListItemSectionUi8BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0);
      this.mDirtyFlags = -1L;
      this.rootLayout = (LinearLayout)bindings[0];
      this.rootLayout.setTag(null);
      this.titleView = (TextView)bindings[1];
      this.titleView.setTag(null);
      this.descriptionView = (TextView)bindings[2];
      this.descriptionView.setTag(null);
      this.setRootTag(root);
      // Replaces the -1 start value with the full-invalidation bit 2, so the first pass both sets
      // the texts and enables link movement.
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
      // Every id answers false, so no observed field ever marks this binding dirty; the views
      // change only through setConsent or invalidateAll.
      switch(localFieldId) {
         case 0:
            return false;
         default:
            return false;
      }
   }

   public void setConsent(ObservableConsentSectionItem item) {
      this.consentViewModel = item;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(BR.viewModel);
      super.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object value) {
      if (BR.viewModel == variableId) {
         this.setConsent((ObservableConsentSectionItem)value);
         return true;
      } else {
         return false;
      }
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Reads and clears the bits in one locked step; a bit set after this point is handled by
         // the next pass.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      ObservableConsentSectionItem item = this.consentViewModel;
      CharSequence title = null;
      CharSequence description;
      // Mask 3 (0x1 or 0x2) rebinds the texts on a new item or a full invalidation; a null item
      // sets both views to null text.
      long itemFlags = dirtyFlags & 3L;
      if (itemFlags != 0L && item != null) {
         title = item.title;
         description = item.description;
      } else {
         description = null;
      }

      if (itemFlags != 0L) {
         TextViewBindingAdapter.setText(this.titleView, title);
         TextViewBindingAdapter.setText(this.descriptionView, description);
      }

      // Link movement is set up once per full invalidation, not again for each new item.
      if ((dirtyFlags & 2L) != 0L) {
         OldBaseTextBindingMethods.enableLinkMovement(this.descriptionView, true);
      }

   }
}
