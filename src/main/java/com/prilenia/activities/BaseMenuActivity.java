/*
 * Adds a start-side navigation drawer to an activity. initViews looks up the drawer and the menu
 * and back buttons. The hasBottomNavigation flag decides whether the menu button opens the drawer
 * or is hidden while a back button is shown instead. The back key first closes an open drawer and
 * only otherwise does normal back handling, and getSelectedMenuIndex from MenuController is left
 * to subclasses.
 */
package com.prilenia.activities;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.prilenia.appcompat.BaseContractActivity;
import com.prilenia.localization.MenuController;
import com.lordemex.android.R;

public abstract class BaseMenuActivity extends BaseContractActivity implements MenuController {

    /**
     * Null until initViews runs, or when the layout has no drawer, which is why every drawer call
     * checks for null first.
     */
    protected DrawerLayout drawerLayout;
    private View backButton;

    @Override public void closeMenu() {
        if (drawerLayout != null) {
            drawerLayout.closeDrawers();
        }
    }

    protected void initViews() {
        drawerLayout = findViewById(R.id.drawer_layout);

        View menuButton = findViewById(R.id.menuButton);

        if (menuButton != null) {
            if (getResources().getBoolean(R.bool.hasBottomNavigation)) {
                menuButton.setVisibility(View.GONE);
            } else {
                menuButton.setOnClickListener(view -> openMenu());
            }
        }

        // With bottom navigation the back button replaces the menu button
        backButton = findViewById(R.id.backButton);
        if (getResources().getBoolean(R.bool.hasBottomNavigation) && backButton != null) {
            backButton.setVisibility(View.VISIBLE);
            backButton.setOnClickListener(this::onBackButtonClicked);
        }
    }

    /**
     * Calls the parent's back handling directly, so an open drawer is not closed first as the
     * overridden onBackPressed would do.
     */
    private void onBackButtonClicked(View view) {
        super.onBackPressed();
        if (!getResources().getBoolean(R.bool.hasBottomNavigation)) {
            overridePendingTransition(R.anim.anim_from_right, R.anim.anim_to_left);
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBackPressed() {
        if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.START)) {
            closeMenu();
        } else {
            super.onBackPressed();
        }
    }

    public void openMenu() {
        if (drawerLayout != null) {
            drawerLayout.openDrawer(Gravity.START);
        }
    }
}
