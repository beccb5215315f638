package com.dormebex.rtm.scheduler.dao;

import com.tandbergtv.tstv.rcsrminterface.model.Channel;
import com.dormebex.common.ConnectionPool;
import com.dormebex.rtm.scheduler.RMScheduler;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Reads the channels mapped to this RM's pools (CHANNEL_POOL_MAPPING).
 */
public class ChannelsDAO extends BaseDAO {

  private static final String SELECT_CALL_SIGN_AND_LOCATION = "SELECT CALL_SIGN, LOCATION FROM CHANNEL_POOL_MAPPING"
      + " WHERE CHANNEL_ID = ? AND POOL_ID = ? AND RM_ID = ?";

  /**
   * A channel mapped to several pools of the RM is counted once.
   */
  private static final String SELECT_CHANNEL_COUNT = "SELECT COUNT(DISTINCT CHANNEL_ID) FROM CHANNEL_POOL_MAPPING WHERE RM_ID = ?";

  /**
   * Loads the call sign and location of a channel as mapped to the given pool and RM.
   *
   * @return the channel with only call sign and location set, or null when it is not mapped
   * @throws SQLException
   */
  public Channel loadChannelForCallSignAndLocationOnly(String channelId, long poolId, long rmId)
      throws SQLException {
    Connection conn = null;
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    try {
      conn = ConnectionPool.getConnection();
      pstmt = createPreparedStmt(conn, SELECT_CALL_SIGN_AND_LOCATION, new Object[] { channelId, poolId, rmId });
      rs = pstmt.executeQuery();
      if (!rs.next()) {
        return null;
      }
      Channel channel = new Channel();
      channel.setCallSign(rs.getString("CALL_SIGN"));
      channel.setLocation(rs.getString("LOCATION"));
      return channel;
    } catch (SQLException sqlException) {
      logger.error("Error while getting channel " + channelId, sqlException);
      throw sqlException;
    } finally {
      closeConnections(rs, pstmt, conn);
    }
  }

  /**
   * Counts the distinct channels mapped to the pools of this RM.
   *
   * @return number of channels
   * @throws SQLException
   */
  public int getChannelCount() throws SQLException {
    Connection conn = null;
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    try {
      conn = ConnectionPool.getConnection();
      pstmt = createPreparedStmt(conn, SELECT_CHANNEL_COUNT, new Object[] { RMScheduler.getRmId() });
      rs = pstmt.executeQuery();
      return rs.next() ? rs.getInt(1) : 0;
    } catch (SQLException sqlException) {
      logger.error("Error while counting channels", sqlException);
      throw sqlException;
    } finally {
      closeConnections(rs, pstmt, conn);
    }
  }
}
