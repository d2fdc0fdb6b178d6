package com.prilenia.ui8.account.users.details.controllers;

import com.prilenia.presenter.BasePresenter;
import com.lordemex.data.service.mios.models.configuration.Controller;
import com.lordemex.domain.controller.AssignedControllerMapper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import rx.Observable;
import rx.Subscription;

/**
 * Holds the selected controller IDs; selection state survives view restarts because the view is
 * re-filled in onViewResumed.
 */
public class ControllersPresenterImpl extends BasePresenter<ControllersView> implements ControllersPresenter {

    private List<Controller.Simple> controllers;

    /**
     * A set, so duplicate IDs passed in collapse to a single entry.
     */
    private final Set<String> selectedDeviceIds = new HashSet<>();

    ControllersPresenterImpl(ControllersView controllersView, ArrayList<String> selectedControllerIds) {
        super(controllersView);

        // A null list from the caller means no initial selection.
        if (selectedControllerIds != null) {
            selectedDeviceIds.addAll(selectedControllerIds);
        }

        final Observable<List<Controller.Simple>> loadControllersUseCase = executeUseCaseWithLoading(
                new AssignedControllerMapper(), true);

        // Errors become a null list, so a failed load never terminates with onError and leaves the
        // screen empty instead.
        Subscription subscription = loadControllersUseCase
                .onErrorReturn(ThrowableLogger.INSTANCE)
                .subscribe(this::onControllersLoaded);

        addSubscription(subscription);
    }

    /**
     * Null means the load failed (see ThrowableLogger); the current state stays as it is.
     */
    private void onControllersLoaded(List<Controller.Simple> assignedControllers) {
        if (assignedControllers != null) {
            controllers = assignedControllers;

            // Prune first so the view never shows, and Done never submits, IDs that were not
            // loaded.
            retainExistingSelection(assignedControllers);
            pushControllersToView();
        }
    }

    /**
     * This is required since the list of initially selected controllers may include controller
     * IDs that are not assigned to the current account.
     *
     * @param assignedControllers a list of assigned controllers.
     */
    private void retainExistingSelection(List<Controller.Simple> assignedControllers) {
        Set<String> assignedControllerIds = new HashSet<>();

        for (Controller.Simple assignedController : assignedControllers) {
            assignedControllerIds.add(assignedController.pKDevice);
        }

        Iterator<String> iterator = selectedDeviceIds.iterator();

        //Remove every selected ID that is not in the list of assigned IDs.
        while (iterator.hasNext()) {
            String id = iterator.next();

            if (!assignedControllerIds.contains(id)) {
                iterator.remove();
            }
        }
    }

    /**
     * Results can arrive before start; they are pushed again from onViewResumed.
     */
    private void pushControllersToView() {
        if (isStarted() && controllers != null) {
            presenterView.setControllers(controllers, selectedDeviceIds);
        }
    }

    private void pushDoneEnabled() {
        if (isStarted()) {
            // Done is enabled only while at least one controller is selected.
            presenterView.setDoneEnabled(selectedDeviceIds.size() > 0);
        }
    }

    @Override
    public void handle(Controller.Simple controller) {
        boolean selected = selectedDeviceIds.contains(controller.pKDevice);

        if (selected) {
            selectedDeviceIds.remove(controller.pKDevice);
        } else {
            selectedDeviceIds.add(controller.pKDevice);
        }

        // Updates the single row directly instead of re-pushing the whole list.
        presenterView.setControllerSelected(controller, !selected);
        pushDoneEnabled();
    }

    @Override
    public void onComplete() {
        // An empty selection is never submitted.
        if (selectedDeviceIds.size() > 0) {
            presenterView.submitSelection(selectedDeviceIds);
        }
    }

    @Override
    public void onViewResumed() {
        // Pushes the state that may have been computed while the view was stopped.
        super.onViewResumed();

        pushControllersToView();
        pushDoneEnabled();
    }
}
