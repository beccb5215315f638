/*
 * Adds to an RTC an occupancy counter capped by getCapacity, guarded by the instance lock, and
 * defines equality by id, pool and RM. The counter itself plays no part in equals or hashCode.
 */
package com.dormebex.rtm.scheduler;

import com.tandbergtv.tstv.rcsrminterface.model.RTC;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class RTCwSize extends RTC{
	private int size = 0; // initializing size as 0
  private static final Log logger = LogFactory.getLog(RTCwSize.class);
	
	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	/**
	 * Grows only while below capacity: with capacity 3 and size 2 it sets size to 3 and returns
	 * true; the next call returns false and leaves size at 3.
	 */
	public synchronized boolean incrementSize() {
		if (this.size < getCapacity()) {
			this.size++;
		  logger.debug("Size of " + getName() + " : " + this.size);
			return true;
		} else {
		  logger.debug("Size of " + getName() + " : " + this.size);
			return false;	
		}
	}

	/**
	 * Has no lower bound, so a call at size 0 leaves size at -1.
	 */
	public synchronized void decrementSize() {
		this.size--;
    logger.debug("Size of " + getName() + " : " + this.size);
	}
	
	public synchronized boolean isFull() {
		if (this.size < getCapacity()) {
			return false;	
		} else {
			return true;
		}
	}
  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof RTCwSize)) {
      return false;
    }

    RTCwSize rObj = (RTCwSize) obj;
    // Uses the same three fields as hashCode, so the two stay consistent for hash keys; a null id,
    // pool or RM id throws NullPointerException.
    return (getId().equals(rObj.getId()) && getPoolId().equals(rObj.getPoolId())
        && getRmId().equals(rObj.getRmId()));
  }

  @Override
  public int hashCode() {
    int hash = 1;
    hash = hash * 31 + getId().hashCode();
    hash = hash * 31 + getPoolId().hashCode();
    hash = hash * 31 + getRmId().hashCode();
    return hash;
  }


}
