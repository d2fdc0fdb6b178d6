/*
 * Base screen activity that keeps a custom action bar title in sync with the activity title, shows
 * and hides a single progress dialog, applies slide transitions on forward and back navigation,
 * and rebroadcasts activity and permission results through LocationPermissionHelper. onCreate
 * inflates the title binding, binds it to titleState and hands its root to the toolbar host. Later
 * setTitle calls write to titleState, so the bound text follows the activity title. All progress
 * overloads share the progressDialog field, so at most one dialog is tracked at a time, and
 * onPause hides it.
 */
package com.prilenia.ui8.baseviews;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.prilenia.presenter.PresenterLifecycle;
import com.prilenia.ui.toolbar.ToolbarHost;
import com.prilenia.ui.toolbar.ToolbarState;
import com.prilenia.databinding.CustomActionBarTitleBinding;
import com.prilenia.restrictions.RestrictionsDisplayable;
import com.prilenia.ui8.base.dialog.ProgressDialogFragment;
import com.prilenia.ui8.controllers.ControllersListActivity;
import com.prilenia.ui8.utils.permissions.LocationPermissionHelper;
import com.lordemex.android.R;

public abstract class BaseActivity<T extends PresenterLifecycle> extends com.prilenia.presenter.BaseActivity<T> implements RestrictionsDisplayable {
    /**
     * The dialog currently shown, or null. After recreation, onCreate looks it up again by tag so
     * that a later hide can still dismiss it.
     */
    private ProgressDialogFragment progressDialog;
    /**
     * Bound to the title layout. Both setTitle overrides write here so the custom title matches
     * getTitle().
     */
    private final TitleViewModel titleState = new TitleViewModel();
    CustomActionBarTitleBinding binding;

    private void configureSoftInput() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    private void setupTitleLayout() {
        // Activities that are not the task root get medium_margin, and the task root gets
        // hubs_title_margin.
        int margin = (int) (!isTaskRoot() ? getResources().getDimension(R.dimen.medium_margin) : getResources().getDimension(R.dimen.hubs_title_margin));
        // Only ControllersListActivity has its title text and underline divider indented by that
        // margin. Other activities keep the layout's own params.
        if (this instanceof ControllersListActivity) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(margin, 0, 0, 0);
            binding.titleText.setLayoutParams(layoutParams);

            LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.title_underline_width),
                    (int) getResources().getDimension(R.dimen.title_underline_height));
            dividerParams.setMargins(margin, 0, 0, 0);
            binding.divider.setLayoutParams(dividerParams);
        }
        // Registers the title layout as the toolbar content. binding must already be inflated when
        // this runs.
        onHostStart(new ToolbarContainer(binding.getRoot()));
    }

    private void applyToolbarMargin() {
        Toolbar toolbar = getToolbar();
        ActionBar actionBar = getSupportActionBar();

        if (toolbar != null && actionBar != null) {
            // With the home button shown, a right inset of toolbar_right_margin is kept. Otherwise
            // both insets are zero. The left inset is zero in both cases.
            if ((actionBar.getDisplayOptions() & ActionBar.DISPLAY_SHOW_HOME) != 0) {
                toolbar.setContentInsetsAbsolute(0, (int) getResources().getDimension(R.dimen.toolbar_right_margin));
            } else {
                toolbar.setContentInsetsAbsolute(0, 0);
            }
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result, whatever its request code, is also sent as a broadcast built from the
        // codes, after the normal dispatch.
        sendBroadcast(LocationPermissionHelper.buildResultIntent(requestCode, resultCode));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Back navigation slides the opposite way from forward navigation. The transition is
        // skipped when hasBottomNavigation is true.
        if (!getResources().getBoolean(R.bool.hasBottomNavigation)) {
            overridePendingTransition(R.anim.anim_from_right, R.anim.anim_to_left);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A fresh start has no saved state and no dialog to find. After recreation, the fragment
        // manager may still hold the dialog shown before.
        if (bundle != null) {
            progressDialog = (ProgressDialogFragment) getSupportFragmentManager().findFragmentByTag(ProgressDialogFragment.TAG);
        }
        // Seeds the bound title with the activity's current title before any setTitle call.
        titleState.title.set(getTitle());

        binding = CustomActionBarTitleBinding.inflate(LayoutInflater.from(this));
        binding.setViewModel(titleState);

        // The home button is enabled only when this activity is not the root of its task.
        setHomeEnabled(!isTaskRoot());

        configureSoftInput();
        // Must follow inflation and setViewModel, because it reads binding.
        setupTitleLayout();
    }

    @Override
    protected void onPause() {
        // Hides any progress dialog before pausing. A caller that still needs it after resume must
        // request it again.
        showProgressBar(false);
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Permission results are rebroadcast in the same way as activity results.
        sendBroadcast(LocationPermissionHelper.buildPermissionResultIntent(requestCode, permissions, grantResults));
    }

    @Override
    public void setTitle(int titleId) {
        super.setTitle(titleId);
        titleState.title.set(getString(titleId));
    }

    @Override
    public void showProgressBar(boolean show) {
        // Uses the default loading text. The dialog is made non-cancelable by the int overload.
        showProgressBar(show, R.string.loading);
    }

    @Override
    public void startActivity(final Intent intent) {
        super.startActivity(intent);

        // Forward navigation slides in from the left, unless the resources set
        // hasBottomNavigation.
        if (!getResources().getBoolean(R.bool.hasBottomNavigation)) {
            overridePendingTransition(R.anim.anim_from_left, R.anim.anim_to_right);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);

        if (!getResources().getBoolean(R.bool.hasBottomNavigation)) {
            // Same forward transition as startActivity(Intent).
            overridePendingTransition(R.anim.anim_from_left, R.anim.anim_to_right);
        }
    }

    @Override
    public void onToolbarChanged() {
        super.onToolbarChanged();
        // Reapplied after the base class updates the toolbar, so the right inset follows the
        // current DISPLAY_SHOW_HOME flag.
        applyToolbarMargin();
    }

    @Override
    public void showProgressBar(boolean show, int  resId) {
        if (show) {
            // A show request while a dialog is already tracked does nothing, so the message and
            // cancelable flag stay as first set.
            if (progressDialog == null) {
                progressDialog = new ProgressDialogFragment();
                progressDialog.setCancelable(false);
                progressDialog.setMessage(getString(resId));
                progressDialog.show(getSupportFragmentManager(), ProgressDialogFragment.TAG);
            }
        } else {
            if (progressDialog != null) {
                // dismissAllowingStateLoss lets hiding work even after state has been saved, such
                // as from onPause. The field is then cleared so the next show creates a new
                // dialog.
                progressDialog.dismissAllowingStateLoss();
                progressDialog = null;
            }
        }
    }

    @Override
    public void setTitle(final CharSequence title) {
        super.setTitle(title);
        titleState.title.set(title);
    }

    @Override
    public void startActivity(final Intent intent, final Bundle bundle) {
        super.startActivity(intent, bundle);

        if (!getResources().getBoolean(R.bool.hasBottomNavigation)) {
            overridePendingTransition(R.anim.anim_from_left, R.anim.anim_to_right);
        }
    }

    @Override
    public void showProgressBar(boolean show, boolean cancelable) {
        // Default loading text, with cancelability chosen by the caller.
        showProgressBar(show, R.string.loading, cancelable);
    }

    @Override
    public void showProgressBar(boolean show, int resStringId, boolean cancelable) {
        // Same rules as the two-argument int overload, except that cancelable comes from the
        // caller.
        if (show) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialogFragment();
                progressDialog.setMessage(getString(resStringId));
                progressDialog.setCancelable(cancelable);

                progressDialog.show(getSupportFragmentManager(), ProgressDialogFragment.TAG);
            }
        } else {
            if (progressDialog != null) {
                progressDialog.dismissAllowingStateLoss();
                progressDialog = null;
            }
        }
    }

    @Override
    public void displayApplicationRestrictions() {

    }

    /**
     * Toolbar host that offers the title view as full-width, wrap-content toolbar content. It
     * never handles back presses and returns null for status visibility.
     */
    private static class ToolbarContainer implements ToolbarHost {

        private final ToolbarState container;

        @Override
        public ToolbarState getToolbarState() {
            return container;
        }

        @Override
        public boolean handlesBackPress() {
            return false;
        }

        @Override
        public Boolean getStatusVisible() {
            return null;
        }

        private ToolbarContainer(View view) {
            container = new ToolbarState(view, new ActionBar.LayoutParams(
                    ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT));
        }
    }
}
