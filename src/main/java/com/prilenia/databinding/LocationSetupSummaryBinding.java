/*
 * Binds a location setup summary screen to a view-state object and an actions object. Six
 * observable fields of the view state are registered in executeBindings: isVisible, isEnabled,
 * isEmpty, isBusy, isFocused and text. Each change sets its own dirty bit, and the next pass
 * updates only the views that read that field. The switch writes back into the state through an
 * inverse listener. Three click listeners route taps to the actions object through onViewClicked.
 * Setting the view state re-reads every field, while setting the actions object only stores it,
 * because it is read at click time.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.prilenia.common.binding.OldBaseTextBindingMethods;
import com.prilenia.listeners.ClickBinding;

public class LocationSetupSummaryBinding extends LocationSetupBinding implements ClickBinding.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The views listed here have no binding expression and are found by id. Each value is the
    // view's slot in the bindings array, from 11 to 25.
    sViewsWithIds.put(com.lordemex.android.R.id.separatorEndGuideline, 11);
    sViewsWithIds.put(com.lordemex.android.R.id.guidelineStart, 12);
    sViewsWithIds.put(com.lordemex.android.R.id.guidelineEnd, 13);
    sViewsWithIds.put(com.lordemex.android.R.id.mapContainer, 14);
    sViewsWithIds.put(com.lordemex.android.R.id.searchLocationFrame, 15);
    sViewsWithIds.put(com.lordemex.android.R.id.locationSummaryFrame, 16);
    sViewsWithIds.put(com.lordemex.android.R.id.congratulations_tv, 17);
    sViewsWithIds.put(com.lordemex.android.R.id.location_tv, 18);
    sViewsWithIds.put(com.lordemex.android.R.id.success_iv, 19);
    sViewsWithIds.put(com.lordemex.android.R.id.main_address_tv, 20);
    sViewsWithIds.put(com.lordemex.android.R.id.secondary_address_tv, 21);
    sViewsWithIds.put(com.lordemex.android.R.id.guideline1, 22);
    sViewsWithIds.put(com.lordemex.android.R.id.guideline2, 23);
    sViewsWithIds.put(com.lordemex.android.R.id.guideline3, 24);
    sViewsWithIds.put(com.lordemex.android.R.id.guideline4, 25);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  private final TextView actionLabel;

  @NonNull
  private final TextView skipLabel;

  /**
   * Each listener wraps this binding together with a case number that onViewClicked switches on.
   */
  private final View.OnClickListener firstClickListener;
  private final View.OnClickListener secondClickListener;
  private final View.OnClickListener thirdClickListener;

  // writes the switch state back into setupViewModel.isVisible
  private InverseBindingListener switchListener = new InverseBindingListener() {

    @Override
    public void onChange() {
      // This runs when the user toggles the switch. It writes the new checked state into
      // isVisible, and is skipped when the state or that field is null. The write fires
      // isVisible's change, which sets bit 0x1 and re-applies setChecked; that adapter calls
      // setChecked only when the value differs, so the round trip stops there.
      final boolean localToggleIsChecked = toggle.isChecked();
      com.prilenia.ui8.register.account.location.setup.SetupViewState setupViewModel = LocationSetupSummaryBinding.this.setupViewModel;
      boolean localSetupViewModelJavaLangObjectNull = (setupViewModel) != (null);
      if (localSetupViewModelJavaLangObjectNull) {

        final ObservableBoolean setupViewModelSwitchChecked = setupViewModel.isVisible;

        final boolean localSetupViewModelSwitchCheckedJavaLangObjectNull = (setupViewModelSwitchChecked) != (null);
        if (localSetupViewModelSwitchCheckedJavaLangObjectNull) {

          setupViewModelSwitchChecked.set(localToggleIsChecked);
        }
      }
    }
  };

  /**
   * Bits: 0x1 isVisible, 0x2 isEnabled, 0x4 isEmpty, 0x8 isBusy, 0x10 isFocused, 0x20 text, 0x40
   * presenter set, 0x80 view state set and 0x100 full rebind. 0x200 and 0x400 are added only to
   * the local copy in executeBindings, to record whether isFocused was false or true.
   */
  private long mDirtyFlags = -1L;

  public LocationSetupSummaryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 26 sizes the bindings array: slots 0 to 10 are tagged views and slots 11 to 25 come from
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }
  private LocationSetupSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Six local fields, slots 0 to 5, hold the registered observables in the order of
    // onFieldChange's cases.
    super(bindingComponent, root, 6
        , (android.widget.ProgressBar) bindings[4]
        , (android.view.View) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (androidx.appcompat.widget.SwitchCompat) bindings[6]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (androidx.constraintlayout.widget.Guideline) bindings[22]
        , (androidx.constraintlayout.widget.Guideline) bindings[23]
        , (androidx.constraintlayout.widget.Guideline) bindings[24]
        , (androidx.constraintlayout.widget.Guideline) bindings[25]
        , (androidx.constraintlayout.widget.Guideline) bindings[13]
        , (androidx.constraintlayout.widget.Guideline) bindings[12]
        , (android.widget.ImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[20]
        , (android.widget.FrameLayout) bindings[14]
        , (android.widget.FrameLayout) bindings[15]
        , (android.widget.TextView) bindings[21]
        , (androidx.constraintlayout.widget.Guideline) bindings[11]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.TextView) bindings[10]
        );
    this.progressBar.setTag(null);
    this.divider.setTag(null);
    this.title.setTag(null);
    this.toggle.setTag(null);
    this.description.setTag(null);
    this.label.setTag(null);
    this.logo.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.actionLabel = (android.widget.TextView) bindings[8];
    this.actionLabel.setTag(null);
    this.skipLabel = (android.widget.TextView) bindings[9];
    this.skipLabel.setTag(null);
    this.helpText.setTag(null);
    setRootTag(root);
    // listeners
    firstClickListener = new ClickBinding(this, 1);
    secondClickListener = new ClickBinding(this, 3);
    thirdClickListener = new ClickBinding(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x100 is part of every mask tested in executeBindings, so a full rebind reapplies every
        // value. It is also the only bit that installs the listeners.
        mDirtyFlags = 0x100L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 14 sets the presenter and id 4 sets the view state; other ids return false.
    if (14 == variableId) {
      setSetupPresenter((com.prilenia.ui8.register.account.location.setup.SetupLocationActions) variable);
    }
    else if (4 == variableId) {
      setSetupViewModel((com.prilenia.ui8.register.account.location.setup.SetupViewState) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots 0 to 5 follow the updateRegistration calls in executeBindings: isVisible, isEnabled,
    // isEmpty, isBusy, isFocused and text.
    switch (localFieldId) {
      case 0 :
        return onChangeSetupViewModelSwitchChecked((ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeSetupViewModelSwitchVisible((ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeSetupViewModelSummaryVisible((ObservableBoolean) object, fieldId);
      case 3 :
        return onChangeSetupViewModelActionPending((ObservableBoolean) object, fieldId);
      case 4 :
        return onChangeSetupViewModelLoading((ObservableBoolean) object, fieldId);
      case 5 :
        return onChangeSetupViewModelAddress((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSetupViewModelActionPending(ObservableBoolean setupViewModelActionPending, int fieldId) {
    // Field id 0 signals any change. Returning true lets the base class schedule a rebind. The
    // five handlers below follow the same pattern with their own bits.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSetupViewModelSwitchVisible(ObservableBoolean setupViewModelSwitchVisible, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSetupViewModelSummaryVisible(ObservableBoolean setupViewModelSummaryVisible, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSetupViewModelLoading(ObservableBoolean setupViewModelLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSetupViewModelAddress(ObservableField<String> setupViewModelAddress, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSetupViewModelSwitchChecked(ObservableBoolean setupViewModelSwitchChecked, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so changes arriving during binding set
      // fresh bits for another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.prilenia.ui8.register.account.location.setup.SetupViewState setupViewModel = this.setupViewModel;
    boolean setupViewModelSwitchCheckedGet;
    boolean setupViewModelSwitchVisibleGet;
    ObservableBoolean setupViewModelSummaryVisible;
    boolean notSetupViewModelActionPendingGet;
    boolean setupViewModelLoadingGet;
    String setupViewModelAddressGet;
    boolean setupViewModelSummaryVisibleGet;
    // 0x1bf covers bits 0x1 to 0x20 plus 0x80 and 0x100, but not 0x40. So a presenter-only change
    // skips every read, gets defaults and touches no view.
    if ((dirtyFlags & 0x1bfL) != 0) {
      // Each block below tests its own bit together with 0x180, so a new view state or a full
      // rebind re-reads every field. A null state or null field reads as false.
      if ((dirtyFlags & 0x181L) != 0) {
        ObservableBoolean setupViewModelSwitchChecked = null;
        if (setupViewModel != null) {
          // read setupViewModel.isVisible
          setupViewModelSwitchChecked = setupViewModel.isVisible;
        }
        // updateRegistration points slot 0 at the current isVisible, or clears it when null, so a
        // replaced view state stops notifying through its old field.
        updateRegistration(0, setupViewModelSwitchChecked);
        if (setupViewModelSwitchChecked != null) {
          setupViewModelSwitchCheckedGet = setupViewModelSwitchChecked.get();
        } else {
          setupViewModelSwitchCheckedGet = false;
        }
      } else {
        setupViewModelSwitchCheckedGet = false;
      }
      if ((dirtyFlags & 0x182L) != 0) {
        ObservableBoolean setupViewModelSwitchVisible = null;
        if (setupViewModel != null) {
          // read setupViewModel.isEnabled
          setupViewModelSwitchVisible = setupViewModel.isEnabled;
        }
        updateRegistration(1, setupViewModelSwitchVisible);
        if (setupViewModelSwitchVisible != null) {
          setupViewModelSwitchVisibleGet = setupViewModelSwitchVisible.get();
        } else {
          setupViewModelSwitchVisibleGet = false;
        }
      } else {
        setupViewModelSwitchVisibleGet = false;
      }
      if ((dirtyFlags & 0x184L) != 0) {
        // The isEmpty reference is declared outside this block so that the second read below can
        // reuse or refill it.
        setupViewModelSummaryVisible = null;
        if (setupViewModel != null) {
          // read setupViewModel.isEmpty
          setupViewModelSummaryVisible = setupViewModel.isEmpty;
        }
        updateRegistration(2, setupViewModelSummaryVisible);
        if (setupViewModelSummaryVisible != null) {
          setupViewModelSummaryVisibleGet = setupViewModelSummaryVisible.get();
        } else {
          setupViewModelSummaryVisibleGet = false;
        }
      } else {
        setupViewModelSummaryVisible = null;
        setupViewModelSummaryVisibleGet = false;
      }
      if ((dirtyFlags & 0x188L) != 0) {
        ObservableBoolean setupViewModelActionPending = null;
        if (setupViewModel != null) {
          // read setupViewModel.isBusy
          setupViewModelActionPending = setupViewModel.isBusy;
        }
        updateRegistration(3, setupViewModelActionPending);
        // read !setupViewModel.isBusy.get()
        notSetupViewModelActionPendingGet = !(setupViewModelActionPending != null ? setupViewModelActionPending.get() : false);
      } else {
        notSetupViewModelActionPendingGet = false;
      }
      // 0x194 includes the isEmpty bit 0x4, because the progress bar depends on both isFocused and
      // isEmpty.
      long loadingDirtyFlags = dirtyFlags & 0x194L;
      if (loadingDirtyFlags != 0) {
        ObservableBoolean setupViewModelLoading = null;
        if (setupViewModel != null) {
          // read setupViewModel.isFocused
          setupViewModelLoading = setupViewModel.isFocused;
        }
        updateRegistration(4, setupViewModelLoading);
        if (setupViewModelLoading != null) {
          setupViewModelLoadingGet = setupViewModelLoading.get();
        } else {
          setupViewModelLoadingGet = false;
        }
        if (loadingDirtyFlags != 0) {
          // The result is recorded only in the local copy: 0x400 for true and 0x200 for false.
          if (setupViewModelLoadingGet) {
            dirtyFlags |= 0x400L;
          } else {
            dirtyFlags |= 0x200L;
          }
        }
      } else {
        setupViewModelLoadingGet = false;
      }
      if ((dirtyFlags & 0x1a0L) != 0) {
        ObservableField<String> setupViewModelAddress = null;
        if (setupViewModel != null) {
          // read setupViewModel.text
          setupViewModelAddress = setupViewModel.text;
        }
        updateRegistration(5, setupViewModelAddress);
        if (setupViewModelAddress != null) {
          setupViewModelAddressGet = setupViewModelAddress.get();
        } else {
          setupViewModelAddressGet = null;
        }
      } else {
        setupViewModelAddressGet = null;
      }
    } else {
      setupViewModelSwitchCheckedGet = false;
      notSetupViewModelActionPendingGet = false;
      setupViewModelAddressGet = null;
      setupViewModelSwitchVisibleGet = false;
      setupViewModelLoadingGet = false;
      setupViewModelSummaryVisible = null;
      setupViewModelSummaryVisibleGet = false;
    }
    // while loading, the progress bar also depends on setupViewModel.isEmpty
    if ((dirtyFlags & 0x400L) != 0) {
      // If the isEmpty block above was skipped, isEmpty is read here. Example: only isFocused
      // changes to true, so the flags are 0x10. 0x184 does not match, 0x400 is set, and isEmpty is
      // fetched here before the progress bar is computed.
      if (setupViewModel != null) {
        setupViewModelSummaryVisible = setupViewModel.isEmpty;
      }
      updateRegistration(2, setupViewModelSummaryVisible);
      if (setupViewModelSummaryVisible != null) {
        setupViewModelSummaryVisibleGet = setupViewModelSummaryVisible.get();
      }
    }
    long progressDirtyFlags = dirtyFlags & 0x194L;
    // read setupViewModel.isFocused ? setupViewModel.isEmpty : false
    boolean setupViewModelLoadingAndSummaryVisible = progressDirtyFlags != 0 ? setupViewModelLoadingGet ? setupViewModelSummaryVisibleGet : false : false;
    if (progressDirtyFlags != 0) {
      com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.progressBar, setupViewModelLoadingAndSummaryVisible);
    }
    if ((dirtyFlags & 0x184L) != 0) {
      // The divider, description, label and logo all follow isEmpty.
      com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.divider, setupViewModelSummaryVisibleGet);
      com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.description, setupViewModelSummaryVisibleGet);
      com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.label, setupViewModelSummaryVisibleGet);
      com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.logo, setupViewModelSummaryVisibleGet);
    }
    if ((dirtyFlags & 0x100L) != 0) {
      // This block runs only after invalidateAll. It highlights the title with a string array
      // resource and attaches the switch's inverse listener and the three click listeners. The
      // skip label's click goes through the throttled-click adapter.
      OldBaseTextBindingMethods.highlightAll(this.title, this.title.getResources().getStringArray(com.lordemex.android.R.array.ui8_m_set_house_mode_highlights));
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.toggle, (android.widget.CompoundButton.OnCheckedChangeListener)null, switchListener);
      this.actionLabel.setOnClickListener(firstClickListener);
      com.prilenia.ui.binding.ViewBindingAdapters.setOnThrottledClick(this.skipLabel, thirdClickListener);
      this.helpText.setOnClickListener(secondClickListener);
    }
    if ((dirtyFlags & 0x182L) != 0) {
      // The title and the switch follow isEnabled.
      com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.title, setupViewModelSwitchVisibleGet);
      com.prilenia.ui.binding.ViewBindingAdapters.setVisibleIf(this.toggle, setupViewModelSwitchVisibleGet);
    }
    if ((dirtyFlags & 0x181L) != 0) {
      // The switch mirrors isVisible, and a null field is read as unchecked.
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.toggle, setupViewModelSwitchCheckedGet);
    }
    if ((dirtyFlags & 0x1a0L) != 0) {
      // The text field goes into the description, and a null field writes null.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, setupViewModelAddressGet);
    }
    if ((dirtyFlags & 0x188L) != 0) {
      // The skip label is disabled while isBusy is true.
      this.skipLabel.setEnabled(notSetupViewModelActionPendingGet);
    }
  }

  @Override
  public final void onViewClicked(int viewId, View callbackArg_0) {
    // localize variables for thread safety
            // setupPresenter != null
    boolean setupPresenterJavaLangObjectNull = false;
    // setupPresenter
    com.prilenia.ui8.register.account.location.setup.SetupLocationActions setupPresenter = this.setupPresenter;

    // The presenter is read at click time, so a null presenter makes every case a no-op. This is
    // why setSetupPresenter needs no view update.
    switch(viewId) {
      case 1: {
        // setupPresenter != null
        setupPresenterJavaLangObjectNull = (setupPresenter) != (null);
        if (setupPresenterJavaLangObjectNull) {

          setupPresenter.onHide();
        }
        break;
      }
      case 2: {
        // setupPresenter != null
        setupPresenterJavaLangObjectNull = (setupPresenter) != (null);
        if (setupPresenterJavaLangObjectNull) {

          setupPresenter.onConfirm();
        }
        break;
      }
      case 3: {
        // setupPresenter != null
        setupPresenterJavaLangObjectNull = (setupPresenter) != (null);
        if (setupPresenterJavaLangObjectNull) {

          setupPresenter.openNextScreen();
        }
        break;
      }
    }
  }
  @Override
  public void setSetupViewModel(@Nullable com.prilenia.ui8.register.account.location.setup.SetupViewState SetupViewModel) {
    this.setupViewModel = SetupViewModel;
    synchronized(this) {
      // 0x80 is in every field mask, so the next pass re-reads and re-registers all six
      // observables from the new state.
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }
  @Override
  public void setSetupPresenter(@Nullable com.prilenia.ui8.register.account.location.setup.SetupLocationActions SetupPresenter) {
    this.setupPresenter = SetupPresenter;
    synchronized(this) {
      // No mask in executeBindings tests 0x40. The new presenter takes effect at the next click.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }
}
