/*
 * Drives an SMS code entry form from a ValidationModel, with two-way binding on the code field.
 * Typing pushes text into the model through an inverse listener. Setters and observable callbacks
 * mark bits in mDirtyFlags and request a rebind, and executeBindings snapshots and clears them,
 * refreshing only the affected views. The validating flag disables the skip button and shows its
 * progress bar, the resending flag does the same for the next button, and the code field's error
 * string goes to the input layout. Clicks and the keyboard's done action call the primary or
 * secondary handler read when the event occurs.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.prilenia.listeners.ClickBinding;
import com.prilenia.listeners.IndexedRunnable;
import com.prilenia.common.binding.OldBaseTextBindingMethods;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui8.base.views.TextInputLayoutWithError;
import com.prilenia.ui8.register.account.smsvalidation.ValidationModel;
import com.prilenia.ui8.register.manual.FieldState;
import com.lordemex.android.R;

public class RegisterManualBinding extends RegisterAccountBinding implements ClickBinding.ClickCallback, IndexedRunnable.IndexCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  
  private static final SparseIntArray sViewsWithIds;
  
  /**
   * Click source 2, attached to skipButton; onViewClicked sends it to primaryHandler.
   */
  private final View.OnClickListener mCallback1;
  
  /**
   * Fired by the edit text's IME done action with index 1; run calls primaryHandler.
   */
  private final rx.functions.Action0 mCallback2;
  
  /**
   * Click source 3, attached to nextButton; onViewClicked sends it to secondaryHandler.
   */
  private final View.OnClickListener mCallback3;
  
  private final TextInputEditText mboundView1;
  
  /**
   * Installed as the text watcher in the first pass; on each edit it copies the field's text into
   * viewModel.code.text, and drops the text when any link in that path is null.
   */
  private InverseBindingListener mboundView1androidTextAttrChanged;
  
  /**
   * Bits: 0x1 validating, 0x2 resending, 0x4 code text, 0x8 code error, 0x10 primaryHandler, 0x20
   * viewModel, 0x40 secondaryHandler, 0x80 full invalidation.
   */
  private long mDirtyFlags;
  
  private final ScrollView mboundView2;
  
  public RegisterManualBinding(DataBindingComponent bindingComponent, View root) {
    // 13 slots: tagged views at 0 to 7, plus the image and four guidelines mapped to 8 to 12 by
    // sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  
  private RegisterManualBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 4 matches registrations 0 to 3 made in executeBindings.
    super(bindingComponent, root, 4, (Guideline)bindings[10], (Guideline)bindings[9], (Guideline)bindings[12], (Guideline)bindings[11], (ImageView)bindings[8], (TextView)bindings[1], (Button)bindings[6], (ProgressBar)bindings[7], (Button)bindings[4], (ProgressBar)bindings[5], (TextInputLayoutWithError)bindings[2]);
    this.mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
          String codeText = TextViewBindingAdapter.getTextString(RegisterManualBinding.this.mboundView1);
          ValidationModel validationModel = RegisterManualBinding.this.viewModel;
          boolean bool = true;
          if (validationModel != null) {
            FieldState fieldState = validationModel.code;
            if (fieldState != null) {
              ObservableField<String> observableField = fieldState.text;
              if (observableField == null)
                bool = false; 
              // Setting the model field fires registration 2, which sets bit 0x4, so the next pass
              // writes the same text back to the edit text.
              if (bool)
                observableField.set(codeText); 
            } 
          } 
        }
      };
    this.mDirtyFlags = -1L;
    ScrollView scrollView = (ScrollView)bindings[0];
    this.mboundView2 = scrollView;
    scrollView.setTag(null);
    TextInputEditText textInputEditText = (TextInputEditText)bindings[3];
    this.mboundView1 = textInputEditText;
    textInputEditText.setTag(null);
    this.titleText.setTag(null);
    this.nextButton.setTag(null);
    this.nextProgress.setTag(null);
    this.skipButton.setTag(null);
    this.skipProgress.setTag(null);
    this.inputLayout.setTag(null);
    setRootTag(root);
    this.mCallback1 = new ClickBinding(this, 2);
    this.mCallback2 = new IndexedRunnable(this, 1);
    this.mCallback3 = new ClickBinding(this, 3);
    // Leaves only bit 0x80, so the first pass reads every observable and attaches the listeners
    // and the text watcher.
    invalidateAll();
  }
  
  /**
   * Local field 2 (code text): a whole-value change, field id 0, sets bit 0x4.
   */
  private boolean onChangeCodeField(ObservableField<String> observableField, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x4L;
        return true;
      } 
    } 
    return false;
  }
  
  /**
   * Local field 1 (resending): field id 0 sets bit 0x2.
   */
  private boolean onChangeFirstFlag(ObservableBoolean observableBoolean, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x2L;
        return true;
      } 
    } 
    return false;
  }
  
  /**
   * Local field 3 (code error): field id 0 sets bit 0x8.
   */
  private boolean onChangeNumberField(ObservableField<String> observableField, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x8L;
        return true;
      } 
    } 
    return false;
  }
  
  /**
   * Local field 0 (validating): field id 0 sets bit 0x1.
   */
  private boolean onChangeSecondFlag(ObservableBoolean observableBoolean, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
        return true;
      } 
    } 
    return false;
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    ValidationModel validationModel = this.viewModel;
    boolean skipEnabled;
    String errorText;
    String codeText;
    boolean validating;
    boolean resending;
    boolean nextEnabled;
    // 0xAF joins every bit that feeds a view value; handler bits 0x10 and 0x40 are absent because
    // handlers are read when an event occurs.
    if ((0xAFL & dirtyFlags) != 0L) {
      // 0xA1 = 0x1|0x20|0x80; when validating is true, skipEnabled becomes false, so the skip
      // button is disabled while its progress bar shows.
      if ((dirtyFlags & 0xA1L) != 0L) {
        ObservableBoolean validatingFlag;
        if (validationModel != null) {
          validatingFlag = validationModel.validating;
        } else {
          validatingFlag = null;
        } 
        updateRegistration(0, validatingFlag);
        if (validatingFlag != null) {
          validating = validatingFlag.get();
        } else {
          validating = false;
        } 
        skipEnabled = !validating;
      } else {
        validating = false;
        skipEnabled = false;
      } 
      // 0xA2 = 0x2|0x20|0x80; resending true disables the next button and shows nextProgress.
      if ((dirtyFlags & 0xA2L) != 0L) {
        ObservableBoolean resendingFlag;
        if (validationModel != null) {
          resendingFlag = validationModel.resending;
        } else {
          resendingFlag = null;
        } 
        updateRegistration(1, resendingFlag);
        if (resendingFlag != null) {
          resending = resendingFlag.get();
        } else {
          resending = false;
        } 
        nextEnabled = !resending;
      } else {
        resending = false;
        nextEnabled = false;
      } 
      // Both code-field values come from validationModel.code, fetched once here; 0xAC is the
      // union of their masks 0xA4 and 0xA8.
      if ((0xACL & dirtyFlags) != 0L) {
        FieldState fieldState;
        if (validationModel != null) {
          fieldState = validationModel.code;
        } else {
          fieldState = null;
        } 
        if ((dirtyFlags & 0xA4L) != 0L) {
          ObservableField<String> text;
          if (fieldState != null) {
            text = fieldState.text;
          } else {
            text = null;
          } 
          // A null code FieldState registers null, which removes any listener left on an earlier
          // model's text.
          updateRegistration(2, text);
          if (text != null) {
            codeText = text.get();
          } else {
            codeText = null;
          } 
        } else {
          codeText = null;
        } 
        if ((dirtyFlags & 0xA8L) != 0L) {
          ObservableField<String> error;
          if (fieldState != null) {
            error = fieldState.error;
          } else {
            error = null;
          } 
          updateRegistration(3, error);
          if (error != null) {
            errorText = error.get();
          } else {
            errorText = null;
          } 
        } else {
          errorText = null;
        } 
      } else {
        errorText = null;
        codeText = null;
      } 
    } else {
      errorText = null;
      codeText = null;
      resending = false;
      skipEnabled = false;
      nextEnabled = false;
      validating = false;
    } 
    if ((0xA4L & dirtyFlags) != 0L)
      TextViewBindingAdapter.setText(this.mboundView1, codeText); 
    // Only a full invalidation sets 0x80, so the IME action, text watcher, title highlight and
    // button listeners are applied once per invalidateAll.
    if ((0x80L & dirtyFlags) != 0L) {
      ViewBindingAdapters.setOnImeDone(this.mboundView1, this.mCallback2);
      TextViewBindingAdapter.setTextWatcher(this.mboundView1, null, null, null, this.mboundView1androidTextAttrChanged);
      TextView textView = this.titleText;
      OldBaseTextBindingMethods.setHighlight(textView, textView.getResources().getString(R.string.ui8_m_sms));
      this.nextButton.setOnClickListener(this.mCallback3);
      this.skipButton.setOnClickListener(this.mCallback1);
    } 
    if ((dirtyFlags & 0xA2L) != 0L) {
      this.nextButton.setEnabled(nextEnabled);
      ViewBindingAdapters.setVisibleIf(this.nextProgress, resending);
    } 
    if ((0xA1L & dirtyFlags) != 0L) {
      this.skipButton.setEnabled(skipEnabled);
      ViewBindingAdapters.setVisibleIf(this.skipProgress, validating);
    } 
    // Runs when the error observable fires or the model changes; a missing model or code field
    // passes null.
    if ((dirtyFlags & 0xA8L) != 0L)
      ViewBindingAdapters.setErrorText(this.inputLayout, errorText); 
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, because 0x80 alone makes every mask in executeBindings match.
      this.mDirtyFlags = 128L;
    } 
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids 0 to 3 map to bits 0x1, 0x2, 0x4 and 0x8, matching the updateRegistration ids in
    // executeBindings.
    if (localFieldId != 0) {
      if (localFieldId != 1) {
        if (localFieldId != 2) {
          if (localFieldId != 3)
            return false; 
          return onChangeNumberField((ObservableField)object, fieldId);
        } 
        return onChangeCodeField((ObservableField)object, fieldId);
      } 
      return onChangeFirstFlag((ObservableBoolean)object, fieldId);
    } 
    return onChangeSecondFlag((ObservableBoolean)object, fieldId);
  }
  
  @Override
  public final void onViewClicked(int sourceId, View view) {
    boolean bool = true;
    // Source 2 (skipButton) calls primaryHandler and source 3 (nextButton) calls secondaryHandler;
    // a null handler turns the click into a no-op.
    if (sourceId != 2) {
      if (sourceId == 3) {
        rx.functions.Action0 action = this.secondaryHandler;
        if (action == null)
          bool = false; 
        if (bool)
          action.call(); 
      } 
    } else {
      rx.functions.Action0 action = this.primaryHandler;
      if (action == null)
        bool = false; 
      if (bool)
        action.call(); 
    } 
  }
  
  @Override
  public final void run(int sourceId) {
    // The index is not consulted: the only IndexedRunnable here has index 1 and always maps to
    // primaryHandler.
    boolean bool = false;
    rx.functions.Action0 action = this.primaryHandler;
    if (action != null)
      bool = true; 
    if (bool)
      action.call(); 
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Ids 29, 4 and 23 map to primaryHandler, viewModel and secondaryHandler; any other id returns
    // false.
    if (29 == variableId) {
      setPrimaryHandler((rx.functions.Action0)variable);
    } else if (4 == variableId) {
      setViewModel((ValidationModel)variable);
    } else {
      if (23 != variableId)
        return false; 
      setSecondaryHandler((rx.functions.Action0)variable);
    } 
    return true;
  }
  
  @Override
  public void setViewModel(ValidationModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      // Bit 0x20 makes every value mask match, so replacing the model refreshes all four
      // observables and their registrations.
      this.mDirtyFlags |= 0x20L;
    } 
    notifyPropertyChanged(4);
    super.requestRebind();
  }
  
  @Override
  public void setSecondaryHandler(rx.functions.Action0 secondaryHandler) {
    this.secondaryHandler = secondaryHandler;
    synchronized (this) {
      // Bit 0x40 matches no mask in executeBindings, so the rebind changes no view; the new
      // handler takes effect on the next click.
      this.mDirtyFlags |= 0x40L;
    } 
    notifyPropertyChanged(23);
    super.requestRebind();
  }
  
  @Override
  public void setPrimaryHandler(rx.functions.Action0 primaryHandler) {
    this.primaryHandler = primaryHandler;
    synchronized (this) {
      // Bit 0x10 likewise matches no value mask; the handler is read on the next click or IME done
      // action.
      this.mDirtyFlags |= 0x10L;
    } 
    notifyPropertyChanged(29);
    super.requestRebind();
  }
  
  static {
    sIncludes = null;
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.imageView2, 8);
    sViewsWithIds.put(R.id.bottomButtonStart, 9);
    sViewsWithIds.put(R.id.bottomButtonEnd, 10);
    sViewsWithIds.put(R.id.guidelineStart, 11);
    sViewsWithIds.put(R.id.guidelineEnd, 12);
  }
}
