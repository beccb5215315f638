/*
 * Handles a recording's current command for the ISA configuration by choosing which inherited
 * RecordingController steps to run. For command 100 on a recording whose status is not 208, it
 * sends provisioning, rejects a remote recording held by a different RM id, stores the status and
 * sends the capture request. Other commands except 700 go downstream unchanged. Command 700
 * reloads the recording, reprovisions, purges the ADI and sets the final status.
 */
package com.dormebex.rtm.scheduler;

import com.dormebex.common.SystemConfig;
import com.dormebex.rtm.scheduler.dao.DAOFactory;

import java.sql.SQLException;

/**
 * This class implements functionality needed for commands in ISA configuration
 */
public class ISARecordingController extends RecordingController {
	
	ISARecordingController(ScheduleProcessor parent, RMRecording recording) {
		super(parent, recording);
	}
	
	@Override
	void processRequests() throws Exception
	{
		int recCommand = rMRecording.getCommand();
		
		if (recCommand != 700)
		{
			if (rMRecording.getStatus() != 208 && recCommand == 100)
			{
				// send the provisioning request before the capture request
				sendOSProvisioningRequest();
				
				// This exception stops processing before the status update and capture request,
				// but after the provisioning request has already been sent.
				if(getRemoteRecording() != null 
						&& getRemoteRecording().getRmId() != rMRecording.getRmId())
				{
					String msg = SystemConfig.getMessage("ISARecordingController.HANotSupported", 
							String.valueOf(getRemoteRecording().getRmId()));
					DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rMRecording,
							msg);
					throw new Exception(msg);
				}
				
				try
				{
					DAOFactory.getInstance().getRecordingDAO().updateStatus(rMRecording);
				}
				catch(SQLException sqlEx)
				{
					log.error("Could not update recording", sqlEx);
				}
				
				if (recCommand == 100)
        {
	        sendCaptureRequest();
        }
        else
        {
        	sendCommandRequestDownstream();
        }
				
			}
			else
			{
				sendCommandRequestDownstream();
			}
		}
		else if (recCommand == 700)
		{
			rMRecording = DAOFactory.getInstance().getRecordingDAO().getRecording(rMRecording.getAssetId(),
					rMRecording.getPoolId(), rMRecording.getRmId());
			sendOSProvisioningRequest();
			purgeADI();
			setRecordingFinalStatus();
			
			success = true;
		}
	}
}
