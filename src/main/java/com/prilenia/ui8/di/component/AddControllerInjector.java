/*
 * A narrow injector returned by AppComponent.createAddControllerComponent, with one void method
 * per presenter or view model type of the add_controller feature. Each method takes a different
 * parameter type, so callers choose by type. Only injectAddController takes the
 * AddControllerContract type rather than a presenter or view model class.
 */
package com.prilenia.ui8.di.component;

import com.prilenia.ui8.mvvm.presentation.feature.add_controller.AddControllerContract;
import com.prilenia.ui8.mvvm.presentation.feature.add_controller.conection_selection.ConnectionSelectionPresenter;
import com.prilenia.ui8.mvvm.presentation.feature.add_controller.wifi.wizard.connection_done.ConnectionDoneViewModel;
import com.prilenia.ui8.mvvm.presentation.feature.add_controller.wifi.wizard.plug_in_atom.AtomSetupStepViewModel;
import com.prilenia.ui8.mvvm.presentation.feature.add_controller.wifi.wizard.plug_in_atom.AtomWifiStepViewModel;
import com.prilenia.ui8.mvvm.presentation.feature.add_controller.wifi.wizard.wifi_points.WifiPointsViewModel;

public interface AddControllerInjector {

    void injectAddController( AddControllerContract presenter);

    void injectConnectionDone(ConnectionDoneViewModel presenter);

    void injectPlugInAtom(AtomSetupStepViewModel presenter);

    void injectWifiPoints(WifiPointsViewModel contract);

    void injectPlugInAtomWizard(AtomWifiStepViewModel presenter);

    void injectConnectionSelection(ConnectionSelectionPresenter presenter);
}
