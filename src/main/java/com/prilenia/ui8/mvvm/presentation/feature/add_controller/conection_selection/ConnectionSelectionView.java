/*
 * The contract the selection presenter fulfils: set the class passed on to later navigation, react
 * to a chosen connection type, and open setup details.
 */
package com.prilenia.ui8.mvvm.presentation.feature.add_controller.conection_selection;

import com.prilenia.ui8.markers.MarkerInterface;
import com.prilenia.ui8.mvvm.presentation.feature.add_controller.ConnectionType;

public interface ConnectionSelectionView extends MarkerInterface {
    void setTargetClass(Class<?> clazz);

    void onConnectionTypeSelected(ConnectionType connectionType);

    void navigateToDetails();
}
