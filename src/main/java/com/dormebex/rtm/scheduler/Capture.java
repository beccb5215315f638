package com.dormebex.rtm.scheduler;

import com.tandbergtv.tstv.rcsrminterface.model.RTC;

/**
 * Recording operations for one RM type. CaptureHelper.getCaptureObject picks the implementation
 * from the RM type, and CaptureHelper.scheduleRecording passes the chosen instance to each
 * ScheduleRecordingWorker.
 */
public interface Capture {

	/**
	 * Method which schedules the recording on RTC 
	 * @param recording The RMRecording instance which represents the recording session
	 * @param chosenRTC the RTCRecording instance which represents the mapping of the recording to RTC
	 * @param rtc the RTC on which the recording has to be scheduled
	 * @throws Exception when recording cannot be scheduled
	 */
	void scheduleRecording(RMRecording recording, RTCRecording chosenRTC,
			RTC rtc) throws Exception;
	
	/**
	 * Method which deletes the recording on RTC 
	 * @param recording The RMRecording instance which represents the recording session
	 * @throws Exception when deletion of the recording cannot be scheduled
	 */
	void deleteRecording(RMRecording recording) throws Exception;
	
	/**
	 * Method which extends the recording on RTC 
	 * @param recording The RMRecording instance which represents the recording session
	 * @throws Exception when extension of the recording cannot be scheduled
	 */
	void extendRecording(RMRecording recording) throws Exception;
	
	/**
	 * Method which stops the capture.
	 * @param recording The RMRecording instance which represents the recording session
	 * @throws Exception when the capture cannot be stopped
	 */
	void stopRecording(RMRecording recording) throws Exception;
	
	/**
	 * Method which returns the duration of the recording.
	 * @param recording The RMRecording instance which represents the recording session
	 * @return the duration
	 * @throws Exception
	 */
	long getDuration(RMRecording recording) throws Exception;

}
