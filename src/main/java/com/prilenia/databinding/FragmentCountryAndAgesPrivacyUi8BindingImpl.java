/*
 * Binds a privacy screen to a CountryAgeViewModel for state and a CountryAgePresenting object for
 * actions. Six observables of the view model feed an icon, two text labels, two checkboxes and the
 * visibility of titleText. Two InverseBindingListeners write checkbox state back into
 * countryPickerVisible and overAgeConfirmed. Observable callbacks and the two setters set bits in
 * mDirtyFlags and request a rebind; executeBindings takes and clears those bits and updates only
 * the matching views. continueButton is enabled only when countryPickerVisible and
 * overAgeConfirmed are both true, and five ClickBinding listeners carry source ids 1 to 5 that
 * onViewClicked maps to presenter calls.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.common.binding.GlideBindingMethods;
import com.prilenia.common.binding.OldBaseTextBindingMethods;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.privacy.countryAge.CountryAgePresenting;
import com.prilenia.ui8.privacy.countryAge.CountryAgeViewModel;

public class FragmentCountryAndAgesPrivacyUi8BindingImpl extends CountryAgeBinding implements ClickBinding.ClickCallback {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 9 to 11 hold views with ids but no expressions: the button container and the two
    // guidelines, which the private constructor casts.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.lordemex.android.R.id.containerButtonContinue, 9);
    sViewsWithIds.put(com.lordemex.android.R.id.guidelineStart, 10);
    sViewsWithIds.put(com.lordemex.android.R.id.guidelineEnd, 11);
  }
  // views
  private final ConstraintLayout container;
  /**
   * Bound views not exposed by the base class: firstTextView shows citizenText, secondTextView
   * shows overAgeText, and thirdTextView only carries a click listener.
   */
  private final TextView firstTextView;
  private final TextView secondTextView;
  private final TextView thirdTextView;
  // listeners
  private InverseBindingListener firstCheckListener;
  /**
   * Both inverse listeners are assigned in the constructor and attached to the checkboxes during a
   * full-refresh pass.
   */
  private InverseBindingListener secondCheckListener;

  /**
   * Bits: 0x1 selectedCountryLabel, 0x2 overAgeText, 0x4 overAgeConfirmed, 0x8 eulaVisible, 0x10
   * citizenText, 0x20 countryPickerVisible, 0x40 presenter, 0x80 view model, 0x100 full refresh.
   * 0x200 and 0x400 are set only on the local copy inside executeBindings. The initial all-ones
   * value is replaced by 0x100 in the constructor's invalidateAll.
   */
  private long mDirtyFlags = -1L;
  /**
   * Source ids: firstClickListener 3 on secondTextView, secondClickListener 1 on icon,
   * thirdClickListener 2 on firstTextView, fourthClickListener 5 on continueButton,
   * fifthClickListener 4 on thirdTextView.
   */
  private final View.OnClickListener firstClickListener;
  private final View.OnClickListener secondClickListener;
  private final View.OnClickListener thirdClickListener;
  private final View.OnClickListener fourthClickListener;
  private final View.OnClickListener fifthClickListener;

  /**
   * mapBindings fills a 12-slot array, indices 0 to 11, where 11 is the highest slot in
   * sViewsWithIds.
   */
  public FragmentCountryAndAgesPrivacyUi8BindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  /**
   * Slot 4 is registered to citizenText, so this sets 0x10 and the next pass refreshes
   * firstTextView. Like the other handlers below, it returns true, asking for a rebind, only for
   * fieldId 0.
   */
  private boolean onSecondTextChanged(ObservableField<String> oldValue, int fieldId) {
    if(fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
        return true;
      }
    }
    return false;
  }

  /**
   * Slot 0 holds the ObservableInt selectedCountryLabel; 0x1 makes the next pass reload the icon.
   */
  private boolean onSelectedIndexChanged(ObservableInt oldValue, int fieldId) {
    if(fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }

  /**
   * Slot 5 holds countryPickerVisible; 0x20 re-checks firstCheckBox and recomputes
   * continueButton's enabled state.
   */
  private boolean onFirstCheckedChanged(androidx.databinding.ObservableBoolean oldValue, int fieldId) {
    if(fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x20L;
        return true;
      }
    }
    return false;
  }

  /**
   * Slot 2 holds overAgeConfirmed; 0x4 re-checks secondCheckBox and recomputes continueButton's
   * enabled state.
   */
  private boolean onSecondCheckedChanged(androidx.databinding.ObservableBoolean oldValue, int fieldId) {
    if(fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
        return true;
      }
    }
    return false;
  }

  /**
   * Slot 3 holds eulaVisible, which drives titleText's visibility.
   */
  private boolean onVisibleChanged(androidx.databinding.ObservableBoolean oldValue, int fieldId) {
    if(fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
        return true;
      }
    }
    return false;
  }

  /**
   * Slot 1 holds overAgeText, shown in secondTextView.
   */
  private boolean onCountryNameChanged(ObservableField<String> oldValue, int fieldId) {
    if(fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Snapshot and clear under the lock, so changes that arrive mid-pass set bits for a later
      // pass instead of being lost.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    com.prilenia.ui8.privacy.countryAge.CountryAgeViewModel viewModel = this.viewModel;
    int viewModelIconResP = 0;
    java.lang.String viewModelCountryNameP = null;
    androidx.databinding.ObservableBoolean viewModelAgeConfirmed = null;
    boolean viewModelContactVisibleP = false;
    java.lang.String viewModelPickerLabelP = null;
    boolean viewModelEulaAcceptedP = false;
    boolean viewModelAgeConfirmedP = false;


    // 0x1bf covers every bit except the presenter's 0x40, whose change touches no view. Each inner
    // mask pairs one observable's bit with 0x80 and 0x100, so a new view model or a full refresh
    // rereads all six fields.
    if ((dirtyFlags & 0x1bfL) != 0) {

      if (((dirtyFlags & 0x181L) != 0)) {
        androidx.databinding.ObservableInt viewModelIconRes = null;
        if (viewModel != null) {
          viewModelIconRes = viewModel.selectedCountryLabel;
        }
        // Moves slot 0's listener to the current view model's field. With no view model it passes
        // null, which drops the old registration.
        updateRegistration(0, viewModelIconRes);

        if (viewModelIconRes != null) {

          viewModelIconResP = viewModelIconRes.get();
        }
      }
      if (((dirtyFlags & 0x182L) != 0)) {
        androidx.databinding.ObservableField<java.lang.String> viewModelCountryName = null;
        if (viewModel != null) {
          viewModelCountryName = viewModel.overAgeText;
        }
        updateRegistration(1, viewModelCountryName);

        if (viewModelCountryName != null) {

          viewModelCountryNameP = viewModelCountryName.get();
        }
      }
      if (((dirtyFlags & 0x184L) != 0)) {
        if (viewModel != null) {
          viewModelAgeConfirmed = viewModel.overAgeConfirmed;
        }
        updateRegistration(2, viewModelAgeConfirmed);

        if (viewModelAgeConfirmed != null) {

          viewModelAgeConfirmedP = viewModelAgeConfirmed.get();
        }
      }
      if (((dirtyFlags & 0x188L) != 0)) {
        androidx.databinding.ObservableBoolean viewModelContactVisible = null;
        if (viewModel != null) {
          viewModelContactVisible = viewModel.eulaVisible;
        }
        updateRegistration(3, viewModelContactVisible);

        if (viewModelContactVisible != null) {

          viewModelContactVisibleP = viewModelContactVisible.get();
        }
      }
      if (((dirtyFlags & 0x190L) != 0)) {
        androidx.databinding.ObservableField<java.lang.String> viewModelPickerLabel = null;
        if (viewModel != null) {
          viewModelPickerLabel = viewModel.citizenText;
        }
        updateRegistration(4, viewModelPickerLabel);

        if (viewModelPickerLabel != null) {

          viewModelPickerLabelP = viewModelPickerLabel.get();
        }
      }
      // Fires when countryPickerVisible (0x20) or overAgeConfirmed (0x4) changes, because
      // continueButton's enabled state depends on both.
      if ((dirtyFlags & 0x1a4L) != 0) {
        androidx.databinding.ObservableBoolean viewModelEulaAccepted = null;
        if (viewModel != null) {
          viewModelEulaAccepted = viewModel.countryPickerVisible;
        }
        updateRegistration(5, viewModelEulaAccepted);
        if (viewModelEulaAccepted != null) {
          viewModelEulaAcceptedP = viewModelEulaAccepted.get();
        }


        // Sets 0x400 on the local copy when countryPickerVisible is true and 0x200 otherwise;
        // 0x400 makes the block below reload overAgeConfirmed.
        if((dirtyFlags & 0x1a4L) != 0) {
          if(viewModelEulaAcceptedP) {
              dirtyFlags |= 0x400L;
          }
          else {
              dirtyFlags |= 0x200L;
          }
        }
      }
    }
    // the age flag only matters for the continue button once the EULA is accepted
    if ((dirtyFlags & 0x400L) != 0) {
      // Rereads overAgeConfirmed even when the 0x184 block did not run, for example when only
      // countryPickerVisible changed, so the value combined below is current.
      if (viewModel != null) {
        viewModelAgeConfirmed = viewModel.overAgeConfirmed;
      }
      updateRegistration(2, viewModelAgeConfirmed);
      if (viewModelAgeConfirmed != null) {
        viewModelAgeConfirmedP = viewModelAgeConfirmed.get();
      }
    }
    boolean continueEnabled = false;
    if ((dirtyFlags & 0x1a4L) != 0) {
      // Example: countryPickerVisible true and overAgeConfirmed false give false. Ticking
      // secondCheckBox stores true through secondCheckListener and sets 0x4, and the next pass
      // yields true.
      continueEnabled = viewModelEulaAcceptedP ? viewModelAgeConfirmedP : false;
    }
    if ((dirtyFlags & 0x1a0L) != 0) {
      // 0x1a0 is 0x20 plus 0x80 and 0x100, and it uses the value read in the 0x1a4 block.
      // CompoundButtonBindingAdapter.setChecked does nothing when the state already matches, so
      // the round trip through firstCheckListener stops here.
      CompoundButtonBindingAdapter.setChecked(this.firstCheckBox, viewModelEulaAcceptedP);
    }
    if ((dirtyFlags & 0x100L) != 0) {
      // Full-refresh setup: the visibility of four views comes from the
      // isVisibleCountryPickerEulaScreen boolean resource, and every listener is attached once.
      // titleText gets link movement and its link text from two string resources.
      ViewBindingAdapters.setVisibleIf(this.firstCheckBox,
              this.firstCheckBox.getResources().getBoolean(com.lordemex.android.R.bool.isVisibleCountryPickerEulaScreen));
      CompoundButtonBindingAdapter.setListeners(this.firstCheckBox, null, this.firstCheckListener);
      CompoundButtonBindingAdapter.setListeners(this.secondCheckBox, null, this.secondCheckListener);
      this.continueButton.setOnClickListener(this.fourthClickListener);
      this.icon.setOnClickListener(this.secondClickListener);
      ViewBindingAdapters.setVisibleIf(this.icon,
              this.icon.getResources().getBoolean(com.lordemex.android.R.bool.isVisibleCountryPickerEulaScreen));
      this.firstTextView.setOnClickListener(this.thirdClickListener);
      ViewBindingAdapters.setVisibleIf(this.firstTextView,
              this.firstTextView.getResources().getBoolean(com.lordemex.android.R.bool.isVisibleCountryPickerEulaScreen));
      this.secondTextView.setOnClickListener(this.firstClickListener);
      ViewBindingAdapters.setVisibleIf(this.secondTextView,
              this.secondTextView.getResources().getBoolean(com.lordemex.android.R.bool.isVisibleCountryPickerEulaScreen));
      this.thirdTextView.setOnClickListener(this.fifthClickListener);
      OldBaseTextBindingMethods.enableLinkMovement(this.titleText, true);
      ViewBindingAdapters.setLinkText(this.titleText,
              this.titleText.getResources().getString(com.lordemex.android.R.string.ui8_privacy_contact_us),
              this.titleText.getResources().getString(com.lordemex.android.R.string.ui8_privacy_contact_link));
    }
    if ((dirtyFlags & 0x184L) != 0) {

      // Also skipped by setChecked when unchanged, which ends the round trip through
      // secondCheckListener.
      CompoundButtonBindingAdapter.setChecked(this.secondCheckBox, viewModelAgeConfirmedP);
    }
    if ((dirtyFlags & 0x1a4L) != 0) {
      this.continueButton.setEnabled(continueEnabled);
    }
    if ((dirtyFlags & 0x181L) != 0) {

      // Passes a null URL and the int read from selectedCountryLabel to the image loader.
      GlideBindingMethods.loadUrlImageWithPlaceholder(this.icon, (java.lang.String) null, viewModelIconResP);
    }
    if ((dirtyFlags & 0x190L) != 0) {

      TextViewBindingAdapter.setText(this.firstTextView, viewModelPickerLabelP);
    }
    if ((dirtyFlags & 0x182L) != 0) {

      TextViewBindingAdapter.setText(this.secondTextView, viewModelCountryNameP);
    }
    if ((dirtyFlags & 0x188L) != 0) {
      ViewBindingAdapters.setVisibleIf(this.titleText, viewModelContactVisibleP);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns 0x100, which every mask tested on the stored bits includes, so one pass refreshes
      // every view and listener.
      mDirtyFlags = 0x100L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Slots follow the updateRegistration calls: 0 selectedCountryLabel, 1 overAgeText, 2
      // overAgeConfirmed, 3 eulaVisible, 4 citizenText, 5 countryPickerVisible. Other ids return
      // false.
      switch (localFieldId) {
        case 0 :
          return onSelectedIndexChanged((androidx.databinding.ObservableInt) object, fieldId);
        case 1 :
          return onCountryNameChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 2 :
          return onSecondCheckedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        case 3 :
          return onVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        case 4 :
          return onSecondTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 5 :
          return onFirstCheckedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
      }
      return false;
  }

  @Override
  public final void onViewClicked(int _sourceId, View callbackArg_0) {
  // Each case reads countryViewModel once and does nothing when it is null. Ids 1 and 2, from icon
  // and firstTextView, both call showCountryPicker.
  switch(_sourceId) {
      case 1: {
          boolean countryViewModelJavaLangObjectNull = false;
          com.prilenia.ui8.privacy.countryAge.CountryAgePresenting countryViewModel = this.countryViewModel;


          countryViewModelJavaLangObjectNull = (countryViewModel) != (null);
          if (countryViewModelJavaLangObjectNull) {


              countryViewModel.showCountryPicker();
          }
          break;
      }
      case 2: {
          com.prilenia.ui8.privacy.countryAge.CountryAgePresenting countryViewModel = this.countryViewModel;
          boolean countryViewModelJavaLangObjectNull = false;


          countryViewModelJavaLangObjectNull = (countryViewModel) != (null);
          if (countryViewModelJavaLangObjectNull) {




              countryViewModel.showCountryPicker();
          }
          break;
      }
      case 3: {
          boolean countryViewModelJavaLangObjectNull = false;
          com.prilenia.ui8.privacy.countryAge.CountryAgePresenting countryViewModel = this.countryViewModel;


          countryViewModelJavaLangObjectNull = (countryViewModel) != (null);
          if (countryViewModelJavaLangObjectNull) {


              countryViewModel.toggleCountryPicker();
          }
          break;
      }
      case 4: {
          boolean countryViewModelJavaLangObjectNull = false;
          com.prilenia.ui8.privacy.countryAge.CountryAgePresenting countryViewModel = this.countryViewModel;


          countryViewModelJavaLangObjectNull = (countryViewModel) != (null);
          if (countryViewModelJavaLangObjectNull) {


              countryViewModel.toggleAgeConfirmation();
          }
          break;
      }
      case 5: {
          boolean countryViewModelJavaLangObjectNull = false;
          com.prilenia.ui8.privacy.countryAge.CountryAgePresenting countryViewModel = this.countryViewModel;


          countryViewModelJavaLangObjectNull = (countryViewModel) != (null);
          if (countryViewModelJavaLangObjectNull) {


              countryViewModel.onContinue();
          }
          break;
      }
  }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Id 20 goes to setCountryViewModel, which notifies the same id; any unknown id returns false.
    if (20 == variableId) {
      setCountryViewModel((com.prilenia.ui8.privacy.countryAge.CountryAgePresenting) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((com.prilenia.ui8.privacy.countryAge.CountryAgeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCountryViewModel(CountryAgePresenting countryViewModel) {
    this.countryViewModel = countryViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }
  @Override
  public void setViewModel(CountryAgeViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
  private FragmentCountryAndAgesPrivacyUi8BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 6 observable slots, 0 to 5. Slot 0 of the bindings array is the root container, and slots 2,
    // 4 and 6 are kept in this class as the three text views.
    super(bindingComponent, root, 6
        , (CheckBox) bindings[3]
        , (CheckBox) bindings[5]
        , (LinearLayout) bindings[9]
        , (Button) bindings[7]
        , (ImageView) bindings[1]
        , (Guideline) bindings[11]
        , (Guideline) bindings[10]
        , (TextView) bindings[8]
        );
    // Clears the tags that mapBindings used to find each bound view.
    this.firstCheckBox.setTag(null);
    this.secondCheckBox.setTag(null);
    this.continueButton.setTag(null);
    this.icon.setTag(null);
    this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.container.setTag(null);
    this.firstTextView = (TextView) bindings[2];
    this.firstTextView.setTag(null);
    this.secondTextView = (TextView) bindings[4];
    this.secondTextView.setTag(null);
    this.thirdTextView = (TextView) bindings[6];
    this.thirdTextView.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // Built before invalidateAll, so the first pass attaches a non-null listener. It copies
    // firstCheckBox's checked state into countryPickerVisible; with no view model or field, the
    // state is not stored.
    this.firstCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean firstCheckBoxChecked = FragmentCountryAndAgesPrivacyUi8BindingImpl.this.firstCheckBox.isChecked();
            com.prilenia.ui8.privacy.countryAge.CountryAgeViewModel viewModel = FragmentCountryAndAgesPrivacyUi8BindingImpl.this.viewModel;
            if (viewModel != null) {
                ObservableBoolean eulaAccepted = viewModel.countryPickerVisible;
                if (eulaAccepted != null) {
                    eulaAccepted.set(firstCheckBoxChecked);
                }
            }
        }
    };
    // Same pattern, copying secondCheckBox's state into overAgeConfirmed.
    this.secondCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean secondCheckBoxChecked = FragmentCountryAndAgesPrivacyUi8BindingImpl.this.secondCheckBox.isChecked();
            com.prilenia.ui8.privacy.countryAge.CountryAgeViewModel viewModel = FragmentCountryAndAgesPrivacyUi8BindingImpl.this.viewModel;
            if (viewModel != null) {
                ObservableBoolean ageConfirmed = viewModel.overAgeConfirmed;
                if (ageConfirmed != null) {
                    ageConfirmed.set(secondCheckBoxChecked);
                }
            }
        }
    };
    this.firstClickListener = new ClickBinding(this, 3);
    this.secondClickListener = new ClickBinding(this, 1);
    this.thirdClickListener = new ClickBinding(this, 2);
    this.fourthClickListener = new ClickBinding(this, 5);
    this.fifthClickListener = new ClickBinding(this, 4);
    // Last, so the pass it requests finds every listener already built.
    invalidateAll();
  }
}
