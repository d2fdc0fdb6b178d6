/*
 * Binds dashboard scene items to rows inflated from the scene item layout and toggles each row's
 * root view on an adapter-wide edit flag. The base adapter inflates the layout from getLayoutId
 * and calls bindViewHolder to wrap the binding. onBindViewHolder then pushes the item into the
 * binding. The edit flag is read only at bind time.
 */
package com.prilenia.uipro.dashboard.sections.scenes;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.databinding.DashboardSceneItemUiProBinding;
import com.prilenia.ui.extensions.ViewExtensionsKt;
import com.prilenia.uipro.dashboard.sections.DashboardSectionAdapter;
import com.lordemex.android.R;

public final class DashboardSceneAdapter extends DashboardSectionAdapter<DashboardSceneViewData, DashboardSceneAdapter.SceneViewHolder> {
    /**
     * Shared by every row and read only in onBindViewHolder.
     */
    private boolean editMode;

    public DashboardSceneAdapter(final DiffUtil.ItemCallback<DashboardSceneViewData> sceneDiffCallback) {
        super(sceneDiffCallback);
    }

    @Override
    public SceneViewHolder bindViewHolder(final ViewDataBinding viewDataBinding, final int position) {
        // The cast holds as long as the base adapter builds the binding from the layout returned
        // by getLayoutId, which produces a DashboardSceneItemUiProBinding.
        return new SceneViewHolder((DashboardSceneItemUiProBinding) viewDataBinding);
    }

    @Override
    public void onBindViewHolder(final SceneViewHolder sceneViewHolder, final int position) {
        final DashboardSceneViewData item = getItem(position);
        // Handing the item to the binding as its view model lets the layout read the item's
        // observable name, level and selection, and call its click handlers.
        sceneViewHolder.getBinding().setViewModel(item);
        // The root view's visibility follows editMode, so rows drawn before a mode change keep
        // their old state until they are bound again.
        ViewExtensionsKt.setVisibleOrGone(sceneViewHolder.getBinding().rootView, editMode);
    }

    /**
     * This only stores the flag and triggers no rebind. Rows on screen change only when they are
     * rebound.
     */
    public final void setEditMode(final boolean editMode) {
        this.editMode = editMode;
    }

    /**
     * Holds the generated binding so onBindViewHolder can reach its view model and root view
     * without looking them up again.
     */
    public final class SceneViewHolder extends RecyclerView.ViewHolder {
        private final DashboardSceneItemUiProBinding binding;

        public final DashboardSceneItemUiProBinding getBinding() {
            return binding;
        }

        public SceneViewHolder(final DashboardSceneItemUiProBinding dashboardSceneBinding) {
            super(dashboardSceneBinding.getRoot());
            binding = dashboardSceneBinding;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dashboard_scene_item_uipro;
    }
}
