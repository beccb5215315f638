package com.dormebex.rtm.scheduler;

import java.util.List;

/**
 * Contract between the recording manager scheduler and provisioning.
 */
public interface Provisioning {
	/**
	 * Any failure reaches the caller as a checked Exception.
	 */
	public org.omg.CORBA.Object sendRequest(RMRecording rmRec, List<RTCRecording> rtcRecs) throws Exception;
}
