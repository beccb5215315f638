/*
 * Caches the live station maps fetched from the L2V service, keyed by station id, and answers
 * lookups by channel id from that cache. Lookups go through getMap, which loads the whole list on
 * first use and replaces it once the configured TTL has passed. Both methods lock the class, so
 * loads and lookups never overlap.
 */
package com.dormebex.rtm.scheduler.l2v;

import ZalreTix.Server.TV.Microsoft.LiveStationMap;

import com.dormebex.common.SystemConfig;

import java.net.MalformedURLException;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import javax.xml.rpc.ServiceException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class L2VLiveStationMapHelper {

	private static Date lastUpdate = null;
	private static HashMap<String, LiveStationMap> map = new HashMap<String, LiveStationMap>();
	private static final Log LOG = LogFactory.getLog(L2VLiveStationMapHelper.class);

	public synchronized static LiveStationMap getLiveStationMap(String channelId) throws RemoteException, MalformedURLException,
	    ServiceException, SQLException {
		// A missing channel is logged and returns null rather than throwing. A null channelId
		// throws NullPointerException.
		if (getMap().containsKey(new String(channelId))) {
			LiveStationMap liveMap = getMap().get(new String(channelId));
			return liveMap;
		} else {
			LOG.error("Could not find the channel = " + channelId);
			return null;
		}
	}

	/**
	 * gets the map from L2V. But to prevent the map to be loaded from L2V to RM every time a request is received, a ttl check has been
	 * provided
	 * @return
	 * @throws ServiceException
	 * @throws MalformedURLException
	 * @throws RemoteException
	 * @throws SQLException
	 */
	private synchronized static HashMap<String, LiveStationMap> getMap() throws RemoteException, MalformedURLException,
	    ServiceException, SQLException {
		// cal becomes now minus the TTL in seconds, and a reload happens when that moment is after
		// lastUpdate. Example: TTL 300, last load 10:00:00 and a call at 10:05:01 give 10:00:01,
		// so it reloads. With the default TTL of 0, nearly every call reloads.
		Calendar cal = Calendar.getInstance();
		Date now = cal.getTime();
		int ttl = SystemConfig.getInstance().getInteger("L2V_LIVESTATIONMAPHELPER_TTL", 0);
		cal.add(Calendar.SECOND, -1 * ttl);

		if (lastUpdate == null) {
			lastUpdate = now;
			for (LiveStationMap liveStationMap : L2VWSLocator.getL2VWSStub().getLiveStationMaps()) {
				LOG.info("Station ID = " + liveStationMap.getStationId().getId());
				LOG.info("LiveStation Map ID = " + liveStationMap.getLiveStationMapId().getId());
				map.put(liveStationMap.getStationId().getId(), liveStationMap);
			}
			return map;
		} else if (cal.getTime().after(lastUpdate)) {
			// update the map and change the lastUpdate
			lastUpdate = now;
			// The new map is swapped in only after the fetch completes, so a fetch that throws
			// keeps the old entries. lastUpdate has already moved, so the next reload waits a full
			// TTL.
			HashMap<String, LiveStationMap> fresh = new HashMap<String, LiveStationMap>();
			for (LiveStationMap liveStationMap : L2VWSLocator.getL2VWSStub().getLiveStationMaps()) {
				fresh.put(liveStationMap.getStationId().getId(), liveStationMap);
			}
			map = fresh;
		}
		return map;
	}
}
