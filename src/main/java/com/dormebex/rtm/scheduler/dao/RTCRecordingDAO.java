/*
 * Reads and writes rows of the RTC_RECORDING table, where each row ties one recording (asset, pool
 * and RM ids) to one RTC and holds that RTC's address, status, try statuses, content details and a
 * selected flag. Query methods take a connection from ConnectionPool, bind an inputs array through
 * createPreparedStmt, turn rows into objects or maps with the private construct helpers, and close
 * result set, statement and connection in finally. Writes go through executeUpdate or
 * executeBatchUpdate. Time-window queries turn "now minus a timeout" into text that the SQL parses
 * with to_timestamp_tz. Most query methods log an SQLException and rethrow it; the status-update
 * methods wrap it instead.
 */
package com.dormebex.rtm.scheduler.dao;

import com.tandbergtv.tstv.rcsrminterface.model.util.CalendarUtil;
import com.dormebex.common.ConnectionPool;
import com.dormebex.rtm.scheduler.RTCRecording;
import com.dormebex.rtm.scheduler.RTCwSize;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RTCRecordingDAO extends BaseDAO
{
	/**
	 * Returns every RTC row of one recording, whatever its selected flag or status.
	 */
	private final static String SELECT_BY_RECORDING = "SELECT * FROM RTC_RECORDING WHERE ASSET_ID = ? AND POOL_ID = ? AND RM_ID = ?";
	/**
	 * Same SQL text as SELECT_SELECTED_RECORDINGS; getSelectedRTCRecording keeps only the first
	 * row that comes back.
	 */
	private final static String SELECT_SELECTED_RECORDING = "SELECT * FROM RTC_RECORDING WHERE ASSET_ID = ? AND POOL_ID = ? AND RM_ID = ? AND SELECTED = 1";
	private final static String SELECT_SELECTED_RECORDINGS = "SELECT * FROM RTC_RECORDING WHERE ASSET_ID = ? AND POOL_ID = ? AND RM_ID = ? AND SELECTED = 1";
	private final static String SELECT_SELECTED_RECORDING_RTCID = "SELECT RTC_ID FROM RTC_RECORDING WHERE ASSET_ID = ? AND POOL_ID = ? AND RM_ID = ? AND SELECTED = 1";
	private final static String SELECT = "SELECT * FROM RTC_RECORDING WHERE ASSET_ID = ? AND POOL_ID = ? AND RM_ID = ? AND RTC_ID = ?";
	/**
	 * Joins each RTC row to its RECORDING row on all three ids. The one placeholder is a cutoff
	 * time, so only recordings ending at or after it count, and only RTC rows whose status is null
	 * or one of the three listed codes.
	 */
	private final static String SELECT_BY_RTC =
			"SELECT rr.POOL_ID, rr.RM_ID, rr.RTC_ID, rr.ASSET_ID " +
			"FROM RTC_RECORDING rr, RECORDING r " +
			" WHERE rr.RM_ID = r.RM_ID and rr.ASSET_ID = r.ASSET_ID and rr.POOL_ID = r.POOL_ID " +
			" and r.RECORD_END_TIME >= to_timestamp_tz(?, 'mm-dd-yyyy hh24:mi:ss tzr') " +
			" and (rr.STATUS IS NULL OR rr.STATUS IN (206,202,201))";

	/**
	 * Placeholders bind in order: RTC id, cutoff time, then "now" twice. A 206 row qualifies once
	 * its recording has started, a 202 row once its recording has ended (but not before the
	 * cutoff), and a 201 row always.
	 */
	private final static String SELECT_PENDING_REC_OF_RTC =
			"SELECT rr.POOL_ID, rr.RM_ID, rr.RTC_ID, rr.ASSET_ID " +
			"FROM RTC_RECORDING rr, RECORDING r " +
			" WHERE rr.RTC_ID= ? " +
			"and rr.RM_ID = r.RM_ID and rr.ASSET_ID = r.ASSET_ID and rr.POOL_ID = r.POOL_ID " +
			" and r.RECORD_END_TIME >= to_timestamp_tz(?, 'mm-dd-yyyy hh24:mi:ss tzr') " +
			" and ((rr.STATUS=206 and  r.RECORD_START_TIME < to_timestamp_tz(?, 'mm-dd-yyyy hh24:mi:ss tzr')) " +
			"OR  (rr.STATUS=202 and  r.RECORD_END_TIME < to_timestamp_tz(?, 'mm-dd-yyyy hh24:mi:ss tzr')) " +
			"OR  rr.STATUS=201 )";

	/**
	 * Gives one row per RTC id with its count of live rows, so an RTC with no such rows gets no
	 * row at all.
	 */
	private final static String GET_COUNT_BY_RTC =
			"SELECT rr.RTC_ID, count(rr.ASSET_ID) " +
					"FROM RTC_RECORDING rr, RECORDING r " +
					" WHERE rr.RM_ID = r.RM_ID and rr.ASSET_ID = r.ASSET_ID and rr.POOL_ID = r.POOL_ID " +
					" and r.RECORD_END_TIME >= to_timestamp_tz(?, 'mm-dd-yyyy hh24:mi:ss tzr') " +
					" and (rr.STATUS IS NULL OR rr.STATUS IN (206,202,201)) GROUP BY rr.RTC_ID";  // Status Check
	private final static String GET_RTC_COUNT =
			"SELECT count(rr.ASSET_ID) FROM RTC_RECORDING rr, RECORDING r "
			+ " WHERE rr.RTC_ID = ? and rr.RM_ID = r.RM_ID and rr.ASSET_ID = r.ASSET_ID and rr.POOL_ID = r.POOL_ID "
			+ " and r.RECORD_END_TIME >= to_timestamp_tz(?, 'mm-dd-yyyy hh24:mi:ss tzr') "
			+ " and (rr.STATUS IS NULL OR rr.STATUS IN (206,202,201))";// Status check
	/**
	 * Ends inside an opening quote; update() splices the formatted last-status time here and
	 * UPDATE_SUFFIX supplies the closing quote and mask.
	 */
	private final static String UPDATE_PREFIX =
			"UPDATE RM.RTC_RECORDING SET STATUS = ?, LAST_STATUS_UPDATE = to_timestamp_tz('";
	/**
	 * After splicing, eleven placeholders remain: seven SET values, then asset, pool, RM and RTC
	 * ids.
	 */
	private final static String UPDATE_SUFFIX = "', 'mm-dd-yyyy hh24:mi:ss tzr'), " +
			"CONTENT_URL = ?, CONTENT_FILESIZE = ?, CONTENT_CHECKSUM = ?, SELECTED = ?, PROVISION_TRY_STATUS = ?, EXTEND_STOP_TRY_STATUS = ?, UPDATE_DATE = current_timestamp " +
			"WHERE ASSET_ID = ? AND POOL_ID = ? AND RM_ID = ? AND RTC_ID = ?";
	/**
	 * Eleven placeholders: nine columns, then status and the last-status time text. CREATE_DATE
	 * and UPDATE_DATE come from current_timestamp.
	 */
	private final static String CREATE =
			"INSERT INTO RM.RTC_RECORDING(" +
			"ASSET_ID, POOL_ID, RM_ID, RTC_ID, RTC_IP_ADDRESS, RTC_PORT, RTC_SERVICE_NAME, PROVISION_TRY_STATUS, EXTEND_STOP_TRY_STATUS," +
			"STATUS, LAST_STATUS_UPDATE, CREATE_DATE, UPDATE_DATE" +
			") " +
			"VALUES" +
			"(?, ?, ?, ?, ?, ?, ?, ?, ?," +
			"?, to_timestamp_tz(?, 'mm-dd-yyyy hh24:mi:ss tzr'), current_timestamp, current_timestamp)";

	/**
	 * Status updates leave alone any row whose current status is 205 or 501 and above. A null
	 * status still gets updated. For example, a row at 502 keeps 502, while a row at 206 takes the
	 * new value.
	 */
	private final static String EXTRA_STATUS_CHECK =  " AND (STATUS IS NULL OR (STATUS <> 205 AND STATUS < 501))";
	private final static String UPDATE_RTC_RECORDING_STATUS = "UPDATE RTC_RECORDING SET STATUS = ?, LAST_STATUS_UPDATE = current_timestamp " +
			"WHERE RM_ID = ? AND ASSET_ID = ? AND POOL_ID = ? AND RTC_ID = ?" + EXTRA_STATUS_CHECK;

	private final static String UPDATE_ALL_RTC_RECORDING_STATUS = "UPDATE RTC_RECORDING SET STATUS = ?, LAST_STATUS_UPDATE = current_timestamp " +
			"WHERE RM_ID = ? AND ASSET_ID = ? AND POOL_ID = ?" + EXTRA_STATUS_CHECK;
	/**
	 * Rows are matched on ASSET_ID alone, so an RTC row goes whenever any RECORDING row with that
	 * asset id ended before the cutoff.
	 */
	private final static String DELETE_BY_TIME = "DELETE RM.RTC_RECORDING WHERE ASSET_ID IN " +
			"(SELECT ASSET_ID FROM RECORDING " +
			"WHERE RECORD_END_TIME < to_timestamp_tz(?, 'mm-dd-yyyy hh24:mi:ss tzr'))";
	private final static String DELETE = "DELETE RM.RTC_RECORDING WHERE RM_ID = ? AND ASSET_ID = ? AND POOL_ID = ? AND RTC_ID = ?";
	/**
	 * Binds RM id, asset id, pool id in that order. RTC id is not in the filter, so several rows
	 * can match.
	 */
	private final static String FIND_RTC_SVCNAME = "SELECT RTC_SERVICE_NAME FROM RM.RTC_RECORDING WHERE RM_ID = ? AND ASSET_ID = ? AND POOL_ID = ?";
	private static final String UPDATE_PROVISION_TRY_STATUS = "UPDATE RTC_RECORDING SET PROVISION_TRY_STATUS = ? WHERE  RM_ID = ? AND ASSET_ID = ? and POOL_ID = ? AND RTC_ID = ?";
	private static final String UPDATE_EXTEND_STOP_TRY_STATUS = "UPDATE RTC_RECORDING SET EXTEND_STOP_TRY_STATUS = ? WHERE  RM_ID = ? AND ASSET_ID = ? and POOL_ID = ? AND RTC_ID = ?";
	private final static String SELECT_EXTEND_SUCCESS_RECORDINGS = "SELECT * FROM RTC_RECORDING WHERE ASSET_ID = ? AND POOL_ID = ? AND RM_ID = ? AND SELECTED = 1 AND EXTEND_STOP_TRY_STATUS = 1";
	private final static String SELECT_EXTEND_FAILED_RECORDINGS = "SELECT * FROM RTC_RECORDING WHERE ASSET_ID = ? AND POOL_ID = ? AND RM_ID = ? AND SELECTED = 1 AND EXTEND_STOP_TRY_STATUS = 2";
	/**
	 * Under SQL comparison rules a null PROVISION_TRY_STATUS fails "!= 1", so such rows are not
	 * returned.
	 */
	private final static String SELECT_RECORDINGS_ON_PROVISION_TRY_STATUS = "SELECT * FROM RTC_RECORDING WHERE ASSET_ID = ? AND POOL_ID = ? AND RM_ID = ? AND SELECTED = 1 AND PROVISION_TRY_STATUS != 1 ";



	/**
	 * Updates the status of RTCRecording, the last status update.
	 *
	 * @param assetId
	 * @param poolId
	 * @param rmId
	 * @param rtcId  when rtcId = 0 the status updates for all rtcrecording that matches the above three criteria
	 * @param status
	 * @throws SQLException
	 */
	public void updateRTCRecordingStatus(String assetId, long poolId, long rmId, long rtcId, int status) throws SQLException
	{
		// Bind order is RM, asset, pool and then RTC, following the WHERE clause rather than the
		// method's parameter order.
		try
		{
			//rtcId = 0 update for all RTCRecording.
			if(rtcId ==0){
				Object[] inputs =
						{
								status,
								rmId,
								assetId,
								poolId
						};
				super.executeUpdate(UPDATE_ALL_RTC_RECORDING_STATUS, inputs);
			}else{
				Object[] inputs =
						{
								status,
								rmId,
								assetId,
								poolId,
								rtcId
						};
				super.executeUpdate(UPDATE_RTC_RECORDING_STATUS, inputs);
			}

		} catch (SQLException e)
		{
			final String msg = "Could not update status of RTCRecording with ASSET_ID[" + assetId + "] POOL_ID[" + poolId +
					"] RM_ID[" + rmId + "] RTC_ID[" + rtcId + "] STATUS["+status+"] ERR DESC:" +e.getMessage();
			logger.error(msg,  e);
			// The new exception carries the ids and status in its message and keeps the driver's
			// exception as cause.
			throw new SQLException(msg, e);
		}
	}

	/**
	 * Sets PROVISION_TRY_STATUS on the one row named by all four ids. Unlike the status update,
	 * rtcId 0 has no special meaning here and no status filter applies.
	 */
	public void updateRTCRecordingProvisionTryStatus(String assetId, long poolId, long rmId, long rtcId, int provisionTrystatus) throws SQLException
	{
		try
		{
			Object[] inputs =
					{
							provisionTrystatus,
							rmId,
							assetId,
							poolId,
							rtcId
					};
			super.executeUpdate(UPDATE_PROVISION_TRY_STATUS, inputs);

		} catch (SQLException e)
		{
			final String msg = "Could not update provisionTryStatus of RTCRecording with ASSET_ID[" + assetId + "] POOL_ID[" + poolId +
					"] RM_ID[" + rmId + "] RTC_ID[" + rtcId + "] PROVISION_TRY_STATUS["+provisionTrystatus+"] ERR DESC:" +e.getMessage();
			logger.error(msg,  e);
			throw new SQLException(msg, e);
		}
	}

	/**
	 * Sets EXTEND_STOP_TRY_STATUS on the one row named by all four ids. An rtcId of 0 only matches
	 * rows stored with RTC id 0.
	 */
	public void updateRTCRecordingExtendStopStatus(String assetId, long poolId, long rmId, long rtcId, int extendStopstatus) throws SQLException
	{
		try
		{
			Object[] inputs =
					{
							extendStopstatus,
							rmId,
							assetId,
							poolId,
							rtcId
					};
			super.executeUpdate(UPDATE_EXTEND_STOP_TRY_STATUS, inputs);

		} catch (SQLException e)
		{
			final String msg = "Could not update provisionTryStatus of RTCRecording with ASSET_ID[" + assetId + "] POOL_ID[" + poolId +
					"] RM_ID[" + rmId + "] RTC_ID[" + rtcId + "] PROVISION_TRY_STATUS["+extendStopstatus+"] ERR DESC:" +e.getMessage();
			logger.error(msg,  e);
			throw new SQLException(msg, e);
		}
	}

	/**
	 * Groups live RTC rows by RTC and counts them. Each key is an RTCwSize built from pool, RM and
	 * RTC id, and its size holds the number of asset ids in its list.
	 */
	public Map<RTCwSize, List<String>> getRTCRecordingByRTC(int timeoutSec) throws SQLException
	{
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try
		{
			Calendar cal = Calendar.getInstance();
			// The cutoff is now minus timeoutSec. With timeoutSec 300 it is five minutes ago, so
			// recordings that ended within the last five minutes, or have not ended yet, still
			// count.
			cal.add(Calendar.SECOND, -1 * timeoutSec);
			// The time text is the formatted calendar plus its zone id, and it must fit the mask
			// 'mm-dd-yyyy hh24:mi:ss tzr' used in the SQL.
			Object[] inputs =
			{
				CalendarUtil.formatCalendarDateTime(cal) + " " + cal.getTimeZone().getID()
			};

			conn = ConnectionPool.getConnection();
			pstmt = super.createPreparedStmt(conn, SELECT_BY_RTC, inputs);
			rs = pstmt.executeQuery();
			// The map is built here because finally closes the result set as soon as this returns.
			return constructRTCSizeMap(rs);
		} catch (SQLException sqlException)
		{
			logger.error("Error while getting RTC and size map",  sqlException);
			throw sqlException;
		} finally
		{
			closeConnections(rs, pstmt, conn);
		}
	}


	/**
	 * For one RTC, lists the content names of its pending rows under that RTC's id. The returned
	 * map has at most one key, because the SQL fixes RTC_ID.
	 */
	public Map<Long, List<String>> getRTCContentNameMap(int timeoutSec, long rtcId) throws SQLException
	{
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try
		{
			Calendar cal = Calendar.getInstance();
			cal.add(Calendar.SECOND, -1 * timeoutSec);
			// A second calendar holds "now"; it fills both of the later placeholders, which
			// compare against start and end times.
			Calendar lookupTime = Calendar.getInstance();
			Object[] inputs =
			{
				rtcId,
				CalendarUtil.formatCalendarDateTime(cal) + " " + cal.getTimeZone().getID(),
				CalendarUtil.formatCalendarDateTime(lookupTime) + " " + lookupTime.getTimeZone().getID(),
				CalendarUtil.formatCalendarDateTime(lookupTime) + " " + lookupTime.getTimeZone().getID()
			};

			conn = ConnectionPool.getConnection();
			pstmt = super.createPreparedStmt(conn, SELECT_PENDING_REC_OF_RTC, inputs);
			rs = pstmt.executeQuery();
			return constructRTCIdContentNameMap(rs);
		} catch (SQLException sqlException)
		{
			logger.error("Error while getting RTC and ContentName map",  sqlException);
			throw sqlException;
		} finally
		{
			closeConnections(rs, pstmt, conn);
		}
	}

	/**
	 * Counts live rows of one RTC whose recording ends at or after now minus timeoutSec. The same
	 * status rule as SELECT_BY_RTC applies.
	 */
	public int getRTCRecordingCount(long rtcId, int timeoutSec) throws SQLException
	{
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try
		{
			Calendar cal = Calendar.getInstance();
			cal.add(Calendar.SECOND, -1 * timeoutSec);
			Object[] inputs =
			{
					rtcId,
					CalendarUtil.formatCalendarDateTime(cal) + " " + cal.getTimeZone().getID()
			};

			conn = ConnectionPool.getConnection();
			pstmt = super.createPreparedStmt(conn, GET_RTC_COUNT, inputs);
			rs = pstmt.executeQuery();

			// With no row returned the count is 0.
			if (!rs.next())
				return 0;

			int count = rs.getInt(1);

			return count;
		} catch (SQLException sqlException)
		{
			logger.error("Error while getting RTC and Active Count map",  sqlException);
			throw sqlException;
		} finally
		{
			closeConnections(rs, pstmt, conn);
		}
	}

	/**
	 * Maps RTC id to its live row count, using the grouped query. RTCs with no live rows are
	 * missing from the map rather than mapped to 0.
	 */
	public Map<Long, Integer> getRTCRecordingCountByRTC(int timeoutSec) throws SQLException
	{
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try
		{
			Calendar cal = Calendar.getInstance();
			cal.add(Calendar.SECOND, -1 * timeoutSec);
			Object[] inputs =
			{
				CalendarUtil.formatCalendarDateTime(cal) + " " + cal.getTimeZone().getID()
			};

			conn = ConnectionPool.getConnection();
			pstmt = super.createPreparedStmt(conn, GET_COUNT_BY_RTC, inputs);
			rs = pstmt.executeQuery();
			return constructRTCCountMap(rs);
		} catch (SQLException sqlException)
		{
			logger.error("Error while getting RTC and Active Count map",  sqlException);
			throw sqlException;
		} finally
		{
			closeConnections(rs, pstmt, conn);
		}
	}

	/**
	 * Returns every RTC row of the recording in result order, or an empty list when none match.
	 */
	public List<RTCRecording> getRTCRecording(String assetId, long poolId, long rmId) throws SQLException
	{
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		List<RTCRecording> rtcRecList = new ArrayList<>();

		Object[] inputs =
		{
				assetId,
				poolId,
				rmId
		};

		try
		{
			conn = ConnectionPool.getConnection();
			pstmt = super.createPreparedStmt(conn, SELECT_BY_RECORDING, inputs);
			rs = pstmt.executeQuery();
			while (rs.next())
			{
				RTCRecording rtcRecording = constructRTCRecording(rs);
				rtcRecList.add(rtcRecording);
			}
		} catch (SQLException sqlException)
		{
			logger.error("Error while getting RTC recordings",  sqlException);
			throw sqlException;
		} finally
		{
			closeConnections(rs, pstmt, conn);
		}

		return rtcRecList;
	}

	/**
	 * Returns all RTC rows of the recording with SELECTED = 1, or an empty list.
	 */
	public List<RTCRecording> getSelectedRTCRecordings(String assetId, long poolId, long rmId) throws SQLException
	{
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		List<RTCRecording> rtcRecList = new ArrayList<>();

		Object[] inputs =
		{
				assetId,
				poolId,
				rmId
		};

		try
		{
			conn = ConnectionPool.getConnection();
			pstmt = super.createPreparedStmt(conn, SELECT_SELECTED_RECORDINGS, inputs);
			rs = pstmt.executeQuery();
			while (rs.next())
			{
				RTCRecording rtcRecording = constructRTCRecording(rs);
				rtcRecList.add(rtcRecording);
			}
		} catch (SQLException sqlException)
		{
			logger.error("Error while getting RTC recordings",  sqlException);
			throw sqlException;
		} finally
		{
			closeConnections(rs, pstmt, conn);
		}

		return rtcRecList;
	}

	/**
	 * Returns the selected RTC rows whose PROVISION_TRY_STATUS is set and is not 1.
	 */
	public List<RTCRecording> getRemainingRTCRecordingsToDelete(String assetId, long poolId, long rmId) throws SQLException
	{
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		List<RTCRecording> rtcRecList = new ArrayList<>();

		Object[] inputs =
				{
						assetId,
						poolId,
						rmId
				};

		try
		{
			conn = ConnectionPool.getConnection();
			pstmt = super.createPreparedStmt(conn, SELECT_RECORDINGS_ON_PROVISION_TRY_STATUS, inputs);
			rs = pstmt.executeQuery();
			while (rs.next())
			{
				RTCRecording rtcRecording = constructRTCRecording(rs);
				rtcRecList.add(rtcRecording);
			}
		} catch (SQLException sqlException)
		{
			logger.error("Error while getting RTC recordings",  sqlException);
			throw sqlException;
		} finally
		{
			closeConnections(rs, pstmt, conn);
		}

		return rtcRecList;
	}

	/**
	 * Selected rows with EXTEND_STOP_TRY_STATUS 1; getSelectedExtendFailedRTCRecordings gives the
	 * same query with 2.
	 */
	public List<RTCRecording> getSelectedExtendSuccessRTCRecordings(String assetId, long poolId, long rmId) throws SQLException
	{
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		List<RTCRecording> rtcRecList = new ArrayList<>();

		Object[] inputs =
				{
						assetId,
						poolId,
						rmId
				};

		try
		{
			conn = ConnectionPool.getConnection();
			pstmt = super.createPreparedStmt(conn, SELECT_EXTEND_SUCCESS_RECORDINGS, inputs);
			rs = pstmt.executeQuery();
			while (rs.next())
			{
				RTCRecording rtcRecording = constructRTCRecording(rs);
				rtcRecList.add(rtcRecording);
			}
		} catch (SQLException sqlException)
		{
			logger.error("Error while getting RTC recordings",  sqlException);
			throw sqlException;
		} finally
		{
			closeConnections(rs, pstmt, conn);
		}

		return rtcRecList;
	}

	/**
	 * Selected rows with EXTEND_STOP_TRY_STATUS 2.
	 */
	public List<RTCRecording> getSelectedExtendFailedRTCRecordings(String assetId, long poolId, long rmId) throws SQLException
	{
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		List<RTCRecording> rtcRecList = new ArrayList<>();

		Object[] inputs =
				{
						assetId,
						poolId,
						rmId
				};

		try
		{
			conn = ConnectionPool.getConnection();
			pstmt = super.createPreparedStmt(conn, SELECT_EXTEND_FAILED_RECORDINGS, inputs);
			rs = pstmt.executeQuery();
			while (rs.next())
			{
				RTCRecording rtcRecording = constructRTCRecording(rs);
				rtcRecList.add(rtcRecording);
			}
		} catch (SQLException sqlException)
		{
			logger.error("Error while getting RTC recordings",  sqlException);
			throw sqlException;
		} finally
		{
			closeConnections(rs, pstmt, conn);
		}

		return rtcRecList;
	}

	/**
	 * Returns the selected recording (SELECTED = 1) for the given asset id, pool id and rm id.
	 *
	 * @param assetId
	 * @param poolId
	 * @param rmId
	 * @return the first selected recording or null
	 * @throws SQLException on database error
	 */
	public RTCRecording getSelectedRTCRecording(String assetId, long poolId, long rmId) throws SQLException
	{
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		RTCRecording rtcRecording = null;

		Object[] inputs =
		{
			assetId,
			poolId,
			rmId
		};

		try
		{
			conn = ConnectionPool.getConnection();
			pstmt = super.createPreparedStmt(conn, SELECT_SELECTED_RECORDING, inputs);
			rs = pstmt.executeQuery();
			// Only the first row is read, and the SQL has no ORDER BY, so when several rows are
			// selected, which one comes back is not fixed.
			if (rs.next())
				rtcRecording = constructRTCRecording(rs);
		} catch (SQLException sqlException)
		{
			logger.error("Error while getting Selected RTC recording",  sqlException);
			throw sqlException;
		} finally
		{
			closeConnections(rs, pstmt, conn);
		}

		return rtcRecording;
	}

	/**
	 * Returns the RTC id of the first selected row, or -1 when the recording has no selected row.
	 */
	public long getSelectedRTCId(String assetId, long poolId, long rmId) throws SQLException
	{
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Object[] inputs =
		{
			assetId,
			poolId,
			rmId
		};

		try
		{
			conn = ConnectionPool.getConnection();
			pstmt = super.createPreparedStmt(conn, SELECT_SELECTED_RECORDING_RTCID, inputs);
			rs = pstmt.executeQuery();

			if (!rs.next())
				return -1;
			long rtcId = rs.getLong("RTC_ID");

			return rtcId;
		} catch (SQLException sqlException)
		{
			logger.error("Error while getting Selected RTC recording",  sqlException);
			throw sqlException;
		} finally
		{
			closeConnections(rs, pstmt, conn);
		}
	}

	/**
	 * Looks up the single row named by all four ids and returns null when none exists.
	 */
	public RTCRecording getRTCRecording(String assetId, long poolId, long rmId, long rtcId) throws SQLException
	{
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Object[] inputs =
		{
			assetId,
			poolId,
			rmId,
			rtcId
		};

		try
		{
			conn = ConnectionPool.getConnection();
			pstmt = super.createPreparedStmt(conn, SELECT, inputs);
			rs = pstmt.executeQuery();

			if (!rs.next())
				return null;

			return constructRTCRecording(rs);
		} catch (SQLException sqlException)
		{
			logger.error("Error while getting RTC and size map",  sqlException);
			throw sqlException;
		} finally
		{
			closeConnections(rs, pstmt, conn);
		}
	}

	/**
	 * Builds the map for getRTCRecordingByRTC. Two rows with the same pool, RM and RTC id land in
	 * one entry. For example, rows (1,2,5,A) and (1,2,5,B) give one key with list [A, B], and its
	 * size grows by one per row.
	 */
	private Map<RTCwSize, List<String>> constructRTCSizeMap(ResultSet rs) throws SQLException
	{
		Map<RTCwSize, List<String>> result = new HashMap<>();
		while (rs.next())
		{
			RTCwSize rtc = new RTCwSize();
			rtc.setPoolId(rs.getLong("POOL_ID"));
			rtc.setRmId(rs.getLong("RM_ID"));
			rtc.setId(rs.getLong("RTC_ID"));

			// When an equal key is already stored, the loop swaps in that stored instance, so the
			// size increment below lands on the key held in the map and not on the new throwaway
			// object.
			if (!result.containsKey(rtc))
				result.put(rtc, new ArrayList<String>());
			else
				for (RTCwSize key : result.keySet())
					if (key.equals(rtc))
					{
						rtc = key;
						break;
					}
			List<String> assetIds = result.get(rtc);
			assetIds.add(rs.getString("ASSET_ID"));
			// Size is raised on whichever instance is now in rtc; for a first sighting that is the
			// new key just put in the map.
			rtc.setSize(rtc.getSize() + 1);
		}
		return result;
	}
	/**
	 * Groups rows by RTC id and builds a content-name string from each row's ids.
	 */
	private Map<Long, List<String>> constructRTCIdContentNameMap(ResultSet rs) throws SQLException
	{
		Map<Long, List<String>> result = new HashMap<>();
		while (rs.next())
		{
			long rtcId = rs.getLong("RTC_ID");
			if (!result.containsKey(rtcId))
				result.put(rtcId, new ArrayList<String>());
			List<String> contentNames = result.get(rtcId);
			// Each entry is the content name the capture was created under: asset, pool, RM and RTC
			// ids joined by a double underscore. For example, asset A1 in pool 3 on RM 7, RTC 9
			// gives "A1__3__7__9".
			contentNames.add(rs.getString("ASSET_ID")+"__"+rs.getString("POOL_ID")+"__"+rs.getString("RM_ID")+"__"+rtcId);
		}
		return result;
	}
	/**
	 * Column 2 is the grouped count; each RTC id appears once in the grouped query, so put never
	 * overwrites.
	 */
	private Map<Long, Integer> constructRTCCountMap(ResultSet rs) throws SQLException
	{
		Map<Long, Integer> result = new HashMap<>();
		while (rs.next())
		{
			Long rtcId = rs.getLong("RTC_ID");
			Integer count = rs.getInt(2);
			result.put(rtcId, count);
		}
		return result;
	}
	/**
	 * Maps one row to an RTCRecording. JDBC getInt and getLong return 0 for SQL NULL, so a null
	 * STATUS, try status or file size becomes 0. getBoolean turns SELECTED 1 into true.
	 */
	private RTCRecording constructRTCRecording(ResultSet rs) throws SQLException
	{
		RTCRecording rtcRecording = new RTCRecording();
		rtcRecording.setAssetId(rs.getString("ASSET_ID"));
		rtcRecording.setPoolId(rs.getInt("POOL_ID"));
		rtcRecording.setRmId(rs.getInt("RM_ID"));
		rtcRecording.setRtcId(rs.getInt("RTC_ID"));
		rtcRecording.setRtcIpAddress(rs.getString("RTC_IP_ADDRESS"));
		rtcRecording.setRtcPort(rs.getInt("RTC_PORT"));
		rtcRecording.setRtcServiceName(rs.getString("RTC_SERVICE_NAME"));
		rtcRecording.setStatus(rs.getInt("STATUS"));
		rtcRecording.setProvisionTryStatus(rs.getInt("PROVISION_TRY_STATUS"));
		rtcRecording.setExtendStopTryStatus(rs.getInt("EXTEND_STOP_TRY_STATUS"));
		// Each date column is read both as a Timestamp and as its string form, and both go to
		// CalendarUtil to build the calendar.
		rtcRecording.setLastStatusUpdate(CalendarUtil.getCalendarWithTimezone(rs.getTimestamp("LAST_STATUS_UPDATE"), rs.getString("LAST_STATUS_UPDATE")));
		rtcRecording.setContentUrl(rs.getString("CONTENT_URL"));
		rtcRecording.setContentFileSize(rs.getLong("CONTENT_FILESIZE"));
		rtcRecording.setContentChecksum(rs.getString("CONTENT_CHECKSUM"));
		rtcRecording.setSelected(rs.getBoolean("SELECTED"));
		rtcRecording.setCreateDate(CalendarUtil.getCalendarWithTimezone(rs.getTimestamp("CREATE_DATE"), rs.getString("CREATE_DATE")));
		rtcRecording.setUpdateDate(CalendarUtil.getCalendarWithTimezone(rs.getTimestamp("UPDATE_DATE"), rs.getString("UPDATE_DATE")));
		return rtcRecording;
	}

	/**
	 * Inserts one row. getLastStatusUpdate must not be null: its time zone is read while building
	 * inputs, so a null fails with NullPointerException before any SQL runs.
	 */
	public void insert(RTCRecording rtcRecording) throws SQLException
	{
		Object[] inputs =
				{
						rtcRecording.getAssetId(),
						rtcRecording.getPoolId(),
						rtcRecording.getRmId(),
						rtcRecording.getRtcId(),
						rtcRecording.getRtcIpAddress(),
						rtcRecording.getRtcPort(),
						rtcRecording.getRtcServiceName(),
						rtcRecording.getProvisionTryStatus(),
						rtcRecording.getExtendStopTryStatus(),
						rtcRecording.getStatus(),
						CalendarUtil.formatCalendarDateTime(rtcRecording.getLastStatusUpdate()) + " " + rtcRecording.getLastStatusUpdate().getTimeZone().getID()
				};
		super.executeUpdate(CREATE, inputs);
	}

	/**
	 * Inserts all rows as one batch of CREATE, one inputs row per recording in list order. Each
	 * lastStatusUpdate must be non-null, as in insert.
	 */
	public void insertList(List<RTCRecording> rtcRecordingList) throws SQLException
	{
		// Eleven slots per row match CREATE's eleven placeholders. An empty list gives an outer
		// array of length 0.
		Object[][] inputs = new Object[rtcRecordingList.size()][11];
		int i= 0;
		for(RTCRecording rtcRecording: rtcRecordingList) {
			int j = 0;  // counter for the Object[]
			inputs[i][j++] = rtcRecording.getAssetId();
			inputs[i][j++] = rtcRecording.getPoolId();
			inputs[i][j++] = rtcRecording.getRmId();
			inputs[i][j++] = rtcRecording.getRtcId();
			inputs[i][j++] = rtcRecording.getRtcIpAddress();
			inputs[i][j++] = rtcRecording.getRtcPort();
			inputs[i][j++] = rtcRecording.getRtcServiceName();
			inputs[i][j++] = rtcRecording.getProvisionTryStatus();
			inputs[i][j++] = rtcRecording.getExtendStopTryStatus();
			inputs[i][j++] = rtcRecording.getStatus();
			inputs[i][j++] = CalendarUtil.formatCalendarDateTime(rtcRecording.getLastStatusUpdate()) + " " + rtcRecording.getLastStatusUpdate().getTimeZone().getID();
			i++;
		}
		super.executeBatchUpdate(CREATE, inputs);
	}

	/**
	 * Writes the mutable fields of one row, found by all four ids. The last-status time goes into
	 * the SQL text rather than a placeholder, so lastStatusUpdate must be non-null.
	 */
	public void update(RTCRecording rtcRecording) throws SQLException
	{
		Calendar lastStatusUpdate  = rtcRecording.getLastStatusUpdate();
		StringBuilder queryBuilder = new StringBuilder();
		// Prefix, formatted time with zone id, then suffix, which closes the quoted literal and
		// applies the to_timestamp_tz mask.
		queryBuilder
				.append(UPDATE_PREFIX)
				.append(CalendarUtil.formatCalendarDateTime(lastStatusUpdate)).append(" ").append((lastStatusUpdate.getTimeZone().getID()))
				.append(UPDATE_SUFFIX);

		// Order follows UPDATE_SUFFIX: status, URL, size, checksum, selected flag, both try
		// statuses, then asset, pool, RM and RTC ids.
		Object[] inputs =
				{
						rtcRecording.getStatus(),
						rtcRecording.getContentUrl(),
						rtcRecording.getContentFileSize(),
						rtcRecording.getContentChecksum(),
						rtcRecording.isSelected(),
						rtcRecording.getProvisionTryStatus(),
						rtcRecording.getExtendStopTryStatus(),
						rtcRecording.getAssetId(),
						rtcRecording.getPoolId(),
						rtcRecording.getRmId(),
						rtcRecording.getRtcId()
				};
		super.executeUpdate(queryBuilder.toString(), inputs);
	}

	/**
	 * Deletes the single row named by all four ids. The builder only holds DELETE unchanged.
	 */
	public void delete(RTCRecording rtcRecording) throws SQLException
	{
		StringBuilder queryBuilder = new StringBuilder();
		queryBuilder.append(DELETE);

		// Order follows the DELETE WHERE clause: RM, asset, pool, RTC.
		Object[] inputs =
				{
						rtcRecording.getRmId(),
						rtcRecording.getAssetId(),
						rtcRecording.getPoolId(),
						rtcRecording.getRtcId()

				};
		super.executeUpdate(queryBuilder.toString(), inputs);
	}

	/**
	 * Removes RTC rows of recordings that ended more than cleanupInterval hours ago. It runs on
	 * the caller's connection and closes only its own statement, so commit and closing stay with
	 * the caller.
	 */
	public void delete(Connection conn, int cleanupInterval) throws SQLException
	{
		PreparedStatement prepstmt = null;
		Calendar cal = Calendar.getInstance();
		// The interval is in hours. For example, 24 sets the cutoff one day before now.
		cal.add(Calendar.HOUR_OF_DAY, -1 * cleanupInterval);
		String cleanupTime = CalendarUtil.formatCalendarDateTime(cal) + " " + cal.getTimeZone().getID();

		Object[] inputs =
			{
				cleanupTime
			};

		try
		{
			prepstmt = conn.prepareStatement(DELETE_BY_TIME);
			// Placeholders are 1-based, so inputs[0] binds to parameter 1.
			for (int i = 0, size = inputs.length; i < size; i++)
				prepstmt.setObject(i + 1, inputs[i]);
			prepstmt.executeUpdate();
		} finally
		{
			if (prepstmt != null)
				prepstmt.close();
		}

	}

	/**
	 * Returns RTC_SERVICE_NAME from the first row matching RM, asset and pool.
	 */
	public String getRtcSvcName(String assetId, long poolId, long rmId) throws SQLException{

		// The empty-string start value only comes back if the lookup returns normally without
		// assigning it.
		String retVal = "";

		Object[] inputs =
				{
				rmId,
				assetId,
				poolId
				};

		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try
		{
			conn = ConnectionPool.getConnection();
			stmt = super.createPreparedStmt(conn, FIND_RTC_SVCNAME, inputs);
			rs = stmt.executeQuery();
			rs.next();
			retVal = rs.getString("RTC_SERVICE_NAME");
		} catch (SQLException sqlException)
		{
			logger.error("Error while getting RTC and size map",  sqlException);
			throw sqlException;
		} finally
		{
			closeConnections(rs, stmt, conn);
		}
		return retVal;
	}
}
