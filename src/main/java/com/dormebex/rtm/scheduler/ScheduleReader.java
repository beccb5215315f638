/*
 * Polls the database for recordings this RM should act on and hands them to the parent scheduler's
 * queue. Each loop iteration reads recordings while the parent's keepRunning is set (otherwise it
 * uses an empty list), passes them to manager.cacheSchedules, then sleeps for the RM's schedule
 * reader interval in seconds. An interrupt ends the loop, and the parent is notified through
 * readerStopped. The first successful read also calls updateDateForFirstRun, excludes ending
 * states, re-queues command-700 recordings and starts the cluster startup negotiation.
 */
package com.dormebex.rtm.scheduler;

import com.tandbergtv.tstv.rcsrminterface.model.RCSRMInterfaceConstants;
import com.dormebex.common.SystemConfig;
import com.dormebex.rtm.scheduler.dao.DAOFactory;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ScheduleReader implements Runnable
{
    private static final Log LOG = LogFactory.getLog(ScheduleReader.class);

    private RMScheduler manager = null;
    private boolean initialized = false;
    /**
     * Cleared only after a read completes without SQLException, so a failed first read is retried
     * with first-run behaviour.
     */
    private boolean firstRun = true;

    ScheduleReader(RMScheduler parent)
    {
        manager = parent;
    }

    @Override
    public void run()
    {
        ArrayList<RMRecording> newRecordings;

        Thread.yield();

        while(manager.isRunning())
        {
            newRecordings = null;
            init();

            // The empty list keeps the caching and sleep steps running while no new work is read.
            if(manager.isKeepRunning())
                newRecordings = readSchedules();
            else
                newRecordings = new ArrayList<RMRecording>();
            
            // An interrupt during the read ends the loop before that batch is handed to the
            // parent.
            if(Thread.interrupted())
                break;

            cacheSchedules(newRecordings);

            newRecordings.clear();

            try
            {
                // The interval is in seconds and is read on each iteration, so a changed setting
                // takes effect on the next sleep.
                Thread.sleep(RMScheduler.getRm().getScheduleReaderInterval() * 1000);
            }
            catch (InterruptedException e)
            {
                break;
            }
        }
        stopRunning();
    }

    private void init()
    {
        if(initialized)
            return;

        initialized = true;
    }

    private void stopRunning()
    {
        manager.readerStopped();
        manager = null;
    }

    private ArrayList<RMRecording> readSchedules()
    {
        ArrayList<RMRecording> retVal = new ArrayList<RMRecording>();
        try
        {
            int lookAheadTimeInSeconds = RMScheduler.getRm().getPreProvisioningInterval();
            Calendar commandReadTime = Calendar.getInstance();
            // The look-ahead goes to updateCommandWhileReading, which returns the expected row
            // count; the same commandReadTime is then used to select the rows.
            int expectedRows = DAOFactory.getInstance().getRecordingDAO().updateCommandWhileReading(RMScheduler.getRmId(), lookAheadTimeInSeconds, commandReadTime);
            List<Integer> includedStatusList = null;
            List<Integer> excludedStatusList = new ArrayList<Integer>();

            if(firstRun)
            {
                // On the first run, expectedRows takes this call's count instead.
                expectedRows = DAOFactory.getInstance().getRecordingDAO().updateDateForFirstRun(RMScheduler.getRmId(), commandReadTime);

                int[] endStates = RCSRMInterfaceConstants.getEndingStates();
                for(int endState : endStates)
                    excludedStatusList.add(endState);
            }

            // No status is required, and the exclusion list is empty except on the first run, when
            // it holds every ending state.
            List<RMRecording> recordingList = DAOFactory.getInstance().getRecordingDAO().getRecordingByCommandAndStatus(RMScheduler.getRmId(), 100, includedStatusList, excludedStatusList, commandReadTime);
            int rowsFound = 0;
            for (RMRecording rMRecording : recordingList)
            {
                rowsFound++;
                if(rMRecording.getCommand() == 700)
                {
                    // recordings with command 700 are only queued again on the first run
                    if(firstRun)
                    {
                        retVal.add(rMRecording);
                        DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rMRecording, SystemConfig.getMessage("ScheduleReader.firstRunProvisioning", String.valueOf(rMRecording.getRmId()), String.valueOf(rMRecording.getPoolId()), rMRecording.getAssetId()));
                    }
                }
                else if(DAOFactory.getInstance().getRecordingDAO().updateStatus(rMRecording))
                {
                    retVal.add(rMRecording);
                    DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rMRecording, SystemConfig.getMessage("ScheduleReader.recordingTakenUp"));
                }
            }

            // A mismatch is only logged at debug level and does not change the batch.
            if(expectedRows != rowsFound)
            {
                LOG.debug(expectedRows + " rows expected, " + rowsFound + " rows found!");
            }

            if(firstRun)
                HazelcastCluster.getInstance().initiateStartupNegotiation();

            if(firstRun)
                firstRun = false;
        }
        catch(SQLException sqlEx)
        {
            LOG.fatal(sqlEx);
        }
        return retVal;
    }

    private void cacheSchedules(ArrayList<RMRecording> newRecordings)
    {
        manager.cacheSchedules(newRecordings);
    }
}
