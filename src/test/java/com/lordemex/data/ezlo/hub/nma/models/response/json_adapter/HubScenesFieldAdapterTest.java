/*
 * Feeds single scene-field JSON strings through HubScenesFieldAdapter.fromJson and straight back
 * through toJson. Each result is compared with the expected text character for character, so key
 * order, quoting and number format all count. The cases cover a credential object, a generic
 * object, an int array, a power number and a button state.
 */
package com.lordemex.data.ezlo.hub.nma.models.response.json_adapter;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

/**
 * A scene field read from the hub is written back with the same value when the scene is saved
 * again (editing a scene sends all its fields).
 */
@RunWith(RobolectricTestRunner.class)
public class HubScenesFieldAdapterTest {

    /**
     * A new adapter for each call, so nothing read in one test can carry into another; the result
     * is the exact JSON text toJson writes.
     */
    private static String roundTrip(String field) throws IOException {
        HubScenesFieldAdapter adapter = new HubScenesFieldAdapter();
        return adapter.toJson(adapter.fromJson(field));
    }

    @Test
    public void credentialIsWrittenBackAsAnObject() throws IOException {
        // The credential value must come back as a nested object with user and password, not as a
        // string.
        assertEquals("{\"name\":\"credential\",\"type\":\"credential\",\"value\":{\"user\":\"ann\",\"password\":\"pw\"}}",
                roundTrip("{\"name\":\"credential\",\"type\":\"credential\",\"value\":{\"user\":\"ann\",\"password\":\"pw\"}}"));
    }

    @Test
    public void objectIsWrittenBackAsOneObject() throws IOException {
        // The input lists text before target, but the expected output lists target first. This
        // pins the key order the adapter writes instead of the input's order.
        assertEquals("{\"name\":\"params\",\"type\":\"object\",\"value\":{\"target\":\"all\",\"text\":\"hi\"}}",
                roundTrip("{\"name\":\"params\",\"type\":\"object\",\"value\":{\"text\":\"hi\",\"target\":\"all\"}}"));
    }

    @Test
    public void intArrayIsWrittenBack() throws IOException {
        // The values must come back as the integers 1 and 5 inside a JSON array.
        assertEquals("{\"name\":\"days\",\"type\":\"int_array\",\"value\":[1,5]}",
                roundTrip("{\"name\":\"days\",\"type\":\"int_array\",\"value\":[1,5]}"));
    }

    @Test
    public void powerStaysANumber() throws IOException {
        // 12.5 must be written as a bare number, not quoted and not rounded.
        assertEquals("{\"name\":\"watts\",\"type\":\"power\",\"value\":12.5}",
                roundTrip("{\"name\":\"watts\",\"type\":\"power\",\"value\":12.5}"));
    }

    @Test
    public void buttonStateIsReadAndWrittenBack() throws IOException {
        // Both underscore keys and the number 1 inside the value must survive reading and writing
        // unchanged.
        assertEquals("{\"name\":\"button\",\"type\":\"button_state\",\"value\":{\"button_number\":1,\"button_state\":\"press\"}}",
                roundTrip("{\"name\":\"button\",\"type\":\"button_state\",\"value\":{\"button_number\":1,\"button_state\":\"press\"}}"));
    }
}
