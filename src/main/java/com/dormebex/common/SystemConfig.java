package com.dormebex.common;

import com.ericsson.resource.security.SecurityAgent;
import com.tandbergtv.tstv.rcsrminterface.model.util.FTPUtil;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Singleton holding settings read first from rmScheduler.properties on the classpath, then from
 * the SYSTEM_SETTING table. A table row overrides a file entry with the same key.
 */
public class SystemConfig {

	/**
	 * Property key definition for package export status polling attempts.
	 */
	public static final String PKG_EXPORT_STATUS_MAX_ATTEMPTS_PROPERTY = "PKG_EXPORT_STATUS_MAX_ATTEMPTS_PROPERTY";
	/**
	 * Property key definition for package export status retry timeout.
	 */
	public static final String PKG_EXPORT_STATUS_RETRY_TIMEOUT_PROPERTY = "PKG_EXPORT_STATUS_RETRY_TIMEOUT_PROPERTY";


	/**
	 * Property key definition for java format of date
	 */
	public static final String JAVA_DATE_FORMAT = "JAVA_DATE_FORMAT";

	/**
	 * Recycle time in hours to recycle the old recordings.
	 */
	public static final String RECYCLE_TIME = "RECYCLE_TIME";

	/**
	 * Cleanup interval in hours to start the recording cleanup thread.
	 */
	public static final String CLEANUP_INTERVAL = "CLEANUP_INTERVAL";

	/**
	 * Property key definition for provisioning protocol
	 */
	public static final String PROVISIONING_PROTOCAL = "PROVISIONING_PROTOCOL";

	/**
	 * Property key definition for capture protocol
	 */
	public static final String CAPTURE_PROTOCAL = "CAPTURE_PROTOCOL";

	/**
	 * Property key definition for maximum number allowed for thread count
	 */
	public static final String MAX_THREAD_COUNT = "MAX_THREAD_COUNT";

	/**
	 * Property value definition for SVOD product
	 */
	public static final String PRODUCT_SVOD = "SVOD";

	/**
	 * Property value definition for MOD product
	 */
	public static final String PRODUCT_MOD = "MOD";

	/**
	 * Property value definition for RTI mode
	 */
	public static final String MODE_RTI = "RTI";

	/**
	 * Property value definition for VOD mode
	 */
	public static final String MODE_VOD = "VOD";

	/**
	 * Property value definition for Quality Control mode
	 */
	public static final String MODE_QC = "QC";

	/**
	 * Property value definition for both RTI and VOD mode.
	 */
	public static final String MODE_RTI_VOD = "RTI & VOD";

	/**
	 * Property value definition for OpenStream provisioning protocol
	 */
	public static final String PROVISIONING_PROTOCOL_OS = "OS";

	/**
	 * Property value definition for XCS-WS capture protocol
	 */
	public static final String CAPTURE_PROTOCOL_XCSWS = "XCSWS";

	/**
	 * Property value definition for RTC capture protocol
	 */
	public static final String CAPTURE_PROTOCOL_RTC = "RTC";

	/**
	 * Property value definition for L2V capture protocol
	 */
	public static final String CAPTURE_PROTOCOL_L2V = "L2V";

	/**
	 * Property key definition for provider date format
	 */
	public static final String PROVIDER_DATE_FORMAT = "PROVIDER_DATE_FORMAT";

	/**
	 * Property key definition for FTP User Id
	 */
	public static final String FTP_USER_ID = "FTP_USER";

	/**
	 * Property key definition for FTP user password
	 */
	public static final String FTP_USER_PASSWORD = "FTP_USER_PASSWORD";

	/**
	 * Property key definition for FTP user path
	 */
	public static final String FTP_USER_DATA_PATH = "FTP_USER_DATA_PATH";

	/**
	 * Property key definition for provisioning FTP path
	 */
	public static final String FTP_PROVISIONING_PATH = "FTP_PROVISIONING_PATH";

	/**
	 * Property key definition for provisioning destination
	 */
	public static final String PROVISIONING_DESTINATION = "PROVISIONING_DESTINATION";

	/**
	 * Property value definition for provisioning to AMS server
	 */
	public static final String PROVISIONING_DESTINATION_AMS = "AMS";

	/**
	 * Property key definition for provisioning RTI to the old OpenStream
	 */
	public static final String RTI_PROVISION_TO_OLD_OPENSTREAM = "RTI_PROVISION_TO_OLD_OPENSTREAM";

	/**
	 * Property key definition for metadata version
	 */
	public static final String METADATA_VERSION = "METADATA_VERSION";

	/**
	 * Property key definition for monitor interval checking of terminated RTC connection in HttpConnectionPool
	 */
	public static final String RTC_POOL_DB_CHECK_INTERVAL = "RTC_POOL_DB_CHECK_INTERVAL";


	/**
	 * Property key used to retrieve L2V Web Service url
	 */
	public static final String L2V_WS_URL = "L2V_WS_URL";

	/**
	 * Property key used to time max live channel can stay in LiveChannelStationMapHelper.HashMap
	 */
	public static final String L2V_LIVESTATIONMAPHELPER_TTL = "L2V_LIVESTATIONMAPHELPER_TTL";

	/**
	 * Property key used to retrieve realtime L2V recording status monitoring interval in millis
	 */
	public static final String L2V_STATUS_MONITOR_INTERVAL = "L2V_STATUS_MONITOR_INTERVAL";
	/**
	 * In milliseconds, per the key's description: 10000 is 10 seconds.
	 */
	public static final int L2V_DEFAULT_STATUS_MONITOR_INTERVAL = 10000;

	/**
	 * Property key used to time RMScheduler will wait for L2V after recording ends before checking its status
	 */
	public static final String L2V_TIMEOUT_PASTENDTIME = "L2V_TIMEOUT_PASTENDTIME";
	public static final int L2V_DEFAULT_TIMEOUT_PASTENDTIME = 5000;

	/**
	 * Property key to access L2V NAS userid and password
	 */
	public static final String L2V_NAS_USERID = "L2V_NAS_USERID";
	public static final String L2V_NAS_PASSWORD = "L2V_NAS_PASSWORD";

	public static final String L2V_CHANNEL_FORMAT  = "L2V_CHANNEL_FORMAT";


	/**
	 * Property key to content name that L2V used.
	 */
	public static final String L2V_CONTENT_NAME_FORMAT = "L2V_CONTENT_NAME_FORMAT";

	/**
	 * Property key for offsetting the license start with the pre-processing interval.
	 */
	public static final String OFFSET_LICENSESTART_WITH_PREPROCESSINGINTERVAL
		= "Offset.LicenseStart.With.PreProcessingInterval";


	/**
	 * Property keys and defaults for the EventHandler's ThreadPool.
	 */
	public final static String CORE_THREAD_POOL_SIZE = "EventHandler.coreThreadPoolSize";
	public final static String MAX_THREAD_POOL_SIZE = "EventHandler.processorMaxThreadPoolSize";
	public final static String KEEP_ALIVE_TIME = "EventHandler.idleProcessorThreadKeepAliveTime";
	public final static String EVENT_WORKER_QUEUE_SIZE = "EventHandler.recReqWorkerQueueSize";

	/**
	 * Defaults for the EventHandler pool keys above; the PublishAdi keys below have no defaults
	 * here.
	 */
	public final static int DEFAULT_CORE_THREAD_POOL_SIZE = 50;
	public final static int DEFAULT_MAX_THREAD_POOL_SIZE = 250;
	public final static int DEFAULT_KEEP_ALIVE_TIME = 200;
	public final static int DEFAULT_EVENT_WORKER_QUEUE_SIZE = 999999;

	public final static String PUBLISH_ADI_CORE_THREAD_POOL_SIZE = "PublishAdi.coreThreadPoolSize";
	public final static String PUBLISH_ADI_MAX_THREAD_POOL_SIZE = "PublishAdi.processorMaxThreadPoolSize";
	public final static String PUBLISH_ADI_KEEP_ALIVE_TIME = "PublishAdi.idleProcessorThreadKeepAliveTime";
	public final static String PUBLISH_ADI_WORKER_QUEUE_SIZE = "PublishAdi.recReqWorkerQueueSize";

	/**
	 * Property key to access ADI server.
	 */
	public final static String CONTENT_STORE_NAME = "CONTENT_STORE_NAME";

	/**
	 * ADI Version property to switch between ADI1.1 and ADI2.0 for RTI usecase
	 */
	public final static String ADI_VERSION = "ADI_VERSION";

	/**
	 * ISA Version property
	 */
	public final static String ISA_VERSION = "ISA_VERSION";

	public final static String ORB_CLIENT_CREATION_RETRY_COUNT = "ORB_CLIENT_CREATION_RETRY_COUNT";

	/**
	 * Extended content notify channel name.
	 */
	public final static String EXTENDED_CONTENT_NOTIFY_CHANNEL_NAME = "EXTENDED_CONTENT_NOTIFY_CHANNEL_NAME";

	public final static String EXTENDED_CONTENT_STORE_FACTORY_NAMING_CONTEXT = "EXTENDED_CONTENT_STORE_FACTORY_NAMING_CONTEXT";

	/**
	* ADI Version 1.1
	*/
	public final static String ADI_1_1 = "ADI1.1";

	/**
	 * ADI Version 2.0
	 */
	public final static String ADI_2 = "ADI2";

	/**
	 * ADI L2V Version
	 */
	public final static String ADI_L2V = "ADI_L2V";

	/**
	 * Two properties to govern Realtime recording status
	 * 1) CHK_INTERVAL : how often RMScheduler need to check for RTC recording status.
	 * 2) REC_FAILED_TIMEOUT : how long RMScheduler need to wait for RTC status capture
	 *    after RECORDING-failed message has already been received.
	 */
	public static final String RECORDING_STATUS_MONITOR_READ_INTERVAL= "REC_STAT_MONITOR_CHK_INTERVAL";
	public static final String RECORDING_STATUS_MONITOR_REC_FAILED_TIMEOUT= "REC_STAT_MONITOR_FAIL_TIMEOUT";
	public static final int RECORDING_STATUS_MONITOR_DEFAULT_READ_INTERVAL= 60;
	public static final int RECORDING_STATUS_MONITOR_DEFAULT_REC_FAILED_TIMEOUT= 300;

	/**
	 * Property key definition for Status Monitor Interval
	 */
	public static final String STATUS_MONITOR_INTERVAL = "STATUS_MONITOR_INTERVAL";
	public static final int DEFAULT_STATUS_MONITOR_INTERVAL = 300000;

	/**
	 * Property key definition for XCS Communication
	 */
	public final static String XCS_COMMUNICATION_PROTOCOL = "XCS_COMMUNICATION_PROTOCOL";
	public final static String DEFAULT_XCS_COMMUNICATION_PROTOCOL = "udp";

	/**
	 * Property key definition for checksum calculation
	 */
	public static final String CALCULATE_CHECKSUM = "CALCULATE_CHECKSUM";

	/**
	 * Property key definition for RTC communication protocol
	 */
	public final static String RTC_TRANSFER_PROTOCOL = "RTC_TRANSFER_PROTOCOL";
	public final static String DEFAULT_RTC_TRANSFER_PROTOCOL = "ftp";

	public final static long DEFAULT_RTC_TRANSFER_RATE = 3750000;
	public final static String RTC_FTP_TRANSFER_RATE = "RTC_FTP_TRANSFER_RATE";

	/**
	 * Property key definition for QC protocol
	 */
	public final static String QC_FTP_BUFFER = "QC_FTP_BUFFER";
	public final static String QC_FTP_RETRY = "QC_FTP_RETRY";

	/**
	 * Property key definition for certificates
	 */
	public final static String KEYSTORE_PATH = "KEYSTORE_PATH";
	public final static String KEYSTORE_PASS = "KEYSTORE_PASS";

	/**
	 * Property key definition for general link for external HTTP/HTTPS port
	 */
	public final static String COMMUNICATION_PROTOCOL = "COMMUNICATION_PROTOCOL";
	public final static String DEFAULT_COMMUNICATION_PROTOCOL = "http";

	/**
	 * Property key for XCSWS notification path definition
	 */
	public final static String XCSWS_NOTIFY_URL_CONTEXT = "XCSWS_NOTIFY_URL_CONTEXT";

	/**
	 * Property key for XCSWS notification listener port definition
	 */
	public final static String XCSWS_NOTIFY_PORT = "XCSWS_NOTIFY_PORT";

	/**
	 * Property key for XCSWS request suffix definition
	 */
	public final static String XCSWS_REQUEST_SUFFIX  = "XCSWS_REQUEST_SUFFIX";

	/**
	 * Property key for default image name definition
	 */
	public static final String DEFAULT_IMAGE_NAME = "DEFAULT_IMAGE_NAME";

	/**
	 * ------------------------------------------------
	 * Hazelcast Cluster configuration properties.
	 * -------------------------------------------------
	 *
	 * HASELCAST_JOIN_CLUSTER = true if properties from here below is used
	 * to try to join existing hazelcast cluster or if cluster should be build
	 * anew.
	 *
	 * HAZELCAST_CLUSTER_NAME = Important multicast property to ensure that
	 * correct cluster is selected.
	 *
	 * HAZELCAST_MULTICAST_PORT = Equivalent to multicast-port in the
	 * hazelcast_provision.xml
	 *
	 * HAZELCAST_MULTICAST_IP = Equivalent to multicast-group in the
	 * hazelcast_provision.xml
	 *
	 * HAZELCAST_PROVISION_WAIT_MAX_CYCLES = How many times to wait each
	 * SHAREDMAP_CHECK_SLEEP_INTERVAL for provisioning to happen on primary
	 * node before retrying to unblocked fashion.
	 *
	 * SHAREDMAP_CHECK_SLEEP_INTERVAL = Refresh time in milliseconds for
	 * primary hazelcast node to cross-check if new provisioning data is added.
	 *
	 * HAZELCAST_INITIAL_WAIT = The time to wait for hazelcast to discover
	 * other nodes and set secondaries and primary master
	 *
	 * HAZELCAST_CLUSTER_PASSWORD = Password to restrict access to
	 * hazelcast cluster.
	 */
	public final static String HASELCAST_JOIN_CLUSTER = "HASELCAST_JOIN_CLUSTER";
	public final static String HAZELCAST_INITIAL_WAIT = "HAZELCAST_INITIAL_WAIT";
	public final static String HAZELCAST_CLUSTER_PASSWORD = "HAZELCAST_CLUSTER_PASSWORD";
	public final static String HAZELCAST_CLUSTER_NAME = "HAZELCAST_CLUSTER_NAME";
	public final static String HAZELCAST_MULTICAST_PORT = "HAZELCAST_MULTICAST_PORT";
	public final static String HAZELCAST_MULTICAST_IP = "HAZELCAST_MULTICAST_IP";
	public final static String HAZELCAST_PROVISION_WAIT_MAX_CYCLES = "HAZELCAST_PROVISION_WAIT_MAX_CYCLES";
	public final static String SHAREDMAP_CHECK_SLEEP_INTERVAL = "SHAREDMAP_CHECK_SLEEP_INTERVAL";

	// Test setup property, not a standard one.
	public final static String TEST_SETUP_ELECTION_DELAY = "TEST_SETUP_ELECTION_DELAY";
	
	// Resource bundle file name used by this application.
	private static final String APPLICATION_RESOURCE_BUNDLE="ApplicationResources";
	
	//Property not to be used as environment variable. Used to separate restart trial counter for different tasks.
	private static final String SUPPORT_RESTART_TRIAL_FLAG = "SUPPORT_RESTART_TRIAL_FLAG";

	/**
	 * Created once at class load and replaced only by refresh().
	 */
	private static SystemConfig instance = null;
	private static Log logger = LogFactory.getLog(SystemConfig.class);
	private Properties sysConfigs = new Properties();

	static {
		// Load failures are logged rather than thrown, so an instance always exists, possibly with
		// partial or no settings.
		instance = new SystemConfig();
	}

	private SystemConfig() {
		InputStream is = null;
		try {
			is = this.getClass().getClassLoader().getResourceAsStream("rmScheduler.properties");
			Properties props = new Properties();
			props.load(is);
			// File values are copied in before decryption, so decryptProperties() sees the encoded
			// forms.
			sysConfigs.putAll(props);
			// If decoding fails partway, keys decoded so far keep their plain values and the rest
			// stay encoded.
			decryptProperties();
		} catch (IOException e) {
			logger.fatal("Can not populate global settings from properties file!", e);
		} catch (Exception e) {
			logger.fatal("Error while reading properties file!", e);
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					logger.fatal("Can not close InputStream from properties file!", e);
				}
			}
		}

		// This runs whether or not the file load succeeded.
		Connection conn = null;
		Statement stmt = null;
		ResultSet rs = null;
		try {
			conn = ConnectionPool.getConnection();
			String sql = "SELECT * FROM SYSTEM_SETTING";
			stmt = conn.createStatement(ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
			rs = stmt.executeQuery(sql);
			while (rs.next()) {
				// Non-null values from the table are stored as they are. Rows for the FTP or L2V credential
				// keys overwrite the decoded file values and are not decoded.
				String value = rs.getString("VALUE");
				if (value != null) {
					sysConfigs.put(rs.getString("KEY"), value);
				}
			}
		} catch (SQLException e) {
			logger.fatal("Can not populate global settings from DB!", e);
		} finally {
			// Runs on every path, including a failed query.
			ConnectionPool.closeConnections(rs, stmt, conn);
		}

	}

	/**
	 * Replaces each encoded credential with its decoded text. Blank or missing values are left
	 * untouched. The provisioning path uses the FTP URL decryptor, and the other keys use
	 * SecurityAgent.
	 */
	private void decryptProperties() throws Exception {
		String ftpUserId = sysConfigs.getProperty(FTP_USER_ID);
		String ftpPassword = sysConfigs.getProperty(FTP_USER_PASSWORD);
		String ftpProvisioningPath = sysConfigs.getProperty(FTP_PROVISIONING_PATH);
		String l2vUserId = sysConfigs.getProperty(L2V_NAS_USERID);
		String l2vPassword = sysConfigs.getProperty(L2V_NAS_PASSWORD);
		
		if(StringUtils.isNotBlank(ftpUserId)){
			sysConfigs.put(FTP_USER_ID, new String(SecurityAgent.decode(ftpUserId)));
		}
		if(StringUtils.isNotBlank(ftpPassword)){
			sysConfigs.put(FTP_USER_PASSWORD, new String(SecurityAgent.decode(ftpPassword)));
		}
		if(StringUtils.isNotBlank(ftpProvisioningPath)){
			sysConfigs.put(FTP_PROVISIONING_PATH, new String(FTPUtil.decryptFtpUrl(ftpProvisioningPath)));
		}
		if(StringUtils.isNotBlank(l2vUserId)){
			sysConfigs.put(L2V_NAS_USERID, new String(SecurityAgent.decode(l2vUserId)));
		}
		if(StringUtils.isNotBlank(l2vPassword)){
			sysConfigs.put(L2V_NAS_PASSWORD, new String(SecurityAgent.decode(l2vPassword)));
		}
	}

	/**
	 * The new instance is fully loaded before the swap, so getInstance() keeps returning the old
	 * one until then. Synchronization only serializes concurrent refresh calls.
	 */
	public static synchronized void refresh() {
		// The old map is left intact, since a reader may still hold the old instance reference.
		instance = new SystemConfig();
	}

	public static SystemConfig getInstance() {
		return instance;
	}

	/** Make sure {@link #instance} can't be cloned.
	 *
	 */
	@Override
	protected Object clone() throws CloneNotSupportedException {
		throw new CloneNotSupportedException("Singleton object");
	}

	public String getProperty(String key, String defaultValue) {
		// Reads the current static instance, so a SystemConfig reference obtained before refresh()
		// still sees refreshed values.
		return instance.sysConfigs.getProperty(key, defaultValue);
	}

	public String getProperty(String key) {
		return instance.sysConfigs.getProperty(key);
	}

	/**
	 * Missing or non-numeric values give the default. For example, "12" gives 12, but "12 " or
	 * "3000000000" give the default.
	 */
	public int getInteger(String key, int defaultValue) {
		String value = getProperty(key);
		if (value != null) {
			try {
				return Integer.parseInt(value);
			} catch (NumberFormatException e) {
				return defaultValue;
			}
		} else {
			return defaultValue;
		}
	}

	/**
	 * parseBoolean never throws. Any present value other than "true", ignoring case, gives false,
	 * not the default. The default applies only when the key is absent.
	 */
	public boolean getBoolean(String key, boolean defaultValue) {
		String value = getProperty(key);
		if (value != null) {
			try {
				return Boolean.parseBoolean(value);
			} catch (Exception e) {
				return defaultValue;
			}
		} else {
			return defaultValue;
		}

	}

	/**
	 * Use this for values beyond int range, such as DEFAULT_RTC_TRANSFER_RATE.
	 */
	public long getLong(String key, long defaultValue) {
		String value = getProperty(key);
		if (value != null) {
			try {
				return Long.parseLong(value);
			} catch (NumberFormatException e) {
				return defaultValue;
			}
		} else {
			return defaultValue;
		}
	}
	
	/**
	 * Get ResourceBundle object.
	 * @return the application resource bundle for the default locale
	 */
	private static ResourceBundle getResourceBundle(){
		// Looked up on every call, using the locale that is the default at that moment.
		return ResourceBundle.getBundle(APPLICATION_RESOURCE_BUNDLE, Locale.getDefault());
	}
	
	/**
	 * Get value from resource bundle using given key.
	 * @param key message key
	 * @param params values formatted into the message
	 * @return the formatted message
	 */
	public static String getMessage(String key, String... params){
		ResourceBundle rb = getResourceBundle();
		// An unknown key throws MissingResourceException here.
		String msg= rb.getString(key);
		// Parameters fill {0}, {1} and so on. For example, "Retry {0} of {1}" with "2" and "5"
		// gives "Retry 2 of 5". Single quotes in the message act as escapes.
		return MessageFormat.format(msg, (Object[])params);
	}
	
	/**
	 * Return clone copy of system properties.
	 * @return a copy of all properties
	 */
	public Properties getAllProperties(){
		// A snapshot copy: caller changes do not touch the live settings, and a later refresh() is
		// not reflected in it.
		Properties props=new Properties();
		props.putAll(instance.sysConfigs);
		return props;
	}
}
