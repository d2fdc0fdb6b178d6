/*
 * Shows the trigger type tabs with a subtitle and hosts the chosen tab's fragment. The mode stored
 * in the shared SceneEditor decides which tab is highlighted and which fragment fills
 * selectedTabContentLayout; a tab click only changes that mode and asks the step fragment to
 * refresh its data. refresh restyles the tabs, hides them while a pending timer exists, disables
 * the manual tab once the scene has any timer, trigger or geofence, and swaps or refreshes the
 * fragment. Fragments are tagged with the TriggerSource name so they can be found again when
 * currentTab is null.
 */
package com.prilenia.scenes.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.prilenia.actionbuilder.SceneEditor;
import com.prilenia.scene.trigger.TriggerSource;
import com.prilenia.scenes.activities.SceneStepActivity;
import com.prilenia.scenes.fragments.StepOneDeviceFragment;
import com.prilenia.scenes.fragments.StepOneLocationFragment;
import com.prilenia.scenes.fragments.StepOneManualFragment;
import com.prilenia.scenes.fragments.SceneScheduleFragment;
import com.prilenia.scenes.fragments.RefreshableSceneFragment;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpScene;

public class SceneTriggerTabLayout extends LinearLayout {
    /**
     * Fragment shown in the content area; null until the first showTabFragment, which then looks
     * it up by tag.
     */
    protected RefreshableSceneFragment currentTab;

    private TextView subtitleText;

    private TextView deviceTab;
    private TextView scheduleTab;
    private TextView locationTab;
    private TextView manualTab;

    private LinearLayout tabsLayout;

    /**
     * Taken from SceneEditor.getInstance in bindViews, so refresh must not run before inflation
     * finishes.
     */
    private SceneEditor sceneEditor;

    public SceneTriggerTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void showTabFragment(TriggerSource type) {
        if (getContext() instanceof SceneStepActivity) {

            // First check if the requested tab fragment already exists,
            // so we don't have to re-create it if it has not changed
            FragmentManager fm = ((SceneStepActivity) getContext()).getStepFragment().getChildFragmentManager();

            // A fresh view has no currentTab, so a fragment left in the child FragmentManager is
            // adopted first.
            if (currentTab == null) {
                currentTab = findExistingTab(fm);
            }

            // The tag is the enum name, so a match means the right fragment is already shown and
            // is only refreshed, e.g. mode SCHEDULE with a fragment tagged "SCHEDULE".
            if (currentTab != null && type.name().equalsIgnoreCase(currentTab.getTag())) {
                currentTab.onSceneRefresh();
            } else {
                // Otherwise create the requested tab and replace the current one
                FragmentTransaction ft = fm.beginTransaction();
                RefreshableSceneFragment newTab = null;

                // Modes without a case, such as NONE, create nothing: the old fragment and
                // currentTab stay as they are.
                switch (type) {
                    case DEVICE:
                        newTab = new StepOneDeviceFragment();
                        break;
                    case SCHEDULE:
                        newTab = new SceneScheduleFragment();
                        break;
                    case LOCATION:
                        newTab = new StepOneLocationFragment();
                        break;
                    case MANUAL:
                        newTab = new StepOneManualFragment();
                        break;
                    default:
                        newTab = null;
                        break;
                }

                if (newTab != null) {
                    // Tagging with type.name() lets the match above and findExistingTab find it
                    // later; commit schedules the transaction, and currentTab points to the new
                    // fragment right away.
                    ft.replace(R.id.selectedTabContentLayout, newTab, type.name());
                    ft.commit();
                    currentTab = newTab;
                }
            }

            ((SceneStepActivity) getContext()).getStepFragment().updateNextVisibility();
        }
    }

    /**
     * Returns null when no TriggerSource name is used as a tag in the manager.
     */
    private RefreshableSceneFragment findExistingTab(FragmentManager fm) {
        // The first tagged RefreshableSceneFragment found, in enum order, is taken as the current tab.
        for (TriggerSource type : TriggerSource.values()) {
            Fragment f = fm.findFragmentByTag(type.name());

            if (f != null && f instanceof RefreshableSceneFragment) {
                return (RefreshableSceneFragment) f;
            }

        }

        return null;
    }

    public void refresh() {
        resetTabStyles();

        // While a pending timer is set the subtitle and tabs are hidden, leaving only the fragment
        // area.
        if(sceneEditor.getPendingTimer() != null){
            subtitleText.setVisibility(GONE);
            tabsLayout.setVisibility(GONE);
        } else {
            subtitleText.setVisibility(VISIBLE);
            tabsLayout.setVisibility(VISIBLE);
        }

        //lock down manual trigger tab if we have a trigger/schedule/location trigger defined
        HttpScene scene = sceneEditor.getScene();
        // Assumes timers, triggers and geofences are non-null lists; one timer and no triggers,
        // for example, gives a disabled tab at 40% opacity, and a disabled view delivers no
        // clicks.
        if(scene.timers.isEmpty() && scene.triggers.isEmpty() && scene.geofences.isEmpty()){
            manualTab.setEnabled(true);
            manualTab.setAlpha(1f);
        } else {
            manualTab.setEnabled(false);
            manualTab.setAlpha(.4f);
        }

        // The fragment is swapped or refreshed before the subtitle is set.
        showTabFragment(sceneEditor.getSceneMode());

        // All tabs were reset to inactive above, so only the tab for the current mode is restyled
        // as active; with no matching case none is highlighted and the subtitle keeps its previous
        // text.
        switch (sceneEditor.getSceneMode()) {
            case DEVICE:
                showDeviceSubtitle();
                break;
            case SCHEDULE:
                showScheduleSubtitle();
                break;
            case LOCATION:
                showLocationSubtitle();
                break;
            case MANUAL:
                showManualSubtitle();
                break;
        }
    }

    private void bindViews() {
        sceneEditor = SceneEditor.getInstance();
        subtitleText = (TextView) findViewById(R.id.tabInfoText);
        deviceTab = (TextView) findViewById(R.id.deviceText);
        scheduleTab = (TextView) findViewById(R.id.scheduleText);
        locationTab = (TextView) findViewById(R.id.locationText);
        manualTab = (TextView) findViewById(R.id.manualText);
        tabsLayout = (LinearLayout) findViewById(R.id.tabsLayout);

        // Listeners are attached only when the device tab exists, and the other three tabs are
        // assumed present along with it.
        if (deviceTab != null) {
            deviceTab.setOnClickListener(tabClickListener);
            scheduleTab.setOnClickListener(tabClickListener);
            locationTab.setOnClickListener(tabClickListener);
            manualTab.setOnClickListener(tabClickListener);
        }
    }

    private void resetTabStyles() {
        styleInactiveTab(deviceTab, R.drawable.trigger_device_static);
        styleInactiveTab(scheduleTab, R.drawable.trigger_schedule_static);
        styleInactiveTab(locationTab, R.drawable.trigger_location_static);
        styleInactiveTab(manualTab, R.drawable.trigger_manual_static);
    }

    /**
     * Only the mode changes here; restyling and fragment swapping happen in refresh, not in this
     * listener.
     */
    View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view == deviceTab) {
                sceneEditor.setSceneMode(TriggerSource.DEVICE);
            } else if (view == scheduleTab) {
                sceneEditor.setSceneMode(TriggerSource.SCHEDULE);
            } else if (view == locationTab) {
                sceneEditor.setSceneMode(TriggerSource.LOCATION);
            } else if (view == manualTab) {
                sceneEditor.setSceneMode(TriggerSource.MANUAL);
            }

            // Outside SceneStepActivity the mode still changes but no refresh is requested.
            if (getContext() instanceof SceneStepActivity) {
                ((SceneStepActivity) getContext()).getStepFragment().refreshDataSource();
            }
        }
    };

    private void showDeviceSubtitle() {
        subtitleText.setText(getContext().getString(R.string.ui7_scenes_type_of_trigger_device_subtitle));

        styleActiveTab(deviceTab, R.drawable.trigger_device_active);
    }

    private void showScheduleSubtitle() {
        subtitleText.setText(getContext().getString(R.string.ui7_scenes_type_of_trigger_schedule_subtitle));

        styleActiveTab(scheduleTab, R.drawable.trigger_schedule_active);
    }

    private void showLocationSubtitle() {
        subtitleText.setText(getContext().getString(R.string.ui7_scenes_type_of_trigger_location_subtitle));

        styleActiveTab(locationTab, R.drawable.trigger_location_active);
    }

    private void showManualSubtitle() {
        subtitleText.setText(getContext().getString(R.string.ui7_scenes_type_of_trigger_manual_subtitle));

        styleActiveTab(manualTab, R.drawable.trigger_manual_active);
    }

    /**
     * Inactive and active styles set the same three properties, so every tab is fully restyled on
     * each refresh.
     */
    protected void styleInactiveTab(TextView tab, int drawableId) {
          tab.setBackgroundColor(getResources().getColor(R.color.default_tab_color));
          tab.setCompoundDrawablesWithIntrinsicBounds(0, drawableId, 0, 0);
          tab.setTextColor(getResources().getColor(R.color.text_normal_color));
    }

    protected void styleActiveTab(TextView tab, int drawableId) {
          tab.setBackgroundColor(getResources().getColor(R.color.client_color));
          tab.setCompoundDrawablesWithIntrinsicBounds(0, drawableId, 0, 0);
          tab.setTextColor(getResources().getColor(R.color.text_light_color));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        bindViews();
    }
}
