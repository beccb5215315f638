/*
 * Runs the RM scheduler for an L2V RM against a LiveToVodService and an IsaBackOffice on free
 * ports. It drives recordings by inserting and updating RECORDING rows, then checks the RM's rows,
 * the jobs the service holds, and the ADI packages the back office receives. startRm writes the
 * settings, RM 1, pool 1, RTC 1 and channels 101 and 102. It maps each channel to a live station,
 * makes station 102 fail, starts both services and the scheduler, and waits until RTC 1 is
 * reachable. record returns the whole-second start it wrote, and job uses the asset and that start
 * to find the service's job.
 */
package com.dormebex.rtm.scheduler.l2v;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ZalreTix.Server.TV.Microsoft.LiveStationMap;
import ZalreTix.Server.TV.Microsoft.ManualRecordingJob;
import ZalreTix.Server.TV.Microsoft.StringExternalId;

import com.dormebex.rtm.scheduler.RMHarness;
import com.dormebex.stubs.isa.IsaBackOffice;
import com.dormebex.stubs.l2v.LiveToVodService;

import java.io.File;
import java.nio.file.Files;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.UUID;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The L2V recording jobs of an RM of type L2V, started behind the licence check, against the
 * Live-to-VOD stand-in at the first RTC row's port and the ISA back office stand-in at the RM
 * row's BFS port: connectivity, schedule, capturing, extend and stop, cancel and delete, and the
 * status poll that drives a finished job through provisioning (ADI_L2V) and a failed one to capture
 * failed.
 */
public class L2VRecordingJobsTest {

    private static RMHarness h;

    private static LiveToVodService l2v;

    private static IsaBackOffice backOffice;

    @BeforeClass
    public static void startRm() throws Exception {
        h = RMHarness.get();
        int rmPort = RMHarness.freePort(), bfsPort = RMHarness.freePort(), l2vPort = RMHarness.freePort();
        File adi = Files.createTempDirectory("adi").toFile();
        h.setting("L2V_WS_URL", "ossBackendL2VWS/BackendLiveToVod.asmx");
        h.setting("L2V_STATUS_MONITOR_INTERVAL", "1000");
        h.setting("STATUS_MONITOR_INTERVAL", "1000");
        h.setting("ADI_VERSION", "ADI_L2V");
        h.setting("FTP_USER_DATA_PATH", adi.getPath());
        h.setting("FTP_PROVISIONING_PATH", adi.getPath());
        // Provisioned packages are checked for End_Time and for the full content URL.
        h.setting("USE_FULL_CONTENT_URL_IN_ADI", "true");
        h.rm(1, rmPort, "L2V", bfsPort);
        h.pool(1);
        // RTC 1 uses l2vPort, the port the LiveToVodService below listens on.
        h.update("INSERT INTO RTC (RTC_ID, RM_ID, POOL_ID, NAME, IP_ADDRESS, PORT, SERVICE_NAME, CAPACITY)"
            + " VALUES (1, 1, 1, 'L2V-1', '127.0.0.1', ?, 'L2V', 10)", l2vPort);
        for (String channel : new String[] { "101", "102" }) {
            h.update("INSERT INTO CHANNEL_POOL_MAPPING (RM_ID, POOL_ID, CHANNEL_ID) VALUES (1, 1, ?)", channel);
        }
        l2v = new LiveToVodService(l2vPort);
        // Channel 101 maps to lsm-101 and 102 to lsm-102. failStation on 102 is what makes the F1
        // recording fail.
        l2v.newLiveStationMap(new LiveStationMap(new StringExternalId("101"), new StringExternalId("lsm-101")));
        l2v.newLiveStationMap(new LiveStationMap(new StringExternalId("102"), new StringExternalId("lsm-102")));
        l2v.failStation("102");
        l2v.start();
        backOffice = new IsaBackOffice(bfsPort, true);
        backOffice.start();
        h.startScheduler(rmPort);
        // Tests start only once the RM sees RTC 1 as reachable, within 30 s.
        h.waitFor("1", 30000, "SELECT IS_REACHABLE FROM RTC WHERE RTC_ID = 1");
    }

    @AfterClass
    public static void stopRm() throws Exception {
        h.stopScheduler();
        l2v.stop();
        backOffice.stop();
    }

    @Test
    public void rtcIsReachableWhileTheServiceAnswers() throws Exception {
        // Stops the service that every test shares, then starts it again and waits for reachable
        // 1, so the service is back up when the test ends.
        l2v.stop();
        h.waitFor("0", 20000, "SELECT IS_REACHABLE FROM RTC WHERE RTC_ID = 1");
        l2v.start();
        h.waitFor("1", 20000, "SELECT IS_REACHABLE FROM RTC WHERE RTC_ID = 1");
    }

    @Test
    public void scheduleCreatesAJobForTheLiveStation() throws Exception {
        // The start is 60 s away, so the job is still enabled and not yet started while the
        // statuses are checked.
        long start = record("S1", "101", 60, 120);
        h.waitFor("10", 30000, "SELECT COMMAND FROM RECORDING WHERE ASSET_ID = 'S1'");
        // scheduled (202), then capture pending (206) once the poll sees the job enabled before its
        // start; the recording is pending: 214, or 200 when the poll came before the controller's
        // last write
        h.waitFor("206", 10000, "SELECT STATUS FROM RTC_RECORDING WHERE ASSET_ID = 'S1'");
        assertTrue(Arrays.asList("200", "214").contains(h.value("SELECT STATUS FROM RECORDING WHERE ASSET_ID = 'S1'")));
        // The job must have status 1 and station lsm-101 from the channel map, with start and end
        // exactly as written: the end 60 s after the start.
        ManualRecordingJob job = job("S1", start);
        assertEquals("lsm-101", job.getLiveStationMapId().getId());
        assertEquals(1, job.getStatus());
        assertEquals(start, job.getStartTime().getTimeInMillis());
        assertEquals(start + 60000, job.getEndTime().getTimeInMillis());
        // News is the CATEGORY that record writes.
        assertTrue(Arrays.asList(l2v.getCategories()).contains("News"));
        // The path holds the station, the job id, and the start in milliseconds times 10000 plus
        // 621355968000000000, ending in the asset followed by RTP.ts.
        assertEquals("file://127.0.0.1/l2v/M_lsm-101_" + job.getRecordingJobId().getId() + "_" + (start * 10000 + 621355968000000000L)
            + "/S1RTP.ts", h.value("SELECT CONTENT_URL FROM RTC_RECORDING WHERE ASSET_ID = 'S1'"));
    }

    @Test
    public void extendAndStopMoveTheEnd() throws Exception {
        // The start is only 12 s away, so it passes during the test.
        long start = record("E1", "101", 12, 120);
        h.waitFor("10", 30000, "SELECT COMMAND FROM RECORDING WHERE ASSET_ID = 'E1'");
        // pending, as when the poll comes before the controller's last write: then capture pending
        h.update("UPDATE RECORDING SET STATUS = 200 WHERE ASSET_ID = 'E1'");
        h.waitFor("206", 5000, "SELECT STATUS FROM RTC_RECORDING WHERE ASSET_ID = 'E1'");
        // capturing follows the poll once the start has passed, without a 15 s stall per event
        Thread.sleep(Math.max(0, start - System.currentTimeMillis()));
        h.waitFor("216 202", 8000, "SELECT r.STATUS || ' ' || t.STATUS FROM RECORDING r JOIN RTC_RECORDING t"
            + " ON t.ASSET_ID = r.ASSET_ID WHERE r.ASSET_ID = 'E1'");
        // Extend is command 2 with an end 300 s after the start; it is done when COMMAND reads 20.
        h.update("UPDATE RECORDING SET COMMAND = 2, RECORD_END_TIME = ? WHERE ASSET_ID = 'E1'", new Timestamp(start + 300000));
        h.waitFor("20", 30000, "SELECT COMMAND FROM RECORDING WHERE ASSET_ID = 'E1'");
        assertEquals(start + 300000, job("E1", start).getEndTime().getTimeInMillis());
        // Truncated to whole seconds, so an end written to the second still counts as falling
        // after the stop command.
        long before = System.currentTimeMillis() / 1000 * 1000;
        h.update("UPDATE RECORDING SET COMMAND = 5 WHERE ASSET_ID = 'E1'");
        h.waitFor("50", 30000, "SELECT COMMAND FROM RECORDING WHERE ASSET_ID = 'E1'");
        long end = job("E1", start).getEndTime().getTimeInMillis();
        assertTrue(end >= before && end <= System.currentTimeMillis());
        // The RM writes the job's new end back as RECORD_END_TIME and sets RUN_TIME; both sides
        // are compared as local time text to the second.
        String stopTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date(end));
        assertEquals(stopTime + " true", h.value("SELECT TO_CHAR(RECORD_END_TIME, 'YYYY-MM-DD\"T\"HH24:MI:SS') || ' '"
            + " || CASE WHEN RUN_TIME IS NULL THEN 'false' ELSE 'true' END FROM RECORDING WHERE ASSET_ID = 'E1'"));
        // The poll then provisions the recording: status 211, command 70 and RTC 203, and the
        // package's End_Time carries the stop time.
        h.waitFor("211 70 203", 30000, "SELECT r.STATUS || ' ' || r.COMMAND || ' ' || t.STATUS FROM RECORDING r"
            + " JOIN RTC_RECORDING t ON t.ASSET_ID = r.ASSET_ID WHERE r.ASSET_ID = 'E1'");
        assertTrue(backOffice.findPackage("PR1::SVOD::E1").getAdi().contains("Name=\"End_Time\" Value=\"" + stopTime + "\""));
    }

    @Test
    public void cancelRemovesTheJob() throws Exception {
        long start = record("C1", "101", 60, 120);
        h.waitFor("10", 30000, "SELECT COMMAND FROM RECORDING WHERE ASSET_ID = 'C1'");
        assertNotNull(job("C1", start));
        // Cancel is command 3, done at 30. Both statuses become 300, and the service no longer has
        // the job.
        h.update("UPDATE RECORDING SET COMMAND = 3 WHERE ASSET_ID = 'C1'");
        h.waitFor("30", 30000, "SELECT COMMAND FROM RECORDING WHERE ASSET_ID = 'C1'");
        assertEquals("300", h.value("SELECT STATUS FROM RECORDING WHERE ASSET_ID = 'C1'"));
        assertEquals("300", h.value("SELECT STATUS FROM RTC_RECORDING WHERE ASSET_ID = 'C1'"));
        assertNull(job("C1", start));
    }

    @Test
    public void pollDrivesAFinishedJobToProvisionedAndAFailedOneToFailed() throws Exception {
        // P1 runs from now to 4 s from now; F1 on the failing station 102 starts 5 s from now.
        record("P1", "101", 0, 4);
        // a failing station fails the job when its capture starts
        record("F1", "102", 5, 20);
        // P1 must end at command 70, status 211 and RTC 203, and its package must name the same
        // content URL as RTC_RECORDING.
        h.waitFor("70", 60000, "SELECT COMMAND FROM RECORDING WHERE ASSET_ID = 'P1'");
        assertEquals("211", h.value("SELECT STATUS FROM RECORDING WHERE ASSET_ID = 'P1'"));
        assertEquals("203", h.value("SELECT STATUS FROM RTC_RECORDING WHERE ASSET_ID = 'P1'"));
        String contentUrl = h.value("SELECT CONTENT_URL FROM RTC_RECORDING WHERE ASSET_ID = 'P1'");
        assertTrue(backOffice.findPackage("PR1::SVOD::P1").getAdi().contains("Value=\"" + contentUrl + "\""));
        // F1 reaches 223 with RTC 205. The read 3 s later checks that later polls leave 223 in
        // place.
        h.waitFor("223", 30000, "SELECT STATUS FROM RECORDING WHERE ASSET_ID = 'F1'");
        assertEquals("205", h.value("SELECT STATUS FROM RTC_RECORDING WHERE ASSET_ID = 'F1'"));
        Thread.sleep(3000);
        assertEquals("223", h.value("SELECT STATUS FROM RECORDING WHERE ASSET_ID = 'F1'"));
    }

    /** A schedule command for a recording from now + startS to now + endS; returns its start. */
    private static long record(String asset, String channel, int startS, int endS) throws Exception {
        // Rounded down to whole seconds, so 12345678 ms becomes 12345000, and the start returned
        // equals the time written.
        long now = System.currentTimeMillis() / 1000 * 1000;
        // Delete is one day after now and purge two days after. The title, movie and poster asset
        // ids are the asset followed by T, M and P.
        h.update("INSERT INTO RECORDING (ASSET_ID, POOL_ID, RM_ID, CHANNEL_ID, SCHEDULE_ID, RECORDING_MODE, PRODUCT_TYPE, APP_TYPE,"
            + " RECORD_START_TIME, RECORD_END_TIME, RECORD_PRIORITY, COMMAND, STATUS, PROVIDER_ID, PROVIDER, PROGRAM_NAME, TITLE,"
            + " SUMMARY_LONG, RATING, CATEGORY, TITLE_ASSET_ID, MOVIE_ASSET_ID, POSTER_ASSET_ID, DELETE_TIME, PURGE_TIME, LAST_STATUS_UPDATE)"
            + " VALUES (?, 1, 1, ?, 1, 'VOD', 'SVOD', 'MOD', ?, ?, 1, 1, 200, 'PR1', 'Provider', 'Show', 'Show', 'A show', 'TV-14',"
            + " 'News', ?, ?, ?, ?, ?, CURRENT_TIMESTAMP)", asset, channel, new Timestamp(now + startS * 1000L), new Timestamp(now + endS * 1000L),
            asset + "T", asset + "M", asset + "P", new Timestamp(now + 86400000L), new Timestamp(now + 2 * 86400000L));
        return now + startS * 1000L;
    }

    /** The stand-in's job of a recording, found by the id the RM gives it. */
    private static ManualRecordingJob job(String asset, long start) {
        // The id is the name-based UUID of the asset, two underscores and Date.toString of the
        // start, which depends on the JVM default zone. The cancel test expects null once the job
        // is gone.
        String id = UUID.nameUUIDFromBytes((asset + "__" + new Date(start)).getBytes()).toString();
        return (ManualRecordingJob) l2v.getRecordingJob(new StringExternalId(id));
    }
}
