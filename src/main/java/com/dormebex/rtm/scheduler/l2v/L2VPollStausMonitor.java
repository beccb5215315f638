/*
 * Polls the L2V service on an interval to bring stored recordings in line with their L2V recording
 * jobs. Each pass loads four recording lists from the DAO. For each recording it looks up the job
 * by a name-derived id and turns the job status into transfer-state events for the VOD event
 * handler. The loop lasts while the owning scheduler reports running and ends on interrupt.
 * stopRunning then tells the scheduler and drops the reference.
 */
package com.dormebex.rtm.scheduler.l2v;

import ZalreTix.Server.TV.Microsoft.ManualRecordingJob;
import ZalreTix.Server.TV.Microsoft.RecordingJob;
import ZalreTix.Server.TV.Microsoft.StringExternalId;

import com.dormebex.common.SystemConfig;
import com.dormebex.rtm.scheduler.HazelcastCluster;
import com.dormebex.rtm.scheduler.RMRecording;
import com.dormebex.rtm.scheduler.RMScheduler;
import com.dormebex.rtm.scheduler.RTCRecording;
import com.dormebex.rtm.scheduler.dao.DAOFactory;
import com.dormebex.rtm.scheduler.rtc.RTCStructuredEventHandler;
import com.dormebex.rtm.scheduler.rtc.VODStructuredEventHandler;

import java.net.MalformedURLException;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.List;
import java.util.UUID;

import javax.xml.rpc.ServiceException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class L2VPollStausMonitor implements Runnable {
	private static final Log log = LogFactory.getLog(L2VPollStausMonitor.class);
	private RMScheduler manager = null;
	private VODStructuredEventHandler eventHandler;
	/**
	 * Milliseconds between polls; replaced from configuration when run starts.
	 */
	private long checkInterval = 10000;
	private boolean keepRunning = true;

	public L2VPollStausMonitor(RMScheduler parent) {
		manager = parent;
		eventHandler = new VODStructuredEventHandler();
	}

	public void run() {
		Thread.currentThread().yield();
		init();
		// Sleeping before each check means the first poll comes one interval after start. An
		// interrupt during the sleep, or one seen after a check, ends the loop.
		while (manager.isRunning()) {
			try {
				Thread.sleep(this.getCheckInterval());
			} catch (InterruptedException e) {
				// good, we were interrupted
				break;
			}

			// A failure of a whole pass is logged and the loop keeps going.
			try {
				checkRecordingStatus();
			} catch (Exception e) {
				log.error(e);
			}

			if (Thread.interrupted()) {
				break;
			}
		}
		this.stopRunning();
	}

	private void init() {
		checkInterval = SystemConfig.getInstance().getLong("L2V_STATUS_MONITOR_INTERVAL", 10000);
	}

	public long getCheckInterval() {
		return this.checkInterval;
	}

	/**
	 * Clears manager, so calling run again on this instance would throw NullPointerException.
	 */
	public void stopRunning() {
		keepRunning = false;
		manager.l2vMonitorStopped();
		manager = null;
	}

	public boolean isRunning() {
		return keepRunning;
	}

	public void checkRecordingStatus() throws SQLException, RemoteException {
		List<RMRecording> pendingRecList;

		// retrieve all recordings in pending state
		pendingRecList = DAOFactory.getInstance().getRecordingDAO().getRecordingsInPending();
		// Only the pending list is checked with checkStatus true. For a job in status 1, that flag
		// chooses a pending event over a transferring one.
		checkRecordingStatus(pendingRecList, true);

		// retrieve all recordings in capture pending status
		List<RMRecording> capturePendingList = DAOFactory.getInstance().getRecordingDAO().getRecordingsInCapturePending();
		checkRecordingStatus(capturePendingList, false);

		List<RMRecording> recsList = DAOFactory.getInstance().getRecordingDAO().getRMRecordingsInCapturing();
		this.checkRecordingStatus(recsList, false);
		// retrieve all recordings in capturing status
		List<RMRecording> capturingRecList = DAOFactory.getInstance().getRecordingDAO().getRecordingsInCapturing();
		this.checkRecordingStatus(capturingRecList, false);
	}

	public ManualRecordingJob getRecordingJob(RMRecording rmRecording) throws RemoteException, ServiceException,
	    MalformedURLException, SQLException {

		// check existence of recording job
		String contentName = rmRecording.getL2VContentName();
		// A name-based UUID from the content name's bytes in the default charset. The same name
		// always yields the same id, which serves as the external id for the job lookup.
		UUID contentUID = UUID.nameUUIDFromBytes(contentName.getBytes());

		RecordingJob job = L2VWSLocator.getL2VWSStub().getRecordingJob(new StringExternalId(contentUID.toString()));
		// A job of another RecordingJob type fails this cast, and the caller logs it for that
		// recording.
		return (ManualRecordingJob) job;
	}

	public String getUrl(RMRecording rmRecording) throws RemoteException {
		// Returns the URL stored on the recording; the L2V job is not consulted.
		return rmRecording.getContentUrl();
	}

	private void checkRecordingStatus(List<RMRecording> recordList, boolean checkStatus) {
		// Each recording has its own try, so a failed lookup, a null job or a handler error is
		// logged and the rest of the list still runs.
		for (RMRecording rmRecording : recordList) {
			try {
				// check job info
				ManualRecordingJob job = getRecordingJob(rmRecording);
				log.info("RM Recording Status = " + rmRecording.getStatus());
				// update any pending to capturing
				if (job.getStatus() == 2) {
					// For these two stored statuses a transferring event goes first, so the
					// recording passes through transferring before the done event that follows.
					if ( (rmRecording.getStatus() == 206)
					    || (rmRecording.getStatus() == 200)) {
						log.debug("update from Pending to capturing");
						eventHandler.delegateToEventHandler(RTCStructuredEventHandler.RTC_TRANSFER_EVENT_TYPE,
						    1, rmRecording.getContentName(), getUrl(rmRecording), "");
					}
					eventHandler.delegateToEventHandler(RTCStructuredEventHandler.RTC_TRANSFER_EVENT_TYPE,
					    2, rmRecording.getContentName(), getUrl(rmRecording), "");
				} else if (job.getStatus() == 3) {
					// State 4 reaches handleFailedEvent with this description.
					eventHandler.delegateToEventHandler(RTCStructuredEventHandler.RTC_TRANSFER_EVENT_TYPE,
					    4, rmRecording.getContentName(), getUrl(rmRecording), "capture failed");
				} else if (job.getStatus() == 1) {
					// the recording exists. either in capturing or capture
					// pending.
					// ignore it if it's already in the right status.
					if ( (rmRecording.getStatus() != 202)
					    && (rmRecording.getStatus() != 216)) {
						// we either missed the transition from pending ->
						// capturing pending, or capturing pending->capturing.
						// the difference is how the status comes thru in the
						// msg.
						if (checkStatus) {
							eventHandler.delegateToEventHandler(RTCStructuredEventHandler.RTC_TRANSFER_EVENT_TYPE,
							    0, rmRecording.getContentName(), getUrl(rmRecording), "");
						} else {
							eventHandler.delegateToEventHandler(RTCStructuredEventHandler.RTC_TRANSFER_EVENT_TYPE,
							    1, rmRecording.getContentName(), getUrl(rmRecording), "");
							// After the transferring event, the recording's RTC recordings are
							// reloaded from the DAO and attached before the recording is sent to
							// the cluster with -1.
							List<RTCRecording> rtcRecordings = DAOFactory.getInstance().getRTCRecordingDAO()
							    .getRTCRecording(rmRecording.getAssetId(), rmRecording.getPoolId(), rmRecording.getRmId());
							rmRecording.setRtcRecordingList(rtcRecordings);
							HazelcastCluster.getInstance().updateRemoteL2VRecording(rmRecording, -1);
						}
					}

				} else {
					// any other job state is unexpected here
					log.error("UNKNOWN JOB STATE " + job.getStatus() + " for " + rmRecording.toString());

				}
			} catch (Exception e) {
				log.error("Exception ", e);

			}
		}
	}
}
