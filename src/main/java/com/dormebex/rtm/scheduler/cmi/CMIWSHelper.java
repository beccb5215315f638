/*
 * Builds the RESTEasy requests used by CMIWSCapture and formats the content IDs that name
 * recordings on the recorder. The protocol and the keystore path and password are read from
 * configuration once, when the class loads. The protocol both selects plain or TLS request
 * building and begins every URI. Each request gets its own Apache HttpClient, with preemptive
 * credentials when the recorder has a user ID; the stored password is decrypted first. Content IDs
 * are built and parsed here, so scheduling and status polling agree on the format.
 */
package com.dormebex.rtm.scheduler.cmi;

import com.tandbergtv.tstv.rcsrminterface.model.Channel;
import com.tandbergtv.tstv.rcsrminterface.model.RTC;
import com.tandbergtv.tstv.rcsrminterface.model.util.StringEncryptDecryptUtil;
import com.tandbergtv.tstv.rcsrminterface.model.util.TSTVSSLSocketFactory;
import com.dormebex.common.RMException;
import com.dormebex.common.SystemConfig;
import com.dormebex.rtm.scheduler.RMRecording;
import com.dormebex.rtm.scheduler.dao.ChannelsDAO;
import com.dormebex.rtm.scheduler.dao.DAOFactory;

import java.io.IOException;
import java.sql.SQLException;

import org.apache.commons.httpclient.Credentials;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.UsernamePasswordCredentials;
import org.apache.commons.httpclient.auth.AuthScope;
import org.apache.commons.httpclient.protocol.Protocol;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jboss.resteasy.client.ClientExecutor;
import org.jboss.resteasy.client.ClientRequest;
import org.jboss.resteasy.client.core.executors.ApacheHttpClientExecutor;

public class CMIWSHelper {
	private static final Log LOG = LogFactory.getLog(CMIWSHelper.class);

	private static String protocol = SystemConfig.getInstance().getProperty("COMMUNICATION_PROTOCOL", "http");

	/**
	 * Only the exact lowercase value https selects TLS; any other value, including the default
	 * http, builds plain requests.
	 */
	private static boolean isSecure = "https".equals(protocol);

	private static String keyStorePath = SystemConfig.getInstance().getProperty("KEYSTORE_PATH");

	private static String keyStorePass = SystemConfig.getInstance().getProperty("KEYSTORE_PASS");

	/**
	 * suffix is usually a content ID; null, as for the device query, yields the base URI.
	 */
	protected static ClientRequest getClientRequest(RTC rtc, String suffix) throws RMException {
		return isSecure ? getSecureClientRequest(rtc, suffix) : getPlainClientRequest(rtc, suffix);
	}

	private static ClientRequest getPlainClientRequest(RTC rtc, String suffix) throws RMException {
		try {
			HttpClient httpClient = new HttpClient();

			// Add username password to header
			if (rtc.getUserId() != null && rtc.getUserId().length() > 0) {
				Credentials defaultCreds = new UsernamePasswordCredentials(rtc.getUserId(), StringEncryptDecryptUtil
						.getInstance().decrypt(rtc.getPassword()));
				httpClient.getState().setCredentials(AuthScope.ANY, defaultCreds);
				httpClient.getParams().setAuthenticationPreemptive(true);
			}

			ClientExecutor clientExecutor = new ApacheHttpClientExecutor(httpClient);
			return new ClientRequest(getURIString(rtc, suffix), clientExecutor);
		} catch (Exception ex) {
			throw new RMException(ex);
		}
	}

	private static String getURIString(RTC rtc, String suffix) {
		StringBuffer buffer = new StringBuffer(protocol);
		buffer.append("://" + rtc.getIpAddress() + ":" + rtc.getPort().intValue());
		// The suffix property is read on each call, unlike the protocol, which is fixed at class
		// load.
		String urlSuffix = SystemConfig.getInstance().getProperty("XCSWS_REQUEST_SUFFIX");
		if (urlSuffix != null && urlSuffix.length() > 0) {
			buffer.append("/" + urlSuffix + "/");
		}
		if (suffix != null && suffix.length() > 0) {
			buffer.append(suffix);
		}
		return buffer.toString();
	}

	private static ClientRequest getSecureClientRequest(RTC rtc, String suffix) throws RMException {
		try {
			HttpClient httpClient = new HttpClient();

			// The TLS socket factory is registered for the scheme: a request's absolute URI replaces
			// the client's host configuration. It uses the keystore read at class load.
			Protocol https = new Protocol(protocol, new TSTVSSLSocketFactory(keyStorePath, keyStorePass), rtc.getPort());
			Protocol.registerProtocol(protocol, https);

			// Add username password to header
			if (rtc.getUserId() != null && rtc.getUserId().length() > 0) {
				Credentials defaultCreds = new UsernamePasswordCredentials(rtc.getUserId(), StringEncryptDecryptUtil
						.getInstance().decrypt(rtc.getPassword()));
				httpClient.getState().setCredentials(AuthScope.ANY, defaultCreds);
				httpClient.getParams().setAuthenticationPreemptive(true);
			}

			ClientExecutor clientExecutor = new ApacheHttpClientExecutor(httpClient);
			return new ClientRequest(getURIString(rtc, suffix), clientExecutor);
		} catch (IOException e) {
			throw new RMException(e);
		}
	}

	public static String generateContentID(RMRecording rMRecording) throws RMException {
		if (rMRecording == null) {
			throw new RMException("Invalid rMRecording object");
		}
		return generateContentID(rMRecording.getProviderId(), rMRecording.getMovieAssetId(), rMRecording.getScheduleId());
	}

	/**
	 * Example: provider test, movie asset M1 and schedule 42 give test/M1::42; a null part appears
	 * as the text null.
	 */
	public static String generateContentID(String providerId, String movieAssetId, long scheduleId) throws RMException {
		return providerId + "/" + movieAssetId + "::" + scheduleId;
	}

	public static String generateContentRef(RMRecording rMRecording) throws RMException {
		if (rMRecording == null) {
			throw new RMException("Invalid rMRecording object");
		}
		// The content reference is only the schedule ID as decimal text, for example 42.
		return "" + rMRecording.getScheduleId();
	}

	public static long getScheduleIDFromContentID(String contentID) throws RMException {
		if (contentID == null) {
			throw new RMException("Invalid contentID Format");
		}
		// The ID is taken from after the last ::, so test/M1::42 gives 42. With no :: the index is
		// -1 and parsing starts at the second character. Any text that is not a long becomes an
		// RMException.
		int index = contentID.lastIndexOf("::");
		try {
			return Long.parseLong(contentID.substring(index + 2));
		} catch (Exception ex) {
			throw new RMException(contentID, ex);
		}
	}

	public static void addChannelInfoToSourceUrl(RMRecording rMRecording, StringBuffer buff) {

		ChannelsDAO channelsDao = DAOFactory.getInstance().getChannelsDAO();
		// Channel lookup failures are logged and not thrown, which leaves the source URL without
		// callsign and location. The same happens when no channel is found.
		try {
			Channel channel = channelsDao.loadChannelForCallSignAndLocationOnly(rMRecording.getChannelId(),
					rMRecording.getPoolId(), rMRecording.getRmId());
			if (null != channel) {
				buff.append("&a=X-callsign:");
				buff.append(channel.getCallSign());
				buff.append("&a=X-loc:");
				buff.append(channel.getLocation());
			}
		} catch (SQLException e) {
			LOG.error("Failed to retrieve Channel", e);
		}
	}

}
