/*
 * Lets the congratulation fragment reach its host for the screen type and navigation.
 */
package com.prilenia.ui8.addcontroller.eula;

public interface CongratulationNavigator {

    void proceed ();

    int getScreenType ();

}
