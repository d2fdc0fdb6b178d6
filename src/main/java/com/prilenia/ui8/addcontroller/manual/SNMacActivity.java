/*
 * Hosts the serial and MAC entry fragment. When that fragment reports a detected controller, this
 * activity returns it to the caller as an activity result and closes.
 */
package com.prilenia.ui8.addcontroller.manual;

import android.content.Intent;

import com.prilenia.accountsetup.SingleFragmentActivity;
import com.prilenia.utils.addcontroller.DetectedControllerData;
import com.lordemex.android.R;

public class SNMacActivity extends SingleFragmentActivity implements DetectedControllerListener {
    @Override
    public int getLayoutId() {
        return R.layout.activity_manually_connection_ui8;
    }

    @Override
    public void onControllerDetected(String serial, String mac, String type) {

        Intent intent = new Intent();
        DetectedControllerData data = new DetectedControllerData(serial, mac, type);
        // The caller reads the controller back from the returned intent under this key.
        intent.putExtra("detectedControllerData", data);
        setResult(RESULT_OK, intent);
        // Finishing after setResult is what delivers the result to the caller.
        finish();
    }
}
