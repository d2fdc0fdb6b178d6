package com.prilenia.ui8.mvvm.presentation.feature.add_controller;

import com.prilenia.ui8.markers.MarkerInterface;

/**
 * Contract between the add controller host screen and its shared view model.
 */
public interface AddControllerView extends MarkerInterface {

    /**
     * Called when navigation has changed to a new destination.
     */
    void onDestinationChanged(int idRes);

    /**
     * Sets the screen title label.
     */
    void setTitle(CharSequence label);

    /**
     * Disconnects the atom if connected, then finishes the host activity.
     */
    void disconnectAtomIfNeeded();

    /**
     * Updates the visibility of the host screen controls for the new destination.
     */
    void updateVisibility(int newDestination);
}
