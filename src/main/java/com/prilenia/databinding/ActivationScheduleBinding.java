/*
 * Binds the schedule-type picker screen to a TimerScheduleViewModel. The constructor maps 16 view
 * slots from the inflated tree, creates six numbered ClickBinding listeners and forces a first
 * binding pass. executeBindings attaches those listeners only when invalidateAll has set bit 0x4,
 * then always runs the included title bar's bindings. Each tap comes back through onViewClicked,
 * which turns the source id into a ScheduleType or a validateTimer call on the current view model.
 * Setters and the binding pass share the dirtyFlags word under a lock on this object.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.scene.trigger.ScheduleType;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.uipro.scenes.editor.activation.schedule.TimerScheduleViewModel;
import com.lordemex.android.R;
import com.lordemex.android.BR;

public class ActivationScheduleBinding extends ScheduleFragmentBinding implements ClickBinding.ClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ScrollView scrollView;

  @NonNull
  private final ConstraintLayout rootLayout8;

  @Nullable
  private final View.OnClickListener onOnceClickListener;

  @Nullable
  private final View.OnClickListener onDoneClickListener;

  @Nullable
  private final View.OnClickListener onWeeklyClickListener;

  @Nullable
  private final View.OnClickListener onMonthlyClickListener;

  @Nullable
  private final View.OnClickListener onIntervalClickListener;

  @Nullable
  private final View.OnClickListener onDailyClickListener;

  /**
   * Bit 0x1 marks a title bar change, 0x2 a new view model and 0x4 a full invalidation. The -1
   * start value is replaced by 4 when the constructor calls invalidateAll.
   */
  private long dirtyFlags = -1L;

  public ActivationScheduleBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // In the 16 slots, 0 is the root ScrollView and 1 the ConstraintLayout. Slots 2 to 7 are
    // tagged views, 8 is the included toolbar layout, and 9 to 15 are views found by id through
    // sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private ActivationScheduleBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the local field count, which reserves local field 0 for the included title bar
    // binding.
    super(bindingComponent, root, 1
        , (FrameLayout) bindings[15]
        , (ImageView) bindings[3]
        , (TextView) bindings[11]
        , (TextView) bindings[9]
        , (Button) bindings[7]
        , (ImageView) bindings[2]
        , (TextView) bindings[10]
        , (ImageView) bindings[5]
        , (TextView) bindings[13]
        , (ImageView) bindings[6]
        , (TextView) bindings[14]
        , (ScheduleBackTitleBarBinding) bindings[8]
        , (ImageView) bindings[4]
        , (TextView) bindings[12]
        );
    // Clears the tag each mapped view carried in the layout, so the views hold no leftover tag
    // after mapping.
    this.addImageView.setTag(null);
    this.actionButton.setTag(null);
    this.addText.setTag(null);
    this.scrollView = (ScrollView) bindings[0];
    this.scrollView.setTag(null);
    this.rootLayout8 = (ConstraintLayout) bindings[1];
    this.rootLayout8.setTag(null);
    this.deleteImageView.setTag(null);
    this.editImageView.setTag(null);
    setContainedBinding(this.backTitleBar);
    this.saveImageView.setTag(null);
    setRootTag(root);
    // listeners
    this.onOnceClickListener = new ClickBinding(this, 5);
    this.onDoneClickListener = new ClickBinding(this, 6);
    this.onWeeklyClickListener = new ClickBinding(this, 3);
    this.onMonthlyClickListener = new ClickBinding(this, 4);
    this.onIntervalClickListener = new ClickBinding(this, 1);
    this.onDailyClickListener = new ClickBinding(this, 2);
    // Sets bit 0x4 so the first binding pass attaches every listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so any pending 0x1 or 0x2 bits are replaced by the
        // full-invalidation bit.
        dirtyFlags = 4L;
    }
    // The included title bar is invalidated as well, so its own bindings rerun on the next pass.
    backTitleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Bindings are pending if any local bit is set; otherwise the included title bar's state
        // decides.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (backTitleBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the viewModel variable is accepted and any other id returns false. A value of another
    // type would fail the cast.
    if (BR.viewModel == variableId) {
      setViewModel((TimerScheduleViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable TimerScheduleViewModel viewModel) {
    // The field is written outside the lock; only the dirty bit is set under it.
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so that the included title bar observes with the same owner.
    backTitleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the included title bar; any other local field reports no change.
        return onToolbarChanged((ScheduleBackTitleBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onToolbarChanged(ScheduleBackTitleBarBinding Toolbar, int fieldId) {
    switch (fieldId) {
      // Only field id 0 of the title bar sets bit 0x1. Returning true tells the base class that
      // the change needs a rebind.
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes a copy of the flags and clears them under the lock, so a change made during this pass
    // queues a new pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Listeners are attached only on a full invalidation. A new view model alone leaves them in
    // place, since each one reads this.viewModel at click time. For example, a tap on
    // editImageView reaches onViewClicked with id 5 and sets ScheduleType.ONCE. The action button,
    // id 6, goes through setOnThrottledClick instead of a plain listener.
    if ((dirtyFlags & 0x4L) != 0) {
      this.addImageView.setOnClickListener(this.onDailyClickListener);
      ViewBindingAdapters.setOnThrottledClick(this.actionButton, this.onDoneClickListener);
      this.addText.setOnClickListener(this.onIntervalClickListener);
      this.deleteImageView.setOnClickListener(this.onMonthlyClickListener);
      this.editImageView.setOnClickListener(this.onOnceClickListener);
      this.saveImageView.setOnClickListener(this.onWeeklyClickListener);
    }
    // Runs on every pass, whatever the flags, so the title bar's pending bindings are run together
    // with these.
    ViewDataBinding.executeBindingsOn(backTitleBar);
  }

  @Override
  public final void onViewClicked(int sourceId, View view) {
    // Each case copies the view model into a local and does nothing when it is null, so a click
    // before setViewModel is ignored.
    switch(sourceId) {
      case 5: {
        TimerScheduleViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.setScheduleType(ScheduleType.ONCE);
        }
        break;
      }
      // Id 6 asks the view model to validate the timer instead of changing the schedule type.
      case 6: {
        boolean viewModelJavaLangObjectNull = false;
        TimerScheduleViewModel viewModel = this.viewModel;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.validateTimer();
        }
        break;
      }
      case 3: {
        TimerScheduleViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.setScheduleType(ScheduleType.WEEKLY);
        }
        break;
      }
      case 4: {
        boolean viewModelJavaLangObjectNull = false;
        TimerScheduleViewModel viewModel = this.viewModel;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.setScheduleType(ScheduleType.MONTHLY);
        }
        break;
      }
      case 1: {
        TimerScheduleViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.setScheduleType(ScheduleType.INTERVAL);
        }
        break;
      }
      case 2: {
        boolean viewModelJavaLangObjectNull = false;
        TimerScheduleViewModel viewModel = this.viewModel;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.setScheduleType(ScheduleType.DAILY);
        }
        break;
      }
    }
  }

    static {
        // The table size of 16 matches mapBindings. The view in slot 1 includes toolbar_layout,
        // whose binding goes to slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, new String[]{"toolbar_layout"}, new int[]{8}, new int[]{R.layout.toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        // Views without binding tags are found by these ids and stored in slots 9 to 15.
        sViewsWithIds.put(R.id.descriptionTV, 9);
        sViewsWithIds.put(R.id.intervalTV, 10);
        sViewsWithIds.put(R.id.dailyTV, 11);
        sViewsWithIds.put(R.id.weeklyTV, 12);
        sViewsWithIds.put(R.id.monthlyTV, 13);
        sViewsWithIds.put(R.id.onceTV, 14);
        sViewsWithIds.put(R.id.contentFL, 15);
    }
}
