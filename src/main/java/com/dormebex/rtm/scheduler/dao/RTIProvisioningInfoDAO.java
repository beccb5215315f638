/*
 * Persists and reads RTI_PROVISION rows, one per provisioning target (FTP URL) of a recording
 * keyed by RM id, pool id and asset id. saveRTIProvisioningInfo inserts a recording's whole target
 * set in one transaction. updateStatus later records each target's outcome, guarded by the status
 * check. The read methods rebuild RTIProvisioningInfo objects or count a recording's rows, either
 * all of them or only those with status 210. delete, overriding BaseDAO, purges rows of recordings
 * that ended before a cutoff, using a connection the caller supplies; single-row reads and status
 * updates log and swallow SQL errors, while list and count reads log and then rethrow.
 */
package com.dormebex.rtm.scheduler.dao;

import com.tandbergtv.tstv.rcsrminterface.model.util.CalendarUtil;
import com.dormebex.common.ConnectionPool;
import com.dormebex.rtm.scheduler.RMRecording;
import com.dormebex.rtm.scheduler.RTIProvisioningInfoWStatus;
import com.twc.isa.PackageModule.RTIProvisioningInfo;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class RTIProvisioningInfoDAO extends BaseDAO{
    private final static Log LOG = LogFactory.getLog(RTIProvisioningInfo.class);

    /**
     * Both timestamps come from the database clock. STATUS is left NULL, so a new row passes
     * EXTRA_STATUS_CHECK on its first update.
     */
    private static final String SAVE_RTI_PROVISIONING_INFO =
        "INSERT INTO RTI_PROVISION (RM_ID, POOL_ID, ASSET_ID, PROVISIONING_ASSET_ID, NAME, PROVIDER_ID, FTP_URL, CREATE_DATE, UPDATE_DATE)" +
        " VALUES (?, ?, ?, ?, ?, ?, ?, current_timestamp, current_timestamp)";

    /**
     * Appended to UPDATE_STATUS. A row whose STATUS is 210 (pushed), 205 or 501 and above (507
     * push failed) is left unchanged: an event handled late cannot undo the push's outcome. A NULL
     * status still matches, so a freshly inserted row can be updated.
     */
    private static final String EXTRA_STATUS_CHECK = 
        " AND (STATUS IS NULL OR (STATUS <> "
            + "205"
            + "AND STATUS <> "
            + "210"
            + " AND STATUS < 501)"
            + ")";

    /**
     * Placeholder order is status, RM id, pool id, asset id, FTP URL, which matches the inputs
     * array built in updateStatus. The four key columns together select a recording's target by
     * its FTP URL.
     */
    private static final String UPDATE_STATUS =
        "UPDATE RM.RTI_PROVISION SET STATUS = ?, LAST_STATUS_UPDATE = current_timestamp" +
        " WHERE RM_ID = ? AND POOL_ID = ? AND ASSET_ID = ? AND FTP_URL = ?" + EXTRA_STATUS_CHECK;

    /**
     * This is the only query here that returns STATUS, so it is the only one
     * constructRTIProvisiongInfoWithStatus can read from.
     */
    private static final String SELECT_ALL =
        "SELECT RM_ID, POOL_ID, ASSET_ID, PROVISIONING_ASSET_ID, NAME, PROVIDER_ID, FTP_URL, STATUS" +
        " FROM RTI_PROVISION" +
        " WHERE RM_ID = ? AND POOL_ID = ? AND ASSET_ID = ?";

    private static final String SELECT_COUNT =
        "SELECT count(FTP_URL) FROM RTI_PROVISION WHERE RM_ID = ? AND POOL_ID = ? AND ASSET_ID = ?";

    /**
     * Counts only targets whose status is 210. Comparing the result with SELECT_COUNT shows
     * whether every target of a recording has reached that status.
     */
    private static final String SELECT_SUCCESS_COUNT =
        "SELECT count(FTP_URL) FROM RTI_PROVISION WHERE RM_ID = ? AND POOL_ID = ? AND ASSET_ID = ? AND STATUS="
            + "210";

    private static final String SELECT_RTI_PROVISIONING_INFO =
        "SELECT RM_ID, POOL_ID, ASSET_ID, PROVISIONING_ASSET_ID, NAME, PROVIDER_ID, FTP_URL" +
        " FROM RTI_PROVISION WHERE RM_ID = ? AND POOL_ID = ? AND ASSET_ID = ? AND FTP_URL = ?";

    /**
     * Rows are matched by ASSET_ID alone, not by RM id or pool id. The bound text must fit the
     * format mask, with the time zone ID filling the tzr part.
     */
    private static final String DELETE_BY_TIME = "DELETE RM.RTI_PROVISION WHERE ASSET_ID IN"
        + " (SELECT ASSET_ID FROM RECORDING WHERE RECORD_END_TIME <"
        + " to_timestamp_tz(?, 'mm-dd-yyyy hh24:mi:ss tzr'))";

    /**
     * Returns the first row that matches all four keys. It returns null when no row matches and
     * also when the query fails, because the SQL error is logged and not thrown, so a caller
     * cannot tell the two cases apart. The selected columns leave out STATUS.
     */
    public RTIProvisioningInfo getRTIProvisioningInfo(String assetId, long poolId, long rmId, String ftpURL) {
        String provisioningInfoDesc = "RTIProvisioningInfo[RM Id="+rmId+", Pool Id="+poolId+", Asset Id="+assetId+", FTP URL="+ftpURL+"]";
        RTIProvisioningInfo provisioningInfo = null;
        Connection connection = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        try {
            connection = ConnectionPool.getConnection();
            pstmt = connection.prepareStatement(SELECT_RTI_PROVISIONING_INFO);
            pstmt.setLong(1, rmId);
            pstmt.setLong(2, poolId);
            pstmt.setString(3, assetId);
            pstmt.setString(4, ftpURL);
            rs = pstmt.executeQuery();
            if (rs.next()) {
                provisioningInfo = constructRTIProvisioningInfo(rs);
            }
        } catch (SQLException sqlEx) {
            LOG.error("Error while retrieving RTI provisioning info:" + provisioningInfoDesc, sqlEx);
        } finally {
            closeConnections(rs, pstmt, connection);
        }
        return provisioningInfo;
    }

    /**
     * Maps four payload columns onto the public fields, with PROVISIONING_ASSET_ID filling
     * asset_id. The RM id, pool id and recording asset id columns are not copied.
     */
    private RTIProvisioningInfo constructRTIProvisioningInfo(ResultSet rs) throws SQLException {
        RTIProvisioningInfo provisioningInfo = new RTIProvisioningInfo();
        provisioningInfo.asset_id = rs.getString("PROVISIONING_ASSET_ID");
        provisioningInfo.cs_url = rs.getString("FTP_URL");
        provisioningInfo.cs_name = rs.getString("NAME");
        provisioningInfo.provider_id = rs.getString("PROVIDER_ID");
        return provisioningInfo;
    }

    private RTIProvisioningInfoWStatus constructRTIProvisiongInfoWithStatus(ResultSet rs) throws SQLException {
        RTIProvisioningInfo provisioningInfo = constructRTIProvisioningInfo(rs);
        // getInt returns 0 for SQL NULL, so a row that has not been updated since insert reports
        // status 0.
        int status = rs.getInt("STATUS");
        RTIProvisioningInfoWStatus provisioningInfoStatus = new RTIProvisioningInfoWStatus(provisioningInfo,status);
        return provisioningInfoStatus;
    }
    
    /**
     * Returns every target row of the recording together with its status; the list is empty when
     * there are no rows. SQL errors are logged and then rethrown.
     */
    public List<RTIProvisioningInfoWStatus> getRTIProvisioningInfoByRecording(String assetId, long poolId, long rmId) throws SQLException {
      String recordingDesc = "Recording [RM Id="+rmId+", Pool Id="+poolId+", Asset Id="+assetId+"]";
      Connection conn = null;
      PreparedStatement pstmt = null;
      ResultSet rs = null;
      List<RTIProvisioningInfoWStatus> infoList = new ArrayList<RTIProvisioningInfoWStatus>();
      // The order matches the query's RM id, pool id, asset id placeholders, not the order of the
      // method's parameters.
      Object[] inputs = {rmId, poolId, assetId};
      try {
          conn = ConnectionPool.getConnection();
          pstmt = createPreparedStmt(conn, SELECT_ALL, inputs);
          rs = pstmt.executeQuery();
          while (rs.next()) {
            infoList.add(constructRTIProvisiongInfoWithStatus(rs));
          }
          return infoList;
      } catch (SQLException sqlException) {
          logger.error("Error while getting RTI provisioning info for recording :" + recordingDesc, sqlException);
          throw sqlException;
      } finally {
          closeConnections(rs, pstmt, conn);
      }
    }

    public int getSuccessfulRTIProvInfoCountByRec(String assetId, long poolId, long rmId) throws SQLException {
        String recordingDesc = "Recording [RM Id="+rmId+", Pool Id="+poolId+", Asset Id="+assetId+"]";
        Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        Object[] inputs = {rmId, poolId, assetId};
        try {
            conn = ConnectionPool.getConnection();
            pstmt = createPreparedStmt(conn, SELECT_SUCCESS_COUNT, inputs);
            rs = pstmt.executeQuery();
            // COUNT yields one row holding 0 when nothing matches, and this empty-result branch
            // gives the same answer of 0.
            if (!rs.next()) return 0;
            return rs.getInt(1);
        } catch (SQLException sqlException) {
            logger.error("Error while getting Successful RTI provisioning info count for recording :" + recordingDesc, sqlException);
            throw sqlException;
        } finally {
            closeConnections(rs, pstmt, conn);
        }
    }
    
    public int getRTIProvInfoCountByRec(String assetId, long poolId, long rmId) throws SQLException {
        String recordingDesc = "Recording [RM Id="+rmId+", Pool Id="+poolId+", Asset Id="+assetId+"]";
        Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        Object[] inputs = {rmId, poolId, assetId};
        try {
            conn = ConnectionPool.getConnection();
            pstmt = createPreparedStmt(conn, SELECT_COUNT, inputs);
            rs = pstmt.executeQuery();
            if (!rs.next()) return 0;
            return rs.getInt(1);
        } catch (SQLException sqlException) {
            logger.error("Error while getting RTI provisioning info count for recording :" + recordingDesc, sqlException);
            throw sqlException;
        } finally {
            closeConnections(rs, pstmt, conn);
        }
    }

    /**
     * Inserts one row per target in the recording's provisioning set, all under a single commit. A
     * null or empty set returns before a connection is taken.
     */
    public void saveRTIProvisioningInfo(RMRecording rMRecording) {
        Set<RTIProvisioningInfo> provisioningInfoSet = rMRecording.getProvisioningInfo();
        if (provisioningInfoSet == null || provisioningInfoSet.size() <= 0) {
            return;
        }
        Connection connection = null;
        PreparedStatement pstmt = null;
        String recordingDescriptor = "[" + rMRecording + "]";
        try {
            connection = ConnectionPool.getConnection();
            pstmt = connection.prepareStatement(SAVE_RTI_PROVISIONING_INFO);
            Iterator<RTIProvisioningInfo> rtiProvisioningInfoIterator = provisioningInfoSet.iterator();
            while (rtiProvisioningInfoIterator.hasNext()) {
                RTIProvisioningInfo provisioningInfo = rtiProvisioningInfoIterator.next();
                // The recording keys are rebound on every pass. Only the four target fields
                // change, and the same prepared statement is executed once per target.
                pstmt.setLong(1, rMRecording.getRmId());
                pstmt.setLong(2, rMRecording.getPoolId());
                pstmt.setString(3, rMRecording.getAssetId());
                pstmt.setString(4, provisioningInfo.asset_id);
                pstmt.setString(5, provisioningInfo.cs_name);
                pstmt.setString(6, provisioningInfo.provider_id);
                pstmt.setString(7, provisioningInfo.cs_url);
                pstmt.execute();
            }
            LOG.debug("Saved RTI Provisioning info of rMRecording:" + recordingDescriptor);
            // Commit happens only after the loop, so all inserted rows become visible together. An
            // SQL error partway through rolls back the rows inserted so far, below.
            connection.commit();
        } catch (SQLException sqlEx) {
            LOG.error("Error while saving provisioning info of rMRecording:" + recordingDescriptor, sqlEx);
            // A failed rollback is logged separately, so the original insert error is still
            // reported.
            try {
                if (connection != null) {
                    connection.rollback();
                }
            } catch (SQLException ex) {
                LOG.error("Error while rollbacking provisioning info of rMRecording:" + recordingDescriptor, ex);
            }
        } finally {
            ConnectionPool.closeConnections(null, pstmt, connection);
        }
    }
    
    /**
     * Errors are logged and swallowed. Because of EXTRA_STATUS_CHECK, an update aimed at a row
     * already at 205, 210 or 501 and above matches no row and changes nothing.
     */
    public void updateStatus(long rmId, long poolId, String assetId, String ftpUrl, int status) {
        Object[] inputs = {status, rmId, poolId, assetId, ftpUrl};
        try {
            executeUpdate(UPDATE_STATUS, inputs);
            LOG.debug("Succeeded to update the status of the rti provision info :" + Arrays.toString(inputs));
        } catch (SQLException e) {
            LOG.error("Failed to update the status of the rti provision info :" + Arrays.toString(inputs), e);
        }
    }

    /**
     * Removes provision rows of recordings whose end time is more than cleanupInterval hours
     * before now. For example, an interval of 24 run at 10:00 gives a cutoff of 10:00 the previous
     * day. It runs on the caller's connection and neither commits nor closes it; only the
     * statement is closed.
     */
    @Override
    public void delete(Connection conn, int cleanupInterval) throws SQLException {
        PreparedStatement prepstmt = null;
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.HOUR_OF_DAY, -1*cleanupInterval);
        // Builds the bind text as the formatted local date-time, a space, then the zone ID, which
        // the SQL reads as tzr.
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
