package com.ericsson.cmiRecording.domain;

import com.ericsson.cablelabs.cmi.MovieType;

import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * 
 *     A [TV Program] asset that is Recorded/DeleteProtected and available on the
 *     server.
 *     
 *     MovieType extends ContentBaseType and adds the notion of bitrate and
 *     contentFileSize.
 * 
 * 
 */

@XmlRootElement(name = "recording")
public class Recording extends MovieType {

	/**
	 * Extension to Recording to indicate last viewed.
	 * 
	 */
	private String lastViewed = new Date().toString();

	/**
	 * Defaults to the creation time as Date.toString() text. RecordingEntity stores the same idea
	 * as a Date, so any conversion happens outside this class.
	 */
	public String getLastViewed() {
		return lastViewed;
	}

	public void setLastViewed(final String lastViewed) {
		this.lastViewed = lastViewed;
	}
}
