package com.ericsson.cmiRecording.domain;

import com.ericsson.cablelabs.cmi.BucketType;

import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * A container for a bucket of recorded [TV Program]s.
 * 
 */
@XmlRootElement(name = "bucket")
public class Bucket extends BucketType {

	/**
	 * Extension to Bucket to indicate last viewed date.
	 * 
	 */
	private String lastViewed = new Date().toString();

	/**
	 * Defaults to the creation time as Date.toString() text. The setter takes any string and does
	 * not parse it.
	 */
	public String getLastViewed() {
		return lastViewed;
	}

	public void setLastViewed(final String lastViewed) {
		this.lastViewed = lastViewed;
	}
}
