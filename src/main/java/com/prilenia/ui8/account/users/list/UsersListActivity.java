/*
 * Hosts the users list screen: onCreate inflates activity_users_list and runs initViews, each
 * onResume calls setMoreItemChecked, and the menu fragment is looked up by its id in that layout.
 */
package com.prilenia.ui8.account.users.list;

import android.os.Bundle;

import com.prilenia.activities.BaseActivity;
import com.prilenia.menu.fragments.MenuFragment;
import com.lordemex.android.R;

/**
 * Activity that displays a list of users on the account.
 */
public class UsersListActivity extends BaseActivity
{
    @Override public MenuFragment getMenuFragment() {
        return (MenuFragment)getSupportFragmentManager().findFragmentById(R.id.menuFragment);
    }

    @Override protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setContentView(R.layout.activity_users_list);
        initViews();
    }

    @Override public void onResume() {
        super.onResume();
        setMoreItemChecked();
    }

    @Override public int getSelectedMenuIndex() {
        return 19;
    }
}
