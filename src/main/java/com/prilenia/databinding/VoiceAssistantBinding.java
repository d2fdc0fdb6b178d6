/*
 * Binds a `VoiceAssistantDetailsViewModel` to a dialog with an icon, a title, a subtitle and three
 * buttons. `setHandler` stores the model and sets dirty bit 0x10. Each of the model's four
 * observables is registered as a local field, and a change to it sets that field's own bit through
 * `onFieldChange`. `executeBindings` takes and clears the bits, re-reads only the observables
 * whose masks match and writes them into the views. Clicks come back through `ClickBinding` ids 1
 * to 3 into `onViewClicked`, which calls the model.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.listeners.ClickBinding;

public class VoiceAssistantBinding extends DialogVoiceAssistantDetailsBinding implements ClickBinding.ClickCallback {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Bits: 0x1 remove title, 0x2 removal title, 0x4 button description, 0x8 assistant icon, 0x10 a
   * new view model, 0x20 a full refresh. The starting -1 sets every bit until `invalidateAll`
   * runs.
   */
  private long mDirtyFlags = -1L;
  private final ConstraintLayout container;
  private final Button actionButton;
  private final View.OnClickListener actionClickListener;
  private final View.OnClickListener secondClickListener;
  private final View.OnClickListener firstClickListener;

  public VoiceAssistantBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  /**
   * Local field 2 holds the button description. Its bit 0x4 is picked up only by the 0x34 branch.
   */
  private boolean onVoiceStringChanged(ObservableField<String> oldValue, int fieldId) {
    // Only field id 0 marks the binding dirty. Any other id returns false, so no rebind follows.
    if(fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
        return true;
      }
    }
    return false;
  }

  /**
   * Local field 3 holds the assistant icon. Its bit 0x8 feeds only the 0x38 image branch.
   */
  private boolean onCountChanged(ObservableInt oldValue, int fieldId) {
    if(fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
        return true;
      }
    }
    return false;
  }

  /**
   * Local field 0 holds the remove title. Its bit 0x1 leads to `titleText` being rewritten.
   */
  private boolean onFirstStringChanged(ObservableField<String> oldValue, int fieldId) {
    if(fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }

  /**
   * Local field 1 holds the removal title. Its bit 0x2 leads to `subtitleText` being rewritten.
   */
  private boolean onSecondStringChanged(ObservableField<String> oldValue, int fieldId) {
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
    long dirtyFlags = 0L;
    synchronized (this) {
      // Taking and clearing the bits under the lock means a change during this pass sets a new bit
      // for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    java.lang.String viewModelRemoveTitleP = null;
    int viewModelVoiceStringIdP = 0;
    java.lang.String viewModelStringP = null;
    java.lang.String viewModelRemovalTitleP = null;
    com.prilenia.ui8.voiceassistants.details.VoiceAssistantDetailsViewModel viewModel = this.viewModel;

    if ((dirtyFlags & 0x3fL) != 0) {


      // Each branch mask is its own bit plus 0x10 and 0x20, so a new model or a full refresh
      // re-reads every observable. For example 0x31 is 0x1 with 0x10 and 0x20.
      if (((dirtyFlags & 0x31L) != 0)) {
        androidx.databinding.ObservableField<String> viewModelRemoveTitle = null;
        if (viewModel != null) {
          viewModelRemoveTitle = viewModel.getRemoveTitle();
        }
        // The slot index matches the `localFieldId` that `onFieldChange` later receives.
        // Registering against the current observable makes its changes arrive as local field 0.
        updateRegistration(0, viewModelRemoveTitle);


        if (viewModelRemoveTitle != null) {
          viewModelRemoveTitleP = viewModelRemoveTitle.get();
        }
      }
      // Example: a removal title change sets only 0x2. That bit matches 0x32 but not 0x31, 0x34 or
      // 0x38, so only the subtitle is re-read and set.
      if (((dirtyFlags & 0x32L) != 0)) {
        androidx.databinding.ObservableField<String> viewModelRemovalTitle = null;
        if (viewModel != null) {
          viewModelRemovalTitle = viewModel.getRemovalTitle();
        }
        updateRegistration(1, viewModelRemovalTitle);


        if (viewModelRemovalTitle != null) {
          viewModelRemovalTitleP = viewModelRemovalTitle.get();
        }
      }
      if (((dirtyFlags & 0x34L) != 0)) {
        androidx.databinding.ObservableField<String> viewModelButtonDescription = null;
        if (viewModel != null) {
          viewModelButtonDescription = viewModel.getButtonDescription();
        }
        updateRegistration(2, viewModelButtonDescription);


        if (viewModelButtonDescription != null) {
          viewModelStringP = viewModelButtonDescription.get();
        }
      }
      if (((dirtyFlags & 0x38L) != 0)) {
        androidx.databinding.ObservableInt viewModelAssistantIcon = null;
        if (viewModel != null) {
          viewModelAssistantIcon = viewModel.getAssistantIcon();
        }
        updateRegistration(3, viewModelAssistantIcon);


        if (viewModelAssistantIcon != null) {
          viewModelVoiceStringIdP = viewModelAssistantIcon.get();
        }
      }
    }
    // Click listeners never change, so they are attached only on a full refresh (0x20) and not on
    // every model swap.
    if ((dirtyFlags & 0x20L) != 0) {
      this.primaryButton.setOnClickListener(this.firstClickListener);
      this.secondaryButton.setOnClickListener(this.secondClickListener);
      this.actionButton.setOnClickListener(this.actionClickListener);
    }
    if ((dirtyFlags & 0x31L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, viewModelRemoveTitleP);
    }
    if ((dirtyFlags & 0x34L) != 0) {
      TextViewBindingAdapter.setText(this.secondaryButton, viewModelStringP);
    }
    if ((dirtyFlags & 0x38L) != 0) {
      // With a null model or a null observable, the resource id stays 0 and is passed to
      // `setImageResource` as is.
      this.icon.setImageResource(viewModelVoiceStringIdP);
    }
    if ((dirtyFlags & 0x32L) != 0) {
      TextViewBindingAdapter.setText(this.subtitleText, viewModelRemovalTitleP);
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
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each case number equals the index used in `updateRegistration`, so the cases must stay
    // aligned with those calls.
    switch (localFieldId) {
      case 0 :
        return onFirstStringChanged((androidx.databinding.ObservableField<String>) object, fieldId);
      case 1 :
        return onSecondStringChanged((androidx.databinding.ObservableField<String>) object, fieldId);
      case 2 :
        return onVoiceStringChanged((androidx.databinding.ObservableField<String>) object, fieldId);
      case 3 :
        return onCountChanged((androidx.databinding.ObservableInt) object, fieldId);
    }
    return false;
  }

  @Override
  public final void onViewClicked(int _sourceId, View callbackArg_0) {
    // Source ids come from the listeners built in the constructor: 1 is the primary button, 2 the
    // secondary button and 3 the action button. A click with no model set does nothing.
    switch(_sourceId) {
      case 1: {
        boolean viewModelJavaLangObjectNull = false;
        com.prilenia.ui8.voiceassistants.details.VoiceAssistantDetailsViewModel viewModel = this.viewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

          viewModel.requestClose();

        }
        break;
      }
      case 2: {
        com.prilenia.ui8.voiceassistants.details.VoiceAssistantDetailsViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


          viewModel.openRedirect();
        }
        break;
      }
      case 3: {
        com.prilenia.ui8.voiceassistants.details.VoiceAssistantDetailsViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


          viewModel.removeAssistant();
        }
        break;
      }
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only `BR.viewModel` is accepted. Other ids return false.
    if (BR.viewModel == variableId) {
      setHandler((com.prilenia.ui8.voiceassistants.details.VoiceAssistantDetailsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setHandler(com.prilenia.ui8.voiceassistants.details.VoiceAssistantDetailsViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // Bit 0x10 matches all four branch masks, so the next pass re-reads each observable from the
      // new model and moves each registration to it.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }


  private VoiceAssistantBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Four local fields match the four observables registered in `executeBindings`. Array slots
    // map as: 0 container, 1 primary button, 2 icon, 3 subtitle, 4 title, 5 secondary button, 6
    // action button.
    super(bindingComponent, root, 4
        , (Button) bindings[1]
        , (TextView) bindings[4]
        , (Button) bindings[5]
        , (ImageView) bindings[2]
        , (TextView) bindings[3]
        );
    this.primaryButton.setTag(null);
    this.titleText.setTag(null);
    this.secondaryButton.setTag(null);
    this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.container.setTag(null);
    this.actionButton = (Button) bindings[6];
    this.actionButton.setTag(null);
    this.icon.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(root);
    // The listeners are built before `invalidateAll`, so they already exist when the 0x20 pass
    // attaches them to the buttons.
    this.actionClickListener = new ClickBinding(this, 3);
    this.secondClickListener = new ClickBinding(this, 2);
    this.firstClickListener = new ClickBinding(this, 1);
    invalidateAll();
  }


}
