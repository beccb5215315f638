package com.tandbergtv.tstv.rcsrminterface.model;

import java.util.Calendar;

/**
 * A one-off maintenance window of an RM: a start time and a duration in minutes.
 */
public class MaintenanceWindow {
	private Calendar startTime;
	private long duration;

	public Calendar getStartTime() { return startTime; }
	public void setStartTime(Calendar startTime) { this.startTime = startTime; }

	/** @return the duration in minutes */
	public long getDuration() { return duration; }
	public void setDuration(long duration) { this.duration = duration; }
}
