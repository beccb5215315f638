/*
 * Drives one recording through the RTI path of RecordingController. Any command other than 700 may
 * trigger an OS provisioning request and a status update, rejects a remote recording held by
 * another RM, and then goes downstream. Command 700 marks the recording provisioned, provisions
 * it, purges the ADI and sets the final status.
 */
package com.dormebex.rtm.scheduler;

import com.dormebex.common.SystemConfig;
import com.dormebex.rtm.scheduler.dao.DAOFactory;

import java.sql.SQLException;

public class RTIRecordingController extends RecordingController {

  RTIRecordingController(ScheduleProcessor parent, RMRecording rMRecording) {
    super(parent, rMRecording);
  }

  void processRequests() throws Exception {

    if (rMRecording.getCommand() != 700) {
      if ((rMRecording.getStatus() != 208)
          && (rMRecording.getCommand() == 100)) {
        // Runs only for command 100 when status is not 208; a failed status write is logged and
        // processing continues.
        sendOSProvisioningRequest();
        try {
          DAOFactory.getInstance().getRecordingDAO().updateStatus(rMRecording);
        } catch (SQLException sqlEx) {
          log.error("Could not update recording", sqlEx);
        }
      }
     
      //no failover, should continue running on same HA.
      if (getRemoteRecording() != null && (getRemoteRecording().getRmId() != rMRecording.getRmId())) {
        String msg = SystemConfig.getMessage("RTIRecordingController.HANotSupported", 
            String.valueOf(getRemoteRecording().getRmId()));
        DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rMRecording, msg);
        throw new Exception(msg);
      }
      
      sendCommandRequestDownstream();

    } else if (rMRecording.getCommand() == 700) {
      rMRecording.setProvisioned(true);
      sendOSProvisioningRequest();
      purgeADI();
      setRecordingFinalStatus();
    }
  }
}
