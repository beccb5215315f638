package com.dormebex.common;

import com.ericsson.resource.security.SecurityAgent;
import com.dormebex.rtm.scheduler.dao.BaseDAO;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.sql.DataSource;

import org.apache.commons.dbcp.ConnectionFactory;
import org.apache.commons.dbcp.DriverManagerConnectionFactory;
import org.apache.commons.dbcp.PoolableConnectionFactory;
import org.apache.commons.dbcp.PoolingDataSource;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.commons.pool.ObjectPool;
import org.apache.commons.pool.impl.GenericObjectPool;

/**
 *         This class is used to dynamically create and maintain the Oracle
 *         database connections.
 * 
 * 
 */
public class ConnectionPool {

	/** logging instance */
	private static final Log LOG = LogFactory.getLog(ConnectionPool.class);

	/** name of the file containing the RM database related properties */
	private static final String JDBC_PROPERTY_FILE = "rm_jdbc.properties";

	/** property name for database user name */
	private static final String PROPERTY_USER_NAME = "user";

	/** property name for database password */
	private static final String PROPERTY_PASSWORD = "password";

	/** property name for database server host name */
	private static final String PROPERTY_DB_HOST = "host";

	/** property name for database server port */
	private static final String PROPERTY_DB_PORT = "port";

	/** property name for database server name */
	private static final String PROPERTY_DB_SID = "sid";

	/** oracle driver class */
	private static final String DRIVER_CLASS = "driver";

	/** property for maximum number of connections to be maintained by the pool */
	private static final String MAX_CONNECTIONS = "maximumConnections";

	/** property for minimum number of idle connections to be maintained */
	private static final String MIN_IDLE_CONNECTIONS = "minimumIdleConnections";

	/** property for maximum number of idle connections to be maintained */
	private static final String MAX_IDLE_CONNECTIONS = "maximumIdleConnections";

	/** property for time (in milli second) between run of cleanup thread */
	private static final String TIME_BETWEEN_CLEANUP = "timeBetweenCleanup";

	/** property for action to be taken if max connections are exhausted. */
	private static final String EXHAUSTED_ACTION = "ActionWhenMaxConnectionsExhausted";

	/** property for maximum time to wait for getting a connection from pool. */
	private static final String MAX_WAIT_TIME = "maximumWaitTimeForConnection";

	/** property for minimum time to hold the connections. */
	private static final String MIN_EVICTABLE_IDLE_TIME = "minimumEvictableIdleTimeForIdleConnections";

	/** user name used for connecting to data base */
	private static String user = null;

	/** password used for connecting to data base */
	private static String password = null;

	/** name or IP address of database server */
	private static String host = null;

	/** name of database server */
	private static String sid = null;

	/** port number of the database */
	private static String port = null;

	/** oracle driver class name */
	private static String driverClass = null;

	/** maximum connections to be held in connection pool */
	private static int maxConnections;

	/** action to take if max connections are exhausted */
	private byte exhaustedAction;

	/** time to wait in milli seconds before one check by cleanup thread */
	private long timeBetweenCleanupInMillis;

	/** max time to wait (millis) for get a connection from pool. */
	private long maxWaitInMillis;

	/** minimum idle connections to be maintained */
	private int minIdleConnections;

	/** maximum idle connections to be maintained */
	private int maxIdleConnections;

	/** time for which connection to be checked if it is idle */
	private long minEvictableIdleTimeMillis;

	/** default number of connections in the pool */
	private static int DEFAULT_MAX_CONNECTIONS = 200;

	/** default time (in milli seconds) between clean up checks */
	private static long DEFAULT_TIME_BETWEEN_CLEANUP = 1*60*1000; // 1 min

	/** static connection pool */
	private DataSource datasource;

	/** singleton instance */
	private static ConnectionPool connectionPool;

	/**
	 * private constructor for singleton
	 * 
	 */
	private ConnectionPool() {
		// Each failure is logged rather than thrown, so construction completes even when the data
		// source was not set up.
		try {
			this.initializeDBProperties();
			// Loading the class registers the driver with DriverManager, which
			// DriverManagerConnectionFactory relies on. It must follow initializeDBProperties,
			// which sets driverClass.
			Class.forName(driverClass);

			// With the defaults this gives "jdbc:oracle:thin:@localhost:1521:TTV".
			final String jdbcURI = this.constructURI(host, port, sid);
			this.datasource = this.setupDataSource(jdbcURI);
		} catch (final FileNotFoundException ex) {
			LOG.fatal(
					"Can not locate file rm_jdbc.properties. Check the class path settings.",
					ex);
		} catch (final IOException ex) {
			LOG.fatal("Failed loading properties from rm_jdbc.properties", ex);
		} catch (final ClassNotFoundException ex) {
			LOG.fatal("Unable to load JDBC driver class", ex);
		} catch (final Exception ex) {
			LOG.fatal("Unable to initialize connection pool", ex);
		}
	}

	/**
	 * Initialize the DB properties
	 * 
	 * @throws FileNotFoundException
	 * @throws IOException
	 * @throws IllegalBlockSizeException
	 * @throws BadPaddingException
	 * @throws NoSuchAlgorithmException
	 * @throws NoSuchPaddingException
	 * @throws InvalidKeyException
	 * @throws ClassNotFoundException
	 */
	private void initializeDBProperties() throws FileNotFoundException,
			IOException, ClassNotFoundException, InvalidKeyException,
			NoSuchPaddingException, NoSuchAlgorithmException,
			BadPaddingException, IllegalBlockSizeException {
		InputStream is = null;

		// The class path is searched first through the system class loader. Only if nothing is
		// found there is the path in the JDBC_PROPERTY_FILE system property used.
		try {
			// first read the property file using class loader
			is = ClassLoader.getSystemResourceAsStream(JDBC_PROPERTY_FILE);

			if (is == null) {
				System.out.println("is is null");
				// if the above fails then try to read the file directly, path
				// is specified via system property
				final String jdbcPropFile = System.getProperty("JDBC_PROPERTY_FILE");
				System.out.println("jdbcPropFile is " + jdbcPropFile);
				if (jdbcPropFile != null) {
					is = new FileInputStream(new File(jdbcPropFile));
				}
			}

			Properties props = new Properties();
			props.load(is);
			driverClass = props.getProperty(DRIVER_CLASS,
					"oracle.jdbc.driver.OracleDriver");
			user = props.getProperty(PROPERTY_USER_NAME, "RM");
			// The user and password, including the "RM" defaults, are passed through
			// SecurityAgent.decode before use.
			user = new String(SecurityAgent.decode(user));
			password = props.getProperty(PROPERTY_PASSWORD, "RM");
			password = new String(SecurityAgent.decode(password));
			host = props.getProperty(PROPERTY_DB_HOST, "localhost");
			port = props.getProperty(PROPERTY_DB_PORT, "1521");
			sid = props.getProperty(PROPERTY_DB_SID, "TTV");
			// Defaults: 200 active connections, block when exhausted, cleanup every 60000 ms, wait
			// -1 (no limit while blocking), 0 to 8 idle, evictable after 1800000 ms idle.
			maxConnections = Integer.parseInt(props.getProperty(
					MAX_CONNECTIONS, Integer.toString(DEFAULT_MAX_CONNECTIONS)));
			exhaustedAction = Byte.parseByte(props.getProperty(
					EXHAUSTED_ACTION, Byte.toString(GenericObjectPool.WHEN_EXHAUSTED_BLOCK)));
			// These values are parsed as int and then widened to long, so a configured value must
			// fit in an int.
			timeBetweenCleanupInMillis = Integer.parseInt(props.getProperty(
					TIME_BETWEEN_CLEANUP, Long.toString(DEFAULT_TIME_BETWEEN_CLEANUP)));
			maxWaitInMillis = Integer.parseInt(props.getProperty(MAX_WAIT_TIME, Long.toString(-1)));
			minIdleConnections = Integer.parseInt(props.getProperty(MIN_IDLE_CONNECTIONS, Integer.toString(0)));
			maxIdleConnections = Integer.parseInt(props.getProperty(MAX_IDLE_CONNECTIONS, Integer.toString(8)));
			minEvictableIdleTimeMillis = Long.parseLong(props.getProperty(MIN_EVICTABLE_IDLE_TIME, Long.toString(30*60*1000))); //default 30 min,
			
			// Only the values needed later are kept in fields; the loaded properties are
			// discarded.
			props.clear();
			props = null;
		} finally {

			// The stream is closed whether or not loading succeeded. A failure to close is only
			// logged.
			if (is != null) {
				try {
					is.close();
				} catch (final IOException ioEx) {
					LOG.fatal("Can not close file handle to "
							+ JDBC_PROPERTY_FILE, ioEx);
				}
			}

			is = null;

		}

	}

	/**
	 * This static method takes care of creating a connection pool and provide a
	 * connection from that. If connection pool already exists then returns the
	 * connection from that pool.
	 * 
	 * @return
	 * @throws SQLException
	 */
	public static Connection getConnection() throws SQLException {

		// Created on the first call and reused by every later call.
		final ConnectionPool pool;
		synchronized (ConnectionPool.class) {
			if (connectionPool == null) {
				final ConnectionPool created;
				try {
					created = new ConnectionPool();
				} catch (final Exception ex) {
					throw new SQLException(ex);
				}
				if (created.getDataSource() == null) {
					throw new SQLException("Unable to initialize connection pool");
				}
				connectionPool = created;
			}
			pool = connectionPool;
		}
		final Connection conn = pool.getDataSource().getConnection();
		// Every connection handed out has auto-commit off, so callers must commit or roll back
		// themselves. The pool's own default is auto-commit on.
		conn.setAutoCommit(false);
		return conn;
	}

	/**
	 * This static method closes the connection
	 * 
	 * @param conn
	 */
	public static void closeConnection(final Connection conn) {
		BaseDAO.closeConnection(conn);
	}

	/**
	 * This static method uses static utility method from BaseDAO for closing
	 * resources
	 * 
	 * @param rs
	 * @param stmt
	 * @param conn
	 */
	public static void closeConnections(final ResultSet rs,
			final Statement stmt, final Connection conn) {
		BaseDAO.closeConnections(rs, stmt, conn);
	}

	/**
	 * @return the pool
	 */
	private DataSource getDataSource() {
		return this.datasource;
	}

	/**
	 * From the given variables constructs URI to be used while creating
	 * connection.
	 * 
	 * @param serverName
	 * @param portNumber
	 * @param dbName
	 * @return
	 */
	private String constructURI(final String serverName,
			final String portNumber, final String dbName) {
		return "jdbc:oracle:thin:@" + serverName + ":" + portNumber + ":"
				+ dbName;
	}

	/**
	 * This method is used to do the real action of creating the connection
	 * pool.
	 * 
	 * @param uri
	 * @return
	 */
	private DataSource setupDataSource(final String uri) {

		// Argument order: factory (null, set by PoolableConnectionFactory below), max active,
		// exhausted action, max wait, max idle, min idle, no test on borrow or return, eviction
		// interval, 3 connections checked per eviction run, min evictable idle time, no test while
		// idle.
		final ObjectPool connectionPool = new GenericObjectPool(null, maxConnections,
				exhaustedAction, maxWaitInMillis, maxIdleConnections, minIdleConnections, false, false,
				timeBetweenCleanupInMillis, 3, minEvictableIdleTimeMillis, false);

		// Uses the decoded user and password from initializeDBProperties.
		final ConnectionFactory connectionFactory = new DriverManagerConnectionFactory(
				uri, user, password);

		// registers itself as the object factory of the pool
		new PoolableConnectionFactory(
				connectionFactory, connectionPool, null, null, false, true);

		// Connections from this data source are wrappers; closing one returns it to the pool
		// rather than closing the physical connection.
		final PoolingDataSource dataSource = new PoolingDataSource(
				connectionPool);
		return dataSource;
	}

}
