package com.tandbergtv.tstv.rcsrminterface.model;

import java.util.Calendar;

/**
 * A Recording Manager (table RM), and the maintenance window check.
 */
public class RM {
	private long id;
	private String name;
	private String ipAddress;
	private int port;
	private String bfsIpAddress;
	private int bfsPort;
	private int adiExportAttempts;
	/** Seconds; boxed because callers call intValue. */
	private Integer adiExportAttemptInterval;
	/** Seconds; boxed because callers call intValue. */
	private Integer scheduleReaderInterval;
	private String rcsUrl;
	private String packagerUrl;
	private boolean keepRunning;
	/** "ETV", "ISA", "L2V" or "CMI". */
	private String rmType;
	/** Seconds. */
	private int preProvisioningInterval;
	private Calendar statusUpdate;
	private Calendar createDate;
	private Calendar updateDate;
	private MaintenanceWindow maintenanceWindow;

	/**
	 * @return true when the RM has a maintenance window and now is inside it
	 */
	public static boolean isInMaintenanceWindow(RM rm) {
		if (rm == null || rm.getMaintenanceWindow() == null) {
			return false;
		}
		return isInMaintenanceWindow(rm.getMaintenanceWindow().getStartTime(), rm.getMaintenanceWindow().getDuration());
	}

	/**
	 * @param startTime start of the window, may be null (no window)
	 * @param duration length of the window in minutes; 0 or less means no window
	 * @return true when now is in [startTime, startTime + duration)
	 */
	public static boolean isInMaintenanceWindow(Calendar startTime, long duration) {
		if (startTime == null || duration <= 0) {
			return false;
		}
		long start = startTime.getTimeInMillis();
		long now = System.currentTimeMillis();
		return now >= start && now < start + duration * 60000L;
	}

	public long getId() { return id; }
	public void setId(long id) { this.id = id; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getIpAddress() { return ipAddress; }
	public void setIpAddress(String ipAddress) { this.ipAddress = ipAddress; }
	public void setPort(int port) { this.port = port; }
	public String getBfsIpAddress() { return bfsIpAddress; }
	public void setBfsIpAddress(String bfsIpAddress) { this.bfsIpAddress = bfsIpAddress; }
	public int getBfsPort() { return bfsPort; }
	public void setBfsPort(int bfsPort) { this.bfsPort = bfsPort; }
	public int getAdiExportAttempts() { return adiExportAttempts; }
	public void setAdiExportAttempts(int adiExportAttempts) { this.adiExportAttempts = adiExportAttempts; }
	public Integer getAdiExportAttemptInterval() { return adiExportAttemptInterval; }
	public void setAdiExportAttemptInterval(Integer adiExportAttemptInterval) { this.adiExportAttemptInterval = adiExportAttemptInterval; }
	public Integer getScheduleReaderInterval() { return scheduleReaderInterval; }
	public void setScheduleReaderInterval(Integer scheduleReaderInterval) { this.scheduleReaderInterval = scheduleReaderInterval; }
	public void setRcsUrl(String rcsUrl) { this.rcsUrl = rcsUrl; }
	public String getPackagerUrl() { return packagerUrl; }
	public void setPackagerUrl(String packagerUrl) { this.packagerUrl = packagerUrl; }
	public boolean isKeepRunning() { return keepRunning; }
	public void setKeepRunning(boolean keepRunning) { this.keepRunning = keepRunning; }
	public String getRmType() { return rmType; }
	public void setRmType(String rmType) { this.rmType = rmType; }
	public int getPreProvisioningInterval() { return preProvisioningInterval; }
	public void setPreProvisioningInterval(int preProvisioningInterval) { this.preProvisioningInterval = preProvisioningInterval; }
	public void setStatusUpdate(Calendar statusUpdate) { this.statusUpdate = statusUpdate; }
	public void setCreateDate(Calendar createDate) { this.createDate = createDate; }
	public void setUpdateDate(Calendar updateDate) { this.updateDate = updateDate; }
	public MaintenanceWindow getMaintenanceWindow() { return maintenanceWindow; }
	public void setMaintenanceWindow(MaintenanceWindow maintenanceWindow) { this.maintenanceWindow = maintenanceWindow; }
}
