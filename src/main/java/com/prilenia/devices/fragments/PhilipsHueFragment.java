/*
 * Builds the display list for a Hue bridge device on each updateDeviceId call. The list holds a
 * device header, one button per favorite bridge scene sorted by scene name, any items from the
 * subclass hooks, and a details item with a separator. Scene buttons come from two PhilipsHue1
 * states: BridgeScenes is parsed from JSON into a scene collection, and BridgeFavoriteScenes is
 * split on commas into ids. Only ids found in both states get a button. The result goes into
 * pluginComponents, and bindDevice or setAdapter hand a copy of it to the adapter.
 */
package com.prilenia.devices.fragments;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.prilenia.devices.components.PhilipsHueButtonComponent;
import com.prilenia.devices.components.PluginComponent;
import com.prilenia.devices.components.PluginDetailsComponent;
import com.prilenia.devices.plugins.PluginsFragment;
import com.prilenia.model.scenes.PhilipsHueScene;
import com.prilenia.model.scenes.PhilipsHueSceneCollection;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDeviceState;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class PhilipsHueFragment extends PluginsFragment {

    private String lastHuePreset;

    /**
     * Every scene button shares component id 2 and is told apart by the scene key stored as its
     * scene id, along with the parsed scene object.
     */
    private void addSceneButton(ArrayList<PluginComponent> data, String name, PhilipsHueScene scene ) {
        PhilipsHueButtonComponent philipsHueButtonComponent = new PhilipsHueButtonComponent();
        philipsHueButtonComponent.setId(2);
        philipsHueButtonComponent.setDeviceId(getStaticDevice().getDevice().idPK);
        philipsHueButtonComponent.setSceneId(name);
        philipsHueButtonComponent.setScene(scene);
        data.add(philipsHueButtonComponent);
    }

    private void addDetailsWithSeparator(List<PluginComponent> data) {
        PluginDetailsComponent deviceDetailComponent = new PluginDetailsComponent();
        deviceDetailComponent.setId(14);
        deviceDetailComponent.setShowItemSeparator(true);
        deviceDetailComponent.setDeviceWithStaticData(getStaticDevice());

        data.add(deviceDetailComponent);
    }

    /**
     * Empty hooks that subclasses can override to insert items between the scene buttons and the
     * details separator, working on the same list being built.
     */
    protected void addOptionalComponents(ArrayList<PluginComponent> data) { }
    protected void addOptionalDetails(ArrayList<PluginComponent> data) { }

    @Override
    protected void updateDeviceId(String deviceIdPK) {

        super.updateDeviceId(deviceIdPK);

        ArrayList<PluginComponent> data = new ArrayList<>(0);

        populateDeviceComponent(data);

        // With status 2 no scene buttons are built; that status instead gets
        // populateDetailsComponent at the end.
        if ( getStaticDevice().getDevice().status != 2 ) {

            if ( getStaticDevice().getDevice().states.containsKey("urn:micasaverde-com:serviceId:PhilipsHue1")) {
                Map<String, HttpDeviceState> hueScenes = getStaticDevice().getDevice().states.get("urn:micasaverde-com:serviceId:PhilipsHue1");

                // Keeps the last preset value for callers of getLastHuePreset; a missing
                // LastHuePreset state leaves it null.
                HttpDeviceState lastHuePresetState = hueScenes.get("LastHuePreset");
                lastHuePreset = lastHuePresetState != null ? lastHuePresetState.value : null;

                // Starts empty, so a missing BridgeScenes state or a failed parse leaves nothing
                // to match and no buttons.
                PhilipsHueSceneCollection baseSceneCollection = new PhilipsHueSceneCollection();

                ArrayList<String> scenesInHub = new ArrayList<>();
                PhilipsHueSceneCollection filteredSceneCollection = new PhilipsHueSceneCollection();

                // Key order in the map does not matter, because favorites are matched against
                // bridge scenes only after this loop has read both states.
                for (String key : hueScenes.keySet()) { // Read bridge scenes and favorite scene ids

                    if ( key.equals("BridgeScenes")) {
                        baseSceneCollection = parseSceneCollection(hueScenes, baseSceneCollection, key);
                    }

                    if ( key.equals("BridgeFavoriteScenes") ) {
                        splitCommaList(hueScenes, scenesInHub, key);
                    }
                }

                // Keeps only favorite ids that also exist among the bridge scenes. A repeated id
                // is put under the same key again, so it yields one button. For example, favorites
                // "a,b,x" with bridge scenes a and b give two entries.
                for (String sceneName : scenesInHub) {
                    if(baseSceneCollection.containsKey(sceneName)) {
                        filteredSceneCollection.put(sceneName, baseSceneCollection.get(sceneName));
                    }
                }

                // Buttons are ordered by each scene's name rather than by key, so the favorites
                // order is not kept.
                List<Map.Entry<String, PhilipsHueScene>> list = sortScenesByName(filteredSceneCollection);

                for(Map.Entry<String, PhilipsHueScene> scene : list) {
                    addSceneButton(data, scene.getKey(),scene.getValue());
                }
            }

        }

        addOptionalComponents(data);
        addOptionalDetails(data);
        addDetailsWithSeparator(data);

        if ( getStaticDevice().getDevice().status == 2 ) {
            populateDetailsComponent(data);
        }

        pluginComponents = new ArrayList<>(data);
    }

    /**
     * Appends each comma-separated piece to scenesInHub in order. For "a,b,c" the loop takes "a"
     * and then "b", stops with "c" left, and the check after the loop adds "c". "a,,b" gives "a",
     * "", "b". A trailing comma, as in "a,b,", leaves nothing to add after the loop. An empty
     * value adds nothing.
     */
    private void splitCommaList(Map<String, HttpDeviceState> hueScenes, ArrayList<String> scenesInHub, String key) {

        String scenes = hueScenes.get(key).value;
        while (scenes.length() > 0) {

            if (scenes.contains(",")) {
                String scene = scenes.substring(0, scenes.indexOf(","));
                scenes = scenes.substring(scenes.indexOf(",") + 1);
                scenesInHub.add(scene);
            } else {
                break;
            }
        }
        if (scenes.length() > 0) {
            scenesInHub.add(scenes);
        }
    }

    /**
     * Deserializes the state's JSON with Jackson. On an IOException it prints the stack trace and
     * returns the collection passed in unchanged.
     */
    private PhilipsHueSceneCollection parseSceneCollection(Map<String, HttpDeviceState> hueScenes, PhilipsHueSceneCollection baseSceneCollection, String key) {
        try {

            ObjectMapper mapper = new ObjectMapper();
            baseSceneCollection = mapper.readValue(hueScenes.get(key).value, PhilipsHueSceneCollection.class);

        } catch (IOException e) {
            e.printStackTrace();
        }
        return baseSceneCollection;
    }

    /**
     * The sort uses String.compareTo, which is case-sensitive, so upper-case names come before
     * lower-case ones. Collections.sort is stable, so equal names keep the collection's iteration
     * order.
     */
    private List<Map.Entry<String, PhilipsHueScene>> sortScenesByName(PhilipsHueSceneCollection filteredSceneCollection) {
        List<Map.Entry<String, PhilipsHueScene>> list = new LinkedList<>(filteredSceneCollection.entrySet());
        Collections.sort(list, new Comparator<Map.Entry<String, PhilipsHueScene>>() {
            @Override
            public int compare(Map.Entry<String, PhilipsHueScene> o1, Map.Entry<String, PhilipsHueScene> o2) {
                return (o1.getValue().getName()).compareTo(o2.getValue().getName());
            }
        });
        return list;
    }

    public String getLastHuePreset() {
        return lastHuePreset;
    }

    public void setLastHuePreset(String lastHuePreset) {
        this.lastHuePreset = lastHuePreset;
    }

    @Override
    public void bindDevice(DeviceWithStaticData deviceWithStaticData) {
        super.bindDevice(deviceWithStaticData);

        updateDeviceId(deviceWithStaticData.getDevice().idPK);
        // The list is rebuilt for the newly bound device before a copy is handed to the adapter.
        adapter.setItems( new ArrayList<>(pluginComponents) );
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void setAdapter() {
        adapter.setItems( new ArrayList<>(pluginComponents) );
        adapter.notifyDataSetChanged();
    }
}
