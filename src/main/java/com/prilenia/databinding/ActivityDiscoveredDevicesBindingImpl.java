package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.uipro.learningmode.discovereddevices.DiscoveredDevicesViewModel;
import com.lordemex.android.R;
import com.lordemex.android.BR;

/**
 * Screen binding whose only own content is an included back-title bar plus a list; bits are 0x1
 * included bar, 0x2 device, 0x4 full invalidation.
 */
public class ActivityDiscoveredDevicesBindingImpl extends DiscoveredDevicesBinding {

  // region <Binding class - boilerplate>

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts =
      new ViewDataBinding.IncludedLayouts(3);

  /**
   * Index 2 holds the RecyclerView, which has an id but no binding expressions.
   */
  private static final SparseIntArray viewsWithIds;

  @NonNull
  private final ConstraintLayout rootLayout;

  private long firedDirtyFlags = 0xffffffffffffffffL;
  // endregion

  // region Constructor/Initialization

  static {
    // Mapping views
    includedLayouts.setIncludes(0, new String[]{"layout_back_title_bar"}, new int[]{1},
        new int[]{R.layout.layout_back_title_bar});
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.itemsRV, 2);
  }

  public ActivityDiscoveredDevicesBindingImpl(@Nullable final DataBindingComponent bindingComponent,
                      @NonNull final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
  }

  private ActivityDiscoveredDevicesBindingImpl(final DataBindingComponent bindingComponent,
                      final View root, final Object[] bindings) {
    // One tracked field: slot 0 is the included bar binding.
    super(bindingComponent, root, 1, (RecyclerView) bindings[2], (LayoutBackTitleBarBinding) bindings[1]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Makes the bar report changes to this binding and share its lifecycle owner.
    setContainedBinding(this.includedBar);
    setRootTag(root);

    invalidateAll();
  }

  // endregion

  /*
  * This is where we bind the UI to the viewmodel. i.e. Bind visibility/colors/images/strings/etc.
  * Called on binding, and again if any of the properties has changed.
  */
  // region Bind View -> ViewModel

  // region Flag updates
  // A field id of 0 means the whole observable changed.
  private boolean updateRegisterViewModelGetToolbarebinding(final LayoutBackTitleBarBinding viewModel, final int dirtyFlag) {
    if (dirtyFlag == 0) {
      synchronized (this) {
        firedDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Called when one of the registered observables changes.
   *
   * @param localFieldId The local id under which the observable was registered.
   * @param object The observable that changed.
   * @param fieldId The field id of the object.
   *
   * @return True if a binding event occurred.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean result = false;
    switch (localFieldId) {
      case 0: {
        result = updateRegisterViewModelGetToolbarebinding((LayoutBackTitleBarBinding) object, fieldId);
        break;
      }
    }
    return result;
  }

  @Override
  protected void executeBindings() {
    long processedFlags;
    synchronized (this) {
      processedFlags = this.firedDirtyFlags;
      this.firedDirtyFlags = 0;
    }
    final DiscoveredDevicesViewModel viewModel = this.device;

    // 0x6 is device or full invalidation; a change inside the bar (0x1) alone needs no re-push of
    // the view model.
    if ((processedFlags & 0x6L) != 0L) {
      includedBar.setViewModel(viewModel);
    }
    // Runs the bar's pending bindings in the same pass, even when none of this binding's own bits
    // are set.
    ViewDataBinding.executeBindingsOn(this.includedBar);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (firedDirtyFlags != 0) {
        return true;
      }
    }
    // Checked outside the lock so the child's own lock is never taken while this one is held.
    if (this.includedBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  // endregion

  // region Listeners/Bindings
  @Override
  public void setDevice(@Nullable DiscoveredDevicesViewModel viewModel) {
    this.device = viewModel;
    synchronized (this) {
      firedDirtyFlags |= 0x2;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
  // endregion

  // region Binding class - boilerplate internals
  @Override
  public void invalidateAll() {
    synchronized (this) {
      firedDirtyFlags = 0x4L;
    }
    // Invalidates the child too; otherwise a full refresh would leave the title bar stale.
    this.includedBar.invalidateAll();
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included bar must get the same owner or any LiveData it binds would not be observed.
    this.includedBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    boolean setViewModelBinding = true;
    switch (variableId) {
      case BR.viewModel:
        setDevice((DiscoveredDevicesViewModel) value);
        break;
      default:
        setViewModelBinding = false;
        break;
    }
    return setViewModelBinding;
  }
  // endregion
}
