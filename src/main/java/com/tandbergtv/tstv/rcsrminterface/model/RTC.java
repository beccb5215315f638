/*
 * Carries one recorder's row: its ids, network address and service name, capacity, run and
 * reachability flags, operational state and the login values used to reach it. Every member is a
 * plain getter or setter with no checks.
 */
package com.tandbergtv.tstv.rcsrminterface.model;

import java.util.Calendar;

/**
 * A recorder (table RTC). Ids and port are boxed: callers compare them with equals.
 */
public class RTC {
	/**
	 * Boxed ids are null until set, unlike Pool's primitive ids, which default to 0. Compare them
	 * with equals, since == on Long holds only for small cached values.
	 */
	private Long id;
	private Long poolId;
	private Long rmId;
	private String name;
	private String ipAddress;
	/**
	 * Also boxed, so an unset port is null, and unboxing it into an int throws
	 * NullPointerException.
	 */
	private Integer port;
	private String serviceName;
	private int capacity;
	private boolean keepRunning;
	/**
	 * False until setIsReachable is called.
	 */
	private boolean reachable;
	/** Never read from the database, so it starts Up: the monitor keeps probing the RTC. */
	private RTCStatus operationalState = RTCStatus.Up;
	private Calendar lastStatusUpdate;
	private String userId;
	/** Stored encoded; see StringEncryptDecryptUtil. */
	private String password;
	private String domain;

	public Long getId() { return id; }
	public void setId(Long id) { this.id = id; }
	public Long getPoolId() { return poolId; }
	public void setPoolId(Long poolId) { this.poolId = poolId; }
	public Long getRmId() { return rmId; }
	public void setRmId(Long rmId) { this.rmId = rmId; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getIpAddress() { return ipAddress; }
	public void setIpAddress(String ipAddress) { this.ipAddress = ipAddress; }
	public Integer getPort() { return port; }
	public void setPort(Integer port) { this.port = port; }
	public String getServiceName() { return serviceName; }
	public void setServiceName(String serviceName) { this.serviceName = serviceName; }
	public int getCapacity() { return capacity; }
	public void setCapacity(int capacity) { this.capacity = capacity; }
	public boolean isKeepRunning() { return keepRunning; }
	public void setKeepRunning(boolean keepRunning) { this.keepRunning = keepRunning; }
	public boolean isReachable() { return reachable; }
	/**
	 * The setter is named setIsReachable while the getter is isReachable, so callers must use this
	 * exact name to change the flag.
	 */
	public void setIsReachable(boolean reachable) { this.reachable = reachable; }
	public RTCStatus getOperationalState() { return operationalState; }
	public void setOperationalState(RTCStatus operationalState) { this.operationalState = operationalState; }
	public void setLastStatusUpdate(Calendar lastStatusUpdate) { this.lastStatusUpdate = lastStatusUpdate; }
	public String getUserId() { return userId; }
	public void setUserId(String userId) { this.userId = userId; }
	public String getPassword() { return password; }
	public void setPassword(String password) { this.password = password; }
	public void setDomain(String domain) { this.domain = domain; }
}
