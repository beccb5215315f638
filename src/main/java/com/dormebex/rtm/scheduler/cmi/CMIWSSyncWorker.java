/*
 * Polls a recorder for one recording's state. The scheduler's content name is split into asset,
 * pool and RM IDs, and the stored recording is loaded. Its CMI content ID is then regenerated and
 * fetched, and the returned state is mapped to an integer code.
 */
package com.dormebex.rtm.scheduler.cmi;

import com.ericsson.cmiRecording.domain.Recording;
import com.ericsson.cmiRecording.persistence.StateType;
import com.dormebex.rtm.scheduler.RMRecording;
import com.dormebex.rtm.scheduler.RTCSyncWorker;
import com.dormebex.rtm.scheduler.RTCwSize;
import com.dormebex.rtm.scheduler.dao.DAOFactory;

public class CMIWSSyncWorker extends RTCSyncWorker {
	
	@Override
	public int getContentStatus(String contentId, RTCwSize rtc) throws Exception {
		CMIWSCapture capture = new CMIWSCapture();

		RMRecording rMRecording = DAOFactory.getInstance().getRecordingDAO()
				.getRecording(RMRecording.getAssetIdFromContentName(contentId), RMRecording.getPoolIdFromContentName(contentId),
						RMRecording.getRmIdFromContentName(contentId));

		String xcsWscontentID = CMIWSHelper.generateContentID(rMRecording);
		// Fetch errors, including 304 and 404, propagate as exceptions, and a null recording from
		// the DAO makes CMIWSHelper throw.
		Recording recording = capture.getRecording(rtc, xcsWscontentID);
		
		return convertToTransferState(recording.getState());
	}

	// Maps a CMI recording state to the scheduler's transfer state code.
	static int convertToTransferState(String status) {
		
		// VERIFIED maps to 2, FAILED to 4, PROVISIONED to 0, PROCESSING to 1 and any other state
		// to -1. A null state throws NullPointerException.
		if (status.equals(StateType.VERIFIED.value())) {
			return 2;
		} else if (status.equals(StateType.FAILED.value())) {
			return 4;
		} else if (status.equals(StateType.PROVISIONED.value())) {
			return 0;
		} else if (status.equals(StateType.PROCESSING.value())) {
			return 1;
		} else {
			return -1;
		}
	}
}
