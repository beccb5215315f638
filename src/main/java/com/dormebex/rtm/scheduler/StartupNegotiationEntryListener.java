package com.dormebex.rtm.scheduler;

import com.hazelcast.core.EntryEvent;
import com.hazelcast.core.EntryListener;
import com.hazelcast.core.Hazelcast;
import com.hazelcast.core.IMap;
import com.tandbergtv.tstv.rcsrminterface.model.RCSRMInterfaceConstants;
import com.dormebex.rtm.scheduler.dao.DAOFactory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Reacts to changes in startupNegotiationMap, writing entries back to it or removing them.
 */
public class StartupNegotiationEntryListener implements EntryListener<String, SharedRecording> {
	private static final Log log = LogFactory.getLog(StartupNegotiationEntryListener.class);
	
	public void entryAdded(EntryEvent<String, SharedRecording> evt) {
		SharedRecording sharedRec = evt.getValue();
		
		if(sharedRec == null) {
			return;
		}
		
		if(sharedRec.getRmId() == RMScheduler.getRmId()) {
			// Our own record; nothing to negotiate here
			return;
		}
		
		// We only need to negotiate details of active recordings
		if (!RCSRMInterfaceConstants.isRecordingActive(sharedRec.getRecordingStatus())) {
			log.error("ERR!!! Inactive recording should not have been picked up! [" + sharedRec.toString() + "]");
			return;
		}
		
		try {
			// Decremented inside the try so the finally writes the changed counter back even when
			// returning early; that write lets the owning node see an update.
			sharedRec.decrementReferenceCount();
			
			if(sharedRec.getRecordingStatus() == 211
					|| sharedRec.getRecordingStatus() == 208
					|| sharedRec.getRecordingStatus() == 213) {
				// Status already decided; there is nothing for this node to do
				return;
			}
			
			// Read the status from the database rather than from in-memory properties
			int status = DAOFactory.getInstance().getRecordingDAO().getRecordingStatus(sharedRec.getAssetId(), sharedRec.getPoolId(), RMScheduler.getRmId());
			// Only ending states below 400 from the database replace the shared status.
			if (RCSRMInterfaceConstants.isEndingState(status) && status < 400) {
				sharedRec.setRecordingStatus(status);
			}
		} finally {
			IMap<String, SharedRecording> negotiationMap = Hazelcast.getMap("startupNegotiationMap");
			
			// replace writes only while the key is still mapped, so an entry the owner already
			// removed is not recreated.
			negotiationMap.replace(sharedRec.getAssetId(), sharedRec);
		}
	}

	public void entryEvicted(EntryEvent<String, SharedRecording> evt) {
	}

	public void entryRemoved(EntryEvent<String, SharedRecording> evt) {
	}

	public void entryUpdated(EntryEvent<String, SharedRecording> evt) {
		SharedRecording sharedRec = evt.getValue();
		
		if(sharedRec == null) {
			return;
		}
		
		if(sharedRec.getRmId() != RMScheduler.getRmId()) {
			// Record of another node; only the owning node handles updates
			return;
		}


		if(sharedRec.getRecordingStatus() == 211
				|| sharedRec.getRecordingStatus() == 208
				|| sharedRec.getRecordingStatus() == 213) {
			// Status has been decided, so negotiation for this recording is complete
			HazelcastCluster.getInstance().getStartupNegotiator().removeRecording(sharedRec);
			
			IMap<String, SharedRecording> negotiationMap = Hazelcast.getMap("startupNegotiationMap");
			negotiationMap.remove(sharedRec.getAssetId());
		}

		// If the requester node sees that the last node has handled
		// the update successfully, after then it should remove
		// the entry from the map
		if(sharedRec.getStatusNodeCounter() <= Hazelcast.getCluster().getMembers().size() - 1) {
			IMap<String, SharedRecording> negotiationMap = Hazelcast.getMap("startupNegotiationMap");
			negotiationMap.remove(sharedRec.getAssetId());
		}
	}
}
