package com.dormebex.rtm.scheduler;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dormebex.common.SystemConfig;
import com.dormebex.stubs.isa.FtpStandIn;
import com.dormebex.stubs.isa.IsaRecorder;
import com.dormebex.stubs.packager.PackagerQcServlet;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.sql.Timestamp;
import java.util.HexFormat;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * QC mode on an ETV RM, from command 1 to the final status: the ISA recorder stand-in captures and
 * serves the content over FTP, QCRecordingController fetches it into the packager directory with
 * the ADI and the still image, and asks the packager QC servlet stand-in when one is configured.
 * Pool 1 records on a recorder whose FTP URL is right; pool 2 on one whose URL carries a wrong
 * password, through a proxy that counts the FTP connections. Each capture takes some 17 s (the
 * RM's event handling waits 15 s), so pool 2's recording starts with the RM, beside pool 1's.
 */
public class QCRecordingControllerTest {

    private static final String CHANNEL = "QCContentEvents";

    private static final byte[] IMAGE = { 'B', 'M', 1, 2, 3, 4 };

    private static RMHarness h;

    private static File packager;

    private static FtpStandIn ftp;

    private static IsaRecorder recorder;

    private static IsaRecorder badRecorder;

    private static PackagerQcServlet taking;

    private static PackagerQcServlet refusing;

    private static ServerSocket proxy;

    private static int ftpPort;

    private static int takingPort;

    private static int refusingPort;

    private static final AtomicInteger ftpConnections = new AtomicInteger();

    @BeforeClass
    public static void setUp() throws Exception {
        h = RMHarness.get();
        int rmPort = RMHarness.freePort();
        h.rm(1, rmPort, "ETV", RMHarness.freePort());
        packager = new File(h.value("SELECT PACKAGER_URL FROM RM WHERE RM_ID = 1"));
        h.setting("HASELCAST_JOIN_CLUSTER", "false");
        h.setting("CLEANUP_INTERVAL", "48");
        h.setting("EXTENDED_CONTENT_NOTIFY_CHANNEL_NAME", CHANNEL);
        h.setting("FTP_USER_DATA_PATH", Files.createTempDirectory("adi").toString());
        h.setting("QC_FTP_RETRY", "2");
        h.setting("CALCULATE_CHECKSUM", "true");
        File root = Files.createTempDirectory("rtc").toFile();
        ftpPort = RMHarness.freePort();
        ftp = new FtpStandIn(ftpPort, root, "isa", "isapass");
        ftp.start();
        int[] namingPorts = { RMHarness.freePort(), RMHarness.freePort() };
        recorder = new IsaRecorder(namingPorts[0], CHANNEL, ftp, "SVC1");
        recorder.start();
        // the second recorder names the same directory and server (through the proxy) with a wrong password
        proxy = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        new Thread(QCRecordingControllerTest::forward).start();
        badRecorder = new IsaRecorder(namingPorts[1], CHANNEL, new FtpStandIn(proxy.getLocalPort(), root, "isa", "wrong"), "SVC2");
        badRecorder.start();
        takingPort = RMHarness.freePort();
        taking = new PackagerQcServlet(takingPort, packager);
        taking.start();
        refusingPort = RMHarness.freePort();
        refusing = new PackagerQcServlet(refusingPort, Files.createTempDirectory("elsewhere").toFile());
        refusing.start();
        for (int pool = 1; pool <= 2; pool++) {
            h.update("INSERT INTO POOL (POOL_ID, RM_ID, NAME) VALUES (?, 1, ?)", pool, "P" + pool);
            h.update("INSERT INTO RTC (RTC_ID, RM_ID, POOL_ID, NAME, IP_ADDRESS, PORT, SERVICE_NAME, CAPACITY) VALUES (?, 1, ?, ?, '127.0.0.1', ?, ?, 4)",
                pool, pool, "RTC" + pool, namingPorts[pool - 1], "SVC" + pool);
            h.update("INSERT INTO CHANNEL_POOL_MAPPING (RM_ID, POOL_ID, CHANNEL_ID, SD_MIN_BITRATE, SD_MAX_BITRATE, HD_MIN_BITRATE, HD_MAX_BITRATE,"
                + " MULTICAST_IP_ADDRESS, MULTICAST_PORT) VALUES (1, ?, 'CH1', 1000000, 3750000, 8000000, 15000000, '239.1.1.1', 5000)", pool);
        }
        h.update("INSERT INTO STILL_IMAGE_REPOSITORY (IMAGE_NAME, FILE_NAME, ASPECT_RATIO, FILE_SIZE, CHECK_SUM, IMAGE) VALUES ('still', 'still.bmp', '4:3', ?, 'x', ?)",
            IMAGE.length, IMAGE);
        // Pool 2's recording runs beside the others; a recording left at 700 is taken up by the RM's first read.
        record("QC4", 2);
        record("QC5", 1, 700, 203);
        h.update("INSERT INTO RTC_RECORDING (ASSET_ID, POOL_ID, RM_ID, RTC_ID, RTC_IP_ADDRESS, RTC_PORT, RTC_SERVICE_NAME, STATUS, SELECTED)"
            + " VALUES ('QC5', 1, 1, 1, '127.0.0.1', ?, 'SVC1', 202, 1)", namingPorts[0]);
        h.startScheduler(rmPort);
    }

    @AfterClass
    public static void tearDown() throws Exception {
        // no stopScheduler: its graceful stop waits 10 s, and this JVM ends with the class
        recorder.stop();
        badRecorder.stop();
        ftp.stop();
        taking.stop();
        refusing.stop();
        proxy.close();
    }

    @Test
    public void qcOnEtvFetchesTheContentIntoThePackagerAndCompletes() throws Exception {
        record("QC1", 1);
        h.waitFor("211", 40000, "SELECT STATUS FROM RECORDING WHERE ASSET_ID = 'QC1'");
        assertEquals("207 208 211", statuses("QC1"));
        File content = new File(packager, "QC1__1__1__1.mpg");
        assertArrayEquals(Files.readAllBytes(new File(ftp.getRoot(), content.getName()).toPath()), Files.readAllBytes(content.toPath()));
        assertTrue(content.length() > 0);
        assertEquals(content.length() + " " + HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(Files.readAllBytes(content.toPath()))),
            h.value("SELECT CONTENT_FILESIZE || ' ' || CONTENT_CHECKSUM FROM RTC_RECORDING WHERE ASSET_ID = 'QC1'"));
        assertArrayEquals(IMAGE, Files.readAllBytes(new File(packager, "QC1__1__1.bmp").toPath()));
        assertTrue(new String(Files.readAllBytes(new File(packager, "QC1__1__1__1.XML").toPath())).contains("Asset_Class=\"movie\""));
        assertNull("content destroyed on the recorder", recorder.findContent("QC1__1__1__1"));
    }

    @Test
    public void packagerServletDecides() throws Exception {
        try {
            useServlet(takingPort);
            record("QC2", 1);
            h.waitFor("211", 40000, "SELECT STATUS FROM RECORDING WHERE ASSET_ID = 'QC2'");
            useServlet(refusingPort);
            record("QC3", 1);
            h.waitFor("502", 40000, "SELECT STATUS FROM RECORDING WHERE ASSET_ID = 'QC3'");
            assertTrue(h.value("SELECT STATUS_MESSAGE FROM RECORDING_LOGS WHERE ASSET_ID = 'QC3' AND STATUS_CODE = 502")
                .contains("QC3__1__1__1.XML is not in the packager directory"));
        } finally {
            h.update("DELETE FROM SYSTEM_SETTING WHERE KEY = 'PACKAGER_QC_SERVLET_URL'");
            SystemConfig.refresh();
        }
    }

    @Test
    public void ftpFailureIsRetriedThenFails() throws Exception {
        h.waitFor("502", 40000, "SELECT STATUS FROM RECORDING WHERE ASSET_ID = 'QC4'");
        assertEquals("one try and QC_FTP_RETRY more", 3, ftpConnections.get());
        assertEquals("207 502", statuses("QC4"));
        assertTrue(h.value("SELECT STATUS_MESSAGE FROM RECORDING_LOGS WHERE ASSET_ID = 'QC4' AND STATUS_CODE = 502").contains("Authentication failed"));
    }

    /** A selected RTC recording that is not done is passed over: the controller fails instead of looping. */
    @Test
    public void rtcRecordingNotDoneEndsInFailure() throws Exception {
        h.waitFor("502", 20000, "SELECT STATUS FROM RECORDING WHERE ASSET_ID = 'QC5'");
        assertEquals("207 502", statuses("QC5"));
    }

    private static void useServlet(int port) throws Exception {
        h.setting("PACKAGER_QC_SERVLET_URL", "http://127.0.0.1:" + port + "/qc");
        SystemConfig.refresh();
    }

    /** A QC recording to schedule on channel CH1 of the pool, from 0.5 s to 8 s from now, with a poster. */
    private static void record(String assetId, int pool) throws Exception {
        record(assetId, pool, 1, 200);
    }

    private static void record(String assetId, int pool, int command, int status) throws Exception {
        long now = System.currentTimeMillis();
        h.update("INSERT INTO RECORDING (ASSET_ID, POOL_ID, RM_ID, CHANNEL_ID, SCHEDULE_ID, RECORDING_MODE, PRODUCT_TYPE, APP_TYPE,"
            + " RECORD_HD_CONTENT, RECORD_START_TIME, RECORD_END_TIME, RECORD_PRIORITY, COMMAND, STATUS, LAST_STATUS_UPDATE, PROVIDER_ID, PROVIDER, TITLE,"
            + " TITLE_BRIEF, TITLE_ASSET_ID, MOVIE_ASSET_ID, POSTER_ASSET_ID, POSTER_DESCRIPTION, POSTER_IMAGE_NAME)"
            + " VALUES (?, ?, 1, 'CH1', ?, 'QC', 'SVOD', 'MOD', 'N', ?, ?, 3, ?, ?, ?, 'prov.com', 'Prov', ?, ?, ?, ?, ?, 'Poster', 'still')",
            assetId, pool, now, new Timestamp(now + 500), new Timestamp(now + 8000), command, status, new Timestamp(now), "Title " + assetId, assetId,
            assetId + "T", assetId + "M", assetId + "P");
    }

    /** The distinct QC statuses logged for the recording, in order. */
    private static String statuses(String assetId) throws Exception {
        return h.value("SELECT LISTAGG(S, ' ') WITHIN GROUP (ORDER BY M) FROM (SELECT STATUS_CODE S, MIN(ID) M FROM RECORDING_LOGS"
            + " WHERE ASSET_ID = ? AND STATUS_CODE IN (207, 208, 211, 502) GROUP BY STATUS_CODE)", assetId);
    }

    /** Forwards each connection to the FTP stand-in, counting them. */
    private static void forward() {
        while (!proxy.isClosed()) {
            try {
                Socket client = proxy.accept();
                Socket server = new Socket("127.0.0.1", ftpPort);
                ftpConnections.incrementAndGet();
                pipe(client, server);
                pipe(server, client);
            } catch (Exception e) {
                // closed
            }
        }
    }

    private static void pipe(Socket from, Socket to) {
        new Thread(() -> {
            try (InputStream in = from.getInputStream(); OutputStream out = to.getOutputStream()) {
                in.transferTo(out);
            } catch (Exception e) {
                // either side closed
            } finally {
                try {
                    from.close();
                    to.close();
                } catch (Exception e) {
                    // already closed
                }
            }
        }).start();
    }
}
