/*
 * Binds an edit-home dialog to an EditHomeViewModel, stored as listModel, and routes a throttled
 * click on the icon view to the model's onCloseClicked. setListModel marks bit 0x1 and
 * invalidateAll marks bit 0x2. executeBindings acts only on 0x2, attaching the listener, because
 * no view shows data from the model. The model is read when the icon is clicked, so a model set
 * after binding still receives the click.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.ui.edithome.EditHomeViewModel;
import com.lordemex.android.R;
import com.lordemex.android.BR;

public class EditableListBinding extends EditHomeDialogFragmentBinding implements ClickBinding.ClickCallback {
  /**
   * Included layouts
   */
  private static final IncludedLayouts includedLayouts;

  /**
   * Views
   */
  private static final SparseIntArray viewsWithIds;

  static {
    includedLayouts = null;
    viewsWithIds = new SparseIntArray();
    // Slots 0 and 1 are the root layout and the icon view, so these three ids take slots 2 to 4
    // and mapBindings needs 5 slots.
    viewsWithIds.put(R.id.topIV, 2);
    viewsWithIds.put(R.id.editTV, 3);
    viewsWithIds.put(R.id.itemsRV, 4);
  }

  private final ConstraintLayout rootLayout;

  private final View.OnClickListener clickListener;

  private long dirtyFlags = -1;

  public EditableListBinding(DataBindingComponent bindingComponent,
                             View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
  }

  private EditableListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (ImageView) bindings[1]
      , (TextView) bindings[3]
      , (RecyclerView) bindings[4]
      , (ImageView) bindings[2]
      );
    iconView.setTag(null);
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    setRootTag(root);
    // The listener is built once with source id 1; onViewClicked ignores the id because this is
    // the only listener the binding creates.
    clickListener = new ClickBinding(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      // The viewModel variable id feeds setListModel, so both names refer to the same stored
      // model.
      setListModel((EditHomeViewModel) variable);

    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListModel(EditHomeViewModel ListModel) {
    listModel = ListModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }


    // A new model alone does nothing here: setListModel after the first pass gives 0x1 & 0x2 = 0.
    // The listener attached earlier keeps working because it reads listModel on each click.
    if ((dirtyFlags & 0x2L) != 0) {
      ViewBindingAdapters.setOnThrottledClick(this.iconView, clickListener);
    }
  }
  // Listener Stub Implementations

  @Override
  public final void onViewClicked(int mSourceId, View callbackArg_0) {
    // listModel != null
    boolean listModelJavaLangObjectNull = false;
    // listModel
    EditHomeViewModel listModel = this.listModel;


    // If no model is set, the click is dropped.
    listModelJavaLangObjectNull = (listModel) != (null);
    if (listModelJavaLangObjectNull) {
      listModel.onCloseClicked();
    }
  }
}
