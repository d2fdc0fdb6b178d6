/*
 * Shows the side menu as an expandable list and keeps it in step with connection, role and unit
 * state. onCreate injects dependencies, then subscribes to these streams: local-connection
 * availability, end-user role, discovered local controllers, hub connection type, internet
 * connectivity and login state. Most handlers end in refreshMenu, which pushes the stored
 * connectivity flag into the SideMenuPresenter and redraws the adapter. onCreateView builds the
 * presenter, adapter and header through initViews, so events that arrive before then only update
 * fields, because menuModel and adapter are still null. onDestroy drops every subscription and the
 * presenter's loading dialog.
 */
package com.prilenia.menu.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.prilenia.base.views.AlertManager;
import com.prilenia.navigation.adapter.ExpandableMenuAdapter;
import com.prilenia.navigation.model.MenuGroup;
import com.prilenia.navigation.model.SideMenuItem;
import com.prilenia.localization.MenuController;
import com.prilenia.localization.SideMenuPresenter;
import com.prilenia.ui8.di.DependencyProvider;
import com.prilenia.ui8.dashboard.util.RxSubscriptionsKt;
import com.prilenia.permission.UserRoleChecker;
import com.prilenia.util.HubState;
import com.prilenia.util.NavigationMenu;
import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.lordemex.data.ezlo.hub.ControllerService;
import com.lordemex.data.ezlo.hub.nma.connection.local.LocalControllerInfo;
import com.lordemex.data.persistence.Persister;
import com.lordemex.data.utils.RxJavaUtils;
import com.lordemex.domain.repositories.base.UnitRepository;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;

import rx.Subscription;

public class MenuFragment extends Fragment{

    //MENU PRESENTER
    protected SideMenuPresenter menuModel;

    /**
     * Created in setupAdapter, so it stays null until onCreateView runs; refreshMenu and
     * notifyAdapterChanged check for that.
     */
    private ExpandableMenuAdapter adapter;

    /**
     * Last value from the local-connection stream, starting false; refreshMenu passes it to
     * setOfflineMode on each redraw.
     */
    private boolean internetAvailable;

    /**
     * Assigned only in bindUnitDetails when a controller exists; refreshUnitName does nothing
     * while it is null.
     */
    private TextView
            unitNameView;

    /**
     * An RxJava 1 subscription, which cannot be added to the RxJava 2 CompositeDisposable, so it
     * is kept here and released separately in onDestroy.
     */
    private Subscription
            accessSubscription;
    /**
     * Package-private so MenuFragmentMembersInjector can assign it; observeUnitChanges reads it at
     * the end of onCreate, so it must be set by then.
     */
    UnitRepository
            unitRepository;

    /**
     * Holds the RxJava 2 subscriptions made in onCreate until onDestroy clears them.
     */
    private CompositeDisposable
            disposables = new CompositeDisposable();

    // ////////////////////////////////////////////////////////////////////////////////////////////
    // UTILS
    // ////////////////////////////////////////////////////////////////////////////////////////////

    private void observeUnitChanges() {
        // Each login-state emission is delivered on the main thread, because
        // persistBatteryManagement ends in refreshMenu, which touches the adapter.
        RxSubscriptionsKt.addTo(unitRepository.isLoggedIn()
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(this::persistBatteryManagement),
                disposables);
    }

    /**
     * Returns controller name
     */
    private String getControllerName() {
        // An empty string stands for both "no controller" and "no controller details", so callers
        // can hide the name with a single TextUtils.isEmpty check.
        if (Injection.provideController() == null) {
            return "";
        } else {
            com.lordemex.data.service.mios.models.configuration.Controller.Simple c = Injection.provideController().getController();
            if (c == null) {
                return "";
            }
            return c.name;
        }
    }

    private void onLocalConnectionChanged(Boolean isLocalConnection) throws Exception {
        // Only a change of value counts, so repeated equal emissions do nothing; even after a
        // change, the redraw waits until HubState's connection stream holds a value.
        if (this.internetAvailable != isLocalConnection) {
            this.internetAvailable = isLocalConnection;
            if (HubState.connectionStream().hasValue()) {
                refreshMenu();
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void disableTouchPassThrough(View view) {
        LinearLayout menuFragmentContainerLayout = view.findViewById(R.id.menuFragmentContainerLayout);
        if (menuFragmentContainerLayout != null) {
            // Returning true consumes each touch on the container, so it is not dispatched any
            // further.
            menuFragmentContainerLayout.setOnTouchListener((v, e) -> true);
        }
    }
    
    private void bindUnitDetails(View v) {

        ViewGroup menuHeader = v.findViewById(R.id.menuUnitDetailsLayout);

        if (menuHeader != null) {
            // The header shows only when one of the two boolean resources enables it and a
            // controller exists; in every other case it is hidden.
            if (getResources().getBoolean(R.bool.has_menu_unit_details_layout) ||
                    getResources().getBoolean(R.bool.displayOnlyUnitDetailsInMenuHeader)) {
                menuHeader.setVisibility(View.VISIBLE);
                if (Injection.provideController() != null) {
                    // Unit Name
                    unitNameView = v.findViewById(R.id.menuUnitName);
                    TextView unitId = v.findViewById(R.id.menuUnitId);
                    TextView unitIdLabel = v.findViewById(R.id.menuUnitIdLabel);

                    com.lordemex.data.service.mios.models.configuration.Controller.Simple c = Injection.provideController().getController();
                    // Visibility comes from getControllerName, which re-reads the controller,
                    // while the text comes from c, read just above.
                    if (TextUtils.isEmpty(getControllerName())) {
                        unitNameView.setVisibility(View.GONE);
                    } else {
                        unitNameView.setVisibility(View.VISIBLE);
                        unitNameView.setText(c.name);
                    }

                    // Unit ID
                    if (c != null && !TextUtils.isEmpty(c.pKDevice)) {
                        unitId.setVisibility(View.VISIBLE);
                        unitId.setText(String.valueOf(c.pKDevice));
                    } else {
                        unitId.setVisibility(View.GONE);
                    }
                    // Unit-details-only mode also hides the ID label and gives the header the menu
                    // background drawable.
                    if (getResources().getBoolean(R.bool.displayOnlyUnitDetailsInMenuHeader)) {
                        unitIdLabel.setVisibility(View.GONE);
                        menuHeader.setBackground(getResources().getDrawable(R.drawable.menu_background_color));
                    }
                } else {
                    menuHeader.setVisibility(View.GONE);
                }
            } else {
                menuHeader.setVisibility(View.GONE);
            }
        }
    }

    private void persistBatteryManagement(Boolean isBatteryManagement) throws Exception {
        // The login-state value from observeUnitChanges is stored as the string "true" or "false"
        // under HasBatteryManagement, then the menu is redrawn.
        Injection.providePersister().set(Persister.Keys.HasBatteryManagement, isBatteryManagement.toString());
        this.refreshMenu();
    }

    private void onRoleChanged(Boolean displayTechMessage) {
        // Does the Menu need to be redrawn?
        if (menuModel != null && menuModel.setAdvancedMode(displayTechMessage)) {
            // Only setAdvancedMode's result decides whether to redraw; refreshMenu is not called,
            // so offline mode is not reapplied here.
            notifyAdapterChanged();
        }
    }

    private void onLocalControllersChanged(Map<String, LocalControllerInfo> controllers) throws Exception {
        this.refreshMenu();
    }

    /**
     * Logs the simple class name of the new NavigationMenu before redrawing.
     */
    private void onConnectionTypeChanged(NavigationMenu data) throws Exception {
        timber.log.Timber.d("New connection type: %s", data.getClass().getSimpleName());
        this.refreshMenu();
    }

    private void onInternetChanged(Boolean data) throws Exception {
        this.refreshMenu();
    }

    private boolean onGroupClick(ExpandableListView expandableListView, View v, int groupPosition, long id) {
        // An active group with no children closes the menu through the host MenuController and
        // reports the selection with child index -1. Returning false lets the list expand groups
        // that have children. An inactive group shows the internet-required alert and returns
        // true, which consumes the click so the group stays collapsed.
        MenuGroup group = menuModel.getMenuItems().get(groupPosition);
        if (group.isActive()) {
            if (group.getChildren().size() == 0) {
                ((MenuController) getActivity()).closeMenu();
                menuModel.onMenuItemSelected((int) id, -1);
            }
            return false;
        } else {
            AlertManager.showTitleAlert(
                    getActivity(),
                    R.string.ui8_internet_required,
                    true);
            return true;
        }
    }

    private boolean onChildClick(ExpandableListView ev, View view, int groupPosition, int childPosition, long id) {
        MenuGroup group = menuModel.getMenuItems().get(groupPosition);
        // Whether a child can be selected is read from its row view's enabled state. The selection
        // is reported as the group item's id plus the child id, and false is returned in both
        // branches.
        if (view.isEnabled()) {
            menuModel.onMenuItemSelected(group.getItem().getId(), (int) id);
        } else {
            AlertManager.showTitleAlert(
                    getActivity(),
                    R.string.ui8_internet_required,
                    true);
        }
        return false;
    }

    /**
     * Re-reads the controller name into the header, hiding the view when the name is empty; does
     * nothing until bindUnitDetails has found the view.
     */
    public void refreshUnitName() {
        if (unitNameView != null) {
            String controllerName = getControllerName();
            if (TextUtils.isEmpty(controllerName)) {
                unitNameView.setVisibility(View.GONE);
            } else {
                unitNameView.setVisibility(View.VISIBLE);
                unitNameView.setText(controllerName);
            }
        }
    }

    protected ExpandableListView findExpandableListView(View view) {
        // The presenter is created here, so menuModel exists only once a view has been built; the
        // host activity must implement MenuController, or the cast throws ClassCastException.
        menuModel = new SideMenuPresenter((MenuController) getActivity(), getActivity());
        return view.findViewById(R.id.menuExpendableListView);
    }

    protected void setupAdapter(ExpandableListView expandableListView) {
        adapter = new ExpandableMenuAdapter(menuModel, getContext());
        expandableListView.setAdapter(adapter);

        // Restores the saved selection. It finds the group whose item id equals the selected
        // index, marks it expanded in the model and the list, and selects the child with the
        // selected child id. Example: selectedIndex 5 matching the third group and
        // selectedChildIndex 9 matching its second child give groupPos 2 and childPos 1; if no
        // child matches, childPos stays -1.
        if (menuModel.getSelectedIndex() != -1) {
            int groupPos = -1;
            int childPos = -1;
            for (int i = 0; i < menuModel.getMenuItems().size(); i++) {
                MenuGroup g = menuModel.getMenuItems().get(i);
                if (g.getItem().getId() == menuModel.getSelectedIndex()) {
                    g.setExpanded(true);
                    groupPos = i;

                    for (int j = 0; j < g.getChildren().size(); j++) {
                        SideMenuItem ch = g.getChildren().get(j);

                        if (ch.getId() == menuModel.getSelectedChildIndex()) {
                            childPos = j;
                            break;
                        }
                    }
                    break;
                }
            }
            if (groupPos != -1) {
                expandableListView.expandGroup(groupPos);
                expandableListView.setSelectedChild(groupPos, childPos, true);
            }
        }

        expandableListView.setOnGroupClickListener(this::onGroupClick);
        expandableListView.setOnChildClickListener(this::onChildClick);
    }

    protected void initViews(View view) {
        // findExpandableListView must run first, because it creates the menuModel that
        // setupAdapter reads.
        setupAdapter(findExpandableListView(view));
        bindUnitDetails(view);
        disableTouchPassThrough(view);
    }

    // ////////////////////////////////////////////////////////////////////////////////////////////
    // LIFECYCLE
    // ////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);

        // Dependencies are injected before any subscription below is made.
        DependencyProvider.instance.getAppComponent().injectMenu(this);

        String ezloPk = Injection.provideControllerKey();

        // Connection to the local controller

        if (!TextUtils.isEmpty(ezloPk)) {
            // Runs only with a non-empty controller key; without one, internetAvailable keeps its
            // false default.
            RxSubscriptionsKt.addTo(
                    Injection.provideControllerConnectionsService()
                            .flatMap(cc -> cc.getControllerConnection(ezloPk))
                            .flatMap(ControllerService::isLocalConnectionAvailable)
                            .subscribe(this::onLocalConnectionChanged,
                                    Throwable::printStackTrace), disposables);
        }

        // Update the menu state in case of display mode and role change.
        this.accessSubscription = UserRoleChecker.observeIsEndUser()
                .onErrorReturn(e -> Boolean.FALSE)
                .subscribe(this::onRoleChanged);
        // Local-controller events and hub connection-type events both redraw the menu. Hub events
        // are subscribed on the io scheduler and delivered on the main thread.
        this.disposables.add(Injection.provideLocalDiscoveryManager().observeLocalControllers()
                .subscribe(this::onLocalControllersChanged, Throwable::printStackTrace));
        this.disposables.add(HubState.connectionStream()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onConnectionTypeChanged, Throwable::printStackTrace));
        RxSubscriptionsKt.addTo(
                Injection.provideInternetConnectionUpdates().getInternetConnectionObservable()
                        .subscribe(this::onInternetChanged, Throwable::printStackTrace),
                this.disposables);
        observeUnitChanges();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_menu, container, false);
        initViews(view);

        return view;
    }

    @Override
    public void onDestroy() {
        // menuModel is null when no view was ever created.
        if (menuModel != null) {
            menuModel.dismissLoadingDialog();
        }
        // Subscriptions span onCreate to onDestroy, matching the fragment's life rather than its
        // view's; clear disposes each held one and leaves the container usable.
        RxJavaUtils.unSubscribe(this.accessSubscription);
        this.disposables.clear();
        super.onDestroy();
    }

    public void refreshMenu() {
        if (this.menuModel != null) {
            // The local-connection flag is handed to setOfflineMode as is; the adapter redraw is
            // skipped before onCreateView.
            this.menuModel.setOfflineMode(this.internetAvailable);
            if (this.adapter != null) {
                this.adapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Redraws the list without reapplying offline mode.
     */
    public void notifyAdapterChanged() {
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }
}
