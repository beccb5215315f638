/*
 * Schedules one recording on one recorder (RTC) as a Runnable for an executor. run delegates to
 * processrequest, which takes an RTC from the PoolManager, inserts an RTC recording row, asks the
 * Capture to schedule it, and then bumps the recording's redundancy success or failure counter and
 * writes recording logs. The per-asset lock from getCaptureNameFromCache makes the read, increment
 * and write of those counters one step among workers for the same asset id. Failure paths release
 * the RTC, then compare the counters with redundancyCount to choose between an all-failed and a
 * some-failed log.
 */
package com.dormebex.rtm.scheduler;

import com.tandbergtv.tstv.rcsrminterface.model.RTC;
import com.dormebex.common.RMUtils;
import com.dormebex.common.SystemConfig;
import com.dormebex.rtm.scheduler.dao.DAOFactory;
import com.twc.isa.ExtendedContentModule.ExtendedContent;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class handles sending the schedule recording request to the
 * recorder. Each object of this class can be scheduled for execution
 * by the Executor service asynchronously. 
 * 
 */

public class ScheduleRecordingWorker implements Runnable {
	
	private static final Log LOG = LogFactory.getLog(ScheduleRecordingWorker.class);
	private RMRecording rMRecording;
	boolean rtcCommunicationSucceeded = false;
	RTCRecording rtcRecording = null;  
	Capture capture;
	RTC rtc = null;
	int redundancyCount = 0;
	/**
	 * Holds one shared String per asset id, so equal ids map to the same object and synchronizing
	 * on it acts as a per-asset lock; entries are never removed here.
	 */
	private static List<String> captureNameList = new ArrayList<String>();
	
	public ScheduleRecordingWorker(RMRecording rMRecording, Capture capture, int redundancyCount) {
		this.rMRecording = rMRecording;
		this.capture = capture;
		this.redundancyCount = redundancyCount;
	}
	
	// Returns a shared String instance per content name so it can be used as a lock
	private static String getCaptureNameFromCache(String contentName) {
		// The list's own monitor makes lookup-then-add one atomic step, so two threads with equal
		// ids cannot register different instances; indexOf matches by equals and the stored
		// instance is returned.
		synchronized(captureNameList) {
			int index = captureNameList.indexOf(contentName);
			if(index != -1) {
				return captureNameList.get(index);
			}
			captureNameList.add(contentName);
			return contentName;
		}
	}
	
	private void processrequest() throws Exception {
		boolean rtcCommunicationSucceeded = false;
		boolean isRetry = true;
		ExtendedContent content = null;
		RTCRecording rtcRecording = null;
		RTC rtc = null;
		// The loop repeats only when the inner catch absorbs a failed schedule call; a success
		// sets the flag and ends it, and any exception reaching the outer catch is rethrown and
		// ends the method.
		while (!rtcCommunicationSucceeded) {
			if (!isRetry) {
				DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rMRecording, SystemConfig.getMessage("ScheduleRecordingWorker.retry"));
			}
			try {
				rtc = PoolManager.getInstance().acquireRTC(rMRecording.getAssetId(), rMRecording.getPoolId(), rMRecording.getRmId());
				if (rtc != null) {
					rtcRecording = new RTCRecording(rtc);
					rtcRecording.setAssetId(rMRecording.getAssetId());
					rtcRecording.setStatus(rMRecording.getStatus());
					rtcRecording.setSelected(true);
					rtcRecording.setProvisionTryStatus(0);
					rtcRecording.setExtendStopTryStatus(0);

					// The row is inserted before the recorder is contacted, so a failed schedule
					// call has to delete it again below.
					DAOFactory.getInstance().getRTCRecordingDAO().insert(rtcRecording);
					
					try {
						capture.scheduleRecording(rMRecording, rtcRecording, rtc);
						rtcCommunicationSucceeded = true;										
						String lockName = ScheduleRecordingWorker.getCaptureNameFromCache(rMRecording.getAssetId());
						synchronized (lockName) {
							// Example: a success count of 1 read here becomes 2, both in memory
							// and in the database, before the lock is released.
							int redCountSuccess = rMRecording.getRedundancySuccess();
							redCountSuccess++;
							rMRecording.setRedundancySuccess(redCountSuccess);
							try {
								DAOFactory.getInstance().getRecordingDAO().updateRedundancySuccess(rMRecording, redCountSuccess);
							} catch (SQLException sqlEx) {
								LOG.error(sqlEx.getMessage(), sqlEx);
							}
							// On an L2V RM the status becomes 202 unless it is already 501; on any
							// other RM type it becomes 206; the finally block persists it.
							if(RMScheduler.getRm().getRmType().equals("L2V")){
								if (rtcRecording.getStatus() != 501) {
									rtcRecording.setStatus(202);
								}
							}else{
								rtcRecording.setStatus(206);
							}


							DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rMRecording, SystemConfig.getMessage("CaptureHelper.recordingScheduled", rtc.getName()));
						}
					} catch (Exception ex) {
						LOG.error("Schedule Request failed with RTC: " + rtc.getName() + " content: " + rMRecording.getContentName(), ex);
						// rtcRecording was built before the inner try, so it is non-null here; the
						// row is deleted and the RTC returned to the pool, and a failed delete is
						// only logged so the release still runs.
						if (rtcRecording != null) {
							try {
								DAOFactory.getInstance().getRTCRecordingDAO().delete(rtcRecording);
							} catch (Throwable th) {
								LOG.error("Could not delete dangling RTC Recording record for " + rMRecording.getContentName(), th);
							}
							PoolManager.getInstance().releaseRTC(rtcRecording.getAssetId(), rtcRecording.getPoolId(), rtcRecording.getRmId(), rtcRecording.getRtcId());							
							DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rMRecording, SystemConfig.getMessage("CaptureHelper.scheduleRequestFailed", rtc.getName(), RMUtils.getExceptionAsString(ex)));
						}
						if (content != null) {
							try {
								content.destroy();
							} catch (Exception e) {
								LOG.error("Content destroy failed.", e);
							}
						}
					}										
				} else {
					// No RTC was free: log with flags 0, 0, 1, count one failure under the asset
					// lock, then throw into the outer catch.
					DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLogWithFlags(rMRecording, SystemConfig.getMessage("CaptureHelper.unableToAcquire", String.valueOf(rMRecording.getPoolId())), 0, 0, 1);
					String lockName = ScheduleRecordingWorker.getCaptureNameFromCache(rMRecording.getAssetId());
					synchronized (lockName) {
						int redCountFailures = rMRecording.getRedundancyFailures();
						redCountFailures++;
						rMRecording.setRedundancyFailures(redCountFailures);
						DAOFactory.getInstance().getRecordingDAO().updateRedundancyFailures(rMRecording, redCountFailures);
					}
					throw new Exception("Unable to acquire RTC for recording from Pool:" + rMRecording.getPoolId());
				}
			} catch (Exception e) {
				LOG.error("Problem in creating capture content: " + rMRecording.getContentName(), e);
				// Marks the RTC recording 501 and returns its RTC to the pool; the finally block
				// writes that status.
				if (rtcRecording != null) {
					rtcRecording.setStatus(501);
					PoolManager.getInstance().releaseRTC(rtcRecording.getAssetId(), rtcRecording.getPoolId(), rtcRecording.getRmId(), rtcRecording.getRtcId());
				}
				// Example with redundancyCount 3: 3 failures logs that all attempts failed; 1
				// failure and 1 success sum to 2, below 3, so a partial failure is logged and,
				// with a success present, the capture status becomes 218; 2 failures and 1 success
				// sum to 3, so nothing is logged.
				if (redundancyCount == rMRecording.getRedundancyFailures()) {
					DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLogWithFlags(rMRecording, SystemConfig.getMessage("ScheduleRecordingWorker.allAttemptsFailed", String.valueOf(rMRecording.getPoolId())), 1, 1, 1);
				} else if (redundancyCount > (rMRecording.getRedundancyFailures() + rMRecording.getRedundancySuccess())) {
					DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLogWithFlags(rMRecording, SystemConfig.getMessage("ScheduleRecordingWorker.SomeAttemptsFailed", String.valueOf(rMRecording.getPoolId())), 0, 0, 1);
					if (rMRecording.getRedundancySuccess() >= 1) {
						try {
							DAOFactory.getInstance().getRecordingDAO().updateStatusOnCapture(rMRecording.getAssetId(), rMRecording.getPoolId(), rMRecording.getRmId(), 218);
						} catch (SQLException sqlEx) {
							LOG.error(sqlEx.getMessage(), sqlEx);
						}
					}
				}
				throw new Exception("Unable to acquire RTC for recording from Pool:" + rMRecording.getPoolId());
			} finally {
				// Runs on every exit, including the rethrow, and persists the latest status held
				// by rtcRecording.
				if (rtcRecording != null) {
					DAOFactory.getInstance().getRTCRecordingDAO().update(rtcRecording);
				}
			}
		}	
	}

	@Override
	public void run() {
		try {
			// Every Throwable, including the rethrown pool failure, is logged and absorbed here,
			// so the executor never sees a failed task.
			processrequest();			
		} catch (Throwable e) {
			LOG.error(e);
		}
	}
}
