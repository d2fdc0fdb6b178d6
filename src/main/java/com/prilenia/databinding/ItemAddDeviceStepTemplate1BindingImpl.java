/*
 * Binds a ZWaveViewModel to a step layout with two lists and two text lines. The view model's
 * title text and statusColor drive the title text and its colour, and loading drives whether the
 * title is shown. Its message and showDetail drive the subtitle text and whether it is shown. One
 * list shows its items and another its buttons. Each observable is registered under a local id
 * from 0 to 6. A change report sets a matching bit in mDirtyFlags and asks for a rebind.
 * executeBindings then reads and clears those bits and rewrites only the views whose bits are set.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.adddevice.viewmodels.ButtonItemViewModel;
import com.prilenia.ui8.adddevice.viewmodels.ItemViewModel;
import com.prilenia.ui8.adddevice.inclusion.step.zwave.ZWaveViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ItemAddDeviceStepTemplate1BindingImpl extends AddDeviceStepListBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds = null;
   /**
    * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x100 before
    * any binding pass runs.
    */
   private long mDirtyFlags = -1L;
   private final LinearLayout mboundView0;
   private final RecyclerView mboundView1;
   private final TextView mboundView2;
   private final TextView mboundView3;

   public ItemAddDeviceStepTemplate1BindingImpl(DataBindingComponent bindingComponent, View root) {
      // Five views are mapped: indices 0 to 3 are kept here and index 4 becomes the superclass's
      // itemList.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
   }

   private ItemAddDeviceStepTemplate1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // 7 is the number of observable slots, matching local ids 0 to 6 used by updateRegistration
      // and onFieldChange.
      super(bindingComponent, root, 7, (RecyclerView)bindings[4]);
      this.itemList.setTag(null);
      this.mboundView0 = (LinearLayout)bindings[0];
      this.mboundView0.setTag(null);
      this.mboundView1 = (RecyclerView)bindings[1];
      this.mboundView1.setTag(null);
      this.mboundView2 = (TextView)bindings[2];
      this.mboundView2.setTag(null);
      this.mboundView3 = (TextView)bindings[3];
      this.mboundView3.setTag(null);
      this.setRootTag(root);
      // Schedules the first full bind, so every view gets values even if no view model is ever
      // set.
      this.invalidateAll();
   }

   /**
    * Handles the loading observable registered under local id 1. Only fieldId 0, a change to the
    * whole value, sets bit 0x2; any other id is ignored and reported as unhandled.
    */
   private boolean onChangeTitleVisible(ObservableBoolean titleVisible, int fieldId) {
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
    * Handles the button list under local id 4 and sets bit 0x10, which queues a new adapter and
    * visibility for mboundView1.
    */
   private boolean onChangeButtonItems(ObservableList<ButtonItemViewModel> buttonItems, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 0x10L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Handles the title observable under local id 6 and sets bit 0x40, which refreshes only the
    * text of mboundView3.
    */
   private boolean onChangeTitle(ObservableField<String> title, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 0x40L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Handles the item list under local id 5 and sets bit 0x20, which refreshes itemList's adapter
    * and visibility.
    */
   private boolean onChangeItems(ObservableList<ItemViewModel> items, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 0x20L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Handles statusColor under local id 0 and sets bit 0x1, which refreshes only the text colour
    * of mboundView3.
    */
   private boolean onChangeTitleColor(ObservableInt titleColor, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Handles message under local id 3 and sets bit 0x8, which refreshes only the subtitle text.
    */
   private boolean onChangeSubtitle(ObservableField<String> subtitle, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 8L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Handles showDetail under local id 2 and sets bit 0x4, which refreshes only the subtitle's
    * visibility.
    */
   private boolean onChangeSubtitleVisible(ObservableBoolean subtitleVisible, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 4L;
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      // The flags are copied and cleared under the lock. A change reported while this pass runs
      // then sets fresh bits for the next pass instead of being wiped out.
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // Each bit of dirtyFlags marks one view model observable that changed; 0x100 rebinds everything.
      ZWaveViewModel viewModel = this.viewModel;
      int titleColor;
      ObservableList<ButtonItemViewModel> buttonItems;
      boolean buttonItemsNotEmpty;
      boolean subtitleVisible;
      String subtitle;
      me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<ButtonItemViewModel> buttonItemBinding;
      me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<ItemViewModel> itemBinding;
      ObservableList<ItemViewModel> items;
      String title;
      boolean titleVisible;
      boolean itemsNotEmpty;
      // 0x1ff covers all nine bits. When none is set, the else branch fills in defaults and no
      // view is written.
      if((0x1ffL & dirtyFlags) != 0L) {
         // 0x181 is 0x100 (rebind all), 0x80 (view model replaced) or 0x1 (statusColor changed).
         // Each later mask pairs 0x180 with its own observable's bit in the same way.
         if((dirtyFlags & 0x181L) != 0L) {
            ObservableInt viewModelTitleColor;
            if(viewModel != null) {
               viewModelTitleColor = viewModel.statusColor;
            } else {
               viewModelTitleColor = null;
            }

            // The registration is swapped before the value is read, so the listener follows the
            // current observable. Passing null drops the old registration when the view model is
            // null.
            this.updateRegistration(0, viewModelTitleColor);
            if(viewModelTitleColor != null) {
               titleColor = viewModelTitleColor.get();
            } else {
               titleColor = 0;
            }
         } else {
            titleColor = 0;
         }

         if((dirtyFlags & 0x182L) != 0L) {
            ObservableBoolean viewModelTitleVisible;
            if(viewModel != null) {
               viewModelTitleVisible = viewModel.loading;
            } else {
               viewModelTitleVisible = null;
            }

            this.updateRegistration(1, viewModelTitleVisible);
            if(viewModelTitleVisible != null) {
               titleVisible = viewModelTitleVisible.get();
            } else {
               titleVisible = false;
            }
         } else {
            titleVisible = false;
         }

         if((dirtyFlags & 0x190L) != 0L) {
            if(viewModel != null) {
               buttonItemBinding = viewModel.buttonItems;
               buttonItems = viewModel.buttonsObservable;
            } else {
               buttonItemBinding = null;
               buttonItems = null;
            }

            this.updateRegistration(4, buttonItems);
            // A null list counts as not empty, so the list view stays visible. For example, with a
            // null view model, buttonItems is null, the ternary yields false, and the negation
            // gives true.
            buttonItemsNotEmpty = !(buttonItems != null ? buttonItems.isEmpty() : false);
         } else {
            buttonItemBinding = null;
            buttonItems = null;
            buttonItemsNotEmpty = false;
         }

         if((dirtyFlags & 0x1a0L) != 0L) {
            if(viewModel != null) {
               itemBinding = viewModel.listItems;
               items = viewModel.itemsObservable;
            } else {
               itemBinding = null;
               items = null;
            }

            this.updateRegistration(5, items);
            itemsNotEmpty = !(items != null ? items.isEmpty() : false);
         } else {
            itemsNotEmpty = false;
            itemBinding = null;
            items = null;
         }

         if((dirtyFlags & 0x184L) != 0L) {
            ObservableBoolean viewModelSubtitleVisible;
            if(viewModel != null) {
               viewModelSubtitleVisible = viewModel.showDetail;
            } else {
               viewModelSubtitleVisible = null;
            }

            this.updateRegistration(2, viewModelSubtitleVisible);
            if(viewModelSubtitleVisible != null) {
               subtitleVisible = viewModelSubtitleVisible.get();
            } else {
               subtitleVisible = false;
            }
         } else {
            subtitleVisible = false;
         }

         if((dirtyFlags & 0x188L) != 0L) {
            ObservableField<String> viewModelSubtitle;
            if(viewModel != null) {
               viewModelSubtitle = viewModel.message;
            } else {
               viewModelSubtitle = null;
            }

            this.updateRegistration(3, viewModelSubtitle);
            if(viewModelSubtitle != null) {
               subtitle = viewModelSubtitle.get();
            } else {
               subtitle = null;
            }
         } else {
            subtitle = null;
         }

         if((dirtyFlags & 0x1c0L) != 0L) {
            ObservableField<String> viewModelTitle;
            if(viewModel != null) {
               viewModelTitle = viewModel.title;
            } else {
               viewModelTitle = null;
            }

            this.updateRegistration(6, viewModelTitle);
            if(viewModelTitle != null) {
               title = viewModelTitle.get();
            } else {
               title = null;
            }
         } else {
            title = null;
         }
      } else {
         // These defaults are never applied to views, because every view write below is guarded by
         // a mask inside 0x1ff.
         titleVisible = false;
         title = null;
         subtitleVisible = false;
         titleColor = 0;
         subtitle = null;
         itemsNotEmpty = false;
         itemBinding = null;
         buttonItems = null;
         buttonItemsNotEmpty = false;
         buttonItemBinding = null;
         items = null;
      }

      // Visibility and adapter are set together from the same pass. ItemBinding.of wraps the
      // item-binding selector read from the view model.
      if((dirtyFlags & 0x1a0L) != 0L) {
         ViewBindingAdapters.setVisibleIf(this.itemList, itemsNotEmpty);
         BindingRecyclerViewAdapters.setAdapter(this.itemList, ItemBinding.of(itemBinding), items, null, null, null, null);
      }

      if((dirtyFlags & 0x190L) != 0L) {
         ViewBindingAdapters.setVisibleIf(this.mboundView1, buttonItemsNotEmpty);
         BindingRecyclerViewAdapters.setAdapter(this.mboundView1, ItemBinding.of(buttonItemBinding), buttonItems, null, null, null, null);
      }

      // The subtitle's text and visibility have separate bits. A message change rewrites the text
      // without touching visibility.
      if((0x188L & dirtyFlags) != 0L) {
         TextViewBindingAdapter.setText(this.mboundView2, subtitle);
      }

      if((0x184L & dirtyFlags) != 0L) {
         ViewBindingAdapters.setVisibleIf(this.mboundView2, subtitleVisible);
      }

      if((0x1c0L & dirtyFlags) != 0L) {
         TextViewBindingAdapter.setText(this.mboundView3, title);
      }

      if((dirtyFlags & 0x181L) != 0L) {
         // The colour int is applied as is. When there is no statusColor observable, it is 0.
         this.mboundView3.setTextColor(titleColor);
      }

      if((dirtyFlags & 0x182L) != 0L) {
         ViewBindingAdapters.setVisibleIf(this.mboundView3, titleVisible);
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
         // This is assigned rather than ORed, which is enough because 0x100 alone satisfies every
         // mask in executeBindings.
         this.mDirtyFlags = 256L;
      }

      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Maps the local id given to updateRegistration back to the handler that sets that
      // observable's dirty bit. Unknown ids return false.
      switch(localFieldId) {
      case 0:
         return this.onChangeTitleColor((ObservableInt)object, fieldId);
      case 1:
         return this.onChangeTitleVisible((ObservableBoolean)object, fieldId);
      case 2:
         return this.onChangeSubtitleVisible((ObservableBoolean)object, fieldId);
      case 3:
         return this.onChangeSubtitle((ObservableField)object, fieldId);
      case 4:
         return this.onChangeButtonItems((ObservableList)object, fieldId);
      case 5:
         return this.onChangeItems((ObservableList)object, fieldId);
      case 6:
         return this.onChangeTitle((ObservableField)object, fieldId);
      default:
         return false;
      }
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean result;
      // Only variable id 17 is accepted. Any other id returns false so the caller can tell the
      // variable does not belong to this layout.
      if(17 == variableId) {
         this.setViewModel((ZWaveViewModel)variable);
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public void setViewModel(ZWaveViewModel viewModel) {
      // The field is written before bit 0x80 is set, so the pass that runs after requestRebind
      // reads the new view model and re-registers all seven observables from it.
      this.viewModel = viewModel;
      synchronized(this) {
         this.mDirtyFlags |= 0x80L;
      }

      // Notifies listeners of this binding that property 17 changed.
      this.notifyPropertyChanged(17);
      super.requestRebind();
   }
}
