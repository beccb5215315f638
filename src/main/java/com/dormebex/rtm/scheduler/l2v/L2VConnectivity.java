/*
 * Checks whether the L2V web service answers by making one configuration call through the
 * locator's stub. Failures are reported as unreachable instead of being thrown.
 */
package com.dormebex.rtm.scheduler.l2v;

import com.tandbergtv.tstv.rcsrminterface.model.RTC;
import com.dormebex.common.RMException;
import com.dormebex.rtm.scheduler.RTCConnectivity;

import java.rmi.RemoteException;

import javax.xml.rpc.ServiceException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class L2VConnectivity extends RTCConnectivity {
	private static final Log log = LogFactory.getLog(L2VConnectivity.class);

	@Override
	public boolean isRTCReachable(RTC RTC) throws RMException {
		// The call goes to the endpoint built from the first stored RTC, not to the RTC passed in,
		// which only feeds the log messages. Any returned value counts as reachable.
		try {
			L2VWSLocator.getL2VWSStub().getL2VConfiguration().getDefaultCountry();
			return true;
		} catch (RemoteException e) {
			log.error("The rtc with IP:" + RTC.getIpAddress() + " and Port:" + RTC.getPort() + " and ContentStore Name:"
			    + RTC.getServiceName() + " is not reachable", e);
		} catch (ServiceException e) {
			log.error("The rtc with IP:" + RTC.getIpAddress() + " and Port:" + RTC.getPort() + " and ContentStore Name:"
			    + RTC.getServiceName() + " is not reachable", e);
		} catch (Exception e) {
			log.error("L2V URL Error :" + e.getMessage());
		}

		return false;
	}

	@Override
	public void reInitialize() throws RMException {

	}

}
