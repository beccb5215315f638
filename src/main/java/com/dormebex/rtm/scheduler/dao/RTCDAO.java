/*
 * Reads and writes the RTC table, turning rows into RTCwSize objects and updating reachability and
 * operational state. Every reader passes its result set through constructRTC, which maps all rows
 * into a list. Single-row lookups by id or by address then take the first entry or return null.
 * Status updates stamp LAST_STATUS_UPDATE with the current time and zone through the inherited
 * executeUpdate and return its count. markRTCOperationalStatus builds a single IN-list update for
 * a whole set of RTCs and commits it itself.
 */
package com.dormebex.rtm.scheduler.dao;

import com.tandbergtv.tstv.rcsrminterface.model.RTC;
import com.tandbergtv.tstv.rcsrminterface.model.RTCStatus;
import com.tandbergtv.tstv.rcsrminterface.model.util.CalendarUtil;
import com.dormebex.common.ConnectionPool;
import com.dormebex.rtm.scheduler.RMScheduler;
import com.dormebex.rtm.scheduler.RTCwSize;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class RTCDAO extends BaseDAO {

  private static final Log LOG = LogFactory.getLog(RTCDAO.class);
  // RTC queries
  private static final String SELECT_BY_RTC  = "SELECT * FROM RTC WHERE RM_ID = ?";
  private static final String UPDATE = "UPDATE RTC SET IS_REACHABLE=?, OPERATIONAL_STATE = ?, LAST_STATUS_UPDATE = to_timestamp_tz(?, 'mm-dd-yyyy hh24:mi:ss tzr') WHERE RTC_ID = ?";
  private static final String UPDATE_REACHABILITY_STATUS = "UPDATE RTC SET IS_REACHABLE=?, LAST_STATUS_UPDATE = to_timestamp_tz(?, 'mm-dd-yyyy hh24:mi:ss tzr') WHERE RTC_ID = ?";
  /**
   * Left open on purpose: the caller appends the comma-separated ids and the closing parenthesis,
   * and only the status is bound as a parameter.
   */
  private static final String MARK_OPERATIONAL_STATUS = "UPDATE RTC SET OPERATIONAL_STATE = ? WHERE RTC_ID IN (";
  private static final String SELECT_BY_ID = "SELECT * FROM RTC WHERE RTC_ID = ?";
  private static final String SELECT_RTC_NAME = "SELECT NAME FROM RTC WHERE RTC_ID = ?";
  private static final String SELECT_BY_IP_PORT = "SELECT * FROM RTC WHERE IP_ADDRESS = ? AND PORT = ?"; 
  /**
   * Gets RTC by id from database.
   * 
   * @return RTC
   * @throws SQLException 
   */
  public RTCwSize getRTCById(long id) throws SQLException {

    Connection conn = null;
    PreparedStatement stmt = null;
    ResultSet rs = null;

    try {
      conn = ConnectionPool.getConnection();
      stmt = conn.prepareStatement(RTCDAO.SELECT_BY_ID);
      stmt.setLong(1, id);
      rs = stmt.executeQuery();
      List<RTCwSize> lst = constructRTC(rs);
      // Returns the first mapped row, or null when no RTC has this id.
      if(lst != null && lst.size() > 0)
         return lst.get(0);
      else
        return null;
    } catch (SQLException sqlException) {
      logger.error("Error while getting RTC", sqlException);
      throw sqlException; // Rethrow the Exception
    } finally {
      closeConnections(rs, stmt, conn);
    }
  
  }

  public int updateRTCOperationalAndReachableStatus(RTC rtc) throws SQLException {
      Calendar cal = Calendar.getInstance();
      // Any state other than Up, including null, is stored as the Down code, so only these two
      // values reach OPERATIONAL_STATE through this method.
      Object[] inputs = new Object[] { rtc.isReachable(), 
                                       (rtc.getOperationalState() == RTCStatus.Up) ? RTCStatus.Up.rtcStatus() : RTCStatus.Down.rtcStatus(),
                                       CalendarUtil.formatCalendarDateTime(cal) + " " + cal.getTimeZone().getID(),
                                       rtc.getId()};
      // The returned count is 0 when no row has this RTC_ID.
      return super.executeUpdate(RTCDAO.UPDATE, inputs);
  }
  
  /**
   * Touches only IS_REACHABLE and the timestamp, leaving OPERATIONAL_STATE unchanged.
   */
  public int updateRTCReachableStatus(RTC rtc) throws SQLException {
    Calendar cal = Calendar.getInstance();
    Object[] inputs = new Object[] { rtc.isReachable(), 
                                     CalendarUtil.formatCalendarDateTime(cal) + " " + cal.getTimeZone().getID(),
                                     rtc.getId()};
    return super.executeUpdate(RTCDAO.UPDATE_REACHABILITY_STATUS, inputs);
}
  
  
  /**
   * Gets all RTCs of this RM from database
   * 
   * @return List of the RTCs, empty if none could be found.
   * @throws SQLException 
   */
  public List<RTCwSize> getAllRTC() throws SQLException {
    Connection conn = null;
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    try {
      conn = ConnectionPool.getConnection();
      // Scoped to the RM id held by RMScheduler, so only this scheduler's RTCs are returned.
      Object[] inputs = new Object[] { RMScheduler.getRmId() };
      pstmt = createPreparedStmt(conn, RTCDAO.SELECT_BY_RTC, inputs);

      rs = pstmt.executeQuery();
      return constructRTC(rs);
    } catch (SQLException sqlException) {
      logger.error("Error while getting RTC", sqlException);
      throw sqlException; // Rethrow the Exception
    } finally {
      closeConnections(rs, pstmt, conn);
    }
  }

  /**
   * @param rs
   * @throws SQLException
   */
  private List<RTCwSize> constructRTC(ResultSet rs) throws SQLException {
    // Expects a result set whose cursor has not moved yet, since it calls next() before reading
    // the first row. Every row is mapped, and NULL numeric or boolean columns read as 0 or false
    // under JDBC.
    List<RTCwSize> rtcList = new ArrayList<RTCwSize>();
    while (rs.next()) {
      RTCwSize rtc = new RTCwSize();
      rtc.setId(rs.getLong("RTC_ID"));
      rtc.setName(rs.getString("NAME"));
      rtc.setIpAddress(rs.getString("IP_ADDRESS"));
      rtc.setPort(rs.getInt("PORT"));    
      rtc.setServiceName(rs.getString("SERVICE_NAME"));
      rtc.setCapacity(rs.getInt("CAPACITY"));
      rtc.setKeepRunning(rs.getBoolean("KEEP_RUNNING"));
      rtc.setPoolId(rs.getLong("POOL_ID"));
      rtc.setRmId(rs.getLong("RM_ID"));
      rtc.setLastStatusUpdate(CalendarUtil.getCalendarWithTimezone(rs.getTimestamp("LAST_STATUS_UPDATE"), rs
          .getString("LAST_STATUS_UPDATE")));
      rtc.setIsReachable(rs.getBoolean("IS_REACHABLE"));
      rtc.setUserId(rs.getString("USER_ID"));
      rtc.setPassword(rs.getString("PASSWORD"));
      rtc.setDomain(rs.getString("DOMAIN"));
      rtcList.add(rtc);
    }
    return rtcList;
  }

 
  /**
   * Update the operational status of the given RTCs.
   * @param rtcs
   * @param status
   */
  public void markRTCOperationalStatus(Set<RTCwSize> rtcs, RTCStatus status) {
    // Returning early avoids running the update with an empty IN list, which is not valid SQL.
    if ((rtcs == null) || (rtcs.size() == 0)) {
      return;
    }

    String rtcIds = "";
    // Joins the ids with ", ", so ids 4 and 9 give "4, 9" and the statement ends "IN (4, 9)"; set
    // order does not matter for IN. Each RTC needs a non-null id, or toString throws.
    for (RTCwSize rtc : rtcs) {
      rtcIds = (rtcIds.length() == 0) ? rtc.getId().toString() : rtcIds + ", "
          + rtc.getId().toString();
    }

    Connection conn = null;
    PreparedStatement stmt = null;

    try {
      conn = ConnectionPool.getConnection();
      stmt = conn.prepareStatement(RTCDAO.MARK_OPERATIONAL_STATUS + rtcIds + ")");
      stmt.setInt(1, status.rtcStatus());
      stmt.execute();
      // Committed here on this connection; if anything fails, the error is only logged and nothing
      // tells the caller.
      conn.commit();
    } catch (SQLException e) {
      logger.error("Error while marking RTCs as inactive", e);
    } finally {
      closeConnections(null, stmt, conn);
    }
  }
  
  /**
   * Returns the name of the RTC with the given id
   * 
   * @param rtcId
   * @return the name, an empty string if no such RTC exists, or null on error
   */
  public String getRTCName(long rtcId) {
    Connection conn = null;
    PreparedStatement recordingStmt = null;
    ResultSet rs = null;
    StringBuffer rtcName = new StringBuffer();
    
    try {
      conn = ConnectionPool.getConnection();
      recordingStmt = conn.prepareStatement(SELECT_RTC_NAME);
      recordingStmt.setLong(1, rtcId);
      rs = recordingStmt.executeQuery();
      // A NULL NAME is also returned as null here, so null does not by itself mean an error
      // occurred.
      if (rs.next()) {
        return rs.getString("NAME");
      }
    } catch (SQLException sqlEx) {
      LOG.fatal("Error while retrieving ContentName with ScheduleId" + rtcId, sqlEx);
      return null;
    } finally {
      closeConnections(rs, recordingStmt, conn);
    }
    
    // Reached only when no row matched, and returns the empty buffer's text.
    return rtcName.toString();
  }
  
  public RTCwSize getRTCByIpPort(String ip, int port) throws SQLException {

    Connection conn = null;
    PreparedStatement stmt = null;
    ResultSet rs = null;

    try {
      conn = ConnectionPool.getConnection();
      stmt = conn.prepareStatement(RTCDAO.SELECT_BY_IP_PORT);
      stmt.setString(1, ip);
      stmt.setInt(2, port);
      rs = stmt.executeQuery();
      // All rows matching the address and port are mapped, but only the first is returned; null
      // means there was no match.
      List<RTCwSize> lst = constructRTC(rs);
      if(lst != null && lst.size() > 0)
         return lst.get(0);
      else
        return null;
    } catch (SQLException sqlException) {
      logger.error("Error while getting RTC", sqlException);
      throw sqlException; // Rethrow the Exception
    } finally {
      closeConnections(rs, stmt, conn);
    }
  
  }
 
}
