/*
 * Runs one recording's operation on a worker thread and reports the outcome to the
 * ScheduleProcessor. run checks that the manager is still running, rejects a recording at status
 * 600, calls the subclass's processRequests, and on every later path ends in stopRunning.
 * Subclasses call the shared helpers to send capture, command or provisioning requests downstream.
 * These helpers set the success field and record status and log rows through markSuccessStatus and
 * makeFailureStatus. For L2V commands and OS provisioning, a Hazelcast cluster election decides
 * whether this node does the work or waits for a peer, and cleanup helpers remove local ADI
 * directories and RTC content.
 */
package com.dormebex.rtm.scheduler;

import com.tandbergtv.tstv.rcsrminterface.model.RCSRMInterfaceConstants;
import com.tandbergtv.tstv.rcsrminterface.model.Recording;
import com.tandbergtv.tstv.rcsrminterface.model.util.CalendarUtil;
import com.dormebex.common.ORBClient;
import com.dormebex.common.ORBClientManager;
import com.dormebex.common.RMException;
import com.dormebex.common.RMUtils;
import com.dormebex.common.SystemConfig;
import com.dormebex.rtm.scheduler.dao.DAOFactory;
import com.dormebex.rtm.scheduler.dao.RTIProvisioningInfoDAO;
import com.twc.isa.ExtendedContentModule.ExtendedContent;
import com.twc.isa.ExtendedContentModule.ExtendedContentHelper;
import com.twc.isa.ExtendedContentModule.ExtendedContentStore;
import com.twc.isa.ServerModule.CompletionCode;
import com.twc.isa.ServerModule.DestroyFailed;
import com.twc.isa.ServerModule.ServantBase;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Base Class of the {@link RecordingController} that knows how to perform operations on a recording object, provisioning and destroy
 * based on the type of event that is being raised on the Recording Object.
 */
public abstract class RecordingController implements Runnable {

	/**
	 * One logger is shared by every controller and by the static helpers below.
	 */
	protected static final Log log = LogFactory.getLog(RecordingController.class);
	/**
	 * Set by the constructor and nulled by stopRunning, so a controller serves one run only.
	 */
	protected ScheduleProcessor manager = null;
	protected RMRecording rMRecording = null;
	/**
	 * Outcome reported to the manager; the request helpers set it, and run forces it to false on
	 * any throwable or interruption.
	 */
	protected boolean success = false;
	/**
	 * When this is null and the node loses the provisioning election, sendOSProvisioningRequest
	 * fails instead of waiting for the peer.
	 */
	private SharedRecording remoteRecording = null;
	private SharedRecording remoteL2VRecording = null;
	/**
	 * Cleared after this node wins the L2V election, so the recursive call in
	 * sendCommandRequestDownstream skips the election and goes straight to dispatch.
	 */
	private boolean l2v_EligibleForElection = true;
	
	RecordingController(ScheduleProcessor manager, RMRecording rMRecording) {
		this.manager = manager;
		this.rMRecording = rMRecording;
	}
	
	@Override
	public void run() {
		// Thread.interrupted also clears the interrupt flag, so this check consumes it before
		// processing starts.
		Thread.yield();
		if (!manager.isRunning() || Thread.interrupted()){
			stopRunning();
			return;
		}
		
		try {
			// Throwing here rather than returning routes the timed-out case through the catch, so
			// success is false when the manager is told.
			if (rMRecording != null && 600 == rMRecording.getStatus()) {
				throw new Exception("The selected recording is already marked as TIMED OUT. Will not process this recording any further.");
			}
			processRequests();
			// An interrupt that arrives during processing overrides any success the helpers set.
			if (Thread.interrupted()) {
				log.error("Thread was interrupted before completing the operation, hence marking as failed.");
				success = false;
			}
		} catch (Throwable th) {
			success = false;
			log.error("Request Failed for " + Thread.currentThread().getName() + "!");
			log.error(th);
		}
		stopRunning();
	}
	
	/**
	 * Implementations do the actual work and are expected to set success through the helpers
	 * below.
	 */
	abstract void processRequests() throws Exception;
	
	/**
	 * updates the duration of a recording if the Capture Driver supports duration
	 * @param rec
	 */
	protected void updateDuration(RMRecording rec) {
		try {
			// A duration of zero or less means the capture device does not report one, so the
			// stored end time is left alone.
			Capture captureObject = CaptureHelper.getCaptureObject();
			long duration = captureObject.getDuration(rec);
			if (duration <= 0) {
				log.debug("Duration is not implemented by the Capture Device");
				return;
			}
			// The start time is cloned so that adding seconds does not move the start itself; for
			// example, a start of 10:00:00 with duration 5400 gives an end of 11:30:00, and
			// nothing is written if that already equals the stored end.
			Calendar endDate = (Calendar) rec.getRecordStartTime().clone();
			Calendar oldEndDate = rec.getRecordEndTime();
			endDate.add(Calendar.SECOND, (int) duration);
			if (oldEndDate.equals(endDate)) {
				return;
			}
			rec.setRecordEndTime(endDate);
			// Both strings come from the same duration and differ only in the boolean flag passed
			// to constructTimeString.
			String runTime = RMUtils.constructTimeString(duration, true);
			rec.setRunTime(runTime);
			String displayRunTime = RMUtils.constructTimeString(duration, false);
			rec.setDisplayRunTime(displayRunTime);
			DAOFactory.getInstance().getRecordingDAO().updateDuration(endDate, runTime, displayRunTime, rec.getAssetId(), rec.getPoolId(), rec.getRmId());
			DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rec, SystemConfig.getMessage("VODStructuredEventHandler.durationModified", String.valueOf(duration), CalendarUtil.formatCalendarDateTime(endDate), runTime, displayRunTime));
		} catch (UnsupportedOperationException uo) {
			log.info("Can not update duration for recording", uo);
		} catch (Throwable th) {
			log.error("Failed to update duration for recording", th);
		}
	}
	
	private void stopRunning() {
		// The manager is told before clean runs, because clean and the nulling below leave nothing
		// to report; afterwards the controller holds neither recording nor manager.
		manager.controllerStopped(rMRecording, success);
		rMRecording.clean();
		rMRecording = null;
		manager = null;
	}
	
	protected void markSuccessStatus(Recording rMRecording) {

		// Do not overwrite status, command or recordingLogMessage in case of L2V if already set to a failure.
		if (RMScheduler.getRm().getRmType().equals("L2V")) {
			// 505, 501 and 506 are the failure statuses that makeFailureStatus sets for extend or
			// stop, capture and delete.
			if (rMRecording.getStatus() == 505) {
				return;
			}
			if (rMRecording.getStatus() == 501) {
				return;
			}
			if (rMRecording.getStatus() == 506) {
				return;
			}
		}
		// The hundreds digit of the command selects the action; for example, 305 gives 3, a
		// delete, which sets status 300 and logs success, while 1, 2 and 5 only log and keep the
		// status, and other digits do nothing.
		int command = rMRecording.getCommand() / 100;
		if (command == 3 || command == 4) {
			rMRecording.setStatus(300);
			DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rMRecording, SystemConfig.getMessage("RecordingController.deleteSuccess"));
		} else if (command == 1 || command == 2 || command == 5) {
			DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rMRecording, SystemConfig.getMessage("RecordingController.RTCRequestSuccess", (command == 5 ? "Stop" : (command == 2 ? "Extend" : "Schedule"))));
		}
	}
	
	protected void makeFailureStatus(Recording rMRecording, Exception ex) {
		// Failures map by action: delete sets 506, extend and stop set 505 (or 225 for ETV in VOD
		// mode), and capture sets 501 and then removes the package; any other digit leaves the
		// recording untouched.
		int command = rMRecording.getCommand()/100;
		if (command == 3 || command == 4) {
				rMRecording.setStatus(506);
				DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rMRecording, SystemConfig.getMessage("RecordingController.deleteRequestFailed", RMUtils.getExceptionAsString(ex)));
		} else if (command == 2) {
			if (RMScheduler.getRm().getRmType().equals("ETV") && "VOD".equals(rMRecording.getMode()))
				rMRecording.setStatus(225);
			else
				rMRecording.setStatus(505);
			DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rMRecording, SystemConfig.getMessage("RecordingController.extendRequestFailed", RMUtils.getExceptionAsString(ex)));
		} else if (command == 5) {
			if (RMScheduler.getRm().getRmType().equals("ETV") && "VOD".equals(rMRecording.getMode()))
				rMRecording.setStatus(225);
			else
				rMRecording.setStatus(505);
			DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rMRecording, SystemConfig.getMessage("RecordingController.stopRequestFailed", RMUtils.getExceptionAsString(ex)));
		} else if (command == 1) {
			rMRecording.setStatus(501);
			DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rMRecording, SystemConfig.getMessage("RecordingController.captureRequestFailed"));
			// If for some reason capturing fails, we will do the cleanup by destroying the PKG.
			if (RMScheduler.getRm().getRmType().equals("ETV") || RMScheduler.getRm().getRmType().equals("ISA")) {
				// A failed package removal is logged, not thrown, so the capture failure stays the
				// one the caller rethrows.
				try {
					OSHelper.getInstance().destroyISAPackage(rMRecording);
					DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rMRecording, SystemConfig.getMessage("RecordingController.packageDeleted"));
				} catch (Exception e) {
					DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rMRecording, SystemConfig.getMessage("RecordingController.deleteRequestException", e.getMessage()));
					log.error("Exception while trying to deleting the package from downstream.", e);
				}
			}
		}
		
	}
	
	/**
	 * Only the "OS" protocol yields a provisioning object; every other value throws.
	 */
	public static Provisioning getProvisioningObject() throws Exception {
		Provisioning provisioning = null;
		if (RMScheduler.getProvisioningProtocal().equals("OS")) {
			provisioning = new OSProvisioning();
		}
		if (provisioning == null) {
			throw new Exception("Invalid Provisiong Protocol:" + RMScheduler.getProvisioningProtocal());
		}
		return provisioning;
	}

	/**
	 * On failure the status is recorded and the exception rethrown; on success the content is
	 * looked up on the first selected RTC and may be null when there is none.
	 */
	protected ExtendedContent sendCaptureRequest() throws Exception {
		ExtendedContent content = null;
		try {
			log.debug("Executing Capture Request for " + Thread.currentThread().getName());
			
			CaptureHelper.scheduleRecording(rMRecording, CaptureHelper.getCaptureObject());
			success = true;
			if (!RMScheduler.getRm().getRmType().equals("CMI")) {
				markSuccessStatus(rMRecording);
			}
		} catch (Exception ex) {
			success = false;
			makeFailureStatus(rMRecording, ex);
			throw ex;
		}
		content = getExtendedContent(rMRecording);
		return content;
	}
	
	/**
	 * sends the request to the appropriate commands set in rMRecording
	 * @return success for command operation
	 * @throws Exception
	 */
	public boolean sendCommandRequestDownstream() throws Exception {
		// L2V election: the winner clears the flag and recurses to dispatch, reporting -1 to the
		// cluster if that fails. A loser with no remote L2V record fails. A loser with one waits
		// for the peer and counts the peer's completion as its own success. If the wait throws,
		// the flag is still set, so the recursion re-enters the election.
		boolean l2v = RMScheduler.getRm().getRmType().equals("L2V");
		if (l2v && l2v_EligibleForElection) {
			if (HazelcastCluster.getInstance().proceedWithL2VCaptureRequest(this, rMRecording)) {
				l2v_EligibleForElection = false;
				try {
					return sendCommandRequestDownstream();
				} catch (Exception e) {
					success = false;
					HazelcastCluster.getInstance().updateRemoteL2VRecording(rMRecording, -1);
					throw e;
				}
			} else {
				if (this.remoteL2VRecording == null) {
					success = false;
					throw new Exception("This node already tried sending capture command for this recording in the past");
				}
				try {
					HazelcastCluster.getInstance().waitForPeerToFinishL2VCaptureRequest(this, rMRecording);
					success = true;
					return true;
				} catch (Exception e) {
					return sendCommandRequestDownstream();
				}
			}
		}
		// --   L2V Cluster Code ends here
		try {
			log.debug("Executing Command Request for " + Thread.currentThread().getName());
			Capture captureObject = CaptureHelper.getCaptureObject();
			
			// Same hundreds-digit dispatch as markSuccessStatus; for example, command 205 gives 2
			// and extends the recording.
			int command = rMRecording.getCommand()/100;
			if (command == 1) {
				CaptureHelper.scheduleRecording(rMRecording, CaptureHelper.getCaptureObject());
			} else if (command == 3 || command == 4) {
				// Do not call delete recording for ISA-CMI downstreams if the recording has already succeeded (status 211)
				if (!((RMScheduler.getRm().getRmType().equals("ISA") || RMScheduler.getRm().getRmType().equals("CMI")) && (211 == rMRecording.getStatus()))) {
					captureObject.deleteRecording(rMRecording);
				} else {
					DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rMRecording, SystemConfig.getMessage("RecordingController.RTCDeleteSkipped"));
				}
				
				// The RTC delete above is skipped at status 211 only for ISA and CMI, while
				// package removal here is skipped at 211 for every type.
				if (211 != rMRecording.getStatus()) {
					try {
						boolean deleted = false;
						boolean skip = false;
						
						if ("QC".equals(rMRecording.getMode())) {
							//Package is not provisioned on RTR for QC recording, so skipping destroyISAPackage.
							DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rMRecording, SystemConfig.getMessage("RecordingController.packageDeletionSkipped"));
							skip = true;
						} else if (!l2v) {
							deleted = OSHelper.getInstance().destroyISAPackage(rMRecording);
						} else {
							// For L2V no downstream destroy call is made; a recording already at
							// the delete-failure status 506 is logged as package not found.
							if (rMRecording.getStatus() == 506) {
								deleted = false;
							} else {
								deleted = true;
							}
						}
						if (!skip) {
							if (deleted) {
								DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rMRecording, SystemConfig.getMessage("RecordingController.packageDeleted"));
							} else {
								DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rMRecording, SystemConfig.getMessage("RecordingController.packageNotFound"));
							}
						}
					} catch (Exception e) {
						// The rethrown exception loses its original type but carries the full
						// exception text in its message.
						String msg = "Exception occurred while deleting the Package from DownStream: " + RMUtils.getExceptionAsString(e);
						log.error(msg);
						throw new Exception(msg);
					}
				} else {
					//recording already succeeded, so the package is kept
					DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rMRecording, SystemConfig.getMessage("RecordingController.skipDeleteOnSuccess"));
				}
				
				// ADI purge runs whether or not the package was kept; purgeADI catches its own
				// failures and only records them.
				purgeADI();
				
			} else if (command == 2) {
				// do not process a command if the recording was stopped
				if (RCSRMInterfaceConstants.isEndingState(rMRecording.getStatus())) {
					String msg = "The recording cannot be extended at this time since the recording ended.";
					throw new RMException(msg);
				}
				captureObject.extendRecording(rMRecording);
			} else if (command == 5) {
				// do not process a command if the recording was stopped
				if (RCSRMInterfaceConstants.isEndingState(rMRecording.getStatus())) {
					String msg = "The recording cannot be stopped at this time since the recording ended.";
					throw new RMException(msg);
				}
				captureObject.stopRecording(rMRecording);
			} else if (command == 8) {
				//only resend if the recording is still active and its end time is in the future
				if (RCSRMInterfaceConstants.isRecordingActive(rMRecording.getStatus()) && rMRecording.getRecordEndTime().getTimeInMillis() > System.currentTimeMillis()) {
					OSHelper.getInstance().sendProvisioningRequest(rMRecording);
					// Its hundreds digit is 0, so the stored command no longer matches the 8xx
					// resend branch.
					rMRecording.setCommand(80);  	//mark the resend command as processed
					DAOFactory.getInstance().getRecordingDAO().updateCommand(rMRecording);
				}
			} else {
				log.error("Invalid Command:" + rMRecording.getCommand());
				// No failure status applies to an unmatched command, because makeFailureStatus has
				// no branch for it.
				throw new Exception("The command : " + rMRecording.getCommand() + " is not handled at this point");
			}
			success = true;
			// CMI downstreams get neither the success status change nor the success log row.
			if (!RMScheduler.getRm().getRmType().equals("CMI")) {
				markSuccessStatus(rMRecording);
			}
		} catch (Exception ex) {
			success = false;
			makeFailureStatus(rMRecording, ex);
			throw ex;
		}
		
		return success;
	}
	
	protected void sendOSProvisioningRequest() throws Exception {
		// The winner reports -1 to the cluster in the finally block, on success and on failure
		// alike. A loser with a remote record waits for the peer and then calls
		// destroyContentsOnRtc for the recording. If either step throws, the method starts again
		// from the election.
		if (HazelcastCluster.getInstance().proceedWithProvisioning(this, rMRecording)) {
			org.omg.CORBA.Object pkg = null;
			try {
				pkg = OSHelper.getInstance().sendProvisioningRequest(rMRecording);
				success = true;
			} catch (Exception e) {
				success = false;
				throw e;
			} finally {
				HazelcastCluster.getInstance().updateRemoteRecording(this, rMRecording, -1);
			}
		} else {
			if (this.remoteRecording == null) {
				success = false;
				throw new Exception("This node already tried provisioning this recording in the past");
			}
			try {
				HazelcastCluster.getInstance().waitForPeerToFinishProvisioning(this, rMRecording);
				OSHelper.getInstance().destroyContentsOnRtc(rMRecording);
				success = true;
			} catch (Exception e) {
				sendOSProvisioningRequest();
			}
		}
	}
	
	protected String generateAdi(RMRecording rec, boolean insertRecordingLog) throws IOException, RMException{
		// Delegates ADI generation to OSHelper; insertRecordingLog is passed through unchanged.
		return  OSHelper.getInstance().generateAdi(rec, insertRecordingLog);
		
	}
	
	/**
	 * Deletes each RTC playout directory from downstream RTC
	 * @throws RMException 
	 */
	protected boolean purgeRTC() throws RMException {
		try {
			// L2V only logs that no RTC purge is done and reports success.
			boolean l2v = RMScheduler.getRm().getRmType().equals("L2V");
			if (l2v) {
				DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rMRecording, SystemConfig.getMessage("RecordingController.l2v.noPurgeAtRTC"));
				return true;
			}
			List<RTCRecording> RTCRecordingList = DAOFactory.getInstance().getRTCRecordingDAO().getRTCRecording(rMRecording.getAssetId(), rMRecording.getPoolId(), rMRecording.getRmId());
			// destroyContent returns quietly on lookup errors but throws DestroyFailed when a
			// destroy fails, which ends the loop, skips the remaining RTCs and surfaces as an
			// RMException.
			for (RTCRecording rtcRecording : RTCRecordingList) {
				destroyContent(rMRecording, rtcRecording);
			}
			return true;
		} catch (Exception ex) {
		    throw new RMException(ex);
		}
		
	}
	/**
	 * Purges the adi from adi/content publish location on RM
	 * @return whether the local directory was deleted
	 */
	protected boolean purgeADI() {
		String publishLocation = null;
		boolean deleted = false;
		try {
			// The directory removed is the publish location joined with the content name. A log
			// row is written only when deleteDirectory returns true, and any throwable is recorded
			// and yields false.
			publishLocation = OSHelper.buildAdiLocation(rMRecording.getAssetId(), rMRecording.getPoolId(), rMRecording.getRmId());
			File adiLocation = new File(publishLocation + File.separator + rMRecording.getContentName());
			deleted = RMUtils.deleteDirectory(adiLocation);
			if(deleted) {
			    log.debug("Deleted local directory:" + publishLocation);
			    DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rMRecording, SystemConfig.getMessage("RecordingController.purgedContentAtRM"));
			}
		} catch(Throwable th) {
			log.error("Content was destroyed, but local directory could not be deleted. Local directory path:" + publishLocation);
			DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rMRecording, SystemConfig.getMessage("RecordingController.purgedContentAtRMFailed", RMUtils.getExceptionAsString(th)));
		}
		return deleted;
	}
	
	protected void setRecordingFinalStatus() throws Exception{
		// Delivery counts as failed only in RTI modes when some, but not all, RTI provisioning
		// rows succeeded; for example, 2 of 3 is partial, while 0 of 3 and 3 of 3 are not.
		boolean deliveryFailed = false;
		if(RMRecording.isRTIOrRTI_VODMode(rMRecording.getMode())){
			RTIProvisioningInfoDAO provDao = DAOFactory.getInstance().getRtiProvisioningInfoDAO();
			int successfulRTICount = provDao.getSuccessfulRTIProvInfoCountByRec(rMRecording.getAssetId(),
			    rMRecording.getPoolId(), rMRecording.getRmId());
			int totalRTIcount = provDao.getRTIProvInfoCountByRec(rMRecording.getAssetId(), rMRecording.getPoolId(),
			    rMRecording.getRmId());
			if(successfulRTICount > 0 && successfulRTICount != totalRTIcount){
				deliveryFailed = true;
			}
		}
		String buildMessage = null;
		 if(deliveryFailed){
			 buildMessage = SystemConfig.getMessage("RecordingController.partialSuccess");
		 }else{
			 buildMessage = SystemConfig.getMessage("RecordingController.success");
		 }
		 
		 // When ADI XML reached every site, status is 213 for partial delivery or 211 otherwise.
		 // When it did not, status is 509 and the failed sites are appended comma-joined, so sites
		 // A and B give "A, B".
		 if(rMRecording.isAdiXmlSiteSuccess()){
			 if(deliveryFailed){
				 rMRecording.setStatus(213);	
			 }else {
				 rMRecording.setStatus(211);
			 }
			 DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rMRecording, buildMessage);
		 }else{
			 rMRecording.setStatus(509);
			 Set<String> failedSiteSet = rMRecording.getAdiXmlFailedSites();
			 StringBuilder buf = new StringBuilder();
			 for (String site : failedSiteSet) {
		            if (buf.length() > 0) {
		                buf.append(", ");
		            }
		            buf.append(site);
		     }
			 DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rMRecording, buildMessage + SystemConfig.getMessage("RecordingController.ADIXMLSiteFailed", buf.toString()));
		}
		 try {
			 // The status is persisted only after the log row is written; an SQL failure is
			 // rethrown wrapped in a plain Exception.
			 DAOFactory.getInstance().getRecordingDAO().updateStatus(rMRecording);
		} catch (SQLException e) {
			throw new Exception(e);
		}
		
	 }
	/**
	 * Destroys the content on the RTC
	 * @param rec
	 * @throws DestroyFailed
	 */
	public static void destroyContent(RMRecording rec, RTCRecording rtcRec) throws DestroyFailed {
		boolean l2v = RMScheduler.getRm().getRmType().equals("L2V");
		boolean etv = RMScheduler.getRm().getRmType().equals("ETV");
		if (l2v) {
			DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rec, SystemConfig.getMessage("RecordingController.l2v.noPurgeAtRTC"));
			return;
		}
		ExtendedContent content = null;
		String rtcNetworkName = null;
		try {
			// Lookup errors are logged as a purge failure and return without throwing, so purgeRTC
			// carries on with the next RTC.
			rtcNetworkName = DAOFactory.getInstance().getRtcDAO().getRTCName(rtcRec.getRtcId());
			ORBClient oRBClient = ORBClientManager.getOrbClientManager().getOrbClient(rtcRec);
			ExtendedContentStore store = oRBClient.getExtendedContentStore(rtcRec.getRtcServiceName());
			ServantBase base = null;
			if (etv) {
				// ETV builds the content name from the asset, pool, RM and RTC ids; other types
				// use the recording's single content name.
				base = store.find(rec.getContentName(rec.getAssetId(), rec.getPoolId(), rec.getRmId(), rtcRec.getRtcId()));
			} else 
				base = store.find(rec.getContentName());
			if (base != null) {
				content = ExtendedContentHelper.narrow(base);
			}
		} catch (Exception e) {
			log.error("Error while preparing to destroying content", e);
			DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rec, SystemConfig.getMessage("RecordingController.RTCPurgeFailed", rtcNetworkName, RMUtils.getExceptionAsString(e)));
			return;
		}

		try {
			// When find returns null nothing is destroyed, but the content is still logged as
			// destroyed at the RTC.
			if (content != null) {
				content.destroy();
			}
			DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rec, SystemConfig.getMessage("RecordingController.contentDestroyedAtRTC", rtcNetworkName));
		} catch (Exception e) {
			DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rec, SystemConfig.getMessage("RecordingController.RTCPurgeFailed", rtcNetworkName, RMUtils.getExceptionAsString(e)));
			// Destroy failures are logged and rethrown as DestroyFailed with completion code
			// cc_No.
			throw new DestroyFailed(e.getMessage(), CompletionCode.cc_No);
		}
	}
	
	
	public static ExtendedContent getExtendedContent(RMRecording rec) throws SQLException, Exception {
		ExtendedContent content = null;
		// Only the first selected RTC recording is used; an empty list returns null without
		// contacting any ORB.
		List<RTCRecording> rtcRecs = DAOFactory.getInstance().getRTCRecordingDAO().getSelectedRTCRecordings(rec.getAssetId(), rec.getPoolId(), rec.getRmId());
		RTCRecording rtcRec = null;
		if (rtcRecs.size() > 0) {
			rtcRec = rtcRecs.get(0);
		} else {
			return content;
		}

		ORBClient oRBClient = ORBClientManager.getOrbClientManager().getOrbClient(rtcRec);
		ExtendedContentStore store = oRBClient.getExtendedContentStore(rtcRec.getRtcServiceName());
		// The content name here is built from the RTC record's own ids, not the recording's.
		content = ExtendedContentHelper.narrow(store.find(rec.getContentName(rtcRec.getAssetId(), rtcRec.getPoolId(), rtcRec.getRmId(), rtcRec.getRtcId())));
		return content;
	}

	/**
	 * The provisioning-election accessors are public, while the L2V ones below are
	 * package-private.
	 */
	public SharedRecording getRemoteRecording() {
		return remoteRecording;
	}

	public void setRemoteRecording(SharedRecording remoteRecording) {
		this.remoteRecording = remoteRecording;
	}

	SharedRecording getRemoteL2VRecording() {
		return remoteL2VRecording;
	}

	void setRemoteL2VRecording(SharedRecording remoteL2VRecording) {
		this.remoteL2VRecording = remoteL2VRecording;
	}
	
	
}
