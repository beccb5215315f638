package com.dormebex.rtm.scheduler;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Schedule reading, timeouts and cleanup of RM 1 (ETV, pool 1) started behind the licence check:
 * reader every 2 s looking 600 s ahead, status monitor every second with a 60 s fail timeout,
 * cleanup of what ended more than 48 hours ago.
 */
public class RMScheduleJobsTest {

    private static final String COMMAND = "SELECT COMMAND FROM RECORDING WHERE ASSET_ID = ?";

    private static RMHarness h;

    private static RMScheduler scheduler;

    @BeforeClass
    public static void start() throws Exception {
        h = RMHarness.get();
        h.setting("CLEANUP_INTERVAL", "48");
        h.setting("REC_STAT_MONITOR_CHK_INTERVAL", "1");
        h.setting("REC_STAT_MONITOR_FAIL_TIMEOUT", "60");
        int port = RMHarness.freePort();
        h.rm(1, port, "ETV", 0);
        h.pool(1);
        h.recording(1, "OLD1", "VOD", 10, 211, -49 * 3600 - 600, -49 * 3600);
        h.recording(1, "YOUNG1", "VOD", 10, 211, -47 * 3600 - 600, -47 * 3600);
        h.recording(1, "ODDMODE", "XYZ", 1, 200, 60, 3600);
        scheduler = h.startScheduler(port);
        // the reader's first pass is over once it has logged taking up ODDMODE
        h.waitFor("1", 10000, "SELECT COUNT(*) FROM RECORDING_LOGS WHERE ASSET_ID = 'ODDMODE'");
    }

    @AfterClass
    public static void stop() throws Exception {
        h.stopScheduler();
    }

    /** Asset ids in the scheduler's queue, in order. */
    private static List<String> queued() {
        List<String> ids = new ArrayList<String>();
        synchronized (scheduler.schedulesMutex) {
            for (RMRecording r : scheduler.schedules) {
                ids.add(r.getAssetId());
            }
        }
        return ids;
    }

    @Test
    public void job5ReaderTakesUpCommandsDueAndQueuesThemInOrder() throws Exception {
        // an unknown mode is taken up like any other, then dropped from the queue by the processor
        Thread.sleep(1500);
        assertEquals("100", h.value(COMMAND, "ODDMODE"));
        assertEquals(Arrays.asList(), queued());
        scheduler.setMaxThreadCount(0); // from here the processor leaves the queue alone
        for (int command = 1; command <= 8; command++) {
            h.recording(1, "CMD" + command, "VOD", command, 200, 60 + command, 3600);
        }
        h.recording(1, "EARLY1", "VOD", 1, 200, 30, 3600);
        h.recording(1, "LATER1", "VOD", 1, 200, 700, 3600); // after the 600 s look-ahead
        long end = System.currentTimeMillis() + 10000;
        while (queued().size() < 8 && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
        // 7 (provisioning, which the RM sets itself) is queued on the reader's first pass only
        assertEquals(Arrays.asList("CMD8", "CMD6", "CMD5", "CMD4", "CMD3", "CMD2", "EARLY1", "CMD1"), queued());
        for (int command = 1; command <= 8; command++) {
            assertEquals(String.valueOf(command * 100), h.value(COMMAND, "CMD" + command));
        }
        assertEquals("1", h.value(COMMAND, "LATER1"));
        assertEquals("8", h.value("SELECT COUNT(*) FROM RECORDING_LOGS WHERE STATUS_MESSAGE = ?"
            + " AND (ASSET_ID LIKE 'CMD%' OR ASSET_ID = 'EARLY1')", "Recording taken up by the RM."));
    }

    @Test
    public void job6RecordingPastEndAndFailTimeoutIsTimedOut() throws Exception {
        String sql = "SELECT STATUS || '/' || COMMAND FROM RECORDING WHERE ASSET_ID = ?";
        h.recording(1, "LATE", "VOD", 100, 202, -600, -120);
        h.recording(1, "LATE7", "VOD", 700, 207, -600, -120);
        h.recording(1, "RECENT", "VOD", 100, 202, -600, -30);
        h.waitFor("600/-10", 10000, sql, "LATE");
        h.waitFor("600/-70", 10000, sql, "LATE7");
        assertEquals("202/100", h.value(sql, "RECENT"));
    }

    @Test
    public void job7CleanupDeletesRowsOlderThanTheInterval() throws Exception {
        // at the start of main's cycle
        assertEquals(null, h.value(COMMAND, "OLD1"));
        assertEquals("10", h.value(COMMAND, "YOUNG1"));
        // and on each status monitor pass
        h.recording(1, "OLD2", "VOD", 10, 211, -49 * 3600 - 600, -49 * 3600);
        h.waitFor(null, 10000, COMMAND, "OLD2");
        assertEquals("10", h.value(COMMAND, "YOUNG1"));
    }
}
