/*
 * Checks the CMI notification receiver on its own, without the scheduler. RM 7 is seeded with one
 * VOD recording (schedule 4711) and its RTC row, then loaded, and Recording XML is sent by PUT to
 * the receiver's HTTP server on a free port. The receiver comes from getInstance, and the same
 * object is used for a failing HTTPS start, then a start, stop and start over HTTP, before the
 * PUTs.
 */
package com.dormebex.rtm.scheduler.cmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.dormebex.common.RMException;
import com.dormebex.common.SystemConfig;
import com.dormebex.rtm.scheduler.RMHarness;
import com.ericsson.cmiRecording.domain.Recording;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.xml.bind.JAXB;

import org.junit.Test;

/**
 * A CMI RM's notification endpoint on 127.0.0.1 takes a recorder's PUT of a Recording and the
 * event handler updates the recording held in the database stand-in.
 */
public class NotificationReceiverTest {

    /**
     * Marshals a Recording that carries only uriId and state as XML and returns the HTTP status.
     * getResponseCode sends the request whose body was closed above.
     */
    private static int put(String url, String uriId, String state) throws Exception {
        Recording r = new Recording();
        r.setUriId(uriId);
        r.setState(state);
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        http.setRequestMethod("PUT");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/xml");
        try (OutputStream out = http.getOutputStream()) {
            JAXB.marshal(r, out);
        }
        return http.getResponseCode();
    }

    @Test
    public void pendingNotificationUpdatesRecording() throws Exception {
        RMHarness h = RMHarness.get();
        int notifyPort = RMHarness.freePort();
        h.setting("RM_WEB_IP_ADDRESS", "127.0.0.1");
        h.setting("XCSWS_NOTIFY_PORT", String.valueOf(notifyPort));
        h.setting("XCSWS_NOTIFY_URL_CONTEXT", "cmi/notify");
        h.update("INSERT INTO RM (RM_ID, IP_ADDRESS, PORT, RM_TYPE) VALUES (7, '127.0.0.1', 8080, 'CMI')");
        h.update("INSERT INTO POOL (POOL_ID, RM_ID) VALUES (3, 7)");
        h.update("INSERT INTO CHANNEL_POOL_MAPPING (RM_ID, POOL_ID, CHANNEL_ID) VALUES (7, 3, '12')");
        // The uri ids sent below have the form provider/movie asset::schedule id, so
        // prov/MOVI0001::4711 names this row and prov/OTHER::99 names no row.
        h.update("INSERT INTO RECORDING (ASSET_ID, POOL_ID, RM_ID, CHANNEL_ID, SCHEDULE_ID, RECORDING_MODE, STATUS,"
            + " PROVIDER_ID, MOVIE_ASSET_ID) VALUES ('MOVI0001', 3, 7, '12', 4711, 'VOD', 200, 'prov', 'MOVI0001')");
        // The RTC status is 202 before any notification arrives.
        h.update("INSERT INTO RTC_RECORDING (ASSET_ID, POOL_ID, RM_ID, RTC_ID, STATUS) VALUES ('MOVI0001', 3, 7, 1, 202)");
        h.loadRm(7);

        NotificationReceiver receiver = NotificationReceiver.getInstance();
        // a TLS start without a key store fails and leaves the port free for the next start
        h.setting("COMMUNICATION_PROTOCOL", "https");
        h.setting("KEYSTORE_PATH", "/nonexistent.p12");
        // refresh makes the new protocol and key store path take effect before startServer; the
        // same is done after switching back to http.
        SystemConfig.refresh();
        try {
            receiver.startServer();
            fail("started without a key store");
        } catch (RMException expected) {
        }
        h.setting("COMMUNICATION_PROTOCOL", "http");
        SystemConfig.refresh();
        // Start, stop, then start again on the same port checks that stopping frees the port too.
        receiver.startServer();
        receiver.stopServer();
        receiver.startServer();
        try {
            String url = "http://127.0.0.1:" + notifyPort + "/cmi/notify";
            // An unknown uri id gets 404; the known one gets 200.
            assertEquals(404, put(url, "prov/OTHER::99", "Provisioned"));
            assertEquals(200, put(url, "prov/MOVI0001::4711", "Provisioned"));
            // pending on the recorder: RTC recording 206, recording 214 (all its captures pending)
            h.waitFor("214/206", 10000, "SELECT R.STATUS || '/' || T.STATUS FROM RECORDING R, RTC_RECORDING T"
                + " WHERE R.ASSET_ID = T.ASSET_ID AND R.SCHEDULE_ID = 4711");
        } finally {
            receiver.stopServer();
        }
    }
}
