package com.dormebex.rtm.scheduler;

import com.tandbergtv.tstv.rcsrminterface.model.MaintenanceWindow;
import com.tandbergtv.tstv.rcsrminterface.model.RM;
import com.tandbergtv.tstv.rcsrminterface.model.RMStatus;
import com.tandbergtv.tstv.rcsrminterface.model.StillImage;
import com.dormebex.common.ConnectionPool;
import com.dormebex.common.ORBClientManager;
import com.dormebex.common.RMException;
import com.dormebex.common.SystemConfig;
import com.dormebex.rtm.scheduler.cmi.NotificationReceiver;
import com.dormebex.rtm.scheduler.dao.DAOFactory;
import com.dormebex.rtm.scheduler.l2v.L2VPollStausMonitor;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.omg.CORBA.BAD_INV_ORDER;

/**
 * The RMScheduler class is the main starting point of the Java based RM scheduler code.
 * This class spawns the ScheduleReader, ScheduleProcessor, RTCMonitor and RecordingStatusMonitor threads.
 * This also manages the maintenance window for the RM.
 * It controls the startup, recycling and graceful shutdown of the RM.
 */
public class RMScheduler implements Runnable {
    
   
    /**
     * <b>RTM_STATUS_UP<b> specifies the value for RM state when it is operational.
     * Other possible values are {@link #RTM_STATUS_SCHEDULED_DOWN }
     */
    public static final int RTM_STATUS_UP  = RMStatus.Up.rmStatus();

    /**
     * <b>RTM_STATUS_SCHEDULED_DOWN<b> specifies the value of RM state when it is grcaefully
     * shutting down or during maintenance window.
     * Other possible values are {@link #RTM_STATUS_UP }, {@link #RTM_STATUS_FORCED_DOWN }
     */
    public static final int RTM_STATUS_SCHEDULED_DOWN = RMStatus.Down.rmStatus();

    /**
     * <b>RTM_STATUS_FORCED_DOWN<b> specifies the value of RM state when it is in unpredictable
     * state.
     * Other possible values {@link #RTM_STATUS_UP }, {@link #RTM_STATUS_SCHEDULED_DOWN }
     */
    public static final int RTM_STATUS_FORCED_DOWN = RMStatus.ForcedDown.rmStatus();    
    
    /**
     * <b>MAX_DB_CONNECTION_TRIES<b> specifies maximum number of tries RM has to make if database is not available.
     */
    private static final int MAX_DB_CONNECTION_TRIES = 10;
    /**
     * <b>MAX_THREAD_COUNT<b> specifies maximum number of threads (concurrent recordings) allowed for RM.
     */
    private static final int MAX_THREAD_COUNT = 50;
    
    /**
     * <b>log<b> is the logger for RMScheduler.
     */
    public static Log log = null;
    /**
     * <b>HAS_BACK_OFFICE<b> applies to XCS based RM's only. If set, back office recordings need to executed.
     */
    public static boolean HAS_BACK_OFFICE = true;
    /**
     * <b>HAS_CAPTURE_INGEST<b> applies to XCS based RM's only. If set, capture and FTP upload of videos/recordings needs to be done.
     */
    public static boolean HAS_CAPTURE_INGEST = true;
    /**
     * <b>rtmIPAddress<b> has the IP Address of the rtm/rm.
     */
    public static String rtmIPAddress = null;

    /**
     * <b>provisioningProtocal<b> specifies the protocol used for provisioning recordings.
     */
    private static String provisioningProtocal = "OS";
    /**
     * <b>rtmId<b> is unique id of rtm/rm from database.
     */
    static long rtmId = -1;

    /**
     * <b>ipAddress<b> is the IP Address of the RM is read from configuration file.
     */
    private static String ipAddress;
    /**
     * <b>port<b> is the web port of the RM read from configuration file.
     */
    private static int port;

    /**
     * <b>recycleTime<b> specifies next time of recycling. This value is read from configuration file.
     */
    private static Timestamp recycleTime = null;

    /**
     * <b>dbCheckInterval<b> is time interval (in seconds) between to checks for recordings to be scheduled.
     * This value is read from the RM entry in the database.
     */
    private static long dbCheckInterval = 120;
    
    /**
     * <b>cleanupInterval<b> is time interval (in days) between to checks for cleanup.
     * This value is read from configuration file.
     */
    private static int cleanupInterval = 0;

    /**
     * <b>rm<b> has information of RM itself.
     */
    static RM rm = null;

    /**
     * Static, so it survives recycles. Only the first run after the process starts ignores an
     * Offline requested state; every later RMScheduler instance honours it.
     */
    private static boolean isStartup = true;
    
    /**
     * <b>scheduleReader<b> is the instance of ScheduleReader. 
     * 
     * @see ScheduleReader
     */
    private static ScheduleReader scheduleReader = null;
    /**
     * <b>scheduler<b> is the copy of RMScheduler itself.
     */
    private static RMScheduler scheduler = null;
    /**
     * <b>scheduleProcessor<b> is the instance of ScheduleProcessor. This is responsible for actually recording assets.
     */
    private ScheduleProcessor scheduleProcessor = null;
    /**
     * <b>schedules<b> is the queue where ScheduleReader stores all recordings to be scheduled. 
     * ScheduleProcessor removes all events from each schedule based on priority and time.
     * @see RMRecording
     */
    ArrayList<RMRecording> schedules = new ArrayList<RMRecording>();
    /**
     * <b>schedulesMutex<b> is the object that is used to synchronize all access to schedules array.
     * @see #schedules
     */
    Object schedulesMutex = new Object();
    /**
     * <b>readerThread<b> is the worker thread for schedule reader.
     */
    private volatile Thread readerThread = null;
    /**
     * <b>processorThread<b> is the worker thread for schedule processor.
     */
    private volatile Thread processorThread = null;
    /**
     * <b>monitorThread<b> is the worker thread for RTC monitor.
     */
    private volatile Thread monitorThread = null;
    /**
     * <b>l2vMonitorThread<b> is the worker thread for RTC polling monitor.
     */
    private volatile Thread l2vMonitorThread = null;
    /**
     * <b>recordingStatusMonitorThread<b> is the worker thread for recording status monitor.
     */
    private volatile Thread recordingStatusMonitorThread = null;

    /**
     * <b>running<b> indicates that RM is operational.
     * @see #setRunning(boolean)
     * @see #isRunning
     */
    private boolean running = false;

    /**
     * <b>keepRunning<b> indicates whether RM has requested state as <i>Online</i> in the database.
     * This is used internally in this code. The actual value for *keepRunning* is in the database.
     * @see #setKeepRunning
     * @see #isKeepRunning
     */
    private boolean keepRunning = false;

    /**
     * <b>initialized<b> is set to true so that initialization is done only once.
     * @see #init
     */
    private boolean initialized = false;
    
    /**
     * <b>maxThreadCount<b> is the maximum number of concurrent recordings that this RM is allowed to do.
     */
    private int maxThreadCount = MAX_THREAD_COUNT;

    /**
     * Defaults in seconds, used until init reads REC_STAT_MONITOR_CHK_INTERVAL and
     * REC_STAT_MONITOR_FAIL_TIMEOUT.
     */
    private int recStatMonitorChkInterval = 60;  // in seconds
    private int recStatMonitorFailTimeout = 300;  // in seconds
    private NotificationReceiver receiver = null;

    /**
     * <b>killIssued<b> is set to true when shutdown hook is called.
     */
    private static boolean killIssued = false;
    
    /**
     * Cleared whenever the RM row is reloaded (getSleepInterval and the first init pass), so the
     * image is loaded again for the current RM.
     */
    private static StillImage defaultStillImage = null;
    private static Boolean defaultStillImageLoaded = Boolean.valueOf(false);
    
    /**
     * Only main creates instances: one per recycle cycle, published through the static scheduler
     * field.
     */
    private RMScheduler () {}

    /**
     * This method returns an instance of RMScheduler object, in other words it references itself.
     * @return reference to RMScheduler object
     */
    public static RMScheduler getRMScheduler() {
        // Null before main creates the first instance and between recycles, after main drops the
        // old one.
        return scheduler;
    }

    /**
     * This method returns an instance of ScheduleProcessor object.
     * @return reference to ScheduleProcessor
     */
    public ScheduleProcessor getScheduleProcessor() {
        return scheduleProcessor;
    }

    /**
     * This method is used to set the internal running variable to the specified value. The value is used to make
     * the threads resume/pause.
     *
     * @param runningVal If <b>true</b>, RM will start/resume to execute its actions. If <b>false</b>,
     * RM will pause all actions and wait for its requested state to be <i>Online</i> again.
     * @see #isRunning()
     */
    private synchronized void setRunning(boolean runningVal) {
        running = runningVal;
    }

    /**
     * This method is used to return current value of internal running variable. The value is used to make
     * the threads resume/pause.
     *
     * @return returns <b>true</b> if the internal threads are requested to run.
     * @see #setRunning(boolean)
     */
    public boolean isRunning() {
        return running;
    }

    /**
     * This method is used to set the internal <i>keepRunning</i> variable to the specified value. This value is
     * used to make the actual <i>running</i> variable either <b>true</b> or <b>false</b>.
     *
     * @param keepRunningVal
     * @see #isKeepRunning()
     */
    private synchronized void setKeepRunning(boolean keepRunningVal) {
        keepRunning = keepRunningVal;
    }

    /**
     * This method returns internal <i>keepRunning</i> variable's value. This value is used to set the <i>running</i> variable.
     *
     * @return keepRunning's current value.
     * @see #setKeepRunning(boolean)
     * @see #setRunning(boolean)
     */
    public boolean isKeepRunning() {
        return keepRunning;
    }

    /**
     * This method is used to notify the RMSchedule that schedule reader thread has stopped. Currently this method is only used to set the running state.
     */
    public void readerStopped() {
        setRunning(false);
        // Clearing the field is what lets the wait loop in stopRunning finish.
        readerThread = null;
    }

    /**
     * This method creates an instance of ScheduleProcessor thread and also sets the keepRunning flag to true. 
     *
     * @see ScheduleProcessor
     */
    private synchronized void createProcessor() {
        // An existing processor is reused. A new thread is started only after processorStopped has
        // cleared the old one.
        if (scheduleProcessor == null) {
            scheduleProcessor = new ScheduleProcessor(this);
            processorThread = new Thread(scheduleProcessor);
            processorThread.start();
        }
        // Set even on a reused processor, so a stop request that processor has not acted on yet is
        // undone.
        scheduleProcessor.setKeepRunning(true);
    }

    /**
     * This method is used to notify RMScheduler that ScheduleProcessor has stopped.
     */
    public synchronized void processorStopped() {
        // Clearing processorThread ends the 10 second wait loop in stopRunning. If this is never
        // called, stopRunning waits forever.
        setRunning(false);
        scheduleProcessor = null;
        processorThread = null;
        log.debug("Schedule Processor Stopped!");
    }

    /**
     * This method is used to notify RMScheduler that RTCMonitor has stopped.
     */
    public void monitorStopped(){
        // The monitor threads must report here; stopRunning polls until all of these fields are
        // null.
        monitorThread= null;
    }

    /**
     * This method is used to notify RMScheduler that the L2V poll status monitor has stopped.
     */
    public void l2vMonitorStopped(){
        l2vMonitorThread= null;
    }
    
    /**
     * This method is used to notify RMScheduler that RecordingStatusMonitor has stopped.
     */
    public void recordingStatusMonitorStopped(){
    	recordingStatusMonitorThread = null;
    }    

    public static RM getRm() {
		return rm;
	}

	/**
     * This method checks that no reachable RTC has active recordings and that there are no active record commands.
     * If all conditions are satisfied, the RM status is set to scheduled down.
     * 
     * @return <code>true</code> if the RM was brought down, <code>false</code> otherwise.
     */
    private boolean isRMBroughtDown () throws SQLException
    {
        log.info("Attempting to bring the RM Offline");
        boolean hasWork = false;        
        // Any non-zero count returned for command code 100 on this RM blocks the shutdown.
        int count = DAOFactory.getInstance().getRecordingDAO().getRecordingCountByCommand(getRmId(), 100);
        List<RTCwSize> rtcs = PoolManager.getInstance().getAllRTCs();

        // The fail timeout defaults to 0 here, while init defaults the same key to 300.
        Map<Long, Integer> rtcCountMap =DAOFactory.getInstance().getRTCRecordingDAO().getRTCRecordingCountByRTC(
        		SystemConfig.getInstance().getInteger("REC_STAT_MONITOR_FAIL_TIMEOUT", 0));
        for (RTCwSize rtc : rtcs) {
            
            Integer activeRecCount = null; 
            activeRecCount = rtcCountMap.get(rtc.getId());
            
            if (activeRecCount!=null && activeRecCount > 0) {

                // Only reachable RTCs with active recordings block the shutdown. Unreachable ones
                // are only logged.
                if (rtc.isReachable()) {

                        hasWork = true;                        
                        log.info("Active recordings found in RTC :" + rtc.getName() + " . The count is :" + activeRecCount);
                } else {
                    log.info("RTC:" + rtc.getName() + " not reachable. But, Active recordings found." +
                            "The count is :" + activeRecCount);
                }
            } 
        }

        // Both checks must be clear. Otherwise the caller keeps looping and tries again after the
        // next sleep.
        if (hasWork || count != 0) {
            log.info("Attempted to bring the RM Offline, but either there are active recordings" +
                    " at one or more RTCs or  the active command count is not zero. RM will check again.\n" +
                    "The active command count is:" + count);
            return false;
        } else {
            // The status is changed only here; the caller then breaks and stopRunning marks the
            // final state.
            DAOFactory.getInstance().getRmDAO().updateStatus(rtmId,RTM_STATUS_SCHEDULED_DOWN);
            log.info("Brought RM Offline.");
            return true;
        }
    }

	/**
	 * This method provides the Thread's run() implementation of the RMScheduler. This is the main executor part of java
	 * based RM code.<br/>
	 * This method gets the keepRunning status from Database. If it is false after startup, the RM stays offline.<br/>
	 * Otherwise the RM joins the cluster and periodically checks the maintenance window and the requested state,
	 * updates the RM status in the database and calls {@link #init()}. The loop ends and {@link #stopRunning()} is
	 * called when the RM is in its maintenance window, has been brought down from outside, is no longer running or
	 * the thread is interrupted.
	 * 
	 * @see com.tandbergtv.tstv.rcsrminterface.model.RM
	 * @see ConnectionPool
	 */
    public void run() {

        Connection connection = null;
        // Starts at 1 because it multiplies the sleep between passes.
        int connectionTries = 1;

        try {
            setKeepRunning(getKeepRunningFromDB());

            // On the very first run after process start, an Offline request does not stop startup.
            // After a recycle it returns at once, without starting threads or calling stopRunning.
            if ( (!isKeepRunning()) && (!isStartup)) {
                log.info("The requested state is Offline, staying offline.");
                // The stored status is changed only if it still matches the old status passed,
                // using the two status values given.
                DAOFactory.getInstance().getRmDAO().markStatusOnMatchedOldStatus(rtmId,RMStatus.Down.rmStatus(),
                		   RMStatus.DownForMaintenance.rmStatus());
                return;
            }
        } catch (SQLException e1) {
            // If the requested state cannot be read, the RM is marked scheduled down and shut down
            // rather than started blind.
            log.fatal("Exception while getting keepRunning status from DB. Bringing RM Offline.");
            try {
                DAOFactory.getInstance().getRmDAO().updateStatus(rtmId,RTM_STATUS_SCHEDULED_DOWN);
                log.info("Brought RM Offline.");
            } catch (Exception ex) {
                log.fatal("Exception while setting the RM Status as Offline.");
            }
            stopRunning();
            return;
        }
        
        // RM is ready to take on the world.
        setRunning(true);
        // Cleared before the loop, so every later instance honours an Offline request at startup.
        isStartup = false;
        
        Thread.yield();
        // stopRunning leaves the cluster, so every path out of this method must reach stopRunning.
        HazelcastCluster.getInstance().joinCluster();

        while (true) {
            try {
            		// A connection is taken first, so a failing pool leaves connection null and
            		// counts as a failed try. Success resets the backoff to 1.
            		connection = ConnectionPool.getConnection();
                    connectionTries = 1;
                    setKeepRunning(getKeepRunningFromDB());
                    MaintenanceWindow mw = DAOFactory.getInstance().getRmDAO().getMaintenanceWindow(rm.getId());
                    // The maintenance window ends the loop; stopRunning then marks the RM
                    // DownForMaintenance.
                    if (RM.isInMaintenanceWindow(mw.getStartTime(),mw.getDuration())) {
                        if (initialized) {
                            log.warn("RM is in maintenance window. Interrupting operations.");
                        } else {
                            log.warn("RM is in maintenance window. Service will not operate until the end of maintenance window.");
                        }
                        break;
                    }

                    // RM shutdown should be initiated only if rmStatus has been changed from outside
                    // before trying to logoff this is being checked.
                    if ( (! isKeepRunning()) && isRunning()) // the rm is brought down from outside
                    {     
                        if (isRMBroughtDown())
                            break;
                    }
                    else if(!isRunning()) {
                        log.info("Not supposed to run any more, running flag is " + isRunning());                        
                        break;
                    } else {
                        // Thread.interrupted clears the flag. An interrupt that arrives during the
                        // sleep is handled at the sleep instead.
                        if(!Thread.interrupted()) {
                            DAOFactory.getInstance().getRmDAO().updateStatus(rtmId, RTM_STATUS_UP);
                        } else {
                            DAOFactory.getInstance().getRmDAO().updateStatus(rtmId,RTM_STATUS_FORCED_DOWN);
                            log.info("Brought RM Offline since the RMScheduler thread is interrupted.");
                            break;
                        }
                    }
            } catch (SQLException e) {
                // Only failures to obtain a connection raise the backoff; SQL errors after a
                // connection was obtained do not.
                if (connection == null) {
                    connectionTries++;                            
                }
                log.fatal(e);
            } catch (Throwable th) {  // catch unknown runtime exception
                log.fatal("RM IN UNPREDICTABLE STATE: Encountered runtime exception during execution. Please resolve the problem and restart the service if problem continues.", th);
            } finally {
                // Released on every pass, even after an error, and nulled so the next catch can
                // tell whether getConnection failed.
                ConnectionPool.closeConnection(connection);
                connection = null;
            }

            // keep the RM status updated while the RM is starting up
            try {
                // Runs on every pass that did not break, even after an exception. The first pass
                // that completes starts the threads; later passes only mark the RM Up.
                init();
            } catch ( Throwable th) {
                log.error("Could not update last update date for RM", th);
            }

            // Caps the backoff. With the default 120 s interval the sleep grows 240, 360, … up to
            // 1200 s, then drops back to 120 s after the 11th failure.
            if (connectionTries > MAX_DB_CONNECTION_TRIES) {
                log.fatal("Could not get connection after " + connectionTries +
                        " tries.");
                connectionTries = 1;
            }
            // wait for sometime to let connection manager to add new
            // connections again.

            try {
                    // dbCheckInterval is a long, so the product is computed in long milliseconds.
                    Thread.sleep( dbCheckInterval
                                                    * connectionTries * 1000);
            } catch (InterruptedException e) {
                log.fatal("RM SCHEDULER LOOP INTERRUPTED. Not expected to come here." + e);
                break;
            }
 
        }  // forever loop
        // Reached on every exit from the loop; the early returns above skip it.
        this.stopRunning(); // make sure that all the threads are shutdown at RM level.
    }

    /**
     * SQLException propagates so that run can take the RM offline.
     */
    public boolean getKeepRunningFromDB() throws SQLException {       
    	return DAOFactory.getInstance().getRmDAO().getKeepRunningStatus(rtmId);
    }
	/**
	 * This method is used to start the components of RM.<br/>
	 * The RM entry is read from database and {@link #rtmIPAddress} field is updated with its IP Address.
	 * Configurations are read, then the ScheduleReader thread (reads schedules from DB) is started.
	 * ScheduleProcessor (records assets) is created after starting ScheduleReader, followed by
	 * RTCMonitor (monitors all RTC's in pool), the type specific monitor or receiver and RecordingStatusMonitor.
	 * 
	 * @see ScheduleReader
	 * @see ScheduleProcessor
	 * @see RTCMonitor
	 */
    private void init() throws RMException {
        // initialized becomes true only after every thread has started. The early returns below
        // leave it false so the next pass retries.
        if (!initialized) {
            // Marked Starting on every attempt until initialization completes.
            DAOFactory.getInstance().getRmDAO().markRMStatus(rtmId, RMStatus.Starting);
            // Get config stuff
            try {
                // Replaces the RM loaded by getSleepInterval with a fresh copy and resets the
                // cached still image for it.
                rm = DAOFactory.getInstance().getRmDAO().getRm(rtmId);
                rtmIPAddress = rm.getIpAddress();
                defaultStillImage = null;
                defaultStillImageLoaded = Boolean.valueOf(false);
            }  catch (SQLException ex){
                throw new RMException(ex);
            }

            // RM won't start its internal threads if keepRunning flag is OFF
            setKeepRunning(rm.isKeepRunning());

            if (!isKeepRunning()) {
                log.debug("Keep Running is false." +
                        " RM will not start any of the internal threads.");
                return;
            }
            if (RM.isInMaintenanceWindow(rm)) {
                log.warn("RM is in maintenance window." +
                        " RM will not start any of the internal threads.");
                return;
            }

            // Reloaded so that config edits take effect on each new start.
            SystemConfig.refresh();

            provisioningProtocal = SystemConfig.getInstance().getProperty("PROVISIONING_PROTOCOL",
                    "OS");
            String maxThreadCountStr = SystemConfig.getInstance().
                									getProperty("MAX_THREAD_COUNT", Integer.toString(MAX_THREAD_COUNT));
            // A non-numeric value throws NumberFormatException before any thread starts; run logs
            // it and the next pass retries.
            maxThreadCount = Integer.parseInt(maxThreadCountStr);

            log.info("Read configuration: PROVISIONING PROTOCOL["
                    + provisioningProtocal + "] RM Type  ["+ rm.getRmType()+"] RM MAX THREAD COUNT[" + maxThreadCount + "]");
            recStatMonitorChkInterval =
                SystemConfig.getInstance().getInteger("REC_STAT_MONITOR_CHK_INTERVAL", 60);
            recStatMonitorFailTimeout =
                SystemConfig.getInstance().getInteger("REC_STAT_MONITOR_FAIL_TIMEOUT", 300);
            // The reader is started before the processor, and the monitors after both.
            scheduleReader = new ScheduleReader(this);
            readerThread = new Thread(scheduleReader);
            readerThread.start();

            createProcessor();
            RTCMonitor statusMonitor = new RTCMonitor(this);
            monitorThread = new Thread(statusMonitor);
            monitorThread.start();
            // Type-specific extras: L2V gets a polling monitor, CMI a notification server, and
            // other types get neither. The comparison is case-sensitive.
            if (rm.getRmType().equals("L2V")) {
                L2VPollStausMonitor pollMoniotr = new L2VPollStausMonitor(this);
                l2vMonitorThread = new Thread(pollMoniotr);
                l2vMonitorThread.start();
            } else if (rm.getRmType().equals("CMI")) {
                receiver = NotificationReceiver.getInstance();
                receiver.startServer();
            }
            RecordingStatusMonitor recordingStatusMonitor = new RecordingStatusMonitor(this);
            recordingStatusMonitorThread = new Thread(recordingStatusMonitor);
            recordingStatusMonitorThread.start();
            
            // Set before marking Up, so later passes take the else branch.
            initialized = true;
            DAOFactory.getInstance().getRmDAO().markRMStatus(rtmId, RMStatus.Up);
        } else {
            // Later passes refresh the Up status every cycle while the RM is running.
            DAOFactory.getInstance().getRmDAO().markRMStatus(rtmId, RMStatus.Up);
        }
    }

    /**
     * This method is used to add recordings to the to-be-scheduled array, {@link #schedules}. This method ensures thread
     * safety by synchronizing on {@link #schedulesMutex}. At the end of inserting new recordings, the schedules array
     * are sorted using {@link Comparator}. Currently, this method is used by ScheduleReader to add incoming recordings
     * from database.
     * 
     * @param newRecordings incoming recordings that need to be added to the to-be-captured/provisioned array.
     * @see ScheduleReader
     */
    public void cacheSchedules(ArrayList<RMRecording> newRecordings) {
        // An empty list returns before the lock is taken. A null list throws NullPointerException.
        if (newRecordings.size() == 0) {
            return;
        }

        // stopRunning nulls schedules and the mutex, so additions after shutdown are dropped.
        if (schedules == null) {
            return; // scheduler is shutting down
        }
        synchronized (schedulesMutex) {
            schedules.addAll(newRecordings);
            // The whole list is re-sorted on every add. Order: larger absolute command first, then
            // earlier start, higher priority, asset id ignoring case, lower pool id, and older
            // update date.
            Collections.sort(schedules, new Comparator<RMRecording>() {
                public int compare(RMRecording rec0, RMRecording rec1) {
                    // Compares magnitudes only, so command -3 sorts before command 2.
                    int retVal = Math.abs(rec1.getCommand()) -
                    								Math.abs(rec0.getCommand());
                    if (retVal != 0) {
                        return retVal;
                    }

                    retVal = rec0.getRecordStartTime().compareTo(rec1.getRecordStartTime());
                    if (retVal != 0) {
                        return retVal;
                    }

                    // rec1 is compared first, so higher priority comes first.
                    retVal = new Integer(rec1.getRecordPriority()).compareTo(rec0.getRecordPriority());
                    if (retVal != 0) {
                        return retVal;
                    }

                    retVal = rec0.getAssetId().compareToIgnoreCase(rec1.getAssetId());
                    if (retVal != 0) {
                        return retVal;
                    }

                    retVal = new Long(rec0.getPoolId()).compareTo(rec1.getPoolId());
                    if (retVal != 0) {
                        return retVal;
                    }

                    return rec0.getUpdateDate().compareTo(rec1.getUpdateDate());
                }
            });
        }
    }

    /**
     * This method is used to add a finished recording back to the to-be-captured/provisioned array
     * and logs this in the recording logs.
     *
     * @param rec finished recording that needs to be added to the to-be-captured/provisioned array.
     * @see ScheduleReader
     */
    public void addFinishedRecordingToQueue(RMRecording rec) {
        // A null recording is ignored and nothing is logged.
        if (rec == null) {
            return;
        }
        ArrayList<RMRecording> arr = new ArrayList<RMRecording>();
        arr.add(rec);
        // Goes through the normal sort, so the record is placed by command and time rather than
        // appended.
        cacheSchedules(arr);
        DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(rec,
                                                SystemConfig.getMessage("RMScheduler.finishedRecordingAdded"));
    }
    /**
     * This method is used to gracefully shutdown the RM. 
     * ScheduleReader and the monitors are interrupted and ScheduleProcessor is told to stop; running actions are
     * allowed to complete.<br/>
     * When ScheduleProcessor finishes up current executing actions, processorThread is set to null. The RM is then
     * marked down, or down for maintenance if it is in its maintenance window.
     * 
     * @see #run()
     * 
     */
    public void stopRunning() {
        // The shutdown hook and run() may both get here: the RM is stopped once, and a second caller
        // waits until that stop is done.
        synchronized (stopLock) {
            if (!stopped) {
                stopped = true;
                stopOnce();
            }
        }
    }

    private final Object stopLock = new Object();
    private boolean stopped = false;

    private void stopOnce() {
        log.debug("Going to stop");
        // Cleared first so the run loop ends at its next check.
        setRunning(false);

        HazelcastCluster.getInstance().leaveCluster();

        //interrupt reader thread - this will cause any delays to be interrupted
        if (readerThread != null) {
            // The reader must call readerStopped, or the wait below never ends.
            readerThread.interrupt();
        }
        // tell the processor to stop taking new work
        if (processorThread != null) {
            // The processor is not interrupted, only told to take no new work, so recordings in
            // progress can finish.
            scheduleProcessor.setKeepRunning(false);
        }
        // interrupt rtm monitor thread too - this will cause any waits to be
        // interrupted
        if (monitorThread != null) {
            monitorThread.interrupt();
        }
        if (l2vMonitorThread !=null){
            l2vMonitorThread.interrupt();
        }
        if (recordingStatusMonitorThread !=null){
        	recordingStatusMonitorThread.interrupt();
        }
        // rm is set by getSleepInterval before any scheduler runs, so it is non-null here.
        if (rm.getRmType().equals("CMI")) {
            receiver = NotificationReceiver.getInstance();
            if (receiver != null) {
                receiver.stopServer();
            }
        }

        // Polls every second with no timeout until every interrupted thread has reported through
        // its stopped callback. Interrupts are ignored.
        while((readerThread != null) || (monitorThread != null) ||
              (recordingStatusMonitorThread != null) || (l2vMonitorThread != null))
        {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
            }
        }
        scheduleReader = null; // to avoid others use it!!

        log.debug("Stopping! - Schedule Processor notified to stop running.");
        // Stopping is recorded only after the reader and monitors are gone.
        DAOFactory.getInstance().getRmDAO().markRMStatus(rtmId, RMStatus.Stopping);
        log.debug("Graceful Shutdown started - waiting for current" +
                " capturing/provisioning recordings to finish");

        // Polls every 10 s until processorStopped clears the field. Skipped if no processor was
        // ever started.
        while (processorThread != null) {
            try {
                Thread.sleep(10000);
            } catch (InterruptedException e) {
            }
        }

        // After this, cacheSchedules drops anything it receives.
        schedules.clear();
        schedules = null; // to avoid others use it!
        schedulesMutex = null; // to avoid others use it!
        
        // The window is checked again here, so the final status reflects the time of shutdown, not
        // the time the loop ended.
        MaintenanceWindow mw = DAOFactory.getInstance().getRmDAO().getMaintenanceWindow(rtmId);
        if (RM.isInMaintenanceWindow(mw.getStartTime(),mw.getDuration())) {
            DAOFactory.getInstance().getRmDAO().markRMStatus(rtmId, RMStatus.DownForMaintenance);
            log.debug("Going down for Maintenance");
        } else {
            DAOFactory.getInstance().getRmDAO().markRMStatus(rtmId, RMStatus.Down);
            log.debug("Gracefully shut down");
        }
    }

    /**
     * This method is used to spawn threads and destroy them. The recycle time is read from config and the main thread
     * (with RMScheduler code in it) is created and allowed to run until the next recycle time. Upon recycle, the main
     * thread is interrupted and PoolManager is notified to shutdown. Once the RMScheduler comes out of main thread code,
     * the main method recreates PoolManager and RM objects all over again.<br/><br/>
     * A <b>shutdown hook</b> is registered with this method. When this hook is called, it sets {@link #killIssued}
     * flag to true and calls {@link RMScheduler#stopRunning()} method. This is done to gracefully shutdown the RM to avoid
     * any recording issues.
     * @param args
     */
    public static void main(String[] args){
        // Set first, because every other method logs through this static field.
        log = LogFactory.getLog(RMScheduler.class);
        ipAddress = SystemConfig.getInstance().getProperty("RM_WEB_IP_ADDRESS");
        String portString = SystemConfig.getInstance().getProperty("RM_WEB_PORT");
        try{
            // An unparseable port leaves 0, which the check below rejects.
            port = Integer.parseInt(portString);
        } catch(NumberFormatException nfe){
        }
		      	
      	// With no usable IP or port, main returns without starting anything.
      	if (((ipAddress == null) || (ipAddress.isEmpty())) || (port == 0)){
        	System.out.println("RM IP Address and Ports are not configured properly.");
            log.error("RM IP Address and Ports are not configured properly.");
      	} else {
      		// Sleep for 1 min to allow the Oracle service to register with the Oracle listener.
      		log.info("Waiting for a minute to allow Oracle to register to its listener when the system is rebooted");
      		try {
      			// Waits one minute before any database access.
      			Thread.sleep(60000);
			} catch (InterruptedException e1) {
				log.error("Exception while ", e1);
			}
			
          	log.info("Starting service for RM[IP Address:" + ipAddress + " "+ " and Port:" + port +"]");

          	// Blocks until the RM row is loaded. It sets rtmId, which LicVerifier receives on the
          	// next line.
          	long interval = getSleepInterval();
          	Thread licVerifier = new Thread(new LicVerifier(rtmId));
          	licVerifier.start();
          	log.debug("Time to next recycle is " + interval/1000 +
                  " minutes");
          	Thread mainThread;
          	
          	// The hook is registered once. It uses the static scheduler field, so it stops
          	// whichever instance is current.
          	boolean shutdownHookAttached = false;
          	while (true) {
              try {
            	  scheduler = new RMScheduler();
                  if (!shutdownHookAttached) 
                  {
                      Runtime.getRuntime().addShutdownHook(new Thread()
                      {
                          @Override
                          public void run()
                          {
                              // Set before stopping, so the main loop exits instead of recycling
                              // when join returns.
                              killIssued = true;
                              log.info("Destroying Orb cache");
                              destroyOrbMgr("From within shutdownhook");
                              log.info("Issuing stop to internal processes");
                              RMScheduler current = scheduler;
                              if (current != null) {
                                  current.stopRunning();
                              }
                              log.info("[DONE] RMScheduler terminated successfully."); 
                          }

                      });
                      shutdownHookAttached = true;
                  }
                  mainThread = new Thread(scheduler);
                  mainThread.start();

                  log.debug("Main thread started, waiting for " +
                          interval/1000 + " seconds");

                  // Returns early if run ends on its own, and a new cycle then starts right away.
                  // An interval of 0 waits with no timeout, so nothing is recycled on a timer.
                  mainThread.join(interval);

                  if (killIssued) {
                      log.info("RMScheduler terminating");
                      break;
                  } else {
                      log.debug("Times up! Going to recycle now");
                      // run ends either by seeing running false or through the interrupt, whether
                      // it hits the sleep or the Thread.interrupted check.
                      scheduler.setRunning(false);
                      mainThread.interrupt();

                      // Waits without a timeout, including the graceful wait in stopRunning.
                      mainThread.join();
                      // getSleepInterval creates a fresh PoolManager for the next cycle.
                      PoolManager.destroyInstance();

                      scheduler = null;   //dereference
                      mainThread = null;
                      log.info("Finished");

                      // Pauses dbCheckInterval seconds, then reloads configuration and the RM row
                      // and cleans up again.
                      Thread.sleep(dbCheckInterval * 1000);
                      interval = getSleepInterval();
                  }

              } catch(InterruptedException e) {
                  log.warn("Finishing through interruption");                 
                  break;
              } catch (Throwable t) {                
                log.fatal("Exception in the main method of RMScheduler",t);                 
                log.info("Continuing in the loop");                
                continue;
            } 
          }
            
          // The ORB is destroyed here only if the shutdown hook has not already done so.
          if (!shutdownHookAttached || !killIssued) {
              destroyOrbMgr("From main thread");
          }            

          log.info("[DONE] RMScheduler terminated successfully");        
    	}
    }

    private static void destroyOrbMgr(String reason)
    {
        try
        {
            // A BAD_INV_ORDER from destroy is dropped silently; any other failure is logged at
            // debug level only.
            ORBClientManager.getOrbClientManager().destroy();
        }
        catch (BAD_INV_ORDER e)
        {
        }
        catch (Throwable t)
        {
            log.debug("Destroy Orb Mgr call failed. Src:" + reason, t);
        }
    }

    /**
     * This method is interested only in RTIProvisioningInfo, RTCRecording, TrialUseFields, RMRecordings and
     * RecordingLogs tables. Entries that are older than cleanup interval (in hours; 0 = off) will be deleted. 
     * Please note that this method is not synchronized on schedulesMutex.
     * 
     * @throws SQLException if there is an error operating with database.
     */
    static void cleanUpOldRecordings() throws SQLException {
        Connection conn = null ;
        if (cleanupInterval <= 0) {
            return; // cleanup is off, as getSleepInterval has it
        }
        try{
            conn = ConnectionPool.getConnection();

            // All five deletes share one connection and one commit, so they succeed or roll back
            // together. cleanupInterval is in hours.
            DAOFactory.getInstance().getRtiProvisioningInfoDAO().delete(conn, cleanupInterval);
            DAOFactory.getInstance().getRTCRecordingDAO().delete(conn, cleanupInterval);
            DAOFactory.getInstance().getTrialUseFieldsDAO().delete(conn, cleanupInterval);
            DAOFactory.getInstance().getRecordingDAO().delete(conn, cleanupInterval);
            DAOFactory.getInstance().getRecordingLogsDAO().delete(conn, cleanupInterval);

            conn.commit();
        } catch (Exception e) {
            log.error("Could not do clean up of Recordings", e);
            // An exception thrown by rollback propagates to the caller as SQLException.
            if( conn != null) {
                // rollback any unwanted changes made by this transaction
                conn.rollback();
            }
        } finally {
        	ConnectionPool.closeConnection(conn);
        	conn = null;
        }
    }

    /**
     * This method fetches values for recycle time and cleanup interval from configuration and the reader interval
     * from database. Upon successful reading, old recordings are cleaned up using
     * {@link #cleanUpOldRecordings()} method. PoolManager instance will be ready to use, but not loaded with RTCs.
     * If a recycle time is specified, the interval to next recycle time will be calculated.
     * 
     * @see RMRecording
     * @return returns time interval (in milliseconds) to next recycle.
     */
    private static long getSleepInterval() {
        long interval = 0;
        Timestamp now = null;
        Calendar cal = null;
        int retryCount = 0;
        RM dbRm = null;

        // Retries until the RM row is loaded. On success retryCount is 0, so there is no pause.
        do {
            try {
                String prop = SystemConfig.getInstance().getProperty("JAVA_DATE_FORMAT", "yyyy/MM/dd HH:mm:ss");
                SimpleDateFormat sdf = new SimpleDateFormat(prop);

                prop = SystemConfig.getInstance().getProperty("RECYCLE_TIME");
                if (prop != null && prop.trim().length() > 0) {
                    // Kept from earlier calls if the property is later removed, because
                    // recycleTime is static and only ever overwritten.
                    recycleTime = new Timestamp(sdf.parse(prop).getTime());
               }

                cleanupInterval = SystemConfig.getInstance().getInteger("CLEANUP_INTERVAL", 0);

                dbRm = DAOFactory.getInstance().getRmDAO().getRm(ipAddress,  port);
                // The reader interval comes from the RM row, not from config, and is in seconds.
                dbCheckInterval = dbRm.getScheduleReaderInterval().intValue();                

                // clean up old records first then go onto other stuff
                if (cleanupInterval > 0) {
                    // dbRm is already set by now, so a failure here does not cause another retry.
                    cleanUpOldRecordings();
                }

                retryCount = 0; // this is used below.
            } catch (Exception e) {

                // The pause grows by one second per failure up to 30 s. Then config is refreshed
                // and the pause restarts at 1 s.
                if (++retryCount > 30) {
                    retryCount = 1;
                    SystemConfig.refresh();
                }
                log.fatal(e);
            }

            try { // after all the error processing, sleep for a bit
                Thread.sleep(retryCount * 1000);
              } catch (InterruptedException e){
                break;
            }
        } while (dbRm == null && ! Thread.currentThread().isInterrupted());

        // The static rm, rtmId and still-image cache are all replaced for the next cycle.
        rm = dbRm;
        defaultStillImage = null;
        defaultStillImageLoaded = Boolean.valueOf(false);
        rtmId = dbRm.getId();
        // The PoolManager is created but not loaded with RTCs.
        PoolManager.getInstance();  // create an instance of the pool manager

        if (recycleTime != null) {
            cal = Calendar.getInstance();
            now = new Timestamp(cal.getTime().getTime());
            // Compares only the time of day and ignores the date; the result is in seconds.
            interval = ((now.getHours() - recycleTime.getHours()) * 60 * 60) +
                    ((now.getMinutes() - recycleTime.getMinutes()) * 60) +
                    (now.getSeconds() - recycleTime.getSeconds());
            // Recycle at 02:00:00: at 03:00:00 the value is 3600, giving 86400 - 3600 = 82800 s.
            // At 01:00:00 it is -3600, and Math.abs below gives 3600 s. At exactly 02:00:00 the
            // result is 0.
            interval = (interval > 0) ? ((24 * 60 * 60) - interval) : interval;
            // normalize the interval if it is before recycle time

            cal = null;
            now = null;
        }

        // normalized time is always positive..hence...
        // interval will be in milliseconds.
        interval = Math.abs(interval) * 1000;

        return interval;
    }

    public static long getRmId() {
        return rtmId;
    }

    public static String getProvisioningProtocal() {
        return provisioningProtocal;
    }

    /**
     * This method returns the maximum number of threads (recordings) allowed on this RM.
     * 
     * @return returns maximum number of recordings this RM can run concurrently.
     */
    public int getMaxThreadCount() {
        return maxThreadCount;
    }

    public void setMaxThreadCount(int maxThreadCount) {
        this.maxThreadCount = maxThreadCount;
    }

    public int getRecStatMonitorChkInterval() {
        return recStatMonitorChkInterval;
    }

    public void setRecStatMonitorChkInterval(int recStatMonitorChkInterval) {
        this.recStatMonitorChkInterval = recStatMonitorChkInterval;
    }

    public int getRecStatMonitorFailTimeout() {
        return recStatMonitorFailTimeout;
    }

    public void setRecStatMonitorFailTimeout(int recStatMonitorFailTimeout) {
        this.recStatMonitorFailTimeout = recStatMonitorFailTimeout;
    }

	public static StillImage getDefaultStillImage() {
		return defaultStillImage;
	}

	public static void setDefaultStillImage(StillImage defaultStillImg) {
		defaultStillImage = defaultStillImg;
	}

	public static Boolean isDefaultStillImageLoaded() {
		return defaultStillImageLoaded;
	}

	public static void setDefaultStillImageLoaded(
			Boolean defaultStillImageLoaded) {
		RMScheduler.defaultStillImageLoaded = defaultStillImageLoaded;
	}
}
