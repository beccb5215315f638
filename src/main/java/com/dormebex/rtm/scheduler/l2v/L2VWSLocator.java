/*
 * Creates L2V web service stubs whose endpoint is the first stored RTC's address and port plus a
 * configured path. Each public call builds the URL again and returns a new stub.
 */
package com.dormebex.rtm.scheduler.l2v;

import ZalreTix.Server.TV.Microsoft.OssBackendLiveToVodWSLocator;
import ZalreTix.Server.TV.Microsoft.OssBackendLiveToVodWSSoapStub;

import com.tandbergtv.tstv.rcsrminterface.model.RTC;
import com.dormebex.common.SystemConfig;
import com.dormebex.rtm.scheduler.RTCwSize;
import com.dormebex.rtm.scheduler.dao.DAOFactory;

import java.net.MalformedURLException;
import java.net.URL;
import java.sql.SQLException;
import java.util.List;

import javax.xml.rpc.ServiceException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class L2VWSLocator {
	private static final Log LOG = LogFactory.getLog(L2VWSLocator.class);

	private L2VWSLocator() {
	}

	private static synchronized OssBackendLiveToVodWSSoapStub getL2VWSStub(String URL) throws MalformedURLException,
	    ServiceException {
		OssBackendLiveToVodWSSoapStub binding = null;

		URL url = new URL(URL);
		binding = (OssBackendLiveToVodWSSoapStub) new OssBackendLiveToVodWSLocator().getOssBackendLiveToVodWSSoap(url);
		binding.setTimeout(5000000);

		return binding;
	}

	/**
	 * Both the DAO query and the stub creation run under the class lock, so concurrent callers are
	 * served one at a time.
	 */
	public synchronized static OssBackendLiveToVodWSSoapStub getL2VWSStub() throws MalformedURLException, ServiceException,
	    SQLException {
		String URL = buildL2vURL();
		OssBackendLiveToVodWSSoapStub bindingStub;
		bindingStub = getL2VWSStub(URL);

		return bindingStub;
	}

	private static String buildL2vURL() throws SQLException {
		StringBuffer l2vUrl = new StringBuffer("http://");
		List<RTCwSize> rtcSet = DAOFactory.getInstance().getRtcDAO().getAllRTC();
		// Only the first RTC in the DAO list is used; an empty list throws
		// IndexOutOfBoundsException.
		RTC rtc = rtcSet.get(0);
		l2vUrl.append(rtc.getIpAddress()).append(":").append(rtc.getPort()).append("/");
		l2vUrl.append(SystemConfig.getInstance().getProperty("L2V_WS_URL"));

		LOG.debug("L2v URL = " + l2vUrl.toString());

		return l2vUrl.toString();
	}
}
