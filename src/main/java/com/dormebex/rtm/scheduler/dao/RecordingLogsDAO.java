/*
 * Writes status-history rows to RECORDING_LOGS and purges old ones. The three insert variants
 * share the first six columns (asset id, pool id, RM id, status code, message, creation time). Two
 * of them add trap, event and warning flags, and one of those also adds sub-component details. The
 * Recording overloads only unpack the recording's keys and current status. Each insert takes its
 * own pooled connection, commits, and logs any SQL error instead of throwing it, while delete
 * works on a connection the caller supplies.
 */
package com.dormebex.rtm.scheduler.dao;

import com.tandbergtv.tstv.rcsrminterface.model.Recording;
import com.tandbergtv.tstv.rcsrminterface.model.util.CalendarUtil;
import com.dormebex.common.ConnectionPool;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Calendar;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class RecordingLogsDAO extends BaseDAO {

    private static final Log LOG = LogFactory.getLog(RecordingLogsDAO.class);

    /**
     * ID comes from RECORDING_LOG_SEQ. CREATE_DATE is bound as text and parsed with a zone-aware
     * mask, so the stored time is the JVM clock with its zone, not the database clock.
     */
    private static final String INSERT_RECORDING_LOG = "INSERT INTO RECORDING_LOGS"
        + "(ID, ASSET_ID, POOL_ID, RM_ID, STATUS_CODE, STATUS_MESSAGE, CREATE_DATE)"
        + " VALUES (RECORDING_LOG_SEQ.nextVal, ?, ?, ?, ?, ?, to_timestamp_tz(?, 'mm-dd-yyyy hh24:mi:ss tzr'))";

    private static final String INSERT_RECORDING_LOG_WITH_SUB_COMPONENT = "INSERT INTO RECORDING_LOGS"
        + "(ID, ASSET_ID, POOL_ID, RM_ID, STATUS_CODE, STATUS_MESSAGE, CREATE_DATE, SUB_COMPONENT_STATUS, SUB_COMPONENT_TYPE, SUB_COMPONENT_ID, RAISE_TRAP, RAISE_EVENT, WARNING)"
        + " VALUES (RECORDING_LOG_SEQ.nextVal, ?, ?, ?, ?, ?, to_timestamp_tz(?, 'mm-dd-yyyy hh24:mi:ss tzr'),?,?,?,?,?,?)";

    private static final String INSERT_RECORDING_LOG_WITH_FLAGS = "INSERT INTO RECORDING_LOGS"
        + "(ID, ASSET_ID, POOL_ID, RM_ID, STATUS_CODE, STATUS_MESSAGE, CREATE_DATE, RAISE_TRAP, RAISE_EVENT, WARNING)"
        + " VALUES (RECORDING_LOG_SEQ.nextVal, ?, ?, ?, ?, ?, to_timestamp_tz(?, 'mm-dd-yyyy hh24:mi:ss tzr'),?,?,?)";

    /**
     * This purges each log row by its own CREATE_DATE, independent of any recording's end time.
     */
    private static final String DELETE_BY_TIME = "DELETE RM.RECORDING_LOGS WHERE CREATE_DATE <"
        + " to_timestamp_tz(?, 'mm-dd-yyyy hh24:mi:ss tzr')";

    /**
     * Logs the recording's current status, as returned by getStatus, with the given message.
     */
    public void insertRecordingLog(Recording rec, String statusMessage) {
        insertRecordingLog(rec.getAssetId(), rec.getPoolId(), rec.getRmId(), rec.getStatus(), statusMessage);
    }

    public void insertRecordingLog(String assetId, long poolId, long rmId, int status,
            String statusMessage) {
        Connection conn = null;
        PreparedStatement stmt = null;
        Calendar cal = Calendar.getInstance();
        try {
            conn = ConnectionPool.getConnection();
            stmt = conn.prepareStatement(INSERT_RECORDING_LOG);
            stmt.setString(1, assetId);
            stmt.setLong(2, poolId);
            stmt.setLong(3, rmId);
            stmt.setInt(4, status);
            // A null message is stored as the text null, and a message longer than 1024 characters
            // is truncated before it is bound.
            statusMessage = statusMessage != null ? statusMessage : "null";
            statusMessage = statusMessage.length() <= 1024 ? statusMessage : statusMessage.substring(0, 1023);
            stmt.setString(5, statusMessage);
            // The timestamp is the JVM time at the call, followed by its zone ID so
            // to_timestamp_tz can read the tzr part.
            stmt.setString(6, CalendarUtil.formatCalendarDateTime(cal) + " " + cal.getTimeZone().getID());
            stmt.executeUpdate();
            // Each log insert commits on its own pooled connection, separate from any transaction
            // the caller holds.
            conn.commit();
        } catch (SQLException e) {
            // The logged message is the already normalised and truncated text.
            LOG.error("Could not insert new status message to RECORDING_LOGS table for ASSET_ID:" + assetId
                    + ", POOL_ID:" + poolId + ", RM_ID:" + rmId + ". Status Message:" + statusMessage, e);
        } finally {
            closeConnections(null, stmt, conn);
        }

    }
    
    /**
     * Same as the plain insert, plus three int flags bound in RAISE_TRAP, RAISE_EVENT, WARNING
     * order at placeholders 7 to 9.
     */
    public void insertRecordingLogWithFlags(String assetId, long poolId, long rmId, int status,
            String statusMessage, int raiseTrap, int raiseEvent, int warning) {
        Connection conn = null;
        PreparedStatement stmt = null;
        Calendar cal = Calendar.getInstance();
        try {
            conn = ConnectionPool.getConnection();
            stmt = conn.prepareStatement(INSERT_RECORDING_LOG_WITH_FLAGS);
            stmt.setString(1, assetId);
            stmt.setLong(2, poolId);
            stmt.setLong(3, rmId);
            stmt.setInt(4, status);
            statusMessage = statusMessage != null ? statusMessage : "null";
            statusMessage = statusMessage.length() <= 1024 ? statusMessage : statusMessage.substring(0, 1023);
            stmt.setString(5, statusMessage);
            stmt.setString(6, CalendarUtil.formatCalendarDateTime(cal) + " " + cal.getTimeZone().getID());
            stmt.setInt(7, raiseTrap);
            stmt.setInt(8, raiseEvent);
            stmt.setInt(9, warning);
            stmt.executeUpdate();
            conn.commit();
        } catch (SQLException e) {
            LOG.error("Could not insert new status message to RECORDING_LOGS table for ASSET_ID:" + assetId
                    + ", POOL_ID:" + poolId + ", RM_ID:" + rmId + ". Status Message:" + statusMessage, e);
        } finally {
            closeConnections(null, stmt, conn);
        }

    }
    
    /**
     * Binds sub-component status, type and id at placeholders 7 to 9 and the three flags at 10 to
     * 12, following the column list of INSERT_RECORDING_LOG_WITH_SUB_COMPONENT.
     */
    public void insertRecordingLogWithSubComponent(String assetId, long poolId, long rmId, int status,
            String statusMessage, int subComponentStatus, String subComponentType, String subComponentId, int raiseTrap, int raiseEvent, int warning) {
        Connection conn = null;
        PreparedStatement stmt = null;
        Calendar cal = Calendar.getInstance();
        try {
            conn = ConnectionPool.getConnection();
            stmt = conn.prepareStatement(INSERT_RECORDING_LOG_WITH_SUB_COMPONENT);
            stmt.setString(1, assetId);
            stmt.setLong(2, poolId);
            stmt.setLong(3, rmId);
            stmt.setInt(4, status);
            statusMessage = statusMessage != null ? statusMessage : "null";
            statusMessage = statusMessage.length() <= 1024 ? statusMessage : statusMessage.substring(0, 1023);
            stmt.setString(5, statusMessage);
            stmt.setString(6, CalendarUtil.formatCalendarDateTime(cal) + " " + cal.getTimeZone().getID());
            stmt.setInt(7, subComponentStatus);
            stmt.setString(8, subComponentType);
            stmt.setString(9, subComponentId);
            stmt.setInt(10, raiseTrap);
            stmt.setInt(11, raiseEvent);
            stmt.setInt(12, warning);
            stmt.executeUpdate();
            conn.commit();
        } catch (SQLException e) {
            LOG.error("Could not insert new status message to RECORDING_LOGS table for ASSET_ID:" + assetId
                    + ", POOL_ID:" + poolId + ", RM_ID:" + rmId + ". Status Message:" + statusMessage, e);
        } finally {
            closeConnections(null, stmt, conn);
        }

    }

    /**
     * Unpacks the recording's keys and current status, then delegates to the explicit-argument
     * version.
     */
    public void insertRecordingLogWithSubComponent(Recording rec, String statusMessage, int subComponentStatus, String subComponentType, String subComponentId, int raiseTrap, int raiseEvent, int warning) {
        insertRecordingLogWithSubComponent(rec.getAssetId(), rec.getPoolId(), rec.getRmId(), rec.getStatus(), statusMessage, subComponentStatus, subComponentType, subComponentId, raiseTrap, raiseEvent, warning);
    }
    
    public void insertRecordingLogWithFlags(Recording rec, String statusMessage, int raiseTrap, int raiseEvent, int warning) {
        insertRecordingLogWithFlags(rec.getAssetId(), rec.getPoolId(), rec.getRmId(), rec.getStatus(), statusMessage, raiseTrap, raiseEvent, warning);
    }

    /**
     * Deletes log rows created more than cleanupInterval hours before now. For example, 48 run at
     * 09:00 removes rows older than 09:00 two days earlier. The caller owns the connection and the
     * commit; only the statement is closed here.
     */
    @Override
    public void delete(Connection conn, int cleanupInterval) throws SQLException {
        PreparedStatement prepstmt = null;
        Calendar cal = Calendar.getInstance();
        // An interval of zero makes the cutoff the current moment, so every row created before now
        // is deleted.
        cal.add(Calendar.HOUR_OF_DAY, -1*cleanupInterval);
        String cleanupTime = CalendarUtil.formatCalendarDateTime(cal) + " " + cal.getTimeZone().getID();
        Object[] inputs ={cleanupTime};
        try {
            prepstmt = conn.prepareStatement(DELETE_BY_TIME);
            for (int i=0, size=inputs.length; i < size; i++) {
              prepstmt.setObject(i+1, inputs[i]);
            }
            prepstmt.executeUpdate();
        } finally {
            if (prepstmt != null) {
                prepstmt.close();
            }
        }
    }

}
