/*
 * Concrete data binding for an EULA acceptance screen. Setting the view model or the EULA state
 * records a dirty bit and requests a rebind. executeBindings then reads the view model's accepted,
 * contactUs and eulaText observables, registers for their changes and pushes the values into the
 * checkbox, the continue button, the body text and container visibility. Checking the box writes
 * back into accepted through an inverse listener, and the continue button calls onContinue on the
 * EULA state through the ClickBinding callback.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.common.binding.OldBaseTextBindingMethods;
import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.privacy.eula.AcceptEulaBindings;
import com.prilenia.ui8.privacy.eula.AcceptEulaContract;

public class PrivacyEulaBinding extends EulaBinding implements ClickBinding.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;

  // writes the check box state back into viewModel.accepted
  private InverseBindingListener acceptCheckBoxCheckedAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      boolean acceptCheckBoxChecked = PrivacyEulaBinding.this.acceptCheckBox.isChecked();

      AcceptEulaBindings viewModel = mViewModel;
      if (viewModel != null) {
        // read viewModel.accepted
        ObservableBoolean viewModelAccepted = viewModel.accepted;
        if (viewModelAccepted != null) {
          viewModelAccepted.set(acceptCheckBoxChecked);
        }
      }
    }
  };

  /**
   * Dirty bits: 0x1 accepted, 0x2 contactUs, 0x4 eulaText, 0x8 EULA state, 0x10 view model, 0x20
   * full rebind. The field starts at -1, but the constructor's invalidateAll replaces that with
   * 0x20.
   */
  private long dirtyFlags = -1L;

  @NonNull
  private final LinearLayout acceptCheckBoxLayout;

  @NonNull
  private final TextView eulaBodyText;

  @NonNull
  private final CheckBox acceptCheckBox;

  @NonNull
  private final LinearLayout btnContainer;

  @NonNull
  private final Button continueButton;

  @NonNull
  private final View.OnClickListener acceptClickListener;

  public PrivacyEulaBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the layout and fills an array of 6 views indexed by binding position.
    // sIncludes and sViewsWithIds are null, so no included layouts or id-only views are collected.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private PrivacyEulaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 sizes the observable slots, matching registration slots 0 to 2 in executeBindings.
    // bindings[5] becomes the superclass's mEulaText.
    super(bindingComponent, root, 3
        , (android.widget.TextView) bindings[5]);
    this.acceptCheckBoxLayout = (android.widget.LinearLayout) bindings[0];
    // The tags served only to locate views during mapBindings, so clearing them leaves each view's
    // tag free.
    this.acceptCheckBoxLayout.setTag(null);
    this.eulaBodyText = (android.widget.TextView) bindings[1];
    this.eulaBodyText.setTag(null);
    this.acceptCheckBox = (android.widget.CheckBox) bindings[2];
    this.acceptCheckBox.setTag(null);
    this.btnContainer = (android.widget.LinearLayout) bindings[3];
    this.btnContainer.setTag(null);
    this.continueButton = (android.widget.Button) bindings[4];
    this.continueButton.setTag(null);
    this.mEulaText.setTag(null);

    setRootTag(root);
    // listeners
    acceptClickListener = new ClickBinding(this, 1);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only 0x20, yet every mask in executeBindings includes 0x20. As a result, all three
      // observables are re-read and re-registered, and every view is rebound.
      dirtyFlags = 32L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration: 0 is accepted, 1 is contactUs, 2 is
    // eulaText.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelAccepted((androidx.databinding.ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeViewModelEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeViewModelText((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelText(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelText, int fieldId) {
    // ObservableBoolean and ObservableField report a value change with field id 0. Any other id
    // leaves the flags alone and returns false.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelAccepted(androidx.databinding.ObservableBoolean ViewModelAccepted, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelEnabled(androidx.databinding.ObservableBoolean ViewModelEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared under the lock. A change arriving mid-binding therefore sets a
    // fresh bit and triggers the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean viewModelAcceptedGet = false;
    boolean viewModelEnabledGet = false;
    java.lang.CharSequence viewModelTextGet = null;
    ObservableBoolean viewModelAccepted = null;
    ObservableBoolean viewModelEnabled = null;
    ObservableField<java.lang.CharSequence> viewModelText = null;
    AcceptEulaBindings viewModel = mViewModel;

    if ((dirtyFlags & 0x37L) != 0) {
      // 0x31 covers accepted, the view model and full rebind. updateRegistration moves the
      // listener to the current observable, or drops it when that is null, in which case the value
      // stays false.
      if ((dirtyFlags & 0x31L) != 0) {
        if (viewModel != null) {
          // read viewModel.accepted
          viewModelAccepted = viewModel.accepted;
        }
        updateRegistration(0, viewModelAccepted);
        if (viewModelAccepted != null) {
          viewModelAcceptedGet = viewModelAccepted.get();
        }
      }
      if ((dirtyFlags & 0x32L) != 0) {
        if (viewModel != null) {
          // read viewModel.contactUs
          viewModelEnabled = viewModel.contactUs;
        }
        updateRegistration(1, viewModelEnabled);
        if (viewModelEnabled != null) {
          viewModelEnabledGet = viewModelEnabled.get();
        }
      }
      if ((dirtyFlags & 0x34L) != 0) {
        if (viewModel != null) {
          // read viewModel.text
          viewModelText = viewModel.eulaText;
        }
        updateRegistration(2, viewModelText);
        if (viewModelText != null) {
          viewModelTextGet = viewModelText.get();
        }
      }
    }
    if ((dirtyFlags & 0x34L) != 0) {
      TextViewBindingAdapter.setText(this.eulaBodyText, viewModelTextGet);
    }
    // One-time setup, run only on a full rebind: link movement for both texts, the checkbox's
    // inverse listener and the continue click listener.
    if ((dirtyFlags & 0x20L) != 0) {
      OldBaseTextBindingMethods.enableLinkMovement(this.eulaBodyText, true);
      CompoundButtonBindingAdapter.setListeners(this.acceptCheckBox, (CompoundButton.OnCheckedChangeListener) null, acceptCheckBoxCheckedAttrChanged);
      this.continueButton.setOnClickListener(acceptClickListener);
      OldBaseTextBindingMethods.enableLinkMovement(this.mEulaText, true);
    }
    // Worked case: checking the box runs the inverse listener, accepted becomes true and bit 0x1
    // is set. On the next pass, mask 0x31 matches but 0x32 and 0x34 do not, so only the checkbox
    // is set checked and the continue button enabled.
    if ((dirtyFlags & 0x31L) != 0) {
      CompoundButtonBindingAdapter.setChecked(this.acceptCheckBox, viewModelAcceptedGet);
      this.continueButton.setEnabled(viewModelAcceptedGet);
    }
    // contactUs drives the checkbox's enabled state and the visibility of both the button
    // container and mEulaText together.
    if ((dirtyFlags & 0x32L) != 0) {
      this.acceptCheckBox.setEnabled(viewModelEnabledGet);
      ViewBindingAdapters.setVisibleIf(this.btnContainer, viewModelEnabledGet);
      ViewBindingAdapters.setVisibleIf(this.mEulaText, viewModelEnabledGet);
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 20 routes to the EULA state. Any unmatched id returns false, so the caller knows
    // the variable was not taken here.
    if (20 == variableId) {
      setEulaState((AcceptEulaContract) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((AcceptEulaBindings) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEulaState(@Nullable AcceptEulaContract EulaState) {
    this.mEulaState = EulaState;
    synchronized(this) {
      // Bit 0x8 is in none of executeBindings' masks, so no view changes. The new state is read
      // only when continue is clicked.
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable AcceptEulaBindings ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x10 is in every data mask, so a new view model makes the next pass re-read and
      // re-register all three observables.
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  // Listener Stub Implementations
  @Override
  public final void onViewClicked(int sourceId , android.view.View callbackArg_0) {
    // The state is read at click time; with no state set, the click does nothing.
    AcceptEulaContract viewModel = mEulaState;
    boolean viewModelJavaLangObjectNull = false;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.onContinue();
    }
  }
}
