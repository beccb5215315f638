package com.dormebex.rtm.scheduler.cmi;

import static org.junit.Assert.assertEquals;

import com.dormebex.rtm.scheduler.RMScheduler;
import com.dormebex.stubs.oracle.OracleServer;
import com.ericsson.cmiRecording.domain.Recording;
import com.tandbergtv.tstv.rcsrminterface.model.RM;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Properties;

import javax.xml.bind.JAXB;

import org.h2.tools.Server;
import org.junit.Test;

/**
 * A CMI RM's notification endpoint on 127.0.0.1 takes a recorder's PUT of a Recording and the
 * event handler updates the recording held in the database stand-in.
 */
public class NotificationReceiverTest {

    private static int freePort() throws Exception {
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return s.getLocalPort();
        }
    }

    private static void setStatic(String name, Object value) throws Exception {
        Field f = RMScheduler.class.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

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
        int dbPort = freePort();
        int notifyPort = freePort();
        Server db = OracleServer.start(dbPort, Files.createTempDirectory("cmidb").toFile(), "TTV", "RM", "rmpass",
            new File("db/schema.sql"));
        Class.forName("com.dormebex.stubs.oracle.OracleDriver");
        try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@127.0.0.1:" + dbPort + ":TTV", "RM", "rmpass");
            Statement s = c.createStatement()) {
            s.executeUpdate("INSERT INTO SYSTEM_SETTING (KEY, VALUE) VALUES ('RM_WEB_IP_ADDRESS', '127.0.0.1'), "
                + "('XCSWS_NOTIFY_PORT', '" + notifyPort + "'), ('XCSWS_NOTIFY_URL_CONTEXT', 'cmi/notify')");
            s.executeUpdate("INSERT INTO RM (RM_ID, IP_ADDRESS, PORT, RM_TYPE) VALUES (7, '127.0.0.1', 8080, 'CMI')");
            s.executeUpdate("INSERT INTO POOL (POOL_ID, RM_ID) VALUES (3, 7)");
            s.executeUpdate("INSERT INTO CHANNEL_POOL_MAPPING (RM_ID, POOL_ID, CHANNEL_ID) VALUES (7, 3, '12')");
            s.executeUpdate("INSERT INTO RECORDING (ASSET_ID, POOL_ID, RM_ID, CHANNEL_ID, SCHEDULE_ID, RECORDING_MODE, STATUS,"
                + " PROVIDER_ID, MOVIE_ASSET_ID) VALUES ('MOVI0001', 3, 7, '12', 4711, 'VOD', 200, 'prov', 'MOVI0001')");
            s.executeUpdate("INSERT INTO RTC_RECORDING (ASSET_ID, POOL_ID, RM_ID, RTC_ID, STATUS) VALUES ('MOVI0001', 3, 7, 1, 202)");

            // the RM's JDBC settings, pointed at this database
            Properties jdbc = new Properties();
            try (FileInputStream in = new FileInputStream("conf/rm_jdbc.properties")) {
                jdbc.load(in);
            }
            jdbc.setProperty("port", String.valueOf(dbPort));
            File jdbcFile = File.createTempFile("rm_jdbc", ".properties");
            jdbcFile.deleteOnExit();
            try (FileOutputStream out = new FileOutputStream(jdbcFile)) {
                jdbc.store(out, null);
            }
            System.setProperty("JDBC_PROPERTY_FILE", jdbcFile.getPath());
            RM rm = new RM();
            rm.setId(7);
            rm.setRmType("CMI");
            setStatic("rm", rm);
            setStatic("rtmId", 7L);

            NotificationReceiver receiver = NotificationReceiver.getInstance();
            receiver.startServer();
            receiver.stopServer();
            receiver.startServer();
            try {
                String url = "http://127.0.0.1:" + notifyPort + "/cmi/notify";
                assertEquals(404, put(url, "prov/OTHER::99", "Provisioned"));
                assertEquals(200, put(url, "prov/MOVI0001::4711", "Provisioned"));
                // pending on the recorder: RTC recording 206, recording 214 (all its captures pending)
                String status = "";
                for (int i = 0; i < 100 && !status.equals("214/206"); i++) {
                    Thread.sleep(100);
                    try (ResultSet rs = s.executeQuery("SELECT R.STATUS, T.STATUS FROM RECORDING R, RTC_RECORDING T"
                        + " WHERE R.ASSET_ID = T.ASSET_ID AND R.SCHEDULE_ID = 4711")) {
                        rs.next();
                        status = rs.getInt(1) + "/" + rs.getInt(2);
                    }
                }
                assertEquals("214/206", status);
            } finally {
                receiver.stopServer();
            }
        } finally {
            db.stop();
        }
    }
}
