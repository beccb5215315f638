/*
 * Repeatedly checks that the configured channel, RTC and ADI XML publishing site counts stay
 * within their licensed maximums, and ends the JVM with exit status 1 as soon as a check fails.
 * run loops forever, calling hasValidLicense and then sleeping for the timeout. rtmId selects
 * which publishing sites are counted.
 */
package com.dormebex.rtm.scheduler;

import com.tandbergtv.tstv.rcsrminterface.message.license.LicenseReader;
import com.dormebex.rtm.scheduler.dao.DAOFactory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class LicVerifier implements Runnable {
    
    private static final Log log =
    LogFactory.getLog("System Process");
        
    // Sleep for 5 minutes
    private static final long timeout = 300000;
            
    private long rtmId;
    
    public LicVerifier(long _rtmId) {
        rtmId = _rtmId;
    }
    
    // Verify whether we have a valid licence
    private boolean hasValidLicense() {
        try {
            LicenseReader lr = new LicenseReader();
                        
            // Count the allowed maximum licensed channels / rtcs / xml publish sites
            int maxChannels = 0, maxRtcs = 0, maxPublishXmls = 0;
            // A license count that cannot be read falls to 0, so any configured item of that kind
            // makes the check fail.
            try {
                maxChannels = lr.getLicenseCount("RM.MaxChannels");
            } catch(Exception e) {
                maxChannels = 0;
                log.info(e);
            }
            try {
                maxRtcs = lr.getLicenseCount("RM.MaxRtcs");
            } catch(Exception e) {
                maxRtcs = 0;
                log.info(e);
            }
            try {
                maxPublishXmls = lr.getLicenseCount("RM.MaxPublishAdiSites");
            } catch(Exception e) {
                maxPublishXmls = 0;
                log.info(e);
            }

            // Count the numbers of channels / rtcs / xml publishing sites defined
            int configuredChannels=0, configuredRtcs=0, configuredAdiXmlSites=0;

            // Here a failure leaves the configured count at 0, which can only pass the comparison
            // below. These errors are swallowed without logging.
            try {
                configuredAdiXmlSites = DAOFactory.getInstance()
                .getAdiXmlSiteDAO().getAdiXmlSites (rtmId).size();
              } catch(Exception ex){}

            try {
                configuredRtcs = DAOFactory.getInstance().getRtcDAO().getAllRTC().size();                
            } catch(Exception e) {}
            
            try {
                configuredChannels = DAOFactory.getInstance().getChannelsDAO().getChannelCount();
            } catch(Exception e) {}
            
            // Each kind is checked on its own: with a limit of 5 RTCs, 6 configured fail even if
            // channels and sites are within limits, while equal counts pass.
            if (configuredChannels > maxChannels || 
                configuredRtcs > maxRtcs || 
                configuredAdiXmlSites > maxPublishXmls) {        
                log.fatal("Configuration does not adhere to the license:" + 
                "\nChannels - Max=" + maxChannels + " Configured=" + configuredChannels + 
                "\nRTCs - Max=" + maxRtcs + " Configured=" + configuredRtcs +
                "\nADI Xml Sites - Max=" + maxPublishXmls + " Configured=" + configuredAdiXmlSites + 
                " RM KILLED." + "\n");
                return false;
            } else {
                return true;
            }
        } catch(Throwable e) {
            // Catching Throwable also covers errors raised while loading LicenseReader, and these
            // count as an invalid license.
            log.fatal("Common Platform licensing jars are not in CLASSPATH, or user privilages do not allow access.");
            return false;
        }
    }
    
    @Override
    public void run() {
        while(true) {
            if (!hasValidLicense()) {
                System.exit(1);
            }
            try {
                Thread.sleep(timeout);
            } catch(InterruptedException ex) {
                // An interrupt is only logged; the loop goes on and the next check starts at once.
                log.error(ex);
            }
        }
    }
}
