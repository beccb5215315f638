/*
 * Routes a VOD recording by command: any command but 700 is sent downstream, while 700 runs
 * provisioning, ADI purge, then final status, in that order.
 */
package com.dormebex.rtm.scheduler;

public class VODRecordingController extends RecordingController {

	VODRecordingController(ScheduleProcessor parent, RMRecording rMRecording) {
		super(parent, rMRecording);
	}

	@Override
	void processRequests() throws Exception {
		if (rMRecording.getCommand() != 700) {
			sendCommandRequestDownstream();
		} else if (rMRecording.getCommand() == 700) {
			sendOSProvisioningRequest();
			purgeADI();
			setRecordingFinalStatus();
		}
	}

}
