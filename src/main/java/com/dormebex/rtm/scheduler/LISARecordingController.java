/*
 * Handles a recording's command for the LISA configuration. Every command except 700 is sent
 * downstream first; command 100 then stores the status and sends provisioning, after which the
 * recording is marked successful.
 */
package com.dormebex.rtm.scheduler;

import com.dormebex.rtm.scheduler.dao.DAOFactory;

import java.sql.SQLException;

public class LISARecordingController extends RecordingController {
	
	LISARecordingController(ScheduleProcessor parent, RMRecording recording) {
		super(parent, recording);
	}
	
	@Override
	void processRequests() throws Exception
	{
		int recCommand = rMRecording.getCommand();
		
		if (recCommand != 700)
		{
			sendCommandRequestDownstream();
			if (recCommand == 100)
			{
				try
				{
					DAOFactory.getInstance().getRecordingDAO().updateStatus(rMRecording);
				}
				catch(SQLException sqlEx)
				{
					log.error("Could not update recording", sqlEx);
					
				}
				sendOSProvisioningRequest();
			}
			
			success = true;
			markSuccessStatus(rMRecording);
		}
		else if (recCommand == 700)
		{
			// for these previous commands, reload the recording and
			// resend the provisioning request
			int previousCommand = rMRecording.getPreviousCommand();
			// Only these previous commands reload the recording from the DAO before provisioning
			// is resent. For any other, purge and final status run on the in-memory recording.
			if(previousCommand == 500 ||
					previousCommand == 50 ||
					previousCommand == 200 ||
					previousCommand == 20)
			{
				rMRecording = DAOFactory.getInstance().getRecordingDAO().getRecording(rMRecording.getAssetId(),
						rMRecording.getPoolId(), rMRecording.getRmId());
				sendOSProvisioningRequest();
			}
			purgeADI();
			setRecordingFinalStatus();
			
			success = true;
		}
	}
}
