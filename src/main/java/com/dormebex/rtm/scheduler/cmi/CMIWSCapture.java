/*
 * Drives one recorder through a REST web service: each operation takes or looks up the recorder
 * for a recording, builds a request URI from it and the recording's content ID, sends a GET, PUT
 * or DELETE, and turns any status other than that operation's success code into an RMException.
 * Scheduling, extending and stopping all send the same kind of Recording body: a source URL
 * describing the multicast stream and its time window, plus a callback URL. They differ only in
 * whether the end time is fixed or "now". Request building, content IDs and channel details come
 * from CMIWSHelper, and success codes and messages come from CMIWSResponseConstants. Each HTTP
 * call clears its request and releases its connection in a finally block, so no request or
 * connection is held between calls.
 */
package com.dormebex.rtm.scheduler.cmi;

import com.ericsson.cmiRecording.domain.Bucket;
import com.ericsson.cmiRecording.domain.Recording;
import com.ericsson.cmiRecording.persistence.StateType;
import com.tandbergtv.tstv.rcsrminterface.model.RTC;
import com.dormebex.common.RMException;
import com.dormebex.common.SystemConfig;
import com.dormebex.rtm.scheduler.Capture;
import com.dormebex.rtm.scheduler.RMRecording;
import com.dormebex.rtm.scheduler.RTCRecording;
import com.dormebex.rtm.scheduler.dao.DAOFactory;

import java.sql.SQLException;
import java.util.Calendar;
import java.util.TimeZone;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jboss.resteasy.client.ClientRequest;
import org.jboss.resteasy.client.ClientResponse;

public class CMIWSCapture implements Capture {

	private static final Log LOG = LogFactory.getLog(CMIWSCapture.class);

	/**
	 * Status names are the StateType values as text: pending is PROVISIONED, capturing is
	 * PROCESSING, failed is FAILED and completed is VERIFIED. CMIWSSyncWorker maps these same
	 * values to transfer codes.
	 */
	public static String REC_STATUS_PENDING = StateType.PROVISIONED.value();

	public static String REC_STATUS_CAPTURING = StateType.PROCESSING.value();

	public static String REC_STATUS_FAILED = StateType.FAILED.value();

	public static String REC_STATUS_COMPLETED = StateType.VERIFIED.value();

	/**
	 * Fetches the recorder's Bucket with a GET on the base URI, since a null suffix adds no
	 * content ID. CMIWSConnectivity treats any exception here, or a null result, as the recorder
	 * being unreachable.
	 */
	public Bucket getRecordingDevice(RTC rtc) throws Exception {
		ClientRequest request = null;
		ClientResponse<Bucket> response = null;

		try {
			request = CMIWSHelper.getClientRequest(rtc, null);

			response = request.get(Bucket.class);
			int status = response.getStatus();
			LOG.info("Received status" + status + " from getRecordingDevice. ");

			// Any code other than 200 throws. Only 304 gets a message, so other codes throw an
			// RMException whose message is null.
			if (status != CMIWSResponseConstants.GetRecordingDeviceResponses.OK) {
				String errorMsg = null;
				if (status == CMIWSResponseConstants.GetRecordingDeviceResponses.NO_CHANGES)
					errorMsg = CMIWSResponseConstants.GetRecordingDeviceResponses.NO_CHANGES_MESSAGE;
				throw new RMException(errorMsg);

			}
			// The entity is read before the finally block runs, so the response body is consumed
			// while the connection is still held.
			return response.getEntity(Bucket.class);

		} finally {
			// Cleanup runs on success and on every throw. If the GET itself failed, response stays
			// null and only the request is cleared.
			if (request != null) {
				request.clear();
				request = null;
			}
			if (response != null) {
				response.releaseConnection();
			}
		}

	}

	/**
	 * Returns null rather than throwing when no recorder is selected for the recording; otherwise
	 * queries by the generated content ID.
	 */
	public Recording getRecording(RMRecording rMRecording) throws Exception {
		RTC rtc = getRTC(rMRecording);
		if (rtc == null) {
			return null;
		}
		return getRecording(rtc, generateContentID(rMRecording));
	}

	public Recording getRecording(RTC rtc, String contentID) throws Exception {
		ClientRequest request = null;
		ClientResponse<Recording> response = null;
		try {
			request = CMIWSHelper.getClientRequest(rtc, contentID);
			response = request.get(Recording.class);
			int status = response.getStatus();
			// Besides 200, only 304 and 404 get named messages; any other status still throws,
			// with a null message.
			if (status != CMIWSResponseConstants.GetRecordingResponses.OK) {
				String errorMsg = null;
				if (status == CMIWSResponseConstants.GetRecordingResponses.NO_CHANGES)
					errorMsg = CMIWSResponseConstants.GetRecordingResponses.NO_CHANGES_MESSAGE;
				else if (status == CMIWSResponseConstants.GetRecordingResponses.NOT_FOUND)
					errorMsg = CMIWSResponseConstants.GetRecordingResponses.NOT_FOUND_MESSAGE;
				throw new RMException(errorMsg);
			}

			return response.getEntity(Recording.class);
		} finally {
			if (request != null) {
				request.clear();
				request = null;
			}
			if (response != null) {
				response.releaseConnection();
			}
		}

	}

	@Override
	public void deleteRecording(RMRecording rMRecording) throws Exception {
		RTC rtc = getRTC(rMRecording);
		if (rtc == null) {
			// With no selected recorder, deletion only writes a log entry and returns normally,
			// whereas extend and stop throw in the same case.
			DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rMRecording,
					SystemConfig.getMessage("CMICapture.notAssigned"));
			return;
		}
		ClientRequest request = null;
		ClientResponse response = null;
		try {
			request = CMIWSHelper.getClientRequest(rtc, generateContentID(rMRecording));

			response = request.delete();
			int status = response.getStatus();
			// Delete expects 200. Only 404 and 421 get named messages; anything else throws
			// without a message.
			if (status != CMIWSResponseConstants.DeleteResponses.OK) {
				String errorMsg = null;
				if (status == CMIWSResponseConstants.DeleteResponses.NOT_FOUND)
					errorMsg = CMIWSResponseConstants.DeleteResponses.NOT_FOUND_MESSAGE;
				else if (status == CMIWSResponseConstants.DeleteResponses.INVALID_PROVIDER)
					errorMsg = CMIWSResponseConstants.DeleteResponses.INVALID_PROVIDER_MESSAGE;

				throw new RMException(errorMsg);
			}
		} finally {
			if (request != null) {
				request.clear();
				request = null;
			}
			if (response != null) {
				response.releaseConnection();
			}
		}
	}

	/**
	 * Looks up the recorder chosen for this asset, pool and RM ID. The DAO's -1 marks no selection
	 * and becomes null, and SQL failures are wrapped in RMException so callers see one exception
	 * type.
	 */
	private RTC getRTC(RMRecording rMRecording) throws RMException {
		try {
			long rtcId = DAOFactory.getInstance()
					.getRTCRecordingDAO()
					.getSelectedRTCId(rMRecording.getAssetId(), rMRecording.getPoolId(), rMRecording.getRmId());
			if (rtcId == -1) {
				return null;
			}
			return DAOFactory.getInstance().getRtcDAO().getRTCById(rtcId);
		} catch (SQLException ex) {
			throw new RMException(ex);
		}
	}

	@Override
	public void extendRecording(RMRecording rMRecording) throws Exception {
		RTC rtc = getRTC(rMRecording);
		if (rtc == null) {
			throw new Exception("Recording not found in RTC");
		}

		// The body is built with a fixed end time, so the PUT sends the recording's current end
		// time to the same content ID used when scheduling.
		Recording recording = constructRecording(rMRecording, false);
		ClientRequest request = null;
		ClientResponse response = null;
		try {
			request = CMIWSHelper.getClientRequest(rtc, generateContentID(rMRecording));

			request.body("application/xml", recording);

			response = request.put();
			int status = response.getStatus();
			// Extend expects 204, while schedule expects 200, though both send a PUT with the same
			// kind of body.
			if (status != CMIWSResponseConstants.ExtendResponses.OK) {
				String errorMsg = null;
				if (status == CMIWSResponseConstants.ExtendResponses.FORBIDDEN)
					errorMsg = CMIWSResponseConstants.ExtendResponses.FORBIDDEN_MESSAGE;
				else if (status == CMIWSResponseConstants.ExtendResponses.INVALID_PROVIDER)
					errorMsg = CMIWSResponseConstants.ExtendResponses.INVALID_PROVIDER_MESSAGE;
				throw new RMException(errorMsg);
			}
		} finally {
			if (request != null) {
				request.clear();
				request = null;
			}
			if (response != null) {
				response.releaseConnection();
			}
		}
	}

	@Override
	public void scheduleRecording(RMRecording rMRecording, RTCRecording rtcRecording, RTC rtc) throws Exception {

		String contentID = generateContentID(rMRecording);
		// The request is logged before the PUT, so the log shows the attempt even when the
		// recorder rejects it.
		DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rMRecording,
				SystemConfig.getMessage("CMICapture.captureRequest", contentID, rtc.getName()));
		Recording recording = constructRecording(rMRecording, false);
		ClientRequest request = null;
		ClientResponse response = null;
		try {
			request = CMIWSHelper.getClientRequest(rtc, contentID);

			request.body("application/xml", recording);

			response = request.put();
			int status = response.getStatus();
			if (status != CMIWSResponseConstants.ScheduleResponses.OK) {
				String errorMsg = null;
				if (status == CMIWSResponseConstants.ScheduleResponses.FORBIDDEN)
					errorMsg = CMIWSResponseConstants.ScheduleResponses.FORBIDDEN_MESSAGE;

				throw new RMException(errorMsg);

			}

			// These steps run only after a 200. The content URL, which is just the schedule ID as
			// text, is set on both recording objects and persisted; on any failure the stored URL
			// is left unchanged.
			DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rMRecording,
					SystemConfig.getMessage("CMICapture.capturing", rtc.getName()));
			rtcRecording.setContentUrl(generateContentRef(rMRecording));
			rMRecording.setContentUrl(generateContentRef(rMRecording));
			DAOFactory.getInstance().getRecordingDAO().updateContentUrl(rMRecording);
		} finally {
			if (request != null) {
				request.clear();
				request = null;
			}
			if (response != null) {
				response.releaseConnection();
			}
		}
	}

	/**
	 * stopRequest puts "now" in place of the end time in the source URL; the notify URL is the
	 * same for every request.
	 */
	private Recording constructRecording(RMRecording rMRecording, boolean stopRequest) {
		Recording recording = new Recording();
		recording.setSourceUrl(constructSourceURL(rMRecording, stopRequest));
		recording.setNotifyURI(constructNotifyURL());
		return recording;
	}

	private String constructNotifyURL() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(SystemConfig.getInstance().getProperty("COMMUNICATION_PROTOCOL"));
		buffer.append("://");
		buffer.append(SystemConfig.getInstance().getProperty("RM_WEB_IP_ADDRESS"));
		buffer.append(":");
		buffer.append(SystemConfig.getInstance().getProperty("XCSWS_NOTIFY_PORT"));
		buffer.append("/");
		buffer.append(SystemConfig.getInstance().getProperty("XCSWS_NOTIFY_URL_CONTEXT"));
		return buffer.toString();
	}

	private String constructSourceURL(RMRecording rMRecording, boolean stopRequest) {
		StringBuffer buff = new StringBuffer();
		buff.append("sdp://");
		buff.append(rMRecording.getMulticastIpAddress());
		buff.append("/#m=video+");
		buff.append("" + rMRecording.getMulticastPort());
		buff.append("+udp+mpts&t=");
		// Integer division turns milliseconds into whole epoch seconds, dropping any fraction.
		buff.append("" + (rMRecording.getRecordStartTime().getTimeInMillis() / 1000));

		// If stop recording then add current date/time.
		buff.append("+");
		if (stopRequest) {
			buff.append("now");
		} else {
			buff.append("" + (rMRecording.getRecordEndTime().getTimeInMillis() / 1000));
		}

		buff.append("&b=AS-");
		// Dividing by 1000.0 keeps a decimal, so 3750000 prints as 3750.0, not 3750.
		buff.append("" + (rMRecording.getBitRate() / 1000.0));
		CMIWSHelper.addChannelInfoToSourceUrl(rMRecording, buff);
		return buff.toString();
	}

	@Override
	public void stopRecording(RMRecording rMRecording) throws Exception {

		RTC rtc = getRTC(rMRecording);
		if (rtc == null) {
			throw new Exception("Recording not found in RTC");
		}

		// Stop is a PUT like schedule and extend, told apart only by the body's end time of now,
		// and it expects 204.
		Recording recording = constructRecording(rMRecording, true);
		String id = generateContentID(rMRecording);
		ClientResponse response = null;
		ClientRequest request = null;
		try {

			request = CMIWSHelper.getClientRequest(rtc, id);

			request.body("application/xml", recording);

			response = request.put();
			int status = response.getStatus();
			if (status != CMIWSResponseConstants.StopResponses.OK) {
				String errorMsg = null;
				if (status == CMIWSResponseConstants.StopResponses.FORBIDDEN)
					errorMsg = CMIWSResponseConstants.StopResponses.FORBIDDEN_MESSAGE;
				else if (status == CMIWSResponseConstants.StopResponses.INVALID_PROVIDER)
					errorMsg = CMIWSResponseConstants.StopResponses.INVALID_PROVIDER_MESSAGE;
				throw new RMException(errorMsg);
			}
		} finally {
			if (request != null) {
				request.clear();
				request = null;
			}
			if (response != null) {
				response.releaseConnection();
			}
		}
	}

	/**
	 * Both wrappers delegate to CMIWSHelper, so the content ID format
	 * provider/movieAssetId::scheduleId matches the one CMIWSSyncWorker builds when polling.
	 */
	private String generateContentID(RMRecording rMRecording) throws RMException {
		return CMIWSHelper.generateContentID(rMRecording);
	}

	private String generateContentRef(RMRecording rMRecording) throws RMException {
		return CMIWSHelper.generateContentRef(rMRecording);
	}

	/**
	 * Schedules a test recording on the recorder at args: ip port [user encodedPassword]. Prints any
	 * Throwable from scheduleRecording instead of propagating it.
	 */
	public static void main(String[] args) {
		CMIWSCapture capture = new CMIWSCapture();
		RMRecording rMRecording = new RMRecording();
		rMRecording.setBitRate(1234D);
		rMRecording.setProviderId("test");
		rMRecording.setRecordStartTime(Calendar.getInstance(TimeZone.getTimeZone("UTC")));
		rMRecording.setRecordEndTime(Calendar.getInstance(TimeZone.getTimeZone("UTC")));
		rMRecording.setAssetId("BSPK1111");
		rMRecording.setRmId(12L);
		rMRecording.setPoolId(12L);
		rMRecording.setMulticastIpAddress("10.232.9.212");
		rMRecording.setMulticastPort(1234L);

		RTC rtc = new RTC();
		rtc.setIpAddress(args[0]);
		rtc.setPort(Integer.valueOf(args[1]));
		rtc.setUserId(args.length > 3 ? args[2] : null);
		rtc.setPassword(args.length > 3 ? args[3] : null);
		try {
			capture.scheduleRecording(rMRecording, new RTCRecording(), rtc);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/* getDuration() is not implemented for XCS type RTCs.*/
	@Override
	public long getDuration(RMRecording rmRecording) throws Exception {
		throw new UnsupportedOperationException(
				"XCSWS type RTC does not support duration check.");
	}

}
