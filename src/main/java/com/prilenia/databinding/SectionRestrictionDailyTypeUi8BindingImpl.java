/*
 * Binds a daily-restriction section of nine views: four text views showing time and date strings
 * from an AddRestrictionState, a root row shown only while its daily flag is true, and four
 * clickable rows. The state's five observables are registered as local fields 0 to 4. Their
 * callbacks, the two setters and invalidateAll OR bits into dirtyFlags and request a rebind.
 * executeBindings copies and clears the bits, re-reads only the observables whose own bit, the
 * state bit 0x40 or the full-rebind bit 0x80 is set, then updates the matching views. Four
 * ClickBinding listeners are built around this class with source ids 1 to 4, and onViewClicked
 * switches on those ids to call into an AddRestrictionActions.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.devices.pinCodes.addRestrictions.AddRestrictionActions;
import com.prilenia.ui8.devices.pinCodes.addRestrictions.AddRestrictionState;

public class SectionRestrictionDailyTypeUi8BindingImpl extends SectionRestrictionDailyTypeUi8Binding implements ClickBinding.ClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final LinearLayout visibilityRow;

  @NonNull
  private final LinearLayout datePickRow;

  @NonNull
  private final TextView pinText;

  @NonNull
  private final LinearLayout editRow;

  @NonNull
  private final TextView codeText;

  @NonNull
  private final LinearLayout deleteRow;

  @NonNull
  private final TextView nameText;

  @NonNull
  private final LinearLayout removeRow;

  @NonNull
  private final TextView descriptionText;

  @Nullable
  private final View.OnClickListener onRemoveClickListener;

  @Nullable
  private final View.OnClickListener onEditClickListener;

  @Nullable
  private final View.OnClickListener onDeleteClickListener;

  @Nullable
  private final View.OnClickListener onAddClickListener;

  /**
   * Bits: 0x1 endTime, 0x2 startTime, 0x4 endDate, 0x8 startDate, 0x10 daily, 0x20
   * pinCodeViewModel, 0x40 addRestrictionsViewModel, 0x80 full rebind. It starts at -1, but the
   * constructor's invalidateAll replaces it with 0x80.
   */
  private long dirtyFlags = -1L;

  public SectionRestrictionDailyTypeUi8BindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine binding slots, 0 to 8, unpacked in order by the private constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private SectionRestrictionDailyTypeUi8BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Five local fields, for endTime, startTime, endDate, startDate and daily.
    super(bindingComponent, root, 5);
    this.visibilityRow = (LinearLayout) bindings[0];
    this.visibilityRow.setTag(null);
    this.datePickRow = (LinearLayout) bindings[1];
    this.datePickRow.setTag(null);
    this.pinText = (TextView) bindings[2];
    this.pinText.setTag(null);
    this.editRow = (LinearLayout) bindings[3];
    this.editRow.setTag(null);
    this.codeText = (TextView) bindings[4];
    this.codeText.setTag(null);
    this.deleteRow = (LinearLayout) bindings[5];
    this.deleteRow.setTag(null);
    this.nameText = (TextView) bindings[6];
    this.nameText.setTag(null);
    this.removeRow = (LinearLayout) bindings[7];
    this.removeRow.setTag(null);
    this.descriptionText = (TextView) bindings[8];
    this.descriptionText.setTag(null);
    setRootTag(root);
    // listeners
    this.onRemoveClickListener = new ClickBinding(this, 4);
    this.onEditClickListener = new ClickBinding(this, 2);
    this.onDeleteClickListener = new ClickBinding(this, 3);
    this.onAddClickListener = new ClickBinding(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 128 is 0x80, which is part of every mask in executeBindings, so one full pass attaches
        // the listeners and refreshes every view.
        dirtyFlags = 128L;
    }
    requestRebind();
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

  /**
   * Id 20 is matched as a literal for the actions object, BR.viewModel selects the state, and any
   * other id returns false.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (20 == variableId) {
      setPinCodeViewModel((AddRestrictionActions) variable);
    }
    else if (BR.viewModel == variableId) {
      setAddRestrictionsViewModel((AddRestrictionState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Sets 0x20, which no mask in executeBindings contains: the actions object is read only when a
   * row is clicked, so no view needs refreshing.
   */
  @Override
  public void setPinCodeViewModel(@Nullable AddRestrictionActions pinCodeViewModel) {
    this.pinCodeViewModel = pinCodeViewModel;
    synchronized(this) {
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }
  /**
   * Sets 0x40, present in every observable mask, so all five observables are re-read from the new
   * state and their registrations move to it.
   */
  @Override
  public void setAddRestrictionsViewModel(@Nullable AddRestrictionState addRestrictionsViewModel) {
    this.addRestrictionsViewModel = addRestrictionsViewModel;
    synchronized(this) {
      dirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  /**
   * Local index 0 is the endTime registration, 1 startTime, 2 endDate, 3 startDate and 4 daily;
   * each handler sets the bit of the same position, 0x1 through 0x10.
   */
  @Override
  @SuppressWarnings("unchecked")
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onFieldOneChanged((ObservableField<String>) object, fieldId);
      case 1 :
        return onFieldTwoChanged((ObservableField<String>) object, fieldId);
      case 2 :
        return onFieldThreeChanged((ObservableField<String>) object, fieldId);
      case 3 :
        return onFieldFourChanged((ObservableField<String>) object, fieldId);
      case 4 :
        return onEnabledChanged((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  /**
   * Only field id 0 counts; it sets 0x1 and returns true so a rebind is requested.
   */
  private boolean onFieldOneChanged(ObservableField<String> fieldOne, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Sets 0x2 for startTime.
   */
  private boolean onFieldTwoChanged(ObservableField<String> fieldTwo, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Sets 0x4 for endDate.
   */
  private boolean onFieldThreeChanged(ObservableField<String> fieldThree, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Sets 0x8 for startDate.
   */
  private boolean onFieldFourChanged(ObservableField<String> fieldFour, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Sets 0x10 for daily, which controls the root row's visibility.
   */
  private boolean onEnabledChanged(ObservableBoolean enabled, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // field initialization
    String fieldFourGet = null;
    String fieldOneGet = null;
    String fieldThreeGet = null;
    String fieldTwoGet = null;
    boolean enabledGet = false;
    // The state is read once into a local so the whole pass uses a single instance.
    AddRestrictionState addRestrictionsViewModel = this.addRestrictionsViewModel;

    // 0xdf is every bit except 0x20, so a change of the actions object alone skips all reads.
    if ((dirtyFlags & 0xdfL) != 0) {
        // 0xc1 covers endTime, a state change or a full rebind. For example, after an endTime
        // change the flags are 0x1, so only this block and the descriptionText update run.
        if ((dirtyFlags & 0xc1L) != 0) {
            ObservableField<String> fieldFour = null;
            if (addRestrictionsViewModel != null) {
                // read addRestrictionsViewModel.endTime
                fieldFour = addRestrictionsViewModel.endTime;
            }
            // With no state, null is registered, which drops the old observer and leaves the text
            // null.
            updateRegistration(0, fieldFour);
            if (fieldFour != null) {
                // read addRestrictionsViewModel.endTime.get()
                fieldFourGet = fieldFour.get();
            }
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            ObservableField<String> fieldOne = null;
            if (addRestrictionsViewModel != null) {
                // read addRestrictionsViewModel.startTime
                fieldOne = addRestrictionsViewModel.startTime;
            }
            updateRegistration(1, fieldOne);
            if (fieldOne != null) {
                // read addRestrictionsViewModel.startTime.get()
                fieldOneGet = fieldOne.get();
            }
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            ObservableField<String> fieldThree = null;
            if (addRestrictionsViewModel != null) {
                // read addRestrictionsViewModel.endDate
                fieldThree = addRestrictionsViewModel.endDate;
            }
            updateRegistration(2, fieldThree);
            if (fieldThree != null) {
                // read addRestrictionsViewModel.endDate.get()
                fieldThreeGet = fieldThree.get();
            }
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            ObservableField<String> fieldTwo = null;
            if (addRestrictionsViewModel != null) {
                // read addRestrictionsViewModel.startDate
                fieldTwo = addRestrictionsViewModel.startDate;
            }
            updateRegistration(3, fieldTwo);
            if (fieldTwo != null) {
                // read addRestrictionsViewModel.startDate.get()
                fieldTwoGet = fieldTwo.get();
            }
        }
        // Without a state, daily reads as false and the root row is hidden.
        if ((dirtyFlags & 0xd0L) != 0) {
            ObservableBoolean enabled = null;
            if (addRestrictionsViewModel != null) {
                // read addRestrictionsViewModel.daily
                enabled = addRestrictionsViewModel.daily;
            }
            updateRegistration(4, enabled);
            if (enabled != null) {
                // read addRestrictionsViewModel.daily.get()
                enabledGet = enabled.get();
            }
        }
    }
    if ((dirtyFlags & 0xd0L) != 0) {
            ViewBindingAdapters.setVisibleIf(this.visibilityRow, enabledGet);
    }
    // The click listeners are fixed objects, so they are attached only on the full-rebind pass.
    if ((dirtyFlags & 0x80L) != 0) {
            this.datePickRow.setOnClickListener(this.onAddClickListener);
            this.editRow.setOnClickListener(this.onEditClickListener);
            this.deleteRow.setOnClickListener(this.onDeleteClickListener);
            this.removeRow.setOnClickListener(this.onRemoveClickListener);
    }
    // nameText shows startTime, pinText endDate, codeText startDate and descriptionText endTime.
    if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, fieldOneGet);
    }
    if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.pinText, fieldThreeGet);
    }
    if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.codeText, fieldTwoGet);
    }
    if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, fieldFourGet);
    }
  }

  /**
   * Every case reads the fields at click time and does nothing while the objects it needs are
   * null; unknown source ids are ignored.
   */
  @Override
  public final void onViewClicked(int sourceId, View view) {
    switch(sourceId) {
      // Remove row passes endTime with false to onFocusChanged and needs both the actions object
      // and the state.
      case 4: {
        AddRestrictionActions pinCodeViewModel = this.pinCodeViewModel;
        boolean pinCodeViewModelJavaLangObjectNull = false;
        boolean addRestrictionsViewModelJavaLangObjectNull = false;
        AddRestrictionState addRestrictionsViewModel = this.addRestrictionsViewModel;
        pinCodeViewModelJavaLangObjectNull = (pinCodeViewModel) != (null);
        if (pinCodeViewModelJavaLangObjectNull) {
            addRestrictionsViewModelJavaLangObjectNull = (addRestrictionsViewModel) != (null);
            if (addRestrictionsViewModelJavaLangObjectNull) {
                pinCodeViewModel.onFocusChanged(addRestrictionsViewModel.endTime, false);
            }
        }
        break;
      }
      // Edit row passes startDate with true to onFocusChanged and also needs both objects.
      case 2: {
        boolean pinCodeViewModelJavaLangObjectNull = false;
        boolean addRestrictionsViewModelJavaLangObjectNull = false;
        AddRestrictionActions pinCodeViewModel = this.pinCodeViewModel;
        AddRestrictionState addRestrictionsViewModel = this.addRestrictionsViewModel;
        pinCodeViewModelJavaLangObjectNull = (pinCodeViewModel) != (null);
        if (pinCodeViewModelJavaLangObjectNull) {
            addRestrictionsViewModelJavaLangObjectNull = (addRestrictionsViewModel) != (null);
            if (addRestrictionsViewModelJavaLangObjectNull) {
                pinCodeViewModel.onFocusChanged(addRestrictionsViewModel.startDate, true);
            }
        }
        break;
      }
      // Delete row calls onCloseRequested and does not need the state.
      case 3: {
        boolean pinCodeViewModelJavaLangObjectNull = false;
        AddRestrictionActions pinCodeViewModel = this.pinCodeViewModel;
        pinCodeViewModelJavaLangObjectNull = (pinCodeViewModel) != (null);
        if (pinCodeViewModelJavaLangObjectNull) {
          pinCodeViewModel.onCloseRequested();
        }
        break;
      }
      // Date pick row calls onDatePickRequested and likewise needs only the actions object.
      case 1: {
        boolean pinCodeViewModelJavaLangObjectNull = false;
        AddRestrictionActions pinCodeViewModel = this.pinCodeViewModel;
        pinCodeViewModelJavaLangObjectNull = (pinCodeViewModel) != (null);
        if (pinCodeViewModelJavaLangObjectNull) {
          pinCodeViewModel.onDatePickRequested();
        }
        break;
      }
    }
  }
}
