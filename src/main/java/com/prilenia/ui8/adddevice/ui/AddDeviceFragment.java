/*
 * Shows a searchable list of kit devices that are passed in through fragment arguments.
 * createViewModel builds the presenter from those arguments and from resource flags. The presenter
 * then calls back showKitDevices to fill the DeviceSearchFilter that the layout binds to, and
 * navigateToWizard or showWizardDialog when a row is chosen. Expanding the search menu item shows
 * the search layout and clears the toolbar insets. Typed queries run the filter. Pausing collapses
 * the search, which puts the layout and insets back.
 */
package com.prilenia.ui8.adddevice.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.prilenia.dialog.ValueHandler;
import com.prilenia.ui.toolbar.ToolbarFragment;
import com.prilenia.core.viewmodel.FragmentUtils;
import com.prilenia.core.viewmodel.ResourceUtils;
import com.prilenia.databinding.SearchDeviceBinding;
import com.prilenia.ui8.adddevice.AddDeviceView;
import com.prilenia.ui8.adddevice.WizardParameters;
import com.prilenia.ui8.adddevice.wizard.WizardParamsReceiver;
import com.prilenia.ui8.adddevice.model.DeviceItem;
import com.prilenia.ui8.baseviews.BaseActivity;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.wizard.KitDevice;
import com.lordemex.data.service.mios.models.info.VideoUrlResponse;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;

public class AddDeviceFragment extends ToolbarFragment<AddDeviceListener> implements AddDeviceNavigator {

    private final DeviceSearchFilter deviceFilter = new DeviceSearchFilter();
    private MenuItem searchMenuItem;

    /**
     * videoTutorials may be null, in which case its key is omitted and getVideoTutorials returns
     * an empty list. responses must not be null, because copying it into an ArrayList would throw.
     */
    public static Fragment newInstance(List<VideoUrlResponse> videoTutorials, List<KitDevice> responses) {
        Fragment fragment = new AddDeviceFragment();
        Bundle bundle = new Bundle();
        if (videoTutorials != null) {
            bundle.putParcelableArrayList("all_video_tutorials", new ArrayList<>(videoTutorials));
        }
        bundle.putParcelableArrayList("http_wizard_data", new ArrayList<>(responses));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void navigateToWizard(WizardParameters wizardParameters) {
        // Passes the parameters to the nearest parent or context that implements
        // WizardParamsReceiver. If there is none, the call does nothing.
        WizardParamsReceiver receiver = FragmentUtils.findParentOrContext(this, WizardParamsReceiver.class, false);
        if (receiver != null) {
            receiver.setParameters(wizardParameters);
        }
    }

    @Override
    public void showKitDevices(List<KitDevice> devices) {
        // Both lists are replaced, so any earlier query result is dropped and the full list shows
        // until the next query.
        deviceFilter.allDevices.clear();
        deviceFilter.allDevices.addAll(toDeviceItems(devices));
        deviceFilter.filteredDevices.clear();
        deviceFilter.filteredDevices.addAll(deviceFilter.allDevices);
    }

    private List<DeviceItem> toDeviceItems(List<KitDevice> devices) {
        // Maps each KitDevice and sorts the rows with DeviceItem.compareTo, then blocks for the
        // single list. New rows all have score 0, so they end up ordered by name. An empty input
        // gives an empty list.
        return (List) Observable.from(devices).map(
                this::toDeviceItem
        ).toSortedList().toBlocking().first();
    }

    private List<KitDevice> getKitDevices() {
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("http_wizard_data")) {
            return arguments.getParcelableArrayList("http_wizard_data");
        }
        return Collections.emptyList();
    }

    private DeviceItem toDeviceItem(KitDevice kitDevice) {
        // The presenter is passed as the row's handler, so a tap on a row reaches
        // DevicePresenter.handle.
        return new DeviceItem(kitDevice.pkKitDevice, getDisplayModel(kitDevice), com.prilenia.ui8.adddevice.wizard.AddDeviceFragment.getDeviceName(kitDevice), kitDevice.protocol, (ValueHandler) getViewModel());
    }

    // Models containing '_' are looked up as localized strings, falling back to the raw model.
    private String getDisplayModel(KitDevice kitDevice) {
        String model = kitDevice.model;
        // When the fragment is not attached, getContext is null and the raw model is kept.
        if(model != null && model.contains("_") && getContext() != null) {
            model = ResourceUtils.resolveString(getContext(), model, model);
        }

        return model;
    }

    private List<VideoUrlResponse> getVideoTutorials() {
        final Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("all_video_tutorials")) {
            return arguments.getParcelableArrayList("all_video_tutorials");
        }
        return Collections.emptyList();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The search layout is found in the activity's views, not in this fragment's view.
        FrameLayout searchLayout = getActivity().findViewById(R.id.search_layout);
        searchMenuItem = menu.findItem(R.id.search_device);
        SearchExpandListener listener = new SearchExpandListener(searchLayout);
        menu.findItem(R.id.search_device).setOnActionExpandListener(listener);
        SearchView searchView = (SearchView) menu.findItem(R.id.search_device).getActionView();
        // Lifts the default width cap, so the expanded search view can fill the toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Both submitting and typing re-run the filter. Returning false leaves
                // SearchView's default handling in place.
                deviceFilter.getFilter().filter(s);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                deviceFilter.getFilter().filter(s);
                return false;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SearchDeviceBinding viewDataBinding = SearchDeviceBinding.inflate(inflater);
        // setHasOptionsMenu below is what makes onCreateOptionsMenu run and hook up the search
        // item.
        viewDataBinding.deviceList.addItemDecoration(new DividerDecoration(Color.BLACK));
        viewDataBinding.setViewModel(deviceFilter);
        setHasOptionsMenu(true);
        return viewDataBinding.getRoot();
    }

    @Override
    public void onPause() {
        // Collapsing fires onMenuItemActionCollapse, which hides the search layout and restores
        // the toolbar inset before the fragment pauses.
        if (searchMenuItem != null) {
            searchMenuItem.collapseActionView();
        }
        super.onPause();
    }

    @Override
    protected AddDeviceListener createViewModel() {
        // When the resource flag is true and the activity is present, the presenter is told to
        // apply its permission check on resume.
        boolean needsCatalog = getActivity() != null && getActivity().getResources().getBoolean(R.bool.hasAddDeviceWizard_PermissionFilter);
        return new DevicePresenter(
                this,
                getVideoTutorials(),
                getKitDevices(),
                needsCatalog,
                getString(R.string.firmware_language),
                getString(R.string.kitDeviceOemName),
                getResources().getString(R.string.environment),
                getResources().getInteger(R.integer.wizardVersion)
        );
    }

    /**
     * Sets both toolbar content insets to 0, so the search layout can span the toolbar while
     * search is expanded.
     */
    private void clearToolbarMargin() {
        BaseActivity activity = (BaseActivity) getActivity();
        Toolbar toolbar = activity != null
                ? activity.getToolbar() : null;
        ActionBar supportActionBar = activity != null
                ? activity.getSupportActionBar() : null;
        if (toolbar != null && supportActionBar != null) {
            toolbar.setContentInsetsAbsolute(0, 0);
        }
    }

    // The margin is only restored while display option flag 2 is set on the action bar.
    private void restoreToolbarMargin() {
        BaseActivity activity = (BaseActivity) getActivity();
        Toolbar toolbar = activity != null
                ? activity.getToolbar() : null;
        ActionBar supportActionBar = activity != null
                ? activity.getSupportActionBar() : null;
        // Sets the left inset to 0 and the right inset to the toolbar_right_margin dimension.
        if (toolbar != null && (supportActionBar != null) && ((supportActionBar.getDisplayOptions() & 2) != 0)) {
            toolbar.setContentInsetsAbsolute(0, (int) getResources().getDimension(R.dimen.toolbar_right_margin));
        }
    }

    @Override
    public void showWizardDialog(final WizardParameters parameters) {
        // Asks the nearest AddDeviceView parent or context to show the remote wizard. If there is
        // none, the call does nothing.
        final AddDeviceView view = FragmentUtils.findParentOrContext(this, AddDeviceView.class, false);
        if (view != null) {
            view.showRemoteWizard(parameters);
        }
    }

    /**
     * Shows the search layout on expand and hides it on collapse, adjusting toolbar insets to
     * match. Returning true lets the expand or collapse go ahead.
     */
    private class SearchExpandListener implements MenuItem.OnActionExpandListener {
        private final WeakReference<FrameLayout> layoutRef;

        SearchExpandListener(FrameLayout layoutRef) {
            this.layoutRef = new WeakReference<>(layoutRef);
        }

        @Override
        public boolean onMenuItemActionCollapse(MenuItem item) {
            this.layoutRef.get().setVisibility(View.INVISIBLE);
            restoreToolbarMargin();
            return true;
        }

        @Override
        public boolean onMenuItemActionExpand(MenuItem item) {
            this.layoutRef.get().setVisibility(View.VISIBLE);
            clearToolbarMargin();
            return true;
        }

    }
}
