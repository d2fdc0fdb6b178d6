package com.prilenia.menu.activities;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.lordemex.android.R;
import com.prilenia.base.activities.BaseActivity;
import com.prilenia.localization.MenuController;
import com.prilenia.menu.fragments.MenuFragment;

/**
 * Older screen that hosts the side menu; each screen tells the menu its own entry.
 */
public abstract class MenuActivity extends BaseActivity implements MenuController {

    private DrawerLayout drawerLayout;

    /**
     * Called after setContentView: finds the menu drawer and the button that opens it, when the
     * layout has them.
     */
    protected void initViews() {
        drawerLayout = findViewById(R.id.drawer_layout);
        View menuButton = findViewById(R.id.menuButton);
        if (menuButton != null) {
            menuButton.setOnClickListener(view -> {
                if (drawerLayout != null) {
                    drawerLayout.openDrawer(GravityCompat.START);
                }
            });
        }
    }

    @Override
    public void closeMenu() {
        if (drawerLayout != null) {
            drawerLayout.closeDrawers();
        }
    }

    /**
     * The screen's side menu fragment, or null when it has none.
     */
    public MenuFragment getMenuFragment() {
        return null;
    }
}
