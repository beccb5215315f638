/*
 * Loads the pool rows that belong to the scheduler's own RM id and turns each row into a Pool
 * object. getAllPool opens a pooled connection and runs the RM_ID query with the id from
 * RMScheduler.getRmId(). It hands each row to constructPool, and its finally block closes the
 * result set, statement and connection whether the query succeeds or fails.
 */
package com.dormebex.rtm.scheduler.dao;

import com.tandbergtv.tstv.rcsrminterface.model.Pool;
import com.tandbergtv.tstv.rcsrminterface.model.util.CalendarUtil;
import com.dormebex.common.ConnectionPool;
import com.dormebex.rtm.scheduler.RMScheduler;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class PoolDAO extends BaseDAO {

  // Pool queries
  private static final String SELECT_ALL = "SELECT * FROM POOL WHERE RM_ID = ?";
  
  /**
   * Gets all pools of this RM from the database
   * 
   * @return
   * @throws SQLException
   */
  public List<Pool> getAllPool() throws SQLException {
    Connection conn = null;
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    // The list is created up front, so a query with no matching rows returns an empty list rather
    // than null.
    List<Pool> poolList = new ArrayList<Pool>();
    try {
      conn = ConnectionPool.getConnection();
      Object[] inputs = new Object[] { RMScheduler.getRmId() };
      pstmt = createPreparedStmt(conn, PoolDAO.SELECT_ALL, inputs);

      rs = pstmt.executeQuery();
      while (rs.next()) {
        poolList.add(constructPool(rs));
      }
      return poolList;
    } catch (SQLException sqlException) {
      logger.error("Error while getting RTC", sqlException);
      // The exception is logged here and then passed on, so callers still have to handle the
      // failure.
      throw sqlException; // Rethrow the Exception
    } finally {
      closeConnections(rs, pstmt, conn);
    }
  }

  /**
   * @param rs
   * @throws SQLException
   */
  private Pool constructPool(ResultSet rs) throws SQLException {
    // Maps only the row at the current cursor; the caller's loop advances it with next(). A NULL
    // KEEP_RUNNING reads as false under JDBC getBoolean.
    Pool pool = new Pool();
    pool.setId(rs.getLong("POOL_ID"));
    pool.setRmId(rs.getLong("RM_ID"));
    pool.setName(rs.getString("NAME"));
    pool.setKeepRunning(rs.getBoolean("KEEP_RUNNING"));
    // Both the timestamp and the column's string form are passed to CalendarUtil to build the
    // Calendar.
    pool.setCreateDate(CalendarUtil.getCalendarWithTimezone(rs.getTimestamp("CREATE_DATE"), rs
        .getString("CREATE_DATE")));
    pool.setUpdateDate(CalendarUtil.getCalendarWithTimezone(rs.getTimestamp("UPDATE_DATE"), rs
        .getString("UPDATE_DATE")));
    return pool;

  }
}
