package com.dormebex.rtm.scheduler.dao;

import com.dormebex.common.ConnectionPool;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Common JDBC plumbing of the DAOs: binding inputs, running updates in their own transaction and
 * closing resources. Connections come from ConnectionPool with auto-commit off.
 */
public abstract class BaseDAO {

  protected static final Log logger = LogFactory.getLog(BaseDAO.class);

  /**
   * Closes the connection (returns it to the pool). Null-safe; a failure is only logged.
   */
  public static void closeConnection(Connection conn) {
    if (conn != null) {
      try {
        conn.close();
      } catch (SQLException e) {
        logger.error("Error while closing connection", e);
      }
    }
  }

  /**
   * Closes result set, statement and connection in that order. Each may be null; failures are
   * only logged.
   */
  public static void closeConnections(ResultSet rs, Statement stmt, Connection conn) {
    if (rs != null) {
      try {
        rs.close();
      } catch (SQLException e) {
        logger.error("Error while closing result set", e);
      }
    }
    if (stmt != null) {
      try {
        stmt.close();
      } catch (SQLException e) {
        logger.error("Error while closing statement", e);
      }
    }
    closeConnection(conn);
  }

  /**
   * Prepares sql on conn and binds inputs to the placeholders in order. A null input is bound as
   * SQL NULL.
   */
  protected PreparedStatement createPreparedStmt(Connection conn, String sql, Object[] inputs)
      throws SQLException {
    PreparedStatement pstmt = conn.prepareStatement(sql);
    bind(pstmt, inputs);
    return pstmt;
  }

  private static void bind(PreparedStatement pstmt, Object[] inputs) throws SQLException {
    for (int i = 0; inputs != null && i < inputs.length; i++) {
      if (inputs[i] == null) {
        pstmt.setNull(i + 1, Types.VARCHAR);
      } else {
        pstmt.setObject(i + 1, inputs[i]);
      }
    }
  }

  /**
   * Runs one update on its own connection and commits it.
   *
   * @return the number of rows affected
   */
  protected int executeUpdate(String sql, Object[] inputs) throws SQLException {
    return executeUpdate(sql, inputs, -1);
  }

  /**
   * Runs one update on its own connection. It is committed when expectedRows rows were affected
   * (or expectedRows is negative) and rolled back otherwise.
   *
   * @return the number of rows affected
   */
  protected int executeUpdate(String sql, Object[] inputs, int expectedRows) throws SQLException {
    Connection conn = null;
    PreparedStatement pstmt = null;
    try {
      conn = ConnectionPool.getConnection();
      pstmt = createPreparedStmt(conn, sql, inputs);
      int count = pstmt.executeUpdate();
      if (expectedRows < 0 || count == expectedRows) {
        conn.commit();
      } else {
        conn.rollback();
      }
      return count;
    } catch (SQLException e) {
      rollback(conn);
      throw e;
    } finally {
      closeConnections(null, pstmt, conn);
    }
  }

  /**
   * Runs sql once per row of inputs as one batch and one transaction.
   *
   * @return the update counts of the batch
   */
  protected int[] executeBatchUpdate(String sql, Object[][] inputs) throws SQLException {
    if (inputs == null || inputs.length == 0) {
      return new int[0];
    }
    Connection conn = null;
    PreparedStatement pstmt = null;
    try {
      conn = ConnectionPool.getConnection();
      pstmt = conn.prepareStatement(sql);
      for (Object[] row : inputs) {
        bind(pstmt, row);
        pstmt.addBatch();
      }
      int[] counts = pstmt.executeBatch();
      conn.commit();
      return counts;
    } catch (SQLException e) {
      rollback(conn);
      throw e;
    } finally {
      closeConnections(null, pstmt, conn);
    }
  }

  private static void rollback(Connection conn) {
    if (conn != null) {
      try {
        conn.rollback();
      } catch (SQLException e) {
        logger.error("Error while rolling back", e);
      }
    }
  }

  /**
   * Deletes this DAO's rows belonging to recordings older than cleanupInterval hours, on the
   * caller's connection and transaction. DAOs without such rows delete nothing.
   */
  public void delete(Connection conn, int cleanupInterval) throws SQLException {
  }
}
