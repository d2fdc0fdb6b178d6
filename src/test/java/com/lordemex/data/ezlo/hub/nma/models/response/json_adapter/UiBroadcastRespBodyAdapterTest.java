package com.lordemex.data.ezlo.hub.nma.models.response.json_adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.BroadcastWs;
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.RespBodyUiBroadcast;
import com.lordemex.data.ezlo.hub.nma.models.response.json_adapter.extensions.WsResponseBodyExtKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A broadcast from the hub is read into its type and carries a result, which is what the
 * connection passes on to the app's listeners.
 */
@RunWith(RobolectricTestRunner.class)
public class UiBroadcastRespBodyAdapterTest {

    @Test
    public void hubDisabledBroadcastCarriesItsResult() {
        RespBodyUiBroadcast broadcast = WsResponseBodyExtKt.deserRespUiBroadcastBody(
                "{\"id\":\"ui_broadcast\",\"msg_subclass\":\"EzloDisabled\",\"result\":{\"serial\":\"90000001\"}}");

        assertEquals(BroadcastWs.EzloDisabled, broadcast.getBroadcastType());
        assertNotNull(broadcast.getResult());
    }
}
