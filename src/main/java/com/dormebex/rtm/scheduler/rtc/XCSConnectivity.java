package com.dormebex.rtm.scheduler.rtc;

import com.tandbergtv.tstv.rcsrminterface.model.RTC;
import com.dormebex.common.ORBClient;
import com.dormebex.common.ORBClientManager;
import com.dormebex.common.RMException;
import com.dormebex.rtm.scheduler.RTCConnectivity;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class XCSConnectivity extends RTCConnectivity {
    private static final Log log = LogFactory.getLog(XCSConnectivity.class);

    /**
     * Return true only if we are able to connect to the RTC and find its ExtendedContentStore factory.
     * Any failure along the way is treated as the RTC not being reachable.
     */
    @Override
    public boolean isRTCReachable(RTC rtc) throws RMException {
        ORBClient orbClient = null;
        try {
            orbClient = ORBClientManager.getOrbClientManager().getOrbClient(rtc.getIpAddress(), rtc.getPort().intValue());
            return orbClient.checkIfExtendedContentStoreFactoryExists(rtc.getServiceName());
        } catch (Throwable th) {
            log.warn("The rtc with IP:" + rtc.getIpAddress() + " and Port:" + rtc.getPort() + " and ContentStore Name:" + rtc.getServiceName() + " is not reachable. Retrying ", th);
            return false;
        }

    }

    @Override
    public void reInitialize() throws RMException {
        // Rebuilds every ORB client the manager holds, not just the one for a single RTC.
        ORBClientManager.getOrbClientManager().reInitializeAllOrbClients();
    }

}
