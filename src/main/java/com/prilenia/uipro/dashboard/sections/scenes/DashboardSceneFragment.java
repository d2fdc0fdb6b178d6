/*
 * Shows the scenes section of a dashboard as a horizontal grid and reacts to that section's view
 * model. The constructor only registers lazy initializers. The view model is looked up from the
 * activity's ViewModelProvider, keyed by the bound section's id. The adapter is built from that
 * view model's diff callback. bindSection installs the layout manager and subscribes to two
 * streams. A clicked-scene event opens a SceneSelectionDialog. A true expansion value refreshes
 * the selection and then collapses the section.
 */
package com.prilenia.uipro.dashboard.sections.scenes;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;
import androidx.lifecycle.ViewModelProvider;

import com.prilenia.uipro.dashboard.DashboardViewModelFactory;
import com.prilenia.uipro.dashboard.sections.DashboardSectionAdapter;
import com.prilenia.uipro.dashboard.sections.DashboardSectionView;
import com.prilenia.uipro.dashboard.sections.scenes.controls.SceneSelectionDialog;
import com.prilenia.uipro.dashboard.utils.RatioGridLayoutManager;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.configuration.DashboardSection;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

public final class DashboardSceneFragment extends DashboardSectionView {
    private boolean hasFilter;

    private final Lazy viewModelLazy;

    private final String dialogTitle;

    private final int columnCount;
    private final int rowCount;

    private final Lazy adapterLazy;

    /**
     * A null event value is ignored. Otherwise the dialog is shown through the host activity's
     * fragment manager, tagged with the dialog's simple class name.
     */
    private static final void showSceneActions(final DashboardSceneFragment dashboardSceneFragment, final DashboardSceneViewData.ClickedScene clickedScene) {
        if(clickedScene == null)
            return;
        final SceneSelectionDialog.Companion companion = SceneSelectionDialog.Companion;
        companion.newInstance(clickedScene).show(dashboardSceneFragment.getActivity().getSupportFragmentManager(), SceneSelectionDialog.class.getSimpleName());
    }

    /**
     * Only a true value acts. Setting the section to not expanded after refreshing feeds false
     * back through this observer, and false does nothing, so the cycle stops there.
     */
    private static final void onSelectionChanged(final DashboardSceneFragment dashboardSceneFragment, final Boolean bool) {
        if(bool) {
            dashboardSceneFragment.getViewModel().refreshSelection();
            dashboardSceneFragment.getViewModel().setSectionExpanded(false);
        }
    }

    // Kotlin default-arguments constructor: bits 0x2 and 0x4 of the mask select the defaults
    public DashboardSceneFragment(final Context context, final AttributeSet attributeSet, final int defStyle, final int mask, final DefaultConstructorMarker marker) {
        // For example, a mask of 6 passes null attributes and style 0, while a mask of 0 passes
        // both arguments through unchanged.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyle);
    }

    @Override // com.prilenia.uipro.dashboard.sections.DashboardSectionView
    public void bindSection(final DashboardSection dashboardSection) {
        super.bindSection(dashboardSection);
        // The layout manager is replaced on every bind, and getColumnCount supplies the fixed
        // value 2.
        getBinding().recyclerView.setLayoutManager(new RatioGridLayoutManager(getContext(), 2, RecyclerView.HORIZONTAL, false, getColumnCount(), false));
        final DashboardSceneFragment dashboardSceneFragment = this;
        // This is the first place getViewModel is called during a bind, so the section set by
        // super.bindSection must already be in place. Each call to bindSection adds another
        // observer pair on the lifecycle owner.
        getViewModel().getSceneClickedEvent().observe(getLifecycleOwner(), clickedScene -> showSceneActions(dashboardSceneFragment, clickedScene));
        getViewModel().getSectionExpandedLiveData().observe(getLifecycleOwner(), expanded -> onSelectionChanged(dashboardSceneFragment, expanded));
    }

    @Override
    protected DashboardSectionAdapter<DashboardSceneViewData, DashboardSceneAdapter.SceneViewHolder> getAdapter() {
        // The first call creates the adapter, and that also resolves the view model, because the
        // adapter needs the view model's diff callback.
        return (DashboardSectionAdapter) adapterLazy.getValue();
    }

    @Override
    protected int getColumnCount() {
        return columnCount;
    }

    @Override
    protected String getDialogTitle() {
        return dialogTitle;
    }

    @Override
    protected boolean getHasFilter() {
        return hasFilter;
    }

    @Override
    protected int getRowCount() {
        return rowCount;
    }

    @Override
    public DashboardScenesSection getViewModel() {
        // The first call runs ViewModelInitializer. getDashboardSection must already return a
        // section by then, since its id is the key.
        return (DashboardScenesSection) viewModelLazy.getValue();
    }

    public DashboardSceneFragment(final Context context, final AttributeSet attributeSet, final int defStyle) {
        super(context, attributeSet, defStyle);
        // Nothing is resolved here. Both lazies wait for first use, because the section id the
        // view model needs is not known until bindSection.
        ViewModelInitializer viewModelInitializer = new ViewModelInitializer();
        viewModelLazy = LazyKt.lazy(viewModelInitializer);
        dialogTitle = context.getString(R.string.uipro_select_scenes);
        // A fixed 2 by 2 grid. Only the column count is passed to the layout manager in this
        // class.
        columnCount = 2;
        rowCount = 2;
        AdapterInitializer adapterInitializer = new AdapterInitializer();
        adapterLazy = LazyKt.lazy(adapterInitializer);
    }

    final class ViewModelInitializer extends Lambda<DashboardScenesSection> implements Function0<DashboardScenesSection> {
        final DashboardSceneFragment fragment;


        @Override
        public final DashboardScenesSection invoke() {
            // The provider is scoped to the activity and keyed by section id. Views bound to the
            // same section id therefore share one DashboardScenesSection, while different sections
            // get separate instances.
            return new ViewModelProvider(fragment.getActivity(), new DashboardViewModelFactory()).get(fragment.getDashboardSection().getId(), DashboardScenesSection.class);
        }

        ViewModelInitializer() {
            super(0);
            fragment = DashboardSceneFragment.this;
        }
    }


    final class AdapterInitializer extends Lambda<DashboardSceneAdapter> implements Function0<DashboardSceneAdapter> {

        @Override
        public final DashboardSceneAdapter invoke() {
            // Reads the view model through the fragment's lazy, so building the adapter can be
            // what first resolves the view model.
            return new DashboardSceneAdapter(getViewModel().getDiffCallback());
        }

        AdapterInitializer() {
            super(0);
        }
    }
}
