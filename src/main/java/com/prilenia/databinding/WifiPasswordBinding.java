/*
 * Binds a ButtonStepViewModel "handler" and a ButtonStepView to a scrolling step screen with two
 * RecyclerViews, a headline text, a password field and a clickable title. Four observables of the
 * handler are watched under local field ids 0 to 3: subtitle, headline, filtered items and
 * buttons. Each change sets its own dirty bit, and executeBindings re-reads only the parts whose
 * mask matches. Typing in the password field writes into handler.subtitle, and that change sets
 * bit 0x1, which pushes the text back into the field. The ButtonStepView is used only when the
 * title is clicked.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui8.adddevice.step.buttons.ButtonStepView;
import com.prilenia.ui8.adddevice.step.buttons.ButtonStepViewModel;
import com.prilenia.ui8.adddevice.viewmodels.ButtonItemViewModel;
import com.prilenia.ui8.adddevice.viewmodels.ItemViewModel;
import com.prilenia.ui8.base.views.TextInputLayoutWithError;

public class WifiPasswordBinding extends DeviceSelectionBinding  implements ClickBinding.ClickCallback {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Seven views, slots 6 to 12, are found by id; slots 0 to 5 are found by tag, 13 slots in all.
    sViewsWithIds.put(org.videolan.R.id.line1, 6);
    sViewsWithIds.put(com.lordemex.android.R.id.selectedWifiContainer, 7);
    sViewsWithIds.put(com.lordemex.android.R.id.wifiImage, 8);
    sViewsWithIds.put(com.lordemex.android.R.id.line2, 9);
    sViewsWithIds.put(com.lordemex.android.R.id.passwordTitleTv, 10);
    sViewsWithIds.put(com.lordemex.android.R.id.oldPasswordInput, 11);
    sViewsWithIds.put(org.videolan.R.id.line3, 12);
  }

  private final ScrollView rootScroll;

  private final TextView ssidTextView;

  private final TextView passwordTitleView;

  private final TextInputEditText passwordInput;

  private final View.OnClickListener clickListener;

  // writes the typed password back into handler.subtitle
  private InverseBindingListener passwordTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change and reads the handler current at that moment. A null
            // handler or a null subtitle field drops the typed text.
            java.lang.String passwordInputTextString = TextViewBindingAdapter.getTextString(WifiPasswordBinding.this.passwordInput);

            ButtonStepViewModel handler = WifiPasswordBinding.this.handler;

            boolean handlerJavaLangObjectNull = false;
            ObservableField<java.lang.String> handlerSubtitle = null;
            boolean handlerSubtitleJavaLangObjectNull = false;

            handlerJavaLangObjectNull = (handler) != (null);
            if (handlerJavaLangObjectNull) {
                handlerSubtitle = handler.getSubtitle();

                handlerSubtitleJavaLangObjectNull = (handlerSubtitle) != (null);
                if (handlerSubtitleJavaLangObjectNull) {
                    // Setting the field notifies the registration at local id 0, which sets bit
                    // 0x1. The rebind then writes the same string back, and
                    // TextViewBindingAdapter.setText skips it when the contents are unchanged, so
                    // the loop stops there.
                    handlerSubtitle.set(passwordInputTextString);
                }
            }
        }
    };
  /**
   * Bits: 0x1 subtitle, 0x2 headline, 0x4 filtered items, 0x8 buttons, 0x10 handler, 0x20 view,
   * 0x40 full rebind. -1 starts with all of them pending.
   */
  private long mDirtyFlags = -1L;

  public WifiPasswordBinding(DataBindingComponent parentComponent, View root) {
    this(parentComponent, root, ViewDataBinding.mapBindings(parentComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private WifiPasswordBinding(DataBindingComponent parentComponent, View root,
      Object[] bindingComponents) {
    // 4 is the number of observable slots this binding can register, matching local ids 0 to 3.
    super(parentComponent, root, 4
        , (RecyclerView) bindingComponents[5]
        , (RecyclerView) bindingComponents[1]
        , (View) bindingComponents[6]
        , (View) bindingComponents[9]
        , (View) bindingComponents[12]
        , (TextInputLayoutWithError) bindingComponents[11]
        , (TextView) bindingComponents[10]
        , (ConstraintLayout) bindingComponents[7]
        , (ImageView) bindingComponents[8]
        );
    this.itemsRecycler.setTag(null);
    this.buttonsRecycler.setTag(null);
    final ScrollView rootScrollView = (ScrollView) bindingComponents[0];
    this.rootScroll = rootScrollView;
    this.rootScroll.setTag(null);
    final TextView ssidTextTextView = (TextView) bindingComponents[2];
    this.ssidTextView = ssidTextTextView;
    this.ssidTextView.setTag(null);
    final TextView passwordTitleTextView = (TextView) bindingComponents[3];
    this.passwordTitleView = passwordTitleTextView;
    this.passwordTitleView.setTag(null);
    final TextInputEditText passwordInputEditText = (TextInputEditText) bindingComponents[4];
    this.passwordInput = passwordInputEditText;
    this.passwordInput.setTag(null);
    setRootTag(root);
    // listeners
    this.clickListener = new ClickBinding(this, 1);
    // rebind dirty flags
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 64 is bit 0x40, which every mask in executeBindings includes, so a full rebind refreshes
      // all views and attaches the listeners.
      mDirtyFlags = 64;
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
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Id 17 sets the handler and id 20 sets the view; any other id returns false.
    if (17 == variableId) {
      setHandler((ButtonStepViewModel) variable);
    }
    else if (20 == variableId) {
      setViewModel((ButtonStepView) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandler(ButtonStepViewModel Handler) {
    this.handler = Handler;
    synchronized(this) {
      // Bit 0x10 is in every data mask, so a new handler re-reads and re-registers all four
      // observables against itself.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  public void setViewModel(ButtonStepView ViewModel) {
    this.itemViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x20 is in no mask of executeBindings, so a new view updates nothing on screen; it is
      // read only in onViewClicked.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids match the updateRegistration calls: 0 is subtitle, 1 headline, 2 filtered items, 3
    // buttons, whatever the handler method names say. Any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeSsidText((ObservableField) object, fieldId);
      case 1 :
        return onChangePasswordText((ObservableField) object, fieldId);
      case 2 :
        return onChangeFilteredItems((ObservableList) object, fieldId);
      case 3 :
        return onChangeItemsObservable((ObservableList) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSsidText(ObservableField<java.lang.String> SsidText, int fieldId) {
    // fieldId 0 is the whole-object change; any other field id is ignored and returns false, and
    // the same rule holds in the three methods below.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePasswordText(ObservableField<java.lang.String> PasswordText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFilteredItems(ObservableList<ItemViewModel> FilteredItems, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemsObservable(ObservableList<ButtonItemViewModel> ItemsObservable, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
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
    ButtonStepViewModel handler = this.handler;
    java.lang.String handlerHeadlineGet = null;
    me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<ButtonItemViewModel> handlerButtonBinding = null;
    java.lang.String handlerSubtitleGet = null;
    ObservableList<ButtonItemViewModel> handlerButtons = null;
    ObservableList<ItemViewModel> handlerFilteredItems = null;
    me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<ItemViewModel> handlerItemBinding = null;
    boolean handlerFilteredItemsNotEmpty = false;

    // 0x5f is every bit except 0x20, so a change of the view alone skips all handler reads.
    if ((dirtyFlags & 0x5fL) != 0) {

        // 0x58 covers a full rebind, a new handler or a change to the buttons list.
        if ((dirtyFlags & 0x58L) != 0) {
            if (handler != null) {
                // read handler.buttonBinding
                handlerButtonBinding = handler.getButtonBinding();
                // read handler.buttons
                handlerButtons = handler.getButtons();
            }
            // Registering null drops the listener on the previous list, so a null handler stops
            // tracking the old buttons.
            updateRegistration(3, handlerButtons);
        }

        // 0x51 covers a full rebind, a new handler or a subtitle change.
        if ((dirtyFlags & 0x51L) != 0) {
            ObservableField<java.lang.String> handlerSubtitle = null;
            if (handler != null) {
                // read handler.subtitle
                handlerSubtitle = handler.getSubtitle();
            }
            updateRegistration(0, handlerSubtitle);
            if (handlerSubtitle != null) {
                // read handler.subtitle.get()
                handlerSubtitleGet = handlerSubtitle.get();
            }
        }

        // 0x54 covers a full rebind, a new handler or a filtered-items change.
        if ((dirtyFlags & 0x54L) != 0) {
            if (handler != null) {
                // read handler.itemBinding
                handlerItemBinding = handler.getItemBinding();
                // read handler.filteredItems
                handlerFilteredItems = handler.getItems();
            }
            updateRegistration(2, handlerFilteredItems);
            // read !handler.filteredItems.isEmpty()
            handlerFilteredItemsNotEmpty = !(handlerFilteredItems != null ? handlerFilteredItems.isEmpty() : false);
        }

        // 0x52 covers a full rebind, a new handler or a headline change.
        if ((dirtyFlags & 0x52L) != 0) {
            ObservableField<java.lang.String> handlerHeadline = null;
            if (handler != null) {
                // read handler.headline
                handlerHeadline = handler.getHeadline();
            }
            updateRegistration(1, handlerHeadline);
            if (handlerHeadline != null) {
                // read handler.headline.get()
                handlerHeadlineGet = handlerHeadline.get();
            }
        }
    }

    if ((dirtyFlags & 0x58L) != 0) {
        // The buttons and their item binding go into itemsRecycler. The four null arguments leave
        // the ids, view holder factory, adapter and diff config to the library defaults.
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.itemsRecycler, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(handlerButtonBinding), handlerButtons, null, null, null, null);
    }
    if ((dirtyFlags & 0x54L) != 0) {
        // The filtered items go into buttonsRecycler. Visibility is set before its adapter.
        ViewBindingAdapters.setVisibleIf(this.buttonsRecycler, handlerFilteredItemsNotEmpty);
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.buttonsRecycler, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(handlerItemBinding), handlerFilteredItems, null, null, null, null);
    }
    if ((dirtyFlags & 0x52L) != 0) {
        // The headline text is shown in ssidTextView.
        TextViewBindingAdapter.setText(this.ssidTextView, handlerHeadlineGet);
    }
    if ((dirtyFlags & 0x40L) != 0) {
        // Runs only on a full rebind. With the three null callbacks, the InverseBindingListener is
        // the only thing notified on text changes.
        this.passwordTitleView.setOnClickListener(clickListener);
        TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordTextWatcher);
    }
    if ((dirtyFlags & 0x51L) != 0) {
        // Runs after the watcher is attached, so on a full rebind writing the subtitle also
        // reaches passwordTextWatcher.
        TextViewBindingAdapter.setText(this.passwordInput, handlerSubtitleGet);
    }
  }
  // callback impls
  @Override
  public final void onViewClicked(int sourceId, android.view.View callbackArg_0) {
    // localize variables for thread safety
    // itemViewModel != null
    boolean itemViewModelJavaLangObjectNull = false;
    // itemViewModel
    ButtonStepView itemViewModel = this.itemViewModel;

    // sourceId is unused. A tap on the title calls onCloseClicked on the view held at that moment,
    // and a null view ignores the tap.
    itemViewModelJavaLangObjectNull = (itemViewModel) != (null);
    if (itemViewModelJavaLangObjectNull) {
      itemViewModel.onCloseClicked();
    }
  }
}
