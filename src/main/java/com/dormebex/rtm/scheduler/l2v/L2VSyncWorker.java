/*
 * Reports content status 0 for every content name and RTC it is asked about.
 */
package com.dormebex.rtm.scheduler.l2v;

import com.dormebex.rtm.scheduler.RTCSyncWorker;
import com.dormebex.rtm.scheduler.RTCwSize;

public class L2VSyncWorker extends RTCSyncWorker {

	@Override
	public int getContentStatus(String contentName, RTCwSize RTC) throws Exception {
		return 0;
	}

}
