package com.tandbergtv.tstv.rcsrminterface.model;

/**
 * A channel of a pool, as far as the CMI source URL needs it.
 */
public class Channel {
	private String callSign;
	private String location;

	public String getCallSign() { return callSign; }
	public void setCallSign(String callSign) { this.callSign = callSign; }
	public String getLocation() { return location; }
	public void setLocation(String location) { this.location = location; }
}
