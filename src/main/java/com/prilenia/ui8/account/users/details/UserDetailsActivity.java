/*
 * Hosts the steps for creating or editing an account user and forwards them to
 * UserDetailsPresenter. The presenter is built from the optional "user" extra. It then asks this
 * activity to show the info form, the credentials fragment or an error, and calls showUserDetails
 * once saving is done. Results from the form and the credentials fragment come back through the
 * two listener interfaces and go straight to the presenter.
 */
package com.prilenia.ui8.account.users.details;

import android.content.Intent;
import android.os.Bundle;

import com.prilenia.databinding.UserDetailsActivityBinding;
import com.prilenia.accountsetup.CreateAccountError;
import com.prilenia.ui8.account.users.list.UsersListActivity;
import com.prilenia.ui8.baseviews.BaseActivity;
import com.prilenia.ui8.register.credentials.SetupCredentialsDialogFragment;
import com.prilenia.ui8.register.manual.NewUserData;
import com.prilenia.ui8.register.manual.SetupAccountInfoFragment;
import com.prilenia.ui8.utils.GlideImageLoader;
import com.prilenia.util.FeatureFlags;
import com.lordemex.android.R;
import com.lordemex.domain.useCases.account.utils.AccountUpdateFailure;

import java.util.List;

public class UserDetailsActivity
        extends BaseActivity<UserDetailsActions>
        implements UserDetailsView,
        SetupAccountInfoFragment.UserDataListener,
        SetupCredentialsDialogFragment.CredentialsListener {

    @Override
    protected UserDetailsActions createPresenter() {
        // An absent extra gives null, which the presenter treats as a new user with no id.
        AccountUserDetailsData initialData = getIntent().getParcelableExtra("user");
        return new UserDetailsPresenter(this, initialData,
                new GlideImageLoader(this));
    }

    @Override
    public void showNewUser(NewUserData userData, boolean hasUserId, boolean hasEditPermission) {
        replaceFragment(
                SetupAccountInfoFragment.newInstance(userData, true, hasEditPermission, buttonTextRes(hasUserId)),
                "setup_info");
    }

    /**
     * Existing users, whose id is known, get the save label; new users get next.
     */
    private int buttonTextRes(boolean hasUserId) {
        return hasUserId ? R.string.ui8_m_save : R.string.ui8_m_next;
    }

    @Override
    public void onCredentialsReady(NewUserData updated, SetupCredentialsDialogFragment dialog) {
        // The credentials result triggers a create or an update through setUserData.
        getPresenter().setUserData(updated);
    }

    @Override
    public void onUserData(NewUserData userData) {
        // saveAndContinue saves at once for an existing user, but opens the credentials step for a
        // new one.
        getPresenter().saveAndContinue(userData);
    }

    @Override
    public void showNewUserWithTypes(NewUserData userData, CreateAccountError createAccountError) {
        // Either clears the back stack and places the credentials fragment directly, or replaces it as usual
        SetupCredentialsDialogFragment credentialsDialogFragment =
                SetupCredentialsDialogFragment
                        .newInstanceWithError(2, userData, R.string.ui8_m_retry, createAccountError);
        // && binds tighter than ||, so this reads (found && not username) || not email. Any error
        // other than EMAIL_ALREADY_EXISTS takes this branch. EMAIL_ALREADY_EXISTS takes it only
        // when a "setupCredentials" fragment exists, and otherwise the else branch just replaces
        // the fragment.
        if (getSupportFragmentManager().findFragmentByTag("setupCredentials") != null
                && !CreateAccountError.USERNAME_ALREADY_EXISTS.equals(createAccountError)
                || !CreateAccountError.EMAIL_ALREADY_EXISTS.equals(createAccountError)) {
            // Pops synchronously, so the replace below runs on the already-trimmed back stack.
            getSupportFragmentManager().popBackStackImmediate(0, 0);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.contentFrame, credentialsDialogFragment, "setupCredentials")
                    .addToBackStack(null)
                    .commit();
            getSupportFragmentManager().getBackStackEntryAt(0);
        } else {
            replaceFragment(credentialsDialogFragment, "setupCredentials");
        }
    }

    @Override
    public void showNewUserError(NewUserData userData) {
        // Uses the tag "setup_credentials", which differs from the "setupCredentials" lookup in
        // showNewUserWithTypes, so that check does not find this fragment.
        replaceFragment(SetupCredentialsDialogFragment.newInstance(3, userData, null),
                "setup_credentials");
    }

    @Override
    public void showControllers(List<AccountUpdateFailure> updateAccountFailures) {
        String message = "";
        if (updateAccountFailures.contains(AccountUpdateFailure.FAILED_UPLOAD_IMAGE)) {
            message += getString(R.string.ui8_user_upload_image);
        }
        message += updateAccountFailures.size() > 1 ? ", " : "";
        if (updateAccountFailures.contains(AccountUpdateFailure.FAILED_UPDATE_INFORMATION)) {
            message += getString(R.string.ui8_user_update_information);
        }
        message += updateAccountFailures.size() > 2 ? ", " : "";
        if (updateAccountFailures.contains(AccountUpdateFailure.FAILED_UPDATE_PERMISSION)) {
            message += getString(R.string.ui8_user_update_permission);
        }
        showErrorMessage(getString(R.string.ui8_user_create_update_fail));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UserDetailsActivityBinding binding = UserDetailsActivityBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());
    }

    @Override
    public void showUserDetails(AccountUserDetailsData result) {
        // There are three outcomes. With bottom navigation and the more screen enabled, it returns
        // OK with "toMoreScreen". With bottom navigation only, it opens UsersListActivity without
        // setting a result. Otherwise it returns OK with the saved data under "result". Every path
        // then hides progress and finishes.
        if (getResources().getBoolean(R.bool.hasBottomNavigation)) {
            if (FeatureFlags.isMoreScreenEnabled()) {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("toMoreScreen", true);
                setResult(RESULT_OK, returnIntent);
            } else {
                Intent intent = new Intent(this, UsersListActivity.class);
                startActivity(intent);
            }
        } else {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("result", result);
            setResult(RESULT_OK, returnIntent);
        }
        showProgressBar(false);
        finish();
    }
}
