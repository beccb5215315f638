/*
 * Keeps an in-memory cache of RTCs grouped by pool and RM, loaded from the database through
 * DAOFactory and refreshed by a background thread, and hands RTCs out to recordings. acquireRTC
 * walks a pool's list round-robin from a per-pool token and skips RTCs that are full, not kept
 * running, unreachable, already assigned to the recording or already tried for it. It counts the
 * new load with incrementSize, and releaseRTC undoes that with decrementSize. The four maps are
 * shared by the refresh thread and the callers, and all their keys are built from the two
 * MessageFormat patterns. getInstance builds the single instance, loads it and starts the thread;
 * destroyInstance stops the thread and clears the maps.
 */
package com.dormebex.rtm.scheduler;

import com.tandbergtv.tstv.rcsrminterface.model.Pool;
import com.tandbergtv.tstv.rcsrminterface.model.RTC;
import com.tandbergtv.tstv.rcsrminterface.model.RTCStatus;
import com.dormebex.common.RMException;
import com.dormebex.common.SystemConfig;
import com.dormebex.rtm.scheduler.dao.DAOFactory;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Pool management for a specific Recording Manager. This is done on a per recording basis.
 */
public class PoolManager  {
	/**
	 * Pool key from POOL_ID_STRING to the cached RTCs of that pool; the lists are changed in place
	 * on refresh, so the same RTCwSize objects stay in use by acquire and release.
	 */
	private Hashtable<String, List<RTCwSize>> poolRtcMap;
	/**
	 * Round-robin position per pool key, guarded by synchronizing on the map itself; a pool gets 0
	 * when first seen and keeps its value across refreshes.
	 */
	private HashMap<String, Integer> poolTokenMap;
	/**
	 * Recording key from RECORDING_ID_STRING (asset, pool, RM) to the RTCs currently assigned to
	 * that recording; release removes the entry once its list is empty.
	 */
	private Hashtable<String, List<RTCwSize>> recordingRtcMap;
	/**
	 * RTCs already handed to a recording since the last setRtcCommunicationSuccessful for it, so a
	 * repeated acquire for the same recording moves on to another RTC.
	 */
	private Hashtable<String, Set<RTCwSize>> recordingAttemptedRtcMap;
	/**
	 * MessageFormat formats numbers with the locale's grouping; for example pool 1234 and RM 5
	 * give "POOL_ID=1,234,RM_ID=5" with an English locale. Keys still match because every key here
	 * is built through these same patterns.
	 */
	private static final String POOL_ID_STRING = "POOL_ID={0},RM_ID={1}";
	private static final String RECORDING_ID_STRING = "ASSET_ID={0},POOL_ID={1},RM_ID={2}";
	private static PoolManager instance;

	
	private static final Logger logger = Logger.getLogger(PoolManager.class);
	private Thread rtcPoolUpdateWatchDog = null;
	/**
	 * Starts true and is cleared by RTCPoolReader's constructor; destroy sets it again, and the
	 * reader loop checks it before and after each refresh.
	 */
	private boolean stopWatchDog = true;
	/**
	 * Seconds between refreshes, read once when the class loads, default 60, turned into
	 * milliseconds for Thread.sleep.
	 */
	private static final int RTC_POOL_DB_CHECK_INTERVAL = SystemConfig.getInstance().getInteger("RTC_POOL_DB_CHECK_INTERVAL", 60);

	private PoolManager() {
		poolRtcMap = new Hashtable<String, List<RTCwSize>>();
		recordingRtcMap = new Hashtable<String, List<RTCwSize>>();
		poolTokenMap = new HashMap<String, Integer>();
		recordingAttemptedRtcMap = new Hashtable<String, Set<RTCwSize>>();
		// The first load, including the recording counts, runs on the thread calling getInstance
		// before the refresh thread exists.
		init(true);
		rtcPoolUpdateWatchDog = new Thread(new RTCPoolReader());
		rtcPoolUpdateWatchDog.start();
	}

	/**
	 * Pools come first so every pool key has a token, then RTCs, then the operational state
	 * written back to the database. Load counts are read from recordings only at construction;
	 * afterwards acquire and release keep them in memory.
	 */
	private void init(boolean constructionTime){
		getAllPoolsFromDB();
		getAllRTCFromDB();
		
		if(constructionTime){
			setAllRTCSize();
		}
		updateRtcOperationalState();
	}

	/**
	 * Writes Up or Down for every cached RTC. An unreachable RTC goes Down, and a reachable one
	 * kept running goes Up. A reachable one not kept running goes Up only while it still has
	 * recordings, for example a count of 2 gives Up and 0 gives Down.
	 */
	private void updateRtcOperationalState() {
		Set<RTCwSize> rtcsToMarkInactivate = new HashSet<RTCwSize>();
		Set<RTCwSize> rtcsToMarkActivate = new HashSet<RTCwSize>();
		// Reachable RTCs that are no longer kept running stay up while they still have active recordings.
		// Otherwise, mark them down.
		Iterator<String> poolItr = poolRtcMap.keySet().iterator();
		while(poolItr.hasNext()){
			String poolStr = poolItr.next();
			List<RTCwSize> rtcs = poolRtcMap.get(poolStr);
			for(RTCwSize rtc : rtcs){
				if(rtc.isReachable()){
					if(!rtc.isKeepRunning()){
						int size = 0;
						try {
							size = DAOFactory.getInstance().getRTCRecordingDAO().getRTCRecordingCount(rtc.getId(), SystemConfig.getInstance().getInteger("REC_STAT_MONITOR_FAIL_TIMEOUT", 0));
						} catch (SQLException sqlEx) {
							logger.fatal("Error while getting the count of rtc:", sqlEx);
							// When the count query fails, the in-memory load decides instead.
							size = rtc.getSize();
						}							
						
						if(size == 0){
							rtcsToMarkInactivate.add(rtc);
						} else {
							rtcsToMarkActivate.add(rtc);
						}
					}else{
						rtcsToMarkActivate.add(rtc);
					}
				}else{
					rtcsToMarkInactivate.add(rtc);
				}
			}
		}
		DAOFactory.getInstance().getRtcDAO().markRTCOperationalStatus(rtcsToMarkInactivate, RTCStatus.Down);
		DAOFactory.getInstance().getRtcDAO().markRTCOperationalStatus(rtcsToMarkActivate, RTCStatus.Up);
	}
	/**
	 * Refresh loop: it sleeps for the interval, then reloads with init(false). The constructor
	 * clears stopWatchDog, so the object must be created before the thread starts.
	 */
	private class RTCPoolReader implements Runnable{
		public RTCPoolReader(){
			stopWatchDog = false;
		}
		public void run() {
			Thread.yield();
			while(true){
				try{
					Thread.sleep(RTC_POOL_DB_CHECK_INTERVAL * 1000);
				}catch(InterruptedException ieiEx){
					// destroy interrupts the thread, so an interrupt during the sleep ends the
					// loop.
					break;
				}
				if(stopWatchDog){
					break;
				}
				init(false);
				// Checking again after init lets a destroy that came during a refresh end the
				// thread without one more sleep.
				if(stopWatchDog){
					break;
				}
			}
		}
	}
	/**
	 * Adds a token of 0 only for pools not yet known; existing tokens are kept and pools that
	 * vanish from the database keep their entries. On SQLException the map is left as it was.
	 */
	private void getAllPoolsFromDB(){
		try {
			List<Pool> poolList = DAOFactory.getInstance().getPoolDAO().getAllPool();
			for(Pool pool : poolList){
				String poolId = MessageFormat.format(POOL_ID_STRING, pool.getId(), pool.getRmId());
				synchronized(poolTokenMap){
					if(!poolTokenMap.containsKey(poolId)){
						poolTokenMap.put(poolId, 0);
					}
				}
			}
		} catch (SQLException sqlEx) {
			logger.fatal("Could retreive all pools", sqlEx);
		}
	}
	
	/**
	 * Merges the database rows into poolRtcMap. A row is matched to a cached RTC through the
	 * list's contains and indexOf, so RTCwSize equality decides what counts as the same RTC.
	 */
	private void getAllRTCFromDB(){
		try {
			List<RTCwSize> rtcList = DAOFactory.getInstance().getRtcDAO().getAllRTC();
			for(RTCwSize rtc : rtcList){
				// The size only matters if this object becomes a new cache entry; a matched cached
				// RTC keeps its own size.
				rtc.setSize(0);
				String poolId = MessageFormat.format(POOL_ID_STRING, rtc.getPoolId(), rtc.getRmId());
				List<RTCwSize> rtcListByPool = poolRtcMap.get(poolId);
				if(rtcListByPool == null){
					rtcListByPool = new ArrayList<RTCwSize>();
					poolRtcMap.put(poolId, rtcListByPool);
				}
				
				/**
				 * Check if its already in list. If already in list update the capacity.
				 */
				if(rtcListByPool.contains(rtc)){
					RTCwSize cachedRtc = rtcListByPool.get(rtcListByPool.indexOf(rtc));
					
					/**
					 * If the RTC is reachable from RM but previously was unreachable make it reachable
					 */
					if(rtc.isReachable() && !cachedRtc.isReachable()){						
						// An RTC that became reachable gets its recordings checked by
						// RTCSyncWorker before it is marked reachable.
						setRTCAsReachable(cachedRtc, false, RMScheduler.getRm().getRmType());											
					}
					
					// If keepRunning is false only change the status.
					if(!rtc.isKeepRunning()){
						cachedRtc.setKeepRunning(rtc.isKeepRunning());
						continue;
					} else {
						cachedRtc.setCapacity(rtc.getCapacity());
						cachedRtc.setIsReachable(rtc.isReachable());
					}
					
					// If settings for host changed, or the RTC is kept running again, check again
					if(!(cachedRtc.getIpAddress().equalsIgnoreCase(rtc.getIpAddress()) && 
							cachedRtc.getPort().equals(rtc.getPort()) &&
							cachedRtc.getServiceName().equals(rtc.getServiceName())) ||
							(!cachedRtc.isKeepRunning() && rtc.isKeepRunning())){
						cachedRtc.setIpAddress(rtc.getIpAddress());
						cachedRtc.setPort(rtc.getPort());
						cachedRtc.setServiceName(rtc.getServiceName());
						
						RMScheduler.getRm().getRmType().equals("L2V");
						boolean isReachable = false; 
						try{
							// The probe uses the fresh row, so it reaches the new address.
							isReachable = RTCConnectivity.getInstance().isRTCReachable(rtc);
						}catch(RMException ex){
							logger.error("RTC " + rtc.getName() + " not reachable. The exception is :: " + ex);
						}
						if(isReachable){
							setRTCAsReachable(cachedRtc, false, RMScheduler.getRm().getRmType());
						}else{
							// The entry stays in the list, marked unreachable and Down, so
							// acquireRTC skips it until a later refresh finds it reachable.
							cachedRtc.setIsReachable(false);
							cachedRtc.setOperationalState(RTCStatus.Down);
							logger.error("Could not update RTC[Id=" + rtc.getId() + ", Pool=" + rtc.getPoolId() + ", RM=" + rtc.getRmId() + "], removing from cache");
						}
					}
					cachedRtc.setKeepRunning(rtc.isKeepRunning());
					cachedRtc.setName(rtc.getName());
					continue;
				} 
				
				/**
				 * This is a new RTC which was just added. Ensure it is reachable from RM before adding it to cache.
				 */
				boolean isReachable = false;
				try{
					isReachable = RTCConnectivity.getInstance().isRTCReachable(rtc);
				} catch(RMException ex){
					logger.error("RTC " + rtc.getName() + " not reachable. The exception is :: " + ex);
				}
				// A new RTC is added to the cache either way; when unreachable it is marked Down
				// and acquireRTC skips it through isReachable.
				if(!isReachable){
					rtc.setIsReachable(false);
					rtc.setOperationalState(RTCStatus.Down);
					logger.error("Could not add RTC[Id=" + rtc.getId() + ", Pool=" + rtc.getPoolId() + ", RM=" + rtc.getRmId() + "] to cache");
				}else{
					setRTCAsReachable(rtc, false, RMScheduler.getRm().getRmType());
				}
				synchronized(rtcListByPool){
					rtcListByPool.add(rtc);
				}
			}
		} catch (SQLException sqlEx){
			logger.fatal("Error while getting rtc", sqlEx);
		}
	}
	
	/**
	 * Snapshot list over all pools; it holds the cached RTC objects themselves, so changes to them
	 * are seen by the cache.
	 */
	public List<RTCwSize> getAllRTCs(){
		List<RTCwSize> rtcList = new ArrayList<RTCwSize>();
		for(String poolId:poolRtcMap.keySet()){
			rtcList.addAll(poolRtcMap.get(poolId));
		}
		return rtcList;
	}
	
	/**
	 * Also true when the cache holds no RTCs.
	 */
	public boolean isAllRTCsIdle(){
		List<RTCwSize> rtcs = getAllRTCs();
		for(RTCwSize rtc : rtcs){
			if(rtc.getSize() > 0){
				return false;
			}
		}
		return true;
	}
	/**
	 * Startup only: rebuilds each RTC's load and the recording assignments from the database. An
	 * RTC with recordings that is missing from the cache is reloaded by id and added only if it is
	 * kept running. Its size is copied onto the cached entry, and each asset id gets the RTC in
	 * recordingRtcMap.
	 */
	private void setAllRTCSize(){
		try {
			Map<RTCwSize, List<String>> rtcRecMap = DAOFactory.getInstance().getRTCRecordingDAO().getRTCRecordingByRTC(SystemConfig.getInstance().getInteger("REC_STAT_MONITOR_FAIL_TIMEOUT", 0));
			Iterator<RTCwSize> rtcItr = rtcRecMap.keySet().iterator();
			while(rtcItr.hasNext()){
				RTCwSize rtc = rtcItr.next();
				String poolIdStr = MessageFormat.format(POOL_ID_STRING, rtc.getPoolId(), rtc.getRmId());
				List<RTCwSize> cachedList = poolRtcMap.get(poolIdStr);
				if(cachedList == null){
					cachedList = new ArrayList<RTCwSize>();
					poolRtcMap.put(poolIdStr, cachedList);
				}
				if(!cachedList.contains(rtc)){
					/**
					 * The rtc which has a recording is not in the cachedList. Ensure the rtc is keepRunning, and then ensure it is reachable.
					 */
					RTCwSize rtc1 = DAOFactory.getInstance().getRtcDAO().getRTCById(rtc.getId());
					// An RTC that is not found or not kept running is not cached, so no size is
					// copied for it, yet its assignments below are still recorded.
					if(rtc1 != null && rtc1.isKeepRunning()){
						boolean isReachable = false; 
						try{
							isReachable = RTCConnectivity.getInstance().isRTCReachable(rtc1);
						}catch(RMException ex){
							logger.error("RTC " + rtc1.getName() + " not reachable. The exception is :: " + ex);
						}
						if(isReachable){
							rtc1.setIsReachable(true);
						}else{
							rtc1.setIsReachable(false);
							rtc1.setOperationalState(RTCStatus.Down);
							logger.error("Could not add RTC[Id=" + rtc.getId() + ", Pool=" + rtc.getPoolId() + ", RM=" + rtc.getRmId() + "] to cache");						
						}
						cachedList.add(rtc1);
					}
				}
				if(cachedList.contains(rtc)){
					RTCwSize cachedRtc = cachedList.get(cachedList.indexOf(rtc));
					cachedRtc.setSize(rtc.getSize());
				}
				List<String> assetIds = rtcRecMap.get(rtc);
				for(String assetId : assetIds){
					String recordingIdStr = MessageFormat.format(RECORDING_ID_STRING, assetId, rtc.getPoolId(), rtc.getRmId());
					List<RTCwSize> assignedRtcs = recordingRtcMap.get(recordingIdStr);
					if(assignedRtcs == null){
						assignedRtcs = new ArrayList<RTCwSize>();
						recordingRtcMap.put(recordingIdStr, assignedRtcs);
					}
					if(!assignedRtcs.contains(rtc)){
						// The DAO's key object is stored here, not the cached one; release finds
						// the cached RTC again by equality before decrementing.
						assignedRtcs.add(rtc);						
					}
				}				
			}
		} catch (SQLException sqlEx) {
			logger.fatal("Error while getting rtc load map", sqlEx);
		}
	}

	/**
	 * The first call does the database loading and starts the refresh thread while holding the
	 * class lock.
	 */
	public static synchronized PoolManager getInstance() {
		if (instance == null) {
			instance = new PoolManager();
		}
		return instance;
	}
	
	public static synchronized void destroyInstance() {
		if (instance == null) {
			return;
		}
		instance.destroy();
		instance = null;
	}

	/**
	 * Unless the RTC was online before, the RTCSyncWorker for rmType checks its recording status
	 * first. Every caller in this class passes false.
	 */
	private void setRTCAsReachable(RTC rtc, boolean isOnlineBefore, String rmType ) {
		
		if(!isOnlineBefore){
			RTCSyncWorker monitor = RTCSyncWorker.getRTCSyncWorker(rmType);
			monitor.checkRTCRecordingStatus(rtc.getId());
		}		
		rtc.setIsReachable(true);	
	}
	
	/**
	 * join(0) waits with no time limit until the refresh thread ends, and only then are the maps
	 * cleared.
	 */
	private void destroy() {
		stopWatchDog = true;
		if (rtcPoolUpdateWatchDog != null) {
			rtcPoolUpdateWatchDog.interrupt();
			try {
				rtcPoolUpdateWatchDog.join(0);
			} catch (InterruptedException iEx) {
				// lets ignore this
			}
		}

		rtcPoolUpdateWatchDog = null;
		if (poolRtcMap != null) {
			poolRtcMap.clear();
		}
		if (poolTokenMap != null) {
			poolTokenMap.clear();
		}
		if (recordingRtcMap != null) {
			recordingRtcMap.clear();
		}
		poolRtcMap = null;
		poolTokenMap = null;
		recordingRtcMap = null;
	}
	
	/**
	 * Returns the pool's current token and stores the next one, wrapping after the last index.
	 * Example with 3 RTCs and token 2: it returns 2, and 2+1 equals 3, so the token becomes -1 and
	 * then 0. The pool must have a token and a list, which acquireRTC checks first.
	 */
	private int getNextToken(String poolIdString){
		int retVal = 0;
		int token = 0;
		List<RTCwSize> rtcList = poolRtcMap.get(poolIdString);	
		synchronized(poolTokenMap){
			token = poolTokenMap.get(poolIdString);
			retVal = token;
			if((token + 1) == rtcList.size()){
				token = -1;
			}
			poolTokenMap.put(poolIdString, ++token);
		}
		return retVal;
	}
	
	/**
	 * Returns null when the pool is unknown, has no RTCs or has no token, and also when no RTC in
	 * one pass around the list qualifies.
	 */
	public RTC acquireRTC(String assetId, long poolId, long rmId) {
		String poolIdString = MessageFormat.format(POOL_ID_STRING, poolId, rmId);
		List<RTCwSize> rtcList = poolRtcMap.get(poolIdString);
		boolean hasToken;
		synchronized(poolTokenMap){
			hasToken = poolTokenMap.get(poolIdString) != null;
		}
		if(rtcList == null || rtcList.size() == 0 || !hasToken){
			return null;
		}
		int token = getNextToken(poolIdString);
		
		RTCwSize selectedRTC = null;
		if (rtcList != null) {
			String recordingId = MessageFormat.format(RECORDING_ID_STRING, assetId, poolId, rmId);
			List<RTCwSize> recRtcList = null;
			recRtcList = recordingRtcMap.get(recordingId);
			if (recRtcList == null) {
				// Checked again under the lock so concurrent acquires for one recording share a
				// single assignment list.
				synchronized (this) {
					recRtcList = recordingRtcMap.get(recordingId);
					if (recRtcList == null) {
						recRtcList = new ArrayList<RTCwSize>();
						recordingRtcMap.put(recordingId, recRtcList);
					}
				}
			}
			// Locking the recording's list serializes acquire and release for the same recording.
			synchronized (recRtcList) {
				Set<RTCwSize> attemptedTokens = null;
				int i;
				synchronized(recordingAttemptedRtcMap){
					attemptedTokens = recordingAttemptedRtcMap.get(recordingId);
					if (attemptedTokens == null) {
						attemptedTokens = new HashSet<RTCwSize>();
						recordingAttemptedRtcMap.put(recordingId, attemptedTokens);
					}
					i = token;							
				}

				// One pass around the list starting at the token, with k wrapping; for example
				// size 3 and token 2 give i = 2, 3, 4 and k = 2, 0, 1.
				for (; i < (rtcList.size() + token); i++) {
					int k = i < rtcList.size() ? i : i - rtcList.size();
					RTCwSize rtc = null;
					try{
						rtc = rtcList.get(k);
					}catch(IndexOutOfBoundsException ie){
						//just ignore this, we fetch the first one from the list , if this is throwm size of the list is changed 
					}catch(ConcurrentModificationException ce){
						//just ignore, next iteration, will read the correct one
					}
			
					// When the read failed because the list changed meanwhile, it falls back to
					// the first RTC.
					if(rtc == null){
						if(rtcList.size() == 0){
							return selectedRTC; // there is no data, not possible to proceed further.
						}
						k = 0;
						rtc = rtcList.get(k);
					}
					if (rtc.isFull() || !rtc.isKeepRunning() || !rtc.isReachable() || recRtcList.contains(rtc)) {
						continue;
					}
					if(rtc.isFull()){
						continue;
					}

					// An RTC tried before for this recording is not offered again until
					// communication succeeds, so a retry lands on another RTC.
					if(attemptedTokens.contains(rtc)){
						continue;
					}
					// incrementSize checks the capacity and counts in one step, so two recordings
					// cannot both take the last place of an RTC.
					if(!rtc.incrementSize()){
						continue;
					}
					{
						recRtcList.add(rtc);
						selectedRTC = rtc;
						// The entry stays here even after release and is only cleared by
						// setRtcCommunicationSuccessful.
						attemptedTokens.add(selectedRTC);
						break;
					}
				}
			}
		}
		return selectedRTC;
	}
	
	/**
	 * A positive rtcId releases just that RTC from the recording; any other value releases all of
	 * them. If the pool or recording is unknown, nothing happens.
	 */
	public void releaseRTC(String assetId, long poolId, long rmId, long rtcId) {
		String poolIdString = MessageFormat.format(POOL_ID_STRING, poolId, rmId);
		List<RTCwSize> rtcList = poolRtcMap.get(poolIdString);
		String recordingIdString = MessageFormat.format(RECORDING_ID_STRING, assetId, poolId, rmId);
		List<RTCwSize> recRtcList = recordingRtcMap.get(recordingIdString);
		if (rtcList == null || recRtcList == null) {
			return;
		}
		
		if(rtcId > 0){
			// Release only the given RTC from this recording
			RTCwSize selectedRtc = null;
			synchronized(recRtcList){
				for(RTCwSize rtc : recRtcList){
					if(rtc.getRmId() == rmId && rtc.getId() == rtcId && rtc.getPoolId() == poolId){
						selectedRtc = rtc;
						break;
					}
				}
			}
			if(selectedRtc != null){
				// The load is decremented on the cached instance found by equality in the pool
				// list.
				int cachedRTCIdx = rtcList.indexOf(selectedRtc);
				if(cachedRTCIdx >= 0){
					RTCwSize cachedRTC = rtcList.get(cachedRTCIdx);
					if(cachedRTC != null){
						cachedRTC.decrementSize();
					}
				}
				if(recRtcList != null){
					synchronized(recRtcList){
						// The recording's entry goes away with its last RTC; its attempted set is
						// not touched here.
						if(recRtcList.remove(selectedRtc)){
							if(recRtcList.isEmpty()){
								recordingRtcMap.remove(recordingIdString);
							}
						}
					}
				}
			}
		} else {
			synchronized(recRtcList){
				releaseAllRTCOfRecording(assetId, poolId, rmId, recRtcList);
			}
		}
	}
	
	/**
	 * Clears the recording's attempted set, so later acquires for it may again choose any RTC.
	 */
	public void setRtcCommunicationSuccessful(String assetId, long poolId, long rmId){
		String recordingId = MessageFormat.format(RECORDING_ID_STRING, assetId, poolId, rmId);
		Set<RTCwSize> attemptedTokens = recordingAttemptedRtcMap.get(recordingId);
		if(attemptedTokens == null){
			return;
		}
		synchronized(recordingAttemptedRtcMap){
			recordingAttemptedRtcMap.remove(recordingId);
		}
	}
	
	/**
	 * The caller holds the lock on rtcsToRelease. Each RTC's cached load is decremented, then the
	 * list is emptied and the recording entry removed. An empty list leaves everything, including
	 * the entry, unchanged.
	 */
	private void releaseAllRTCOfRecording(String assetId, long poolId, long rmId, List<RTCwSize> rtcsToRelease){
		String poolIdStr = MessageFormat.format(POOL_ID_STRING, poolId, rmId);
		List<RTCwSize> cachedList = poolRtcMap.get(poolIdStr);
		if(rtcsToRelease.size() > 0){
			for (RTCwSize rtc : rtcsToRelease) {
				int cachedRTCIdx = cachedList.indexOf(rtc);
				if(cachedRTCIdx >= 0){
					RTCwSize cachedRTC = cachedList.get(cachedRTCIdx);
					if(cachedRTC != null){
						cachedRTC.decrementSize();
					}
				}
			}
			rtcsToRelease.clear();
			String recordingIdString = MessageFormat.format(RECORDING_ID_STRING, assetId, poolId, rmId);
			List<RTCwSize> recRtcList = recordingRtcMap.get(recordingIdString);
			if(recRtcList.isEmpty()){
				recordingRtcMap.remove(recordingIdString);
			}
		}
	}
	
	/**
	 * Counts reachable RTCs that are kept running; it ignores load and operational state.
	 */
	public int getNumberOfRTCsOnline(){
		List<RTCwSize> rtcList = getAllRTCs();
		int rtcsOnline = 0;
		for(RTCwSize rtc : rtcList){
			if(rtc.isReachable() && rtc.isKeepRunning()){
				rtcsOnline++;
			}
		}
		return rtcsOnline;
	}
	
	/**
	 * Manual concurrency check: seven threads acquire from pool 34 of RM 123, three of them for
	 * the same asset so they must get different RTCs or null. Then each acquired RTC is released
	 * by id; the release threads are not joined.
	 */
	public static void main(String[] args) throws SQLException {
		// acquireRTC and the RTC probes need the RM that RMScheduler.main loads: RM 123 of the database.
		RMScheduler.rm = DAOFactory.getInstance().getRmDAO().getRm(123);
		RMScheduler.rtmId = 123;
		List<TestThread> testThreads = new ArrayList<TestThread>();
		testThreads.add(new TestThread("SVOD1234123412341234", 34, 123));
		testThreads.add(new TestThread("SVOD1234123412341234", 34, 123));
		testThreads.add(new TestThread("SVOD1234123412341234", 34, 123));
		testThreads.add(new TestThread("SVOD1234123412341235", 34, 123));
		testThreads.add(new TestThread("SVOD1234123412341236", 34, 123));
		testThreads.add(new TestThread("SVOD1234123412341237", 34, 123));
		testThreads.add(new TestThread("SVOD1234123412341238", 34, 123));
		
		for(TestThread testThread : testThreads){
			testThread.start();
		}
		try{
			for(TestThread testThread : testThreads){
				testThread.join();
			}
		}catch(InterruptedException ie){
			ie.printStackTrace();
		}
		
		
		List<TestThread> releaseThreads = new ArrayList<TestThread>();
		for(TestThread testThread : testThreads){
			if(testThread.rtc != null){
				// Passing the RTC id sends the release down the single-RTC path.
				testThread = new TestThread(testThread.assetId, 34, 123, testThread.rtc.getId());
				testThread.acquire = false;
				releaseThreads.add(testThread);
			}
		}
		
		for(TestThread testThread : releaseThreads){
			testThread.start();
		}
		
	}
	
	/**
	 * Thread that either acquires an RTC for its asset and prints the result, or releases the
	 * given RTC, depending on acquire.
	 */
	private static class TestThread extends Thread{
		private String assetId;
		private long poolId;
		private long rmId;
		private long rtcId;
		private RTC rtc;
		public boolean acquire = true;
		
		public TestThread(String assetId, long poolId, long rmId) {
			this.assetId = assetId;
			this.poolId = poolId;
			this.rmId = rmId;
		}
		
		public TestThread(String assetId, long poolId, long rmId, long rtcId) {
			this.assetId = assetId;
			this.poolId = poolId;
			this.rmId = rmId;
			this.rtcId = rtcId;
		}

		@Override
		public void run(){
			if(acquire){
				rtc = PoolManager.getInstance().acquireRTC(assetId, poolId, rmId);
				if(rtc != null){
					System.out.println("acquired : " + assetId + " : " + rtc.getName());
				}else{
					System.out.println("acquired : " + assetId + " : null");
				}
			}else{
				System.out.println("releasing : " + assetId + " : ");
				PoolManager.getInstance().releaseRTC(assetId, poolId, rmId, rtcId);
			}
		}
	}
}
