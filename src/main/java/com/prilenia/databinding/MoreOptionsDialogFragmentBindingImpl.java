/*
 * Binds a dialog layout to a MoreOptionsDialogViewModel by turning view-model and LiveData changes
 * into dirty bits and then applying them in executeBindings. Bit 1 marks the options-visible
 * LiveData, bit 2 the loading LiveData, bit 4 a new view model and bit 8 a full invalidation. Each
 * pass re-registers the two LiveData objects it reads. It also toggles the enabled state of two
 * views, the progress bar and two groups. Three ClickBinding listeners carry source ids 1 to 3
 * back into onViewClicked, which calls the matching view-model action.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.cameras.ezlodoorbell.streaming.more.MoreOptionsDialogViewModel;
import com.prilenia.ui.binding.ViewBindingAdapters;

public class MoreOptionsDialogFragmentBindingImpl extends MoreOptionsDialogBinding implements ClickBinding.ClickCallback {
   /**
    * No included layouts, so mapBindings gets null for them.
    */
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Maps view ids to binding-array slots 7 to 14 for views that have an id but no binding
    * expression; with the tagged views in slots 0 to 6 this fills the 15 slots given to
    * mapBindings.
    */
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Starts with every bit set, but the constructor's invalidateAll replaces this with 8 before
    * any pass runs.
    */
   private long mDirtyFlags = -1L;
   private final ConstraintLayout mboundView0;
   private final ProgressBar mboundView6;
   /**
    * Source id 1, installed on actionButton, leads to onCloseClicked.
    */
   private final View.OnClickListener closeClickListener;
   /**
    * Source id 3, installed on rootLayout, leads to deleteRecording.
    */
   private final View.OnClickListener deleteRecordingClickListener;
   /**
    * Source id 2, installed on arrowImage, leads to onDeleteClicked.
    */
   private final View.OnClickListener deleteClickListener;

   static {
      sViewsWithIds.put(com.lordemex.android.R.id.topIV, 7);
      sViewsWithIds.put(org.videolan.R.id.title, 8);
      sViewsWithIds.put(com.lordemex.android.R.id.decoration_top, 9);
      sViewsWithIds.put(com.lordemex.android.R.id.delete_icon, 10);
      sViewsWithIds.put(com.lordemex.android.R.id.decoration_bottom, 11);
      sViewsWithIds.put(com.lordemex.android.R.id.warning_icon, 12);
      sViewsWithIds.put(com.lordemex.android.R.id.warning_title, 13);
      sViewsWithIds.put(com.lordemex.android.R.id.warning_description, 14);
   }

   public MoreOptionsDialogFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
      // 15 is the size of the bindings array, slots 0 through 14.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
   }

   private MoreOptionsDialogFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The 2 is the number of observed local fields: slot 0 is the options-visible LiveData and
      // slot 1 the loading LiveData. The casts must follow the base constructor's parameter order,
      // since each array index is tied to one view.
      super(bindingComponent, root, 2, (ImageView)bindings[1], (View)bindings[11], (View)bindings[9], (Button)bindings[4], (ConstraintLayout)bindings[2],
              (ImageView)bindings[10], (Group)bindings[3], (TextView)bindings[8], (ImageView)bindings[7], (TextView)bindings[14],
              (Group)bindings[5], (ImageView)bindings[12], (TextView)bindings[13]);
      // Clears the tag that mapBindings used to find each bound view, so it does not stay on the
      // view.
      this.actionButton.setTag(null);
      this.rootLayout.setTag(null);
      this.arrowImage.setTag(null);
      this.mboundView0 = (ConstraintLayout)bindings[0];
      this.mboundView0.setTag(null);
      this.mboundView6 = (ProgressBar)bindings[6];
      this.mboundView6.setTag(null);
      this.group1.setTag(null);
      this.group2.setTag(null);
      // Attaches this binding to the root view so it can be looked up from that view later.
      this.setRootTag(root);
      this.closeClickListener = new ClickBinding(this, 1);
      this.deleteRecordingClickListener = new ClickBinding(this, 3);
      this.deleteClickListener = new ClickBinding(this, 2);
      // Sets bit 8 and schedules the first pass, which installs the three listeners created just
      // above.
      this.invalidateAll();
   }

   /**
    * Called for local field 1. A fieldId of 0 means the LiveData value changed; setting bit 2
    * makes the next pass recompute the loading-driven views, and returning true asks for that
    * rebind.
    */
   private boolean onChangeLoading(LiveData<Boolean> loading, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Called for local field 0; same contract as onChangeLoading, but marks bit 1 for the options
    * groups.
    */
   private boolean onChangeOptionsVisible(LiveData<Boolean> optionsVisible, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      // Takes a snapshot of the flags and clears them under the lock, so a change that arrives
      // during this pass sets fresh bits for the next one instead of being lost.
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      MoreOptionsDialogViewModel viewModel = this.viewModel;
      boolean notLoading = false;
      boolean optionsVisible;
      boolean optionsHidden;
      boolean loading;
      // 0xf covers all four bits; with none set, nothing is read from the view model.
      if((0xfL & dirtyFlags) != 0L) {
         // 0xd is bits 1, 4 and 8: the options value changed, the view model was replaced, or
         // everything was invalidated.
         if((dirtyFlags & 0xdL) != 0L) {
            LiveData<Boolean> viewModelOptionsVisible;
            if(viewModel != null) {
               viewModelOptionsVisible = viewModel.isOptionsVisible();
            } else {
               viewModelOptionsVisible = null;
            }

            // Points observer slot 0 at the current LiveData, or drops it when null, so later
            // changes come back through onFieldChange with local id 0.
            this.updateLiveDataRegistration(0, viewModelOptionsVisible);
            // safeUnbox maps a null view model, LiveData or value to false. With no view model,
            // optionsVisible is false and optionsHidden is true, so group2 is shown and group1 is
            // not.
            optionsVisible = ViewDataBinding.safeUnbox(viewModelOptionsVisible != null ? viewModelOptionsVisible.getValue() : null);
            optionsHidden = ViewDataBinding.safeUnbox(!optionsVisible);
         } else {
            optionsVisible = false;
            optionsHidden = false;
         }

         // 0xe is bits 2, 4 and 8: the loading value changed, the view model was replaced, or
         // everything was invalidated.
         if((dirtyFlags & 0xeL) != 0L) {
            LiveData<Boolean> viewModelLoading;
            if(viewModel != null) {
               viewModelLoading = viewModel.isLoading();
            } else {
               viewModelLoading = null;
            }

            // Observer slot 1 follows the loading LiveData the same way slot 0 follows the options
            // LiveData.
            this.updateLiveDataRegistration(1, viewModelLoading);
            loading = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
            // notLoading is only computed here, and it is only read under the same 0xe mask below.
            notLoading = ViewDataBinding.safeUnbox(!loading);
         } else {
            loading = false;
         }
      } else {
         loading = false;
         optionsVisible = false;
         optionsHidden = false;
      }

      if((0xeL & dirtyFlags) != 0L) {
         // While loading is true, both the action button and the root layout are disabled; the
         // progress bar's visibility gets the loading value itself.
         this.actionButton.setEnabled(notLoading);
         this.rootLayout.setEnabled(notLoading);
         ViewBindingAdapters.setVisibleIf(this.mboundView6, loading);
      }

      // Bit 8 alone: the listeners are installed once per full invalidation, not on every data
      // change.
      if((8L & dirtyFlags) != 0L) {
         this.actionButton.setOnClickListener(this.closeClickListener);
         this.rootLayout.setOnClickListener(this.deleteRecordingClickListener);
         this.arrowImage.setOnClickListener(this.deleteClickListener);
      }

      if((dirtyFlags & 0xdL) != 0L) {
         // group1 follows optionsVisible and group2 its opposite, so in a settled state exactly
         // one of them gets true.
         ViewBindingAdapters.setVisibleIf(this.group1, optionsVisible);
         ViewBindingAdapters.setVisibleIf(this.group2, optionsHidden);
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
         this.mDirtyFlags = 8L;
      }

      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch(localFieldId) {
      case 0:
         return this.onChangeOptionsVisible((LiveData)object, fieldId);
      case 1:
         return this.onChangeLoading((LiveData)object, fieldId);
      default:
         return false;
      }
   }

   // The source id is the one given to the ClickBinding when it was created.
   @Override
   public final void onViewClicked(int sourceId, View view) {
      switch(sourceId) {
      case 1: {
         // Reads the field once into a local, so the null check and the call use the same
         // instance; a click with no view model set does nothing.
         MoreOptionsDialogViewModel viewModel = this.viewModel;
         if(viewModel != null) {
            viewModel.onCloseClicked();
         }
         break;
      }
      case 2: {
         MoreOptionsDialogViewModel viewModel = this.viewModel;
         if(viewModel != null) {
            viewModel.onDeleteClicked();
         }
         break;
      }
      case 3: {
         MoreOptionsDialogViewModel viewModel = this.viewModel;
         if(viewModel != null) {
            viewModel.deleteRecording();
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
         this.setViewModel((MoreOptionsDialogViewModel)variable);
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public void setViewModel(MoreOptionsDialogViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized(this) {
         this.mDirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(BR.viewModel);
      super.requestRebind();
   }
}
