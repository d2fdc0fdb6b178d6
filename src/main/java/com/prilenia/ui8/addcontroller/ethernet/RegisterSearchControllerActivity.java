/*
 * Hosts the controller search fragment and acts as its detected-controller callback. For each
 * controller reported, it saves the serial number, MAC address and platform in
 * SelectedControllerStorage and then opens the congratulation screen.
 */
package com.prilenia.ui8.addcontroller.ethernet;

import com.prilenia.accountsetup.SingleFragmentActivity;
import com.prilenia.ui8.addcontroller.eula.CongratulationActivity;
import com.prilenia.ui8.controllerselection.SelectedControllerStorage;
import com.prilenia.utils.addcontroller.DetectedControllerData;
import com.lordemex.android.R;

public class RegisterSearchControllerActivity extends SingleFragmentActivity implements DetectedControllerCallback
{

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_search_controller_ui8;
    }

    @Override
    public void onControllerDetected(DetectedControllerData data)
    {
        SelectedControllerStorage.saveController(data.serialNumber, data.macAddress, data.platform);
        startActivity(CongratulationActivity.createDefaultIntent(this));
    }
}
