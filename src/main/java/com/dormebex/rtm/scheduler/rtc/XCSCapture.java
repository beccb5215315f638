/*
 * Drives capture on RTC servers through CORBA content stores: for a recording it creates or finds
 * a capture content object on an RTC, can push its output to provisioning targets, reschedules the
 * content when the recording is stopped, destroys it on deletion and reads back its duration. Each
 * operation looks up the recording's RTC rows through the DAO factory and gets an ORB client for
 * each row. It then resolves that row's content store by service name and finds the content by a
 * name built from the asset, pool, RM and RTC ids. Outcomes are saved as status codes on the RTC
 * and RM rows and as entries in the recording log. stopRecording relies on extendRecording to send
 * the new end time to the RTCs before the recording times are saved.
 */
package com.dormebex.rtm.scheduler.rtc;

import com.tandbergtv.tstv.rcsrminterface.model.RTC;
import com.dormebex.common.ORBClient;
import com.dormebex.common.ORBClientManager;
import com.dormebex.common.RMUtils;
import com.dormebex.common.SystemConfig;
import com.dormebex.rtm.scheduler.Capture;
import com.dormebex.rtm.scheduler.PoolManager;
import com.dormebex.rtm.scheduler.RMRecording;
import com.dormebex.rtm.scheduler.RMScheduler;
import com.dormebex.rtm.scheduler.RTCRecording;
import com.dormebex.rtm.scheduler.dao.DAOFactory;
import com.twc.isa.ExtendedContentModule.ExtendedContent;
import com.twc.isa.ExtendedContentModule.ExtendedContentHelper;
import com.twc.isa.ExtendedContentModule.ExtendedContentStore;
import com.twc.isa.PackageModule.RTIProvisioningInfo;
import com.twc.isa.ServerModule.AdministrativeState;
import com.twc.isa.ServerModule.NameNotFound;
import com.twc.isa.ServerModule.ServantBase;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Its only field is the logger, so one instance can serve every recording; each call reads and
 * writes the state it needs through the DAOs.
 */
public class XCSCapture implements Capture {
    
    private static final Log LOG = LogFactory.getLog(XCSCapture.class);
    /*
     * (non-Javadoc)
     * 
     * @see com.dormebex.rtm.scheduler.Capture#stopRecording(com.dormebex.rtm.scheduler.RMRecording)
     */
    @Override
    public void stopRecording(RMRecording rMRecording) throws Exception {
        // The end time is now, taken in the start time's zone so both calendars share a zone.
        Calendar cal = Calendar.getInstance(rMRecording.getRecordStartTime().getTimeZone());
        rMRecording.setRecordEndTime(cal);
        long startTimeInMillis = rMRecording.getRecordStartTime().getTimeInMillis();
        // Elapsed whole seconds since the recorded start, truncated by integer division.
        long tsec = (cal.getTimeInMillis() - startTimeInMillis) / 1000;
        String hours = new String();
        String minutes = new String();
        String seconds = new String();
        // Splits the total into parts: for 3725 seconds, min is 62 and hrs is 1, then min becomes
        // 2 and tsec becomes 3725 - 120 - 3600 = 5.
        long min = tsec / 60;
        long hrs = min / 60;
        min -= (hrs * 60);
        tsec = (tsec - (min * 60) - (hrs * 60 * 60));
        // A part below 10 gets a leading zero, so the example yields 01, 02 and 05; hours of 100
        // or more keep all their digits.
        if (min < 10)
            minutes += 0 + "" + min;
        else
            minutes += min;
        if (hrs < 10)
            hours += 0 + "" + hrs;
        else
            hours += hrs;
        if (tsec < 10)
            seconds += 0 + "" + tsec;
        else
            seconds += tsec;

        // The display form keeps hours and minutes only (01:02 in the example), and the run time
        // adds seconds (01:02:05).
        rMRecording.setDisplayRunTime(hours + ":" + minutes);
        rMRecording.setRunTime(hours + ":" + minutes + ":" + seconds);
        // The RTC content objects are rescheduled to the new end time before the times are
        // persisted; if no attempted RTC succeeds, extendRecording throws and updateRecordingTimes
        // is not reached.
        extendRecording(rMRecording);
        DAOFactory.getInstance().getRecordingDAO().updateRecordingTimes(rMRecording);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dormebex.rtm.scheduler.Capture#extendRecording(com.dormebex.rtm.scheduler.RMRecording)
     */
    @Override
    public void extendRecording(RMRecording rMRecording) throws Exception {
        // Holds the wrapped cause of the most recent RTC failure, rethrown only when no RTC
        // succeeded.
        Exception exception = null;
        List<RTCRecording> rtcList = DAOFactory.getInstance().getRTCRecordingDAO().getRTCRecording(rMRecording.getAssetId(),
                rMRecording.getPoolId(), rMRecording.getRmId());

        int extendFailed = 0;
        int extendSuccess = 0;
        // A recording with no RTC rows is an error, not a no-op.
        if (rtcList.size() <= 0) {
            throw new Exception("Could not find any RTC associated with this recording : AssetId: " + rMRecording.getAssetId() + " PoolId: "
                    + rMRecording.getPoolId() + " RmId" + rMRecording.getRmId());
        } else {
            for (RTCRecording rtcRecording : rtcList) {
                // Rows marked 2 by an earlier failed attempt are skipped and counted neither as
                // success nor as failure, so a repeat call only touches RTCs that have not failed.
                if (rtcRecording.getExtendStopTryStatus() == 2) {
                    continue;
                }
                ORBClient orbClient = ORBClientManager.getOrbClientManager().getOrbClient(rtcRecording);
                try {
                    ExtendedContentStore contentStore = orbClient.getExtendedContentStore(rtcRecording.getRtcServiceName());

                    ExtendedContent content = ExtendedContentHelper.narrow(contentStore.find(rMRecording.getContentName(rMRecording.getAssetId(), rMRecording
                            .getPoolId(), rMRecording.getRmId(), rtcRecording.getRtcId())));
                    // If find yields nothing, the row still counts as a success; only an exception
                    // marks it failed. The content's schedule is replaced with the recording's
                    // full start and end times, formatted by RMUtils.
                    if (content != null)
                        content.setSchedule(RMUtils.getDateTimeTextForRTC(rMRecording.getRecordStartTime().getTime()), RMUtils.getDateTimeTextForRTC(rMRecording
                                .getRecordEndTime().getTime()));

                    rtcRecording.setExtendStopTryStatus(1);
                    extendSuccess++;
                } catch (Exception ex) {
                    // A failing RTC gets status 505 and try status 2, and a log entry tagged with
                    // its RTC id is written; the loop then moves on to the next RTC.
                    rtcRecording.setStatus(505);
                    rtcRecording.setExtendStopTryStatus(2);
                    extendFailed++;
                    LOG.error("Problem in extending / stopping the Content:" + rMRecording.getContentName(rMRecording.getAssetId(), rMRecording.getPoolId(), rMRecording.getRmId(), rtcRecording.getRtcId()),
                                    ex);
                    DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLogWithSubComponent(rtcRecording.getAssetId(), rtcRecording.getPoolId(),
                            rtcRecording.getRmId(), 505,SystemConfig.getMessage("XCSCapture.extendFailed",RMUtils.getExceptionAsString(ex)) ,505,"RTC",
                            Long.toString(rtcRecording.getRtcId()),1,1,1);
                    exception = new Exception(ex);
                } finally {
                    // Runs on both paths so the try status and any new status of each attempted
                    // row are saved.
                    DAOFactory.getInstance().getRTCRecordingDAO().update(rtcRecording);
                }
            }
        }
        // Mixed outcome: the RM recording gets status 224 and the method returns normally. When
        // every row was skipped, neither branch runs and the RM recording is left as it was.
        if (extendFailed > 0 && extendSuccess >0) {
            LOG.debug("RM RECORDING STATUS SHOULD BE STATUS_SOME_CAPTURE_EXTEND_SOME_FAILED");
            rMRecording.setStatus(224);
            DAOFactory.getInstance().getRecordingDAO().updateStatus(rMRecording);
        }
        // This holds when every RTC tried in this call failed; skipped RTCs are not counted.
        if (extendFailed > 0 && extendSuccess == 0) {
            // With no success, status 225 is saved and logged, and the last failure is thrown to
            // the caller.
            rMRecording.setStatus(225);
            DAOFactory.getInstance().getRecordingDAO().updateStatus(rMRecording);
            DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLogWithFlags(rMRecording.getAssetId(), rMRecording.getPoolId(), rMRecording.getRmId(), 225,
                    SystemConfig.getMessage("XCSCapture.AllExtendFailed"), 1, 1, 1);
            throw exception;
        }

    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dormebex.rtm.scheduler.Capture#deleteRecording(com.dormebex.rtm.scheduler.RMRecording)
     */
    @Override
    public void deleteRecording(RMRecording rMRecording) throws Exception {
        // Set false when an RTC's content object cannot be found, which suppresses the deleted log
        // entry.
        boolean rtcHasRecording = true;
        List<RTCRecording> rtcList = null;
        try {
            // If the lookup fails, a log entry is written and the error is rethrown without
            // releasing any RTC.
            rtcList = DAOFactory.getInstance().getRTCRecordingDAO().getRTCRecording(rMRecording.getAssetId(), rMRecording.getPoolId(), rMRecording.getRmId());
        } catch (Exception e) {
            DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rMRecording, SystemConfig.getMessage("XCSCapture.recordingNotFound"));
            throw e;
        }
        // Processing stops at the first RTC whose deletion throws; that row is saved with status
        // 506 and later rows are not visited.
        for (RTCRecording rtcRecording : rtcList) {
            ORBClient orbClient = ORBClientManager.getOrbClientManager().getOrbClient(rtcRecording);

            try {
                ExtendedContentStore contentStore = orbClient.getExtendedContentStore(rtcRecording.getRtcServiceName());
                String contentName = rMRecording.getContentName(rMRecording.getAssetId(), rMRecording.getPoolId(), rMRecording.getRmId(), rtcRecording.getRtcId());
                ServantBase contentServant = null;
                try {
                    // The content is destroyed on the RTC before the RTC is released back to the
                    // pool.
                    contentServant = contentStore.find(contentName);
                    if (contentServant != null)
                        contentServant.destroy();
                } catch (NameNotFound notFoundEx) {
                    LOG.debug("Could not find content object with name " + contentName, notFoundEx);
                    // A missing content object does not stop the RM recording from being deleted.
                    LOG.debug("Proceeding with deleting recording from RM.");

                    DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rMRecording, SystemConfig.getMessage("XCSCapture.recordingNotFound"));
                    rtcHasRecording = false;
                }
                // The release and status 300 follow both when the content was destroyed and when
                // it was already gone.
                PoolManager.getInstance().releaseRTC(rtcRecording.getAssetId(), rtcRecording.getPoolId(), rtcRecording.getRmId(), rtcRecording.getRtcId());
                rtcRecording.setStatus(300);
                if (rtcHasRecording)
                    DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rMRecording, SystemConfig.getMessage("XCSCapture.recordingDeleted"));

            } catch (Exception ex) {
                // Any other failure, including one from releaseRTC, marks the row 506, is logged
                // and is rethrown.
                rtcRecording.setStatus(506);

                LOG.error("Problem in deleting the Content:" + rMRecording.getContentName(rMRecording.getAssetId(), rMRecording.getPoolId(), rMRecording.getRmId(), rtcRecording.getRtcId()),
                        ex);
                DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rMRecording, SystemConfig.getMessage("XCSCapture.deleteFailed",RMUtils.getExceptionAsString(ex)));
                throw ex;
            } finally {
                // Saves the row's status on both paths, including the failing one before the
                // exception propagates.
                DAOFactory.getInstance().getRTCRecordingDAO().update(rtcRecording);
            }
        }

    }
    
    /**
     * Creates or reuses the capture content on the given RTC, records its output URL, and in RTI
     * modes asks the RTC to push the content to each provisioning target. The content URL is set
     * on the RTC row object here, but this method does not save that row.
     */
    @Override
    public void scheduleRecording(RMRecording rMRecording, RTCRecording rtcRecording, RTC rtc) throws Exception {        
        ExtendedContent content = null;
        ORBClient orbClient = ORBClientManager.getOrbClientManager().getOrbClient(rtcRecording);
        ExtendedContentStore contentStore = orbClient.getExtendedContentStore(rtcRecording.getRtcServiceName());
        content = createExtendedContent(contentStore, rMRecording, rtcRecording);
        
        // When the RM type is "ISA", no output URL is requested and url stays empty, which also
        // rules out the push below.
        boolean isISAType_RM = RMScheduler.getRm().getRmType().equals("ISA");
        String url = "";
        if (!isISAType_RM) {
            // The output URL uses the configured transfer protocol and rate, defaulting to ftp and
            // 3750000.
            url = content.getOutputUrl(
                SystemConfig.getInstance().getProperty("RTC_TRANSFER_PROTOCOL", "ftp"),
                SystemConfig.getInstance().getLong("RTC_FTP_TRANSFER_RATE", 3750000));
        }
        DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(
           rMRecording, SystemConfig.getMessage("XCSCapture.capturing", rtc.getName(), VODStructuredEventHandler.generateDisplayURL(url)));
        rtcRecording.setContentUrl(url);
        // With this option on, the URL is also stored on the RM recording and the push below is
        // skipped.
        boolean provisionToOldOS = SystemConfig.getInstance().getBoolean("RTI_PROVISION_TO_OLD_OPENSTREAM", false);
        if (provisionToOldOS) {
            rMRecording.setContentUrl(url);
            DAOFactory.getInstance().getRecordingDAO().updateContentUrl(rMRecording);
        }

        boolean realTimeMode = RMRecording.isRTIOrRTI_VODMode(rMRecording.getMode());
        // A push needs all three: a non-ISA RM, an RTI or RTI_VOD mode, and the old-OpenStream
        // option off.
        if (!isISAType_RM && realTimeMode && !provisionToOldOS) {
            Object[] provisioningInfoSet = rMRecording.getProvisioningInfo().toArray();
            // An empty provisioning set means nothing is pushed and no push log entries are
            // written.
            if(provisioningInfoSet.length != 0){
                // Collect the push target urls and build a log of what is requested.
                String[] ftpUrlArray = new String[provisioningInfoSet.length];
                // The array keeps the provisioning set's order, one cs_url per entry.
                for (int index = 0; index < provisioningInfoSet.length; ++index) {
                    RTIProvisioningInfo provisioningInfo = (RTIProvisioningInfo) provisioningInfoSet[index];
                    ftpUrlArray[index] = provisioningInfo.cs_url;
                }
                // The log text lists each target in display form, one per line, and is reused in
                // both the started and the success entries.
                StringBuffer logString = new StringBuffer("\n");
                for (String ftpUrl : ftpUrlArray) {
                    String displayUrl = VODStructuredEventHandler.generateDisplayURL(ftpUrl);
                    logString.append(displayUrl + "\n");
                }

                LOG.debug(logString);
                DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(
                  rMRecording, SystemConfig.getMessage("XCSCapture.RTIPushRequestStarted",
                  VODStructuredEventHandler.generateDisplayURL(content.outputUrl()), logString.toString()));
                
                // The push is requested with the recording's max bit rate and the current time; if
                // it throws, the success entry is not written and the exception propagates.
                content.pushContent(ftpUrlArray, rMRecording.getMaxBitRate(),
                                    RMUtils.getDateTimeTextForRTC(new Date()));
                DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(
                    rMRecording, SystemConfig.getMessage("XCSCapture.RTIPushRequestSuccess",
                    VODStructuredEventHandler.generateDisplayURL(content.outputUrl()), logString.toString()));
            }
        }
    }

    /**
     * Returns the first RTC row for the recording and throws the same message as extendRecording
     * when there are none.
     */
    private RTCRecording getRTCRecording(RMRecording rMRecording) throws Exception {        
        List<RTCRecording> rtcList = DAOFactory.getInstance().getRTCRecordingDAO().getRTCRecording(rMRecording.getAssetId(),rMRecording.getPoolId(), rMRecording.getRmId());         
        if (rtcList.size()>0) {
            return rtcList.get(0);
        }
        else {
            throw new Exception("Could not find any RTC associated with this recording : AssetId: "+rMRecording.getAssetId()+" PoolId: "+rMRecording.getPoolId()+" RmId"+rMRecording.getRmId());
        }
    }
    
    /**
     * Works per content name: an existing object is reused, so scheduling the same recording and
     * RTC again does not create a second capture.
     */
    private ExtendedContent createExtendedContent(ExtendedContentStore contentStore, RMRecording rMRecording, RTCRecording rtcRecording) throws Exception {
        ExtendedContent content = null;

        // See if the content already exists; if so, return it.
        try {
            content = ExtendedContentHelper.narrow(contentStore.find(rMRecording.getContentName(rMRecording.getAssetId(), rMRecording.getPoolId(), rMRecording.getRmId(), rtcRecording.getRtcId())));
            if (content != null) {
                return content;
            }
        } catch (NameNotFound nex) {
        }
        // Reached when find threw NameNotFound or returned nothing; any other exception from find
        // propagates to the caller.
        String contentName = rMRecording.getContentName(rMRecording.getAssetId(), rMRecording.getPoolId(), rMRecording.getRmId(),
                rtcRecording.getRtcId());
        String xcsCommProtocol = SystemConfig.getInstance().getProperty("XCS_COMMUNICATION_PROTOCOL", "udp");
        String multiCastUrl = xcsCommProtocol+"://" + rMRecording.getMulticastIpAddress() + ":" + rMRecording.getMulticastPort();
        DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(
          rMRecording, SystemConfig.getMessage("XCSCapture.sendingCaptureRequest", multiCastUrl, contentName));
        // The capture is created in service with the recording's start and end times, its min and
        // max bit rates and its channel id.
        content = contentStore.createCaptureContent(contentName, AdministrativeState.as_InService, null, multiCastUrl,
                RMUtils.getDateTimeTextForRTC(rMRecording.getRecordStartTime().getTime()), RMUtils.getDateTimeTextForRTC(rMRecording.getRecordEndTime().getTime()),
                rMRecording.getMinBitRate(), rMRecording.getMaxBitRate(), rMRecording.getChannelId(), new String(""));

        return content;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dormebex.rtm.scheduler.Capture#getDuration(com.dormebex.rtm.scheduler.RMRecording)
     */
    @Override
    public long getDuration(RMRecording rMRecording) throws Exception {
        // -1 is returned when the content is not found or a remote call fails; such errors are
        // logged, not thrown. Only a missing RTC row makes this method throw.
        long duration = -1;
        RTCRecording rtcRecording = getRTCRecording(rMRecording);
        ORBClient orbClient = ORBClientManager.getOrbClientManager().getOrbClient(rtcRecording);
        try {
            ExtendedContentStore contentStore = orbClient.getExtendedContentStore(rtcRecording.getRtcServiceName());

            // Only the first RTC row is queried; any other RTCs of the same recording are not
            // consulted.
            ExtendedContent content = ExtendedContentHelper.narrow(contentStore.find(rMRecording.getContentName(rMRecording.getAssetId(), rMRecording
                    .getPoolId(), rMRecording.getRmId(), rtcRecording.getRtcId())));
            if (content != null)
                duration = content.duration();

        } catch (Exception ex) {
            LOG.error("Error encountered while determining duration of the capture", ex);
        }
        return duration;
    }
}
