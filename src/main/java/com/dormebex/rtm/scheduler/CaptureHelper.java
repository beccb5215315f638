package com.dormebex.rtm.scheduler;

import com.dormebex.common.SystemConfig;
import com.dormebex.rtm.scheduler.cmi.CMIWSCapture;
import com.dormebex.rtm.scheduler.dao.DAOFactory;
import com.dormebex.rtm.scheduler.l2v.L2VCapture;
import com.dormebex.rtm.scheduler.rtc.XCSCapture;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Helper class to facilitate recording
 */
public class CaptureHelper {
	
	private static final Log LOG = LogFactory.getLog(XCSCapture.class);
	
	/**
	 * Blocks the caller until every worker has reported, polling once a second. Throws when no RTC
	 * is online or when all attempts fail. The loop ends only when the recording's redundancy
	 * failure and success counters add up to redundancyCount.
	 */
	public static void scheduleRecording(RMRecording recording, Capture capture) throws Exception
	{
		
		// One RTC unless the RM is ETV and the recording is VOD.
		int redundancyCount = 1;
		int rtcsOnline = PoolManager.getInstance().getNumberOfRTCsOnline();
		// if no rtcs online, throw an exception to prevent scheduling of the recording
		if(rtcsOnline == 0)
		{
			DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(recording,
					SystemConfig.getMessage("CaptureHelper.unableToAcquire", String.valueOf(recording.getPoolId())));
			throw new Exception("Unable to acquire RTC for recording from Pool:" + recording.getPoolId());
		}
		// if the RM is of type ETV and also the recording is of type VOD then the 
		// recording may be scheduled on more than one RTC. if the number of online rtcs is at least
		// recording.redundancyCount then recording.redundancyCount rtcs are used, else
		// all the online rtcs are used for this recording and a recording log is inserted.
		if(!RMScheduler.getRm().getRmType().equals("ETV"))
		{
			redundancyCount = 1;
			DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLogWithFlags(recording,
					SystemConfig.getMessage("CaptureHelper.redundnacyCountIsAlwaysOne", RMScheduler.getRm().getRmType()), 0, 0, 0);
		}
		else
		{
			// if an the RM is of type ETV and also the recording is not of type VOD then the
			// redundancyCount must be 1.
			if(!"VOD".equals(recording.getMode()))
			{
				redundancyCount = 1;
				DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLogWithFlags(recording,
						SystemConfig.getMessage("CaptureHelper.redundnacyCountIsAlwaysOneForNonVodEtvMode",
								RMScheduler.getRm().getRmType(), recording.getMode()), 0, 0, 0);
			}
			else
			{
				// we know that RM is ETV and also the recording is VOD
				rtcsOnline = PoolManager.getInstance().getNumberOfRTCsOnline();
				// Caps the count at the RTCs online and logs the shortfall. For example, a
				// redundancy of 3 with 2 RTCs online uses 2.
				if(rtcsOnline < recording.getRedundancyCount())
				{
					redundancyCount = PoolManager.getInstance().getNumberOfRTCsOnline();
					DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLogWithFlags(recording,
							SystemConfig.getMessage("CaptureHelper.redundnacyCountIs", Integer.toString(redundancyCount)),
							0, 0, 1);
					DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(recording,
							"Redundancy Count is " + recording.getRedundancyCount() + " but number of available RTCs are " 
							+ redundancyCount);
				}
				else
				{
					redundancyCount = recording.getRedundancyCount();
				}
			}
		}
		
		// spawn threads to schedule recordings
		
		for(int i = 0; i < redundancyCount; i++)
		{
			// One worker per RTC slot, each told the total count, all run on the schedule
			// processor's thread pool.
			ScheduleRecordingWorker worker = new ScheduleRecordingWorker(recording, capture, redundancyCount);
			RMScheduler.getRMScheduler().getScheduleProcessor().getThreadPool().execute(worker);
		}
		
		// put a loop which waits for successes and failures to receive a confirmation
		boolean rtcRecordingsInPending = false;
		while(rtcRecordingsInPending == false)
		{
			
			// Tested before completion so that an all-failed outcome sets status 223 and throws,
			// rather than counting as complete.
			if(redundancyCount == recording.getRedundancyFailures())
			{
				// check if the number of failures is equal to the redundancy count
				// if so we have to mark this recording as having no capture notifications
				DAOFactory.getInstance().getRecordingDAO().updateStatusOnCapture(recording.getAssetId(),
						recording.getPoolId(),
						recording.getRmId(),
						223);
				
				DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(recording,
						SystemConfig.getMessage("CaptureHelper.allAttemptsFailed"));
				
				throw new Exception("Unable to acquire RTC for recording from Pool:" + recording.getPoolId());
	
			}
			
			// Every worker has reported. At least one succeeded, since the all-failed case threw
			// above.
			if(redundancyCount == recording.getRedundancyFailures() + recording.getRedundancySuccess())
			{
				rtcRecordingsInPending = true;
				// Kept in the recording too: the processor writes its status back when the
				// command is done.
				recording.setStatus(214);
				DAOFactory.getInstance().getRecordingDAO().updateStatusOnCapture(recording.getAssetId(),
						recording.getPoolId(), recording.getRmId(), 214);
				
			}
			
			try
			{
				// Also sleeps once completion is found, so a successful return takes at least one
				// more second. An interrupt is logged, the interrupt status is kept and waiting stops.
				Thread.sleep(1000);
			}
			catch(InterruptedException ex)
			{
				LOG.error("Thread interrupted");
				Thread.currentThread().interrupt();
				if(!rtcRecordingsInPending)
				{
					throw new Exception("Interrupted while waiting for RTC confirmation for recording from Pool:" + recording.getPoolId(), ex);
				}
			}
		}
		

		PoolManager. getInstance(). setRtcCommunicationSuccessful(recording. getAssetId() , recording. getPoolId(), recording.getRmId());
		
		
	}

	
	/**
	 * ETV and ISA share XCSCapture. Any other RM type throws.
	 */
	public static Capture getCaptureObject() throws Exception
	{
		Capture capture = null;
		
		if (RMScheduler.getRm().getRmType().equals ("ETV")||
				RMScheduler.getRm().getRmType().equals ("ISA"))
		{
			LOG.debug("Capture is of type XCSCAPTURE");
			capture = new XCSCapture();
		}
		else if (RMScheduler.getRm().getRmType().equals ("L2V"))
		{
			LOG.debug("Capture is of type L2VCAPTURE");
			capture = new L2VCapture();
		}
		else if (RMScheduler.getRm().getRmType().equals ("CMI"))
		{
			LOG.debug("Capture is of type CMICapture");
			capture = new CMIWSCapture();
		}
		
		if(capture == null)
		{
			throw new Exception("Invalid RM Type:" + RMScheduler.getRm().getRmType());
		}
		
		return capture;
	}


}
