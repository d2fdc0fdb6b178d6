/*
 * Binds an infrared code row: a title showing the InfraredCodeViewData name and three image
 * buttons that call onRun, onDelete or onEdit on that data. setPresenter stores the data, sets bit
 * 0x1 and requests a rebind. executeBindings takes and clears the dirty bits, rewrites the title
 * when bit 0x1 or 0x2 is set, and attaches the three click listeners only when the invalidate bit
 * 0x2 is set. Each listener is a ClickBinding built with this binding and a source id, and
 * onViewClicked switches on ids 1 to 3, reading the presenter at click time so a later
 * setPresenter needs no new listeners.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilenia.listeners.ClickBinding;
import com.lordemex.android.R;
import com.lordemex.android.BR;

public class InfraredCodesListItemBinding extends CodesListBinding implements ClickBinding.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only the separator is mapped by id, into slot 5 of the six slots; slots 1 to 4 are read as
    // the title and the three buttons.
    sViewsWithIds.put(R.id.separatingLine1, 5);
  }
  // views
  @NonNull
  private final ConstraintLayout rootView2;
  // listeners
  @Nullable
  private final View.OnClickListener mCallback2;
  @Nullable
  private final View.OnClickListener mCallback3;
  @Nullable
  private final View.OnClickListener mCallback1;

  /**
   * All bits set keeps hasPendingBindings true until the first pass; invalidateAll then narrows it
   * to 0x2.
   */
  private long dirtyFlags = -1L;

  public InfraredCodesListItemBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private InfraredCodesListItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageButton) bindings[4]
        , (ImageButton) bindings[3]
        , (TextView) bindings[1]
        , (ImageButton) bindings[2]
        , (View) bindings[5]
        );
    this.backButton.setTag(null);
    this.deleteButton.setTag(null);
    this.titleView.setTag(null);
    this.rootView2 = (ConstraintLayout) bindings[0];
    this.rootView2.setTag(null);
    this.saveButton.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new ClickBinding(this, 2);
    mCallback3 = new ClickBinding(this, 3);
    mCallback1 = new ClickBinding(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Only this bit reattaches the click listeners, so a full invalidate rewires the buttons
        // as well as the title.
        dirtyFlags = 0x2L;
    }
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // The item data is accepted under BR.viewModel although it is stored as presenter; any other
    // id returns false.
    if (BR.viewModel == variableId) {
      setPresenter((com.prilenia.ui8.infraredcodes.codeslist.InfraredCodesAdapter.InfraredCodeViewData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPresenter(@Nullable com.prilenia.ui8.infraredcodes.codeslist.InfraredCodesAdapter.InfraredCodeViewData Presenter) {
    this.presenter = Presenter;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final com.prilenia.ui8.infraredcodes.codeslist.InfraredCodesAdapter.InfraredCodeViewData presenter = this.presenter;

    String stringNameTextAndroidStringPresenterBGetName1 = null;
    // Mask 0x3 joins the presenter bit and the invalidate bit: after setPresenter dirtyFlags is
    // 0x1, 0x1 & 0x3 = 1, so the title is rewritten.
    long androidxDatabindingViewDataBindingSafeUnboxPresenterBGetName0 = (dirtyFlags & 0x3L);

    if (androidxDatabindingViewDataBindingSafeUnboxPresenterBGetName0 != 0) {



        if (presenter != null) {
          // read presenter.getName()
          stringNameTextAndroidStringPresenterBGetName1 = presenter.getName();
        }
    }
    // setPresenter sets 0x1 alone, and 0x1 & 0x2 = 0, so a new presenter keeps the listeners
    // already attached.
    if ((dirtyFlags & 0x2L) != 0) {
        // Back gets source 3 (onEdit), delete gets source 2 (onDelete) and save gets source 1
        // (onRun).
        this.backButton.setOnClickListener(mCallback3);
        this.deleteButton.setOnClickListener(mCallback2);
        this.saveButton.setOnClickListener(mCallback1);
    }
    if (androidxDatabindingViewDataBindingSafeUnboxPresenterBGetName0 != 0) {
      TextViewBindingAdapter.setText(this.titleView, stringNameTextAndroidStringPresenterBGetName1);
    }
  }

  @Override
  public final void onViewClicked(int sourceId, View callbackArg_1) {  com.prilenia.ui8.infraredcodes.codeslist.InfraredCodesAdapter.InfraredCodeViewData Presenter = this.presenter;
    boolean presenterJavaLangObjectNull2 = false;


    switch(sourceId) {
      case 1: {

          // A click before any presenter is set does nothing.
          presenterJavaLangObjectNull2 = (Presenter) != (null);
          if (presenterJavaLangObjectNull2) {





            Presenter.onRun();
          }
          break;
        }
      case 2: {

          presenterJavaLangObjectNull2 = (Presenter) != (null);
          if (presenterJavaLangObjectNull2) {





            Presenter.onDelete();
          }
          break;
        }
      case 3: {

          presenterJavaLangObjectNull2 = (Presenter) != (null);
          if (presenterJavaLangObjectNull2) {





            Presenter.onEdit();
          }
          break;
        }
      // Ids outside 1 to 3, -1 included, do nothing.
      case -1:
      default: {

          break;
        }
    }
  }
  // flag mapping
  // flag 0 (0x1L): presenter
  // flag 1 (0x2L): null
  // flag mapping end
}
