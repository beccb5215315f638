package com.dormebex.rtm.scheduler.rtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dormebex.rtm.scheduler.RMHarness;
import com.dormebex.stubs.isa.FtpStandIn;
import com.dormebex.stubs.isa.IsaBackOffice;
import com.dormebex.stubs.isa.IsaRecorder;
import com.twc.isa.ExtendedContentModule.TransferState;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The recording jobs of an ETV RM started behind the licence check, against ISA recorder
 * stand-ins on 127.0.0.1. Recorder X serves RTCs 11 and 12 (pool 1), 22 (pool 2) and 91 (pool 9
 * of RM 2); recorders Y2, Y3 and Y4 serve RTC 21 (pool 2), 31 (pool 3) and 41 (pool 4), each
 * stopped by one test.
 */
public class EtvRecordingJobsTest {

    private static final String CHANNEL = "RMContentEvents";

    private static final String CAPTURE = "SELECT R.STATUS || '/' || T.STATUS FROM RECORDING R, RTC_RECORDING T"
        + " WHERE R.ASSET_ID = T.ASSET_ID AND R.POOL_ID = T.POOL_ID AND R.ASSET_ID = ?";

    private static RMHarness h;

    private static FtpStandIn ftp;

    private static IsaBackOffice backOffice;

    private static IsaRecorder x;

    private static IsaRecorder[] y = new IsaRecorder[5];

    private static String rtc91State;

    private static boolean lockKeyTaken;

    @BeforeClass
    public static void start() throws Exception {
        h = RMHarness.get();
        // the RM's ORBs give up on a stopped recorder at once rather than after 5 retries
        System.setProperty("jacorb.retries", "0");
        h.setting("EXTENDED_CONTENT_NOTIFY_CHANNEL_NAME", CHANNEL);
        h.setting("STATUS_MONITOR_INTERVAL", "1000");
        h.setting("REC_STAT_MONITOR_CHK_INTERVAL", "1");
        // over the 15 s the RM waits in each transferring event
        h.setting("REC_STAT_MONITOR_FAIL_TIMEOUT", "20");
        h.setting("CLEANUP_INTERVAL", "48");
        ftp = new FtpStandIn(RMHarness.freePort(), Files.createTempDirectory("rtc").toFile(), "rtc", "rtcpass");
        ftp.start();
        int px = RMHarness.freePort();
        int bfs = RMHarness.freePort();
        x = new IsaRecorder(px, CHANNEL, ftp, "RTC-11", "RTC-12", "RTC-22", "RTC-91");
        x.start();
        backOffice = new IsaBackOffice(bfs, true);
        backOffice.start();
        int port = RMHarness.freePort();
        h.rm(1, port, "ETV", bfs);
        h.rm(2, RMHarness.freePort(), "ETV", bfs);
        for (int pool = 1; pool <= 4; pool++) {
            pool(pool, 1);
        }
        pool(9, 2);
        rtc(11, 1, px);
        rtc(12, 1, px);
        rtc(22, 2, px);
        for (int pool = 2; pool <= 4; pool++) {
            int py = RMHarness.freePort();
            y[pool] = new IsaRecorder(py, CHANNEL, ftp, "RTC-" + pool + "1");
            y[pool].start();
            rtc(pool * 10 + 1, pool, py);
        }
        // RM 2's RTC 91 with a capture under way: the pool manager, which reads every RM's
        // captures, loads it, probes it and takes it into its cache
        rtc(91, 9, px);
        h.update("UPDATE RTC SET RM_ID = 2, IS_REACHABLE = 0 WHERE RTC_ID = 91");
        record("OTHER001", 9, 1, 1000, 600000);
        h.update("UPDATE RECORDING SET RM_ID = 2, COMMAND = 10, STATUS = 214 WHERE ASSET_ID = 'OTHER001'");
        h.update("INSERT INTO RTC_RECORDING (ASSET_ID, POOL_ID, RM_ID, RTC_ID, RTC_IP_ADDRESS, RTC_PORT, RTC_SERVICE_NAME,"
            + " STATUS) VALUES ('OTHER001', 9, 2, 91, '127.0.0.1', ?, 'RTC-91', 206)", px);
        h.startScheduler(port);
        // the operational state the pool manager gave RTC 91 from its probe, before the monitors run
        rtc91State = h.value("SELECT OPERATIONAL_STATE FROM RTC WHERE RTC_ID = 91");
        // the two slow jobs start here, to run beside the others: a capture of a few seconds, and
        // one whose recorder goes silent once it has started
        record("EVENT001", 1, 1, 1000, 3000);
        record("LOCK0001", 4, 1, 1000, 8000);
        for (long end = System.currentTimeMillis() + 20000; !lockKeys().contains("LOCK0001__4")
            && System.currentTimeMillis() < end;) {
            Thread.sleep(200);
        }
        lockKeyTaken = lockKeys().contains("LOCK0001__4");
        y[4].stop();
    }

    @AfterClass
    public static void stop() throws Exception {
        h.stopScheduler();
        x.stop();
        for (int pool = 2; pool <= 4; pool++) {
            y[pool].stop();
        }
        backOffice.stop();
        ftp.stop();
    }

    /** Pool of RM rm, with channel CH1. */
    static void pool(long pool, long rm) throws Exception {
        RMHarness h = RMHarness.get();
        h.update("INSERT INTO POOL (POOL_ID, RM_ID, NAME) VALUES (?, ?, ?)", pool, rm, "P" + pool);
        h.update("INSERT INTO CHANNEL_POOL_MAPPING (RM_ID, POOL_ID, CHANNEL_ID, SD_MIN_BITRATE, SD_MAX_BITRATE,"
            + " HD_MIN_BITRATE, HD_MAX_BITRATE, MULTICAST_IP_ADDRESS, MULTICAST_PORT) VALUES (?, ?, 'CH1', 1000000,"
            + " 3750000, 8000000, 15000000, '239.1.1.1', 5000)", rm, pool);
    }

    /** RTC id of pool, served as RTC-id by the recorder on port. */
    static void rtc(long id, long pool, int port) throws Exception {
        RMHarness.get().update("INSERT INTO RTC (RTC_ID, RM_ID, POOL_ID, NAME, IP_ADDRESS, PORT, SERVICE_NAME, CAPACITY, KEEP_RUNNING)"
            + " VALUES (?, 1, ?, ?, '127.0.0.1', ?, ?, 10, 1)", id, pool, "rtc" + id, port, "RTC-" + id);
    }

    /** A VOD recording command (1) as the scheduling side writes it; start and end in ms from now. */
    static void record(String asset, long pool, int redundancy, long startIn, long endIn) throws Exception {
        long now = System.currentTimeMillis();
        RMHarness.get().update("INSERT INTO RECORDING (ASSET_ID, POOL_ID, RM_ID, CHANNEL_ID, SCHEDULE_ID, RECORDING_MODE, PRODUCT_TYPE,"
            + " RECORD_HD_CONTENT, RECORD_START_TIME, RECORD_END_TIME, RECORD_PRIORITY, REDUNDANCY_COUNT, COMMAND, STATUS,"
            + " LAST_STATUS_UPDATE, PROVIDER_ID, PROVIDER, TITLE, MOVIE_ASSET_ID) VALUES (?, ?, 1, 'CH1', 1, 'VOD', 'SVOD', 'N',"
            + " ?, ?, 2, ?, 1, 200, ?, 'prov.com', 'prov', 'Title', ?)", asset, pool, time(now + startIn), time(now + endIn),
            redundancy, time(now), asset);
    }

    /** Writes a command as the scheduling side does, for a recording whose last command is done. */
    private static void command(String asset, int command, int done, Long endIn) throws Exception {
        String end = endIn == null ? "" : ", RECORD_END_TIME = ?";
        Object[] params = endIn == null ? new Object[] { command, asset, done }
            : new Object[] { command, time(System.currentTimeMillis() + endIn), asset, done };
        assertEquals(1, h.update("UPDATE RECORDING SET COMMAND = ?" + end + " WHERE ASSET_ID = ? AND COMMAND = ?", params));
    }

    private static OffsetDateTime time(long ms) {
        return OffsetDateTime.ofInstant(Instant.ofEpochMilli(ms), ZoneOffset.UTC);
    }

    @SuppressWarnings("unchecked")
    private static List<String> lockKeys() throws Exception {
        Field keys = VODStructuredEventHandler.class.getDeclaredField("captureNameList");
        keys.setAccessible(true);
        return (List<String>) keys.get(null);
    }

    private static void waitForState(IsaRecorder recorder, String content, TransferState state) throws Exception {
        for (long end = System.currentTimeMillis() + 20000; recorder.findContent(content).theTransferState() != state
            && System.currentTimeMillis() < end;) {
            Thread.sleep(200);
        }
        assertEquals(state, recorder.findContent(content).theTransferState());
    }

    /** Job 1: redundancy 2 puts the capture on both RTCs of the pool. */
    @Test
    public void scheduleCreatesCapturesOnTwoRtcs() throws Exception {
        record("SCHED001", 1, 2, 60000, 120000);
        h.waitFor("10", 20000, "SELECT COMMAND FROM RECORDING WHERE ASSET_ID = 'SCHED001'");
        h.waitFor("214/206,214/206", 5000, "SELECT LISTAGG(R.STATUS || '/' || T.STATUS, ',') FROM RECORDING R, RTC_RECORDING T"
            + " WHERE R.ASSET_ID = T.ASSET_ID AND R.ASSET_ID = 'SCHED001'");
        for (String rtc : new String[] { "11", "12" }) {
            assertEquals(TransferState.ts_Pending, x.findContent("SCHED001__1__1__" + rtc).theTransferState());
        }
    }

    /** Job 2: extend and stop move the capture's end on the recorder; an extend after its end is refused. */
    @Test
    public void extendAndStopChangeTheCaptureSchedule() throws Exception {
        record("EXTEND01", 1, 1, 8000, 40000);
        h.waitFor("10", 20000, "SELECT COMMAND FROM RECORDING WHERE ASSET_ID = 'EXTEND01'");
        String content = "EXTEND01__1__1__" + h.value("SELECT RTC_ID FROM RTC_RECORDING WHERE ASSET_ID = 'EXTEND01'");
        IsaRecorder.ContentServant capture = x.findContent(content);
        long end = System.currentTimeMillis() + 80000;
        command("EXTEND01", 2, 10, 80000L);
        h.waitFor("20", 10000, "SELECT COMMAND FROM RECORDING WHERE ASSET_ID = 'EXTEND01'");
        assertEquals(end / 1000, capture.endTime() / 1000, 1);
        // a stop once capturing: the RM is then 15 s in the transferring event, the done event waits
        waitForState(x, content, TransferState.ts_Transferring);
        command("EXTEND01", 5, 20, null);
        h.waitFor("50", 10000, "SELECT COMMAND FROM RECORDING WHERE ASSET_ID = 'EXTEND01'");
        waitForState(x, content, TransferState.ts_Done);
        assertTrue(capture.endTime() <= System.currentTimeMillis());
        // the capture has ended on the recorder, which refuses a new end: the RTC's try fails (505)
        command("EXTEND01", 2, 50, 80000L);
        h.waitFor("-20", 10000, "SELECT COMMAND FROM RECORDING WHERE ASSET_ID = 'EXTEND01'");
        h.waitFor("505/2", 1000, "SELECT STATUS || '/' || EXTEND_STOP_TRY_STATUS FROM RTC_RECORDING"
            + " WHERE ASSET_ID = 'EXTEND01'");
        h.waitFor("1", 1000, "SELECT COUNT(*) FROM RECORDING_LOGS WHERE ASSET_ID = 'EXTEND01' AND SUB_COMPONENT_STATUS = 505");
    }

    /** Job 3: a cancel destroys the capture on the recorder. */
    @Test
    public void cancelDestroysTheCapture() throws Exception {
        record("CANCEL01", 1, 1, 60000, 120000);
        h.waitFor("10", 20000, "SELECT COMMAND FROM RECORDING WHERE ASSET_ID = 'CANCEL01'");
        String content = "CANCEL01__1__1__" + h.value("SELECT RTC_ID FROM RTC_RECORDING WHERE ASSET_ID = 'CANCEL01'");
        assertEquals(TransferState.ts_Pending, x.findContent(content).theTransferState());
        command("CANCEL01", 3, 10, null);
        h.waitFor("30", 10000, "SELECT COMMAND FROM RECORDING WHERE ASSET_ID = 'CANCEL01'");
        h.waitFor("300/300", 1000, CAPTURE, "CANCEL01");
        assertNull(x.findContent(content));
    }

    /** Job 4: the recorder's transferring and done events bring the recording to capture complete. */
    @Test
    public void captureEventsCompleteTheRecording() throws Exception {
        // capture complete: command 700 (taken up as 70 / -70 by provisioning)
        h.waitFor("1", 40000, "SELECT COUNT(*) FROM RECORDING WHERE ASSET_ID = 'EVENT001' AND ABS(COMMAND) IN (700, 70)");
        String rtc = h.value("SELECT RTC_ID FROM RTC_RECORDING WHERE ASSET_ID = 'EVENT001'");
        IsaRecorder.ContentServant capture = x.findContent("EVENT001__1__1__" + rtc);
        assertEquals(TransferState.ts_Done, capture.theTransferState());
        h.waitFor("203/" + capture.size(), 1000, "SELECT STATUS || '/' || CONTENT_FILESIZE FROM RTC_RECORDING"
            + " WHERE ASSET_ID = 'EVENT001'");
        // capture finished, then handed to provisioning, both at capture complete
        h.waitFor("2", 1000, "SELECT COUNT(*) FROM RECORDING_LOGS WHERE ASSET_ID = 'EVENT001' AND STATUS_CODE = 221");
    }

    /** Job 5: an RTC whose recorder is down is unreachable and skipped; back up, it is reachable. */
    @Test
    public void scheduleFailsOverToTheReachableRtc() throws Exception {
        y[2].stop();
        h.waitFor("0/0", 10000, "SELECT IS_REACHABLE || '/' || OPERATIONAL_STATE FROM RTC WHERE RTC_ID = 21");
        record("FAIL0001", 2, 1, 60000, 120000);
        h.waitFor("10", 20000, "SELECT COMMAND FROM RECORDING WHERE ASSET_ID = 'FAIL0001'");
        h.waitFor("22", 1000, "SELECT LISTAGG(RTC_ID, ',') FROM RTC_RECORDING WHERE ASSET_ID = 'FAIL0001'");
        assertEquals(TransferState.ts_Pending, x.findContent("FAIL0001__2__1__22").theTransferState());
        y[2].start();
        h.waitFor("1", 10000, "SELECT IS_REACHABLE FROM RTC WHERE RTC_ID = 21");
    }

    /** Job 6: when an RTC is back, the RM asks it for the captures it missed the events of. */
    @Test
    public void rtcBackUpIsAskedForItsCaptures() throws Exception {
        record("SYNC0001", 3, 1, 8000, 10000);
        h.waitFor("10", 20000, "SELECT COMMAND FROM RECORDING WHERE ASSET_ID = 'SYNC0001'");
        y[3].stop();
        h.waitFor("0", 10000, "SELECT IS_REACHABLE FROM RTC WHERE RTC_ID = 31");
        waitForState(y[3], "SYNC0001__3__1__31", TransferState.ts_Done);
        h.waitFor("214/206", 1000, CAPTURE, "SYNC0001");
        y[3].start();
        h.waitFor("203/" + y[3].findContent("SYNC0001__3__1__31").size(), 15000,
            "SELECT STATUS || '/' || CONTENT_FILESIZE FROM RTC_RECORDING WHERE ASSET_ID = 'SYNC0001'");
    }

    /** Job 7: a recording that times out (its recorder went silent) leaves no lock key behind. */
    @Test
    public void timedOutRecordingDropsItsLockKey() throws Exception {
        // started and its recorder stopped at class start, once the capture had started
        assertTrue(lockKeyTaken);
        h.waitFor("600", 40000, "SELECT STATUS FROM RECORDING WHERE ASSET_ID = 'LOCK0001'");
        assertTrue(!lockKeys().contains("LOCK0001__4"));
    }

    /** Job 8: an RTC with captures that the pool manager loads by id is probed and flagged itself. */
    @Test
    public void loadedRtcWithCapturesIsProbed() throws Exception {
        assertEquals("1", rtc91State);
    }
}
