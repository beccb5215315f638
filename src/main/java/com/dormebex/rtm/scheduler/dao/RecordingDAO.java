/*
 * Reads and writes rows of the RECORDING table, joined with CHANNEL_POOL_MAPPING and, for some
 * lookups, RTC_RECORDING, and turns each result row into an RMRecording through the static
 * createRecording. Every time sent to the database is a formatted calendar string followed by its
 * time-zone ID, which to_timestamp_tz parses on the server. Each call takes its own pooled
 * connection and releases it in a finally block, except delete, which works on a connection the
 * caller owns. The command cycle depends on call order: updateCommandWhileReading or
 * updateDateForFirstRun stamps UPDATE_DATE with a read time, getRecordingByCommandAndStatus then
 * selects rows by that exact time, and updateCommandAndStatusWhileProcessing scales the command
 * back down.
 */
package com.dormebex.rtm.scheduler.dao;

import com.tandbergtv.tstv.rcsrminterface.model.RCSRMInterfaceConstants;
import com.tandbergtv.tstv.rcsrminterface.model.util.CalendarUtil;
import com.dormebex.common.ConnectionPool;
import com.dormebex.rtm.scheduler.RMRecording;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This is the data access object for RMRecording
 * 
 */

public class RecordingDAO extends BaseDAO {
	/**
	 * Logger used
	 */
	private static final Log LOG = LogFactory.getLog(RecordingDAO.class);
	/**
	 * Base join shared by most reads. It supplies the bitrate and multicast columns that
	 * createRecording reads, so any query whose rows go through createRecording must select them
	 * too. Because this is an inner join, a recording without a matching channel-pool mapping row
	 * is never returned.
	 */
	private static final String SELECT_RECORDING = "SELECT R.*, CH.SD_MIN_BITRATE, CH.SD_MAX_BITRATE, CH.HD_MIN_BITRATE, CH.HD_MAX_BITRATE, CH.MULTICAST_IP_ADDRESS, CH.MULTICAST_PORT"
			+ " FROM RECORDING R, CHANNEL_POOL_MAPPING CH"
			+ " WHERE R.RM_ID = CH.RM_ID AND R.POOL_ID = CH.POOL_ID AND R.CHANNEL_ID = CH.CHANNEL_ID";
	
	/**
	 * The appended conditions bind asset id, pool id and RM id in that order. Every single-row
	 * update below uses the same three-part key in the same order.
	 */
	private static final String SELECT_RECORDING_BY_PK = SELECT_RECORDING
	+ " AND R.ASSET_ID = ? AND R.POOL_ID = ? AND R.RM_ID = ?";
	
	private static final String GET_CONTENT_NAME_BY_SCHEDULEID = "SELECT R.ASSET_ID, R.POOL_ID, R.RM_ID  FROM RECORDING R WHERE R.SCHEDULE_ID=?";
	
	private static final String SELECT_RECORDING_STATUS_BY_PK = "SELECT R.STATUS FROM  RECORDING R WHERE R.ASSET_ID = ? AND R.POOL_ID = ? AND R.RM_ID = ?";	
	private static final String SELECT_RECORDING_COMMAND_BY_PK = "SELECT R.COMMAND FROM  RECORDING R WHERE R.ASSET_ID = ? AND R.POOL_ID = ? AND R.RM_ID = ?";
	
	/**
	 * UPDATE_DATE is compared for equality with the bound read time. Only rows stamped with
	 * exactly that Calendar value, by updateCommandWhileReading or updateDateForFirstRun, are
	 * returned.
	 */
	private static final String SELECT_RECORDING_BY_COMMAND =  SELECT_RECORDING 
	+ " AND R.RM_ID = ? AND R.COMMAND >= ? AND R.UPDATE_DATE = to_timestamp_tz(?, 'mm-dd-yyyy hh24:mi:ss tzr') ORDER BY R.UPDATE_DATE";
	
	/**
	 * Unlike the select above, this has no time filter. It counts every row of the RM whose
	 * command is at or above the bound value and whose status is not 600.
	 */
	private static final String SELECT_RECORDING_COUNT_BY_COMMAND = "SELECT COUNT(R.RM_ID) FROM RECORDING R WHERE R.RM_ID = ?"
		+ " AND R.COMMAND >= ? AND R.STATUS <> 600";
	
	/**
	 * Same filter as SELECT_RECORDING_BY_COMMAND but without the ORDER BY. This lets
	 * getRecordingByCommandAndStatus insert the status IN and NOT IN clauses before PART2 appends
	 * the ordering.
	 */
	private static final String SELECT_RECORDING_BY_COMMAND_STATUS_SUBQUERY_PART1 = SELECT_RECORDING 
																				+ " AND R.RM_ID = ? AND R.COMMAND >= ? AND R.UPDATE_DATE = to_timestamp_tz(?, 'mm-dd-yyyy hh24:mi:ss tzr') ";
	private static final String SELECT_RECORDING_BY_COMMAND_STATUS_INCLUSION_SUBQUERY = " AND R.STATUS IN(";
	private static final String SELECT_RECORDING_BY_COMMAND_STATUS_EXCLUSION_SUBQUERY = " AND R.STATUS NOT IN(";
	private static final String SELECT_RECORDING_BY_COMMAND_STATUS_SUBQUERY_PART2 = " ORDER BY R.UPDATE_DATE";
	
	/**
	 * The second placeholder takes the zone-suffixed time string. This is the same text format
	 * every method here builds from a Calendar.
	 */
	private static final String UPDATE_STATUS =  "UPDATE RECORDING SET STATUS = ?, LAST_STATUS_UPDATE = to_timestamp_tz(?, 'mm-dd-yyyy hh24:mi:ss tzr') WHERE ASSET_ID = ? AND POOL_ID = ? AND RM_ID = ?";
	private static final String UPDATE_MINOR_VERSION = "UPDATE RECORDING SET VERSION_MINOR = ? WHERE ASSET_ID = ? AND POOL_ID = ? AND RM_ID = ?";
	private static final String UPDATE_CONTENT_URL = "UPDATE RECORDING SET CONTENT_URL = ? WHERE ASSET_ID = ? AND POOL_ID = ? AND RM_ID = ?";
	private static final String UPDATE_RECORDING_TIMES =  "UPDATE RECORDING SET RECORD_START_TIME = to_timestamp_tz(?, 'mm-dd-yyyy hh24:mi:ss tzr') , RECORD_END_TIME = to_timestamp_tz(?, 'mm-dd-yyyy hh24:mi:ss tzr'), RUN_TIME = ?, DISPLAY_RUN_TIME = ? WHERE ASSET_ID = ? AND POOL_ID = ? AND RM_ID = ?";
	private static final String UPDATE_STATUS_AND_COMMAND = "UPDATE RECORDING SET STATUS = ?, COMMAND=?, LAST_STATUS_UPDATE = to_timestamp_tz(?, 'mm-dd-yyyy hh24:mi:ss tzr') WHERE ASSET_ID = ? AND POOL_ID = ? AND RM_ID = ?";
	private static final String UPDATE_COMMAND =  "UPDATE RECORDING SET COMMAND=?, LAST_STATUS_UPDATE = to_timestamp_tz(?, 'mm-dd-yyyy hh24:mi:ss tzr') WHERE ASSET_ID = ? AND POOL_ID = ? AND RM_ID = ?";

	/**
	 * ?/(24*60*60) converts seconds to days for Oracle date arithmetic. For example, 7200 seconds
	 * becomes 7200/86400 ≈ 0.083 day, which keeps recordings whose end time falls within roughly
	 * the last two hours.
	 */
	private static final String READ_RECORDINGS_FOR_STARTUP_NEGOTIATION = SELECT_RECORDING 
	+ " AND R.RM_ID = ? AND ((R.COMMAND IN ( 10, 20, 50) AND R.STATUS IN ( 203, 217, 219, 221, 222, 216, 224, 301))"
	+ " OR (R.COMMAND = -70 AND R.STATUS IN (203, 216, 301))) AND R.RECORD_END_TIME > current_date - ?/(24*60*60) ORDER BY R.UPDATE_DATE";

	/**
	 * The statement is left open after "IN (". getRecordingsForStartupNegotiation appends one
	 * placeholder per asset id and the closing parenthesis.
	 */
	private static final String READ_RTC_RECORDING_FOR_STARTUP_NEGOTIATION = "SELECT DISTINCT R.ASSET_ID"
	+ " FROM RTC_RECORDING R"
	+ " WHERE R.RM_ID = ? AND R.STATUS = 203 AND R.PROVISION_TRY_STATUS = 0 AND ASSET_ID IN (";
	
	/**
	 * The statement ends at "IN ", so updateRecordingsForStartupNegotiation appends a
	 * parenthesised placeholder list sized to its asset list.
	 */
	private static final String UPDATE_FOR_STARTUP_NEGOTIATION = "UPDATE RECORDING"
	+ " SET COMMAND = ?, UPDATE_DATE = to_timestamp_tz(?, 'mm-dd-yyyy hh24:mi:ss tzr')"
	+ " WHERE RM_ID = ? AND ASSET_ID IN ";
	
	/**
	 * Stamps every row of the RM that already has a scaled command (100 or more) with the read
	 * time. This lets getRecordingByCommandAndStatus find those rows again by UPDATE_DATE.
	 */
	private static final String UPDATE_DATE_FOR_FIRST_RUN = "UPDATE RECORDING SET UPDATE_DATE = to_timestamp_tz(?, 'mm-dd-yyyy hh24:mi:ss tzr')"
		+ " WHERE RM_ID = ? AND COMMAND >=100 AND STATUS <> 600";
	
	/**
	 * Scales pending commands 1 to 9 up to 100–900. For example, command 3 becomes 300, which then
	 * satisfies the COMMAND >= 100 filters used by the reads and by the processing update.
	 */
	private static final String UPDATE_COMMAND_WHILE_READING = "UPDATE RECORDING SET COMMAND = COMMAND * 100, UPDATE_DATE = to_timestamp_tz(?, 'mm-dd-yyyy hh24:mi:ss tzr')"
		+ " WHERE RM_ID = ? AND (COMMAND BETWEEN 1 AND 9) AND RECORD_START_TIME <= to_timestamp_tz(?, 'mm-dd-yyyy hh24:mi:ss tzr')";
	/**
	 * Reverses the scaling and applies a multiplier in one step. A command of 300 with multiplier
	 * 10 becomes (300/100)*10 = 30. The COMMAND >= 100 guard means a row that has already been
	 * processed is not scaled a second time.
	 */
	private static final String UPDATE_COMMAND_AND_STATUS_WHILE_PROCESSING = "UPDATE RECORDING"
		+ " SET COMMAND = (COMMAND/100) * ? , STATUS = ?, LAST_STATUS_UPDATE = to_timestamp_tz(?, 'mm-dd-yyyy hh24:mi:ss tzr')"
		+ " WHERE ASSET_ID = ? AND POOL_ID = ? AND RM_ID = ? AND COMMAND >= 100";
	
	/**
	 * Appended to both capture updates. With it, a row whose status is 203 or 205, or is 501 or
	 * higher, is left unchanged. A NULL status still qualifies.
	 */
	private static final String EXTRA_STATUS_CHECK = " AND (STATUS IS NULL OR (STATUS <> 205AND STATUS <> 203 AND STATUS < 501))";
	private static final String UPDATE_COMMAND_AND_STATUS_ON_CAPTURE = "UPDATE RECORDING SET COMMAND = ?, STATUS = ?, LAST_STATUS_UPDATE = to_timestamp_tz(?, 'mm-dd-yyyy hh24:mi:ss tzr'),"
		+ " CONTENT_URL = ?, CONTENT_FILESIZE = ?, CONTENT_CHECKSUM = ?, VERSION_MINOR = ?"
		+ " WHERE ASSET_ID = ? AND POOL_ID = ? AND RM_ID = ?" + EXTRA_STATUS_CHECK;
	/**
	 * The status is bound twice. The STATUS <> ? condition skips a row that is already in the
	 * target status, so repeating the same call affects 0 rows.
	 */
	private static final String UPDATE_STATUS_ON_CAPTURE = "UPDATE RECORDING SET STATUS = ?, LAST_STATUS_UPDATE = to_timestamp_tz(?, 'mm-dd-yyyy hh24:mi:ss tzr')"
		+ " WHERE ASSET_ID = ? AND POOL_ID = ? AND RM_ID = ? AND STATUS <> ?" + EXTRA_STATUS_CHECK;
	
	/**
	 * Removes recordings of every RM and pool whose end time is before the bound cutoff.
	 */
	private static final String DELETE_BY_TIME = "DELETE RM.RECORDING WHERE RECORD_END_TIME < to_timestamp_tz(?, 'mm-dd-yyyy hh24:mi:ss tzr')";

	/**
	 * The first two placeholders are seconds past the end time and seconds since the last status
	 * update. The text stays open at "NOT IN (" for getTimedOutRecordings to append one
	 * placeholder per ending state. A row with command 400 qualifies whatever its status.
	 */
	private static final String FIND_TIMEDOUT_RECORDINGS = SELECT_RECORDING
			+ " AND RECORD_END_TIME < current_date - ?/(24*60*60) AND LAST_STATUS_UPDATE < current_date - ?/(24*60*60)"
			+ " and (COMMAND = 400 OR STATUS NOT IN (";
	private static final String UPDATE_ADI_XML_SITES_STATUS = "UPDATE RECORDING SET ADI_XML_SITE_SUCCESS = ? WHERE ASSET_ID = ? AND POOL_ID = ? AND RM_ID = ?";
	
	/**
	 * Changes a row only while its status is 211, moving it to 509. A row in any other status is
	 * left as it is.
	 */
	private static final String MARK_COMPLETED_RECORDING_FOR_ADI_XML_SITE_FAILURE = "UPDATE RECORDING SET STATUS = 509" + 
																																	" WHERE ASSET_ID = ? AND POOL_ID = ? AND RM_ID = ? AND STATUS = 211";
	/**
	 * Extends the base join with RTC_RECORDING on RM, asset and pool. It selects rows whose
	 * recording status is 200 and RTC status is 202, and whose start time is still after the bound
	 * time.
	 */
	private final static String FIND_RECORDING_BY_PENDING_STATUS = "SELECT R.*, RTC.STATUS, CH.SD_MIN_BITRATE, CH.SD_MAX_BITRATE, CH.HD_MIN_BITRATE, CH.HD_MAX_BITRATE, CH.MULTICAST_IP_ADDRESS, CH.MULTICAST_PORT"
		+ " FROM RECORDING R, CHANNEL_POOL_MAPPING CH, RTC_RECORDING RTC"
		+ " WHERE R.RM_ID = CH.RM_ID AND R.POOL_ID = CH.POOL_ID AND R.CHANNEL_ID = CH.CHANNEL_ID"
		+ " AND R.RM_ID = RTC.RM_ID AND R.ASSET_ID = RTC.ASSET_ID AND R.POOL_ID = RTC.POOL_ID AND R.STATUS = 200" 
			+ " AND RTC.STATUS = 202 AND to_timestamp_tz(?, 'mm-dd-yyyy hh24:mi:ss tzr') < R.RECORD_START_TIME";
	
	
	/**
	 * Filters on RTC status 206 with a start time already before the bound time. The recording's
	 * own status is not filtered here.
	 */
	private final static String FIND_RECORDING_BY_CAPTUREPENDING_STATUS = "SELECT R.*, RTC.STATUS, CH.SD_MIN_BITRATE, CH.SD_MAX_BITRATE, CH.HD_MIN_BITRATE, CH.HD_MAX_BITRATE, CH.MULTICAST_IP_ADDRESS, CH.MULTICAST_PORT"
		+ " FROM RECORDING R, CHANNEL_POOL_MAPPING CH, RTC_RECORDING RTC"
		+ " WHERE R.RM_ID = CH.RM_ID AND R.POOL_ID = CH.POOL_ID AND R.CHANNEL_ID = CH.CHANNEL_ID"
		+ " AND R.RM_ID = RTC.RM_ID AND R.ASSET_ID = RTC.ASSET_ID AND R.POOL_ID = RTC.POOL_ID AND RTC.STATUS = 206" 
		+ " AND R.RECORD_START_TIME < to_timestamp_tz(?, 'mm-dd-yyyy hh24:mi:ss tzr')";
	
	/**
	 * Filters on RTC status 202 with an end time already before the bound time.
	 */
	private final static String FIND_RECORDING_BY_CAPTURING_STATUS = "SELECT R.*, RTC.STATUS, CH.SD_MIN_BITRATE, CH.SD_MAX_BITRATE, CH.HD_MIN_BITRATE, CH.HD_MAX_BITRATE, CH.MULTICAST_IP_ADDRESS, CH.MULTICAST_PORT"
		+ " FROM RECORDING R, CHANNEL_POOL_MAPPING CH, RTC_RECORDING RTC"
		+ " WHERE R.RM_ID = CH.RM_ID AND R.POOL_ID = CH.POOL_ID AND R.CHANNEL_ID = CH.CHANNEL_ID"
		+ " AND R.RM_ID = RTC.RM_ID AND R.ASSET_ID = RTC.ASSET_ID AND R.POOL_ID = RTC.POOL_ID AND RTC.STATUS = 202" 
		+ " AND R.RECORD_END_TIME < to_timestamp_tz(?, 'mm-dd-yyyy hh24:mi:ss tzr')";
	
	/**
	 * Requires status 206 on both the recording and its RTC row, with a start time already before
	 * the bound time.
	 */
	private final static String FIND_RECORDINGS_BOTH_RTCandRM_IN_TRANSFERING_STATUS = "SELECT R.*, RTC.STATUS, CH.SD_MIN_BITRATE, CH.SD_MAX_BITRATE, CH.HD_MIN_BITRATE, CH.HD_MAX_BITRATE, CH.MULTICAST_IP_ADDRESS, CH.MULTICAST_PORT"
		+ " FROM RECORDING R, CHANNEL_POOL_MAPPING CH, RTC_RECORDING RTC"
		+ " WHERE R.RM_ID = CH.RM_ID AND R.POOL_ID = CH.POOL_ID AND R.CHANNEL_ID = CH.CHANNEL_ID"
		+ " AND R.RM_ID = RTC.RM_ID AND R.ASSET_ID = RTC.ASSET_ID AND R.POOL_ID = RTC.POOL_ID AND R.STATUS = 206" 
		+ "AND RTC.STATUS = 206 AND R.RECORD_START_TIME < to_timestamp_tz(?, 'mm-dd-yyyy hh24:mi:ss tzr')";
	
	
	private final static String UPDATE_DURATION   = "UPDATE RECORDING SET RECORD_END_TIME = to_timestamp_tz(?, 'mm-dd-yyyy hh24:mi:ss tzr'), RUN_TIME = ?, DISPLAY_RUN_TIME = ? WHERE ASSET_ID = ? AND POOL_ID = ? AND RM_ID = ?";
	private static final String  UPDATE_REDUNDANCYFAILURES = "UPDATE RECORDING SET REDUNDANCY_FAILURES = ? WHERE ASSET_ID = ? AND POOL_ID = ? AND RM_ID = ?";
	private static final String  UPDATE_REDUNDANCYSUCCESS = "UPDATE RECORDING SET REDUNDANCY_SUCCESS = ? WHERE ASSET_ID = ? AND POOL_ID = ? AND RM_ID = ?";


	/**
	 * 
	 * This method returns an instance of RMRecording for the given assetId,
	 * poolId and rmId.
	 * 
	 * 
	 * @return RMRecording an instance of RMRecording
	 */
	public RMRecording getRecording(String assetId, long poolId, long rmId) {
		// Stays null when no row matches and when the query fails, so the return value alone does
		// not tell the two cases apart.
		RMRecording rec = null;

		Connection conn = null;
		PreparedStatement recordingStmt = null;
		ResultSet rs = null;

		// The formatted key is used only in the error message.
		String recordingId = "[Asset Id={0}, Pool Id={1}, RM Id={2}]";
		recordingId = MessageFormat.format(recordingId, assetId, Long
				.valueOf(poolId), Long.valueOf(rmId));

		try {
			conn = ConnectionPool.getConnection();
			recordingStmt = conn.prepareStatement(SELECT_RECORDING_BY_PK);
			recordingStmt.setString(1, assetId);
			recordingStmt.setLong(2, poolId);
			recordingStmt.setLong(3, rmId);

			rs = recordingStmt.executeQuery();
			if (rs.next()) {
				rec = createRecording(rs);
			}
		} catch (SQLException sqlEx) {
			// The SQLException is logged and swallowed. The finally block still releases the
			// result set, statement and connection before the value is returned.
			LOG.fatal("Error while retrieving rMRecording " + recordingId,
					sqlEx);
			return rec;
		} finally {
			closeConnections(rs, recordingStmt, conn);
		}

		return rec;
	}
	
	
	/**
	 * Reads only the STATUS column for the key. It returns -1 both when no row exists and when the
	 * query fails. JDBC getInt turns a NULL status into 0.
	 */
	public int getRecordingStatus(String assetId, long poolId, long rmId) {
		
		Connection conn = null;
		PreparedStatement recordingStmt = null;
		ResultSet rs = null;

		String recordingId = "[Asset Id={0}, Pool Id={1}, RM Id={2}]";
		recordingId = MessageFormat.format(recordingId, assetId, Long
				.valueOf(poolId), Long.valueOf(rmId));

		try {
			conn = ConnectionPool.getConnection();
			recordingStmt = conn
					.prepareStatement(SELECT_RECORDING_STATUS_BY_PK);
			recordingStmt.setString(1, assetId);
			recordingStmt.setLong(2, poolId);
			recordingStmt.setLong(3, rmId);

			rs = recordingStmt.executeQuery();
			if (rs.next()) {
				// Returning from inside try still runs the finally block, so the resources are
				// closed on this path too.
				return rs.getInt(1);
			}
		} catch (SQLException sqlEx) {
			LOG.fatal("Error while retrieving recording Status" + recordingId,
					sqlEx);
			return -1;
		} finally {
			closeConnections(rs, recordingStmt, conn);
		}
		return -1;
	}
	
	/**
	 * Follows the same pattern as getRecordingStatus but reads COMMAND. It yields -1 for a missing
	 * row or an SQL error, and 0 for a NULL command.
	 */
	public int getRecordingCommand(String assetId, long poolId, long rmId) {
		
		Connection conn = null;
		PreparedStatement recordingStmt = null;
		ResultSet rs = null;

		String recordingId = "[Asset Id={0}, Pool Id={1}, RM Id={2}]";
		recordingId = MessageFormat.format(recordingId, assetId, Long
				.valueOf(poolId), Long.valueOf(rmId));
		
		try {
			conn = ConnectionPool.getConnection();
			recordingStmt = conn
					.prepareStatement(SELECT_RECORDING_COMMAND_BY_PK);
			recordingStmt.setString(1, assetId);
			recordingStmt.setLong(2, poolId);
			recordingStmt.setLong(3, rmId);

			rs = recordingStmt.executeQuery();
			if (rs.next()) {
				return rs.getInt(1);
			}
		} catch (SQLException sqlEx) {
			LOG.fatal("Error while retrieving rMRecording "+ recordingId, sqlEx);
			return -1;
		} finally {
			closeConnections(rs, recordingStmt, conn);
		}
		return -1;
	}

	/**
	 * Fetches one RM's recordings whose command is at least the given value and whose UPDATE_DATE
	 * equals commandReadTime, optionally narrowed by the status lists. Unlike the single-row
	 * readers, it logs SQL errors and then rethrows them.
	 */
	public List<RMRecording> getRecordingByCommandAndStatus(long rmId,
			Integer command, List<Integer> includedStatusList, List<Integer> excludedStatusList, Calendar commandReadTime) throws SQLException {
		
		// This string must be built exactly as in updateCommandWhileReading and
		// updateDateForFirstRun, because the query matches UPDATE_DATE by equality.
		String commandReadTimeStr = CalendarUtil
		.formatCalendarDateTime(commandReadTime) + " "
		+ commandReadTime.getTimeZone().getID();

		String sqlQuery = null;
		Object[] inputs = null;
		
		// When both lists are null or empty, the fixed query is used. Otherwise the status clauses
		// are built below.
		if ((includedStatusList == null || includedStatusList.size() == 0) 
				&& (excludedStatusList == null || excludedStatusList.size() == 0)) {
			sqlQuery = SELECT_RECORDING_BY_COMMAND;
			inputs = new Object[] { rmId, command, commandReadTimeStr };
		} else {
			int size = 0;
			int counter = 0;
			StringBuilder queryBuilder = new StringBuilder(SELECT_RECORDING_BY_COMMAND_STATUS_SUBQUERY_PART1);
			if(includedStatusList != null && includedStatusList.size() != 0) {
				size = includedStatusList.size();
				queryBuilder.append(SELECT_RECORDING_BY_COMMAND_STATUS_INCLUSION_SUBQUERY);
				// Status values are written into the SQL as literals, each followed by a comma
				// except the last. For example, included [203, 216] and excluded [600] yield " AND
				// R.STATUS IN(203,216) AND R.STATUS NOT IN(600) ORDER BY R.UPDATE_DATE".
				for(int status : includedStatusList) {
					queryBuilder.append(status);
					if(++counter != size) {
						queryBuilder.append(",");
					}
				}
				queryBuilder.append(")");
			}
			if(excludedStatusList != null && excludedStatusList.size() != 0) {
				size = excludedStatusList.size();
				// The counter is reset so the comma logic starts over for the second list.
				counter = 0;
				queryBuilder.append(SELECT_RECORDING_BY_COMMAND_STATUS_EXCLUSION_SUBQUERY);
				for(int status : excludedStatusList) {
					queryBuilder.append(status);
					if(++counter != size) {
						queryBuilder.append(",");
					}
				}
				queryBuilder.append(")");
			}
			queryBuilder.append(SELECT_RECORDING_BY_COMMAND_STATUS_SUBQUERY_PART2);
			sqlQuery = queryBuilder.toString();
			
			// The status lists add no placeholders, so both branches bind the same three values.
			inputs = new Object[] { rmId, command, commandReadTimeStr };
		}
						
		
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		List<RMRecording> recordingList = new ArrayList<RMRecording>();

		try {
			conn = ConnectionPool.getConnection();
			pstmt = createPreparedStmt(conn, sqlQuery, inputs);
			rs = pstmt.executeQuery();
			while (rs.next()) {
				recordingList.add(createRecording(rs));
			}
		} catch (SQLException sqlException) {
			logger.error("Error while getting recordings by command and status",
					sqlException);
			throw sqlException;
		} finally {
			closeConnections(rs, pstmt, conn);
		}
		return recordingList;
	}
	
	/**
	 * Returns the COUNT for the RM and command bound. SQL errors are logged and then rethrown to
	 * the caller.
	 */
	public int getRecordingCountByCommand(long rmId, Integer command) throws SQLException {
		int count = 0;
		String sqlQuery = SELECT_RECORDING_COUNT_BY_COMMAND;
		Object[] inputs = { rmId, command };
		
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			conn = ConnectionPool.getConnection();
			pstmt = createPreparedStmt(conn, sqlQuery, inputs);
			rs = pstmt.executeQuery();
			if(rs.next()) {
				count = rs.getInt(1);
			}
		} catch (SQLException sqlException) {
			logger.error("Error while getting recording count by command",
					sqlException);
			throw sqlException;
		} finally {
			closeConnections(rs, pstmt, conn);
		}
		return count;
	}


	/**
	 * Writes VERSION_MINOR for the recording's key. It returns true only when exactly one row
	 * changed. Zero or several rows are logged and give false, while SQL errors propagate. The
	 * other boolean update methods below follow the same pattern.
	 */
	public boolean updateMinorVersion(RMRecording rmRecording)
			throws SQLException {
		Object[] inputs = { 
				rmRecording.getVersionMinor(),
				rmRecording.getAssetId(), 
				rmRecording.getPoolId(),
				rmRecording.getRmId() 
				};

		int retRows = super.executeUpdate(UPDATE_MINOR_VERSION, inputs, 1);
		if (retRows != 1) {
			String recordingId = "[AssetId = {0}, PoolId = {1}, RMId = {2}]";
			recordingId = MessageFormat.format(recordingId, rmRecording
					.getAssetId(), Long.valueOf(rmRecording.getPoolId()), Long
					.valueOf(rmRecording.getRmId()));

			LOG.error(retRows
					+ " Rows affected. Only one row was expected to be affected for the combination of "
					+ recordingId);
			return false;
		}
		return true;
	}
	
	/**
	 * This Method Update the number of redundancy Failures.
	 * 
	 * @param rmRecording
	 * @return
	 */
	
	public boolean updateRedundancyFailures(RMRecording rmRecording,int redundancyFailures)
																	throws SQLException {
			// The count written comes from the argument, not from rmRecording, which only supplies
			// the key.
			Object[] inputs = { 
					redundancyFailures,
					rmRecording.getAssetId(), 
					rmRecording.getPoolId(),
					rmRecording.getRmId() 
					};

			int retRows = super.executeUpdate(UPDATE_REDUNDANCYFAILURES, inputs, 1);
			if (retRows != 1) {
			String recordingId = "[AssetId = {0}, PoolId = {1}, RMId = {2}]";
			recordingId = MessageFormat.format(recordingId, rmRecording.getAssetId(),
													Long.valueOf(rmRecording.getPoolId()),
													Long.valueOf(rmRecording.getRmId()));

			LOG.error(retRows + " Rows affected. Only one row was expected to be " +
					  "affected for the combination of " + recordingId);
			return false;
			}
			return true;
	}
	
	/**
	 * This Method Update the number of redundancy Success.
	 * 
	 * @param rmRecording
	 * @return
	 */
	
	public boolean updateRedundancySuccess(RMRecording rmRecording,int redundancySuccess)
																					throws SQLException {
		// As in updateRedundancyFailures, the argument supplies the value and rmRecording supplies
		// only the key.
		Object[] inputs = { 
				redundancySuccess,
				rmRecording.getAssetId(), 
				rmRecording.getPoolId(),
				rmRecording.getRmId() 
				};

		int retRows = super.executeUpdate(UPDATE_REDUNDANCYSUCCESS, inputs, 1);
		if (retRows != 1) {
		String recordingId = "[AssetId = {0}, PoolId = {1}, RMId = {2}]";
		recordingId = MessageFormat.format(recordingId, rmRecording.getAssetId(),
												Long.valueOf(rmRecording.getPoolId()),
												Long.valueOf(rmRecording.getRmId()));

		LOG.error(retRows + " Rows affected. Only one row was expected to be " +
				  "affected for the combination of " + recordingId);
		return false;
		}
		return true;
}
	
	/**
	 * This method updates the contentUrl.
	 * 
	 * @param rmRecording
	 * @return
	 * @throws SQLException
	 */
	public boolean updateContentUrl(RMRecording rmRecording)
			throws SQLException {

		// The URL is taken from the recording as it stands, so the caller sets it on the recording
		// before calling.
		Object[] inputs = { 
				rmRecording.getContentUrl(), 
				rmRecording.getAssetId(),
				rmRecording.getPoolId(), 
				rmRecording.getRmId() 
				};

		int retRows = super.executeUpdate(UPDATE_CONTENT_URL, inputs, 1);
		if (retRows != 1) {
			String recordingId = "[AssetId = {0}, PoolId = {1}, RMId = {2}]";
			recordingId = MessageFormat.format(recordingId, rmRecording
					.getAssetId(), Long.valueOf(rmRecording.getPoolId()), Long
					.valueOf(rmRecording.getRmId()));

			LOG.error(retRows
					+ " Rows affected. Only one row was expected to be affected for the combination of "
					+ recordingId);
			return false;
		}
		return true;
	}

	public boolean updateRecordingTimes(RMRecording rmRecording)
			throws SQLException {

		// Both calendars must be non-null because their time zones are read while the inputs are
		// built. Start, end, run time and display run time are written together in one statement.
		Object[] inputs = { 
				CalendarUtil.formatCalendarDateTime(rmRecording.getRecordStartTime()) + " " + rmRecording.getRecordStartTime().getTimeZone().getID(),
				CalendarUtil.formatCalendarDateTime(rmRecording.getRecordEndTime()) + " " + rmRecording.getRecordEndTime().getTimeZone().getID(),
				rmRecording.getRunTime(), 
				rmRecording.getDisplayRunTime(), 
				rmRecording.getAssetId(),
				rmRecording.getPoolId(), 
				rmRecording.getRmId() 
				};

		int retRows = super.executeUpdate(UPDATE_RECORDING_TIMES, inputs, 1);
		if (retRows != 1) {
			String recordingId = "[AssetId = {0}, PoolId = {1}, RMId = {2}]";
			recordingId = MessageFormat.format(recordingId, rmRecording
					.getAssetId(), Long.valueOf(rmRecording.getPoolId()), Long
					.valueOf(rmRecording.getRmId()));

			LOG.error(retRows
					+ " Rows affected. Only one row was expected to be affected for the combination of "
					+ recordingId);
			return false;
		}
		return true;
	}

	public boolean updateStatus(RMRecording rmRecording) throws SQLException {

		// LAST_STATUS_UPDATE comes from the recording rather than the clock, so the caller must
		// set it first. If it is null, the getTimeZone call throws a NullPointerException.
		Object[] inputs = { 
				rmRecording.getStatus(),
				CalendarUtil.formatCalendarDateTime(rmRecording.getLastStatusUpdate()) + " " + rmRecording.getLastStatusUpdate().getTimeZone().getID(),
				rmRecording.getAssetId(), 
				rmRecording.getPoolId(),
				rmRecording.getRmId() 
				};

		int retRows = super.executeUpdate(UPDATE_STATUS, inputs, 1);
		if (retRows != 1) {
			String recordingId = "[AssetId = {0}, PoolId = {1}, RMId = {2}]";
			recordingId = MessageFormat.format(recordingId, rmRecording
					.getAssetId(), Long.valueOf(rmRecording.getPoolId()), Long
					.valueOf(rmRecording.getRmId()));

			LOG.error(retRows
					+ " Rows affected. Only one row was expected to be affected for the combination of "
					+ recordingId);
			return false;
		}
		return true;
	}

	public boolean updateStatusAndCommand(RMRecording rmRecording)
			throws SQLException {

		// Status, command and LAST_STATUS_UPDATE are written in one statement, with the same
		// single-row check as updateStatus.
		Object[] inputs = { 
				rmRecording.getStatus(),
				rmRecording.getCommand(),
				CalendarUtil.formatCalendarDateTime(rmRecording.getLastStatusUpdate()) + " " + rmRecording.getLastStatusUpdate().getTimeZone().getID(),
				rmRecording.getAssetId(), 
				rmRecording.getPoolId(),
				rmRecording.getRmId() 
				};

		int retRows = super.executeUpdate(UPDATE_STATUS_AND_COMMAND, inputs, 1);
		if (retRows != 1) {
			String recordingId = "[AssetId = {0}, PoolId = {1}, RMId = {2}]";
			recordingId = MessageFormat.format(recordingId, rmRecording
					.getAssetId(), Long.valueOf(rmRecording.getPoolId()), Long
					.valueOf(rmRecording.getRmId()));

			LOG.error(retRows
					+ " Rows affected. Only one row was expected to be affected for the combination of "
					+ recordingId);
			return false;
		}
		return true;
	}

	public boolean updateCommand(RMRecording rmRecording) throws SQLException {

		// LAST_STATUS_UPDATE is also rewritten here, even though the status itself does not
		// change.
		Object[] inputs = { 
				rmRecording.getCommand(),
				CalendarUtil.formatCalendarDateTime(rmRecording.getLastStatusUpdate()) + " " + rmRecording.getLastStatusUpdate().getTimeZone().getID(),
				rmRecording.getAssetId(), 
				rmRecording.getPoolId(),
				rmRecording.getRmId() 
				};

		int retRows = super.executeUpdate(UPDATE_COMMAND, inputs, 1);
		if (retRows != 1) {
			String recordingId = "[AssetId = {0}, PoolId = {1}, RMId = {2}]";
			recordingId = MessageFormat.format(recordingId, rmRecording
					.getAssetId(), Long.valueOf(rmRecording.getPoolId()), Long
					.valueOf(rmRecording.getRmId()));

			LOG.error(retRows
					+ " Rows affected. Only one row was expected to be affected for the combination of "
					+ recordingId);
			return false;
		}
		return true;
	}
	
	/**
	 * This method sets update_date to the command read time for all recordings of the
	 * given RM that have a command of 100 or more and a status other than 600.
	 * 
	 * @param rmId
	 * @param commandReadTime
	 * @return
	 * @throws SQLException
	 */
	public int updateDateForFirstRun(long rmId, Calendar commandReadTime)
			throws SQLException {
		// This time text is what getRecordingByCommandAndStatus later compares against
		// UPDATE_DATE, so the same Calendar should be passed to both.
		String commandReadTimeStr = CalendarUtil
				.formatCalendarDateTime(commandReadTime)
				+ " " + commandReadTime.getTimeZone().getID();
		Object[] inputs = { commandReadTimeStr, rmId };
	
		// Returns the number of rows stamped. Any count, including 0, is accepted.
		return super.executeUpdate(UPDATE_DATE_FOR_FIRST_RUN, inputs);
	}

	/**
	 * This method multiplies by 100 the command of every recording of the given RM
	 * whose command is between 1 and 9 and whose start time falls within the
	 * look-ahead time, and sets its update_date to the command read time.
	 * 
	 * @param rmId
	 * @param lookAheadTime look-ahead time in seconds
	 * @param commandReadTime
	 * @return
	 * @throws SQLException
	 */
	public int updateCommandWhileReading(long rmId, int lookAheadTime, Calendar commandReadTime)
			throws SQLException {
		// The look-ahead bound is measured from the current clock, not from commandReadTime. For
		// example, a lookAheadTime of 300 picks up rows whose start is within the next five
		// minutes or already past.
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.SECOND, lookAheadTime);
		
		String lookAheadTimeStr = CalendarUtil
				.formatCalendarDateTime(cal)
				+ " " + cal.getTimeZone().getID();
		
		String commandReadTimeStr = CalendarUtil
				.formatCalendarDateTime(commandReadTime)
				+ " " + commandReadTime.getTimeZone().getID();
		
		// The bind order follows the statement: the read time for UPDATE_DATE, the RM id, then the
		// bound compared with RECORD_START_TIME.
		Object[] inputs = {commandReadTimeStr, rmId, lookAheadTimeStr };
		return super.executeUpdate(UPDATE_COMMAND_WHILE_READING, inputs);

	}

	public int updateCommandAndStatusWhileProcessing(String assetId,
			long poolId, long rmId, int commandMultiplier, int status)
			throws SQLException {

		// LAST_STATUS_UPDATE is stamped with the current clock rather than with a value from the
		// caller.
		Calendar cal = Calendar.getInstance();

		Object[] inputs = { 
				commandMultiplier,
				status,
				CalendarUtil.formatCalendarDateTime(cal) + " " + cal.getTimeZone().getID(),
				assetId,
				poolId, 
				rmId
				};
		// Returns the affected row count. This is 0 when the key is not found or the command is
		// already below 100.
		return super.executeUpdate(UPDATE_COMMAND_AND_STATUS_WHILE_PROCESSING,
				inputs, 1);
	}
	
	/**
	 * Stores the content details held by the recording together with its command and status.
	 * Through EXTRA_STATUS_CHECK, the row is left untouched and 0 is returned once its status is
	 * 203, 205, or 501 and above.
	 */
	public int updateRecordingOnCaptureComplete(RMRecording rmRecording) throws SQLException {
		Calendar cal = Calendar.getInstance();

		Object[] inputs = { 
				rmRecording.getCommand(),
				rmRecording.getStatus(),
				CalendarUtil.formatCalendarDateTime(cal) + " " + cal.getTimeZone().getID(),
				rmRecording.getContentUrl(),
				rmRecording.getContentFileSize(),
				rmRecording.getContentCheckSum(),
				rmRecording.getVersionMinor(),
				rmRecording.getAssetId(),
				rmRecording.getPoolId(),
				rmRecording.getRmId()
				};

		return super.executeUpdate(UPDATE_COMMAND_AND_STATUS_ON_CAPTURE, inputs);
	}
	
	/**
	 * Performs the same update as the one-argument overload. The content URL, file size and
	 * checksum come from the arguments; the command, status, minor version and key come from
	 * rmRecording.
	 */
	public int updateRecordingOnCaptureComplete(RMRecording rmRecording, 
			String contentUrl, long FileSize, String checkSum) throws SQLException  {
		Calendar cal = Calendar.getInstance();

		Object[] inputs = { 
				rmRecording.getCommand(),
				rmRecording.getStatus(),
				CalendarUtil.formatCalendarDateTime(cal) + " " + cal.getTimeZone().getID(),
				contentUrl,
				FileSize,
				checkSum,
				rmRecording.getVersionMinor(),
				rmRecording.getAssetId(),
				rmRecording.getPoolId(),
				rmRecording.getRmId()
				};

		return super.executeUpdate(UPDATE_COMMAND_AND_STATUS_ON_CAPTURE, inputs);
	}
	
	public int updateStatusOnCapture (String assetId, long poolId, long rmId, int status) throws SQLException{
		Calendar cal = Calendar.getInstance();		
		// The trailing status fills the STATUS <> ? guard. The earlier copy is the value written.
		Object[] inputs = { 
				status,
				CalendarUtil.formatCalendarDateTime(cal) + " " + cal.getTimeZone().getID(),
				assetId,
				poolId,
				rmId,
				status
				};
		return super.executeUpdate(UPDATE_STATUS_ON_CAPTURE, inputs);
	}


	/**
	 * Maps the current row by column name. The result set must carry the RECORDING columns plus
	 * the CHANNEL_POOL_MAPPING bitrate and multicast columns, and every join query here selects
	 * them. JDBC getInt, getLong, getDouble and getBoolean return 0 or false for SQL NULL.
	 */
	public static RMRecording createRecording(ResultSet rs) throws SQLException {

		RMRecording rMRecording = new RMRecording();
		rMRecording.setAssetId(rs.getString("ASSET_ID"));
		rMRecording.setPoolId(rs.getInt("POOL_ID"));
		rMRecording.setRmId(rs.getInt("RM_ID"));
		rMRecording.setMode(rs.getString("RECORDING_MODE"));
		rMRecording.setChannelId(rs.getString("CHANNEL_ID"));
		rMRecording.setRecordHDContent(rs.getString("RECORD_HD_CONTENT"));
		// Each timestamp column is read twice, as a Timestamp and as text, and both values are
		// passed to CalendarUtil.getCalendarWithTimezone.
		rMRecording.setRecordStartTime(CalendarUtil.getCalendarWithTimezone(
				rs.getTimestamp("RECORD_START_TIME"), rs
						.getString("RECORD_START_TIME")));
		rMRecording.setRecordEndTime(CalendarUtil.getCalendarWithTimezone(rs
				.getTimestamp("RECORD_END_TIME"), rs
				.getString("RECORD_END_TIME")));
		rMRecording.setRecordPriority(rs.getInt("RECORD_PRIORITY"));
		rMRecording.setRedundancyCount(rs.getInt("REDUNDANCY_COUNT"));
		rMRecording.setRedundancyFailures(rs.getInt("REDUNDANCY_FAILURES"));
		rMRecording.setRedundancySuccess(rs.getInt("REDUNDANCY_SUCCESS"));
		rMRecording.setExtendStopApplied(rs.getBoolean("EXTEND_STOP_APPLIED"));
		rMRecording.setProviderId(rs.getString("PROVIDER_ID"));
		rMRecording.setScheduleId(rs.getLong("SCHEDULE_ID"));
		rMRecording.setProgramName(rs.getString("PROGRAM_NAME"));
		rMRecording.setRepeat(rs.getString("REPEAT"));
		rMRecording.setContractID(rs.getString("CONTRACT_ID"));
		rMRecording.setRecordingRegion(rs.getString("RECORDING_REGION"));
		rMRecording.setPlaybackWindows(rs.getString("PLAYBACK_WINDOWS"));
		rMRecording.setMaxCopies(rs.getInt("MAX_COPIES"));
		rMRecording.setDeleteTime(CalendarUtil.getCalendarWithTimezone(rs
				.getTimestamp("DELETE_TIME"), rs.getString("DELETE_TIME")));
		rMRecording.setRefCount(rs.getInt("REF_COUNT"));
		rMRecording.setCatalogEntry(rs.getString("CATALOG_ENTRY"));
		rMRecording.setPurgeTime(CalendarUtil.getCalendarWithTimezone(rs
				.getTimestamp("PURGE_TIME"), rs.getString("PURGE_TIME")));
		rMRecording.setRunTime(rs.getString("RUN_TIME"));
		rMRecording.setRating(rs.getString("RATING"));
		rMRecording.setType(rs.getString("TYPE"));
		rMRecording.setCategory(rs.getString("CATEGORY"));
		rMRecording.setActor(rs.getString("ACTOR"));
		rMRecording.setYear(rs.getInt(("YEAR")));
		rMRecording.setEpisodeTitle(rs.getString("EPISODE_TITLE"));
		rMRecording.setEpisodeNumber(rs.getString("EPISODE_NUMBER"));
		rMRecording.setTitle(rs.getString("TITLE"));
		rMRecording.setTitleBrief(rs.getString("TITLE_BRIEF"));
		rMRecording.setSummaryShort(rs.getString("SUMMARY_SHORT"));
		rMRecording.setSummaryMedium(rs.getString("SUMMARY_MEDIUM"));
		rMRecording.setSummaryLong(rs.getString("SUMMARY_LONG"));
		rMRecording.setAdvisories(rs.getString("ADVISORIES"));
		rMRecording.setDisplayRunTime(rs.getString("DISPLAY_RUN_TIME"));
		rMRecording.setBillingId(rs.getString("BILLING_ID"));
		rMRecording.setLicensingWindow(rs.getString("LICENSING_WINDOW"));
		rMRecording.setSeriesId(rs.getString("SERIES_ID"));
		rMRecording.setLanguage(rs.getString("LANGUAGE"));
		rMRecording.setAudioType(rs.getString("AUDIO_TYPE"));
		rMRecording.setBitRate(rs.getDouble("BITRATE"));
		rMRecording.setContentFileSize(rs.getLong("CONTENT_FILESIZE"));
		rMRecording.setContentCheckSum(rs.getString("CONTENT_CHECKSUM"));
		rMRecording.setVersionMajor(rs.getInt("VERSION_MAJOR"));
		rMRecording.setVersionMinor(rs.getInt("VERSION_MINOR"));
		rMRecording.setPreviewPeriod(rs.getInt("PREVIEW_PERIOD"));
		rMRecording.setClosedCaptioning(rs.getString("CLOSED_CAPTIONING"));
		rMRecording.setProviderQAContact(rs.getString("PROVIDER_QA_CONTACT"));
		rMRecording.setViewingWindowStart(CalendarUtil
				.getCalendarWithTimezone(rs
						.getTimestamp("VIEWING_WINDOW_START"), rs
						.getString("VIEWING_WINDOW_START")));
		rMRecording.setViewingWindowDuration(CalendarUtil.getCalendarWithTimezone(
				rs.getTimestamp("VIEWING_WINDOW_DURATION"), rs
						.getString("VIEWING_WINDOW_DURATION")));
		rMRecording.setTitleAssetId(rs.getString("TITLE_ASSET_ID"));
		rMRecording.setMovieAssetId(rs.getString("MOVIE_ASSET_ID"));
		rMRecording.setProvider(rs.getString("PROVIDER"));
		rMRecording.setContentUrl(rs.getString("CONTENT_URL"));
		rMRecording.setPosterAssetId(rs.getString("POSTER_ASSET_ID"));
		rMRecording.setPosterDescription(rs.getString("POSTER_DESCRIPTION"));
		rMRecording.setPosterImageName(rs.getString("POSTER_IMAGE_NAME"));
		rMRecording.setCommand(rs.getInt("COMMAND"));
		rMRecording.setStatus(rs.getInt("STATUS"));
		rMRecording.setLastStatusUpdate(CalendarUtil.getCalendarWithTimezone(rs
				.getTimestamp("LAST_STATUS_UPDATE"), rs
				.getString("LAST_STATUS_UPDATE")));

		rMRecording.setCreateDate(CalendarUtil.getCalendarWithTimezone(rs
				.getTimestamp("CREATE_DATE"), rs.getString("CREATE_DATE")));

		rMRecording.setUpdateDate(CalendarUtil.getCalendarWithTimezone(rs
				.getTimestamp("UPDATE_DATE"), rs.getString("UPDATE_DATE")));

		// Uses the channel's HD bitrate range when RECORD_HD_CONTENT is "Y" in any letter case.
		// Any other value, including null, takes the SD range.
		if ("Y".equalsIgnoreCase(rMRecording.getRecordHDContent())) {
			rMRecording.setMinBitRate(rs.getInt("HD_MIN_BITRATE"));
			rMRecording.setMaxBitRate(rs.getInt("HD_MAX_BITRATE"));
		} else {
			rMRecording.setMinBitRate(rs.getInt("SD_MIN_BITRATE"));
			rMRecording.setMaxBitRate(rs.getInt("SD_MAX_BITRATE"));
		}
		
		rMRecording.setMulticastIpAddress(rs.getString("MULTICAST_IP_ADDRESS"));
		rMRecording.setMulticastPort(rs.getLong("MULTICAST_PORT"));
		rMRecording.setProductType(rs.getString("PRODUCT_TYPE"));
		rMRecording.setAppType(rs.getString("APP_TYPE"));
		rMRecording.setAdiXmlSiteSuccess(rs.getBoolean("ADI_XML_SITE_SUCCESS"));
		return rMRecording;
	}

	/**
	 * This method is to be used for the delete process of the RecordingCleanup.
	 * This method deletes any and all recordings whose record_end_time preceeds
	 * the time of the cleanup minus the cleanupInterval in hours.
	 * @param conn connection to use; it is not closed by this method
	 * @param cleanupInterval the time in hours prior to the currentTime to delete any entries in the database
	 * @throws SQLException
	 */	
	public void delete(Connection conn, int cleanupInterval) throws SQLException {  
		PreparedStatement prepstmt = null;
		Calendar cal = Calendar.getInstance();
		// For example, a cleanupInterval of 24 places the cutoff exactly one day before the
		// current time.
		cal.add(Calendar.HOUR_OF_DAY, -1* cleanupInterval);	//by making it a negative, subtracting
		String cleanupTime = CalendarUtil.formatCalendarDateTime(cal) + " " + cal.getTimeZone().getID();
		
		final Object inputs[] = { cleanupTime };
		
		try {	
			prepstmt = conn.prepareStatement(DELETE_BY_TIME);
			
			int size = inputs.length;
			for (int i = 0; i < size; i++) {
				// Parameters are bound with setObject, so the cutoff is sent as the string that
				// to_timestamp_tz parses.
				prepstmt.setObject(i + 1, inputs[i]);
			}
					
			prepstmt.executeUpdate();
		} finally {
			// Only the statement is closed. The connection stays open and remains the caller's to
			// close. An SQLException propagates after the statement is closed.
			if (prepstmt != null) {
				prepstmt.close();
			}
		}
	}  


	/**
	 * Returns recordings whose end time is more than timeOut_PastEndTime seconds ago and whose
	 * last status update is older than dbCheckInterval seconds, provided they are outside the
	 * ending states or have command 400.
	 */
	public List<RMRecording> getTimedOutRecordings(int timeOut_PastEndTime, int dbCheckInterval)
			throws SQLException {

		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		List<RMRecording> retVal = new ArrayList<RMRecording>();
		try {
			StringBuilder sql = new StringBuilder(FIND_TIMEDOUT_RECORDINGS);
			int[] endingStates = RCSRMInterfaceConstants.getEndingStates();
			// Adds one placeholder per ending state. For example, three states give "?, ?, ?))",
			// where the second parenthesis closes the OR group opened in FIND_TIMEDOUT_RECORDINGS.
			for (int i = 0; i < endingStates.length; i++) {
				if (i > 0)
					sql.append(", ");
				sql.append("?");
			}
			sql.append("))");

			conn = ConnectionPool.getConnection();
			stmt = conn.prepareStatement(sql.toString());
			stmt.setInt(1, timeOut_PastEndTime);
			stmt.setInt(2, dbCheckInterval);
			// The ending states bind from index 3, after the two interval values.
			for (int i = 0; i < endingStates.length; i++) {
				stmt.setInt(i + 3, endingStates[i]);
			}
			rs = stmt.executeQuery();
			while (rs.next()) {
				RMRecording rec = createRecording(rs);
				retVal.add(rec);
			}
		} finally {
			closeConnections(rs, stmt, conn);
		}
		return retVal;
	}
	
	public List<RMRecording> getRecordingsInPending() throws SQLException {
		// The bound time is now, so only pending rows whose start is still ahead are returned.
		Calendar cal = Calendar.getInstance();
		String lookAheadTimeStr = CalendarUtil.formatCalendarDateTime(cal)
				+ " " + cal.getTimeZone().getID();
		Object[] inputs = { lookAheadTimeStr };
		
		
		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		List<RMRecording> retVal = new ArrayList<RMRecording>();
		
		try {
			StringBuilder sql = new StringBuilder(FIND_RECORDING_BY_PENDING_STATUS);
			conn = ConnectionPool.getConnection();
			stmt = createPreparedStmt(conn, sql.toString(), inputs);
			rs = stmt.executeQuery();
			if(rs != null) {
				while(rs.next()) {
					RMRecording rec = createRecording(rs);
					retVal.add(rec);
				}
			}
		} finally {
			closeConnections(rs, stmt, conn);
		}
		return retVal;
	}
	
	/**
	 * This method retrieves all the rm recordings in capture pending
	 * @return
	 * @throws SQLException
	 */
	public List<RMRecording> getRecordingsInCapturePending() throws SQLException {
		// The current time serves as the bound: capture-pending rows are returned only once their
		// start time has passed.
		Calendar cal = Calendar.getInstance();
		String lookAheadTimeStr = CalendarUtil.formatCalendarDateTime(cal)
				+ " " + cal.getTimeZone().getID();
		Object[] inputs = { lookAheadTimeStr };
		
		
		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		List<RMRecording> retVal = new ArrayList<RMRecording>();
		
		try {
			StringBuilder sql = new StringBuilder(FIND_RECORDING_BY_CAPTUREPENDING_STATUS);
			conn = ConnectionPool.getConnection();
			stmt = createPreparedStmt(conn, sql.toString(), inputs);
			rs = stmt.executeQuery();
			if(rs != null) {
				while(rs.next()) {
					RMRecording rec = createRecording(rs);
					retVal.add(rec);
				}
			}
		} finally {
			closeConnections(rs, stmt, conn);
		}
		return retVal;
	}
	/**
	 * This method retrieves all the rm recordings in capturing
	 * @return
	 * @throws SQLException
	 */
	public List<RMRecording> getRecordingsInCapturing() throws SQLException {
		// The current time serves as the bound: capturing rows are returned only once their end
		// time has passed.
		Calendar cal = Calendar.getInstance();
		String lookAheadTimeStr = CalendarUtil.formatCalendarDateTime(cal)
				+ " " + cal.getTimeZone().getID();
		Object[] inputs = { lookAheadTimeStr };
		
		
		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		List<RMRecording> retVal = new ArrayList<RMRecording>();
		
		try {
			StringBuilder sql = new StringBuilder(FIND_RECORDING_BY_CAPTURING_STATUS);
			conn = ConnectionPool.getConnection();
			stmt = createPreparedStmt(conn, sql.toString(), inputs);
			rs = stmt.executeQuery();
			if(rs != null) {
				while(rs.next()) {
					RMRecording rec = createRecording(rs);
					retVal.add(rec);
				}
			}
		} finally {
			closeConnections(rs, stmt, conn);
		}
		return retVal;
	}
	/**
	 * This method retrieves the rm recordings whose RM and RTC status are both 206
	 * and whose record start time has passed
	 * @return
	 * @throws SQLException
	 */
	public List<RMRecording> getRMRecordingsInCapturing() throws SQLException {
		// The current time serves as the bound, compared with RECORD_START_TIME.
		Calendar cal = Calendar.getInstance();
		String lookAheadTimeStr = CalendarUtil.formatCalendarDateTime(cal)
				+ " " + cal.getTimeZone().getID();
		Object[] inputs = { lookAheadTimeStr };
		
		
		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		List<RMRecording> retVal = new ArrayList<RMRecording>();
		
		try {
			StringBuilder sql = new StringBuilder(FIND_RECORDINGS_BOTH_RTCandRM_IN_TRANSFERING_STATUS);
			conn = ConnectionPool.getConnection();
			stmt = createPreparedStmt(conn, sql.toString(), inputs);
			rs = stmt.executeQuery();
			if(rs != null) {
				while(rs.next()) {
					RMRecording rec = createRecording(rs);
					retVal.add(rec);
				}
			}
		} finally {
			closeConnections(rs, stmt, conn);
		}
		return retVal;
	}
	
	public void updateADIXMLSiteStatus(boolean status, String assetId, long poolId, long rmId) throws SQLException {
		// The affected-row count is discarded, unlike in the boolean update methods above.
		Object[] inputs = {status, assetId, poolId, rmId };
		
		super.executeUpdate(UPDATE_ADI_XML_SITES_STATUS, inputs);
	}
	
	public void markCompletedRecordingForAdiXmlSiteFailure(String assetId, long poolId, long rmId) throws SQLException {
		// The row count is not returned. A row whose status is not 211 is left unchanged without
		// any signal to the caller.
		Object[] inputs = { assetId, poolId, rmId };
		super.executeUpdate(MARK_COMPLETED_RECORDING_FOR_ADI_XML_SITE_FAILURE, inputs);
	}
	public void updateDuration(Calendar newEndTime, String newRunTime, String newDisplayRunTime , String assetId, long poolId, long rmId) throws SQLException {
		// Rewrites the end time and both run-time fields. The start time stays unchanged, and the
		// row count is discarded.
		Object[] inputs = {
				CalendarUtil.formatCalendarDateTime(newEndTime) + " " + newEndTime.getTimeZone().getID(), 
				newRunTime, 
				newDisplayRunTime,
				assetId, 
				poolId, 
	            rmId 
	            };
		super.executeUpdate(UPDATE_DURATION, inputs);
	}
	
	public String getContentNameByScheduleId(long scheduleId) {
		Connection conn = null;
		PreparedStatement recordingStmt = null;
		ResultSet rs = null;

		StringBuffer contentName = new StringBuffer();

		try {
			conn = ConnectionPool.getConnection();
			recordingStmt = conn.prepareStatement(GET_CONTENT_NAME_BY_SCHEDULEID);
			recordingStmt.setLong(1, scheduleId);
			
			rs = recordingStmt.executeQuery();
			// Only the first matching row is used, and its key is passed to
			// RMRecording.getContentName. With no match, the unused buffer yields an empty string.
			// After an SQL error, null is returned once the error is logged.
			if (rs.next()) {
				return RMRecording.getContentName(rs.getString("ASSET_ID"), rs.getLong("POOL_ID"), rs.getLong("RM_ID"));
			}
		}  catch (SQLException sqlEx) {
			LOG.fatal("Error while retrieving ContentName with ScheduleId"+ scheduleId, sqlEx);
			return null;
		} finally {
			closeConnections(rs, recordingStmt,conn);
		}
		return contentName.toString();
	}

	/**
	 * Retrieves Recordings which have a COMMAND in 
	 * ( 10, 20, 50) AND STATUS IN ( 203, 217, 219, 221, 222, 216, 224, 301) 
	 * OR have COMMAND = -70 AND STATUS 203 OR 216 OR 301
	 * And have a record end time later than timeOut_PastEndTime seconds
	 * prior to the current time.
	 * 
	 * Only recordings that also have an entry in RTC_RECORDING in status 203 
	 * with PROVISION_TRY_STATUS = 0 are kept in the list.
	 * 
	 * @param rmId
	 * @param timeOut_PastEndTime
	 * @return
	 * @throws SQLException
	 */
	public List<RMRecording> getRecordingsForStartupNegotiation(long rmId, int timeOut_PastEndTime) throws SQLException {
		Connection conn = null;
		PreparedStatement recordingStmt = null;
		ResultSet rs = null;
		
		PreparedStatement rtcRecStmt = null;
		ResultSet rtcRs = null;
		
		try {
			conn = ConnectionPool.getConnection();
			recordingStmt = conn.prepareStatement(READ_RECORDINGS_FOR_STARTUP_NEGOTIATION);
			recordingStmt.setLong(1, rmId);
			recordingStmt.setInt(2, timeOut_PastEndTime);
			
			rs = recordingStmt.executeQuery();
			List<RMRecording> recordingList = new ArrayList<RMRecording>();
			
			StringBuilder assetIds = new StringBuilder();
			
			RMRecording rec;
			while (rs.next()) {
				rec = createRecording(rs);
				recordingList.add(rec);
				
				// One placeholder is added per row read, so the second query's parameter count
				// always equals the size of recordingList.
				if (assetIds.length() > 0) {
					assetIds.append(", ");
				}
				assetIds.append("?");
			}
			
			// With no candidate rows, the RTC query is skipped, which avoids an empty IN list, and
			// the empty list is returned.
			if (assetIds.length() > 0) {
				// Runs on the same connection as the first query. The RM id binds at index 1, and
				// the asset ids bind from index 2 in list order.
				rtcRecStmt = conn.prepareStatement(READ_RTC_RECORDING_FOR_STARTUP_NEGOTIATION 
						+ assetIds.toString() + ")");
	            rtcRecStmt.setLong(1, rmId);
	            for (int i = 0; i < recordingList.size(); ++i) {
	            	rtcRecStmt.setString(i + 2, recordingList.get(i).getAssetId());
	            }
	            rtcRs = rtcRecStmt.executeQuery();
	            
	            ArrayList<String> assets = new ArrayList<String>();
	            
	            while (rtcRs.next()) {
	                // Collects the asset ids that have an RTC row in status 203 with
	                // PROVISION_TRY_STATUS 0. DISTINCT returns each id only once.
	                assets.add(rtcRs.getString("ASSET_ID"));
	            }
	            
	            for (int i = 0; i < recordingList.size(); ++i) {
	            	rec = recordingList.get(i);
	                if (!assets.contains(rec.getAssetId())) {
	                	// Decrementing i after a removal makes the loop revisit the index that now
	                	// holds the next element. For example, with [A, B, C] and assets {A, C}, B
	                	// is removed at i = 1 and C is checked next, also at i = 1.
	                	recordingList.remove(i--);
	                }
	            }
			}
			// Returning from try still runs the finally block. It closes the RTC resources with a
			// null connection, so the shared connection is released only once, in the second call.
			return recordingList;
		} finally {
			//close rtc resources
			closeConnections(rtcRs, rtcRecStmt, null);
			//close recording resources
			closeConnections(rs, recordingStmt, conn);
		}
	}
	
	/**
	 * Updates recordings which have a ASSET_ID in the asset Id list 
	 * in the given RM Server Id with the command passed
	 * and updates the update_date to current time.
	 * 
	 * @param rmId
	 * @param command
	 * @param assetIds
	 * @throws SQLException
	 */
	public void updateRecordingsForStartupNegotiation(long rmId, int command, List<String> assetIds) throws SQLException {		
		// The early return avoids sending an empty "IN ()". A null list throws a
		// NullPointerException here.
		if (assetIds.size() == 0) {
			return;
		}
		
		StringBuilder assets = new StringBuilder();
		
		for(String assetId : assetIds) {
			if (assets.length() > 0) {
				assets.append(", ");
			}
			assets.append("?");
		}
		
		// UPDATE_DATE is set from the current clock, not from a passed read time. These rows
		// therefore match getRecordingByCommandAndStatus only when it is given this same instant.
		Calendar time = Calendar.getInstance();
	    String timeStr = CalendarUtil.formatCalendarDateTime(time) + " " + time.getTimeZone().getID();
        
        // The bind order follows the statement: command, time, RM id, then each asset id for the
        // placeholders built above.
        List<Object> inputs = new ArrayList<Object>();
        inputs.add(command);
        inputs.add(timeStr);
        inputs.add(rmId);
        inputs.addAll(assetIds);
        
        // The affected-row count is discarded, so asset ids with no matching row are passed over
        // silently.
        super.executeUpdate(UPDATE_FOR_STARTUP_NEGOTIATION + "(" + assets.toString() + ")", inputs.toArray());
	}
}
