/*
 * Binds a scene list screen to a SceneListBindings source and sends taps on its right icon to a
 * ScenesPresenterContract. Whether the list is empty decides which views show: the included legend
 * and the recycler when scenes exist, or the primary text with the scene title when the list is
 * empty. Changes to the title field and the scene list set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits under the lock and updates only the
 * views whose masks match, while the included legend binding is invalidated, refreshed and given
 * the lifecycle owner together with this one.
 */
package com.prilenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.listeners.ClickBinding;
import com.prilenia.ui.binding.ViewBindingAdapters;
import com.prilenia.core.viewmodel.ObservableList;
import com.prilenia.ui8.devices.scenes.SceneListBindings;
import com.prilenia.ui8.devices.scenes.ScenesPresenterContract;
import com.lordemex.android.R;
import com.lordemex.android.BR;

public class ScenesEditBinding extends ActivityScenesOfDeviceUi8Binding implements ClickBinding.ClickCallback {

    /**
     * Describes the single include: view 0 hosts layout_scenes_legend at slot 4 of the 9 views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the toolbar view ids to slots 5 to 8 of the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] {"layout_scenes_legend"}, new int[] {4}, new int[] {R.layout.layout_scenes_legend});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarFL, 5);
        sViewsWithIds.put(R.id.backButton, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.toolbarSeparatorView, 8);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback;

    /**
     * Dirty bits: 0x1 title field, 0x2 legend, 0x4 scene list, 0x8 scene item, 0x10 scene source
     * replaced, 0x20 full invalidation. Starting at -1 sets them all, then invalidateAll narrows
     * it to 0x20.
     */
    private long mDirtyFlags = -1L;

    public ScenesEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-slot array from the root using the binding tags plus sIncludes and
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ScenesEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 3 observable slots for local ids 0 to 2, and the views from slots 6, 1, 4, 2, 5,
        // 8, 3 and 7 in the parent's parameter order.
        super(bindingComponent, root, 3
        , (ImageView) bindings[6]
        , (ImageView) bindings[1]
        , (QuadTextBinding) bindings[4]
        , (RecyclerView) bindings[2]
        , (FrameLayout) bindings[5]
        , (View) bindings[8]
        , (TextView) bindings[3]
        , (TextView) bindings[7]
        );
        // Clears the binding tags now that the views are held.
        this.rightIcon.setTag(null);
        // Makes the legend a child binding so its rebind requests go through this one.
        setContainedBinding(this.quadText);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sceneRecycler.setTag(null);
        this.primaryText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickBinding(this, 1);
        // Marks 0x20, which every mask includes, so the first pass attaches the click listener and
        // binds every value.
        invalidateAll();
    }

    /**
     * Handles local field 1: a whole-object change marks 0x2 and returns true; other fieldIds
     * return false.
     */
    private boolean onChangeLegend(QuadTextBinding Legend, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local field 0, the title field from the scene source. A whole-object change marks
     * 0x1 so primaryText is refreshed.
     */
    private boolean onChangeSceneName(ObservableField<String> SceneName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local field 2, the scene list. A whole-object change marks 0x4 so visibility and the
     * adapter are rebound, and other fieldIds return false.
     */
    private boolean onChangeScenes(ObservableList<Object> Scenes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so changes made during this pass are
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // sceneItem is not read here. The 0x8 bit from setSceneItem matches none of the masks, and
        // the click handler reads the field when tapped.
        SceneListBindings sceneDetail = this.sceneDetail;
        ObservableField<String> sceneName = null;
        java.lang.String sceneNameGet = null;
        boolean sceneDetailScenesIsEmpty = false;
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<java.lang.Object> sceneDetailItemBinding = null;
        ObservableList<java.lang.Object> sceneDetailScenes = null;
        boolean sceneDetailScenesIsNotEmpty = false;
        int sceneDetailScenesIsEmptyViewGONEViewVISIBLE = 0;

        // 0x35 covers a full invalidation, a new scene source, the list bit and the title bit. The
        // inner masks 0x34 and 0x31 separate the list work from the title work.
        if ((dirtyFlags & 0x35L) != 0) {
            if ((dirtyFlags & 0x34L) != 0) {

                    // The item binding and the list come from the same source; with a null source
                    // both stay null.
                    if (sceneDetail != null) {
                        // read sceneDetail.itemBinding
                        sceneDetailItemBinding = sceneDetail.getItemBinding();
                        // read sceneDetail.scenes
                        sceneDetailScenes = sceneDetail.getItems();
                    }

                    // read updateRegistration(2, sceneDetailScenes)
                    updateRegistration(2, sceneDetailScenes);
                    // A null list leaves isEmpty false, so it is handled like a non-empty list:
                    // legend and recycler shown, primary text hidden.
                    if (sceneDetailScenes != null) {
                        // read sceneDetailScenes.isEmpty()
                        sceneDetailScenesIsEmpty = sceneDetailScenes.isEmpty();
                    }
                // Records the branch in the local flags only (0x80 for empty, 0x40 for not empty);
                // these bits are dropped after this pass.
                if((dirtyFlags & 0x34L) != 0) {
                    if(sceneDetailScenesIsEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read sceneDetailScenes.isEmpty() ? View.GONE : View.VISIBLE
                    sceneDetailScenesIsEmptyViewGONEViewVISIBLE = ((sceneDetailScenesIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read !sceneDetailScenes.isEmpty()
                    sceneDetailScenesIsNotEmpty = !sceneDetailScenesIsEmpty;
            }

            // The title field is registered as local id 0, so setting it marks 0x1. A null field
            // clears the registration and leaves the text null.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (sceneDetail != null) {
                        // read sceneDetail.title
                        sceneName = sceneDetail.getTitle();
                    }
                    // read updateRegistration(0, sceneName)
                    updateRegistration(0, sceneName);

                    if (sceneName != null) {
                        // read sceneName.get()
                        sceneNameGet = sceneName.get();
                    }
            }
        }
        // Only a full invalidation attaches the click listener, so it is set once.
        if ((dirtyFlags & 0x20L) != 0) {
            this.rightIcon.setOnClickListener(mCallback);
        }
        // For example, an empty list gives the legend root GONE, a recycler flag of false and a
        // primary text flag of true; a list of two scenes gives VISIBLE, true and false.
        if ((dirtyFlags & 0x34L) != 0) {
                this.quadText.getRoot().setVisibility(sceneDetailScenesIsEmptyViewGONEViewVISIBLE);
                ViewBindingAdapters.setVisibleIf(this.sceneRecycler, sceneDetailScenesIsNotEmpty);
                // The adapter receives the source's item binding and list, with null for the
                // remaining adapter, item id, view holder and diff arguments.
                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.sceneRecycler, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(sceneDetailItemBinding), sceneDetailScenes, null, null, null, null);
                ViewBindingAdapters.setVisibleIf(this.primaryText, sceneDetailScenesIsEmpty);
        }
        if ((dirtyFlags & 0x31L) != 0) {
                // The title is set even while primaryText is hidden, so it is already in place
                // when the list empties.
                TextViewBindingAdapter.setText(this.primaryText, sceneNameGet);
        }
        // Runs the legend binding after this binding's own views.
        executeBindingsOn(quadText);
    }

    // callback impl
    @Override
    public final void onViewClicked(int sourceId, View callbackArg_0) {
        // sceneItem != null
        boolean sceneItemJavaLangObjectNull = false;
        // sceneItem
        ScenesPresenterContract sceneItem = this.sceneItem;



        // sourceId is not checked because only one listener exists. Nothing happens until
        // setSceneItem supplies a non-null presenter.
        sceneItemJavaLangObjectNull = (sceneItem) != (null);
        if (sceneItemJavaLangObjectNull) {


            sceneItem.checkAccess();
        }
    }
    /**
     * Bindings are pending while this binding or the legend binding still has flags to process.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (quadText.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 replaces any queued bits without losing work, since 0x20 is in
                // every mask.
                mDirtyFlags = 0x20L;
        }
        quadText.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the updateRegistration calls: 0 is the title field and 2 the scene list,
        // while id 1 goes to the legend handler.
        switch (localFieldId) {
            case 0 :
                return onChangeSceneName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeLegend((QuadTextBinding) object, fieldId);
            case 2 :
                return onChangeScenes((ObservableList<Object>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner on to the legend so its bindings follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.quadText.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 20 takes the presenter and BR.viewModel takes the scene source; any other id
        // returns false.
        if (20 == variableId) {
            setSceneItem((ScenesPresenterContract) variable);
        }
        else if (BR.viewModel == variableId) {
            setSceneDetail((SceneListBindings) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSceneItem(@Nullable ScenesPresenterContract SceneItem) {
        // Stores the presenter and sets 0x8. No bound value depends on it, because the click reads
        // the field at tap time.
        this.sceneItem = SceneItem;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setSceneDetail(@Nullable SceneListBindings SceneDetail) {
        // Sets 0x10, which both the list mask and the title mask include, so the next pass rereads
        // both and moves registrations 0 and 2 to the new source's observables.
        this.sceneDetail = SceneDetail;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
