/*
 * Turns capture and transfer status events from recording hardware into database state for one
 * resource manager, with event type 0 for capture and 1 for file transfer. Each handler first
 * drops events whose capture name carries another rmId, then (all but the stopped handler) locks
 * on an asset__pool key drawn from the shared captureNameList, reloads the recording and ignores
 * it when it is missing or at status 600. Capture events rewrite per-RTC rows and fold them into
 * one recording status. Transfer events update RTI provisioning rows and push an export status to
 * the downstream package over CORBA with retries. Once every notification is in, the recording
 * goes to the scheduler's finished queue.
 */
package com.dormebex.rtm.scheduler.rtc;

import com.ericsson.cmiRecording.domain.Recording;
import com.tandbergtv.tstv.rcsrminterface.model.RTC;
import com.tandbergtv.tstv.rcsrminterface.model.RecordingRequestCommand;
import com.dormebex.common.ORBClient;
import com.dormebex.common.ORBClientManager;
import com.dormebex.common.RMException;
import com.dormebex.common.RMUtils;
import com.dormebex.common.SystemConfig;
import com.dormebex.rtm.scheduler.OSHelper;
import com.dormebex.rtm.scheduler.PoolManager;
import com.dormebex.rtm.scheduler.RMRecording;
import com.dormebex.rtm.scheduler.RMScheduler;
import com.dormebex.rtm.scheduler.RTCRecording;
import com.dormebex.rtm.scheduler.RTCwSize;
import com.dormebex.rtm.scheduler.RTIProvisioningInfoWStatus;
import com.dormebex.rtm.scheduler.RecordingController;
import com.dormebex.rtm.scheduler.cmi.CMIWSCapture;
import com.dormebex.rtm.scheduler.dao.DAOFactory;
import com.twc.isa.AssetModule.Asset;
import com.twc.isa.ContentModule.Content;
import com.twc.isa.ExtendedContentModule.ExtendedContent;
import com.twc.isa.ExtendedContentModule.ExtendedContentHelper;
import com.twc.isa.ExtendedContentModule.ExtendedContentStore;
import com.twc.isa.PackageModule.ExportStatus;
import com.twc.isa.PackageModule.ExportStatusStruct;
import com.twc.isa.PackageModule.RTIProvisioningInfo;
import com.twc.isa.PackageModule._RTIPackage;
import com.twc.isa.ServerModule.UnspecifiedException;

import java.io.IOException;
import java.net.URL;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.omg.CORBA.OBJECT_NOT_EXIST;
import org.omg.CORBA.ORB;
import org.omg.CORBA.UserException;

/**
 * <p>
 * Class: VODStructuredEventHandler </br>
 * </p>
 * <p>
 * Description: This is the VOD implementation of the RTCStructuredEventHandler.
 * This class is created to handle the Structured Events from the RTC for VOD mode of recording
 * and it handles the recording state depending on the scenarios.
 * </br>
 * </p>
 */
public class VODStructuredEventHandler extends RTCStructuredEventHandler {

    private static final Log LOG = LogFactory.getLog(VODStructuredEventHandler.class);
    /**
     * Used when the RM configuration gives fewer than one export attempt, so by default
     * setExportStatus is tried at most twice.
     */
    private static final int DEFAULT_MAX_ATTEMPTS = 2;
    /**
     * Seconds to wait between export status attempts when the configured interval is negative; it
     * is multiplied by 1000 before Thread.sleep, so the default pause is 120 s.
     */
    private static final long DEFAULT_TIMEOUT = 120L;

    /**
     * Handles capture done (type 0) and transfer done (type 1). For capture, the RTC row gets its
     * size, checksum and status 203, the recording status is recombined and the RTC goes back to
     * the pool. For transfer, the URL's provisioning row is set to 210, the package export status
     * is pushed, and the recording may be queued for cleanup.
     */
    @Override
    public void handleDoneEvent(int eventType, String captureName, String url, String statusDescription) {
        // The rmId is parsed from the capture name, so an event meant for a different RM id
        // returns here with no log entry.
        long rmId = RMRecording.getRmIdFromContentName(captureName);
        //Rejecting the handling of a structured event if the rmId received in structured Event does not matches with the rmId of this RM.
        if (RMScheduler.getRmId() != rmId) {
            return;
        }

        String assetId = RMRecording.getAssetIdFromContentName(captureName);
        long poolId = RMRecording.getPoolIdFromContentName(captureName);
        // Only ETV capture names carry an RTC id; elsewhere it stays 0, which the size helper
        // treats as every RTC row of the recording and which is also what releaseRTC receives.
        long rtcId = 0;
        if (RMScheduler.getRm().getRmType().equals("ETV")) {
            rtcId = RMRecording.getRtcIdFromContentName(captureName);
        }
        // The lock key leaves out rmId because only this RM's events get past the check above; for
        // example asset "A1" in pool 3 gives "A1__3".
        String captureLockName = assetId + "__" + poolId;
        // This read happens before the lock is taken; the capture branch reads the recording again
        // once inside the lock.
        RMRecording rmRecording = DAOFactory.getInstance().getRecordingDAO().getRecording(assetId, poolId, rmId);

        // Equal keys must map to one String instance for synchronized to serialize the handlers;
        // the freshly concatenated key alone would be a new object each time and would lock
        // nothing.
        String lockName = getCaptureNameFromCache(captureLockName);

        synchronized (lockName) {
            if (rmRecording == null) {
                LOG.error("Received DONE event from RTC for AssetID:" + assetId + " and PoolID:"
                        + poolId + " and rmID:" + rmId
                        + " but will not process the event since the recording is not found int system any more.");
                return;
            }

            // The log text treats 600 as a timed-out recording; the late event is written to the
            // recording log and otherwise dropped.
            if (600 == rmRecording.getStatus()) {
                LOG.error("Received DONE event from RTC for AssetID:" + assetId + " and PoolID:"
                        + poolId + " and rmID:" + rmId
                        + " but will not process the event since the recording is already detected to be Timed Out.");
                DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rmRecording,
                        SystemConfig.getMessage("VODStructuredEventHandler.doneEventOnTimeOut",
                                assetId, String.valueOf(poolId), String.valueOf(rmId)));
                return;
            }

            //Checking whether the event received from RTC is DONE_CAPTURE or DONE_TRANSFER.
            if (0 == eventType) {
                // Reading again inside the lock picks up changes another handler made while this
                // thread waited for the lock.
                rmRecording = DAOFactory.getInstance().getRecordingDAO().getRecording(assetId, poolId, rmId);

                if (rmRecording == null) {
                    LOG.error("Recording with AssetID:" + assetId + " and PoolID:" + poolId + " and rmID:"
                            + rmId + " does not exist." + "Cannot proceed with the handleDoneEvent");
                    return;
                }
                /**
                 * This is specific VOD handling as the Recording and RTCRecording
                 * both needs to be updated.
                 * Recording status will contain status of both the RTCRecording.
                 * if the recording command is 7 or 700 or 70 that means detach
                 * or nativeDetach is still pending.
                 */
                if ("VOD".equals(rmRecording.getMode())
                        && RMScheduler.getRm().getRmType().equals("ETV")) {

                    // Every failure in this block is only logged, and the method returns either
                    // way. The RTC is released whether or not the updates succeed.
                    if (rmRecording.getCommand() == 7
                            || rmRecording.getCommand() == 700
                            || rmRecording.getCommand() == 70) {
                        //Updating rtcRecording state and that can not be changed by addfinishedRecording
                        //till it approaches next state which is only possible from detach.
                        try {
                            //Updating state
                            RTCRecording rtcRecording = DAOFactory.getInstance().getRTCRecordingDAO().getRTCRecording(
                                    assetId, poolId, rmId, rtcId);
                            // 203 is the status that updateStatus counts as done, and marking the
                            // row selected keeps it chosen while the detach path moves the
                            // recording on.
                            rtcRecording.setStatus(203);
                            rtcRecording.setSelected(true);
                            DAOFactory.getInstance().getRTCRecordingDAO().update(rtcRecording);
                            /**
                             * this is just to get the name of the RTC
                             */
                            String rtcName = DAOFactory.getInstance().getRtcDAO().getRTCName(rtcRecording.getRtcId());

                            /**
                             * Updating rtcRecording Size, checksum and logRTC.
                             */
                            persistRTCRecordingWithSizeAndChecksum(assetId, poolId, rmId, rtcId);

                            //Inserting log
                            DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLogWithSubComponent(assetId,
                                    poolId, rmId, rmRecording.getStatus(),
                                    SystemConfig.getMessage(
                                            "VODStructuredEventHandler.etvFinishedCapturing", rtcName), 203,
                                    "RTC", Long.toString(rtcId), 0, 1, 0);
                        } catch (Throwable t) {
                            // Any failure is only logged; the finally block still returns the RTC
                            // to the pool, and the method then returns without touching the
                            // recording status.
                            LOG.error(t.getMessage(), t);
                        } finally {
                            //Making RTC available.
                            PoolManager.getInstance().releaseRTC(assetId, poolId, rmId, rtcId);
                        }
                        //Simply return as moving part is done by RecordingController.processAssetState
                        //method detached/nativeDetached case.
                        return;

                    } else if (rmRecording.getCommand() == -70) {
                        // For command -70 the size is saved first, because
                        // updateRecordingOnSuccess only finds a finished RTC row once its status
                        // is 203; the return keeps the general path below from running a second
                        // time.
                        persistRTCRecordingWithSizeAndChecksum(assetId, poolId, rmId, rtcId);
                        updateRecordingOnSuccess(rmRecording, rtcId);
                        //Making RTC available.
                        PoolManager.getInstance().releaseRTC(assetId, poolId, rmId, rtcId);
                        return;
                    }
                }
                // Returning here also skips the size update and the releaseRTC calls below for
                // recordings already at 203, 223 or 205.
                if (203 == rmRecording.getStatus()
                        || 223 == rmRecording.getStatus()
                        || 205 == rmRecording.getStatus()) {

                    //Do not update as update already happened. It happened when one of the RTC went into failed state.
                    //Do not update as it may affect the status of recording while RM is still recording the content
                    //for other RTCs.
                    return;
                }

                // ETV updates only the RTC named in the event; other types pass 0 so that every
                // RTC row of the asset and pool gets its size and status 203.
                if (RMScheduler.getRm().getRmType().equals("ETV")) {
                    persistRTCRecordingWithSizeAndChecksum(assetId, poolId, rmId, rtcId);
                } else {
                    persistRTCRecordingWithSizeAndChecksum(assetId, poolId, rmId, 0);
                }
                // Must follow the size update: that update writes status 203 on the RTC row, which
                // is how updateRecordingOnSuccess finds a finished capture; without it the method
                // returns with no recording change.
                updateRecordingOnSuccess(rmRecording, rtcId);
                // The RTC is released only after the recording update, so the pool never offers it
                // while its row is still being written.
                if (RMScheduler.getRm().getRmType().equals("ETV")) {
                    //Making RTC available.
                    PoolManager.getInstance().releaseRTC(assetId, poolId, rmId, rtcId);
                } else {
                    //Making RTC avaialble.
                    PoolManager.getInstance().releaseRTC(assetId, poolId, rmId, 0);
                }
            } else if (1 == eventType) {
                // A transfer-done event for a recording that is gone does nothing; there is no log
                // in that case.
                rmRecording = DAOFactory.getInstance().getRecordingDAO().getRecording(assetId, poolId, rmId);

                if (rmRecording != null) {
                    ExportStatus status = ExportStatus.es_Success;
                    RTIProvisioningInfo rtiProvisionInfo;

                    // Only user and host of the target URL go into logs, so a password or path in
                    // the URL is not written out.
                    String displayURL = generateDisplayURL(url);
                    try {
                        // 210 is what checkForRTISuccess counts as a success, so this row update
                        // must happen before the success check further down for this notification
                        // to count.
                        DAOFactory.getInstance().getRtiProvisioningInfoDAO().updateStatus(rmId, poolId, assetId, url,
                                210);
                        // The row is read back after the update so the ExportStatusStruct sent
                        // downstream carries the stored provisioning data for this URL.
                        rtiProvisionInfo = DAOFactory.getInstance().getRtiProvisioningInfoDAO().getRTIProvisioningInfo(
                                assetId, poolId, rmId, url);

                        /**
                         * skip setting the package export status to downstream if the recording is already set to be deleted.
                         * This scenario will be encountered when an attempt is made and the update is in progress and a stop/
                         * delete has been issued in parallel.
                         */
                        if (rmRecording.getStatus() != 205) {
                            // Locates the package over CORBA and retries setExportStatus within
                            // the configured attempt limits; a package that cannot be located is
                            // logged and skipped.
                            setPackageExportStatus(rmRecording, status, rtiProvisionInfo, url);
                            DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rmRecording,
                                    SystemConfig.getMessage("VODStructuredEventHandler.RTIPushFinished", displayURL));
                            // Queues the recording only if every provisioning row is now final and
                            // the recording status is 209.
                            checkForRTISuccessAndAddToQueue(rmRecording);
                        } else {
                            // Status 205 means the capture has failed and the package was
                            // destroyed, so there is nothing downstream to update.
                            String msg = "Skipping the updation of package export status to Downstream system since the package has been deleted when capture of content failed.";
                            LOG.info(msg);
                            DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rmRecording,
                                    SystemConfig.getMessage("VODStructuredEventHandler.deletedPkgOnCaptureFailure"));
                        }
                    } catch (Throwable ex) {
                        // By this point the provisioning row may already be at 210 even though the
                        // downstream update failed; the error is written to the recording log.
                        LOG.fatal("Error while updating the package status for rMRecording:" + rmRecording, ex);
                        DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rmRecording,
                                SystemConfig.getMessage("VODStructuredEventHandler.errorUpdatingPackage",
                                        RMUtils.getExceptionAsString(ex)));

                    }
                }
            }
        }
    }

    /**
     * Method will handle the insertion of rtcRecording size and checksum into database
     * and does it silently without throwing any kind of exception upfront
     *
     * @param assetId
     * @param poolId
     * @param rmId
     * @param rtcId
     */
    private void persistRTCRecordingWithSizeAndChecksum(String assetId, long poolId, long rmId, long rtcId) {
        /**
         * Start:Inserting rtcReocoridng size
         */
        try {
            // The recording is loaded once and shared by every per-RTC call below. Any failure,
            // including a missing RTC row, is only logged, so callers go on whether or not the
            // size was stored.
            RMRecording rmRecording = DAOFactory.getInstance().getRecordingDAO().getRecording(assetId, poolId, rmId);
            // rtcId 0 selects every RTC row of the asset, pool and rm; an empty list means nothing
            // is written.
            if (rtcId == 0) {
                List<RTCRecording> rtcRecordingList = DAOFactory.getInstance().getRTCRecordingDAO().getRTCRecording(assetId, poolId, rmId);
                for (RTCRecording rtcRecording : rtcRecordingList) {
                    persistRTCRecordingWithSizeAndChecksum(rmRecording, rtcRecording);
                }
            } else {
                RTCRecording rtcRecording = DAOFactory.getInstance().getRTCRecordingDAO().getRTCRecording(assetId, poolId, rmId, rtcId);
                persistRTCRecordingWithSizeAndChecksum(rmRecording, rtcRecording);
            }
        } catch (Throwable t) {
            LOG.error(t.getMessage(), t);
        }
        /**
         * End: of rtcReocording size insertion
         */
    }

    /**
     * This method will store rtcRecording size and checksum.
     *
     * @param rmRecording
     * @param rtcRecording
     * @throws java.lang.Exception
     */
    private void persistRTCRecordingWithSizeAndChecksum(RMRecording rmRecording, RTCRecording rtcRecording) throws Exception {
        // The RM type decides where the size comes from: the CMI web service, nothing for L2V, or
        // the RTC's CORBA content store for any other type.
        boolean isL2vMode = RMScheduler.getRm().getRmType().equals("L2V");
        boolean isXCSWSMode = RMScheduler.getRm().getRmType().equals("CMI");
        // The size starts at 0, so when a lookup fails or finds nothing the row is still written,
        // with size 0 and status 203.
        long fileSize = 0;

        if (isXCSWSMode) {
            try {
                //get the capture from CMI
                CMIWSCapture capture = new CMIWSCapture();
                Recording recording = capture.getRecording(rmRecording);

                // A null result from the capture service leaves the size at 0 and writes a log
                // entry, while the row is still marked done below.
                if (recording == null) {
                    DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rmRecording,
                            SystemConfig.getMessage("VODStructuredEventHandler.noFileInofForDeletedRec"));
                } else {
                    fileSize = recording.getContentFileSize().longValue();

                    // Checksums are copied only when CALCULATE_CHECKSUM is "true" in any letter
                    // case; its default is "false".
                    if ("true".equalsIgnoreCase(SystemConfig.getInstance().getProperty("CALCULATE_CHECKSUM", "false"))) {
                        rtcRecording.setContentChecksum(recording.getContentCheckSum());
                    }
                }
            } catch (Throwable ex) {
                LOG.error("Could not persist the rtc recording with size and checksum", ex);
            }
        } else if (isL2vMode) {
            // L2V has no size source: the size stays 0 and, with checksums enabled, the checksum
            // is cleared to null.
            fileSize = 0;
            if ("true".equalsIgnoreCase(SystemConfig.getInstance().getProperty("CALCULATE_CHECKSUM", "false"))) {
                rtcRecording.setContentChecksum(null);
            }
        } else {
            try {


                // The ORB client is chosen per RTC row, and the content store is looked up by that
                // row's RTC service name.
                ORBClient orbClient = ORBClientManager.getOrbClientManager().getOrbClient(rtcRecording);
                ExtendedContentStore contentStore = orbClient.getExtendedContentStore(rtcRecording.getRtcServiceName());

                // The content name comes from the row's asset, pool, rm and rtc ids, so each RTC
                // has its own object in the store.
                ExtendedContent content = ExtendedContentHelper.narrow(
                        contentStore.find(rmRecording.getContentName(rtcRecording.getAssetId(), rtcRecording.getPoolId(), rtcRecording.getRmId(), rtcRecording.getRtcId())));
                fileSize = content.size();
                if ("true".equalsIgnoreCase(SystemConfig.getInstance().getProperty("CALCULATE_CHECKSUM", "false"))) {
                    rtcRecording.setContentChecksum(content.checksum());
                }
            } catch (Throwable ex) {
                LOG.error("Could not persist the rtc recording with size and checksum", ex);
            }
        }
        // These steps run after every branch, even after a logged lookup failure; a DAO error here
        // propagates to the String overload, which logs it.
        rtcRecording.setContentFileSize(fileSize);
        rtcRecording.setStatus(203);
        DAOFactory.getInstance().getRTCRecordingDAO().update(rtcRecording);
    }

    /**
     * Handles capture failed (type 0) and transfer failed (type 1). A capture failure marks the
     * RTC row 205, recombines the recording status, frees the RTC and, in RTI modes, destroys the
     * downstream package. A transfer failure marks the URL's provisioning row 507 and pushes a
     * failed export status downstream.
     */
    @Override
    public void handleFailedEvent(int eventType, String captureName, String url, String statusDescription) {
        long rmId = RMRecording.getRmIdFromContentName(captureName);
        //Rejecting the handling of a structured event if the rmId received in structured Event does not matches with the rmId of this RM.
        if (RMScheduler.getRmId() != rmId) {
            return;
        }

        String assetId = RMRecording.getAssetIdFromContentName(captureName);
        long poolId = RMRecording.getPoolIdFromContentName(captureName);
        RMRecording rmRecording = null;
        long rtcId = 0;
        if (RMScheduler.getRm().getRmType().equals("ETV")) {
            rtcId = RMRecording.getRtcIdFromContentName(captureName);
        }
        String captureLockName = assetId + "__" + poolId;
        String lockName = getCaptureNameFromCache(captureLockName);

        synchronized (lockName) {
            // Unlike the done handler, the recording is read only after the lock is taken.
            rmRecording = DAOFactory.getInstance().getRecordingDAO().getRecording(assetId, poolId, rmId);
            if (rmRecording == null) {
                LOG.error("Received FAILED event from RTC for AssetID:" + assetId + " and PoolID:"
                        + poolId + " and rmID:" + rmId
                        + " but will not process the event since the recording is not found int system any more.");
                return;
            }

            if (600 == rmRecording.getStatus()) {
                LOG.error("Received FAILED event from RTC for AssetID:" + assetId + " and PoolID:"
                        + poolId + " and rmID:" + rmId
                        + " but will not process the event since the recording is already detected to be Timed Out.");
                DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rmRecording,
                        SystemConfig.getMessage("VODStructuredEventHandler.failedEventOnTimeOut",
                                assetId, String.valueOf(poolId), String.valueOf(rmId)));
                return;
            }
            //Checking whether the event received from RTC is FAILED_CAPTURE.
            if (0 == eventType) {

                // L2V has no RTC id in the capture name, so its row is addressed through getRTCId,
                // the first RTC that the pool manager lists.
                boolean isL2vMode = RMScheduler.getRm().getRmType().equals("L2V");

                //Update the RTCRecording status to CaptureFailed
                try {
                    // A SQLException while marking the row is only logged; the log, recombination
                    // and release below still run.
                    if (isL2vMode) {
                        DAOFactory.getInstance().getRTCRecordingDAO().updateRTCRecordingStatus(assetId, poolId, rmId,
                                getRTCId(), 205);
                    } else { //ETV
                        if (RMScheduler.getRm().getRmType().equals("ETV")) {
                            DAOFactory.getInstance().getRTCRecordingDAO().updateRTCRecordingStatus(assetId, poolId, rmId,
                                    rtcId, 205);
                        } //Native Capture case
                        else {
                            DAOFactory.getInstance().getRTCRecordingDAO().updateRTCRecordingStatus(assetId, poolId, rmId,
                                    0, 205);
                        }
                    }
                } catch (SQLException e) {
                    LOG.error(e.getMessage(), e);
                }
                if (eventType == 0) {
                    // The log entry names the RTC and carries the capture name and the event's
                    // status description.
                    String rtcName = DAOFactory.getInstance().getRtcDAO().getRTCName(rtcId);
                    DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLogWithSubComponent(assetId,
                            poolId, rmId, rmRecording.getStatus(),
                            SystemConfig.getMessage("VODStructuredEventHandler.captureFailedAtRtc", captureName,
                                    statusDescription, rtcName), 205,
                            "RTC", Long.toString(rtcId),
                            1, 1, 1);
                } else {
                    DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLogWithSubComponent(assetId,
                            poolId, rmId, rmRecording.getStatus(),
                            SystemConfig.getMessage("VODStructuredEventHandler.captureFTPFailed", captureName,
                                    statusDescription), 205,
                            "RTC", Long.toString(rtcId),
                            1, 1, 1);
                }
                // Writes 205 to the RTC row again and folds every row into the recording status;
                // for example one row failed and one capturing gives 220.
                updateStatus(captureName, 205, true);
                // Read again so the RTI branch below sees the status that updateStatus just
                // stored.
                rmRecording = DAOFactory.getInstance().getRecordingDAO().getRecording(assetId, poolId, rmId);
                // ETV releases only the RTC from the event; other types release with id 0.
                if (RMScheduler.getRm().getRmType().equals("ETV")) {
                    //Making RTC available.
                    PoolManager.getInstance().releaseRTC(assetId, poolId, rmId, rtcId);
                } else {
                    //Making RTC available.
                    PoolManager.getInstance().releaseRTC(assetId, poolId, rmId, 0);
                }
            }
            //Handle the process according to the rmRecording mode.
            if (rmRecording != null && RMRecording.isRTIOrRTI_VODMode(rmRecording.getMode())) {
                // In RTI modes a failed capture leaves no usable content, so the package is
                // destroyed downstream; an error is logged and recorded but not rethrown.
                if (0 == eventType) {
                    try {
                        DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rmRecording, SystemConfig.getMessage("VODStructuredEventHandler.destroyContentOnCaptureFailure"));
                        OSHelper.getInstance().destroyRTIPackage(rmRecording);
                        DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rmRecording, SystemConfig.getMessage("VODStructuredEventHandler.destroyedPackage"));


                    } catch (Exception ex) {
                        String msg = RMUtils.getExceptionAsString(ex);
                        LOG.fatal("Error while destroying the package in downstream system. The reason is: " + msg, ex);
                        DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rmRecording, SystemConfig.getMessage("VODStructuredEventHandler.errorDestroyingPackage", msg));
                    }
                }
                if (1 == eventType) {

                    // Sent as the export status for this URL's package through the same retrying
                    // path that the done handler uses.
                    ExportStatus status = ExportStatus.es_Failed;

                    try {
                        // 507 is what checkForRTISuccess counts as a failure. A failed push may be
                        // the last notification, so the success check runs here too.
                        DAOFactory.getInstance().getRtiProvisioningInfoDAO().updateStatus(rmId, poolId, assetId, url, 507);
                        RTIProvisioningInfo rtiProvisionInfo = DAOFactory.getInstance().getRtiProvisioningInfoDAO().getRTIProvisioningInfo(assetId, poolId, rmId, url);
                        // Runs after the row update so the provisioning data read above already
                        // shows 507 when it is sent downstream.
                        setPackageExportStatus(rmRecording, status, rtiProvisionInfo, url);
                        checkForRTISuccessAndAddToQueue(rmRecording);

                    } catch (Throwable ex) {
                        String msg = RMUtils.getExceptionAsString(ex);
                        LOG.fatal("Error while handling File Push Failed Event. The reason is: " + msg, ex);
                        DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rmRecording, SystemConfig.getMessage("VODStructuredEventHandler.errorHandlingFilePush", msg));


                    }
                }
            }
        }
    }

    /**
     * Returns the shared lock object for the given capture name, adding it to the cache if missing.
     */
    private static String getCaptureNameFromCache(String contentName) {

        // The list's own monitor guards both lookup and insert, so two threads asking for the same
        // new key get the same instance. indexOf compares with equals and scans linearly, and keys
        // stay in the list until removeCaptureNameFromCache drops them.
        synchronized (captureNameList) {
            int index = captureNameList.indexOf(contentName);
            if (index != -1) {
                return captureNameList.get(index);
            }

            // The first caller's String becomes the shared lock object for that key; later callers
            // get this instance back.
            captureNameList.add(contentName);
            return contentName;
        }


    }

    /**
     * Drops the lock key of the recording with this content name: the handlers lock on asset__pool.
     */
    public static void removeCaptureNameFromCache(String contentName) {
        // The content name is reduced to the same asset__pool key that the handlers lock on;
        // remove drops the first equal entry, and a later event for that key adds a new instance.
        synchronized (captureNameList) {
            captureNameList.remove(RMRecording.getAssetIdFromContentName(contentName) + "__"
                    + RMRecording.getPoolIdFromContentName(contentName));
        }
    }
    /**
     * Static, so every handler instance shares one set of lock keys; it is read and changed only
     * while holding its own monitor.
     */
    private static List<String> captureNameList = new ArrayList<String>();

    /**
     * Capture pending (type 0) sets the RTC row to 206 and recombines the recording status;
     * transfer pending (type 1) sets only the URL's provisioning row to 206.
     */
    @Override
    public void handlePendingEvent(int eventType, String captureName, String url, String statusDescription) {
        long rmId = RMRecording.getRmIdFromContentName(captureName);
        //Rejecting the handling of a structured event if the rmId received in structured Event does not matches with the rmId of this RM.
        if (RMScheduler.getRmId() != rmId) {
            return;
        }

        String assetId = RMRecording.getAssetIdFromContentName(captureName);
        long poolId = RMRecording.getPoolIdFromContentName(captureName);

        // Locks on the shared key instance directly, as the other handlers do through a local
        // variable.
        synchronized (getCaptureNameFromCache(assetId + "__" + poolId)) {

            RMRecording rmRecording = DAOFactory.getInstance().getRecordingDAO().getRecording(assetId, poolId, rmId);

            if (rmRecording == null) {
                LOG.error("Received PENDING event from RTC for AssetID:" + assetId + " and PoolID:"
                        + poolId + " and rmID:" + rmId
                        + " but will not process the event since the recording is not found int system any more.");
                return;
            }

            if (600 == rmRecording.getStatus()) {
                LOG.error("Received PENDING event from RTC for AssetID:" + assetId + " and PoolID:"
                        + poolId + " and rmID:" + rmId
                        + " but will not process the event since the recording is already detected to be Timed Out.");
                DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rmRecording,
                        SystemConfig.getMessage("VODStructuredEventHandler.pendingEventOnTimeOut",
                                assetId, String.valueOf(poolId), String.valueOf(rmId)));
                return;
            }
            //Checking whether the event received from RTC is PENDING_CAPTURE or PENDING_TRANSFER.
            if (0 == eventType) {
                // For example if every RTC row is now 206 the recording becomes 214; pending next
                // to a finished row gives 217.
                updateStatus(captureName, 206, true);
            } else if (1 == eventType) {
                updateProvisionStatus(captureName, url, 206);

            }
        }
    }

    /**
     * Handles capture and transfer start. Before any status change it may send an RTI provisioning
     * request and, for ISA, attach the content to the movie asset and provision it. Other types
     * except L2V then wait 15 s before capture start sets the RTC row to 202; transfer start sets
     * the provisioning row to 202.
     */
    @Override
    /**
     * This method handles the capturing and file transfer starting event.
     */
    public void handleTransferringEvent(int eventType, String captureName, String url, String statusDescription) {
        long rmId = RMRecording.getRmIdFromContentName(captureName);
        //Rejecting the handling of a structured event if the rmId received in structured Event does not matches with the rmId of this RM.
        if (RMScheduler.getRmId() != rmId) {
            return;
        }
        String assetId = RMRecording.getAssetIdFromContentName(captureName);
        long poolId = RMRecording.getPoolIdFromContentName(captureName);
        long rtcId = 0;
        if (RMScheduler.getRm().getRmType().equals("ETV")) {
            rtcId = RMRecording.getRtcIdFromContentName(captureName);
        }

        String captureLockName = assetId + "__" + poolId;
        String lockName = getCaptureNameFromCache(captureLockName);

        synchronized (lockName) {

            //if rti provisioning is in image mode
            if (0 == eventType) {
                // RTI_PROVISION_TO_OLD_OPENSTREAM defaults to false; when set, RTI recordings are
                // provisioned at capture start, matching the image-mode column of the table below.
                boolean provisionToOldOS = SystemConfig.getInstance().getBoolean("RTI_PROVISION_TO_OLD_OPENSTREAM", false);
                if (provisionToOldOS) {
                    RMRecording rmRecording = DAOFactory.getInstance().getRecordingDAO().getRecording(assetId, poolId, rmId);
                    //Handle the process according to the rmRecording mode.
                    if (rmRecording != null && RMRecording.isRTIOrRTI_VODMode(rmRecording.getMode())) {
                        /*
                         *         |        Downstream call
                         * Done --------------------------------------------
                         *Image  ||  before provision   | during provision
                         * -------------------------------------------------
                         *Stream  ||   after trans      |    before trans
                         *
                         */

                        /*
                         * In image mode need to send provisioning request
                         */
                        try {
                            // A provisioning failure returns at once, so this event does not set
                            // the status to 202.
                            OSHelper.getInstance().sendProvisioningRequest(rmRecording);
                        } catch (Exception e) {
                            LOG.error("Error while provisioning", e);
                            return;
                        }
                    }
                }
            }
            /**
             * ISA: register the content with the movie asset and send the provisioning request.
             */
            if (RMScheduler.getRm().getRmType().equals("ISA")) {
                // A missing recording ends the ISA path before any ORB is created.
                RMRecording rmRecording = DAOFactory.getInstance().getRecordingDAO().getRecording(assetId, poolId, rmId);
                if (rmRecording == null) {
                    LOG.error("Unable to retrieve the recording from database for the assetId:" + assetId);
                    return;
                }
                ORB orb = null;
                OSHelper openStreamHelper = OSHelper.getInstance();
                org.omg.CORBA.Object movieAssetObject = null;
                Asset isaMovieAssetObj = null;
                ExtendedContent content = null;

                try {
                    // Without an ORB nothing can be attached; status 502 is set on the loaded
                    // object and the failure goes to the recording log.
                    orb = openStreamHelper.getORB();
                } catch (Exception e) {
                    LOG.error("error while getting the ORB", e);
                    rmRecording.setStatus(502);
                    DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rmRecording,
                            SystemConfig.getMessage("ISARecordingController.errorSettingContentToMovie", RMUtils.getExceptionAsString(e)));
                    return;
                }
                try {

                    // The content must exist in the content store before it can be attached to the
                    // movie asset.
                    content = RecordingController.getExtendedContent(rmRecording);
                    if (content == null) {
                        LOG.error("error while finding the content object from ORB");
                        rmRecording.setStatus(502);
                        DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rmRecording,
                                SystemConfig.getMessage("ISARecordingController.errorSettingContentToMovie"));
                        return;
                    }
                    movieAssetObject = openStreamHelper.locateAssetObject(rmRecording, orb);
                    isaMovieAssetObj = openStreamHelper.getISAAsset(movieAssetObject);
                    if (isaMovieAssetObj == null) {
                        String message = "Unable to locate the Movie Asset on the DownStream";
                        throw new RMException(message);
                    }
                    // Attaches this single content object to the movie asset located downstream.
                    isaMovieAssetObj.aContent(new Content[]{content});
                } catch (Exception e) {
                    // An attach failure sets 502 on the loaded object and is logged, but the
                    // method goes on to provisioning below.
                    LOG.error("error while registering the Content to the Movie Asset:" + rmRecording.getMovieAssetId(), e);
                    rmRecording.setStatus(502);
                    DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rmRecording,
                            SystemConfig.getMessage("ISARecordingController.errorSettingContentToMovie", RMUtils.getExceptionAsString(e)));
                } finally {
                    // The ORB is destroyed whether the attach worked or not, so each event uses
                    // and frees its own ORB.
                    if (orb != null) {
                        orb.destroy();
                        orb = null;
                        LOG.debug("ORB DESTROYED");
                    }
                }

                if (rmRecording != null) {
                    try {
                        /*
                         * If asset is being locked wait till it is unlocked and after wait again check the status of the asset.
                         */
                        while (rmRecording.getCommand() >= RecordingRequestCommand.Locked.intValue()) {
                            // Polls every 2 s, re-reading the recording, while its command is at
                            // or above the Locked value.
                            try {
                                Thread.sleep(2000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            rmRecording = DAOFactory.getInstance().getRecordingDAO().getRecording(assetId, poolId, rmId);
                            continue;
                        }
                        // The command goes to 800 before the provisioning request, to 80 after it
                        // succeeds and to -80 when it fails; each value is saved right away.
                        rmRecording.setCommand(800);
                        DAOFactory.getInstance().getRecordingDAO().updateCommand(rmRecording);
                        OSHelper.getInstance().sendProvisioningRequest(rmRecording);
                        rmRecording.setCommand(80);
                        DAOFactory.getInstance().getRecordingDAO().updateCommand(rmRecording);
                    } catch (Exception e) {
                        LOG.error("Error while provisioning", e);
                        rmRecording.setCommand(-80);
                        try {
                            DAOFactory.getInstance().getRecordingDAO().updateCommand(rmRecording);
                        } catch (Exception ex) {
                            LOG.error("Error while updating the command status", ex);
                        }
                        // After a failed provisioning request the event does not set the status to
                        // 202.
                        return;
                    }
                }
            }

            // ETV, CMI and other types wait 15 s here while still holding the lock, so other
            // events for the same asset and pool wait as well.
            if (!RMScheduler.getRm().getRmType().equals("L2V") && !RMScheduler.getRm().getRmType().equals("ISA")) {
                try {
                    Thread.sleep(15000);
                } catch (InterruptedException ie) {
                    ie.printStackTrace();
                }
            }
            // Read after the wait so that the status checks below use current data.
            RMRecording rmRecording = DAOFactory.getInstance().getRecordingDAO().getRecording(assetId, poolId, rmId);

            if (rmRecording == null) {
                LOG.error("Received TRANSFERRING event from RTC for AssetID:" + assetId + " and PoolID:"
                        + poolId + " and rmID:" + rmId
                        + " but will not process the event since the recording is not found int system any more.");
                return;
            }

            if (600 == rmRecording.getStatus()) {
                LOG.error("Received TRANSFERRING event from RTC for AssetID:" + assetId + " and PoolID:"
                        + poolId + " and rmID:" + rmId
                        + " but will not process the event since the recording is already detected to be Timed Out.");
                DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rmRecording,
                        SystemConfig.getMessage("VODStructuredEventHandler.transferringEventOnTimeOut",
                                assetId, String.valueOf(poolId), String.valueOf(rmId)));
                return;
            }

            //Checking whether the event received from RTC is TRANSFERRING_CAPTURE or TRANSFERRING_TRANSFER.
            if (0 == eventType) {
                // 202 counts as capturing; for example one row at 202 and one at 206 gives 215 for
                // the recording.
                updateStatus(captureName, 202, true);
                // Read again so the log entry carries the combined status just stored.
                rmRecording = DAOFactory.getInstance().getRecordingDAO().getRecording(assetId, poolId, rmId);
                if (!RMScheduler.getRm().getRmType().equals("ETV")) {
                    DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(assetId,
                            poolId, rmId, rmRecording.getStatus(),
                            SystemConfig.getMessage("VODStructuredEventHandler.captureStarted"));
                } else {
                    // ETV logs which RTC started, using the id taken from the capture name.
                    String rtcName = DAOFactory.getInstance().getRtcDAO().getRTCName(rtcId);
                    DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLogWithSubComponent(assetId,
                            poolId, rmId, rmRecording.getStatus(),
                            SystemConfig.getMessage("VODStructuredEventHandler.etvCaptureStarted", rtcName), 202,
                            "RTC", Long.toString(rtcId),
                            0, 1, 0);
                }
            } else if (1 == eventType) {
                // Only the URL's provisioning row changes; the log carries status 202 and the URL
                // as user@host.
                updateProvisionStatus(captureName, url, 202);
                String displayURL = generateDisplayURL(url);
                DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(assetId,
                        poolId, rmId, 202,
                        SystemConfig.getMessage("VODStructuredEventHandler.fileTransferStarted", displayURL));
            }
        }
    }

    /**
     * Capture stopped (type 0) sets the RTC row and recording status through updateStatus;
     * transfer stopped (type 1) sets the provisioning row, both with 301. This handler does not
     * take the asset__pool lock.
     */
    @Override
    public void handleStoppedEvent(int eventType, String captureName, String url, String statusDescription) {
        long rmId = RMRecording.getRmIdFromContentName(captureName);
        //Rejecting the handling of a structured event if the rmId received in structured Event does not matches with the rmId of this RM.
        if (RMScheduler.getRmId() != rmId) {
            return;
        }
        String assetId = RMRecording.getAssetIdFromContentName(captureName);
        long poolId = RMRecording.getPoolIdFromContentName(captureName);
        RMRecording rmRecording = DAOFactory.getInstance().getRecordingDAO().getRecording(assetId, poolId, rmId);

        if (rmRecording == null) {
            LOG.error("Received STOPPED event from RTC for AssetID:" + assetId + " and PoolID:"
                    + poolId + " and rmID:" + rmId
                    + " but will not process the event since the recording is not found int system any more.");
            return;
        }

        if (600 == rmRecording.getStatus()) {
            LOG.error("Received STOPPED event from RTC for AssetID:" + assetId + " and PoolID:"
                    + poolId + " and rmID:" + rmId
                    + " but will not process the event since the recording is already detected to be Timed Out.");
            DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rmRecording,
                    SystemConfig.getMessage("VODStructuredEventHandler.stoppedEventOnTimeOut",
                            assetId, String.valueOf(poolId), String.valueOf(rmId)));
            return;
        }

        //Checking whether the event received from RTC is STOPPED_CAPTURE or STOPPED_TRANSFER.
        if (0 == eventType) {
            // 301 is not one of the four statuses updateStatus folds, so stopped rows count for no
            // flag; for example one row at 301 and one at 202 gives 216.
            updateStatus(captureName, 301, true);
        } else if (1 == eventType) {
            updateProvisionStatus(captureName, url, 301);
        }
    }

    /**
     * This Method will update the PackageExportStatus to be exported to Downstream system.
     *
     * @param rMRecording
     * @param status      The ExportStatus to be exported to the downstream system.
     * @throws RMException
     */
    private void setPackageExportStatus(com.tandbergtv.tstv.rcsrminterface.model.Recording rMRecording,
            ExportStatus status,
            RTIProvisioningInfo rtiProvInfo,
            String ftpUrl)
            throws UserException, IOException, RMException {
        //Get RTIPackage Object
        _RTIPackage rtiPackage = null;
        // The ORB is obtained before the try, so a getORB failure propagates and there is no ORB
        // to destroy; after that the finally block always destroys it.
        OSHelper openStreamHelper = OSHelper.getInstance();
        ORB orb = openStreamHelper.getORB();
        try {
            org.omg.CORBA.Object packageObject = null;
            packageObject = openStreamHelper.locatePackageObject(rMRecording, orb);
            // A package that cannot be located is logged and skipped, with no export attempt made.
            if (packageObject == null) {
                DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rMRecording,
                        SystemConfig.getMessage("VODStructuredEventHandler.noExportStatusForMissingPackage"));
                return;
            }
            rtiPackage = openStreamHelper.getRTIPackage(rMRecording, packageObject);
            // Delegates to the retrying overload with the located package.
            setPackageExportStatus(rMRecording, rtiPackage, ftpUrl, rtiProvInfo, status);
        } finally {
            orb.destroy();
        }
    }

    /**
     * This method sets export status according to RTI_MODE.
     * and it considers the RM and system configurations related to setting attemps to set the
     * ExportStatus
     *
     * @param rMRecording
     * @param rtiPackage
     * @param ftpTargetURL
     * @param status
     */
    private void setPackageExportStatus(com.tandbergtv.tstv.rcsrminterface.model.Recording rMRecording,
            _RTIPackage rtiPackage,
            String ftpTargetURL,
            RTIProvisioningInfo rtiProvInfo,
            ExportStatus status) {

        // makeAttempt stays true until a setExportStatus call succeeds, and the final error log
        // depends on it.
        boolean makeAttempt = true;
        String msg = null;
        int attemptsMade = 0;
        String displayURL = generateDisplayURL(ftpTargetURL);

        // Use RM Configuration first to determine attempts.
        int maxAttempts = RMScheduler.getRm().getAdiExportAttempts();
        // A value below 1 in the RM configuration counts as unset; for example 0 gives the default
        // of 2 attempts.
        if (maxAttempts < 1) {
            // This means not defined on RM Configuration, then use the default.
            maxAttempts = DEFAULT_MAX_ATTEMPTS;
        }

        //Lookup timeout value on RM Configuration.
        long retryTimeout = RMScheduler.getRm().getAdiExportAttemptInterval().intValue();
        // Only a negative interval falls back to the default; 0 means retries follow without a
        // pause.
        if (retryTimeout < 0) {
            retryTimeout = DEFAULT_TIMEOUT;
        }

        String statusValue = describeExportStatus(status);
        msg = "For RTI mode, Setting Export Status=" + statusValue
                + " for content store: " + displayURL
                + " to the downstream system";
        LOG.info(msg);


        Throwable lastError = null;
        // For example with 3 attempts and a 10 s interval: attempt 1 fails with a retryable error,
        // a 10 s wait, attempt 2 fails, a wait, attempt 3 fails; the loop ends with makeAttempt
        // still true and the final error is logged.
        while (makeAttempt && attemptsMade < maxAttempts) {

            // The wait comes only before the second and later attempts; the first attempt starts
            // at once.
            if (attemptsMade != 0) // Not the first time.
            {
                try {
                    msg = "Waiting for timeout of "
                            + retryTimeout + " seconds before making attempt to set export status of content store:"
                            + displayURL + " to: " + statusValue;
                    LOG.debug(msg);
                    DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rMRecording,
                            SystemConfig.getMessage("VODStructuredEventHandler.setStatusRetryTimeout",
                                    String.valueOf(retryTimeout), displayURL, statusValue));
                    // An interrupt only cuts the wait short and is logged; the attempt still
                    // follows.
                    Thread.sleep(retryTimeout * 1000);
                } catch (InterruptedException ie) {
                    LOG.warn("Interrupted while waiting for timeout to expire.", ie);
                }
            }

            // Counted before the call, so the attempt numbers in the logs start at 1.
            ++attemptsMade;
            try {
                ExportStatusStruct struct = new ExportStatusStruct(status, rtiProvInfo);
                rtiPackage.setExportStatus(struct);
                // Cleared right after the remote call returns, so a later failure in the logging
                // below counts as a failed attempt and can cause a retry.
                makeAttempt = false;
                msg = "Setting package export status of content store:"
                        + displayURL + " to: " + statusValue + " [Attempt #" + attemptsMade + "]";
                LOG.info(msg);
                DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rMRecording,
                        SystemConfig.getMessage("VODStructuredEventHandler.attemptStoreStatusUpdate",
                                displayURL, statusValue, String.valueOf(attemptsMade)));
                msg = "Completed setting Export Status for content store: " + displayURL;
                LOG.info(msg);
                DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rMRecording,
                        SystemConfig.getMessage("VODStructuredEventHandler.storeStatusUpdated",
                                displayURL));
            } catch (Exception e) {
                lastError = e;
                // If retry required then sleep and loop again.
                if (isRetryRequired(e)) {
                    msg = "Unexpected error when setting the package export status of content store:"
                            + displayURL + " "
                            + "to: " + statusValue + " [Attempt #" + attemptsMade + "], retrying...";
                    LOG.warn(msg, e);
                    DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rMRecording,
                            SystemConfig.getMessage("VODStructuredEventHandler.retryAfterStoreStatusUpdateFailure",
                                    displayURL, statusValue, String.valueOf(attemptsMade)));

                } else {
                    msg = "Failed to set package export status of content store:"
                            + displayURL + " "
                            + "to: " + statusValue + " after " + attemptsMade + " attempts, "
                            + "error: " + RMUtils.getExceptionAsString(e);
                    LOG.error(msg, e);
                    DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rMRecording,
                            SystemConfig.getMessage("VODStructuredEventHandler.storeStatusUpdateFAiled",
                                    displayURL, statusValue, String.valueOf(attemptsMade)));


                    // makeAttempt stays true after the break, so the summary error below is logged
                    // in addition to this one.
                    break; // End the loop.
                }
            }
        }
        // Reached with makeAttempt true both when all attempts are used up and when an error is
        // not retryable.
        if (makeAttempt) {
            // Max attempts reached or critical error found, just log error.
            msg = "Failed to set the package export status of content store:"
                    + displayURL + " to: " + statusValue + " after " + attemptsMade + " attempts, "
                    + "maximum attempts reached or critical error found.";
            LOG.error(msg);
            DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rMRecording,
                    SystemConfig.getMessage("VODStructuredEventHandler.maxRetryStoreStatusUpdateFailure",
                            displayURL, statusValue, String.valueOf(attemptsMade)));

        }
    }

    /**
     * This method generates the display URL.
     *
     * @param targetURL
     * @return
     */
    public static String generateDisplayURL(String targetURL) {
        String displayURL = targetURL;

        if (targetURL != null) {
            try {
                URL url = new URL(targetURL);
                String host = url.getHost();
                String userInfo = url.getUserInfo();
                String[] userDetails = null;
                if (userInfo != null) {
                    userDetails = userInfo.split(":");
                } else {
                    userDetails = new String[]{""};
                }

                // Splitting "u:p" gives ["u","p"]; user info ":p" gives an empty user, so only the
                // host is shown.
                String user = (userDetails != null && userDetails.length > 0) ? userDetails[0] : "";
                if (user == null) {
                    user = "";
                }
                displayURL = (user.length() > 0 ? user + "@" : "") + host;
            } catch (Exception e) {
                // Ignore this, we leave it alone, and use
                // the default value set before.
            }
        } else {
            displayURL = "NULL";
        }
        return displayURL;
    }

    /**
     * This method returns a describeExportStatus describing the export status value.
     *
     * @param status
     * @return
     */
    private String describeExportStatus(ExportStatus status) {
        // Turns an export status into a label for logs, such as "Success[2]"; null gives "NULL[]"
        // and any value outside 0 to 7 gives "Unknown[n]".
        String value = null;
        int statusValue = (status != null) ? status.value() : -1;

        switch (statusValue) {
            case -1:
                value = "NULL[]";
                break;
            case 0:
                value = "Undefined[0]";
                break;
            case 1:
                value = "Created[1]";
                break;
            case 2:
                value = "Success[2]";
                break;
            case 3:
                value = "Transferring[3]";
                break;
            case 4:
                value = "Failed[4]";
                break;
            case 5:
                value = "Canceled[5]";
                break;
            case 6:
                value = "Destroyed[6]";
                break;
            case 7:
                value = "Partial[7]";
                break;
            default:
                value = "Unknown[" + statusValue + "]";
        }
        return value;
    }

    /**
     * This method determines if a retry is still worth while.
     * Criteria for a retry is not dependent on attempts so this is not considered here.
     * It must be true that a retry should only be attempted if the retry has a chance of success.
     *
     * @param t
     * @return
     */
    private boolean isRetryRequired(Throwable t) {
        // Any error other than the two CORBA cases below is retried, including runtime exceptions.
        boolean retry = true;

        if (t instanceof UnspecifiedException) {
            // Internal error from the downstream system, so we do not retry.
            retry = false;
        } else if (t instanceof OBJECT_NOT_EXIST) {
            // The object no longer exists, so a retry cannot succeed.
            retry = false;
        }
        return retry;
    }

    /**
     * This method will change the state to  221 (CAPTURE_COMPLETE) when
     * all rtcRecodings , if any are done with CAPTURE.
     *
     * @param rmRecording
     * @param doneRtcId
     */
    private void updateRecordingOnSuccess(RMRecording rmRecording, long doneRtcId) {
        // Runs when an RTC reports capture done. Recordings already at 221, 223, 203 or 205 are
        // left alone. Otherwise it finds a finished RTC row, stores the combined status (or 209 in
        // RTI modes), may wait for the command to drop below 100, saves, and then either queues
        // the recording or runs the RTI success check.
        boolean isISATypeRM = RMScheduler.getRm().getRmType().equals("ISA");
        boolean isL2vTypeRM = RMScheduler.getRm().getRmType().equals("L2V");
        long rtcId = 0;
        try {


            if (rmRecording.getStatus() == 221
                    || rmRecording.getStatus() == 223
                    || rmRecording.getStatus() == 203
                    || rmRecording.getStatus() == 205) {
                /**
                 * Recording is already complete or failed, nothing to update.
                 */
            } else {

                // All RTC rows of this recording, in the order the DAO returns them.
                List<RTCRecording> rtcRecordingList
                        = DAOFactory.getInstance().getRTCRecordingDAO().getRTCRecording(rmRecording.getAssetId(),
                                rmRecording.getPoolId(), rmRecording.getRmId());

                int numberOfStopOrExtendFailed = 0;
                for (RTCRecording rtcRecording : rtcRecordingList) {
                    // For example with three rows of which one has stop/extend try status 2, the
                    // count is 1.
                    if (rtcRecording.getExtendStopTryStatus() == 2) {

                        numberOfStopOrExtendFailed++;
                    }
                }
                boolean doneRtcRecordingFound = false;
                // When the finished RTC itself has try status 2 but some other row does not, that
                // row is only marked selected and the recording status is left unchanged.
                for (RTCRecording rtcRecording : rtcRecordingList) {
                    /**
                     * This is the block for handling the case when 1 or more(not all) rtcRecording
                     * goes to stopExtendFail state and 1 rtcRecording has finished.
                     */
                    if (rtcRecordingList.size() != numberOfStopOrExtendFailed
                            && rtcRecording.getExtendStopTryStatus() == 2
                            && rtcRecording.getRtcId() == doneRtcId) {

                        rtcRecording.setSelected(true);
                        DAOFactory.getInstance().getRTCRecordingDAO().update(rtcRecording);

                        return;
                    }
                    // The first row at 203 in list order is taken, which need not be the RTC named
                    // in the event.
                    if (rtcRecording.getStatus() == 203) {
                        rtcId = rtcRecording.getRtcId();
                        /**
                         * RTCRecording will be marked slected with every update of rmRecording to
                         * maintain consistency when some rtcRecordings goes to stopOrExtendFailed False.
                         */
                        rtcRecording.setSelected(true);
                        DAOFactory.getInstance().getRTCRecordingDAO().update(rtcRecording);
                        doneRtcRecordingFound = true;
                        break;
                    }
                }
                // No RTC recording has finished capturing yet.
                if (!doneRtcRecordingFound) {
                    // Without a row at 203 nothing is saved and the recording is not queued.
                    return;
                }

                boolean isRTIMode = RMRecording.isRTIOrRTI_VODMode(rmRecording.getMode());

                // Stores the combined status in the database, copies it into rmRecording and
                // writes the finished-capturing log.
                updateRecordingStatus(rmRecording, rtcId);

                if (isRTIMode) {
                    // checkForRTISuccess counts notifications only for status 209, so RTI
                    // recordings must reach 209 here.
                    rmRecording.setStatus(209);
                }

                if (isISATypeRM || RMScheduler.getRm().getRmType().equals("CMI")) {
                    //Setting PreviousCommand
                    rmRecording.setPreviousCommand(rmRecording.getCommand());
                }

                // Polls the stored command every second, with no limit, until it drops below 100,
                // while the caller still holds the asset__pool lock.
                if (isL2vTypeRM || isISATypeRM || !isRTIMode) {
                    //Waiting until the recording command drops below 100.
                    int recCmd;
                    for (recCmd = DAOFactory.getInstance().getRecordingDAO().getRecordingCommand(rmRecording.getAssetId(),
                            rmRecording.getPoolId(), rmRecording.getRmId()); recCmd >= 100; recCmd
                            = DAOFactory.getInstance().getRecordingDAO().getRecordingCommand(rmRecording.getAssetId(),
                                    rmRecording.getPoolId(), rmRecording.getRmId())) {
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException ex) {
                            LOG.error(ex);
                        }
                    }

                    // Command 700 is set only on this path; RTI recordings on other RM types keep
                    // their command here.
                    rmRecording.setCommand(700);
                }

                // Saves the status and command set above in one call.
                DAOFactory.getInstance().getRecordingDAO().updateRecordingOnCaptureComplete(rmRecording);

                // ISA and non-RTI recordings go straight to the queue; other RTI recordings wait
                // until all provisioning notifications are final.
                if (isISATypeRM || !isRTIMode) {
                    addRecordingToQueue(rmRecording);
                } else {
                    checkForRTISuccessAndAddToQueue(rmRecording);
                }
            }
        } catch (Exception ex) {
            // Any failure sets 508 and tries to save it; if that save fails as well it is only
            // logged.
            LOG.error(ex.getMessage(), ex);
            rmRecording.setStatus(508);
            DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rmRecording,
                    SystemConfig.getMessage("VODStructuredEventHandler.dbErrorOnFinishedCapture",
                            RMUtils.getExceptionAsString(ex)));
            try {
                DAOFactory.getInstance().getRecordingDAO().updateStatus(rmRecording);
            } catch (SQLException e) {

                LOG.error("Error while updating the recording status to failure. ", e);
                DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rmRecording,
                        SystemConfig.getMessage("VODStructuredEventHandler.errorStatusUpdate",
                                RMUtils.getExceptionAsString(e)));
            }
        }
    }

    /**
     * This method verifies that all ftp push notifications has been received or not and if received then
     * add the recording to the cleanup queue.
     *
     * @param rec
     */
    private void checkForRTISuccessAndAddToQueue(RMRecording rec) throws SQLException {
        // The old-OpenStream setting counts as the pull model, in which the recording may have no
        // provisioning rows.
        boolean provisionToOldOS = SystemConfig.getInstance().getBoolean("RTI_PROVISION_TO_OLD_OPENSTREAM", false);
        int val;
        String text;

        /**
         * if provisionToOldOS is set to true (implies pull model) or the count of rti provisioning info present for the
         * specified recording is not zero (implies push model) then only proceed further to check for rti push notifications
         */
        boolean zeroRTIFtpUrls = checkForZeroRTIFtpUrls(rec);
        // Push mode with no provisioning rows at all takes the else branch and is marked 511
        // instead.
        if (provisionToOldOS || !zeroRTIFtpUrls) {
            val = checkForRTISuccess(rec);
            // -1 covers both notifications still outstanding and a recording status other than
            // 209.
            if (val == -1) {
                LOG.info("Checked for RTI Success. Not all the notifications have been received yet.");
                return;
            } else {
                // The lock key is dropped once the recording leaves the RTI wait, so later events
                // for the key use a new lock instance.
                removeCaptureNameFromCache(rec.getContentName());
                text = "";
                // For example 2 gives status 203 and the log word "all", 1 gives 212 and "atleast
                // one of", and 0 gives 507, saved at once, with the recording not queued.
                if (val == 2) {
                    rec.setStatus(203);
                    text = "all";
                } else if (val == 1) {
                    rec.setStatus(212);
                    text = "atleast one of";
                } else if (val == 0) {
                    rec.setStatus(507);
                    DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rec,
                            SystemConfig.getMessage("VODStructuredEventHandler.allRTIPushFailed"));
                    DAOFactory.getInstance().getRecordingDAO().updateStatus(rec);
                    return;
                }

                // Both success outcomes save status and command 700 together before queueing.
                rec.setCommand(700);
                DAOFactory.getInstance().getRecordingDAO().updateRecordingOnCaptureComplete(rec);

                if (!provisionToOldOS) {
                    DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rec,
                            SystemConfig.getMessage("VODStructuredEventHandler.RTIPushSuccess", text));
                } else {
                    DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rec,
                            SystemConfig.getMessage("VODStructuredEventHandler.RTIPullSuccess"));
                }

                addRecordingToQueue(rec);
            }
        } else {
            // 511 is set on the object and written to the recording log; this branch has no DAO
            // status update.
            rec.setStatus(511);
            DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rec,
                    SystemConfig.getMessage("VODStructuredEventHandler.noFTPPushURLs"));
        }
    }

    /**
     * This method verifies that whether the number of RTI Provisioning Info for the
     * specified recording is 0 or not. If not zero then RTI Provisioning Info exists for the recording.
     *
     * @param rec
     */
    private boolean checkForZeroRTIFtpUrls(RMRecording rec) throws SQLException {
        // A count of 0 or below means push mode has no target URLs for this recording.
        int count = DAOFactory.getInstance().getRtiProvisioningInfoDAO().getRTIProvInfoCountByRec(rec.getAssetId(), rec.getPoolId(), rec.getRmId());
        return count <= 0;
    }

    /**
     * This method checks whether all RTI provisioning notifications for the recording have been received.
     * if all succeeded then it will return 2;
     * if there is >= 1 failure, but >= 1 success, return 1.
     * if there is failure for all, return 0
     * if not all done, return -1.
     *
     * @param rec
     * @return 2 - success, 1 - partial success, 0 - all failed, -1 - not done
     */
    public static int checkForRTISuccess(RMRecording rec) throws SQLException {
        // Public and static, so it only reads the recording and its provisioning rows. Rows at 210
        // count as successes, rows at 507 as failures, and any other status means not done. For
        // example 210, 507, 206 gives -1; 210, 507, 210 gives 1; all 507 gives 0. An empty list
        // gives 2, since 0 successes equal size 0.
        String assetId = rec.getAssetId();

        long poolId = rec.getPoolId();
        long rmId = rec.getRmId();

        // 203, 221 and 205 are not 209, so both branches return -1.
        if (rec.getStatus() == 203
                || rec.getStatus() == 221
                || rec.getStatus() == 205) {
            return -1;
        } else if (rec.getStatus() != 209) {
            return -1;
        } else {
            int successes = 0;
            int failures = 0;
            List<RTIProvisioningInfoWStatus> statusInfoList = DAOFactory.getInstance().getRtiProvisioningInfoDAO().getRTIProvisioningInfoByRecording(assetId, poolId, rmId);

            for (RTIProvisioningInfoWStatus statusInfo : statusInfoList) {
                if (statusInfo.getStatus() == 210) {
                    successes++;
                } else if (statusInfo.getStatus() == 507) {
                    failures++;
                } else {
                    // Any status other than 210 or 507 leaves the sum short of the list size,
                    // which yields -1 below.
                    continue;
                }
            }

            // Every row must be final before an outcome is returned.
            if (successes + failures != statusInfoList.size()) {
                return -1;
            } else {
                if (successes == statusInfoList.size()) {
                    return 2;
                } else if (successes > 0) {
                    return 1;
                } else {
                    return 0;
                }
            }
        }
    }

    /**
     * This method will add recording to the cleanup queue
     *
     * @param rec
     */
    private void addRecordingToQueue(RMRecording rec) {
        // Without a scheduler the recording is only logged and stays out of the finished queue.
        RMScheduler scheduler = RMScheduler.getRMScheduler();
        if (scheduler == null) {
            LOG.error("RMScheduler is null. Can not handle Done Transfer Event processing");
        } else {
            scheduler.addFinishedRecordingToQueue(rec);
        }
    }

    /**
     * This method will update the status of the rmRecoding(Fail)
     * when all of the RTCRecording statuses are 205(Failed).
     *
     * @param assetId
     */
    private void updateStatusOnFail(int eventType,
            String captureName,
            String assetId,
            long poolId,
            long rmId,
            String statusDescription) {
        // Fails the recording once every RTC row is 205. An empty list also counts as all failed,
        // since the loop never clears the flag.
        if (assetId != null) {
            //Rejecting the handling of a structured event if the rmId received in structured Event does not matches with the rmId of this RM.
            long rtmId = RMRecording.getRmIdFromContentName(captureName);
            // The rmId is taken from the capture name, as in the event handlers, rather than from
            // the rmId parameter.
            if (rtmId != RMScheduler.getRmId()) {
                return;
            }

            try {
                List<RTCRecording> rtcRecordingList
                        = DAOFactory.getInstance().getRTCRecordingDAO().getRTCRecording(assetId, poolId, rmId);
                boolean failed = true;
                for (RTCRecording rtcRecording : rtcRecordingList) {
                    if (rtcRecording.getStatus() != 205) {
                        failed = false;
                        break;
                    }
                }

                if (failed) {
                    com.tandbergtv.tstv.rcsrminterface.model.Recording rmRecording = DAOFactory.getInstance().getRecordingDAO().getRecording(assetId, poolId, rmId);

                    // Skips recordings already at 205 so that the failure is logged only once.
                    if (rmRecording != null && rmRecording.getStatus() != 205) {
                        rmRecording.setStatus(205);
                        // Passing false leaves the RTC rows unchanged and only recombines the
                        // recording status from them.
                        updateStatus(captureName, 205, false);
                        if (eventType == 0) {
                            DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rmRecording,
                                    SystemConfig.getMessage("VODStructuredEventHandler.captureFailed",
                                            captureName, statusDescription));
                        } else {
                            DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rmRecording,
                                    SystemConfig.getMessage("VODStructuredEventHandler.captureFTPFailed",
                                            captureName, statusDescription));
                        }
                    }
                }
            } catch (SQLException sqlEx) {
                LOG.error(sqlEx.getMessage(), sqlEx);
            }

        }
    }

    /**
     * This method updates RTCRecording status to status and then
     * updates the rmRecording status with a combined status (214 to 223)
     * derived from the statuses of all its RTCRecordings.
     *
     * @param captureName
     * @param status                   - the status to which RTCRecording is to be updated.
     * @param updateRtcRecordingAsWell
     */
    private void updateStatus(String captureName, int status, boolean updateRtcRecordingAsWell) {
        // Parses the ids from the capture name, optionally writes the status to one RTC row, then
        // folds all RTC rows into a recording status. Callers load and null-check the recording
        // first, because its mode is read when updateRtcRecordingAsWell is true.
        String assetId = RMRecording.getAssetIdFromContentName(captureName);
        long poolId = RMRecording.getPoolIdFromContentName(captureName);
        long rmId = RMRecording.getRmIdFromContentName(captureName);
        long rtcId = 0;
        if (RMScheduler.getRm().getRmType().equals("ETV")) {
            rtcId = RMRecording.getRtcIdFromContentName(captureName);
        }
        boolean isL2vMode = RMScheduler.getRm().getRmType().equals("L2V");

        RMRecording rmRecording = DAOFactory.getInstance().getRecordingDAO().getRecording(assetId, poolId, rmId);

        if (assetId != null) {
            //Rejecting the handling of a structured event if the rmId received in structured Event does not matches with the rmId of this RM.
            if (rmId != RMScheduler.getRmId()) {
                return;
            }

            try {
                // The row to write is picked by type: the event's RTC for ETV VOD, the pool
                // manager's first RTC for L2V, and id 0 for all others.
                if (updateRtcRecordingAsWell) {
                    if ("VOD".equals(rmRecording.getMode())
                            && RMScheduler.getRm().getRmType().equals("ETV")) {

                        DAOFactory.getInstance().getRTCRecordingDAO().updateRTCRecordingStatus(assetId, poolId, rmId, rtcId,
                                status);
                    } else if (isL2vMode) {
                        DAOFactory.getInstance().getRTCRecordingDAO().updateRTCRecordingStatus(assetId, poolId, rmId,
                                getRTCId(), status);
                    } else {
                        DAOFactory.getInstance().getRTCRecordingDAO().updateRTCRecordingStatus(assetId, poolId, rmId,
                                0, status);
                    }
                }

                List<RTCRecording> rtcReocrdingList
                        = DAOFactory.getInstance().getRTCRecordingDAO().getRTCRecording(assetId, poolId, rmId);

                // The ten outcomes are: only pending 214, only capturing 216, only done 221, only
                // failed 223, pending with capturing 215, pending with done 217, pending with
                // failed 218, capturing with done 219, capturing with failed 220, done with failed
                // 222.
                boolean pending = false;
                boolean capturing = false;
                boolean done = false;
                boolean failed = false;

                // Statuses other than 206, 202, 203 and 205, such as 301, set no flag; with no
                // rows or no flag set the recording status is not changed.
                for (RTCRecording rtcRecording : rtcReocrdingList) {
                    if (rtcRecording.getStatus() == 206) {
                        pending = true;
                    } else if (rtcRecording.getStatus() == 202) {
                        capturing = true;
                    } else if (rtcRecording.getStatus() == 203) {
                        done = true;
                    } else if (rtcRecording.getStatus() == 205) {
                        failed = true;
                    }
                }
                /*
                 *206>Pending
                 *202>Capturing
                 *203>DoneCapture
                 *205>Failed
                 **/
                if (pending && !capturing && !done && !failed) {
                    // The first matching branch wins, so rows at 206, 202 and 203 together give
                    // 215.
                    DAOFactory.getInstance().getRecordingDAO().updateStatusOnCapture(assetId, poolId, rmId,
                            214);

                } else if (!pending && capturing && !done && !failed) {
                    DAOFactory.getInstance().getRecordingDAO().updateStatusOnCapture(assetId, poolId, rmId,
                            216);

                } else if (!pending && !capturing && done && !failed) {
                    DAOFactory.getInstance().getRecordingDAO().updateStatusOnCapture(assetId, poolId, rmId,
                            221);

                } else if (!pending && !capturing && !done && failed) {
                    DAOFactory.getInstance().getRecordingDAO().updateStatusOnCapture(assetId, poolId, rmId,
                            223);
                    // Only the all-failed outcome also writes a log entry with flags.
                    DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLogWithFlags(assetId, poolId, rmId,
                            223,
                            SystemConfig.getMessage("VODStructuredEventHandler.AllCaptureFailed"),
                            1, 1, 1);

                } else if (pending && capturing) {
                    DAOFactory.getInstance().getRecordingDAO().updateStatusOnCapture(assetId, poolId, rmId,
                            215);

                } else if (pending && done) {
                    DAOFactory.getInstance().getRecordingDAO().updateStatusOnCapture(assetId, poolId, rmId,
                            217);

                } else if (pending && failed) {
                    DAOFactory.getInstance().getRecordingDAO().updateStatusOnCapture(assetId, poolId, rmId,
                            218);

                } else if (capturing && done) {
                    DAOFactory.getInstance().getRecordingDAO().updateStatusOnCapture(assetId, poolId, rmId,
                            219);

                } else if (capturing && failed) {
                    DAOFactory.getInstance().getRecordingDAO().updateStatusOnCapture(assetId, poolId, rmId,
                            220);

                } else if (done && failed) {
                    DAOFactory.getInstance().getRecordingDAO().updateStatusOnCapture(assetId, poolId, rmId,
                            222);

                }

            } catch (SQLException sqlEx) {
                LOG.error(sqlEx.getMessage(), sqlEx);
            }

        }
    }

    /**
     * Updates the provisioning row for this rm, pool, asset and URL without any locking of its
     * own; the status comes from the caller.
     */
    private void updateProvisionStatus(String captureName, String ftpUrl, int status) {
        String assetId = RMRecording.getAssetIdFromContentName(captureName);
        long poolId = RMRecording.getPoolIdFromContentName(captureName);
        long rmId = RMRecording.getRmIdFromContentName(captureName);
        DAOFactory.getInstance().getRtiProvisioningInfoDAO().updateStatus(rmId, poolId, assetId, ftpUrl, status);
    }

    private int getRTCId() {

        // Takes the first RTC that the pool manager lists; an empty list makes get(0) throw.
        List<RTCwSize> rtcSet = PoolManager.getInstance().getAllRTCs();

        RTC rtc = rtcSet.get(0);
        // The id is turned into a String and parsed as an int.
        return Integer.parseInt(rtc.getId().toString());

    }

    /**
     * Same folding as updateStatus, but with no RTC row write and no all-failed log. It then
     * copies the stored status into the caller's object and logs the finished capture, naming the
     * RTC for ETV.
     */
    private void updateRecordingStatus(RMRecording rmRecording, long rtcId) {
        String assetId = rmRecording.getAssetId();
        long poolId = rmRecording.getPoolId();
        long rmId = rmRecording.getRmId();

        try {
            List<RTCRecording> rtcReocrdingList
                    = DAOFactory.getInstance().getRTCRecordingDAO().getRTCRecording(assetId, poolId, rmId);

            boolean pending = false;
            boolean capturing = false;
            boolean done = false;
            boolean failed = false;

            // Rows at statuses other than the four listed set no flag, so they have no effect on
            // the result.
            for (RTCRecording rtcRecording : rtcReocrdingList) {
                if (rtcRecording.getStatus() == 206) {
                    pending = true;
                } else if (rtcRecording.getStatus() == 202) {
                    capturing = true;
                } else if (rtcRecording.getStatus() == 203) {
                    done = true;
                } else if (rtcRecording.getStatus() == 205) {
                    failed = true;
                }
            }
            // The first matching branch wins, the same as in updateStatus; for example capturing
            // and done rows together give 219.
            if (pending && !capturing && !done && !failed) {
                DAOFactory.getInstance().getRecordingDAO().updateStatusOnCapture(assetId, poolId, rmId,
                        214);

            } else if (!pending && capturing && !done && !failed) {
                DAOFactory.getInstance().getRecordingDAO().updateStatusOnCapture(assetId, poolId, rmId,
                        216);

            } else if (!pending && !capturing && done && !failed) {
                DAOFactory.getInstance().getRecordingDAO().updateStatusOnCapture(assetId, poolId, rmId,
                        221);
            } else if (!pending && !capturing && !done && failed) {
                DAOFactory.getInstance().getRecordingDAO().updateStatusOnCapture(assetId, poolId, rmId,
                        223);

            } else if (pending && capturing) {
                DAOFactory.getInstance().getRecordingDAO().updateStatusOnCapture(assetId, poolId, rmId,
                        215);

            } else if (pending && done) {
                DAOFactory.getInstance().getRecordingDAO().updateStatusOnCapture(assetId, poolId, rmId,
                        217);

            } else if (pending && failed) {
                DAOFactory.getInstance().getRecordingDAO().updateStatusOnCapture(assetId, poolId, rmId,
                        218);

            } else if (capturing && done) {
                DAOFactory.getInstance().getRecordingDAO().updateStatusOnCapture(assetId, poolId, rmId,
                        219);

            } else if (capturing && failed) {
                DAOFactory.getInstance().getRecordingDAO().updateStatusOnCapture(assetId, poolId, rmId,
                        220);

            } else if (done && failed) {
                DAOFactory.getInstance().getRecordingDAO().updateStatusOnCapture(assetId, poolId, rmId,
                        222);

            }
            // The caller's recording takes the combined status, which it saves later.
            rmRecording.setStatus(DAOFactory.getInstance().getRecordingDAO().getRecording(assetId, poolId, rmId).getStatus());
            // ETV names the finished RTC, looked up by the id the caller passes.
            if (RMScheduler.getRm().getRmType().equals("ETV")) {
                String rtcName = DAOFactory.getInstance().getRtcDAO().getRTCName(rtcId);
                DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLogWithSubComponent(rmRecording,
                        SystemConfig.getMessage("VODStructuredEventHandler.etvFinishedCapturing", rtcName), 203,
                        "RTC", Long.toString(rtcId),
                        0, 1, 0);
            } else {
                DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rmRecording,
                        SystemConfig.getMessage("VODStructuredEventHandler.finishedCapturing"));
            }


        } catch (SQLException e) {

            // A SQLException leaves rmRecording with the status it had on entry, and the caller
            // goes on with that status.
            LOG.error("Error while updating the recording status to failure. ", e);
            DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rmRecording,
                    SystemConfig.getMessage("VODStructuredEventHandler.errorStatusUpdate",
                            RMUtils.getExceptionAsString(e)));
        }
    }
}
