/*
 * Drives a running RM scheduler through CMI recording jobs and checks the result two ways: the
 * rows it reads back through RMHarness, and the CmiRecorder's own view of each recording. Each
 * test writes RECORDING rows and then polls the database until the RM has reacted. startRM writes
 * the settings, the RM, pool and RTC rows, and starts the IsaBackOffice and CmiRecorder on free
 * ports before it starts the scheduler, so both services are listening when the RM first looks.
 * The static fields and the helpers startRM, schedule, status and tearDown are shared with
 * CMIRecordingHttpsTest, which calls startRM with a key store. schedule, command and status each
 * block in RMHarness.waitFor, with a time limit, until the expected text appears.
 */
package com.dormebex.rtm.scheduler.cmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dormebex.rtm.scheduler.RMHarness;
import com.dormebex.stubs.cmi.CmiRecorder;
import com.dormebex.stubs.isa.IsaBackOffice;
import com.ericsson.cmiRecording.domain.Recording;

import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * CMI recording jobs of an RM (RM 1, pool 1) started behind the licence check, against the CMI
 * recorder stand-in (RTC 5: user rtc, password rtcpass stored encoded) and the ISA back office
 * stand-in the recordings are provisioned on.
 */
public class CMIRecordingJobsTest {

    /** rtcpass, encoded as RTC.PASSWORD stores it. */
    static final String RTC_PASSWORD = "mVy7kVCE56d8kftHvFjv3x==";

    /**
     * Set by startRM, so every helper and test here needs startRM to have run first.
     */
    static RMHarness db;

    static CmiRecorder recorder;

    static IsaBackOffice backOffice;

    /**
     * The RTC row and the CmiRecorder share this port; manualRunSchedulesOnTheRecorderGiven also
     * passes it to CMIWSCapture.main.
     */
    static int recorderPort;

    /** Starts the stand-ins and the RM; the recorder serves HTTPS when a key store is given. */
    static void startRM(String keyStore, String keyStorePass) throws Exception {
        db = RMHarness.get();
        int rmPort = RMHarness.freePort();
        int bfsPort = RMHarness.freePort();
        recorderPort = RMHarness.freePort();
        String adi = Files.createTempDirectory("adi").toString();
        // Each pair is a setting name and its value. Over HTTP, KEYSTORE_PATH and KEYSTORE_PASS
        // are null, and the loop below skips them, so they are never written. The notify port is a
        // further free port of its own.
        String[][] settings = { { "RM_WEB_IP_ADDRESS", "127.0.0.1" }, { "XCSWS_NOTIFY_PORT", "" + RMHarness.freePort() },
            { "XCSWS_NOTIFY_URL_CONTEXT", "cmi/notify" }, { "XCSWS_REQUEST_SUFFIX", "content" },
            { "COMMUNICATION_PROTOCOL", keyStore == null ? "http" : "https" }, { "KEYSTORE_PATH", keyStore },
            { "KEYSTORE_PASS", keyStorePass }, { "STATUS_MONITOR_INTERVAL", "1000" }, { "REC_STAT_MONITOR_FAIL_TIMEOUT", "300" },
            { "CALCULATE_CHECKSUM", "true" }, { "FTP_USER_DATA_PATH", adi }, { "FTP_PROVISIONING_PATH", adi } };
        for (String[] setting : settings) {
            if (setting[1] != null) {
                db.setting(setting[0], setting[1]);
            }
        }
        // RM 1 has type CMI, listens on rmPort, and is given bfsPort, which the IsaBackOffice
        // started below binds.
        db.rm(1, rmPort, "CMI", bfsPort);
        db.pool(1);
        // RTC 5 points at recorderPort with user rtc and the encoded password. The CmiRecorder is
        // built with this same pair, so the credentials the RM sends match what the recorder
        // checks.
        db.update("INSERT INTO RTC (RTC_ID, RM_ID, POOL_ID, NAME, IP_ADDRESS, PORT, SERVICE_NAME, CAPACITY, USER_ID,"
            + " PASSWORD) VALUES (5, 1, 1, 'CMI-5', '127.0.0.1', ?, 'CMI', 10, 'rtc', ?)", recorderPort, RTC_PASSWORD);
        backOffice = new IsaBackOffice(bfsPort, true);
        backOffice.start();
        recorder = new CmiRecorder(recorderPort, "rtc", RTC_PASSWORD, keyStore, keyStorePass);
        recorder.start();
        // The scheduler is started last, after the rows exist and both services are up.
        db.startScheduler(rmPort);
    }

    /** A VOD recording of provider prov with schedule id 100 + n, asked to be scheduled (command 1). */
    static String schedule(int n, int startSec, int endSec) throws Exception {
        // The asset id is CMIA000 followed by n, so n 4 gives CMIA0004. It stays eight characters
        // only for n from 0 to 9.
        String asset = "CMIA000" + n;
        db.recording(1, asset, "VOD", 1, 200, startSec, endSec);
        // Schedule id 100 + n becomes part of the recorder's id and of CONTENT_URL. For example, n
        // 1 gives schedule 101, recorder id prov/CMIA0001::101 and CONTENT_URL 101.
        db.update("UPDATE RECORDING SET SCHEDULE_ID = ?, PROVIDER_ID = 'prov', MOVIE_ASSET_ID = ?, BITRATE = 3750000"
            + " WHERE ASSET_ID = ?", 100 + n, asset, asset);
        // Returns only after COMMAND reads 10, the done value for schedule command 1.
        db.waitFor("10", 30000, "SELECT COMMAND FROM RECORDING WHERE ASSET_ID = ?", asset);
        return asset;
    }

    /** Gives the command and waits until the RM has done it (command x 10). */
    static void command(String asset, int command) throws Exception {
        db.update("UPDATE RECORDING SET COMMAND = ? WHERE ASSET_ID = ?", command, asset);
        // For example, stop command 5 is written and the wait lasts until COMMAND reads 50, or up
        // to 30 s.
        db.waitFor("" + command * 10, 30000, "SELECT COMMAND FROM RECORDING WHERE ASSET_ID = ?", asset);
    }

    /** Waits for RECORDING.STATUS/RTC_RECORDING.STATUS of the asset. */
    static void status(String expected, String asset) throws Exception {
        // The expected text is the RECORDING status, a slash, then the RTC status, as in 208/206.
        // The LEFT JOIN still returns the recording before any RTC_RECORDING row exists.
        db.waitFor(expected, 40000, "SELECT R.STATUS || '/' || T.STATUS FROM RECORDING R LEFT JOIN RTC_RECORDING T"
            + " ON T.ASSET_ID = R.ASSET_ID WHERE R.ASSET_ID = ?", asset);
    }

    @BeforeClass
    public static void setUp() throws Exception {
        startRM(null, null);
    }

    @AfterClass
    public static void tearDown() throws Exception {
        // Stops the scheduler first, then the two services that startRM started.
        db.stopScheduler();
        recorder.stop();
        backOffice.stop();
    }

    @Test
    public void recorderIsReachableOnlyWhileUp() throws Exception {
        // IS_REACHABLE follows the recorder going down and coming back. STATUS_MONITOR_INTERVAL is
        // set to 1000 in startRM, and each wait allows 10 s.
        String sql = "SELECT IS_REACHABLE FROM RTC WHERE RTC_ID = 5";
        db.waitFor("1", 10000, sql);
        recorder.stop();
        db.waitFor("0", 10000, sql);
        recorder.start();
        db.waitFor("1", 10000, sql);
    }

    @Test
    public void scheduleExtendStopDelete() throws Exception {
        // Starts 60 s and ends 120 s from now, so the stop command further down arrives before
        // capture begins.
        String asset = schedule(1, 60, 120);
        // scheduled on the recorder, then provisioned without content
        status("208/206", asset);
        // Here CONTENT_URL is read from RTC_RECORDING, and it equals schedule id 101.
        assertEquals("101", db.value("SELECT CONTENT_URL FROM RTC_RECORDING WHERE ASSET_ID = ?", asset));
        Recording onRecorder = recorder.findRecording("prov/CMIA0001::101");
        assertEquals("Provisioned", onRecorder.getState());
        // Moves the end 60 s later, then reads it back as whole seconds since the UTC epoch, the
        // form in which it must appear in the source URL.
        db.update("UPDATE RECORDING SET RECORD_END_TIME = RECORD_END_TIME + INTERVAL '60' SECOND WHERE ASSET_ID = ?", asset);
        long end = Long.parseLong(db.value("SELECT DATEDIFF(SECOND, TIMESTAMP WITH TIME ZONE '1970-01-01 00:00:00+00',"
            + " RECORD_END_TIME) FROM RECORDING WHERE ASSET_ID = ?", asset));
        command(asset, 2);
        // The check reads the object fetched before command 2, so it relies on the recorder
        // updating that object in place. The failure message is the whole source URL.
        assertTrue(onRecorder.getSourceUrl(), onRecorder.getSourceUrl().contains("+" + end + "&"));
        // stopped before its start: nothing recorded, the recorder reports the capture failed
        command(asset, 5);
        db.waitFor("205", 10000, "SELECT STATUS FROM RTC_RECORDING WHERE ASSET_ID = ?", asset);
        assertEquals("Failed", onRecorder.getState());
        // Command 4 ends with RECORDING status 300 while the RTC status stays 205, and the
        // recorder no longer holds the recording.
        command(asset, 4);
        status("300/205", asset);
        assertNull(recorder.findRecording("prov/CMIA0001::101"));
    }

    @Test
    public void notificationsDriveTheRecordingToItsEnd() throws Exception {
        // Starts 8 s from now and ends at 12 s, plus 3 s from the update below, so the whole
        // capture fits inside the 60 s wait.
        String asset = schedule(2, 8, 12);
        db.update("UPDATE RECORDING SET RECORD_END_TIME = RECORD_END_TIME + INTERVAL '3' SECOND WHERE ASSET_ID = ?", asset);
        command(asset, 2);
        // Processing, then Verified: capture complete, command 700, provisioned with its content, completed
        db.waitFor("70/211", 60000, "SELECT COMMAND || '/' || STATUS FROM RECORDING WHERE ASSET_ID = ?", asset);
        Recording onRecorder = recorder.findRecording("prov/CMIA0002::102");
        assertEquals("Verified", onRecorder.getState());
        // The file size and checksum stored on RTC_RECORDING must equal the recorder's values,
        // with RTC status 203 and PROVISION_TRY_STATUS 1. CALCULATE_CHECKSUM is set to true in
        // startRM.
        assertEquals(onRecorder.getContentFileSize() + "/" + onRecorder.getContentCheckSum() + "/203/1", db.value(
            "SELECT CONTENT_FILESIZE || '/' || CONTENT_CHECKSUM || '/' || STATUS || '/' || PROVISION_TRY_STATUS"
                + " FROM RTC_RECORDING WHERE ASSET_ID = ?", asset));
        assertEquals("2", db.value("SELECT VERSION_MINOR FROM RECORDING WHERE ASSET_ID = ?", asset));
    }

    @Test
    public void recordingsAreSyncedWhenTheRecorderComesBack() throws Exception {
        // end is taken before schedule runs and only approximates the recording's end, which lies
        // 10 s after schedule's own now. The sleep below lasts until a second past that estimate
        // while the recorder is down.
        long end = System.currentTimeMillis() + 10000;
        String asset = schedule(3, 8, 10);
        recorder.stop();
        db.waitFor("0", 10000, "SELECT IS_REACHABLE FROM RTC WHERE RTC_ID = 5");
        Thread.sleep(Math.max(0, end + 1000 - System.currentTimeMillis()));
        // recorded meanwhile, but its notifications were lost
        assertEquals("208/206", db.value("SELECT R.STATUS || '/' || T.STATUS FROM RECORDING R, RTC_RECORDING T"
            + " WHERE T.ASSET_ID = R.ASSET_ID AND R.ASSET_ID = ?", asset));
        // Once the recorder is back, the RM must bring the recording to 211/203 with no
        // notification for it, within the 40 s that status allows.
        recorder.start();
        status("211/203", asset);
        assertEquals("Verified", recorder.findRecording("prov/CMIA0003::103").getState());
    }

    @Test
    public void manualRunSchedulesOnTheRecorderGiven() throws Exception {
        // Runs the capture tool directly with the recorder's host, port, user and encoded
        // password. The recording it creates has id test/null::0, and it logs against asset
        // BSPK1111.
        CMIWSCapture.main(new String[] { "127.0.0.1", "" + recorderPort, "rtc", RTC_PASSWORD });
        assertNotNull(recorder.findRecording("test/null::0"));
        assertEquals("Recording is being captured by RTC null.",
            db.value("SELECT STATUS_MESSAGE FROM RECORDING_LOGS WHERE ASSET_ID = 'BSPK1111' ORDER BY ID DESC"));
    }
}
