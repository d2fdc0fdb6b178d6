/*
 * Binds a ScenesListViewModel to a FrameLayout holding an add button, an empty layout and a
 * RecyclerView, and routes add-button clicks to a ScenesPresenter. Setters and observable
 * callbacks OR bits into mDirtyFlags under the object lock and request a rebind. executeBindings
 * later takes the bits, re-reads only the values whose bits are set and updates the matching
 * views. Three observables, isEmpty, isRefreshing and items, sit in registration slots 0 to 2, and
 * onFieldChange routes their change events back by slot.
 */
package com.prilenia.databinding;

import com.lordemex.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.core.viewmodel.ObservableList;
import com.prilenia.ui8.scenes.list.ScenesListViewModel;
import com.prilenia.ui8.scenes.list.ScenesPresenter;

public class FragmentScenesUi8BindingImpl extends SceneListBinding implements ClickBinding.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  
  private static final SparseIntArray sViewsWithIds = null;
  
  private final View.OnClickListener mCallback;
  
  /**
   * Bits: 0x1 isEmpty, 0x2 isRefreshing, 0x4 items, 0x8 presenter set, 0x10 view model set, 0x20
   * full invalidate; read and written only under synchronized(this).
   */
  private long mDirtyFlags;
  
  private final FrameLayout root;
  
  public FragmentScenesUi8BindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  
  private FragmentScenesUi8BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 3, (FloatingActionButton)bindings[3], (LinearLayout)bindings[2], (RecyclerView)bindings[1]);
    // All bits are set first, then invalidateAll narrows them to 0x20, so the first pass still
    // binds every view and attaches the click listener.
    this.mDirtyFlags = -1L;
    this.addButton.setTag(null);
    FrameLayout frameLayout = (FrameLayout)bindings[0];
    this.root = frameLayout;
    frameLayout.setTag(null);
    this.emptyLayout.setTag(null);
    this.listView.setTag(null);
    setRootTag(root);
    // Id 1 is handed back as sourceId; onViewClicked ignores it because this is the only listener.
    this.mCallback = new ClickBinding(this, 1);
    invalidateAll();
  }
  
  private boolean onChangeEnabledFlag(ObservableBoolean observableBoolean, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
        return true;
      } 
    } 
    return false;
  }
  
  private boolean onChangeItems(ObservableList<Object> observableList, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x4L;
        return true;
      } 
    } 
    return false;
  }
  
  private boolean onChangeLoadingFlag(ObservableBoolean observableBoolean, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x2L;
        return true;
      } 
    } 
    return false;
  }
  
  @Override
  protected void executeBindings() {
    long l;
    synchronized (this) {
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    ScenesListViewModel scenesListViewModel = this.sceneViewModel;
    boolean bool1 = false;
    boolean bool2;
    me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter itemBinding;
    me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass viewTypes;
    ObservableList observableList;
    boolean bool3;
    // 0x37 covers every bit that feeds a value; a pass with only 0x8 set skips all reads, since
    // the presenter is read at click time.
    if ((0x37L & l) != 0L) {
      // 0x34 means items changed, view model replaced or full invalidate; re-registering slot 2
      // moves the list listener to the current list.
      if ((l & 0x34L) != 0L) {
        if (scenesListViewModel != null) {
          itemBinding = scenesListViewModel.itemBinding;
          viewTypes = scenesListViewModel.viewTypes;
          observableList = scenesListViewModel.items;
        } else {
          itemBinding = null;
          viewTypes = null;
          observableList = null;
        } 
        updateRegistration(2, observableList);
        // A null list counts as non-empty, so with no view model the list view stays visible.
        bool2 = !(observableList != null ? observableList.isEmpty() : false);
      } else {
        itemBinding = null;
        viewTypes = null;
        observableList = null;
        bool2 = false;
      } 
      // 0x31 means isEmpty changed, view model replaced or full invalidate; a null view model or
      // observable yields false.
      if ((l & 0x31L) != 0L) {
        ObservableBoolean isEmpty;
        if (scenesListViewModel != null) {
          isEmpty = scenesListViewModel.isEmpty;
        } else {
          isEmpty = null;
        } 
        updateRegistration(0, isEmpty);
        if (isEmpty != null) {
          bool1 = isEmpty.get();
        } else {
          bool1 = false;
        } 
      } else {
        bool1 = false;
      } 
      // Works the same way for isRefreshing. For example, an isRefreshing change alone sets 0x2,
      // so only this branch runs and only emptyLayout visibility is updated below.
      if ((l & 0x32L) != 0L) {
        ObservableBoolean isRefreshing;
        if (scenesListViewModel != null) {
          isRefreshing = scenesListViewModel.isRefreshing;
        } else {
          isRefreshing = null;
        } 
        updateRegistration(1, isRefreshing);
        if (isRefreshing != null) {
          bool3 = isRefreshing.get();
        } else {
          bool3 = false;
        } 
      } else {
        bool3 = false;
      } 
    } else {
      bool3 = false;
      bool2 = false;
      viewTypes = null;
      observableList = null;
      itemBinding = null;
    } 
    // Only a full invalidate reattaches the throttled click listener; setting either model leaves
    // it in place.
    if ((0x20L & l) != 0L)
      ViewBindingAdapters.setOnThrottledClick(this.addButton, this.mCallback); 
    if ((0x31L & l) != 0L)
      ViewBindingAdapters.setVisibleIf(this.addButton, bool1); 
    if ((l & 0x32L) != 0L)
      ViewBindingAdapters.setVisibleIf(this.emptyLayout, bool3); 
    if ((l & 0x34L) != 0L) {
      ViewBindingAdapters.setVisibleIf(this.listView, bool2);
      // The adapter gets the binding built from viewTypes, the list and itemBinding; with a null
      // view model all three are null.
      me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.listView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewTypes), observableList, itemBinding, null, null, null);
    } 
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
      this.mDirtyFlags = 32L;
    } 
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId != 0) {
      if (localFieldId != 1) {
        if (localFieldId != 2)
          return false; 
        return onChangeItems((ObservableList)object, fieldId);
      } 
      return onChangeLoadingFlag((ObservableBoolean)object, fieldId);
    } 
    return onChangeEnabledFlag((ObservableBoolean)object, fieldId);
  }
  
  @Override
  public final void onViewClicked(int sourceId, View view) {
    boolean bool;
    ScenesPresenter scenesPresenter = this.listViewModel;
    if (scenesPresenter != null) {
      bool = true;
    } else {
      bool = false;
    } 
    if (bool)
      scenesPresenter.reload(); 
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (20 == variableId) {
      setListViewModel((ScenesPresenter)variable);
    } else {
      if (BR.viewModel != variableId)
        return false; 
      setSceneViewModel((ScenesListViewModel)variable);
    } 
    return true;
  }
  
  @Override
  public void setListViewModel(ScenesPresenter listViewModel) {
    this.listViewModel = listViewModel;
    synchronized (this) {
      // 0x8 is in none of executeBindings' masks, so this only schedules an empty pass; the new
      // presenter takes effect on the next click.
      this.mDirtyFlags |= 0x8L;
    } 
    notifyPropertyChanged(20);
    super.requestRebind();
  }
  
  @Override
  public void setSceneViewModel(ScenesListViewModel sceneViewModel) {
    this.sceneViewModel = sceneViewModel;
    synchronized (this) {
      // 0x10 lies in all three value masks, so a new view model re-reads and re-registers every
      // observable, but the click listener is not reattached.
      this.mDirtyFlags |= 0x10L;
    } 
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
  
  static {
    sIncludes = null;
  }
}
