/*
 * Binds one pin code restriction row: three text views, three rows and an inherited image button,
 * fed by a RestrictionItem. Four observable fields of the item are watched, and each change sets
 * its own bit in mDirtyFlags. requestRebind then schedules executeBindings, which reads the flags
 * once, clears them and updates only the views whose bits are set. Setting a new item marks every
 * field dirty and moves the listeners to the new item's fields. Button clicks go through a
 * ClickBinding to onViewClicked, which hands the restriction model to the item's presenter.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.dialog.ValueHandler;
import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui8.devices.pinCodes.restrictions.RestrictionItem;
import com.lordemex.data.models.devices.pincodes.PinCodeRestrictionModel;

public class PinCodeRestrictionBinding extends PinCodeRestrictionItemBinding implements ClickBinding.ClickCallback {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final LinearLayout firstRow;

  @NonNull
  private final LinearLayout secondRow;

  @NonNull
  private final LinearLayout thirdRow;

  @NonNull
  private final TextView descriptionView;

  @NonNull
  private final TextView nameView;

  @NonNull
  private final TextView codeView;

  /**
   * A single click listener with callback id 1, created in the constructor and attached to the
   * button on the initial bind.
   */
  @Nullable
  private final View.OnClickListener mCallback;

  // 0x1: code, 0x2: description, 0x4: name, 0x8: enabled, 0x10: model, 0x20: initial bind
  private long mDirtyFlags = -1L;

  public PinCodeRestrictionBinding(DataBindingComponent bindingComponent, View root) {
    // Maps seven views into an array that the private constructor reads by index. Index 6 is the
    // button passed up to the parent binding.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private boolean onChangeModelDescription(ObservableField<CharSequence> modelDescription, int fieldId) {
    // Only field id 0 sets the description bit; any other id returns false and schedules no
    // rebind. The other three handlers follow the same pattern.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 2L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeModelEnabled(ObservableBoolean modelEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 8L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeModelName(ObservableField<String> modelName, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 4L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeModelCode(ObservableField<String> modelCode, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 1L;
        return true;
      }
    }
    return false;
  }

  private PinCodeRestrictionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Declares four observed local fields, matching slots 0 to 3 used by updateRegistration and
    // onFieldChange.
    super(bindingComponent, root, 4, (ImageButton) bindings[6]);
    // Each view's binding tag was only needed for mapBindings to locate it, so the tag is cleared
    // once the view is held in a field.
    this.button.setTag(null);
    this.firstRow =  (LinearLayout) bindings[0];
    this.firstRow.setTag(null);
    this.secondRow =  (LinearLayout) bindings[1];
    this.secondRow.setTag(null);
    this.thirdRow =  (LinearLayout) bindings[2];
    this.thirdRow.setTag(null);
    this.descriptionView =  (TextView) bindings[3];
    this.descriptionView.setTag(null);
    this.nameView =  (TextView) bindings[4];
    this.nameView.setTag(null);
    this.codeView =  (TextView) bindings[5];
    this.codeView.setTag(null);
    this.setRootTag(root);
    this.mCallback = new ClickBinding(this, 1);
    // Replaces the starting -1 with only the initial-bind bit and requests the first bind, which
    // attaches the click listener and reads every field.
    this.invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Returns true while any dirty bit is set, for example between invalidateAll setting 0x20 and
    // the executeBindings pass that clears it.
    synchronized (this) {
      if (mDirtyFlags != 0L) {
          return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Assigning 0x20 is enough because every branch mask in executeBindings includes it, so
        // all views refresh and the listener is attached.
        mDirtyFlags = 32;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only the viewModel id is routed to setModel; any other id returns false, telling the caller
    // this binding has no such variable.
    if (BR.viewModel == variableId) {
      setModel((RestrictionItem) variable);
      variableSet = true;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable RestrictionItem model) {
    this.restrictionsModel = model;
    synchronized(this) {
        // Bit 0x10 is in all four field masks, so a new item makes every field be re-read and
        // re-registered on the next bind.
        mDirtyFlags |= 16;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // The local field id is the slot given to updateRegistration: 0 for dayLabel, 1 for
    // startTimeLabel, 2 for timeRangeLabel, 3 for dayLabelVisible. Unknown ids return false.
    switch (localFieldId) {
      case 0 :
        return onChangeModelCode((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeModelDescription((ObservableField<CharSequence>) object, fieldId);
      case 2 :
        return onChangeModelName((ObservableField<String>) object, fieldId);
      case 3 :
        return onChangeModelEnabled((ObservableBoolean) object, fieldId);
    }
    return false;
  }

  @Override
  public final void onViewClicked(int id, @Nullable View view) {
    // The click id is not checked because this binding creates only one callback. Nothing happens
    // if the item or its presenter is null; otherwise the presenter's handle receives the item's
    // restrictionModel, which is passed even when null.
    boolean modelJavaLangObjectNull = false;
    RestrictionItem model = this.restrictionsModel;
    ValueHandler<PinCodeRestrictionModel> modelPresenter = null;
    boolean modelPresenterJavaLangObjectNull = false;
    PinCodeRestrictionModel modelRestrictionModel = null;

    modelJavaLangObjectNull = (model) != (null);
    if (modelJavaLangObjectNull) {
        modelPresenter = model.presenter;

        modelPresenterJavaLangObjectNull = (modelPresenter) != (null);
        if (modelPresenterJavaLangObjectNull) {
            modelRestrictionModel = model.restrictionModel;

            modelPresenter.handle(modelRestrictionModel);
        }
    }
  }

  @Override
  protected void executeBindings() {
    // Flags are copied and cleared under the lock, so a field change that arrives during this pass
    // sets a fresh bit for another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    RestrictionItem model = this.restrictionsModel;
    java.lang.String modelCodeGet = null;
    java.lang.CharSequence modelDescriptionGet = null;
    java.lang.String modelNameGet = null;
    int modelEnabledVisibility = 0;
    int modelDisabledVisibility = 0;

    // Each inner mask is one field bit plus 0x30 (new item and initial bind). Example: if only the
    // name field changed, flags are 0x4, so just the 0x34 branch runs, reading timeRangeLabel and
    // setting nameView alone.
    if ((dirtyFlags & 0x3fL) != 0) {
        if ((dirtyFlags & 0x31L) != 0) {
            ObservableField<java.lang.String> modelCode = null;
            if (model != null) {
                modelCode = model.dayLabel;
            }
            // Moves the slot-0 listener to the current dayLabel field, or drops it when the item
            // or field is null, so later changes arrive through onFieldChange.
            updateRegistration(0, modelCode);
            if (modelCode != null) {
                modelCodeGet = modelCode.get();
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            ObservableField<java.lang.CharSequence> modelDescription = null;
            if (model != null) {
                modelDescription = model.startTimeLabel;
            }
            updateRegistration(1, modelDescription);
            if (modelDescription != null) {
                modelDescriptionGet = modelDescription.get();
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            ObservableField<java.lang.String> modelName = null;
            if (model != null) {
                modelName = model.timeRangeLabel;
            }
            updateRegistration(2, modelName);
            if (modelName != null) {
                modelNameGet = modelName.get();
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {
            ObservableBoolean modelEnabled = null;
            if (model != null) {
                modelEnabled = model.dayLabelVisible;
            }
            updateRegistration(3, modelEnabled);
            // A null item or field counts as false, so the second and third rows show and the code
            // view hides.
            boolean modelEnabledGet = false;
            if (modelEnabled != null) {
                modelEnabledGet = modelEnabled.get();
            }
            if((dirtyFlags & 0x38L) != 0) {
                if(modelEnabledGet) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }

            // the code shows while enabled, the second and third rows while disabled
            modelEnabledVisibility = modelEnabledGet ? View.VISIBLE : View.GONE;
            modelDisabledVisibility = modelEnabledGet ? View.GONE : View.VISIBLE;
        }
    }
    if ((dirtyFlags & 0x20L) != 0) {
        // Tested only against the initial-bind bit, so replacing the item does not reattach the
        // listener; the callback reads restrictionsModel at click time.
        this.button.setOnClickListener(mCallback);
    }
    if ((dirtyFlags & 0x38L) != 0) {
        this.secondRow.setVisibility(modelDisabledVisibility);
        this.thirdRow.setVisibility(modelDisabledVisibility);
        this.codeView.setVisibility(modelEnabledVisibility);
    }
    if ((dirtyFlags & 0x32L) != 0) {
        TextViewBindingAdapter.setText(this.descriptionView, modelDescriptionGet);
    }
    if ((dirtyFlags & 0x34L) != 0) {
        TextViewBindingAdapter.setText(this.nameView, modelNameGet);
    }
    if ((dirtyFlags & 0x31L) != 0) {
        TextViewBindingAdapter.setText(this.codeView, modelCodeGet);
    }
  }
}
