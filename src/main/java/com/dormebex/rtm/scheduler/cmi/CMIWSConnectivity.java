package com.dormebex.rtm.scheduler.cmi;

import com.ericsson.cmiRecording.domain.Bucket;
import com.tandbergtv.tstv.rcsrminterface.model.RTC;
import com.dormebex.common.RMException;
import com.dormebex.rtm.scheduler.RTCConnectivity;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This is the CMI WebService specific implementation of the RTCConnectivity
 * class. This makes a call to the CMIWSCapture to check if the RTC is
 * reachable and is operational.
 */
public class CMIWSConnectivity extends RTCConnectivity {

	private static final Log log = LogFactory.getLog(CMIWSConnectivity.class);

	/**
	 * Nothing is done here, and each reachability check builds a fresh client.
	 */
	@Override
	public void reInitialize() throws RMException {
	}

	/**
	 * This returns a boolean indicating whether the rtc is reachable or not.
	 * 
	 * @param rtc
	 *            the rtc to be checked for reachability.
	 * @return true if reachable, false otherwise.
	 * @throws RMException
	 *             if there is a system error checking the rtc
	 */
	@Override
	public boolean isRTCReachable(RTC rtc) throws RMException {
		Bucket recordingDevice = null;
		try {
			// Any failure counts as unreachable, including a non-200 status turned into
			// RMException. It is logged rather than thrown.
			CMIWSCapture capture = new CMIWSCapture();
			recordingDevice = capture.getRecordingDevice(rtc);
			if (recordingDevice == null) {
				return false;
			}
		} catch (Throwable ex) {
			log.error("The rtc with IP:" + rtc.getIpAddress() + " and Port:" + rtc.getPort() + " is not reachable", ex);
			return false;
		}
		return true;
	}
}
