/*
 * Decides which scheduler node in a Hazelcast cluster handles a recording, using cluster-wide maps
 * keyed by asset id and cluster locks named after those maps. A node joins with joinCluster.
 * proceedWithProvisioning or proceedWithL2VCaptureRequest then hold an election through
 * putIfAbsent on the shared entry. Nodes that lose poll that entry in the matching waitFor method
 * until the owner posts a finishing status, while the update methods publish the owner's progress
 * and reference counts and the remove methods drop the entry. Each of these cluster operations
 * first checks the participation flag read from SystemConfig and, when it is off, returns without
 * touching Hazelcast. Startup negotiation seeds a separate shared map with this node's recordings
 * once peers exist.
 */
package com.dormebex.rtm.scheduler;

import com.hazelcast.config.Config;
import com.hazelcast.core.Cluster;
import com.hazelcast.core.Hazelcast;
import com.hazelcast.core.ILock;
import com.hazelcast.core.IMap;
import com.dormebex.common.HazelcastConfig;
import com.dormebex.common.SystemConfig;
import com.dormebex.rtm.scheduler.dao.DAOFactory;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class HazelcastCluster {
	/**
	 * Each map name is also used as the name of a cluster lock taken before writing to that map,
	 * so nodes that lock PROVISIONING_MAP serialize their writes to the provisioning entries.
	 */
	public final static String PROVISIONING_MAP = "provisioningMap";
	public final static String STARTUP_NEGOTIATION_MAP = "startupNegotiationMap";
	/**
	 * Holds each member's socket address string mapped to its RM id, written in joinCluster.
	 */
	public final static String MEMBER_MAP = "memberRmsMap";
	public final static String L2V_CAPTURE_MAP = "l2vCaptureMap";
	
	private static final Log log = LogFactory.getLog(HazelcastCluster.class);
	/**
	 * Created eagerly when the class loads; the constructor reads SystemConfig only then, so later
	 * configuration changes are not seen by this instance.
	 */
	private static HazelcastCluster instance = new HazelcastCluster();
	
	/**
	 * When false, elections return true so the node proceeds alone, updates return false, and
	 * waits, removes and negotiation return at once.
	 */
	private boolean nodeParticipationTurnedOn = false;
	/**
	 * Number of polls before a wait gives up; with the defaults of 30 cycles and 60 seconds per
	 * cycle, a wait throws after about 1800 seconds.
	 */
	private int maxWaitCycles = 0;
	/**
	 * Seconds between polls of the shared map; multiplied by 1000 for Thread.sleep.
	 */
	private int sharedMapCheckSleepInterval = 60;
	/**
	 * Once true, initiateStartupNegotiation returns immediately, so negotiation runs at most once
	 * per instance.
	 */
	private boolean negotiationStarted = false;
	
	private StartupNegotiator startupNegotiator = null;
	
	// Only for test use
	protected int testSetupElectionDelay = 0;
	
	
	/**
	 * Missing keys fall back to the defaults given here: participation off, 30 wait cycles, a 60
	 * second poll interval and no test delay.
	 */
	private HazelcastCluster() {
		nodeParticipationTurnedOn = SystemConfig.getInstance().getBoolean("HASELCAST_JOIN_CLUSTER", false);
		maxWaitCycles = SystemConfig.getInstance().getInteger("HAZELCAST_PROVISION_WAIT_MAX_CYCLES", 30);
		sharedMapCheckSleepInterval = SystemConfig.getInstance().getInteger("SHAREDMAP_CHECK_SLEEP_INTERVAL", 60);
		startupNegotiator = new StartupNegotiator();
		testSetupElectionDelay = SystemConfig.getInstance().getInteger("TEST_SETUP_ELECTION_DELAY", 0);
	}
	
	public static HazelcastCluster getInstance() {
		return instance;
	}
	
	/**
	 * Any failure during the join is only logged, and the participation flag stays on, so later
	 * calls still go to Hazelcast.
	 */
	public void joinCluster() {
		try {
			if(!nodeParticipationTurnedOn) {
				log.warn("Hazelcast cluster participation is turned off hence not participating in any cluster");
				return;
			}
			log.warn("Hazelcast cluster participation is turned on, joinging cluster...");
            Config config = HazelcastConfig.create(SystemConfig.getInstance().getAllProperties());

			// Hazelcast.init has to run before any getLock or getMap call, because those calls use
			// the instance it creates.
			Hazelcast.init(config);
			// The member entry is written under the member lock, so concurrent joins serialize
			// their writes to that map.
			ILock memberLock = Hazelcast.getLock(MEMBER_MAP);
			memberLock.lock();
			try {
				IMap<String, Long> memberRmsMap = Hazelcast.getMap(MEMBER_MAP);
				memberRmsMap.put(Hazelcast.getCluster().getLocalMember().getInetSocketAddress().toString(), RMScheduler.getRmId());
			}
			finally {
				memberLock.unlock();
			}
			
			Cluster cluster = Hazelcast.getCluster();
			// Listeners are registered only after this node's own member entry is in place.
			cluster.addMembershipListener(new NodeMembershipListener());
			
			// The literal names the same map as STARTUP_NEGOTIATION_MAP; passing true asks
			// Hazelcast to include entry values in the events.
			IMap<String, SharedRecording> startupNegotiationMap = Hazelcast.getMap("startupNegotiationMap");
			startupNegotiationMap.addEntryListener(new StartupNegotiationEntryListener(), true);			
		} catch(Exception e) {
			log.error("Can not join cluster", e);
		}
	}
	
	public void leaveCluster() {
		if(!nodeParticipationTurnedOn) {
			log.warn("Hazelcast cluster participation is turned off");
			return;
		}
		log.warn("Leaving Hazelcast cluster");
		// shutdownAll stops every Hazelcast instance in this JVM, not only the one started by
		// joinCluster.
		Hazelcast.shutdownAll();
		log.warn("Left Hazelcast cluster");
	}

	/**
	 * Returns true when this node should provision the asset itself and false when a peer owns it.
	 * It also leaves the shared entry in the controller for the later wait and update calls.
	 * Example: node 1 wins asset A, giving entry {rm 1, failed {1}}. Node 2, seeing A for the
	 * first time, loses and stores that entry. If node 2 calls again with the entry still set, it
	 * takes over, giving {rm 2, failed {1, 2}}. Node 1 is then refused because its id is already
	 * in the set.
	 */
	public boolean proceedWithProvisioning(RecordingController controller, RMRecording recording) {
		if(!nodeParticipationTurnedOn) {
			log.warn("Hazelcast cluster participation is turned off. Proceed with provisioning.");
			return true;
		}
		
		if(testSetupElectionDelay > 0) {
			try {
				log.warn("Test setup detected. Intentionally delaying election by " + testSetupElectionDelay);
				// The delay is in seconds, so a setting of 5 sleeps 5000 ms. An interrupt ends the
				// delay early and the election goes on.
				Thread.sleep(testSetupElectionDelay * 1000);
			} catch(InterruptedException ie) {
				// ignore
			}
		}
		
		// The election attempt is logged before any shortcut, so every call leaves at least this
		// entry.
		DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(recording, SystemConfig.getMessage("HazelcastCluster.ProvisioningElection",""+recording.getRmId(),""+recording.getPoolId(),recording.getAssetId()));

		// These commands win without touching the provisioning map, so no shared entry or
		// controller state is created for them.
		if ((RMRecording.isRTIOrRTI_VODMode(recording.getMode()) || RMScheduler.getRm().getRmType().equals("ISA"))
				&& recording.getCommand() == 700) {
			// RTI/RTI_VOD or ISA record commands win without an election
			DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(recording, SystemConfig.getMessage("HazelcastCluster.ProvisioningElectionWon",""+recording.getRmId(),""+recording.getPoolId(),recording.getAssetId()));
			return true;
		}		
		
		String assetId = recording.getAssetId();
		SharedRecording localSharedRecording = new SharedRecording(assetId, recording.getRmId(), recording.getPoolId(), recording.getStatus());	
		IMap<String, SharedRecording> provisioningMap = Hazelcast.getMap(PROVISIONING_MAP);
		// putIfAbsent is a single atomic map operation, so it returns null for exactly one caller
		// per absent key, and that caller wins. Everyone else gets the existing entry.
		SharedRecording remoteSharedRecording = provisioningMap.putIfAbsent(assetId, localSharedRecording);
		if(remoteSharedRecording == null) {
			// Got the lock, proceed with provisioning
			localSharedRecording.getFailedRmIds().add(localSharedRecording.getRmId());
			controller.setRemoteRecording(localSharedRecording);
			ILock provLock = Hazelcast.getLock(PROVISIONING_MAP);
			provLock.lock();
			try {
				// Writes the changed object back so that the shared entry carries the added id,
				// not only the local object.
				provisioningMap.replace(assetId, localSharedRecording);
			}
			finally {
				provLock.unlock();
			}
			DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(recording, SystemConfig.getMessage("HazelcastCluster.ProvisioningElectionWon",""+recording.getRmId(),""+recording.getPoolId(),recording.getAssetId()));
			return true;
		}
		
		// With no shared entry stored yet, this node only adopts the existing one and loses
		// without taking part in re-election.
		if(controller.getRemoteRecording() == null) {
			// A rec is already being provisioned either by this node or by peer, but it
			// is the first time this recording is being executed on this node.
			// Either this is a case of retry or of new recording on the same asset id.
			// Either way, we should not touch reference count.
			controller.setRemoteRecording(remoteSharedRecording);
			DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(recording, SystemConfig.getMessage("HazelcastCluster.ProvisioningElectionLost",""+recording.getRmId(),""+recording.getPoolId(),recording.getAssetId(),""+remoteSharedRecording.getRmId()));
			return false;
		}
		
		// Essentially assetIds are same, and this node is a part of this recording
		if(localSharedRecording.getRmId() == remoteSharedRecording.getRmId()) {
			// The same node came back for election on this asset id; this should not
			// happen, but if it does this node stays the owner of the recording.
			DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(recording, SystemConfig.getMessage("HazelcastCluster.ProvisioningElectionWon",""+recording.getRmId(),""+recording.getPoolId(),recording.getAssetId()));
			log.error("Errr...check why same RM node came back twice for election. Ref shared recording: " + remoteSharedRecording.toString());
			return true;
		}
		
		// An id already in the failed set has owned this entry before, so it cannot win it again;
		// the controller's reference is cleared.
		if(remoteSharedRecording.getFailedRmIds().contains(recording.getRmId())) {
			// Re-election for same rec not needed
			controller.setRemoteRecording(null);
			DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(recording, SystemConfig.getMessage("HazelcastCluster.ProvisioningElectionFailed",""+recording.getRmId(),""+recording.getPoolId(),recording.getAssetId(),""+remoteSharedRecording.getRmId()));
			return false;
		}
		
		// Also exclude id of a node that was previously locked
		if(! remoteSharedRecording.getFailedRmIds().contains(recording.getRmId())) {
			// if failed has come to process re-election
			ILock lock = Hazelcast.getLock(PROVISIONING_MAP);
			lock.lock();
			try {
				// The entry is read again under the lock because the copy returned by putIfAbsent
				// may be stale by now.
				IMap<String, SharedRecording> map = Hazelcast.getMap(PROVISIONING_MAP);
				SharedRecording lockedRec = map.get(assetId);
				// Another node took over between the first read and the lock, so this node adopts
				// the new owner and loses.
				if(lockedRec.getRmId() != remoteSharedRecording.getRmId()) {
					// Remote node has already completed re-election again
					controller.setRemoteRecording(lockedRec);
					DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(recording, SystemConfig.getMessage("HazelcastCluster.ProvisioningReElectionLost",""+recording.getRmId(),""+recording.getPoolId(),recording.getAssetId(),""+remoteSharedRecording.getRmId()));
					return false;
				}
				// Takes over ownership: pool and RM id are switched to this node and its id joins
				// the failed set before the entry is written back.
				lockedRec.setRmId(recording.getRmId());
				lockedRec.setPoolId(recording.getPoolId());
				lockedRec.getFailedRmIds().add(recording.getRmId());

				controller.setRemoteRecording(lockedRec);
				map.replace(assetId, lockedRec);
				DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(recording, SystemConfig.getMessage("HazelcastCluster.ProvisioningReElectionWon",""+recording.getRmId(),""+recording.getPoolId(),recording.getAssetId()));
				return true;
			} catch(Exception ee) {
				log.error("Re-election failure", ee);
				controller.setRemoteRecording(null);
				DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(recording, SystemConfig.getMessage("HazelcastCluster.ProvisioningReElectionFailed",""+recording.getRmId(),""+recording.getPoolId(),recording.getAssetId()));
				return false;
			} finally {
				lock.unlock();
			}
		}

		// We should not come here
		log.error("ERRRR!!! Dont know why execution came here");
		remoteSharedRecording.decrementReferenceCount();
		ILock provLock = Hazelcast.getLock(PROVISIONING_MAP);
		provLock.lock();
		try {
			provisioningMap.replace(recording.getAssetId(), remoteSharedRecording);
		}
		finally {
			provLock.unlock();
		}
		controller.setRemoteRecording(null);
		return false;
	}
	
	/**
	 * Runs the same election as proceedWithProvisioning on the L2V capture map and the
	 * controller's L2V slot, without the shortcut for RTI or ISA record commands.
	 */
	public boolean proceedWithL2VCaptureRequest(RecordingController controller, RMRecording recording) {
		if(!nodeParticipationTurnedOn) {
			log.warn("Hazelcast cluster participation is turned off. Proceed with provisioning.");
			return true;
		}
		
		if(testSetupElectionDelay > 0) {
			try {
				log.warn("Test setup detected. Intentionally delaying election by " + testSetupElectionDelay);
				Thread.sleep(testSetupElectionDelay * 1000);
			} catch(InterruptedException ie) {
				// ignore
			}
		}
		
		DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(recording, SystemConfig.getMessage("HazelcastCluster.L2VCaptureElection",""+recording.getRmId(),""+recording.getPoolId(),recording.getAssetId()));
		
		String assetId = recording.getAssetId();
		SharedRecording localSharedRecording = new SharedRecording(assetId, recording.getRmId(), recording.getPoolId(), recording.getStatus());	
		IMap<String, SharedRecording> l2vCaptureMap = Hazelcast.getMap(L2V_CAPTURE_MAP);
		// Atomic claim: a null result means this node is the first for the asset and owns the
		// capture request.
		SharedRecording remoteSharedRecording = l2vCaptureMap.putIfAbsent(assetId, localSharedRecording);
		if(remoteSharedRecording == null) {
			// Got the lock, proceed with the capture request
			localSharedRecording.getFailedRmIds().add(localSharedRecording.getRmId());
			controller.setRemoteL2VRecording(localSharedRecording);
			ILock l2vCapLock = Hazelcast.getLock(L2V_CAPTURE_MAP);
			l2vCapLock.lock();
			try {
				l2vCaptureMap.replace(assetId, localSharedRecording);
			}
			finally {
				l2vCapLock.unlock();
			}
			DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(recording, SystemConfig.getMessage("HazelcastCluster.L2VCaptureElectionWon",""+recording.getRmId(),""+recording.getPoolId(),recording.getAssetId()));
			return true;
		}
		
		// First time this node sees the capture entry, so it adopts the existing owner and loses
		// without re-election.
		if(controller.getRemoteL2VRecording() == null) {
			// A L2VCapture is already in progress either by this node or by peer, but so far
			// this node does not have that operation in progress.
			// Either this is a case of retry or of new operation on the same asset id.
			// Either way, we should not touch reference count.
			controller.setRemoteL2VRecording(remoteSharedRecording);
			DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(recording, SystemConfig.getMessage("HazelcastCluster.L2VCaptureElectionLost",""+recording.getRmId(),""+recording.getPoolId(),recording.getAssetId(),""+remoteSharedRecording.getRmId()));
			return false;
		}
		
		// Essentially assetIds are same, and this node is a part of L2V on the same asset already
		if(localSharedRecording.getRmId() == remoteSharedRecording.getRmId()) {
			// The same node came back for election on this asset id; this should not
			// happen, but if it does this node stays the owner of the recording.
			DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(recording, SystemConfig.getMessage("HazelcastCluster.L2VCaptureElectionWon",""+recording.getRmId(),""+recording.getPoolId(),recording.getAssetId()));
			log.error("Errr...check why same RM node came back twice for election. Ref shared recording: " + remoteSharedRecording.toString());
			return true;
		}
		
		// Ids already in the failed set cannot win this entry again.
		if(remoteSharedRecording.getFailedRmIds().contains(recording.getRmId())) {
			// Re-election for same rec not needed
			controller.setRemoteL2VRecording(null);
			DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(recording, SystemConfig.getMessage("HazelcastCluster.L2VCaptureElectionFailed",""+recording.getRmId(),""+recording.getPoolId(),recording.getAssetId(),""+remoteSharedRecording.getRmId()));
			return false;
		}
		
		// Also exclude id of a node that was previously locked
		if(! remoteSharedRecording.getFailedRmIds().contains(recording.getRmId())) {
			// Same locked re-check and takeover as in the provisioning election, applied to the
			// L2V map.
			ILock lock = Hazelcast.getLock(L2V_CAPTURE_MAP);
			lock.lock();
			try {
				IMap<String, SharedRecording> map = Hazelcast.getMap(L2V_CAPTURE_MAP);
				SharedRecording lockedRec = map.get(assetId);
				if(lockedRec.getRmId() != remoteSharedRecording.getRmId()) {
					// Remote node has already completed re-election again
					controller.setRemoteL2VRecording(lockedRec);
					DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(recording, SystemConfig.getMessage("HazelcastCluster.L2VCaptureReElectionLost",""+recording.getRmId(),""+recording.getPoolId(),recording.getAssetId(),""+remoteSharedRecording.getRmId()));
					return false;
				}
				lockedRec.setRmId(recording.getRmId());
				lockedRec.setPoolId(recording.getPoolId());
				lockedRec.getFailedRmIds().add(recording.getRmId());

				controller.setRemoteL2VRecording(lockedRec);
				map.replace(assetId, lockedRec);
				DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(recording, SystemConfig.getMessage("HazelcastCluster.L2VCaptureReElectionWon",""+recording.getRmId(),""+recording.getPoolId(),recording.getAssetId()));
				return true;
			} catch(Exception ee) {
				log.error("Re-election failure", ee);
				controller.setRemoteL2VRecording(null);
				DAOFactory.getInstance().getRecordingLogsDAO().insertRecordingLog(recording, SystemConfig.getMessage("HazelcastCluster.L2VCaptureReElectionFailed",""+recording.getRmId(),""+recording.getPoolId(),recording.getAssetId()));
				return false;
			} finally {
				lock.unlock();
			}
		}

		// We should not come here
		log.error("ERRRR!!! Dont know why execution came here");
		remoteSharedRecording.decrementReferenceCount();
		ILock l2vCapLock = Hazelcast.getLock(L2V_CAPTURE_MAP);
		l2vCapLock.lock();
		try {
			l2vCaptureMap.replace(recording.getAssetId(), remoteSharedRecording);
		}
		finally {
			l2vCapLock.unlock();
		}
		controller.setRemoteL2VRecording(null);
		return false;
	}

	
	/**
	 * Polls the shared provisioning entry until its status is 208. It then copies status and
	 * versions into the recording and drops this node's reference. It throws when the entry
	 * disappears, the status becomes 502 or the cycles run out; callers use that exception as the
	 * cue for re-election. A stopped scheduler makes it return quietly.
	 */
	public void waitForPeerToFinishProvisioning(RecordingController controller, RMRecording recording) throws Exception {
		if(!nodeParticipationTurnedOn) {
			log.warn("Hazelcast cluster participation is turned off. No need to wait for peer.");
			return;
		}
		int waitCycles = maxWaitCycles;
		// Seeding 200 makes the loop run at least once when cycles remain. A maxWaitCycles of zero
		// or less skips the loop and throws straight away.
		int status = 200;
		while(status != 208 && waitCycles > 0) {
			if(! RMScheduler.getRMScheduler().isRunning()) //if it is no longer running quit the provisioning wait and return
				return;
			
			IMap<String, SharedRecording> provisioningMap = Hazelcast.getMap(PROVISIONING_MAP);
			SharedRecording remoteSharedRecording = provisioningMap.get(recording.getAssetId());
			// A missing entry means the owner removed it, so waiting is abandoned.
			if(remoteSharedRecording == null)
				throw new Exception("Peer marked provisioning as failed, go for re-election.");
			status = remoteSharedRecording.getRecordingStatus();
				
			if(status == 502) 
				throw new Exception("Provisioning failed at peer");
			
			// Keeps the controller's copy of the entry in step with the polled status; it relies
			// on the election having stored a remote recording in the controller.
			if(status != controller.getRemoteRecording().getRecordingStatus())
				controller.getRemoteRecording().setRecordingStatus(status);
			
			if(status != 208) {
				try {
					// The counter drops before the sleep, so an interrupted sleep still uses up a
					// cycle.
					waitCycles --;
					Thread.sleep(sharedMapCheckSleepInterval * 1000);
				} catch (InterruptedException e) {
					// ignore
				}
			} else {
				log.debug("Peer completed provisioning, updating recording status in RMRecording");
				// Only when 208 is seen does the local recording take the peer's status and major
				// and minor versions.
				recording.setStatus(status);
				recording.setVersionMajor(remoteSharedRecording.getVersionMajor());
				recording.setVersionMinor(remoteSharedRecording.getVersionMinor());
				log.debug("decrementing reference count");
				remoteSharedRecording.decrementReferenceCount();
				
				ILock provLock = Hazelcast.getLock(PROVISIONING_MAP);
				provLock.lock();
				try {
					// Under the lock, the entry is deleted once getStatusNodeCounter reaches zero
					// after the decrement; otherwise the lowered count is written back.
					if(remoteSharedRecording.getStatusNodeCounter() == 0) {
						provisioningMap.remove(recording.getAssetId());
					} else {
						provisioningMap.replace(recording.getAssetId(), remoteSharedRecording);
					}
				}
				finally {
					provLock.unlock();
				}
				try {
					// A database failure here is only logged; the wait still ends successfully.
					DAOFactory.getInstance().getRecordingDAO().updateMinorVersion(recording);
				} catch(SQLException ex) {
					log.error("Exception while updating minor version of the recording", ex);
				}
				break;
			}
		}
		
		// A break leaves at least one cycle, so a completed wait never throws. For example, 208
		// seen while one cycle is left ends the loop with waitCycles at 1.
		if(waitCycles <= 0)
			throw new Exception("Peer did not finish provisioning in time. Treating it as provisioning failure at peer.");
	}

	/**
	 * Differs from the provisioning wait in its outcomes: 501, 505 and 506 throw, and any other
	 * status above 200 counts as completion. On completion it also stores the owner's RTC
	 * recordings in this node's database.
	 */
	public void waitForPeerToFinishL2VCaptureRequest(RecordingController controller, RMRecording recording) throws Exception {
		if(!nodeParticipationTurnedOn) {
			log.warn("Hazelcast cluster participation is turned off. No need to wait for peer.");
			return;
		}
		int waitCycles = maxWaitCycles;
		int status = 200;
		while(status != 208 && waitCycles > 0) {
			if(! RMScheduler.getRMScheduler().isRunning()) //if it is no longer running quit the provisioning wait and return
				return;
			
			IMap<String, SharedRecording> l2vCaptureMap = Hazelcast.getMap(L2V_CAPTURE_MAP);
			SharedRecording remoteSharedRecording = l2vCaptureMap.get(recording.getAssetId());
			if(remoteSharedRecording == null)
				throw new Exception("Peer marked L2V Capture request as failed, go for re-election.");
			status = remoteSharedRecording.getRecordingStatus();
				
			if(status == 501 || status == 505 || status == 506) 
				throw new Exception("L2V Capture request failed at peer");
			
			if(status != controller.getRemoteL2VRecording().getRecordingStatus())
				controller.getRemoteL2VRecording().setRecordingStatus(status);
			
			// A status of 200 or lower keeps waiting. For example, 208 completes, and so would
			// 300, because only the three failure codes are excluded.
			if(status <= 200) {
				try {
					waitCycles --;
					Thread.sleep(sharedMapCheckSleepInterval * 1000);
				} catch (InterruptedException e) {
					// ignore
				}
			} else {
				log.debug("Peer completed L2V Capture request, updating recording status in RMRecording");
				recording.setStatus(status);
				recording.setVersionMajor(remoteSharedRecording.getVersionMajor());
				recording.setVersionMinor(remoteSharedRecording.getVersionMinor());
				log.debug("decrementing reference count");
				remoteSharedRecording.decrementReferenceCount();
				
				ILock l2vCapLock = Hazelcast.getLock(L2V_CAPTURE_MAP);
				l2vCapLock.lock();
				try {
					if(remoteSharedRecording.getStatusNodeCounter() == 0) {
						l2vCaptureMap.remove(recording.getAssetId());
					} else {
						l2vCaptureMap.replace(recording.getAssetId(), remoteSharedRecording);
					}
				}
				finally {
					l2vCapLock.unlock();
				}
				try {
					DAOFactory.getInstance().getRecordingDAO().updateMinorVersion(recording);
					// The shared RTC entries are turned back into local RTCRecording rows, each
					// marked selected and stamped with the current time.
					Set<SharedRTCRecording> sharedRTCRecs = remoteSharedRecording.getRtcRecordings();
					List <RTCRecording> rtcRecordingList = new ArrayList <RTCRecording> ();
					
					for(SharedRTCRecording sRTCRec: sharedRTCRecs) {
						// Each shared entry is matched to a local RTC record by its IP address and
						// port.
						RTCwSize rtc = DAOFactory.getInstance().getRtcDAO().getRTCByIpPort(sRTCRec.getIpAddress(), sRTCRec.getPort());
						RTCRecording rtcRec = new RTCRecording(rtc);
						rtcRec.setAssetId(sRTCRec.getAssetId());
						rtcRec.setContentChecksum(sRTCRec.getContentCheckSum());
						rtcRec.setContentFileSize(sRTCRec.getFileSize());
						rtcRec.setContentUrl(sRTCRec.getUrl());
						rtcRec.setExtendStopTryStatus(sRTCRec.getExtendStopTryStatus());
						rtcRec.setProvisionTryStatus(sRTCRec.getProvisionTryStatus());
						rtcRec.setSelected(true);
						rtcRec.setStatus(sRTCRec.getStatus());
						rtcRec.setLastStatusUpdate(Calendar.getInstance());
						rtcRecordingList.add(rtcRec);
					}
					
					// The insert runs only when there is at least one row.
					if(rtcRecordingList.size() > 0)
						DAOFactory.getInstance().getRTCRecordingDAO().insertList(rtcRecordingList);
				} catch(SQLException ex) {
					log.error("Exception while updating minor version of the recording", ex);
				}
				break;
			}
		}
		
		if(waitCycles <= 0)
			throw new Exception("Peer did not finish L2V Capture request in time. Treating it as failure at peer.");
	}

	/**
	 * Applies a reference count change to the shared provisioning entry and, when this node owns
	 * it, copies the recording's status and versions into it. It returns false without changes
	 * when participation is off, no remote recording is stored, or a non-owner passes a change of
	 * zero. On success it returns true and refreshes the controller's copy.
	 */
	public boolean updateRemoteRecording(RecordingController controller, RMRecording recording, int referenceCountChange) {
		if(!nodeParticipationTurnedOn) {
			log.warn("Hazelcast cluster participation is turned off. Nothing to update.");
			return false;
		}
		
		if(controller.getRemoteRecording() == null) {
			log.debug("Remote recording is null");
			return false;
		}

		if(controller.getRemoteRecording().getRmId() != recording.getRmId() && referenceCountChange == 0) {
			// Nothing to update
			return false;
		}
		
		SharedRecording rec = null;
		ILock lock = Hazelcast.getLock(PROVISIONING_MAP);
		lock.lock();
		try {
			IMap<String, SharedRecording> map = Hazelcast.getMap(PROVISIONING_MAP);
			rec = map.get(recording.getAssetId());
			// Only the sign of referenceCountChange matters: -3 decrements once and +2 increments
			// once.
			if(referenceCountChange < 0)
				rec.decrementReferenceCount();
			if(referenceCountChange > 0) 
				rec.incrementReferenceCount();
			// When the counter reaches zero the entry is deleted instead of being written back.
			if(rec.getStatusNodeCounter() == 0) {
				map.remove(recording.getAssetId());
			}
			else {
				// A non-owner only changes the count; status and version fields come from the
				// owner alone.
				if(rec.getRmId() == recording.getRmId()) {
					rec.setAssetId(recording.getAssetId());
					rec.setRmId(recording.getRmId());
					rec.setPoolId(recording.getPoolId());
					rec.setRecordingStatus(recording.getStatus());
					rec.setVersionMajor(recording.getVersionMajor());
					rec.setVersionMinor(recording.getVersionMinor());
				}
				
				map.replace(recording.getAssetId(), rec);
			}
		}
		finally {
			lock.unlock();
		}
		// The controller receives the object just read even if it was removed from the map in this
		// call.
		controller.setRemoteRecording(rec);
		return true;
	}	

	/**
	 * Publishes the owner's L2V progress and RTC recordings to the shared L2V entry. The cheap
	 * checks run outside the lock; the locked section reads the entry again before changing it.
	 * Returns false when there is no entry, another node owns it, or the status is unchanged.
	 */
	public boolean updateRemoteL2VRecording(RMRecording recording, int referenceCountChange) {
		if(!nodeParticipationTurnedOn) {
			log.warn("Hazelcast cluster participation is turned off. Nothing to update.");
			return false;
		}
		
		IMap<String, SharedRecording> map1 = Hazelcast.getMap(L2V_CAPTURE_MAP);
		SharedRecording rec1 = map1.get(recording.getAssetId());
		if (rec1 == null) {
			log.debug("[updateRemoteL2VRecording] Matching recording not found.");
			return false;
		}
				
		if(rec1 != null && rec1.getRmId() != recording.getRmId() ) {
			// Nothing to update
			return false;
		}		
		
		// An unchanged status skips the update even when a nonzero reference change was requested.
		if(rec1.getRecordingStatus() == recording.getStatus()) //if there isnt any status difference in remote recording current staus then no need to update
			return false;
		
		SharedRecording rec = null;
		ILock lock = Hazelcast.getLock(L2V_CAPTURE_MAP);
		lock.lock();
		try {
			IMap<String, SharedRecording> map = Hazelcast.getMap(L2V_CAPTURE_MAP);
			rec = map.get(recording.getAssetId());
			if(referenceCountChange < 0)
				rec.decrementReferenceCount();
			if(referenceCountChange > 0) 
				rec.incrementReferenceCount();
			if(rec.getStatusNodeCounter() == 0) {
				map.remove(recording.getAssetId());
			}
			else {
				if(rec.getRmId() == recording.getRmId()) {
					rec.setAssetId(recording.getAssetId());
					rec.setRmId(recording.getRmId());
					rec.setPoolId(recording.getPoolId());
					rec.setRecordingStatus(recording.getStatus());
					rec.setVersionMajor(recording.getVersionMajor());
					rec.setVersionMinor(recording.getVersionMinor());
					// The recording's RTC entries are added to the shared set as
					// SharedRTCRecording copies, carrying IP and port so that waiting peers can
					// look up the RTC record.
					List<RTCRecording> rtcRecs = recording.getRtcRecordingList();
					for(RTCRecording rRec: rtcRecs) {
						SharedRTCRecording rtcRec = new SharedRTCRecording();
			
						rtcRec.setAssetId(rRec.getAssetId());
						rtcRec.setContentCheckSum(rRec.getContentChecksum());
						rtcRec.setFileSize(rRec.getContentFileSize());
						rtcRec.setUrl(rRec.getContentUrl());
						rtcRec.setExtendStopTryStatus(rRec.getExtendStopTryStatus());
						rtcRec.setProvisionTryStatus(rRec.getProvisionTryStatus());
						rtcRec.setStatus(rRec.getStatus());
						rtcRec.setIpAddress(rRec.getRtcIpAddress());
						rtcRec.setPort(rRec.getRtcPort());
						rec.getRtcRecordings().add(rtcRec);
					}
				}
				
				map.replace(recording.getAssetId(), rec);
			}
		}
		finally {
			lock.unlock();
		}
		return true;
	}	

	/**
	 * Deletes the provisioning entry under its lock whatever its reference count is.
	 */
	public void removeRemoteRecording(RMRecording recording) {
		if(!nodeParticipationTurnedOn) {
			log.warn("Hazelcast cluster participation is turned off. Nothing to update.");
			return;
		}
		
		ILock lock = Hazelcast.getLock(PROVISIONING_MAP);
		lock.lock();
		try {
			IMap<String, SharedRecording> provisioningMap = Hazelcast.getMap(PROVISIONING_MAP);
			provisioningMap.remove(recording.getAssetId());
		}
		finally {
			lock.unlock();
		}
	}

	/**
	 * Deletes the L2V capture entry under its lock whatever its reference count is.
	 */
	public void removeRemoteL2VRecording(RMRecording recording) {
		if(!nodeParticipationTurnedOn) {
			log.warn("Hazelcast cluster participation is turned off. Nothing to update.");
			return;
		}
		
		ILock lock = Hazelcast.getLock(L2V_CAPTURE_MAP);
		lock.lock();
		try {
			IMap<String, SharedRecording> l2vCaptureMap = Hazelcast.getMap(L2V_CAPTURE_MAP);
			l2vCaptureMap.remove(recording.getAssetId());
		}
		finally {
			lock.unlock();
		}
	}
	
	/**
	 * Hands the recordings to the negotiator and then offers each one to the shared negotiation
	 * map. Returns false only when participation is off.
	 */
	private boolean addRecordingsToNegotiationMap(List<RMRecording> recordings) {
		if(!nodeParticipationTurnedOn) {
			log.warn("Hazelcast cluster participation is turned off. Nothing to add to.");
			return false;
		}

		startupNegotiator.addRecordings(recordings);
		
		IMap<String, SharedRecording> sharedMap = Hazelcast.getMap(STARTUP_NEGOTIATION_MAP);
		for(RMRecording recording: recordings) {
			SharedRecording sRec = new SharedRecording(recording.getAssetId(), recording.getRmId(), recording.getPoolId(), recording.getStatus());
			// putIfAbsent leaves an entry that a peer has already placed for the same asset id
			// unchanged.
			sharedMap.putIfAbsent(recording.getAssetId(), sRec);
		}
		return true;
	}

	public StartupNegotiator getStartupNegotiator() {
		return startupNegotiator;
	}
	
	/**
	 * Runs startup negotiation when this node participates and the cluster has peers. It is
	 * skipped if negotiation has already run.
	 */
	public void initiateStartupNegotiation() {
		if(!nodeParticipationTurnedOn) {
			log.warn("Hazelcast cluster participation is turned off. Nothing to negotiate.");
			return;
		}
		
		if(negotiationStarted)
			return;
		
		// A cluster of one member has no one to negotiate with; the flag stays false, so a later
		// call can try again once peers have joined.
		if(Hazelcast.getCluster().getMembers().size() <= 1)
			return;
		
		try {
			// A failed read returns before the flag is set, so negotiation can be attempted again.
			List<RMRecording> recordings = DAOFactory.getInstance().getRecordingDAO().getRecordingsForStartupNegotiation(RMScheduler.getRmId(), RMScheduler.getRMScheduler().getRecStatMonitorFailTimeout());
			addRecordingsToNegotiationMap(recordings);
		} catch (SQLException e) {
			log.error("Failed to read recordings for negotiation", e);
			return;
		}
		
		Thread negotiator = new Thread(startupNegotiator);
		negotiator.run();
		
		// The flag is set only after the negotiator has run and the recordings have been added.
		negotiationStarted = true;
	}
}
