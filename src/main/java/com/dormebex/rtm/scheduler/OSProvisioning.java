/*
 * Provisions a recording's ADI package to an OpenStream/ISA back office over CORBA, logging each
 * step to the recording log and writing a provision status for each RTC. sendRequest picks one of
 * two paths. One tries each RTC's captured content in turn through
 * tryProvisionWithRtcRecordingList, which copies that RTC's content onto the recording and
 * regenerates the ADI. The other sends a single ADI. Both paths run sendADI, then provision (a
 * retry loop that sleeps between attempts), then provisionRecording (builds the FTP URL, gets a
 * fresh ORB, locates or creates the package, then pushes RTI or provisions VOD). The rtcFailure
 * field is instance state that carries the last RTC failure from the list walk into the exception
 * sendRequest throws.
 */
package com.dormebex.rtm.scheduler;

import com.tandbergtv.tstv.rcsrminterface.model.util.CalendarUtil;
import com.dormebex.common.RMException;
import com.dormebex.common.RMUtils;
import com.dormebex.common.SystemConfig;
import com.dormebex.rtm.scheduler.dao.DAOFactory;
import com.twc.isa.PackageModule.RTIProvisioningInfo;
import com.twc.isa.PackageModule.TransferException;
import com.twc.isa.PackageModule.VersionException;
import com.twc.isa.PackageModule.XmlProcessingException;
import com.twc.isa.PackageModule._RTIPackage;
import com.twc.isa.PackageModule.aUrl_defHolder;
import com.twc.isa.ServerModule.AdministrativeState;
import com.twc.isa.ServerModule.InvalidStateChange;
import com.twc.isa.ServerModule.ProvisioningFailed;
import com.twc.isa.ServerModule.UnspecifiedException;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.omg.CORBA.ORB;
import org.omg.CORBA.UserException;

/**
 * This class provides functions for provisioning the recording to the Open Stream and also deleting
 *  the recordings.
 * 
 */
public class OSProvisioning implements Provisioning {

	private static final Log LOG = LogFactory.getLog(OSProvisioning.class);

	/**
	 * Used when the RM's configured ADI export attempt count is below 1.
	 */
	private static final int DEFAULT_MAX_ATTEMPTS = 3;
	/**
	 * Seconds; used when the configured interval is negative, so an interval of 0 retries with no
	 * wait.
	 */
	private static final long DEFAULT_TIMEOUT = 120;

	/** Why the last RTC tried by tryProvisionWithRtcRecordingList failed; null while none did. */
	private RMException rtcFailure = null;

	/**
	 * Provisions the recording, trying the content of the given RTC recordings in turn when there are any.
	 * 
	 * @param rMRecording the recording to provision.
	 * @param rtcRecordingList list of RTC Recording for the event.
	 * @throws Exception 
	 */
	@Override
	public org.omg.CORBA.Object sendRequest(RMRecording rMRecording, List<RTCRecording> rtcRecordingList
		) throws Exception {
		// Only the single-ADI branch assigns this, so the per-RTC branch returns null on success.
		org.omg.CORBA.Object packageObject = null;

		// The per-RTC path runs only when some RTC recording's capture has ended (captureEnded:
		// before that there is no content, as for a CMI recording being scheduled) and the RM is not
		// ISA with minor version 1. Otherwise a single ADI is generated and sent with no RTC status
		// tracking.
		if (captureEnded(rtcRecordingList)
				&& !(RMScheduler.getRm().getRmType().equals("ISA") && rMRecording.getVersionMinor() == 1)) {

			// For ETV with an extended stop, the RTCs whose extend succeeded are tried first; the
			// extend-failed RTCs are a fallback only when the success list is shorter than the
			// full list.
			if((rMRecording.getExtendStopApplied()) && RMScheduler.getRm().getRmType().equals("ETV")) {
				boolean tryProvision = false;
				try {
					List<RTCRecording> rtcExtendSuccessRecordingList = DAOFactory.getInstance().getRTCRecordingDAO()
					.getSelectedExtendSuccessRTCRecordings(rMRecording.getAssetId(),
						rMRecording.getPoolId(), rMRecording.getRmId());
					
					// Example: with 3 RTCs of which 2 extended, sizes 2 and 3 differ, so the two
					// are tried first and, if neither provisions, the extend-failed list is read
					// and tried.
					if(rtcExtendSuccessRecordingList.size() == rtcRecordingList.size()){
						tryProvision = tryProvisionWithRtcRecordingList(rtcExtendSuccessRecordingList, rMRecording);
						// If the list was empty, rtcFailure is left as it was, so the thrown
						// exception may carry a null cause.
						if(!tryProvision) throw new RMException(rtcFailure);
					}else{
						tryProvision = tryProvisionWithRtcRecordingList(rtcExtendSuccessRecordingList, rMRecording);
						if(!tryProvision){
							List<RTCRecording> rtcExtendfaieldRecordingList = DAOFactory.getInstance().getRTCRecordingDAO()
							.getSelectedExtendFailedRTCRecordings(rMRecording.getAssetId(),
								rMRecording.getPoolId(), rMRecording.getRmId());
							tryProvision = tryProvisionWithRtcRecordingList(rtcExtendfaieldRecordingList, rMRecording);
							if(!tryProvision) throw new RMException(rtcFailure);
						}
					}
				}catch (SQLException e) {
					// A failed list lookup is logged and the recording is reported as not provisioned.
					LOG.error("Exception while getting a Extend Succeeded RTCRecording List");
					// Covers a SQLException from either list lookup; an RMException thrown above
					// passes through this catch untouched.
					throw new RMException(e);
				}
			}else{
				// Any other RM type, or ETV without an extended stop, walks the full list once in
				// its given order.
				boolean tryProvision = tryProvisionWithRtcRecordingList(rtcRecordingList, rMRecording);
				if(!tryProvision){
					throw new RMException(rtcFailure);
				}
			}
			

		} else {
			// The ADI here is generated from the recording as it stands, with no RTC content
			// copied onto it.
			String adiLocation = OSHelper.getInstance().generateAdi(rMRecording, true);
			// Passing null makes provision skip all RTC status writes and makes sendADI skip
			// content destruction.
			RTCRecording rtcRecording = null;
			
			try {
				// ISA and metadata versions fall back to ISA1.3 and CableLabsVOD1.1; the FTP user
				// and password have no default.
				packageObject = sendADI(adiLocation, SystemConfig.getInstance()
						.getProperty("ISA_VERSION", "ISA1.3"),
						SystemConfig.getInstance().getProperty("FTP_USER"),
						SystemConfig.getInstance().getProperty("FTP_USER_PASSWORD"),
						SystemConfig.getInstance().getProperty("METADATA_VERSION",
								"CableLabsVOD1.1"), RMScheduler.rtmIPAddress, rMRecording,rtcRecording);
			} catch (Exception e) {
				// Wraps every failure, including the bare RMException that provision throws when
				// its attempts run out.
				throw new RMException(e);
			}
		}

		return packageObject;

	}

	private org.omg.CORBA.Object sendADI(String adiLocation, String isaVersion, String isaUser,
			String isaPassword, String metadataVersion, String ipAddress, RMRecording rMRecording, RTCRecording rtcRecording)
			throws UserException, IOException, RMException {

		// Read before provisioning; it combines with isProvisioned, which still holds the state
		// from before this send.
		boolean rtiMode = RMRecording.isRTIOrRTI_VODMode(rMRecording.getMode());

		// provision throws when no attempt succeeds, so the destroy step and the provisioned flag
		// below are reached only after a successful send.
		org.omg.CORBA.Object packageObject = provision(adiLocation, isaVersion, isaUser, isaPassword,
				metadataVersion, ipAddress, rMRecording,rtcRecording);

		// Content is destroyed at most once, never for ISA, L2V or CMI, and only on an RTC recording.
		// In RTI modes it is destroyed only if the recording was already provisioned.
		if (!RMScheduler.getRm().getRmType().equals("ISA") && !RMScheduler.getRm().getRmType().equals("L2V")
			&& !RMScheduler.getRm().getRmType().equals("CMI")
			&& (!rtiMode || rMRecording.isProvisioned())
			&& !rMRecording.isContentDestroyed() && rtcRecording != null) {
			RecordingController.destroyContent(rMRecording, rtcRecording);
			rMRecording.setContentDestroyed(true);
		}

		// This is set after the destroy check. In RTI modes the first successful send therefore
		// keeps the content, because provisioned is still false. A later send on the same
		// recording destroys it once, unless it is already destroyed.
		rMRecording.setProvisioned(true);

		return packageObject;

	}

	private org.omg.CORBA.Object provision(String adiLocation, String isaVersion, String isaUser,
			String isaPassword, String metadataVersion, String ipAddress, RMRecording rMRecording, RTCRecording rtcRecording)
			throws RMException {
		
		// Status 3 is written before the first attempt; a database failure here is only logged and
		// does not stop provisioning.
		if (rtcRecording != null) {
			try {
				// 3: provisioning in progress
				DAOFactory.getInstance().getRTCRecordingDAO()
						.updateRTCRecordingProvisionTryStatus(rtcRecording.getAssetId(),
								rtcRecording.getPoolId(), rtcRecording.getRmId(),
								rtcRecording.getRtcId(),3);
			} catch (SQLException e) {	
				LOG.warn(e.getMessage(),e);
			}
		}
		
		// Example: a configured count of 0 becomes 3, and an interval of -1 becomes 120, so three
		// attempts may wait 240 seconds in total.
		int maxAttempts = RMScheduler.getRm().getAdiExportAttempts();
		if (maxAttempts < 1) {
			maxAttempts = DEFAULT_MAX_ATTEMPTS;
		}

		long retryTimeout = RMScheduler.getRm().getAdiExportAttemptInterval();
		if (retryTimeout < 0) {
			retryTimeout = DEFAULT_TIMEOUT;
		}

		String msg = null;
		int attemptsMade = 0;
		boolean makeAttempt = true;
		org.omg.CORBA.Object isaPackage = null;
		
		// The loop ends on the first success (makeAttempt false), on a break from a non-retryable
		// failure, or after maxAttempts attempts.
		while (makeAttempt && (attemptsMade < maxAttempts)) {
			
			// The RTC name is looked up on every pass and is used only in log messages.
			String rtcName = "";
			if(rtcRecording!=null){
				rtcName = DAOFactory.getInstance().getRtcDAO().getRTCName(rtcRecording.getRtcId());
			}
			// No wait comes before the first attempt. If the sleep is interrupted, the
			// interruption is logged and the next attempt starts at once.
			if (attemptsMade != 0) {
				try {
					msg = SystemConfig.getMessage("OSProvisioning.retryTimeout", "" + retryTimeout);
					LOG.debug(msg);
					DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rMRecording,
							msg);

					Thread.sleep(retryTimeout * 1000);
				} catch (InterruptedException ie) {
					LOG.warn("Interrupted while waiting for timeout to expire.", ie);
				}
			}

			// Counted before the attempt, so log messages number attempts from 1.
			attemptsMade += 1;
			try {
				msg = SystemConfig.getMessage("OSProvisioning.attempt", "" + attemptsMade);
				LOG.info(msg);
				DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rMRecording,
						msg);
				
				if (rtcRecording != null) {
					msg = SystemConfig.getMessage( "OSProvisioning.tryingProvisionWithRtc", rtcName);
					DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rMRecording,
							msg);
				}
				
				isaPackage = provisionRecording(adiLocation, isaVersion, isaUser, isaPassword,
						metadataVersion, ipAddress, rMRecording);
				// Cleared only once provisionRecording returns without throwing.
				makeAttempt = false;
				if(rtcRecording != null) {
					try {
						// 1: provisioned successfully
						DAOFactory.getInstance().getRTCRecordingDAO().updateRTCRecordingProvisionTryStatus(rtcRecording.getAssetId(), rtcRecording.getPoolId(),
								rtcRecording.getRmId(), rtcRecording.getRtcId(), 1);
		        	}catch (SQLException e) {	        		
		        		LOG.warn(e.getMessage(),e);
		        	}
				}
			} catch (Exception e) {
				// A retryable failure logs the attempt number and loops again; the other branch
				// logs and leaves the loop at once.
				if (isRetryRequired(e)) {
					msg = SystemConfig.getMessage("OSProvisioning.provisionFailureRetry", "" + attemptsMade,
							RMUtils.getExceptionAsString(e));
					LOG.error(msg, e);
					LOG.warn(msg, e);
					DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(
							rMRecording, msg);
					if ( rtcRecording != null ){
	        			msg = SystemConfig.getMessage("OSProvisioning.provisionFailedWithRtc", rtcName);
	        			DAOFactory.getInstance().getRecordingLogsDAO()
	        				.insertRecordingLog(rMRecording, msg);
	        		}
				} else {
					msg = SystemConfig.getMessage("OSProvisioning.provisionFailure", RMUtils
							.getExceptionAsString(e));
					LOG.error(msg, e);
					DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(
							rMRecording, msg);
					if ( rtcRecording != null ){
	        			msg = SystemConfig.getMessage("OSProvisioning.provisionFailedWithRtc", rtcName);
	        			DAOFactory.getInstance().getRecordingLogsDAO()
	        				.insertRecordingLog(rMRecording, msg);
	        		}
					break;
				}
			}
		}

		// makeAttempt is still true only when no attempt succeeded. The code writes status 2 for
		// the RTC and throws an RMException with no cause, so the detail exists only in the logs.
		if (makeAttempt) {
			msg = SystemConfig.getMessage("OSProvisioning.MaximumAttemptsReached", "" + attemptsMade);
			LOG.error(msg);
			DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rMRecording,
					msg);
			if (rtcRecording != null) {
				try {
					// 2: failed to provision
					DAOFactory.getInstance().getRTCRecordingDAO().updateRTCRecordingProvisionTryStatus(rtcRecording.getAssetId(), rtcRecording.getPoolId(),
							rtcRecording.getRmId(), rtcRecording.getRtcId(), 2);
	        	}catch (SQLException e) {
	        		LOG.error(msg, e);
	        		LOG.warn(e.getMessage(),e);
	        	}
				
			}
			throw new RMException();
		}

		return isaPackage;
	}

	/**
	 * Every exception is treated as retryable.
	 */
	private boolean isRetryRequired(Throwable t) {
		boolean retry = true;
		return retry;
	}

	/**
	 * Each call does its own URL build, ORB lookup and package lookup, so every retry starts from
	 * scratch; the finally block destroys the ORB whether or not provisioning succeeded.
	 */
	private org.omg.CORBA.Object provisionRecording(String adiLocation, String isaVersion,
			String isaUser, String isaPassword, String metadataVersion, String ipAddress,
			RMRecording rMRecording) throws UserException, IOException, RMException {

		String ftpUrl = null;
		OSHelper openStreamHelper = OSHelper.getInstance();		
		org.omg.CORBA.Object packageObject = null;
		ORB orb = null;
		
		try {

			try {
				// The path is the FTP base for the asset, pool and RM, then File.separator, then
				// the ADI location.
				ftpUrl = OSHelper.buildAdiFtpUrl(rMRecording.getAssetId(), rMRecording.getPoolId(),
						rMRecording.getRmId())
						+ File.separator + adiLocation;
			} catch (SQLException e1) {
				LOG.error(
						"Could not get ADI FTP location - hence could not continue with provisioning.",
						e1);
				DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rMRecording,
						SystemConfig.getMessage("OSProvisioning.ADIFtpLocationNotFound", RMUtils
								.getExceptionAsString(e1)));
				throw new RMException(e1);
			}
			// Stored on the recording before any CORBA work, so it stays set even if a later step
			// fails.
			rMRecording.setAdiLookupURL(ftpUrl);
			DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rMRecording,
					SystemConfig.getMessage("OSProvisioning.provisioningADI"));

			com.twc.isa.PackageModule.Package isaPackage = null;
			
			try {
				LOG.debug(rMRecording.getAssetId() + "::Looking up the ORB");
				orb = openStreamHelper.getORB();
				LOG.debug(rMRecording.getAssetId() + "::Got the ORB");
			} catch (Exception e) {
				LOG.error("error while looking up the ORB.");
				DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rMRecording,
						SystemConfig.getMessage("OSProvisioning.BackOfficeNotFound", RMUtils
								.getExceptionAsString(e)));
				throw new RMException(e);
			}

			// Failing to find an existing package is not an error: isaPackage stays null and the
			// package is created below.
			try {
				LOG.debug(rMRecording.getAssetId() + "::Looking up the Package Object");
				packageObject = openStreamHelper.locatePackageObject(rMRecording, orb);
				LOG.debug(rMRecording.getAssetId() + "::Got the Package Object");
				LOG.debug(rMRecording.getAssetId() + "::Looking up the ISA Package Object");
				isaPackage = openStreamHelper.getISAPackage(packageObject);
				LOG.debug(rMRecording.getAssetId() + "::Got the ISA Package Object");
			} catch (Exception e) {
				LOG.info("Failed to locate existing package, moving on to creating Package.", e);
			}

			// Creation replaces any packageObject located above when that object could not be
			// narrowed to an ISA package.
			if (isaPackage == null) {
				try {
					
					LOG.debug(rMRecording.getAssetId() + "::Creating the Package Object");
					packageObject = openStreamHelper.createPackageObject(rMRecording, orb);					
					LOG.debug(rMRecording.getAssetId() + "::Created the Package Object");
					LOG.debug(rMRecording.getAssetId() + "::Getting the ISA Package Object after Creation");
					isaPackage = openStreamHelper.getISAPackage(packageObject);
					LOG.debug(rMRecording.getAssetId() + "::Got the ISA Package Object after Creation");
					
				} catch (Exception e) {
					String msg = "Creation of Package Object failed with Downstream. The reason is:";
					LOG.error(msg, e);
					DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rMRecording,
							SystemConfig.getMessage("OSProvisioning.failedToNarrow", RMUtils
									.getExceptionAsString(e)));
					throw new RMException(e);

				}				
			}
			
			_RTIPackage rtiPackage = null;
			// Provisioning to an old OpenStream skips the RTI narrow, which forces VOD provisioning
			// (read as a boolean, as ScheduleProcessor reads it to choose the old-RTI controller).
			if(SystemConfig.getInstance().getBoolean("RTI_PROVISION_TO_OLD_OPENSTREAM", false)){
				rtiPackage = null;
			} else { 
				// A failed narrow is logged, rtiPackage stays null, and the VOD path below is
				// taken.
				try {
					LOG.debug(rMRecording.getAssetId() + "::Narrowing to RTI Package");
					rtiPackage = openStreamHelper.getRTIPackage(rMRecording,
							packageObject);					
					LOG.debug(rMRecording.getAssetId() + "::Narrowed to RTI Package");
				} catch (Exception e) {
					LOG.error(
							"Failed to narrow to RTIPackage object, performing normal provisioning.",
							e);
					DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rMRecording,
							SystemConfig.getMessage("OSProvisioning.doingNormalProvisioning", RMUtils
									.getExceptionAsString(e)));
					// will just perform normal ISA processing
				}
			}
			
			// Provision the package.			
			if (rtiPackage != null && !rMRecording.isProvisioned() && !RMScheduler.getRm().getRmType().equals("ISA")) {					
				// RTI push runs only for the first provisioning of a non-ISA RM whose package
				// narrowed to RTI; every other case provisions as VOD.
				LOG.debug(rMRecording.getAssetId() + "::Provisioning for RTI Package");
				provisionForRTI(rMRecording,
						rtiPackage, ftpUrl);
				LOG.debug(rMRecording.getAssetId() + "::Provioned for RTI Package");
			} else {					
				LOG.debug(rMRecording.getAssetId() + "::Provisioning for VOD Package");
				provisionForVOD(isaPackage, isaVersion, ftpUrl);
				LOG.debug(rMRecording.getAssetId() + "::Provioned for VOD Package");
			}
		
		} finally {
			// Runs on success and on every thrown failure, so a retry never reuses an ORB.
			if (orb != null) {
				orb.destroy();
				orb = null;
				LOG.debug("ORB DESTROYED");
			}
		}
		// Returns the located or created CORBA object, not the narrowed ISA or RTI package.
		return packageObject;
	}

	private void provisionForVOD(com.twc.isa.PackageModule.Package isaPackage, String isaVersion, String ftpUrl)
			throws ProvisioningFailed, UnspecifiedException, InvalidStateChange, TransferException,
			VersionException, XmlProcessingException {
			
		// ISA1.2 provisions into the Unprovisioned state; any other version string provisions as
		// InService.
		if (isaVersion.equals("ISA1.2")) {			
			isaPackage.provision(AdministrativeState.as_Unprovisioned, ftpUrl);			
		}else {
			isaPackage.provision(AdministrativeState.as_InService, ftpUrl);	
		}
	}
	private void provisionForRTI(RMRecording rMRecording, _RTIPackage rtiPackage,
			String strURLName) throws ProvisioningFailed, UnspecifiedException, InvalidStateChange,
			TransferException, VersionException, XmlProcessingException {
		RTIProvisioningInfo[] data = null;

		// provisionForPush fills this holder with the content store targets for real-time
		// delivery.
		aUrl_defHolder response = new aUrl_defHolder();		
		rtiPackage.provisionForPush(AdministrativeState.as_InService, strURLName, response);
		
		if(!rMRecording.isProvisioned()){		
			data = response.value;
			// Example: null or [null] counts as 0 targets, and [a, b] counts as 2.
			int targets = (data == null || (data.length == 1 && data[0] == null)) ? 0 : data.length;
			String msg = "Received " + targets
					+ " content store URLs for real-time content delivery.";
			LOG.info(msg);
			DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rMRecording,
					SystemConfig.getMessage("OSProvisioning.receivedCSURLs", String.valueOf(targets)));
			// The array is saved even when it counts 0 targets.
			rMRecording.setProvisioningInfo(data);
			DAOFactory.getInstance().getRtiProvisioningInfoDAO().saveRTIProvisioningInfo(
					rMRecording);
		}
	}

	/**
	 * Queries the capture device for duration and then calculates the new end time for recording. 
	 * Updates the Database if the end time has been modified.
	 * @param rmRecording
	 */
	private void updateDuration(RMRecording rmRecording) {
		try {
			Capture capture = CaptureHelper.getCaptureObject();
			long durationInSec = capture.getDuration(rmRecording);
			
			// A duration of 0 or less means the device gives none, so the end time is kept.
			if (durationInSec <= 0) {
				LOG.debug("Duration is not implemented by the Capture Device");
				return;
			}

			// Cloned so that adding the duration leaves the start time unchanged. Example: a start
			// of 10:00:00 plus 3600 seconds gives an end of 11:00:00.
			Calendar newEndTime = (Calendar) rmRecording.getRecordStartTime().clone();
			Calendar oldEndTime = rmRecording.getRecordEndTime();
			newEndTime.add(Calendar.SECOND, (int) durationInSec);
			
			// An unchanged end time means no database update and no log entry.
			if (oldEndTime.equals(newEndTime)) {
				return;
			}

			rmRecording.setRecordEndTime(newEndTime);
			
			// The same duration is formatted twice, with the flag true for the run time and false
			// for the display run time.
			String newRunTime = RMUtils.constructTimeString(durationInSec, true);
			rmRecording.setRunTime(newRunTime);
			
			String newDisplayRunTime = RMUtils.constructTimeString(durationInSec, false);
			rmRecording.setDisplayRunTime(newDisplayRunTime);
			
			// The database is written only after all three in-memory fields are updated.
			DAOFactory.getInstance().getRecordingDAO().updateDuration(newEndTime, newRunTime, newDisplayRunTime,
					rmRecording.getAssetId(), rmRecording.getPoolId(), rmRecording.getRmId());
			DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rmRecording, 
					SystemConfig.getMessage("VODStructuredEventHandler.durationModified", 
							String.valueOf(durationInSec), CalendarUtil.formatCalendarDateTime(newEndTime),
							newRunTime, newDisplayRunTime));
			
		} catch (UnsupportedOperationException e) {
			// We would be here if capture object for the mode is not available 
			// or duration is not implemented by the capture module
			LOG.info("Can not update duration for recording", e);
		} catch (Throwable e) {
			// Every other failure is logged and swallowed, so provisioning goes on with the old
			// duration.
			LOG.error("Failed to update duration for recording", e);
		}
	}
	
	
	
	/**
	 * True when the capture of some RTC recording has ended, done (203) or failed (205): only then
	 * is there RTC content to provision with. While every capture is still pending or running (a
	 * resend during the capture), there is none.
	 */
	static boolean captureEnded(List<RTCRecording> rtcRecordingList) {
		// Example: statuses [203, still running] return true. An empty list returns false, so
		// sendRequest takes the single-ADI path.
		for (RTCRecording rtcRecording : rtcRecordingList) {
			if (rtcRecording.getStatus() == 203 || rtcRecording.getStatus() == 205) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Tries each RTC's content in list order until one provisions, and returns true only then. An
	 * empty list returns false. The failure of the last RTC tried is kept in rtcFailure.
	 */
	private boolean tryProvisionWithRtcRecordingList(List<RTCRecording> rtcRecordingList, RMRecording rMRecording){
		// rtcFailure is not touched here, so callers may throw with a cause left by an earlier
		// call or with null.
		if (rtcRecordingList.size() == 0) {
			return false;
		}
		// RTC Recording List Traversed here
		boolean tryProvision = true;
		boolean success = false; //If successfully provisioned with any of the RTC content.
		int numberOfAttempts = rtcRecordingList.size();
		
		while(tryProvision){
			int numberOfFailedProvisions = 0;
			for (RTCRecording rtcRecordings : rtcRecordingList) {
				try {
					// The row is re-read from the database so that the status written by provision
					// is used, not the caller's copy.
					RTCRecording rtcRecording = DAOFactory.getInstance().getRTCRecordingDAO().getRTCRecording(
							rtcRecordings.getAssetId(), rtcRecordings.getPoolId(), rtcRecordings.getRmId(), 
							rtcRecordings.getRtcId());
					// 3: provisioning in progress, 1: provisioned successfully
					if(rtcRecording.getProvisionTryStatus() == 3 || rtcRecording.getProvisionTryStatus() == 1 ) break;
					if (rtcRecording.getProvisionTryStatus() == 1) tryProvision = false;
					// 2: failed to provision, 205: extend failed on the RTC
					if (rtcRecording.getProvisionTryStatus() == 2 || 
							rtcRecording.getStatus() == 205) {
						numberOfAttempts--;
						numberOfFailedProvisions++;
						continue;
					}
					// 203: extend succeeded on the RTC
					if (rtcRecording.getProvisionTryStatus() == 0 && 
							rtcRecording.getStatus() == 203) {
						// This RTC's content is copied onto the recording before the database
						// update and before the ADI is regenerated.
						rMRecording.setContentFileSize(rtcRecording.getContentFileSize());
						rMRecording.setContentCheckSum(rtcRecording.getContentChecksum());		                				
						rMRecording.setContentUrl(rtcRecording.getContentUrl());
						
						// Update the duration before generating ADI
						updateDuration(rMRecording);
						
						try {
							// The capture-complete update is persisted before sending, and a
							// failure here counts as a failed provision of this RTC.
							DAOFactory.getInstance().getRecordingDAO().updateRecordingOnCaptureComplete(rMRecording,
									rtcRecording.getContentUrl(), 
									rtcRecording.getContentFileSize(), rtcRecording.getContentChecksum());
							String adiLocation = OSHelper.getInstance().generateAdi(rMRecording, true);
							sendADI(adiLocation, SystemConfig.getInstance()
									.getProperty("ISA_VERSION", "ISA1.3"),
									SystemConfig.getInstance().getProperty("FTP_USER"),
									SystemConfig.getInstance().getProperty("FTP_USER_PASSWORD"),
									SystemConfig.getInstance().getProperty("METADATA_VERSION",
											"CableLabsVOD1.1"), RMScheduler.rtmIPAddress, rMRecording, rtcRecording);
							// The first RTC that provisions ends the walk.
							tryProvision = false;
							success = true;
							break;
						} catch (Exception e) {
							// A failure in the database update, ADI generation or send marks this
							// RTC 2 and moves on to the next RTC. This also covers failures that
							// occur before provision could write 2 itself.
							rtcRecording.setProvisionTryStatus(2);
							DAOFactory.getInstance().getRTCRecordingDAO().updateRTCRecordingProvisionTryStatus(rtcRecording.getAssetId(), rtcRecording.getPoolId(), rtcRecording.getRmId()
									, rtcRecording.getRtcId(), rtcRecording.getProvisionTryStatus());
							numberOfAttempts--;
							numberOfFailedProvisions++;
							rtcFailure = new RMException(e);
						}		                				
					} 
				}catch (Exception e) {
					// A failure reading or updating the RTC row records rtcFailure and sets
					// success to false, but the for loop still goes on to the next RTC, which may
					// still succeed.
					LOG.error(e);
					rtcFailure = new RMException(e);
					tryProvision = false;
					success = false;
				}
			}
			// One pass tries every RTC that can be tried. RTCs passed over (in progress, already
			// provisioned, still capturing) read the same in a further pass, so the loop ends here.
			tryProvision = false;
		}
		// True only if the last RTC the walk reached provisioned, since a later read failure
		// resets success to false.
		return success;
	}

}
