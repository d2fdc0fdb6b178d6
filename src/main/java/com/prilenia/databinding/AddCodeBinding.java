/*
 * Binds an infrared add-code screen to an AddInfraredCodeViewModel. Two text fields mirror the
 * view model's codeName and codeValue LiveData in both directions, and the save button calls
 * saveCode. Changes are kept as bits in mDirtyFlags: 0x1 title bar, 0x2 codeName, 0x4 codeValue,
 * 0x8 view model and 0x10 full refresh. Setters and LiveData callbacks set these bits and request
 * a rebind, and executeBindings later consumes them. The included title bar binding is
 * invalidated, refreshed and given the lifecycle owner along with this one.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui8.infraredcodes.addcode.AddInfraredCodeViewModel;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.lordemex.android.R;
import com.lordemex.android.BR;

public class AddCodeBinding extends AbstractInfraredAddCodeBinding implements
    ClickBinding.ClickCallback {
  /**
   * Eight slots: the root at 0, the three tagged views at 1 to 3, the included back_title_bar
   * binding at 4, and views found by id at 5 to 7.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes =
      new ViewDataBinding.IncludedLayouts(8);

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes.setIncludes(0, new String[]{"back_title_bar"}, new int[]{4},
        new int[]{R.layout.back_title_bar});
    // Views that have an id but no expression map to slots 5 to 7, so mapBindings can hand them to
    // the superclass.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.codeNameTv, 5);
    sViewsWithIds.put(R.id.separatingLine1, 6);
    sViewsWithIds.put(R.id.codeTv, 7);
  }

  private final ConstraintLayout rootLayout;

  // Pushes text edited in codeInput back into the view model's code value.
  private InverseBindingListener codeNameListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      String value = TextViewBindingAdapter.getTextString(codeInput);
      AddInfraredCodeViewModel dataSource = mViewModel;
      boolean dataSourceNonNull = (dataSource != null) ? true : false;
      // With no view model or no LiveData the edit is dropped and nothing is stored.
      if (dataSourceNonNull) {
        MutableLiveData<String> codeValue = dataSource.getCodeValue();
        boolean codeValueNonNull = (codeValue != null) ? true : false;
        if (codeValueNonNull) {
          // LiveData.setValue must run on the main thread, which is where text watchers fire.
          codeValue.setValue(value);
        }
      }
    }
  };

  // Pushes text edited in nameInput back into the view model's code name.
  private InverseBindingListener codeListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      String value = TextViewBindingAdapter.getTextString(nameInput);
      AddInfraredCodeViewModel dataSource = mViewModel;
      boolean dataSourceNonNull = (dataSource != null) ? true : false;
      if (dataSourceNonNull) {
        MutableLiveData<String> codeName = dataSource.getCodeName();
        boolean codeNameNonNull = (codeName != null) ? true : false;
        if (codeNameNonNull) {
          // Writing back wakes the codeName observer, which sets 0x2 and rebinds nameInput;
          // TextViewBindingAdapter.setText then finds the same text and leaves the field alone, so
          // no loop forms.
          codeName.setValue(value);
        }
      }
    }
  };

  /**
   * Starts at -1 so every bit counts as dirty until the constructor's invalidateAll narrows it to
   * 0x10.
   */
  private long mDirtyFlags = -1L;

  public AddCodeBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private AddCodeBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Three local fields are observed: 0 the title bar, 1 the codeName LiveData, 2 the codeValue
    // LiveData. The count must match the ids used in onFieldChange and updateLiveDataRegistration.
    super(bindingComponent, root, 3, (EditText) bindings[2], (EditText) bindings[1], (
            TextView) bindings[5], (TextView) bindings[7], (Button) bindings[3], (View) bindings[6], (ItemRowBinding) bindings[4]);
    this.codeInput.setTag(null);
    this.nameInput.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.saveButton.setTag(null);
    // Makes the title bar a child of this binding, so its rebind requests go through this one.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    // One listener with source id 1 serves the save button and calls back into onViewClicked.
    mCallback = new ClickBinding(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This is an assignment, not an OR: 0x10 alone makes executeBindings refresh both texts and
      // attach the listeners.
      mDirtyFlags = 16L;
    }
    this.toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included title bar counts as pending for this screen too.
    if (this.toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only BR.viewModel is accepted; any other id returns false, so the caller knows the variable
    // was ignored.
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((AddInfraredCodeViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(AddInfraredCodeViewModel ViewModel) {
    this.mViewModel = ViewModel;
    // Bit 0x8 makes the next pass re-read both LiveData from the new view model and re-register
    // observers on them.
    synchronized (this) {
      mDirtyFlags |= 8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarding the owner lets the title bar observe its LiveData on the same lifecycle.
    this.toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeBackTitleBar((ItemRowBinding) object, fieldId);
      case 1:
        return onChangeCodeViewModel((MutableLiveData<String>) object, fieldId);
      case 2:
        return onChangeNameViewModel((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeCodeViewModel(MutableLiveData<String> CodeViewModel, int fieldId) {
    // fieldId 0 (BR._all) means the whole observed object changed; other ids return false and mark
    // nothing.
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeNameViewModel(MutableLiveData<String> NameViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeBackTitleBar(ItemRowBinding toolbar, int fieldId) {
    // Bit 0x1 is not tested in executeBindings; the title bar refreshes through the
    // executeBindingsOn call that ends every pass.
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and zeroed under the lock, so a change that arrives during the pass sets
    // fresh bits for another pass instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AddInfraredCodeViewModel dataSource = mViewModel;
    boolean dataSourceNonNull = (dataSource != null) ? true : false;
    String codeValueNonNull = null;
    String codeNameValue = null;
    // Example: only codeName changed, so flags are 0x2. Then 0x2 & 0x1a is nonzero and nameInput
    // is refreshed, while 0x2 & 0x1c is zero and codeInput keeps its text.
    if ((dirtyFlags & 0x1eL) != 0) {
      if ((dirtyFlags & 0x1aL) != 0) {
        LiveData<String> dataSourceCodeNameGet = null;
        if (dataSourceNonNull) {
          dataSourceCodeNameGet = dataSource.getCodeName();
        }
        // Moves slot 1 to the current codeName LiveData, or drops the observer when there is none,
        // so a replaced view model stops sending changes.
        updateLiveDataRegistration(1, dataSourceCodeNameGet);
        boolean dataSourceCodeNameGetNonNull = (dataSourceCodeNameGet != null) ? true : false;
        if (dataSourceCodeNameGetNonNull) {
          // codeValueNonNull holds the codeName value here, and it is later written to nameInput.
          codeValueNonNull = dataSourceCodeNameGet.getValue();
        }
      }
      if ((dirtyFlags & 0x1cL) != 0) {
        LiveData<String> codeValueLiveData = null;
        if (dataSourceNonNull) {
          codeValueLiveData = dataSource.getCodeValue();
        }
        // Slot 2 follows codeValue the same way, and its value ends up in codeInput.
        updateLiveDataRegistration(2, codeValueLiveData);
        boolean dataSourceCodeValueNonNull = (codeValueLiveData != null) ? true : false;
        if (dataSourceCodeValueNonNull) {
          codeNameValue = codeValueLiveData.getValue();
        }
      }
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      TextViewBindingAdapter.setText(this.codeInput, codeNameValue);
    }
    // Listeners are attached only on the first binding pass.
    if ((dirtyFlags & 0x10L) != 0) {
      // Each watcher calls its InverseBindingListener after the text changes: codeInput feeds
      // codeValue and nameInput feeds codeName.
      TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, this.codeNameListener);
      TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, this.codeListener);
      ViewBindingAdapters.setOnThrottledClick(this.saveButton, this.mCallback);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      TextViewBindingAdapter.setText(this.nameInput, codeValueNonNull);
    }
    // Runs any pending bindings of the included title bar after this layout's own bindings.
    executeBindingsOn(this.toolbar);
  }

  private final View.OnClickListener mCallback;

  @Override
  public final void onViewClicked(int sourceId, View view) {
    // sourceId is ignored because the save button is the only click source; with no view model a
    // click does nothing.
    AddInfraredCodeViewModel dataSource = mViewModel;
    boolean dataSourceNonNull = (dataSource != null) ? true : false;
    if (dataSourceNonNull) {
      dataSource.saveCode();
    }
  }
}
