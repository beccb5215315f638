package com.dormebex.rtm.scheduler.cmi;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * With COMMUNICATION_PROTOCOL=https the RM reaches the CMI recorder stand-in over TLS, through
 * TSTVSSLSocketFactory, and receives its notifications over TLS, on a key store made here whose key
 * both use and trust.
 */
public class CMIRecordingHttpsTest {

    @BeforeClass
    public static void setUp() throws Exception {
        File keyStore = new File(Files.createTempDirectory("tls").toFile(), "rtc.p12");
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias",
            "rtc", "-keyalg", "RSA", "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1", "-validity", "2",
            "-storetype", "PKCS12", "-keystore", keyStore.getPath(), "-storepass", "rtcstore").inheritIO().start();
        assertEquals(0, keytool.waitFor());
        CMIRecordingJobsTest.startRM(keyStore.getPath(), "rtcstore");
    }

    @AfterClass
    public static void tearDown() throws Exception {
        CMIRecordingJobsTest.tearDown();
    }

    @Test
    public void scheduleAndNotificationsOverTls() throws Exception {
        String asset = CMIRecordingJobsTest.schedule(4, 8, 12);
        CMIRecordingJobsTest.status("208/206", asset);
        assertEquals("104", CMIRecordingJobsTest.db.value("SELECT CONTENT_URL FROM RECORDING WHERE ASSET_ID = ?", asset));
        assertEquals("Provisioned", CMIRecordingJobsTest.recorder.findRecording("prov/CMIA0004::104").getState());
        // Processing, then Verified, sent to the RM's notifyURI over TLS
        CMIRecordingJobsTest.db.waitFor("70/211", 60000, "SELECT COMMAND || '/' || STATUS FROM RECORDING WHERE ASSET_ID = ?", asset);
        assertEquals("Verified", CMIRecordingJobsTest.recorder.findRecording("prov/CMIA0004::104").getState());
    }
}
