package com.prilenia.ui8.controllers.select;

import com.prilenia.presenter.PresenterLifecycle;
import com.lordemex.data.service.mios.models.configuration.Controller;

/**
 * The view also acts as the item listener, so item view models can call back into it directly.
 */
public interface ControllerSelectView extends PresenterLifecycle, ControllerItemViewModel.ControllerItemListener {
    /**
     * Update with single controller data.
     *
     * @param item     the controller data to apply.
     * @param simple   the local controller data.
     * @param selected the selection value.
     */
    void updateController(ControllerItemData item, Controller.Simple simple, Boolean selected);

    /**
     * Drops the connection to the current controller.
     */
    void disconnect();

    void showLoading();

    void showConnectionError();

    void showEmptyState();

    /**
     * Removes the controller identified by pkDevice from the view.
     */
    void deleteController(String pkDevice);
}
