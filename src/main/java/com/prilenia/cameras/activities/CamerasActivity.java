/*
 * Hosts a CamerasFragment from its layout under the shared menu, keeps the screen on while shown,
 * and shows a history link whose click handler is supplied from outside through
 * setHistoryClickListener.
 */
package com.prilenia.cameras.activities;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.prilenia.activities.BaseActivity;
import com.prilenia.cameras.fragments.CamerasFragment;
import com.prilenia.menu.fragments.MenuFragment;
import com.lordemex.android.R;

public class CamerasActivity extends BaseActivity {

    private CamerasFragment camerasFragment;
    private TextView historyText;

    @Override
    public MenuFragment getMenuFragment() {
        return (MenuFragment) getSupportFragmentManager().findFragmentById(R.id.menuFragment);
    }

    @Override
    protected void initViews() {
        super.initViews();

        setTitle(R.string.ui7_Cameras);

        camerasFragment = (CamerasFragment) getSupportFragmentManager().findFragmentById(R.id.camerasFragment);
        historyText = findViewById(R.id.goToHistoryTV);
        historyText.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The flag is added to the window before the layout is set, so the screen stays awake the
        // whole time this activity is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_cameras);
        // initViews looks up the fragment and views by id, so it has to run after setContentView.
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        setMoreItemChecked();
    }

    @Override
    public int getSelectedMenuIndex() {
        // Fixed index reported to the base activity for this screen's menu entry.
        return 2;
    }


    /**
     * Only usable after onCreate has run initViews; before that historyText is still null.
     */
    public void setHistoryClickListener(View.OnClickListener listener) {
        historyText.setOnClickListener(listener);
    }
}
