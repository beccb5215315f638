/*
 * Serializable recording shared across a Hazelcast cluster during startup negotiation. It is
 * identified by asset, RM and pool ids and carries a status, a version pair, a node counter, a set
 * of failed RM ids and the per-recorder SharedRTCRecording set.
 */
package com.dormebex.rtm.scheduler;

import com.hazelcast.core.Hazelcast;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class SharedRecording implements Serializable {


	private String assetId;

	private long rmId;
	
	private long poolId;

	private int recordingStatus;

	private int versionMajor;
	
	private int versionMinor;
	
	private int statusNodeCounter;	// helper variable to keep track of status update requester node
	
	private Set<Long> failedRmIds = new HashSet<Long>();

	private Set<SharedRTCRecording> rtcRecordings = new HashSet<SharedRTCRecording>();
	
	public SharedRecording(String assetId, long rmId, long poolId, int recordingStatus) {
		this.assetId = assetId;
		this.rmId = rmId;
		this.poolId = poolId;
		this.recordingStatus = recordingStatus;
		this.versionMajor = 0;
		this.versionMinor = 0;
		// Starts at the current cluster member count, so Hazelcast must already be running when
		// this is constructed; each listening node decrements it as it handles the entry.
		this.statusNodeCounter = Hazelcast.getCluster().getMembers().size();
	}
	
	public String getAssetId() {
		return assetId;
	}

	public void setAssetId(String assetId) {
		this.assetId = assetId;
	}


	public int getRecordingStatus() {
		return recordingStatus;
	}

	public void setRecordingStatus(int recordingStatus) {
		this.recordingStatus = recordingStatus;
	}

	public long getRmId() {
		return rmId;
	}


	public void setRmId(long rmId) {
		this.rmId = rmId;
	}

	public int getStatusNodeCounter() {
		return statusNodeCounter;
	}

	/**
	 * Changes stay local to this instance until it is put back into a map.
	 */
	public void incrementReferenceCount() {
		this.statusNodeCounter++;
	}
	
	public void decrementReferenceCount() {
		this.statusNodeCounter--;
	}
	
	public int getVersionMajor() {
		return versionMajor;
	}

	public void setVersionMajor(int versionMajor) {
		this.versionMajor = versionMajor;
	}

	public int getVersionMinor() {
		return versionMinor;
	}

	public void setVersionMinor(int versionMinor) {
		this.versionMinor = versionMinor;
	}

	public long getPoolId() {
		return poolId;
	}

	public void setPoolId(long poolId) {
		this.poolId = poolId;
	}

	/*
	 * Two recordings are equal when AssetId, RmId and PoolId all match.
	 */
	@Override
	public boolean equals(Object obj) {
		// Equality uses asset id, RM id and pool id only; a null asset id never matches.
		if(!(obj instanceof SharedRecording)) {
			return false;
		}
		
		SharedRecording o = (SharedRecording)obj;
		if(assetId == null || o.assetId == null) {
			return false;
		}

		return (assetId.equals(o.assetId) &&
				rmId == o.rmId &&
				poolId == o.poolId);
	}
		
	@Override
	public int hashCode() {
		// A null asset id hashes as the empty string, adding 0; for example rmId 1 and poolId 2
		// add 37 and 26.
		return ((assetId == null ? "" : assetId).hashCode() * 17) + (Long.valueOf(rmId).hashCode() * 37) + (Long.valueOf(poolId).hashCode() * 13);
	}

	@Override
	public String toString() {
		return "AssetId:" + assetId + ", RMId:" + rmId + "PoolId:" + poolId +
			   ", RecordingStatus:" + recordingStatus + 
			   ", StatusNodeCounter:" + statusNodeCounter;
	}

	/**
	 * Returns the live set, so callers change this object's state directly.
	 */
	public Set<Long> getFailedRmIds() {
		return failedRmIds;
	}

	public Set<SharedRTCRecording> getRtcRecordings() {
		return rtcRecordings;
	}

	public void setRtcRecordings(Set<SharedRTCRecording> rtcRecordings) {
		this.rtcRecordings = rtcRecordings;
	}
	
}
