package com.dormebex.rtm.scheduler;

import com.tandbergtv.tstv.rcsrminterface.model.RTC;
import com.tandbergtv.tstv.rcsrminterface.model.RTCStatus;
import com.dormebex.common.RMException;
import com.dormebex.common.SystemConfig;
import com.dormebex.rtm.scheduler.dao.DAOFactory;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Periodically checks the reachability of the RTCs known to the pool manager.
 * Reachable RTCs are marked as reachable; unreachable RTCs are marked as not
 * reachable and their operational state is set to down.
 */
public class RTCMonitor implements Runnable {
  private static final Log log = LogFactory.getLog(RTCMonitor.class);

  private RMScheduler manager = null;
  private long statusCheckInterval;


  public RTCMonitor(RMScheduler parent) {
    this.manager = parent;
  }

  public void run() {
    Thread.yield();
    init();
    // The RTC list is fetched again on every pass, so RTCs added to or removed from the pool
    // manager are picked up on the next cycle.
    while (this.manager.isRunning()) {
      //get fresh copy of rtcs from pool manager
      List<RTCwSize> rtcSet = PoolManager.getInstance().getAllRTCs();
      int failCounter = 0;
      // go through each rtc and check connectivity
      for (RTCwSize rtc : rtcSet) {
        // only check if we have to keep running or operational state is not set to down
        if (rtc.isKeepRunning() || rtc.getOperationalState().rtcStatus() != RTCStatus.Down.rtcStatus()) {
          // Stays false when the check throws, so an exception also marks the RTC unreachable and
          // down below.
          boolean isReachable = false;
          try {
            //check connectivity
            isReachable = RTCConnectivity.getInstance().isRTCReachable(rtc);
          } catch (RMException ex) {
            log.error("RTC " + rtc.getName() + " not reachable. The exception is :: " + ex);
            failCounter++;
          }

          if (isReachable) {
            if (!rtc.isReachable()) {
              // Back after being unreachable: ask it for the state of the captures it holds, as
              // their events may have been lost meanwhile.
              RTCSyncWorker.getRTCSyncWorker(RMScheduler.getRm().getRmType()).checkRTCRecordingStatus(rtc.getId());
            }
            //update reachable status as true and operational state are not changed in this class.
            setRTCAsReachable(rtc);
          } else {
            //update reachable status as false and set operational state to down
            setRTCAsNOTReachable(rtc);
            failCounter++;
          }
        }
      }

      //sleep for interval time.
      try {
        // The interval is in milliseconds and read once in init.
        Thread.sleep(this.statusCheckInterval);
      } catch (InterruptedException e) {
        // An interrupt ends monitoring, and stopRunning still runs after the loop.
        break;
      }
    }
    // Clears the manager reference, so calling run again on this instance throws
    // NullPointerException.
    stopRunning();
  }

  /**
   * updates rtc as reachable in database
   *
   * @param rtc to updated
   */
  private void setRTCAsReachable(RTC rtc) {
    rtc.setIsReachable(true);
    try {
      DAOFactory.getInstance().getRtcDAO().updateRTCReachableStatus(rtc);
    } catch (SQLException sqlEx) {
      log.error("Failed to update RTC (ID = " + rtc.getId() + ") reachable status");
      log.error(sqlEx);
    }
  }

  /**
   * updates rtc not reachable and operational state as down in database
   *
   * @param rtc to updated
   */
  private void setRTCAsNOTReachable(RTC rtc) {
    rtc.setIsReachable(false);
    rtc.setOperationalState(RTCStatus.Down);
    try {
      // A failed update is only logged; the in-memory RTC keeps the down state either way.
      DAOFactory.getInstance().getRtcDAO().updateRTCOperationalAndReachableStatus(rtc);
    } catch (SQLException sqlEx) {
      log.error("Failed to update RTC (ID = " + rtc.getId() + ") status");
      log.error(sqlEx);
    }
  }

  private void init() {
    // The default 300000 ms is five minutes; later config changes are not seen until run starts
    // again.
    this.statusCheckInterval = SystemConfig.getInstance().getLong("STATUS_MONITOR_INTERVAL", 300000l);
  }

  private void stopRunning() {
    this.manager.monitorStopped();
    this.manager = null;
  }

}
