/*
 * Shows the action rows for the devices picked on the previous screen and saves them as one
 * delayed action group of the scene held in the SceneEditor singleton. onCreateView calls
 * loadParams, which reads the delay and device ids from the host activity's intent and builds a
 * SceneActionEditor seeded with the group already stored under that delay. refreshDataSource then
 * fills the list through SceneActionItemBuilder. On save, the actions the rows left on the device
 * components are gathered into one HttpSceneAction with a text description, and the wizard returns
 * to SceneStepActivity.
 */
package com.prilenia.scenes.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.prilenia.actionbuilder.ActionDescriber;
import com.prilenia.actionbuilder.SceneActionEditor;
import com.prilenia.actionbuilder.SceneActionFormatter;
import com.prilenia.actionbuilder.SceneActionItemBuilder;
import com.prilenia.actionbuilder.SceneEditor;
import com.prilenia.devices.components.DeviceTypeComponent;
import com.prilenia.devices.components.DeviceTypeGroupComponent;
import com.prilenia.dropdown.ComponentListAdapter;
import com.prilenia.scenes.activities.SceneStepActivity;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpActionData;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpSceneAction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Lists the actions of the devices chosen for one action group of the scene (extras
 * SelectedDevices and DelayParam of ActionsActivity). Save puts the chosen actions into the shared
 * SceneEditor under the group's delay and returns to the scene steps.
 */
public class ActionsFragment extends Fragment {
    /**
     * The shared SceneEditor instance that the scene steps read, so a group put here shows up once
     * SceneStepActivity rebuilds its list.
     */
    private final SceneEditor sceneStore = SceneEditor.getInstance();
    /**
     * Defaults to 0 when DelayParam is absent; the same value selects the stored group in
     * loadParams and keys the group saved in onSaveClick.
     */
    private int delayParam;
    private SceneActionEditor actionEditor;
    private SceneActionItemBuilder actionItemBuilder;
    private ComponentListAdapter actionAdapter;

    private void loadParams() {
        // A set, so a device id repeated in the extra is kept once; with no extra or an empty one
        // it stays empty.
        Set<String> deviceIds = new HashSet<>(0);
        Intent intent = getActivity().getIntent();
        if (intent != null && intent.getExtras() != null) {
            delayParam = intent.getExtras().getInt("DelayParam", 0);
            String idList = intent.getExtras().getString("SelectedDevices");
            if (!TextUtils.isEmpty(idList)) {
                // For example "12,15" becomes the ids "12" and "15"; the parts are not trimmed, so
                // they must match the stored ids exactly.
                deviceIds.addAll(Arrays.asList(idList.split(",")));
            }
        }
        actionEditor = new SceneActionEditor(getActivity());
        actionEditor.setAction(sceneStore.findAction(delayParam));
        actionEditor.setSelectedIds(deviceIds);
        // reload runs only after both the group and the id set are given, so it works from the two
        // together.
        actionEditor.reload();
        // The item builder wraps the same editor, so the rows it builds read and change that
        // editor's device components.
        actionItemBuilder = new SceneActionItemBuilder(getActivity(), actionEditor);
    }

    public void refreshDataSource() {
        actionItemBuilder.build();
        // Needs actionAdapter, which onCreateView creates just before its first call; before that
        // this method would fail.
        actionAdapter.replaceItems(new ArrayList<>(actionItemBuilder.getItems()));
        actionAdapter.notifyDataSetChanged();
    }

    /**
     * The chosen actions are the ones the device components hold after the rows set them.
     */
    private List<HttpActionData> collectActions() {
        // Components with no action map and null entries in a map are skipped; the order follows
        // the visible groups, then their devices, then each map's values.
        List<HttpActionData> actions = new ArrayList<>();
        for (DeviceTypeGroupComponent group : actionEditor.getVisibleGroups()) {
            for (DeviceTypeComponent component : group.getDevicesList()) {
                if (component.getActions() != null) {
                    for (HttpActionData action : component.getActions().values()) {
                        if (action != null) {
                            actions.add(action);
                        }
                    }
                }
            }
        }
        return actions;
    }

    /**
     * Same description as the SceneEditor gives the actions of a loaded scene.
     */
    private String describe(HttpSceneAction action) {
        // On older firmware the text is built in four passes, each taking the previous pass's
        // output; newer firmware uses ActionDescriber in one call.
        if (!ControllerUtils.isOnNewFirmware()) {
            String description = SceneActionFormatter.describeSceneAction(getActivity(), action);
            description = SceneActionFormatter.trimLastWordForDevice(action, description);
            description = SceneActionFormatter.replaceSetPointModes(description);
            return SceneActionFormatter.appendThermostatSetpoints(getActivity(), action, description);
        }
        return ActionDescriber.instance.describeSceneAction(action);
    }

    private void onSaveClick(View view) {
        // The group holds whatever actions the rows set, and it may be empty if none were chosen.
        HttpSceneAction action = new HttpSceneAction(delayParam, collectActions());
        sceneStore.putAction(action, describe(action));
        sceneStore.setModified(true);
        // The step list rebuilds on resume while the editable flag is set.
        sceneStore.setEditable(true);

        // Back to the scene steps; the device picker and this screen close.
        Intent intent = new Intent(getActivity(), SceneStepActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings back the SceneStepActivity already in the back stack,
        // closing the screens above it and handing it this intent rather than creating a new
        // instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the scene step layout, hiding its help and next controls and showing save
        // instead.
        View rootView = inflater.inflate(R.layout.fragment_scene_step, container, false);
        // Must run before refreshDataSource below, which needs the editor and builder that
        // loadParams creates.
        loadParams();

        TextView titleTextView = rootView.findViewById(R.id.titleTextView);
        titleTextView.setText(R.string.ui7_scenes_step_two_what);
        rootView.findViewById(R.id.helpButton).setVisibility(View.GONE);
        rootView.findViewById(R.id.nextLayout).setVisibility(View.GONE);
        rootView.findViewById(R.id.saveLayout).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.saveButton).setOnClickListener(this::onSaveClick);
        rootView.findViewById(R.id.backButton).setOnClickListener(v -> getActivity().onBackPressed());

        ListView actionListView = rootView.findViewById(R.id.listView);
        actionAdapter = new ComponentListAdapter(getActivity());
        actionListView.setAdapter(actionAdapter);
        refreshDataSource();
        return rootView;
    }
}
