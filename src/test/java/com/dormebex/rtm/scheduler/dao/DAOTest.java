/*
 * Calls the recording, RTC recording and RM DAOs from DAOFactory directly against the shared
 * RMHarness database, and checks both their return values and the rows they leave behind. Each
 * test first seeds its own RM id through seed. recording writes RECORDING rows timed in minutes
 * relative to now, so time-window queries can be checked with fixed offsets. assets keeps only one
 * RM's rows and sorts them, so rows from other tests do not affect the comparisons. The cleanup
 * test reaches RMScheduler's private cleanup interval and cleanup method through reflection.
 */
package com.dormebex.rtm.scheduler.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dormebex.rtm.scheduler.RMHarness;
import com.dormebex.rtm.scheduler.RMRecording;
import com.dormebex.rtm.scheduler.RMScheduler;
import com.dormebex.rtm.scheduler.RTCRecording;
import com.dormebex.rtm.scheduler.RTCwSize;
import com.tandbergtv.tstv.rcsrminterface.model.MaintenanceWindow;
import com.tandbergtv.tstv.rcsrminterface.model.RMStatus;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The DAOs through ConnectionPool against the database stand-in, for what the jobs rest on. Each
 * test uses its own RM id (pool = RM id, channel "C"), so the tests share one database.
 */
public class DAOTest {

    private static RMHarness h;
    private static final DAOFactory DAO = DAOFactory.getInstance();

    @BeforeClass
    public static void db() throws Exception {
        h = RMHarness.get();
    }

    /** RM, pool and channel mapping of RM id rm, listening on port 9000 + rm. */
    private static void seed(long rm) throws Exception {
        // Type ETV with BFS port 0. The RM port, 9015 for RM 15, is how
        // rmKeepRunningStatusAndMaintenanceWindow looks the RM up.
        h.rm(rm, 9000 + (int) rm, "ETV", 0);
        h.update("INSERT INTO POOL (POOL_ID, RM_ID) VALUES (?, ?)", rm, rm);
        h.update("INSERT INTO CHANNEL_POOL_MAPPING (RM_ID, POOL_ID, CHANNEL_ID) VALUES (?, ?, 'C')", rm, rm);
    }

    /** A recording of RM rm starting and ending the given minutes from now, status updated at its end. */
    private static void recording(long rm, String asset, int command, int status, long startMin, long endMin)
        throws Exception {
        OffsetDateTime now = OffsetDateTime.now();
        // LAST_STATUS_UPDATE is the end when that lies in the past, and now otherwise.
        // Math.min(endMin, 0) gives -60 for an end an hour ago and 0 for an end 35 minutes ahead.
        h.update("INSERT INTO RECORDING (ASSET_ID, POOL_ID, RM_ID, CHANNEL_ID, COMMAND, STATUS, RECORD_START_TIME,"
            + " RECORD_END_TIME, LAST_STATUS_UPDATE) VALUES (?, ?, ?, 'C', ?, ?, ?, ?, ?)", asset, rm, rm, command,
            status, now.plusMinutes(startMin), now.plusMinutes(endMin), now.plusMinutes(Math.min(endMin, 0)));
    }

    /** "asset/command" of the recordings of RM rm, sorted. */
    private static List<String> assets(List<RMRecording> recs, long rm) {
        List<String> ids = new ArrayList<String>();
        for (RMRecording r : recs) {
            // Only rows of RM rm are kept, because some queries, such as getTimedOutRecordings,
            // take no RM id.
            if (r.getRmId() == rm) {
                ids.add(r.getAssetId() + "/" + r.getCommand());
            }
        }
        Collections.sort(ids);
        return ids;
    }

    @Test
    public void readerTakesUpCommandsAndProcessingUpdatesThem() throws Exception {
        seed(11);
        // SOON starts in 5 min, STARTED began 10 min ago with status 211 and command 3, and LATER
        // starts in 60 min.
        recording(11, "SOON", 1, 0, 5, 35);
        recording(11, "STARTED", 3, 211, -10, 20);
        recording(11, "LATER", 1, 0, 60, 90);
        RecordingDAO dao = DAO.getRecordingDAO();
        Calendar readTime = Calendar.getInstance();
        // pre-provisioning interval 600 s: LATER (in an hour) is not taken up yet
        assertEquals(2, dao.updateCommandWhileReading(11, 600, readTime));
        // Reading turns command 1 into 100 and command 3 into 300. The query for 100 with no
        // status lists still returns STARTED at 300.
        assertEquals(Arrays.asList("SOON/100", "STARTED/300"),
            assets(dao.getRecordingByCommandAndStatus(11, 100, null, null, readTime), 11));
        // The fourth argument excludes statuses, so leaving out 211 and 600 drops STARTED. The
        // third argument includes statuses, so keeping only 211 leaves STARTED alone.
        assertEquals(Arrays.asList("SOON/100"),
            assets(dao.getRecordingByCommandAndStatus(11, 100, null, Arrays.asList(211, 600), readTime), 11));
        assertEquals(Arrays.asList("STARTED/300"),
            assets(dao.getRecordingByCommandAndStatus(11, 100, Arrays.asList(211), null, readTime), 11));
        // LATER was not taken up, so its command is still 1.
        assertEquals(1, dao.getRecordingCommand("LATER", 11, 11));
        // a later read time does not see the rows again
        Calendar later = (Calendar) readTime.clone();
        later.add(Calendar.SECOND, 2);
        // The commands are still 100, yet nothing is returned for the later time.
        assertEquals(0, dao.getRecordingByCommandAndStatus(11, 100, null, null, later).size());

        // processed: command 100 -> 10 with the new status, once only
        assertEquals(1, dao.updateCommandAndStatusWhileProcessing("SOON", 11, 11, 10, 203));
        assertEquals(10, dao.getRecordingCommand("SOON", 11, 11));
        assertEquals(203, dao.getRecordingStatus("SOON", 11, 11));
        // Only a row still at command 100 is updated. SOON is now at 10 and LATER is still at 1,
        // so both calls change nothing and return 0.
        assertEquals(0, dao.updateCommandAndStatusWhileProcessing("SOON", 11, 11, 20, 216));
        assertEquals(0, dao.updateCommandAndStatusWhileProcessing("LATER", 11, 11, 10, 203));
        assertEquals(1, dao.getRecordingCommand("LATER", 11, 11));
    }

    @Test
    public void rtcRecordingInsertReadAndStatus() throws Exception {
        seed(12);
        recording(12, "R1", 10, 200, 5, 35);
        RTCRecordingDAO dao = DAO.getRTCRecordingDAO();
        RTCRecording r = new RTCRecording();
        r.setAssetId("R1");
        r.setPoolId(12);
        r.setRmId(12);
        r.setRtcId(5);
        r.setRtcIpAddress("127.0.0.1");
        r.setRtcPort(2809);
        r.setRtcServiceName("svc");
        r.setStatus(201);
        // The read must give back the same instant and the same hour of day as this Asia/Kolkata
        // calendar. Milliseconds are zeroed so the instant can be compared exactly.
        Calendar kolkata = Calendar.getInstance(TimeZone.getTimeZone("Asia/Kolkata"));
        kolkata.set(Calendar.MILLISECOND, 0);
        r.setLastStatusUpdate(kolkata);
        dao.insert(r);

        RTCRecording got = dao.getRTCRecording("R1", 12, 12, 5);
        // isSelected is false after the insert because it was never set.
        assertEquals("127.0.0.1:2809 svc 201 false", got.getRtcIpAddress() + ":" + got.getRtcPort() + " "
            + got.getRtcServiceName() + " " + got.getStatus() + " " + got.isSelected());
        assertEquals(kolkata.getTimeInMillis(), got.getLastStatusUpdate().getTimeInMillis());
        assertEquals(kolkata.get(Calendar.HOUR_OF_DAY), got.getLastStatusUpdate().get(Calendar.HOUR_OF_DAY));

        // full update, content still unknown (null), selected
        got.setStatus(206);
        got.setSelected(true);
        dao.update(got);
        // After the full update stores selected, getSelectedRTCId returns RTC 5.
        assertEquals(5, dao.getSelectedRTCId("R1", 12, 12));
        assertEquals(206, dao.getRTCRecording("R1", 12, 12, 5).getStatus());

        // a second recorder in one batch; status of one, then of all; 205 (failed) stays
        RTCRecording second = new RTCRecording();
        second.setAssetId("R1");
        second.setPoolId(12);
        second.setRmId(12);
        second.setRtcId(6);
        second.setStatus(201);
        // RTC 6 goes in through insertList with only its ids and status set.
        dao.insertList(Arrays.asList(second));
        dao.updateRTCRecordingStatus("R1", 12, 12, 6, 205);
        // RTC id 0 updates the recording's RTC rows: RTC 5 becomes 202, while RTC 6 keeps the 205
        // set just before.
        dao.updateRTCRecordingStatus("R1", 12, 12, 0, 202);
        assertEquals(202, dao.getRTCRecording("R1", 12, 12, 5).getStatus());
        assertEquals(205, dao.getRTCRecording("R1", 12, 12, 6).getStatus());
        assertEquals(2, dao.getRTCRecording("R1", 12, 12).size());

        // the RTC sizes a restart begins with: R1 (202) and R2 (no status yet) on RTC 5; 205 not counted
        recording(12, "R2", 10, 200, 5, 35);
        // R2's RTC row has no status. RTC 5 then counts 2 assets, R1 and R2, and RTC 6, whose only
        // row is at 205, produces no entry for RM 12 at all.
        h.update("INSERT INTO RTC_RECORDING (ASSET_ID, POOL_ID, RM_ID, RTC_ID) VALUES ('R2', 12, 12, 5)");
        List<String> sizes = new ArrayList<String>();
        // getRTCRecordingByRTC(0) returns entries of every RM, so only RM 12's entries are kept,
        // and each asset list is sorted first.
        for (Map.Entry<RTCwSize, List<String>> e : dao.getRTCRecordingByRTC(0).entrySet()) {
            if (e.getKey().getRmId() == 12) {
                Collections.sort(e.getValue());
                sizes.add(e.getKey().getId() + " " + e.getKey().getSize() + " " + e.getValue());
            }
        }
        assertEquals(Arrays.asList("5 2 [R1, R2]"), sizes);
    }

    @Test
    public void timedOutAndStartupNegotiationDateArithmetic() throws Exception {
        seed(13);
        // ended an hour ago, ended a minute ago (and one without a recorder row)
        recording(13, "HOURAGO", 10, 203, -120, -60);
        recording(13, "RECENT", 10, 203, -60, -1);
        recording(13, "NORTC", 10, 203, -60, -1);
        for (String asset : new String[] { "HOURAGO", "RECENT" }) {
            // Only HOURAGO and RECENT get RTC rows, at status 203 with PROVISION_TRY_STATUS 0.
            // NORTC has none, and neither query below returns it.
            h.update("INSERT INTO RTC_RECORDING (ASSET_ID, POOL_ID, RM_ID, RTC_ID, STATUS, PROVISION_TRY_STATUS)"
                + " VALUES (?, 13, 13, 1, 203, 0)", asset);
        }
        RecordingDAO dao = DAO.getRecordingDAO();
        // timed out: ended more than 600 s ago, no status for 120 s
        assertEquals(Arrays.asList("HOURAGO/10"), assets(dao.getTimedOutRecordings(600, 120), 13));
        // startup negotiation: ended within the last 600 s, recorder finished and not provisioned
        assertEquals(Arrays.asList("RECENT/10"), assets(dao.getRecordingsForStartupNegotiation(13, 600), 13));
        assertEquals(Arrays.asList("HOURAGO/10", "RECENT/10"),
            assets(dao.getRecordingsForStartupNegotiation(13, 7200), 13));
    }

    @Test
    public void cleanupDeletesRowsOlderThanTheInterval() throws Exception {
        seed(14);
        String[] tables = { "RTC_RECORDING", "RTI_PROVISION", "TRIAL_USE_FIELDS", "RECORDING_LOGS", "RECORDING" };
        int id = 0;
        for (String asset : new String[] { "OLD", "YOUNG" }) {
            long hours = asset.equals("OLD") ? 49 : 47;
            // OLD ended 49 h ago and YOUNG 47 h ago, each after 30 min, so with the 48 h interval
            // set below only OLD is past it.
            recording(14, asset, 10, 211, -hours * 60 - 30, -hours * 60);
            h.update("INSERT INTO RTC_RECORDING (ASSET_ID, POOL_ID, RM_ID, RTC_ID) VALUES (?, 14, 14, 1)", asset);
            h.update("INSERT INTO RTI_PROVISION (RM_ID, POOL_ID, ASSET_ID, FTP_URL) VALUES (14, 14, ?, 'ftp://x')", asset);
            h.update("INSERT INTO TRIAL_USE_FIELDS (ID, RM_ID, POOL_ID, ASSET_ID, ASSET_TYPE, NAME)"
                + " VALUES (?, 14, 14, ?, 1, 'n')", ++id, asset);
            // Log ids are -1 and -2, while TRIAL_USE_FIELDS uses 1 and 2. CREATE_DATE goes back
            // the same hours but is written with a UTC-5 offset.
            h.update("INSERT INTO RECORDING_LOGS (ID, ASSET_ID, POOL_ID, RM_ID, CREATE_DATE) VALUES (?, ?, 14, 14, ?)",
                -id, asset, OffsetDateTime.now(ZoneOffset.ofHours(-5)).minusHours(hours));
        }
        // cleanupInterval and cleanUpOldRecordings are private static members, hence the
        // setAccessible calls and the null receivers.
        Field interval = RMScheduler.class.getDeclaredField("cleanupInterval");
        interval.setAccessible(true);
        interval.set(null, 48);
        Method cleanUp = RMScheduler.class.getDeclaredMethod("cleanUpOldRecordings");
        cleanUp.setAccessible(true);
        cleanUp.invoke(null);
        // For every table, LISTAGG must give YOUNG alone; the table name is the assertion message.
        for (String table : tables) {
            assertEquals(table, "YOUNG",
                h.value("SELECT LISTAGG(ASSET_ID, ',') FROM " + table + " WHERE ASSET_ID IN ('OLD', 'YOUNG')"));
        }
    }

    @Test
    public void rmKeepRunningStatusAndMaintenanceWindow() throws Exception {
        seed(15);
        RMDAO dao = DAO.getRmDAO();
        // KEEP_RUNNING reads as true for a freshly seeded RM and false once it is set to 0.
        assertTrue(dao.getKeepRunningStatus(15));
        h.update("UPDATE RM SET KEEP_RUNNING = 0 WHERE RM_ID = 15");
        assertFalse(dao.getKeepRunningStatus(15));

        dao.updateStatus(15, RMStatus.ForcedDown.rmStatus());
        dao.markRMStatus(15, RMStatus.Up);
        // After ForcedDown and Up, this call passes Down as the status to match and leaves 2/1.
        // The next call passes Up and sets OPERATIONAL_STATE to 5.
        dao.markStatusOnMatchedOldStatus(15, RMStatus.Stopping.rmStatus(), RMStatus.Down.rmStatus());
        assertEquals("2/1", h.value("SELECT STATUS || '/' || OPERATIONAL_STATE FROM RM WHERE RM_ID = 15"));
        dao.markStatusOnMatchedOldStatus(15, RMStatus.Stopping.rmStatus(), RMStatus.Up.rmStatus());
        assertEquals("5", h.value("SELECT OPERATIONAL_STATE FROM RM WHERE RM_ID = 15"));
        // These calls also set STATUS_UPDATE within the last minute.
        assertEquals("1", h.value("SELECT COUNT(*) FROM RM WHERE RM_ID = 15"
            + " AND STATUS_UPDATE > SYSTIMESTAMP - INTERVAL '1' MINUTE"));

        // There is no window before the columns are set. getRm finds RM 15 by its address and port
        // 9015.
        assertNull(dao.getRm("127.0.0.1", 9015).getMaintenanceWindow());
        // A start one day ahead at UTC+2 with no nanoseconds. The Calendar read back must match it
        // in milliseconds and in hour of day.
        OffsetDateTime start = OffsetDateTime.now(ZoneOffset.ofHours(2)).plusDays(1).withNano(0);
        h.update("UPDATE RM SET MAINTENANCE_WINDOW_START_DATE = ?, MAINTENANCE_WINDOW_DURATION = 90"
            + " WHERE RM_ID = 15", start);
        MaintenanceWindow mw = dao.getMaintenanceWindow(15);
        assertEquals(start.toInstant().toEpochMilli(), mw.getStartTime().getTimeInMillis());
        assertEquals(start.getHour(), mw.getStartTime().get(Calendar.HOUR_OF_DAY));
        assertEquals(90, mw.getDuration());
        assertEquals(90, dao.getRm(15).getMaintenanceWindow().getDuration());
    }
}
