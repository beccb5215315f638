/*
 * Finds recordings that the DAO reports as timed out, moves each one to a failure status, and then
 * purges old recordings. The run loop sleeps for the scheduler's check interval and then calls
 * checkTimedoutRecordings. It exits when the parent scheduler stops running or the thread is
 * interrupted; on exit it notifies the parent and drops its reference. For each timed-out
 * recording it updates the recording and RTC rows, writes log entries, interrupts matching
 * controller threads through the ScheduleProcessor, removes the recording from the cluster, and
 * releases its RTC in a finally block.
 */
package com.dormebex.rtm.scheduler;

import com.dormebex.common.SystemConfig;
import com.dormebex.rtm.scheduler.dao.DAOFactory;
import com.dormebex.rtm.scheduler.dao.RecordingDAO;
import com.dormebex.rtm.scheduler.rtc.VODStructuredEventHandler;

import java.sql.SQLException;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class RecordingStatusMonitor implements Runnable
{
	private static final Log log = LogFactory.getLog(RecordingStatusMonitor.class);

    /**
     * Parent scheduler that supplies the check interval, the fail timeout and the schedule
     * processor; cleared once the loop ends.
     */
    private RMScheduler manager = null;

    public RecordingStatusMonitor(RMScheduler parent)
    {
        manager = parent;
    }

    @Override
    public void run()
    {
        Thread.yield();
        init();
        while(manager.isRunning())
        {
            try
            {
                // The interval is in seconds, hence the multiplication by 1000; an interrupt
                // during the sleep ends the loop without a further check.
                Thread.sleep(manager.getRecStatMonitorChkInterval() * 1000);
            }
            catch (InterruptedException e)
            {
                break;
            }
            checkTimedoutRecordings();

            // Thread.interrupted clears the flag as it tests it, so an interrupt raised during a
            // check stops the loop here instead of going through another sleep.
            if(Thread.interrupted())
                break;
        }
        stopRunning();
    }

    private void init()
    {
    	
    }

    private void stopRunning()
    {
        // The parent is notified before the reference is cleared, because afterwards there is no
        // way to reach it.
        manager.recordingStatusMonitorStopped();
        manager = null;
    }

    private void checkTimedoutRecordings()
    {
    		// A failure on one recording is caught inside the loop so the rest are still handled;
    		// a failure fetching the list is caught here, and old-recording cleanup below runs
    		// either way.
    		try 	    	
	    	{
		        int count = 0;
	
		        RecordingDAO recordingDAO = DAOFactory.getInstance().getRecordingDAO();
		    
			    // The monitor's fail timeout and the schedule reader interval are both handed to
			    // the DAO, which decides which rows count as timed out.
			    List<RMRecording> recs = recordingDAO.getTimedOutRecordings(manager.getRecStatMonitorFailTimeout(),
			    		RMScheduler.getRm().getScheduleReaderInterval());
			    for(RMRecording rec : recs)
			    {
                    try
                    {
                        // The status is set on the object first, so both the
                        // updateStatusAndCommand and updateStatus branches persist it and the log
                        // entries record it.
                        rec.setStatus(600);
                        // Commands of 100 or more are rewritten by integer division by -10, so 100
                        // becomes -10 and 700 becomes -70, and an extra log entry names the
                        // interrupted operation.
                        if(rec.getCommand() >= 100)
                        {
                            // The operation name is looked up before the command is rewritten,
                            // since it is derived from the original command.
                            String operationName = RMRecording.getOperationNameFromCommand(rec.getCommand());

                            // The original command is kept because the message adds the
                            // contact-admin text only when it was 100 or 700.
                            int orgCmd = rec.getCommand();
                            rec.setCommand(rec.getCommand() / -10);
                            DAOFactory.getInstance().getRecordingDAO().updateStatusAndCommand(rec);
                            DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(
                                    rec.getAssetId(), rec.getPoolId(), rec.getRmId(),
                                    rec.getStatus(), SystemConfig.getMessage("errors.recordingStatusMonitor.operationInterrupted",
                                        operationName, orgCmd == 100 || orgCmd == 700 ? SystemConfig.getMessage("errors.downstream.contactAdmin") : "")
                                );
                        }
                        else
                        {
                            DAOFactory.getInstance().getRecordingDAO().updateStatus(rec);
                        }
                        //Updating RTC recording status with the monitor failure status
                        List<RTCRecording> rtcRecList = DAOFactory.getInstance().getRTCRecordingDAO().getRTCRecording(rec.getAssetId(), rec.getPoolId(), rec.getRmId());
                        for (RTCRecording rtcRec : rtcRecList) {
                            DAOFactory.getInstance().getRTCRecordingDAO().updateRTCRecordingStatus(rtcRec.getAssetId(), rtcRec.getPoolId(), rtcRec.getRmId(), rtcRec.getRtcId(), 600);
                        }

                        DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(
                            rec.getAssetId(), rec.getPoolId(), rec.getRmId(),
                            rec.getStatus(), SystemConfig.getMessage("errors.recordingStatusMonitor.recordingTimedOut")
                        );
                        VODStructuredEventHandler.removeCaptureNameFromCache(rec.getContentName());
                        // Counts only recordings whose whole update sequence finished, so the
                        // debug line below can differ from recs.size().
                        count++;

                        // The processor interrupts every controller thread whose key starts with
                        // this recording's identifier.
                        ScheduleProcessor sp = manager.getScheduleProcessor();
                        if(sp != null)
                        	sp.timeoutThread(rec);
                        HazelcastCluster.getInstance().removeRemoteRecording(rec);
                        HazelcastCluster.getInstance().removeRemoteL2VRecording(rec);
                    }
                    catch(Throwable t)
                    {
                        log.error(rec.getContentName() + " could not be marked as timed out", t);
                    }
                    finally
                    {
                        try
                        {
                            // Released in finally so that a recording whose updates failed still
                            // frees its RTC; this call has its own try so that a release failure
                            // is only logged.
                            PoolManager.getInstance().releaseRTC(rec.getAssetId(), rec.getPoolId(), rec.getRmId(), (long) -1);
                        }
                        catch(Throwable t)
                        {
                            log.error("Could not release RTC for " + rec.getContentName(), t);
                        }
                    }
                }
	
                if(recs.size() > 0)
                	log.debug(recs.size() + " timed out recordings found. " + count + " recordings are marked as timed out recordings.");
	        }
	        catch(Throwable e)
	        {
	        	log.error("Got exception while checking Timed Out Recordings", e);
	        }

        // clean up old recordings
        try
        {
            // Runs after every check, even when the timed-out pass failed; only SQLException is
            // caught here.
            RMScheduler.cleanUpOldRecordings();
        }
        catch (SQLException e)
        {
        	log.error("Got exception while cleanng up old recordings", e);
        }
   }
}
