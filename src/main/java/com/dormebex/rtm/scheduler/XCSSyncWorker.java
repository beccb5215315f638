/*
 * Reports a recording's transfer state. It looks up the content in the recorder's content store
 * through an ORB client built from the RTC's IP address, port and service name.
 */
package com.dormebex.rtm.scheduler;

import com.dormebex.common.ORBClient;
import com.dormebex.common.ORBClientManager;
import com.twc.isa.ExtendedContentModule.ExtendedContent;
import com.twc.isa.ExtendedContentModule.ExtendedContentHelper;
import com.twc.isa.ExtendedContentModule.ExtendedContentStore;

public class XCSSyncWorker extends RTCSyncWorker {

	@Override
	public int getContentStatus(String contentId, RTCwSize rtc) throws Exception {
        ORBClient orbClient = ORBClientManager.getOrbClientManager().getOrbClient(rtc.getIpAddress(), rtc.getPort().intValue());
        ExtendedContentStore contentStore = orbClient.getExtendedContentStore(rtc.getServiceName());
        ExtendedContent content = null;
		content=ExtendedContentHelper.narrow(contentStore.find(contentId));
        // Returns the transfer state's enum value, or -1 when the narrowed lookup yields no
        // content.
        if(content!=null)
        	return content.theTransferState().value();
        else
        	return -1;
	}

}
