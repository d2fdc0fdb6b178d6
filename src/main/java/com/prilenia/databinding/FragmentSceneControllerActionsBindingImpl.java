/*
 * Feeds an actions view model's item list and item binding into a recycler view through the
 * binding-collection adapter. The constructor maps eight views, wraps the two included layouts
 * when they are present, and ends with invalidateAll to schedule the first bind. Setting the
 * actions view model, or a whole-list change reported for the registered DiffObservableList, sets
 * a dirty bit. executeBindings then clears the flags, re-registers the current list and resets the
 * adapter.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.devices.activities.sceneControllerActions.SceneControllerActionsViewModel;
import com.prilenia.devices.activities.sceneControllerActions.SceneControllerActionsListViewModel;
import com.prilenia.devices.activities.sceneControllerActions.SceneControllerContract;
import com.lordemex.android.R;
import com.lordemex.android.BR;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

/**
 * Binds the scene controller actions list. Dirty bits: 1 = items, 4 = actions view model, 8 =
 * initial bind. Mask 13 covers all of them.
 */
public class FragmentSceneControllerActionsBindingImpl extends SceneControllerActionsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views without binding expressions are located by id: three id-only views fill slots 5, 6 and
     * 7, while slots 0 to 4 are found by tag.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final IncludedLayoutHolder mContentButton;
    private final FrameLayout mRootLayout;
    private final LinearLayout mScrollLayout;
    private final RootViewBinding mIconButton;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.contentButtonScroll, 5);
        sparseIntArray.put(R.id.iconButtonImageView, 6);
        sparseIntArray.put(R.id.currentModeTextView, 7);
    }

    public FragmentSceneControllerActionsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 is the slot count, one more than the highest index 7 read in the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentSceneControllerActionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed field: the items list at id 0.
        super(bindingComponent, root, 1, (LinearLayout) bindings[5], (TextView) bindings[7], (ImageView) bindings[6],
                (RecyclerView) bindings[2]);
        // All bits start set, but invalidateAll at the end of this constructor overwrites them
        // with 8, so the first pass sees only the initial-bind bit.
        this.mDirtyFlags = -1L;
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.mRootLayout = frameLayout;
        frameLayout.setTag(null);
        // Slots 3 and 4 are included views that may be absent, so the holders can be null.
        this.mContentButton = bindings[4] != null ? IncludedLayoutHolder.bind((View) bindings[4]) : null;
        LinearLayout linearLayout = (LinearLayout) bindings[1];
        this.mScrollLayout = linearLayout;
        linearLayout.setTag(null);
        this.mIconButton = bindings[3] != null ? RootViewBinding.bind((View) bindings[3]) : null;
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone is enough because it falls inside mask 13, so the next pass re-reads the
            // view model and resets the adapter.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    private boolean onChangeActions(DiffObservableList<SceneControllerActionsViewModel> actions, int fieldId) {
        // Returning true makes ViewDataBinding schedule a rebind, and any fieldId other than 0 is
        // ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so other ids cannot carry a change and are rejected.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeActions((DiffObservableList) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // For example, setVariable(20, controller) stores it and returns true, while an id other
        // than 20 or BR.viewModel returns false and sets nothing.
        if (20 == variableId) {
            setControllerViewModel((SceneControllerContract) variable);
        } else if (BR.viewModel != variableId) {
            return false;
        } else {
            setActionsViewModel((SceneControllerActionsListViewModel) variable);
        }
        return true;
    }

    @Override
    public void setControllerViewModel(SceneControllerContract viewModel) {
        // This sets no dirty bit and requests no rebind, so the controller view model never
        // triggers a rebind here.
        this.controllerViewModel = viewModel;
    }

    @Override
    public void setActionsViewModel(SceneControllerActionsListViewModel viewModel) {
        this.actionsViewModel = viewModel;
        synchronized (this) {
            // Bit 4 lies in mask 13, so the next pass registers the new view model's list and
            // hands it to the adapter.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        DiffObservableList<SceneControllerActionsViewModel> actions = null;
        ItemBinding itemBinding = null;
        long j;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change that arrives during the
            // pass sets bits for another pass rather than being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Without a view model, null is registered and passed to the adapter, and any previous
        // list stops being observed.
        SceneControllerActionsListViewModel viewModel = this.actionsViewModel;
        // 13 is 1 | 4 | 8; for example, a list change leaves j = 1, and 1 & 13 = 1 enters this
        // branch.
        if ((13 & j) != 0) {
            if (viewModel != null) {
                actions = viewModel.getItems();
                // The item binding is read fresh each pass but not observed, so only a list
                // change, a new view model or a full invalidation brings a new one to the
                // recycler.
                itemBinding = viewModel.getItemBinding();
            }
            // Passing the same list keeps the existing listener, while a different one replaces
            // the old registration.
            updateRegistration(0, actions);
        }
        if ((j & 13) != 0) {
            // Runs under the same mask, so the adapter always receives the list registered just
            // above.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, itemBinding, actions, null, null, null, null);
        }
    }
}
