/*
 * Shows the assigned controllers as selectable rows followed by a Done button, and passes the
 * user's choice up to a parent ControllersSelectionListener. The presenter is built from the
 * preselected IDs in the arguments. It fills the list through setControllers, flips single rows
 * through setControllerSelected, toggles Done through setDoneEnabled and calls submitSelection
 * when Done is pressed. Rows and the button share one observable item list in
 * ControllersListViewModel, which the layout binds. The button is re-added after the rows whenever
 * the rows are rebuilt.
 */
package com.prilenia.ui8.account.users.details.controllers;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prilenia.presenter.BaseFragment;
import com.prilenia.core.viewmodel.FragmentUtils;
import com.prilenia.databinding.UserDetailsBinding;
import com.prilenia.ui8.utils.ControllerTypes;
import com.prilenia.ui8.viewmodel.FormViewModel;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.configuration.Controller;
import com.lordemex.data.utils.RxUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import rx.Observable;

public class ControllersListFragment extends BaseFragment<ControllersPresenter> implements ControllersView {

    public interface ControllersSelectionListener {
        void onControllersSelected(Collection<String> selectedControllersIds);
    }

    private static final String ARG_SELECTED_CONTROLLERS = "selectedControllers";

    /**
     * Final and built in the constructor, so the same item list outlives any re-creation of this
     * fragment's view.
     */
    private final ControllersListViewModel viewModel;

    /**
     * Holds the last list passed to setControllers, compared by equals so that an equal list
     * pushed again, as on each resume, does not rebuild the rows.
     */
    private List<Controller.Simple> controllers;
    private FormViewModel doneButtonItem;

    public ControllersListFragment() {
        viewModel = new ControllersListViewModel();
    }

    public static ControllersListFragment newInstance(ArrayList<String> selectedControllerIds) {
        ControllersListFragment fragment = new ControllersListFragment();
        Bundle args = new Bundle();

        args.putStringArrayList(ARG_SELECTED_CONTROLLERS, selectedControllerIds);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Creates the Done button once, wired to the presenter as its action callback. It appends the
     * button only if the item list lacks it, so repeated calls never add a duplicate.
     */
    private void ensureDoneButton() {
        if (doneButtonItem == null) {
            doneButtonItem = new FormViewModel(getViewModel());
            doneButtonItem.text.set(getString(R.string.ui8_m_done));
        }

        if (!viewModel.items.contains(doneButtonItem)) {
            viewModel.items.add(doneButtonItem);
        }
    }

    /**
     * Unpacks a controller-and-index pair from mapWithIndex into the arguments of
     * createControllerItem.
     */
    private ControllerItem createItemFromPair(List list, Pair<Controller.Simple, Integer> p) {
        return createControllerItem(list, p.first, p.second);
    }

    @Override
    public void setDoneEnabled(boolean enabled) {
        if (doneButtonItem != null) {
            doneButtonItem.enabled.set(enabled);
        }
    }

    @Override
    public void setControllerSelected(Controller.Simple controller, boolean selected) {
        // Matches by equals on the controller, so every row holding an equal controller takes the
        // new state.
        getControllerItems()
                .filter(item -> controller.equals(item.controller))
                .forEach(item -> item.selected.set(selected));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.ui7_controller_access);

        // Puts the button in the list before any controllers are pushed.
        ensureDoneButton();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast must match the binding class this layout produces, or Java throws
        // ClassCastException here.
        final UserDetailsBinding binding = (UserDetailsBinding) FragmentUtils.inflateBinding(inflater,
                R.layout.account_controllers_list_fragment, container, 31, viewModel);

        return binding.getRoot();
    }

    protected ControllerItem createControllerItem(
            Collection<Controller.Simple> controllers,
            Controller.Simple controller,
            int index) {
        final String name;
        // A null or empty name is replaced by one built from the platform and device type fields.
        if (TextUtils.isEmpty(controller.name)) {
            name = ControllerTypes.INSTANCE.getControllerName(getContext(),
                    controller.platform,
                    controller.pKDevice,
                    controller.pKDeviceType,
                    controller.pKDeviceSubType);
        } else {
            name = controller.name;
        }

        final String serialNumber = controller.pKDevice;
        final String macAddress = controller.macAddress;
        // Index comes from enumerating this same list in setControllers, so for those rows it is
        // below the size; for example, index 2 of 3 gives true.
        final boolean enabled = index < controllers.size();
        // For example, serial 1234 and MAC AB12 give the serial label followed by "1234 (AB12)"; a
        // null field is printed as "null".
        final String subtitle = String.format("%s %s (%s)", getString(R.string.ui8_m_serial_number), serialNumber, macAddress);
        final int imageResId =
                ControllerTypes.INSTANCE.getControllerBigImageRes(controller.platform,
                        controller.pKDevice,
                        controller.pKDeviceType,
                        controller.pKDeviceSubType);

        // Taps on the row go to the presenter, which is the ValueHandler for controllers.
        return new ControllerItem(controller, getViewModel(), name, subtitle, imageResId, enabled);
    }

    @Override
    protected ControllersPresenter createViewModel() {
        Bundle args = getArguments();

        // May be null when the caller passed no list; the presenter constructor accepts null as an
        // empty selection.
        ArrayList<String> assignedControllers = args.getStringArrayList(ARG_SELECTED_CONTROLLERS);

        return new ControllersPresenterImpl(this, assignedControllers);
    }

    @Override
    public void setControllers(List<Controller.Simple> newControllers, Collection<String> selectedControllers) {
        // Rows are rebuilt only when the list differs by equals; otherwise the existing items stay
        // and only their selection is refreshed below.
        if (!newControllers.equals(controllers)) {
            controllers = newControllers;

            viewModel.items.clear();
            // Runs synchronously through toBlocking, keeping the input order; an empty input gives
            // an empty list.
            viewModel.items.addAll(
                    Observable.from(newControllers)
                    .compose(RxUtils.<Controller.Simple>mapWithIndex())
                    .map(p -> createItemFromPair(newControllers, p))
                    .toList()
                    .toBlocking()
                    .firstOrDefault(new ArrayList<>()));

            // clear removed the Done button, so it is appended again after the new rows.
            ensureDoneButton();
        }

        /*
         * This is done in its own loop since, if the controllers set if the same as before,
         * we only need to update their selection state.
         * A new series of ControllerItem objects will be created if controllers has changed.
         */
        getControllerItems()
                .forEach(item -> {
                    // A row is selected exactly when its pKDevice value is in the presenter's ID
                    // set.
                    boolean selected = selectedControllers.contains(item.controller.pKDevice);
                    item.selected.set(selected);
                });
    }

    /**
     * Skips the Done button and yields only controller rows, reading the item list when
     * subscribed.
     */
    protected Observable<ControllerItem> getControllerItems() {
        return Observable.from(viewModel.items)
                .filter(item -> item instanceof ControllerItem)
                .cast(ControllerItem.class);
    }

    @Override
    public void submitSelection(Collection<String> selectedControllerIds) {
        // Looks up a parent implementing the listener, such as ControllersListActivity, which
        // returns the IDs and finishes.
        ControllersSelectionListener listener = FragmentUtils.findParent(this, ControllersSelectionListener.class);

        listener.onControllersSelected(selectedControllerIds);
    }
}
