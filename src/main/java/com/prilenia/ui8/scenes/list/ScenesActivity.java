/*
 * Hosts the scenes screen: it inflates a layout holding the scenes fragment and a menu fragment,
 * sets the title and hides the back button. Help-button clicks and scroll-to-top requests are
 * passed on to the scenes fragment. The language setting read at creation is compared with the
 * stored value on every resume; when they differ, the screen restarts itself with the same intent.
 */
package com.prilenia.ui8.scenes.list;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.prilenia.activities.BaseActivity;
import com.prilenia.menu.fragments.MenuFragment;
import com.prilenia.util.FeatureFlags;
import com.lordemex.android.R;

public class ScenesActivity extends BaseActivity {

    private ScenesFragment scenesFragment;

    /**
     * Holds the language setting read in onCreate, which may be null. TextUtils.equals treats two
     * nulls as equal, so no stored language never forces a restart.
     */
    private String savedLanguage = "";
    private SharedPreferences preferences;

    /**
     * Creates a fragment only when none is referenced yet. initViews later overwrites the field
     * with the fragment found in the layout.
     */
    private ScenesFragment getScenesFragment() {
        if (scenesFragment == null) {
            scenesFragment = new ScenesFragment();
        }

        return scenesFragment;
    }

    @Override
    protected OnHelpButtonClickListener getHelpButtonClickListener() {
        return getScenesFragment();
    }

    @Override
    public MenuFragment getMenuFragment() {
        return (MenuFragment) getSupportFragmentManager().findFragmentById(R.id.menuFragment);
    }

    @Override
    protected void initViews() {
        super.initViews();
        scenesFragment = (ScenesFragment) getSupportFragmentManager().findFragmentById(R.id.scenesFragment);
        setBackButtonNotVisible();
        setTitle(R.string.ui7_scenes);
    }

    /**
     * setContentView must come before initViews, because initViews looks up the fragment by id in
     * the inflated layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scenes);

        preferences = getSharedPreferences("AppPreferences", MODE_PRIVATE);
        savedLanguage = preferences.getString("SettingsLanguage", null);

        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();

        setScenesItemChecked();

        if (FeatureFlags.isLanguageChangeAllowed()) {
            String currentLanguage = preferences.getString("SettingsLanguage", null);
            // A language changed on another screen shows up here. The activity is finished and
            // then started again with the saved intent, so its texts load in the new language.
            if (!TextUtils.equals(savedLanguage, currentLanguage)) {
                Intent currentIntent = getIntent();
                finish();
                recreateBottomNavigationWithNewLanguage();
                startActivity(currentIntent);
            }
        }
    }

    @Override
    public void scrollToTop() {
        scenesFragment.scrollToTop();
    }

    /**
     * Fixed index reported to the base activity as this screen's menu entry.
     */
    @Override
    public int getSelectedMenuIndex() {
        return 4;
    }
}
