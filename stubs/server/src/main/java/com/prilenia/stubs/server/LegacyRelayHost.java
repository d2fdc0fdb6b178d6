// Stand-in for the relay server of old-firmware hubs as the cloud names it: a plain host, served on
// the default port of the app's scheme. The app keeps one session key per host and looks a relay's
// session up by the relay's name as listed (the session in an image address, e.g. the manual
// camera's snapshot test), so a relay named with a port finds none. It listens on port 80 of a
// loopback address of its own, 127.0.x.y made from the stand-in's port (no two running stand-ins
// share one), and answers as the stand-in does.
package com.prilenia.stubs.server;

import java.io.IOException;
import java.net.InetAddress;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

final class LegacyRelayHost {

    private LegacyRelayHost() {
    }

    /** The relay host for the stand-in listening on the given port: 127.0.(port / 256).(port % 256). */
    static String address(int port) {
        return "127.0." + (port >> 8) + "." + (port & 255);
    }

    /** Listens on port 80 of {@link #address}, handing every request to the stand-in's dispatcher. */
    static MockWebServer start(Dispatcher standIn, int port) throws IOException {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                // the library keeps every request for inspection; the stand-in drops them
                while (server.takeRequest(0, TimeUnit.NANOSECONDS) != null) {
                    // dropped
                }
                return standIn.dispatch(request);
            }
        });
        server.start(InetAddress.getByName(address(port)), 80);
        return server;
    }
}
