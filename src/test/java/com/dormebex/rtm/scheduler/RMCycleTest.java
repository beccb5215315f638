package com.dormebex.rtm.scheduler;

import static org.junit.Assert.assertEquals;

import java.time.OffsetDateTime;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Main's cycles of RM 1 (ETV, pool 1, reader interval 2 s) started behind the licence check: an
 * offline request and a maintenance window. CLEANUP_INTERVAL is not set, so cleanup is off.
 */
public class RMCycleTest {

    private static final String STATE = "SELECT STATUS || '/' || OPERATIONAL_STATE FROM RM WHERE RM_ID = 1";

    private static RMHarness h;

    private static int port;

    @BeforeClass
    public static void start() throws Exception {
        h = RMHarness.get();
        h.setting("REC_STAT_MONITOR_CHK_INTERVAL", "1");
        port = RMHarness.freePort();
        h.rm(1, port, "ETV", 0);
        h.pool(1);
    }

    @AfterClass
    public static void stop() throws Exception {
        h.stopScheduler();
    }

    /** Each test starts with the RM up; once down, it comes up in main's next cycle. */
    @Before
    public void up() throws Exception {
        if (RMScheduler.getRMScheduler() == null || !RMScheduler.getRMScheduler().isRunning()) {
            h.cycle(port);
        }
        h.waitFor("1/1", 10000, STATE);
    }

    /** The OPERATIONAL_STATE values of RM 1 from the n-th on. */
    private static List<Long> statesFrom(int n) {
        List<Long> states = h.states(1);
        return states.subList(n, states.size());
    }

    @Test
    public void job2OfflineRequestBringsItDownOnceNoCommandIsActive() throws Exception {
        int n = h.states(1).size();
        // an unknown mode is never processed: its command stays active
        h.recording(1, "ACTIVE", "XYZ", 100, 202, -60, 600);
        h.update("UPDATE RM SET KEEP_RUNNING = 0 WHERE RM_ID = 1");
        Thread.sleep(5000); // two passes of the scheduler loop
        assertEquals("1/1", h.value(STATE));
        h.update("UPDATE RECORDING SET COMMAND = 10 WHERE ASSET_ID = 'ACTIVE'");
        h.waitFor("0/0", 30000, STATE);
        // main's next cycles, still offline: nothing starts
        h.cycle(port);
        h.cycle(port);
        h.awaitEnd();
        assertEquals("0/0", h.value(STATE));
        h.update("UPDATE RM SET KEEP_RUNNING = 1 WHERE RM_ID = 1");
        h.cycle(port);
        h.waitFor("1/1", 10000, STATE);
        // Stopping, Down, then Starting, Up
        assertEquals(Arrays.asList(5L, 0L, 4L, 1L), statesFrom(n));
    }

    @Test
    public void job3MaintenanceWindowBringsItDownForMaintenanceWithoutStartingThreads() throws Exception {
        int n = h.states(1).size();
        h.update("UPDATE RM SET MAINTENANCE_WINDOW_START_DATE = ?, MAINTENANCE_WINDOW_DURATION = 10 WHERE RM_ID = 1",
            OffsetDateTime.now().minusMinutes(1));
        try {
            h.cycle(port); // the running RM stops at its next pass; main's next cycle finds the window
            h.awaitEnd();
            // Stopping, DownForMaintenance twice; no Starting: the next cycle started no threads
            assertEquals(Arrays.asList(5L, 3L, 5L, 3L), statesFrom(n));
        } finally {
            h.update("UPDATE RM SET MAINTENANCE_WINDOW_START_DATE = NULL WHERE RM_ID = 1");
        }
    }

    @Test
    public void stopByTheShutdownHookAndByTheLoopLeavesItDown() throws Exception {
        int n = h.states(1).size();
        h.stopScheduler(); // as the hook does; the scheduler loop then stops at its next pass as well
        assertEquals("0", h.value("SELECT OPERATIONAL_STATE FROM RM WHERE RM_ID = 1"));
        assertEquals(Arrays.asList(5L, 0L), statesFrom(n));
    }

    @Test
    public void statusMonitorCleansNothingWithoutCleanupInterval() throws Exception {
        h.recording(1, "ENDED", "VOD", 10, 211, -7200, -3600);
        Thread.sleep(2500); // two status monitor passes
        assertEquals("10", h.value("SELECT COMMAND FROM RECORDING WHERE ASSET_ID = 'ENDED'"));
    }
}
