/*
 * Plain data holder for one pool row: its id, the owning RM id, a name, a keep-running flag and
 * create and update times, with no checks in any setter.
 */
package com.tandbergtv.tstv.rcsrminterface.model;

import java.util.Calendar;

/**
 * A pool of RTCs of an RM (table POOL).
 */
public class Pool {
	/**
	 * Primitive ids default to 0 until set, so an unset pool reads as id 0.
	 */
	private long id;
	private long rmId;
	private String name;
	private boolean keepRunning;
	private Calendar createDate;
	private Calendar updateDate;

	public long getId() { return id; }
	public void setId(long id) { this.id = id; }
	public long getRmId() { return rmId; }
	public void setRmId(long rmId) { this.rmId = rmId; }
	public void setName(String name) { this.name = name; }
	public void setKeepRunning(boolean keepRunning) { this.keepRunning = keepRunning; }
	public void setCreateDate(Calendar createDate) { this.createDate = createDate; }
	public void setUpdateDate(Calendar updateDate) { this.updateDate = updateDate; }
}
