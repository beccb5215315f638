/*
 * Reads and updates rows of the RM table. It can load a full row into an RM object, read single
 * columns such as KEEP_RUNNING or the maintenance window, and write status columns with a
 * time-zone-stamped STATUS_UPDATE. Queries follow one pattern: a pooled connection, a prepared
 * statement, and closeConnections in a finally block. Updates either go through the inherited
 * executeUpdate with an input array or prepare and commit the statement themselves. Methods differ
 * on failure: some log and rethrow SQLException, getKeepRunningStatus lets it propagate unlogged,
 * and markRMStatus and getMaintenanceWindow log it and carry on.
 */
package com.dormebex.rtm.scheduler.dao;

import com.tandbergtv.tstv.rcsrminterface.model.MaintenanceWindow;
import com.tandbergtv.tstv.rcsrminterface.model.RM;
import com.tandbergtv.tstv.rcsrminterface.model.RMStatus;
import com.tandbergtv.tstv.rcsrminterface.model.util.CalendarUtil;
import com.dormebex.common.ConnectionPool;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Calendar;

import org.apache.log4j.Logger;

public class RMDAO extends BaseDAO {

  // RM Queries
  private static final String RM_QUERY = "SELECT * FROM RM WHERE RM_ID = ?";
  private static final String RM_QUERY_BY_IP_PORT = "SELECT * FROM RM WHERE IP_ADDRESS =? AND PORT =? ";
  private static final String RM_QUERY_KEEP_RUNNING = "SELECT KEEP_RUNNING FROM RM WHERE RM_ID = ?";
  /**
   * The second placeholder takes timestamp text that ends in a time zone ID, which the tzr element
   * of the mask parses. CalendarUtil.formatCalendarDateTime must therefore produce date and time
   * in month-day-year, 24-hour order.
   */
  private static final String RM_UPDATE = "UPDATE RM SET STATUS = ?, STATUS_UPDATE = to_timestamp_tz(?, 'mm-dd-yyyy hh24:mi:ss tzr') WHERE RM_ID = ?";
  private static final String MARK_STATUS = "UPDATE RM SET OPERATIONAL_STATE = ?, STATUS_UPDATE = to_timestamp_tz(?, 'mm-dd-yyyy hh24:mi:ss tzr') WHERE RM_ID = ?";
  private static final String MAINT_WINDOW_QUERY = "SELECT MAINTENANCE_WINDOW_START_DATE, MAINTENANCE_WINDOW_DURATION FROM RM WHERE RM_ID = ?";
  /**
   * Acts as a compare-and-set: the test on the current OPERATIONAL_STATE makes the update change
   * nothing when the row no longer holds the expected state.
   */
  private static final String MARK_STATUS_ON_MATCHED_OLD_STATUS = "UPDATE RM SET OPERATIONAL_STATE = ?, STATUS_UPDATE = to_timestamp_tz(?, 'mm-dd-yyyy hh24:mi:ss tzr') WHERE RM_ID = ? AND OPERATIONAL_STATE = ?";
  private static final Logger logger = Logger.getLogger(RMDAO.class);

  /**
   * Writes the STATUS column, whereas markRMStatus writes OPERATIONAL_STATE; both refresh
   * STATUS_UPDATE.
   */
  public void updateStatus(long rmId, int newStatus) throws SQLException {
    Calendar cal = Calendar.getInstance();

    // The values follow the placeholder order of RM_UPDATE: status, then timestamp text with the
    // JVM's default zone ID appended, then the RM id.
    Object[] inputs = new Object[] {
        newStatus,
        CalendarUtil.formatCalendarDateTime(cal) + " " + cal.getTimeZone().getID(),
        rmId };
    executeUpdate(RMDAO.RM_UPDATE, inputs);
  }

  /**
   * Gets the KeepRunning status from RM table.
   * 
   * @return boolean
   * @throws SQLException
   */
  public boolean getKeepRunningStatus(long rmId) throws SQLException {
    Connection conn = null;
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    try {
      conn = ConnectionPool.getConnection();
      Object[] inputs = new Object[] { rmId };
      pstmt = createPreparedStmt(conn, RMDAO.RM_QUERY_KEEP_RUNNING, inputs);

      rs = pstmt.executeQuery();
      // Only the first row is read, and a NULL KEEP_RUNNING comes back as false. Unlike the other
      // readers, no catch block logs the exception before it reaches the caller.
      rs.next();
      return rs.getBoolean("KEEP_RUNNING");

    } finally {
      closeConnections(rs, pstmt, conn);
    }

  }

  /**
   * Gets the RM from the database
   * 
   * @return Instance of the RM
   * @throws SQLException 
   */
  public RM getRm(long rmId) throws SQLException {
    // there should be only one element in the resultSet
    Connection conn = null;
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    try {
      conn = ConnectionPool.getConnection();
      Object[] inputs = new Object[] { rmId };
      pstmt = createPreparedStmt(conn, RMDAO.RM_QUERY, inputs);
      rs = pstmt.executeQuery();
      // If several rows matched, only the first is mapped.
      rs.next();
      return constructRM(rs);
    } catch (SQLException sqlException) {
      logger.error("Cannot retreive RM from database", sqlException);
      throw sqlException; // Rethrow the exception
    } finally {
      closeConnections(rs, pstmt, conn);
    }
  }

  /**
   * Looks the RM up by its network address. The address string is bound first and the port second
   * as an int, matching the placeholder order of RM_QUERY_BY_IP_PORT.
   */
  public RM getRm(String ipAddress, int port) throws SQLException {
    // there should be only one element in the resultSet
    Connection conn = null;
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    try {
      conn = ConnectionPool.getConnection();
      Object[] inputs = new Object[] { ipAddress, port };
      pstmt = createPreparedStmt(conn, RMDAO.RM_QUERY_BY_IP_PORT, inputs);
      rs = pstmt.executeQuery();
      rs.next();
      return constructRM(rs);
    } catch (SQLException sqlException) {
      // Logged at warn level rather than error, then rethrown.
      logger.warn("Cannot retreive RM from database", sqlException);
      throw sqlException;
    } finally {
      closeConnections(rs, pstmt, conn);
    }

  }

  /**
   * @param rs
   * @return The created RM object
   * @throws SQLException
   */
  private RM constructRM(ResultSet rs) throws SQLException {
    RM rm = new RM();
    rm.setId(rs.getLong("RM_ID"));
    rm.setName(rs.getString("NAME"));
    rm.setIpAddress(rs.getString("IP_ADDRESS"));
    rm.setPort(rs.getInt("PORT"));
    rm.setBfsIpAddress(rs.getString("BFS_IP_ADDRESS"));
    rm.setBfsPort(rs.getInt("BFS_PORT"));
    rm.setAdiExportAttempts(rs.getInt("ADI_EXPORT_ATTEMPTS"));
    rm.setAdiExportAttemptInterval(rs.getInt("ADI_EXPORT_ATTEMPT_INTERVAL"));
    rm.setScheduleReaderInterval(rs.getInt("SCHEDULE_READER_INTERVAL"));
    rm.setRcsUrl(rs.getString("RCS_URL"));
    rm.setPackagerUrl(rs.getString("PACKAGER_URL"));
    rm.setKeepRunning(rs.getBoolean("KEEP_RUNNING"));
    rm.setRmType(rs.getString("RM_TYPE"));    
    rm.setPreProvisioningInterval(rs.getInt("PRE_PROVISIONING_INTERVAL"));
    rm.setStatusUpdate(CalendarUtil.getCalendarWithTimezone(rs.getTimestamp("STATUS_UPDATE"),
        rs.getString("STATUS_UPDATE")));
    rm.setCreateDate(CalendarUtil.getCalendarWithTimezone(rs.getTimestamp("CREATE_DATE"), rs
        .getString("CREATE_DATE")));
    rm.setUpdateDate(CalendarUtil.getCalendarWithTimezone(rs.getTimestamp("UPDATE_DATE"), rs
        .getString("UPDATE_DATE")));
  
    // The window stays null unless there is a start time and a positive duration. Because getLong
    // turns a NULL duration into 0, a start date with no duration, or a duration of 0, yields no
    // window at all.
    MaintenanceWindow mw = null;
    Calendar mwStartTime = CalendarUtil.getCalendarWithTimezone(rs
        .getTimestamp("MAINTENANCE_WINDOW_START_DATE"), rs.getString("MAINTENANCE_WINDOW_START_DATE"));
    long mwDuration = rs.getLong("MAINTENANCE_WINDOW_DURATION");
    if (mwStartTime != null && mwDuration > 0) {
      mw = new MaintenanceWindow();

      mw.setStartTime(mwStartTime);

      mw.setDuration(mwDuration);
    }
    rm.setMaintenanceWindow(mw);
    return rm;
  }

  /**
   * Update the operational status of the rm
   * @param rmId the id of the caller rm 
   * @param status the new operational status
   */
  public void markRMStatus(long rmId, RMStatus status) {
    // Errors are logged and swallowed, so callers get no signal when the state was not written.
    Connection conn = null;
    PreparedStatement stmt = null;

    Calendar cal = Calendar.getInstance();
    try {

      conn = ConnectionPool.getConnection();
      stmt = conn.prepareStatement(RMDAO.MARK_STATUS);
      stmt.setInt(1, status.rmStatus());
      stmt.setString(2, CalendarUtil.formatCalendarDateTime(cal) + " "
          + cal.getTimeZone().getID());
      stmt.setLong(3, rmId);
      stmt.execute();
      // The commit is issued on this connection before closeConnections releases it, so the update
      // does not rely on the connection's auto-commit setting.
      conn.commit();
    } catch (SQLException e) {
      logger.error("Cannot update RM status", e);
    } finally {
      closeConnections(null, stmt, conn);
    }
  }

  /**
   * Gets the RM's maintenance window.
   * 
   * @return
   */
  public MaintenanceWindow getMaintenanceWindow(long rmId) {
    // Created before the query, so the method always returns an object. With no matching row, or
    // on a SQLException, it comes back unfilled. By contrast, constructRM returns a null window
    // when the start time or duration is missing.
    MaintenanceWindow mw = new MaintenanceWindow();

    Connection conn = null;
    PreparedStatement stmt = null;
    ResultSet rs = null;

    try {
      conn = ConnectionPool.getConnection();
      stmt = conn.prepareStatement(RMDAO.MAINT_WINDOW_QUERY);
      stmt.setLong(1, rmId);
      rs = stmt.executeQuery();
      if (rs.next()) {
        mw.setStartTime(CalendarUtil.getCalendarWithTimezone(rs
            .getTimestamp("MAINTENANCE_WINDOW_START_DATE"), rs.getString("MAINTENANCE_WINDOW_START_DATE")));
        // The duration is copied as read here, so a duration of 0 or a missing start date still
        // produces a window object.
        mw.setDuration(rs.getLong("MAINTENANCE_WINDOW_DURATION"));
      }
    } catch (SQLException e) {
      logger.error("Error while reading Maintenance Window Information", e);
    } finally {
      closeConnections(rs, stmt, conn);
    }
    return mw;
  }

  /**
   * mark RM status on one condition - old status is ..
   * @param rmId
   * @param newStatus
   * @param oldStatus
   * @throws SQLException
   */
  public void markStatusOnMatchedOldStatus(long rmId, int newStatus, int oldStatus)
      throws SQLException {
    Calendar cal = Calendar.getInstance();

    // The old status is bound last, to the OPERATIONAL_STATE test in the WHERE clause. For
    // example, newStatus 2 with oldStatus 1 changes the row only if it still holds 1. Otherwise
    // nothing is updated, and because the update count is discarded, the caller cannot tell.
    Object[] inputs = new Object[] {
        newStatus,
        CalendarUtil.formatCalendarDateTime(cal) + " " + cal.getTimeZone().getID(),
        rmId, oldStatus };
    executeUpdate(RMDAO.MARK_STATUS_ON_MATCHED_OLD_STATUS, inputs);
  }

}
