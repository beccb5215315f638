/*
 * Takes pending recordings from the parent scheduler's queue, starts one controller thread for
 * each recording, and writes controller results back to the database. The run loop alternates
 * checkSchedule and updateScheduleDB, sleeping sleepInterval seconds between passes, until this
 * processor or the parent stops. Controllers report back through controllerStopped, which removes
 * their thread from recordingThreads and queues a status string in successes or failures;
 * updateScheduleDB later parses and persists those strings. recordingThreadsMutex guards the
 * thread map and both result lists, and manager.schedulesMutex guards the pending queue. When
 * keepRunning is cleared, the processor winds down once the queue is empty, the RTCs are idle, and
 * no controller threads remain or the give-up time has passed.
 */
package com.dormebex.rtm.scheduler;

import com.tandbergtv.tstv.rcsrminterface.model.RCSRMInterfaceConstants;
import com.tandbergtv.tstv.rcsrminterface.model.util.NonRejectingBlockingQueue;
import com.dormebex.common.SystemConfig;
import com.dormebex.rtm.scheduler.dao.DAOFactory;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ScheduleProcessor implements Runnable
{
	private static final Log log = LogFactory.getLog(ScheduleProcessor.class);

    private RMScheduler manager = null;
    /**
     * Maps each controller's key, which is the recording identifier at start, to its thread;
     * entries are removed by controllerStopped.
     */
    private HashMap<String, Thread> recordingThreads = new HashMap<String, Thread>();
    /**
     * Status strings from controllers that finished successfully, held until updateScheduleDB
     * writes them; guarded by recordingThreadsMutex, like failures.
     */
    private ArrayList<String> successes = new ArrayList<String>();
    private ArrayList<String> failures = new ArrayList<String>();
    private Object recordingThreadsMutex = new Object();
    private boolean running = false;
    private boolean initialized = false;
    /**
     * Seconds between passes of the run loop.
     */
    private long sleepInterval = 1;
    private long blockingInterval = 10;
    /**
     * When false, checkSchedule only starts recordings whose command is a multiple of 7, and the
     * processor stops once everything has drained.
     */
    private boolean keepRunning;
    private ThreadPoolExecutor threadPool;
    /**
     * Number of started controllers per priority; checkSchedule reads these counters to hold back
     * lower-priority work.
     */
    private AtomicLong highPriorityCount = new AtomicLong(0);
    private AtomicLong mediumPriorityCount = new AtomicLong(0);
    private AtomicLong lowPriorityCount = new AtomicLong(0);

    /**
     * Set on the first graceful-shutdown check that finds threads left, to that moment plus
     * giveUpTimeWaitInterval minutes; after that time, canGracefullyShutDown gives up waiting.
     */
    private Calendar giveupTime = null;
    private final int giveUpTimeWaitInterval = 5;

    public ScheduleProcessor(RMScheduler parent)
    {
        manager = parent;
        keepRunning = true;
    }

    private synchronized void setRunning(boolean runningVal)
    {
        running = runningVal;
    }

    public boolean isRunning()
    {
        return running;
    }

    public boolean isKeepRunning()
    {
        return keepRunning;
    }

    public synchronized void setKeepRunning(boolean runInFullFunctionalityMode)
    {
        this.keepRunning = runInFullFunctionalityMode;
    }

    public synchronized ThreadPoolExecutor getThreadPool()
    {
        return threadPool;
    }

    @Override
    public void run()
    {
        setRunning(true);
        Thread.yield();
        // The pool is built only once; later calls return at the initialized check.
        init(null);

        while(isRunning() && manager.isRunning())
        {
            try
            {
                checkSchedule();
                updateScheduleDB();
            }
            catch(Throwable t)
            {
                // Any throwable from a pass is logged and the loop goes on, so one bad recording
                // or database error does not end processing.
                log.fatal("Exception while processing the schedule", t);
            }

            try
            {
                Thread.sleep(sleepInterval * 1000);
            }
            catch (InterruptedException e)
            {
                break;
            }
        }

        stopRunning();
    }

    /**
     * Builds the executor from SystemConfig, falling back to 50 core threads, 250 maximum, 200
     * seconds keep-alive and a queue of 999999; controllers in checkSchedule are started as plain
     * threads, and the pool is only exposed through getThreadPool.
     */
    private void init(Connection connection)
    {
        if(initialized)
            return;

        SystemConfig config = SystemConfig.getInstance();
        NonRejectingBlockingQueue<Runnable> queue = new NonRejectingBlockingQueue<Runnable>(
            config.getInteger("PublishAdi.recReqWorkerQueueSize", 999999));
        threadPool = new ThreadPoolExecutor(
            config.getInteger("PublishAdi.coreThreadPoolSize", 50),
            config.getInteger("PublishAdi.processorMaxThreadPoolSize", 250),
            config.getInteger("PublishAdi.idleProcessorThreadKeepAliveTime", 200),
            TimeUnit.SECONDS, queue);

        initialized = true;
    }

    public void timeoutThread(RMRecording rec)
    {
        try
        {
            String threadName = rec.getIdentifierWithoutCommand();
            // Releases the priority slot only for the same four commands that checkSchedule's
            // priority gate examines.
            if(rec.getCommand() == 1 || rec.getCommand() == 100 ||
                    rec.getCommand() == -10 || rec.getCommand() == 10)
                decrementControllerCount(rec);
            String[] keySet = null;

            synchronized(recordingThreadsMutex)
            {
                // Keys are copied under the lock so the loop can run while controllers remove
                // their entries; each key is looked up again under the lock because it may have
                // gone by then.
                keySet = recordingThreads.keySet().toArray(new String[recordingThreads.keySet().size()]);
            }

            if(keySet == null)
                return;
            for(String id : keySet)
            {
                // A prefix match reaches every controller started for the recording, whatever
                // command part its key carries.
                if(id.startsWith(threadName))
                    synchronized(recordingThreadsMutex)
                    {
                        Thread t = recordingThreads.get(id);
                        if(t != null)
                            t.interrupt();
                    }
            }
        }
        catch (Throwable e)
        {

        }
    }

    private void stopRunning()
    {
        setRunning(false);
        // New pool tasks are refused and every controller is interrupted before waiting, so that
        // running controllers can finish and leave the map.
        threadPool.shutdown();
        synchronized(recordingThreadsMutex)
        {
            Set<String> keys = recordingThreads.keySet();
            Iterator<String> itr = keys.iterator();
            while(itr.hasNext())
            {
                recordingThreads.get(itr.next()).interrupt();
            }

            keys = null;
            itr = null;
        }

        // Polls once per second; interrupts are ignored, and the loop ends at the latest once
        // giveupTime has passed.
        while(!canGracefullyShutDown())
        {
            try
            {
                Thread.sleep(1000);
            }
            catch (InterruptedException e)
            {

            }
        }

        // Flushes results reported by controllers that ended after the interrupts, before the
        // parent is told.
        updateScheduleDB();
        manager.processorStopped();
        manager = null;
    }

    /**
     * Called by a controller on its own thread when it finishes. Its entry is found by that thread:
     * the recording's command, part of the key, may have changed since the start (resend 800 → 80).
     */
    public void controllerStopped(RMRecording rMRecording, boolean success)
    {
        synchronized(recordingThreadsMutex)
        {
            // Removing from the values view also drops the map entry, so the lookup needs only the
            // thread and not the key.
            if(!recordingThreads.values().remove(Thread.currentThread()))
                log.warn("The controller thread of " + rMRecording.getIdentifier() + " is not in the cache.");

            if(success)
            {
                // The status string must split on "::" into six fields, or updateScheduleDB
                // discards it.
                successes.add(rMRecording.getStatusInfo());
            }
            else
            {
                failures.add(rMRecording.getStatusInfo());
            }
            decrementControllerCount(rMRecording);
        }
    }

    /**
     * Only high and medium priorities are counted; any other priority leaves both counters
     * unchanged.
     */
    private void incrementControllerCount(RMRecording recording)
    {
        if(RCSRMInterfaceConstants.RecordingPriority.HIGH.intValue() == recording.getRecordPriority())
            highPriorityCount.incrementAndGet();
        else if(RCSRMInterfaceConstants.RecordingPriority.MEDIUM.intValue() == recording.getRecordPriority())
            mediumPriorityCount.incrementAndGet();
    }

    /**
     * The counter is clamped at zero because timeoutThread and controllerStopped can both
     * decrement for one recording: starting from 1, a timeout gives 0, the controller's stop gives
     * -1, and the counter is reset to 0.
     */
    private void decrementControllerCount(RMRecording recording)
    {
        long currentVal = 0;
        if(RCSRMInterfaceConstants.RecordingPriority.HIGH.intValue() == recording.getRecordPriority())
        {
            currentVal = highPriorityCount.decrementAndGet();
            if(currentVal < 0)
            {
                log.info("High Priority counter is negative.");
                highPriorityCount.set(0);
            }
        }
        else if(RCSRMInterfaceConstants.RecordingPriority.MEDIUM.intValue() == recording.getRecordPriority())
        {
            currentVal = mediumPriorityCount.decrementAndGet();
            if(currentVal < 0)
            {
                log.info("Medium Priority counter is negative.");
                mediumPriorityCount.set(0);
            }
        }
    }

    private void checkSchedule()
    {
        try
        {
            // The whole pass holds schedulesMutex, so the reader cannot add recordings while the
            // queue is drained from the head.
            synchronized(manager.schedulesMutex)
            {
                if(manager.schedules.size() == 0)
                    return;

                while(manager.schedules.size() != 0)
                {
                    // When the cap is reached the queue is left intact; the next pass retries
                    // after controllers have removed their entries.
                    if(recordingThreads.size() >= manager.getMaxThreadCount())
                    {
                        log.error("MaxThreadCount reached. No schedules are processed until the capacity is under the limit.");
                        return;
                    }

                    // do not process recordings with lower priority than High
                    // while higher priority recordings are being worked on

                    float div = 0;
                    RMRecording currentRec = manager.schedules.get(0);
                    // Only commands 1, 100, -10 and 10 are gated. For example, a medium-priority
                    // head while highPriorityCount is 2 ends the pass, and that recording stays at
                    // index 0, so everything behind it waits too.
                    if((currentRec.getCommand() == 1 || currentRec.getCommand() == 100 ||
                            currentRec.getCommand() == -10 || currentRec.getCommand() == 10) &&
                        RCSRMInterfaceConstants.RecordingPriority.HIGH.intValue() != currentRec.getRecordPriority())
                    {
                        if(RCSRMInterfaceConstants.RecordingPriority.MEDIUM.intValue() == currentRec.getRecordPriority() && highPriorityCount.get() > 0)
                        {
                            log.debug("There are " + highPriorityCount +
                                " high priority recordings being worked on. Will not process this recording right now. Waiting for higher priority recordings to go through first...");
                            return;
                        }

                        if(RCSRMInterfaceConstants.RecordingPriority.LOW.intValue() == currentRec.getRecordPriority() && (highPriorityCount.get() > 0 || mediumPriorityCount.get() > 0))
                        {
                            log.debug("There are " + highPriorityCount + " high priority and " + mediumPriorityCount +
                                " medium priority recordings being worked on. Will not process this recording right now. Waiting for higher priority recordings to go through first...");
                            return;
                        }
                    }

                    // The head is removed only after the gates pass, so a held-back recording
                    // keeps its place.
                    RMRecording currRec = manager.schedules.remove(0);

                    // when the processor has been asked to stop, only recordings
                    // whose command is a multiple of 7 are processed; the others
                    // are left for the reader to bring back in later

                    if(!isKeepRunning())
                    {
                        // For example, command 700 gives 700/7f = 100.0, which equals its int
                        // cast, so it is processed; command 100 gives about 14.29 and is skipped.
                        div = currRec.getCommand() / 7f;
                        if((int) div != div)
                        {
                            log.debug("Ignoring " + currRec.getStatusInfo() + " since current recordig is not for Finished command and processor has been requrested to stop.");
                            continue;
                        }
                    }

                    RecordingController recController = null;
                    boolean provisionToOldOS = SystemConfig.getInstance().getBoolean("RTI_PROVISION_TO_OLD_OPENSTREAM", false);
                    // Mode is checked first and then RM type: ISA and CMI pick the same
                    // controllers in all three modes. A mode that matches none is already off the
                    // queue and is dropped without touching the counters.
                    if("QC".equals(currRec.getMode()))
                    {
                    	if (RMScheduler.getRm().getRmType().equals("ISA"))
                        {
                            recController = new ISARecordingController(this, currRec);
                        }
                    	else if(RMScheduler.getRm().getRmType().equals("CMI"))
                        {
                            recController = new LISARecordingController(this, currRec);
                        }
                        else
                        {
                            recController = new QCRecordingController(this, currRec);
                        }
                    }
                    else if(RMRecording.isRTIOrRTI_VODMode(currRec.getMode()))
                    {
                    	if (RMScheduler.getRm().getRmType().equals("ISA"))
                        {
                            recController = new ISARecordingController(this, currRec);
                        }
                    	else if(RMScheduler.getRm().getRmType().equals("CMI"))
                        {
                            recController = new LISARecordingController(this, currRec);
                        }
                    	else if(provisionToOldOS)
                        {
                            recController = new OldRTIRecordingController(this, currRec);
                        }
                    	else
                        {
                            recController = new RTIRecordingController(this, currRec);
                        }
                    }
                    else if("VOD".equals(currRec.getMode()))
                    {
                    	if (RMScheduler.getRm().getRmType().equals("ISA"))
                        {
                            recController = new ISARecordingController(this, currRec);
                        }
                    	else if(RMScheduler.getRm().getRmType().equals("CMI"))
                        {
                            recController = new LISARecordingController(this, currRec);
                        }
                        else
                        {
                            recController = new VODRecordingController(this, currRec);
                        }
                    }
                    else
                    	continue;

                    // The thread name and the map key are both the full identifier, including the
                    // command at start time.
                    Thread currRecThread = new Thread(recController, "" + currRec.getIdentifier());

                    try
                    {
                        // The count is raised before start, so a controller that finishes at once
                        // cannot decrement first and leave a stale count behind.
                        incrementControllerCount(currRec);
                        synchronized(recordingThreadsMutex)
                        {
                            // Start and put share recordingThreadsMutex with controllerStopped, so
                            // a controller that ends immediately blocks until its entry exists and
                            // can remove it.
                            currRecThread.start();
                            recordingThreads.put(currRec.getIdentifier(), currRecThread);
                        }
                    }
                    catch(Throwable t)
                    {
                        log.fatal("Failed to start new Controller thread for " + currRec.toString(), t);
                        // Undoes the increment if the thread could not be started.
                        decrementControllerCount(currRec);
                    }
                    currRec = null;
                }
            }
        }
        finally
        {
            // The shutdown check runs in finally so it happens on every pass, including early
            // returns; canGracefullyShutDown is reached only when the other conditions hold, and
            // it can set giveupTime.
            if(!isKeepRunning() && manager.schedules.size() == 0 && PoolManager.getInstance().isAllRTCsIdle() && canGracefullyShutDown())
            {
                setRunning(false);
            }
        }
    }

    private boolean canGracefullyShutDown()
    {
        // Returns true when no controllers remain; otherwise it logs each key, starts the give-up
        // clock on its first false result at time T, and returns true on the first call after T
        // plus 5 minutes.
        int recCount = 0;
        synchronized(recordingThreadsMutex)
        {
            recCount = recordingThreads.size();
            if(recCount > 0)
            {
                Iterator<String> itr = recordingThreads.keySet().iterator();
                while(itr.hasNext())
                {
                    log.warn("Possible candidate for stuck thread: " + itr.next());
                }
            }
        }

        if(recCount == 0)
            return true;

        log.error("RM Scheduler is attempting to go offline, but there are " + recCount +
            " threads still in memory. Waiting for few more minutes before forcing offline state.");
        if(giveupTime == null)
        {
            giveupTime = Calendar.getInstance();
            giveupTime.add(Calendar.MINUTE, giveUpTimeWaitInterval);
        }

        if(Calendar.getInstance().after(giveupTime))
        {
            log.fatal("There are " + recCount + " threads found to be hanging after waiting for " + giveUpTimeWaitInterval + " minutes. Offline request will be given higher priority.");
            return true;
        }

        return false;
    }

    private void updateScheduleDB()
    {
        // Both lists are drained under recordingThreadsMutex, so controllers block in
        // controllerStopped while the writes run. Fields 0, 1 and 2 give asset, pool and RM id,
        // and field 5 gives the status; successes are written with command 10 and failures with
        // -10.
        try
        {
            synchronized(recordingThreadsMutex)
            {
                if(successes.size() == 0 && failures.size() == 0)
                    return;

                while(successes.size() > 0)
                {
                    String recId = successes.get(0);

                    String[] elements = recId.split("::");
                    if(elements.length != 6)
                    {
                        log.error(recId + " Something is wrong with this record");
                        successes.remove(0);
                        continue;
                    }
                    String assetId = elements[0];
                    int poolId = Integer.parseInt(elements[1]);
                    int rmId = Integer.parseInt(elements[2]);
                    int status = Integer.parseInt(elements[5]);
                    DAOFactory.getInstance().getRecordingDAO().updateCommandAndStatusWhileProcessing(assetId, poolId, rmId, 10, status);
                    // The entry is removed only after its write succeeds, so on SQLException that
                    // entry and the rest stay queued for the next pass.
                    successes.remove(0);
                }

                while(failures.size() > 0)
                {
                    String recId = failures.get(0);

                    String[] elements = recId.split("::");
                    if(elements.length != 6)
                    {
                        log.error(recId + " Something is wrong with this record");
                        failures.remove(0);
                        continue;
                    }
                    String assetId = elements[0];
                    int poolId = Integer.parseInt(elements[1]);
                    int rmId = Integer.parseInt(elements[2]);
                    int status = Integer.parseInt(elements[5]);
                    DAOFactory.getInstance().getRecordingDAO().updateCommandAndStatusWhileProcessing(assetId, poolId, rmId, -10, status);
                    failures.remove(0);
                }
            }
        }
        catch(SQLException e)
        {
            log.fatal(successes.size() + failures.size() + " unupdated result records");
            log.fatal(e);
        }
    }
}
