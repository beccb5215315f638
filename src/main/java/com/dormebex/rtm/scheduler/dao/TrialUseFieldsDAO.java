/*
 * Reads and purges trial-use name/value fields kept in TRIAL_USE_FIELDS. Reads are keyed by RM id,
 * pool id and asset id, and each row is turned into a TrialUseField by createTrialUseField.
 * getTrialUseFieldsMap builds on getTrialUseFields and groups the results by asset type. delete
 * works on a connection the caller supplies: it removes fields whose asset belongs to a recording
 * that ended before a cutoff time, closes only its own statement and leaves the connection open.
 */
package com.dormebex.rtm.scheduler.dao;

import com.tandbergtv.tstv.rcsrminterface.model.RCSRMInterfaceConstants;
import com.tandbergtv.tstv.rcsrminterface.model.TrialUseField;
import com.tandbergtv.tstv.rcsrminterface.model.util.CalendarUtil;
import com.dormebex.common.ConnectionPool;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TrialUseFieldsDAO extends BaseDAO {

	private static final Log LOG = LogFactory.getLog(TrialUseFieldsDAO.class);

	/**
	 * Rows come back ordered by NAME, but the result is collected into a HashSet, so that order is
	 * not kept.
	 */
	private String FIND_BY_FK = "SELECT * FROM TRIAL_USE_FIELDS WHERE RM_ID = ? AND POOL_ID = ? AND ASSET_ID = ? ORDER BY NAME";

	private static final String DELETE_BY_TIME = 
	   "DELETE RM.TRIAL_USE_FIELDS WHERE ASSET_ID IN (SELECT ASSET_ID FROM RECORDING WHERE RECORD_END_TIME < to_timestamp_tz(?, 'mm-dd-yyyy hh24:mi:ss tzr'))";

	/**
	 * @param rmId
	 * @param poolId
	 * @param assetId
	 * @return Set<TrialUseField>
	 */
	public Set<TrialUseField> getTrialUseFields(long rmId, long poolId, String assetId) {

		Set<TrialUseField> retVal = new HashSet<TrialUseField>();

		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		// On SQLException this method does not throw. The failure is logged and whatever fields
		// were collected before the error are returned, which may be an empty set.
		try {
			conn = ConnectionPool.getConnection();
			stmt = conn.prepareStatement(FIND_BY_FK);
			stmt.setLong(1, rmId);
			stmt.setLong(2, poolId);
			stmt.setString(3, assetId);
			rs = stmt.executeQuery();

			while (rs.next()) {
				retVal.add(createTrialUseField(rs));
			}
			
			LOG.debug("Found " + retVal.size() + " TrialUseFields against rmId[" + rmId + "], poolId[" + poolId
				+ "], assetId[" + assetId + "]");

		} catch (SQLException sqlEx) {

			LOG.fatal("Error while retrieving TrialUseFields for rmId[" + rmId + "], poolId[" + poolId + "], assetId["
					+ assetId + "]", sqlEx);
		} finally {
			closeConnections(rs, stmt, conn);
		}

		return retVal;
	}

	/**
	 * @param rmId
	 * @param poolId
	 * @param assetId
	 * @return Map<Integer, Set<TrialUseField>>
	 */
	public Map<Integer, Set<TrialUseField>> getTrialUseFieldsMap(long rmId, long poolId, String assetId) {

		// All four asset-type keys are filled with empty sets before the query, so callers get a
		// set for each of these types even when no rows exist.
		Map<Integer, Set<TrialUseField>> retVal = new HashMap<Integer, Set<TrialUseField>>();
		retVal.put(RCSRMInterfaceConstants.TrialUseFieldAssetType.PACKAGE_ASSET_VALUE, new HashSet<TrialUseField>());
		retVal.put(RCSRMInterfaceConstants.TrialUseFieldAssetType.TITLE_ASSET_VALUE, new HashSet<TrialUseField>());
		retVal.put(RCSRMInterfaceConstants.TrialUseFieldAssetType.MOVIE_ASSET_VALUE, new HashSet<TrialUseField>());
		retVal.put(RCSRMInterfaceConstants.TrialUseFieldAssetType.POSTER_ASSET_VALUE, new HashSet<TrialUseField>());

		Set<TrialUseField> dbList = getTrialUseFields(rmId, poolId, assetId);
		for (TrialUseField tuField : dbList) {

			// Each field goes into the pre-filled set that matches its ASSET_TYPE.
			retVal.get(tuField.getAssetType()).add(tuField);
		}

		return retVal;
	}

	/**
	 * @param conn
	 * @param cleanupInterval 
	 * @throws SQLException
	 */
	public void delete(Connection conn, int cleanupInterval) throws SQLException {

		PreparedStatement stmt = null;

		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.HOUR_OF_DAY, (-1) * cleanupInterval);
		// The time-zone ID is added after the formatted date-time to fill the 'tzr' part of the
		// to_timestamp_tz pattern in DELETE_BY_TIME.
		String cleanupTime = CalendarUtil.formatCalendarDateTime(cal) + " " + cal.getTimeZone().getID();
		Object[] inputs = {cleanupTime};
		try {
			// Only this statement is closed in finally; the connection belongs to the caller and
			// stays open, so commit is left to the caller.
			stmt = conn.prepareStatement(DELETE_BY_TIME);
			int size = inputs.length;
			for (int i = 0; i < size; i++) {
				stmt.setObject(i + 1, inputs[i]);
			}
			stmt.executeUpdate();
		} finally {
			if (stmt != null) {
				stmt.close();
			}
		}
	}

	/**
	 * @param rs
	 * @return TrialUseField
	 * @throws SQLException
	 */
	private TrialUseField createTrialUseField(ResultSet rs) throws SQLException {

		// Maps the ASSET_TYPE, ID, NAME and VALUE columns of the current row; the caller must
		// already have moved the cursor with next().
		TrialUseField retVal = new TrialUseField();
		retVal.setAssetType(rs.getInt("ASSET_TYPE"));
		retVal.setId(rs.getLong("ID"));
		retVal.setName(rs.getString("NAME"));
		retVal.setValue(rs.getString("VALUE"));

		return retVal;
	}
	
}
