/*
 * Tabs for choosing which house mode the preset screen edits. After inflation it maps each mode to
 * its tab view, with Vacation only when the hasVacationMode resource is true, and gives every
 * mapped tab the same background and click listener. A click looks up the mode of the tapped view
 * and passes it to the fragment. updateSelection marks the fragment's current mode as the selected
 * tab.
 */
package com.prilenia.presetmodes.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.prilenia.presetmodes.activities.PresetModesActivity;
import com.prilenia.presetmodes.fragments.PresetModesFragment;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode;

import java.util.HashMap;
import java.util.Map;

public class PresetModeTabLayout extends FrameLayout {

    protected PresetModesFragment fragment;

    /**
     * Holds only the tabs that are shown. When vacation mode is turned off, that tab is hidden and
     * left out, so it gets no listener or selection.
     */
    private final Map<HouseMode.ModeType, View> tabViews = new HashMap<>();

    public PresetModeTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void initTabs() {
        View vacationTab = findViewById(R.id.vacationModeTextView);

        tabViews.put(HouseMode.ModeType.HOME, findViewById(R.id.houseModeTextView));
        tabViews.put(HouseMode.ModeType.AWAY, findViewById(R.id.awayModeTextView));
        tabViews.put(HouseMode.ModeType.NIGHT, findViewById(R.id.nightModeTextView));

        if (getContext().getResources().getBoolean(R.bool.hasVacationMode)) {
            tabViews.put(HouseMode.ModeType.VACATION, vacationTab);
        } else {
            vacationTab.setVisibility(GONE);
        }

        for (View tabView : tabViews.values()) {
            tabView.setBackgroundResource(R.drawable.button_home_mode_selector);
            tabView.setOnClickListener(tabClickListener);
        }
    }

    private final OnClickListener tabClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Without a fragment from the hosting activity there is nowhere to send the mode, so
            // the click is ignored.
            if (fragment == null) {
                return;
            }

            HouseMode.ModeType modeType = null;

            for (Map.Entry<HouseMode.ModeType, View> entry : tabViews.entrySet()) {
                View tab = entry.getValue();
                // Views are matched by id, so each tab needs a distinct id.
                if (v.getId() == tab.getId()) {
                    modeType = entry.getKey();
                    break;
                }
            }

            if (modeType != null) {
                fragment.setModeType(modeType);
            }
        }
    };

    public void updateSelection() {

        // All tabs are cleared first so that at most one stays selected.
        for (View view : tabViews.values()) {
            view.setSelected(false);
        }

        if (fragment != null && fragment.getModeType() != null) {
            tabViews.get(fragment.getModeType()).setSelected(true);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The fragment is set before initTabs so the listeners can use it from the first click.
        if (getContext() instanceof PresetModesActivity) {
            fragment = ((PresetModesActivity) getContext()).getPresetModesFragment();
        }

        initTabs();

    }
}
