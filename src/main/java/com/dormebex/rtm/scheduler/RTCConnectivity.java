/*
 * Chooses the RTC reachability checker from the RM type in RMScheduler's static RM record.
 * getInstance builds a new checker on every call and reads that record each time, so RMScheduler
 * must load its RM first.
 */
package com.dormebex.rtm.scheduler;

import com.tandbergtv.tstv.rcsrminterface.model.RTC;
import com.dormebex.common.RMException;
import com.dormebex.rtm.scheduler.cmi.CMIWSConnectivity;
import com.dormebex.rtm.scheduler.l2v.L2VConnectivity;
import com.dormebex.rtm.scheduler.rtc.XCSConnectivity;

public abstract class RTCConnectivity {
    abstract public boolean isRTCReachable(RTC rtc) throws RMException;

    abstract public void reInitialize() throws RMException;

    public static RTCConnectivity getInstance() throws RMException {
        // ETV and ISA both use the XCS checker.
        if ((RMScheduler.getRm().getRmType()
                .equals("ETV"))
            || ((RMScheduler.getRm().getRmType().equals("ISA")))) {
            return new XCSConnectivity();
        } else if (RMScheduler.getRm().getRmType().
        		equals("L2V")) {
            return new L2VConnectivity();
        } else if (RMScheduler.getRm().getRmType().equals("CMI")) {
             return new CMIWSConnectivity();
        } else {
            // Any other type fails here, since the comparisons are exact and case-sensitive.
            throw new RMException("Invalid RM Type");
        }
    }
}
