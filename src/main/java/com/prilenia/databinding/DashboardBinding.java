/*
 * Holds typed references to the dashboard layout's views and one DashboardViewModel for a
 * generated subclass to bind. The subclass maps the inflated layout into an array, casts the
 * entries and passes them to the constructor, which stores each one in a public final field. The
 * model reaches the subclass only through setViewModel. That method writes the protected viewModel
 * field and schedules the binding pass that reads it.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.prilenia.base.views.TitleActivityTextView;
import com.prilenia.uipro.dashboard.DashboardViewModel;
import com.prilenia.uipro.dashboard.sections.DashboardSectionsView;
import com.prilenia.uipro.dashboard.sections.generalalerts.DashboardGeneralAlertsSectionView;
import com.prilenia.uipro.dashboard.utils.DashboardAppBarTitleLayout;

/**
 * Base binding for the dashboard screen: app bar, title, sections and general alerts.
 */
public abstract class DashboardBinding extends ViewDataBinding {

    /**
     * Field types come from the layout and not from the names: titleText is an ImageView,
     * menuFrame and bottomPanel are TextViews, and subtitleText is a ConstraintLayout, so callers
     * must use each one by its declared type.
     */
    public final ImageView titleText;
    public final ImageView alertsIv;
    public final RelativeLayout alertsLayout;
    public final TextView toolbarTitle;
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    public final TextView menuFrame;
    public final AppBarLayout appBar;
    public final TextView bottomPanel;
    public final DrawerLayout drawerLayout;
    public final ConstraintLayout subtitleText;
    public final TitleActivityTextView editTV;
    public final View fireLayout;
    public final DashboardGeneralAlertsSectionView generalAlertsSection;
    public final View medicalLayout;
    public final ImageView menuButton;
    public final View policeLayout;
    public final ImageView menuIcon;
    public final RelativeLayout sectionsLayout;
    public final FrameLayout actionsLayout;
    public final ConstraintLayout homeFrame;
    public final NestedScrollView scrollView;
    public final LinearLayout bottomFrame;
    public final DashboardSectionsView sectionsView;
    public final ImageView headerImage;
    public final FrameLayout contentLayout;
    public final ImageView bottomIcon;
    public final LinearLayout dashboardContainer;
    public final DashboardAppBarTitleLayout appBarTitleLayout;
    public final TextView titleTextView;
    public final Toolbar toolbar;
    public final ImageView updateFirmwareIv;
    public final FrameLayout searchIcon;

    /**
     * Written only by a subclass's setViewModel. DashboardFragmentUiProBindingImpl reads it again
     * on each binding pass and at click time, so a model swapped in later is picked up by both.
     */
    protected DashboardViewModel viewModel;

    /**
     * Parameters follow the field order exactly, and a subclass must pass its casts in this
     * sequence. DashboardFragmentUiProBindingImpl, for example, passes bindings[4] first as
     * titleText and bindings[17] last as searchIcon. A view passed in the wrong position still
     * compiles when the types agree, and it then receives another view's bindings.
     */
    protected DashboardBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView titleText,
            ImageView alertsIv,
            RelativeLayout alertsLayout,
            TextView toolbarTitle,
            CollapsingToolbarLayout collapsingToolbarLayout,
            TextView menuFrame,
            AppBarLayout appBar,
            TextView bottomPanel,
            DrawerLayout drawerLayout,
            ConstraintLayout subtitleText,
            TitleActivityTextView editTV,
            View fireLayout,
            DashboardGeneralAlertsSectionView generalAlertsSection,
            View medicalLayout,
            ImageView menuButton,
            View policeLayout,
            ImageView menuIcon,
            RelativeLayout sectionsLayout,
            FrameLayout actionsLayout,
            ConstraintLayout homeFrame,
            NestedScrollView scrollView,
            LinearLayout bottomFrame,
            DashboardSectionsView sectionsView,
            ImageView headerImage,
            FrameLayout contentLayout,
            ImageView bottomIcon,
            LinearLayout dashboardContainer,
            DashboardAppBarTitleLayout appBarTitleLayout,
            TextView titleTextView,
            Toolbar toolbar,
            ImageView updateFirmwareIv,
            FrameLayout searchIcon) {
        // localFieldCount is the number of observable slots the subclass will register.
        // DashboardFragmentUiProBindingImpl passes 13, covering its registration ids 0 to 12.
        super(bindingComponent, root, localFieldCount);
        // Each field is assigned once and is final, so a view reference can't be replaced after
        // construction and every rebind reuses the same views.
        this.titleText = titleText;
        this.alertsIv = alertsIv;
        this.alertsLayout = alertsLayout;
        this.toolbarTitle = toolbarTitle;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.menuFrame = menuFrame;
        this.appBar = appBar;
        this.bottomPanel = bottomPanel;
        this.drawerLayout = drawerLayout;
        this.subtitleText = subtitleText;
        this.editTV = editTV;
        this.fireLayout = fireLayout;
        this.generalAlertsSection = generalAlertsSection;
        this.medicalLayout = medicalLayout;
        this.menuButton = menuButton;
        this.policeLayout = policeLayout;
        this.menuIcon = menuIcon;
        this.sectionsLayout = sectionsLayout;
        this.actionsLayout = actionsLayout;
        this.homeFrame = homeFrame;
        this.scrollView = scrollView;
        this.bottomFrame = bottomFrame;
        this.sectionsView = sectionsView;
        this.headerImage = headerImage;
        this.contentLayout = contentLayout;
        this.bottomIcon = bottomIcon;
        this.dashboardContainer = dashboardContainer;
        this.appBarTitleLayout = appBarTitleLayout;
        this.titleTextView = titleTextView;
        this.toolbar = toolbar;
        this.updateFirmwareIv = updateFirmwareIv;
        this.searchIcon = searchIcon;
    }

    /**
     * In DashboardFragmentUiProBindingImpl this stores the model, sets dirty bit 0x2000 and
     * requests a rebind, so every LiveData is fetched and registered again. Null is accepted
     * there; it unregisters the observers and makes clicks do nothing.
     */
    public abstract void setViewModel(DashboardViewModel viewModel);
}
