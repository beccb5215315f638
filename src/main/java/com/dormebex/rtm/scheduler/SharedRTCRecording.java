/*
 * Serializable value for one recorder's copy of a recording: asset id, recorder IP and port,
 * status, retry states, checksum, size and URL. SharedRecording holds these in a set that travels
 * with it through the cluster map.
 */
package com.dormebex.rtm.scheduler;

import java.io.Serializable;

public class SharedRTCRecording implements Serializable {
	
	private String assetId;
	
	private String contentCheckSum;

	private long fileSize;

	private String url;
	
	private int extendStopTryStatus;
	
	private int provisionTryStatus;

	private int status;
	
	private String ipAddress;
	
	private int port;
	
	public String getContentCheckSum() {
		return contentCheckSum;
	}

	public void setContentCheckSum(String contentCheckSum) {
		this.contentCheckSum = contentCheckSum;
	}

	public int getExtendStopTryStatus() {
		return extendStopTryStatus;
	}

	public void setExtendStopTryStatus(int extendStopTryStatus) {
		this.extendStopTryStatus = extendStopTryStatus;
	}

	public long getFileSize() {
		return fileSize;
	}

	public void setFileSize(long fileSize) {
		this.fileSize = fileSize;
	}

	public int getProvisionTryStatus() {
		return provisionTryStatus;
	}

	public void setProvisionTryStatus(int provisionTryStatus) {
		this.provisionTryStatus = provisionTryStatus;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public String getAssetId() {
		return assetId;
	}

	public void setAssetId(String assetId) {
		this.assetId = assetId;
	}
	

	@Override
	public boolean equals(Object obj) {
		// Identity is asset id plus IP address plus port; status and the other fields are ignored,
		// so a HashSet keeps one entry per recorder per asset. A null asset id or IP makes an
		// object unequal even to itself.
		if(!(obj instanceof SharedRTCRecording) || obj == null) {
			return false;
		}
		
		SharedRTCRecording o = (SharedRTCRecording)obj;
		if(assetId == null || o.assetId == null) {
			return false;
		}
		if(ipAddress == null || o.ipAddress == null) {
			return false;
		}
		
		return (assetId.equals(o.assetId) && ipAddress.equals(o.ipAddress) && (port == o.port));
	}
		
	@Override
	public int hashCode() {
		// Sums the hashes of the same three fields, so equal objects always hash alike; null
		// fields add 0, and port 9000 adds 117000.
		return (assetId == null ? 0 : assetId.hashCode()) +
				(ipAddress == null ? 0 : ipAddress.hashCode()) +
				(port * 13);
	}

	@Override
	public String toString() {
		return "AssetId:" + assetId + " IpAddress:" + ipAddress + " Port:" + port + " Status:" + status;
	}
	
	
}
