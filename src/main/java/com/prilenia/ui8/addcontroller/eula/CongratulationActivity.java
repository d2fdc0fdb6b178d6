/*
 * Hosts the congratulation fragment and picks the screen that follows it. Callers build the launch
 * intent with one of the two factories, which store a screen type and, for the direction variant,
 * a target class and detected controller data. getScreenType reads these extras on its first call
 * and caches them in fields. proceed then uses the cached type and the EULA-accepted flag to
 * choose the next activity.
 */
package com.prilenia.ui8.addcontroller.eula;

import android.content.Context;
import android.content.Intent;

import com.prilenia.accountsetup.SingleFragmentActivity;
import com.prilenia.ui8.privacy.newuser.NewUserDataManagementActivity;
import com.prilenia.ui8.register.account.location.permission.AllowLocationPermissionActivity;
import com.prilenia.utils.addcontroller.DetectedControllerData;
import com.prilenia.util.FeatureFlags;
import com.lordemex.android.R;

public class CongratulationActivity extends SingleFragmentActivity implements CongratulationNavigator {

    private static final String DIRECTION_TAG = "DIRECTION_TAG";
    private static final String DIRECTION_DATA_TAG = "DIRECTION_DATA_TAG";
    private static final String CONGRATULATIONS_SCREEN_TYPE = "CongratulationsScreenType";


    /**
     * Marks the screen as DIRECTION_SCREEN and stores the target class and controller data under
     * their own keys; getScreenType reads them back with getSerializableExtra and
     * getParcelableExtra.
     */
    public static Intent createDirectionIntent (Context context, Class directionClass, DetectedControllerData controllerData) {
        Intent intent = new Intent(context, CongratulationActivity.class);
        intent.putExtra(CONGRATULATIONS_SCREEN_TYPE, CongratulationFragment.DIRECTION_SCREEN);
        intent.putExtra(DIRECTION_TAG, directionClass);
        intent.putExtra(DIRECTION_DATA_TAG, controllerData);
        return intent;
    }

    /**
     * Stores only the screen type, so directionClass and controllerData stay null and proceed
     * passes null for both to the location permission screen.
     */
    public static Intent createDefaultIntent (Context context) {
        Intent intent = new Intent(context, CongratulationActivity.class);
        intent.putExtra(CONGRATULATIONS_SCREEN_TYPE, CongratulationFragment.CONGRATULATION_SCREEN);
        return intent;
    }

    /**
     * Stays null until getScreenType first runs, and directionClass and controllerData are filled
     * in that same step; proceed calls getScreenType before it reads them, so they are loaded by
     * then.
     */
    private Integer screenType;
    private Class directionClass;
    private DetectedControllerData controllerData;


    @Override
    public int getLayoutId() {
        return R.layout.activity_congratulation_ui8;
    }

    @Override
    public void proceed() {
        // The congratulation type goes to data management while the EULA is not yet accepted and
        // to location permission once it is; the direction type always goes to location
        // permission.
        if (getScreenType() == CongratulationFragment.CONGRATULATION_SCREEN) {
            if (FeatureFlags.isEulaAccepted()) {
                startActivity(AllowLocationPermissionActivity.newIntent(this, directionClass, controllerData));
            } else {
                startActivity(NewUserDataManagementActivity.newIntent(this));
            }
        } else {
            startActivity(AllowLocationPermissionActivity.newIntent(this, directionClass, controllerData));
        }

    }

    @Override
    public int getScreenType() {
        if (screenType == null) {
            if (getIntent().hasExtra(CONGRATULATIONS_SCREEN_TYPE)) {
                Intent intent = getIntent();
                screenType = intent.getIntExtra(CONGRATULATIONS_SCREEN_TYPE, CongratulationFragment.CONGRATULATION_SCREEN);
                directionClass = (Class) intent.getSerializableExtra(DIRECTION_TAG);
                controllerData = (DetectedControllerData) intent.getParcelableExtra(DIRECTION_DATA_TAG);
            } else {
                // Without the extra, the screen counts as a congratulation screen and the
                // direction fields stay null.
                screenType = CongratulationFragment.CONGRATULATION_SCREEN;
            }
        }
        return screenType;
    }
}
