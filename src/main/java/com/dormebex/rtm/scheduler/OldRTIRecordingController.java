package com.dormebex.rtm.scheduler;

/**
 * This class provides functions that workflow of a recording when RTC is not
 * present.
 * 
 */
public class OldRTIRecordingController extends RecordingController {
	
	OldRTIRecordingController(ScheduleProcessor parent,RMRecording rMRecording) {
		super(parent,rMRecording);
	}

	/**
	 * This method would process the recording. This would be called when no
	 * RTC has been selected for the recording
	 * 
	 * @throws Exception
	 *             if any error occurs
	 */
	@Override
	void processRequests() throws Exception {
			
		// 700: provision content command
		if(rMRecording.getCommand()!=700) {
        	// Every command other than 700 goes downstream unchanged.
        	sendCommandRequestDownstream();
		} else if(rMRecording.getCommand()==700) {        	    
            // The recording is marked provisioned before the request is sent, so any check of
            // isProvisioned during that request sees it as already provisioned.
            rMRecording.setProvisioned(true);            
            sendOSProvisioningRequest();            
            purgeADI();
            setRecordingFinalStatus();
        }
		
	}
}
