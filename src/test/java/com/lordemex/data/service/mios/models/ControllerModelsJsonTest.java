/*
 * Uses the app-wide Jackson mapper from Json.get(), so the results depend on both that mapper's
 * settings and the models' own mappings. It reads device, static data and job JSON into the models
 * and writes a scene action back. The tests check renamed fields, text flags read as booleans, and
 * states keyed by service and then by variable. They also check that action arguments survive a
 * round trip, that parameter lookup needs the exact name, and that a device copied through
 * HttpDeviceBuilder keeps its jobs.
 */
package com.lordemex.data.service.mios.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDevice;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDeviceBuilder;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpActionData;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.StaticDataItem;
import com.lordemex.data.service.mios.models.controller.userdata.scene.ActionParam;
import com.lordemex.data.utils.Json;

import org.junit.Test;

import java.util.Arrays;

/**
 * The controller's user data and static data JSON read into the models, and scene actions written
 * back in the form the controller takes.
 */
public class ControllerModelsJsonTest {

    /**
     * The shared mapper rather than a new ObjectMapper, so these tests see the same configuration
     * the app uses.
     */
    private final ObjectMapper mapper = Json.get().getMapper();

    @Test
    public void deviceStatesAreGroupedByServiceAndFlagsReadFromText() throws Exception {
        // The JSON includes fields such as device_file and id_parent that no assertion reads.
        String json = "{\"id\":\"12\",\"name\":\"Lamp\",\"device_type\":\"urn:schemas-upnp-org:device:BinaryLight:1\","
                + "\"device_file\":\"D_BinaryLight1.xml\",\"id_parent\":\"1\",\"room\":\"3\",\"category_num\":3,"
                + "\"invisible\":\"1\",\"hidden\":\"0\",\"onDashboard\":true,"
                + "\"tooltip\":{\"display\":1,\"tag2\":\"Lamp is on\"},"
                + "\"states\":[{\"id\":1,\"service\":\"urn:upnp-org:serviceId:SwitchPower1\",\"variable\":\"Status\",\"value\":\"1\"},"
                + "{\"id\":2,\"service\":\"urn:upnp-org:serviceId:SwitchPower1\",\"variable\":\"Target\",\"value\":\"0\"}]}";

        HttpDevice device = mapper.readValue(json, HttpDevice.class);

        assertEquals("12", device.id);
        assertEquals("Lamp", device.name);
        assertEquals(3, device.categoryNum);
        // "room" is read into roomPk as the string "3".
        assertEquals("3", device.roomPk);
        // invisible and hidden arrive as the strings "1" and "0" yet read as true and false;
        // onDashboard is already a JSON boolean.
        assertTrue(device.invisible);
        assertFalse(device.hidden);
        assertTrue(device.onDashboard);
        // The tooltip object is reduced to the text of its tag2 field.
        assertEquals("Lamp is on", device.tooltip);
        // Both states share one service, so they sit under a single service key and are told apart
        // by variable name.
        assertEquals("1", device.states.get("urn:upnp-org:serviceId:SwitchPower1").get("Status").value);
        assertEquals("0", device.states.get("urn:upnp-org:serviceId:SwitchPower1").get("Target").value);
    }

    @Test
    public void sceneActionIsWrittenWithNamedArguments() throws Exception {
        HttpActionData action = new HttpActionData("12", "urn:upnp-org:serviceId:SwitchPower1", "SetTarget",
                Arrays.asList(new ActionParam("newTargetValue", "1")));

        // Writing and then parsing to a tree lets the checks ignore the order in which keys were
        // written.
        JsonNode written = mapper.readTree(mapper.writeValueAsString(action));

        assertEquals("12", written.get("device").asText());
        assertEquals("SetTarget", written.get("action").asText());
        // Arguments are written as a list of objects with name and value fields.
        assertEquals("newTargetValue", written.get("arguments").get(0).get("name").asText());
        assertEquals("1", written.get("arguments").get(0).get("value").asText());

        HttpActionData read = mapper.readValue(written.toString(), HttpActionData.class);
        // Reading the action back must rebuild the name-to-value map from that list.
        assertEquals("1", read.getArgumentsMap().get("newTargetValue"));
    }

    @Test
    public void staticDataKeepsTheFlashTabAndIconConditions() throws Exception {
        // Tabs lists a javascript tab before the flash tab; the assertions expect the flash tab,
        // so it is picked by type, not by position.
        String json = "{\"device_type\":\"urn:schemas-upnp-org:device:BinaryLight:1\",\"default_icon\":\"light.png\","
                + "\"Tabs\":[{\"TabType\":\"javascript\"},"
                + "{\"TabType\":\"flash\",\"Control\":[{\"ControlType\":\"button\",\"Command\":{\"Service\":\"urn:upnp-org:serviceId:SwitchPower1\","
                + "\"Action\":\"SetTarget\",\"Parameters\":[{\"Name\":\"newTargetValue\",\"Value\":\"1\"}]}}]}],"
                + "\"state_icons\":[{\"img\":\"light_on.png\",\"conditions\":[{\"service\":\"urn:upnp-org:serviceId:SwitchPower1\","
                + "\"variable\":\"Status\",\"operator\":\"==\",\"value\":1}]}]}";

        StaticDataItem item = mapper.readValue(json, StaticDataItem.class);

        assertEquals("flash", item.tab.tabType);
        // The Command of a control is found under its first state as controlStateCommand.
        assertEquals("SetTarget", item.tab.control.get(0).states.get(0).controlStateCommand.action);
        assertEquals("1", item.tab.control.get(0).states.get(0).controlStateCommand.getParameter("newTargetValue").value);
        // Parameter lookup matches case: "NewTargetValue" differs only in its first letter and
        // finds nothing.
        assertNull(item.tab.control.get(0).states.get(0).controlStateCommand.getParameter("NewTargetValue"));
        assertEquals("light_on.png", item.stateIcons.get(0).image);
        assertEquals("==", item.stateIcons.get(0).conditions.get(0).operator);
        // The condition's value is the number 1 in JSON but is read as the string "1".
        assertEquals("1", item.stateIcons.get(0).conditions.get(0).value);
    }

    @Test
    public void deviceCopiedWithANewStatusKeepsItsPendingJobs() throws Exception {
        // Status -1 and a Jobs list with one job.
        HttpDevice device = mapper.readValue("{\"id\":\"12\",\"name\":\"Lock\",\"status\":-1,"
                + "\"Jobs\":[{\"id\":7,\"name\":\"SetTarget\",\"status\":1}]}", HttpDevice.class);

        // The copy changes only the status here, and its jobs must still match the original's.
        HttpDevice updated = new HttpDeviceBuilder(device).setStatus(4).create();

        assertEquals(4, updated.status);
        assertEquals(1, updated.jobs.size());
        // The copied job keeps its id 7.
        assertEquals(7, updated.jobs.get(0).id);
    }
}
