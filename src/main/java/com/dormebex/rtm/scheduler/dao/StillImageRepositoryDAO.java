/*
 * Looks up still images by name in STILL_IMAGE_REPOSITORY, each method running one parameterised
 * query on a pooled connection. There are three lookups: the stored file name, the metadata as a
 * StillImage, and the raw image bytes. Every method passes its result set, statement and
 * connection to closeConnections in a finally block, so that call runs on both normal return and
 * exception. SQL errors, and IO errors for the bytes method, are logged and then rethrown.
 */
package com.dormebex.rtm.scheduler.dao;

import com.tandbergtv.tstv.rcsrminterface.model.StillImage;
import com.dormebex.common.ConnectionPool;
import com.dormebex.common.SystemConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.commons.lang.StringUtils;

public class StillImageRepositoryDAO extends BaseDAO {

	private static final String SELECT_BY_NAME = "SELECT * FROM STILL_IMAGE_REPOSITORY WHERE IMAGE_NAME = ?";

	private static final String SELECT_IMAGE_BY_NAME = "SELECT IMAGE FROM STILL_IMAGE_REPOSITORY WHERE IMAGE_NAME = ?";

	private static final String SELECT_FILE_BY_NAME = "SELECT FILE_NAME FROM STILL_IMAGE_REPOSITORY WHERE IMAGE_NAME = ?";

	/**
	 * Returns null for a null or empty name, or when no row matches; with several matching rows
	 * only the first row's FILE_NAME is read.
	 */
	@SuppressWarnings("PMD")
	public String getFileName(String imageName) throws SQLException {
		if (StringUtils.isEmpty(imageName)) {
			return null;
		}

		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			conn = ConnectionPool.getConnection();
			Object[] inputs = { imageName };
			pstmt = createPreparedStmt(conn, SELECT_FILE_BY_NAME, inputs);
			rs = pstmt.executeQuery();
			if (!rs.next()) {
				return null;
			}

			return rs.getString("FILE_NAME");
		} catch (SQLException sqlException) {
			logger.error("Error while getting Image information", sqlException);
			throw sqlException;
		} finally {
			closeConnections(rs, pstmt, conn);//NOPMD
		}
	}

	/**
	 * Unlike getFileName, a non-empty name never yields null: an unknown name gets a StillImage
	 * filled from SystemConfig defaults instead of the table.
	 */
	@SuppressWarnings("PMD")
	public StillImage getImageByName(String imageName) throws SQLException {

		if (StringUtils.isEmpty(imageName)) {
			return null;
		}

		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		try {

			conn = ConnectionPool.getConnection();
			Object[] inputs = { imageName };
			pstmt = createPreparedStmt(conn, SELECT_BY_NAME, inputs);
			rs = pstmt.executeQuery();
			// The image name is set from the argument in both branches, so the caller's name is
			// kept even when the defaults are used.
			StillImage stillImage = new StillImage();
			stillImage.setImageName(imageName);
			if (rs.next()) {
				stillImage.setAspectRatio(rs.getString("ASPECT_RATIO"));
				stillImage.setFileSize(rs.getLong("FILE_SIZE"));
				stillImage.setChecksum(rs.getString("CHECK_SUM"));
				stillImage.setFileName(rs.getString("FILE_NAME"));
			} else {
				// Fallback values: missing string properties come back as null and a missing
				// FILE_SIZE as 0.
				stillImage.setAspectRatio(SystemConfig.getInstance().getProperty("ASPECT_RATIO", null));
				stillImage.setFileSize(SystemConfig.getInstance().getLong("FILE_SIZE", 0L));
				stillImage.setChecksum(SystemConfig.getInstance().getProperty("CHECK_SUM", null));
				stillImage.setFileName(SystemConfig.getInstance().getProperty("FILE_NAME", null));
			}

			return stillImage;
		} catch (SQLException sqlException) {
			logger.error("Error while getting Image information", sqlException);
			throw sqlException;
		} finally {
			closeConnections(rs, pstmt, conn);//NOPMD
		}
	}

	/**
	 * There is no empty-name guard here; the name goes straight into the query, and a name with no
	 * row returns an empty array rather than null.
	 */
	@SuppressWarnings("PMD")
	public byte[] getImageBytesByName(String imageName) throws SQLException, IOException {
		ByteArrayOutputStream os = new ByteArrayOutputStream();

		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		try {

			conn = ConnectionPool.getConnection();
			Object[] inputs = { imageName };
			pstmt = createPreparedStmt(conn, SELECT_IMAGE_BY_NAME, inputs);
			rs = pstmt.executeQuery();
			if (rs.next()) {
				byte[] buffer = new byte[4096]; // NOPMD
				int size = 0;
				InputStream imageStream = rs.getBinaryStream("IMAGE");
				// Copies the IMAGE column in chunks of at most 4096 bytes until read returns -1;
				// for example, a 10000-byte image is read as 4096, 4096 and 1808 bytes.
				while ((size = imageStream.read(buffer)) != -1) {
					os.write(buffer, 0, size);
				}
			}
			byte[] retVal = os.toByteArray();
			os.close();
			return retVal;
		} catch (SQLException sqlException) {
			logger.error("Error while getting Image", sqlException);
			throw sqlException;
		} catch (IOException ioException) {
			logger.error("Error while reading image data", ioException);
			throw ioException;
		} finally {
			closeConnections(rs, pstmt, conn);//NOPMD
		}
	}
}
