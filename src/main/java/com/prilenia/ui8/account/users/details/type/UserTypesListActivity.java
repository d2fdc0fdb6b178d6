/*
 * Hosts the permission list so the user can pick a user type, then returns it to the caller. The
 * list fragment is added on first creation only. A detail request swaps PermissionLevelFragment
 * into the same frame, and a pick ends the activity with RESULT_OK and the permission's int value
 * under "selectedType".
 */
package com.prilenia.ui8.account.users.details.type;

import android.content.Intent;
import android.os.Bundle;

import com.prilenia.presenter.PresenterLifecycle;
import com.prilenia.ui8.baseviews.BaseActivity;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.configuration.Identity;

public class UserTypesListActivity extends BaseActivity implements PermissionListFragment.PermissionSelectionListener {

    @Override
    public void onPermissionDetailRequested(Identity.Permission permission) {
        replaceFragment(PermissionLevelFragment.newInstance(permission), null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.single_frame_activity_ui8);

        if (savedInstanceState == null) {
            replaceFragment(PermissionListFragment.newInstance(), null);
        }
    }

    @Override protected PresenterLifecycle createPresenter() {
        return null;
    }

    @Override
    public void onPermissionSelected(Identity.Permission permission) {
        Intent intent = new Intent();
        // Sends the numeric value rather than the enum, so the receiver must map the int back to a
        // permission.
        intent.putExtra("selectedType", permission.toValue().intValue());
        setResult(RESULT_OK, intent);
        finish();
    }
}
