/*
 * Holds this node's recordings awaiting startup negotiation. As a Runnable it waits until none of
 * them remains in the cluster's "startupNegotiationMap", or until this node is alone. It then
 * marks them all with command 700, writes that to the database and hands them to the scheduler's
 * cache. addRecordings supplies the list, and removeRecording drops each entry once its status is
 * decided; both share recordingsMutex with run.
 */
package com.dormebex.rtm.scheduler;

import com.hazelcast.core.Hazelcast;
import com.hazelcast.core.IMap;
import com.dormebex.rtm.scheduler.dao.DAOFactory;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class StartupNegotiator implements Runnable {
	private static final Log log = LogFactory.getLog(StartupNegotiator.class);
	
	private ArrayList<RMRecording> recordings = new ArrayList<RMRecording>();
	private Object recordingsMutex = new Object();
	
	public void run() {
		boolean keepWaiting = true;
		while(keepWaiting) {
			// If the scheduler stops, run returns without updating or caching any recording.
			if (!RMScheduler.getRMScheduler().isRunning()) {
				log.debug("Expected to stop now");
				return;
			}
			// The sleep comes before each check, so run waits at least 30 seconds; an interrupt
			// only cuts one sleep short.
			try {
				// Wait 30 seconds between checks
				Thread.sleep(1000 * 30);
			} catch(InterruptedException ie) {
			}
			
			
			boolean atLeastOneRecoringWaiting = false;
			IMap<String, SharedRecording> negotiationMap = Hazelcast.getMap("startupNegotiationMap");
			
			synchronized(recordingsMutex) {
				for(RMRecording recording : recordings) {
					if(negotiationMap.get(recording.getAssetId()) != null) {
						atLeastOneRecoringWaiting = true;
						break;
					}
				}
				
				// A single-member cluster stops waiting after the first check, even with entries
				// still pending.
				keepWaiting = atLeastOneRecoringWaiting && (Hazelcast.getCluster().getMembers().size() > 1);
			}
		}
		
		synchronized(recordingsMutex) {
		// Every recording gets command 700, so the map holds one key and the update below runs
		// once with all asset ids; the mutex is held throughout, which blocks addRecordings and
		// removeRecording.
		Map<Integer, List<String>> commandAssetsMap = new HashMap<Integer, List<String>>();
		for(RMRecording rec : recordings) {
			int command = 700;
			rec.setCommand(command);
			
			if(commandAssetsMap.get(command) == null) {
				commandAssetsMap.put(command, new ArrayList<String>());
			}
			
			commandAssetsMap.get(command).add(rec.getAssetId());

		}
		

		Iterator<Integer> cmdItr = commandAssetsMap.keySet().iterator();
		while(cmdItr.hasNext()) {
			int cmd = cmdItr.next();
			
			try {
				DAOFactory.getInstance().getRecordingDAO().updateRecordingsForStartupNegotiation(RMScheduler.getRmId(), cmd, commandAssetsMap.get(cmd));
				
			} catch(Exception e) {
				// A failed update is only logged, and the recordings are still cached.
				log.error("Could not update recordsings for command [" + cmd + "]", e);
			}
		}


		RMScheduler.getRMScheduler().cacheSchedules(recordings);
		}

	}
	
	
	public void addRecordings(List<RMRecording> rmRecordings) {
		synchronized(recordingsMutex) {
			recordings.addAll(rmRecordings);
		}
	}
	
	public void removeRecording(SharedRecording sharedRecording) {
		synchronized(recordingsMutex) {
			Iterator<RMRecording> recordingItr = recordings.iterator();
			while(recordingItr.hasNext()) {
				// Matches by asset id, RM id and pool id, removes through the iterator so the loop
				// stays valid, then copies the negotiated status and persists it; a database
				// failure is only logged.
				RMRecording recording = recordingItr.next();
				if(recording.getAssetId().equals(sharedRecording.getAssetId())
						&& recording.getRmId() == sharedRecording.getRmId()
						&& recording.getPoolId() == sharedRecording.getPoolId()) {
					recordingItr.remove();
					
					recording.setStatus(sharedRecording.getRecordingStatus());
					try {
						DAOFactory.getInstance().getRecordingDAO().updateStatus(recording);
					} catch(SQLException sqle) {
						log.error("Could not update status for recording AssetId[" + recording.getAssetId() + "], PoolId [" + recording.getPoolId() + "], RMId [" + recording.getRmId() + "] to value of " + recording.getStatus(), sqle);
					}
				}
			}
		}
	}
}
