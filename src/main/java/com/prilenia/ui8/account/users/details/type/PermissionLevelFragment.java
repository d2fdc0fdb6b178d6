/*
 * Shows one permission role's icon, description and title. newInstance stores the role's enum
 * ordinal in the arguments under "permission", and onCreate turns it back into an
 * Identity.Permission and asks RoleResources for the three values. onCreateView hands the
 * resulting PermissionLevelData to the data-bound layout, so onCreate must have run first.
 */
package com.prilenia.ui8.account.users.details.type;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.prilenia.permission.RoleResources;
import com.prilenia.presenter.BaseFragment;
import com.prilenia.presenter.PresenterLifecycle;
import com.prilenia.databinding.PermissionLevelDetailsFragmentBinding;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.configuration.Identity;

/**
 * Fragment that displays particular permission level information.
 */
public class PermissionLevelFragment extends BaseFragment
{

    /**
     * Built in onCreate and read by onCreateView; null until onCreate runs.
     */
    private PermissionLevelData permissionLevel;

    //region Public Methods

    public static PermissionLevelFragment newInstance(Identity.Permission permissionLevel) {
        PermissionLevelFragment ret = new PermissionLevelFragment();
        Bundle bundle = new Bundle();
        // The ordinal only round-trips while the enum keeps the same constant order; for example
        // ordinal 2 is read back as values()[2].
        bundle.putInt("permission",permissionLevel.ordinal());
        ret.setArguments(bundle);
        return ret;
    }

    //endregion

    //region Fragment Life Cycle Methods

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int permissionLevel = 0;

        if (getArguments() != null) {
            permissionLevel = getArguments().getInt("permission");
        }

        // Missing arguments leave the ordinal at 0, so the first enum constant is shown; an
        // ordinal past the last constant throws ArrayIndexOutOfBoundsException.
        Identity.Permission permission = Identity.Permission.values()[permissionLevel];

        this.permissionLevel = new PermissionLevelData(
                RoleResources.getRoleIcon(permission),
                RoleResources.getRoleDescription(permission));

        setTitle(RoleResources.getRoleTitle(permission));
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PermissionLevelDetailsFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.permission_level_details_fragment,container,false);
        binding.setUserType(permissionLevel);

        return binding.getRoot();
    }

    /**
     * The screen has no presenter, so no view model is created.
     */
    @Override protected PresenterLifecycle createViewModel() {
        return null;
    }

}
