/*
 * Hosts a single-fragment controller search. When detection is reported through
 * DetectedControllerCallback, it stores the controller as the selected one, opens the
 * congratulation screen and finishes itself.
 */
package com.prilenia.ui8.addcontroller.ethernet

import com.prilenia.accountsetup.SingleFragmentActivity
import com.prilenia.ui8.addcontroller.eula.CongratulationActivity
import com.prilenia.ui8.controllerselection.SelectedControllerStorage
import com.prilenia.utils.addcontroller.DetectedControllerData
import com.lordemex.android.R

class SearchControllerActivity : SingleFragmentActivity(), DetectedControllerCallback {


    override fun getLayoutId(): Int = R.layout.activity_search_controller_ui8

    override fun onControllerDetected(controllerData: DetectedControllerData) {
        // Runs only when the activity has an intent. Its "returnClass" extra must be a Class, or
        // the cast throws.
        intent?.let { intent ->
            SelectedControllerStorage.saveController(
                controllerData.serialNumber,
                controllerData.macAddress,
                controllerData.platform
            )
            val intentBack = CongratulationActivity.createDirectionIntent(
                this,
                intent.getSerializableExtra("returnClass") as Class<*>,
                controllerData
            )
            startActivity(intentBack)
            // Finishing here removes the search screen from the back stack.
            finish()
        }

    }

    override fun onBackPressed() {
        super.onBackPressed()

        // Applies the slide-out animation on back only for layouts with bottom navigation.
        if (resources.getBoolean(R.bool.hasBottomNavigation)) {
            overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
        }

    }
}
