/*
 * Asks RTCs for the current state of their captures and turns the finished, failed and started
 * states into notification tasks on one shared push-consumer executor. getRTCSyncWorker picks a
 * subclass by RM type string. checkRTCRecordingStatus loads a map from RTC id to content names and
 * passes it to run. run calls the subclass's getContentStatus for each name and queues an
 * RTCNotificationWorker for each of the three handled states.
 */
package com.dormebex.rtm.scheduler;

import com.dormebex.common.SystemConfig;
import com.dormebex.rtm.scheduler.cmi.CMIWSSyncWorker;
import com.dormebex.rtm.scheduler.dao.DAOFactory;
import com.dormebex.rtm.scheduler.l2v.L2VSyncWorker;
import com.dormebex.rtm.scheduler.rtc.RTCPushConsumerPOA;
import com.dormebex.rtm.scheduler.rtc.VODStructuredEventHandler;

import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class RTCSyncWorker {
	private static final Log log = LogFactory.getLog(RTCSyncWorker.class);
	
    /**
     * Static, so every worker instance of every subclass shares this event handler and thread
     * pool.
     */
    private static RTCPushConsumerPOA PUSH_CONSUMER_POA = new RTCPushConsumerPOA(new VODStructuredEventHandler());
    
    /**
     * Matching is case-sensitive; null or any string other than L2V or CMI gets an XCSSyncWorker,
     * and each call builds a new instance.
     */
    public static RTCSyncWorker getRTCSyncWorker(String rmType) {
    	if ("L2V".equals(rmType)) {
    		return new L2VSyncWorker();
    	} else if ("CMI".equals(rmType)) {
        return new CMIWSSyncWorker();
      }
    	
    	// All other RMs use the XCS implementation
    	return new XCSSyncWorker();
    }
    
    /**
     * Uses REC_STAT_MONITOR_FAIL_TIMEOUT (0 if unset) and rtcId as the query arguments; any
     * exception from the query or from run is logged here and never reaches the caller.
     */
    public void checkRTCRecordingStatus(long rtcId) {
	    try {
	    	// Get the content names of the recordings per RTC
	    	Map<Long, List<String>> rtcRecMap = DAOFactory.getInstance().getRTCRecordingDAO().getRTCContentNameMap(
	    			SystemConfig.getInstance().getInteger("REC_STAT_MONITOR_FAIL_TIMEOUT", 0), rtcId);

	    	run(rtcRecMap);
		} catch (Exception ex) {
			log.error("Error while obtaining the status of the Captures from RTCs.", ex);
		}
	}
    
	public abstract int getContentStatus(String contentName, RTCwSize rtc) throws Exception;
	
  public void run(Map<Long, List<String>> rtcRecMap) {
	try {
    	for (Long rtcId : rtcRecMap.keySet()) {
    		List<String> contentNameList = rtcRecMap.get(rtcId);
    		// An exception thrown by this lookup escapes the per-name try, so the outer catch logs
    		// it and the remaining RTCs in the map are skipped.
    		RTCwSize rtc = DAOFactory.getInstance().getRtcDAO().getRTCById(rtcId);
    		
    		for (String contentName : contentNameList) {
    			try {
    			  int state = getContentStatus(contentName, rtc);

    			  // Notify the event handler of finished, failed and started captures
	    			String url = "";
	    			String description = null;
	    			if (state == 2) {
	    				description = "Capture Finished";
	    			}
	    			else if (state == 4) {
	    				description = "Capture Failed";
	    			}
	    			else if (state == 1) {
	    				description = "Capture Started";
	    			}
	    			else
	    			{
	    			  // States other than 1, 2 and 4 produce no notification.
	    			  continue; // any other state - don't try to create the worker
    			  }
    			  // Synthesized events always carry eventType 0 and an empty url.
    			  RTCNotificationWorker worker = new RTCNotificationWorker(0, state, contentName, url, description,
    			  PUSH_CONSUMER_POA.getEventHandler());
    			  // Runs asynchronously, so run can return before the handler has processed the
    			  // event.
    			  PUSH_CONSUMER_POA.getThreadPoolExecutor().execute(worker);
    			}
    			catch (Exception ex) {
    				// A failure for one content name is logged as a warning and the loop goes on
    				// to the next name.
    				log.warn("Error while obtaining the status of the recording at RTC:" + rtc.getName() + " for Asset:"+contentName , ex );
    				// In case of error report a warning but continue to check the rest of the RTCs
    			}
    		}
    	}
    } catch (Exception ex) {
		log.error("Error while obtaining the status of the Captures from RTCs.", ex);
	}
}

}
