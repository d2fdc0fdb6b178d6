/*
 * Hosts a setup step that sends the user to a location update screen and, when that screen returns
 * success, either opens a caller-chosen activity in a fresh task or simply closes. Callers build
 * it with newIntent, which stores the destination class and the detected controller data as
 * extras. onCreate reads those extras back into fields. createIntent supplies neither extra, so
 * both fields stay null. The fragment's onBack and onNext callbacks start UpdateLocationActivity
 * for a result, and onActivityResult acts on that result.
 */
package com.prilenia.ui8.register.account.location.permission;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.prilenia.accountsetup.SingleFragmentActivity;
import com.prilenia.ui8.controllers.SelectControllerActivity;
import com.prilenia.ui8.register.account.SetupAccountStepFragment;
import com.prilenia.ui8.register.account.location.updateLocation.UpdateLocationActivity;
import com.prilenia.utils.addcontroller.DetectedControllerData;
import com.lordemex.android.R;

public class AllowLocationPermissionActivity extends SingleFragmentActivity implements SetupAccountStepFragment.NavigationListener {
    /**
     * Ties the UpdateLocationActivity result back to onActivityResult; results with any other
     * request code are ignored there.
     */
    private static final int LOCATION_REQUEST_CODE = 1;
    private Class nextActivity;
    private DetectedControllerData controllerData;

    public static Intent newIntent(Context context, Class directionClass, DetectedControllerData controllerData) {
        Intent intent = new Intent(context, AllowLocationPermissionActivity.class);
        // A Class is Serializable, so it travels as a serializable extra and onCreate casts it
        // back.
        intent.putExtra("DIRECTION_TAG", directionClass);
        intent.putExtra("DIRECTION_DATA_TAG", controllerData);
        return intent;
    }

    @Override
    protected LocationPermissionPresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_allow_location_permission;
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, AllowLocationPermissionActivity.class);
    }

    @Override
    public void onBack(Class<? extends SetupAccountStepFragment> directionClass) {
        // Back and next both open the same update screen; the result it returns decides what
        // happens next.
        Intent intent = UpdateLocationActivity.createIntent(this, null);
        startActivityForResult(intent, LOCATION_REQUEST_CODE);
    }

    @Override
    public void onNext(Class<? extends SetupAccountStepFragment> directionClass) {
        Intent intent = UpdateLocationActivity.createIntent(this, null);
        startActivityForResult(intent, LOCATION_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed result leaves this screen open. On success, the clear-task flags
        // make the destination the root of a new task, and it receives the controller data under
        // the key that SelectControllerActivity provides.
        if (requestCode == LOCATION_REQUEST_CODE && resultCode == RESULT_OK) {
            if (nextActivity != null) {
                Intent intent = new Intent(this, nextActivity);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.putExtra(SelectControllerActivity.Companion.getDetectedDataKey(), controllerData);
                startActivity(intent);
            }
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        nextActivity = (Class) getIntent().getSerializableExtra("DIRECTION_TAG");
        controllerData = getIntent().getParcelableExtra("DIRECTION_DATA_TAG");
    }
}
