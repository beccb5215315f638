package com.tandbergtv.tstv.rcsrminterface.model;

/**
 * Operational state of an RTC, written to RTC.OPERATIONAL_STATE.
 */
public enum RTCStatus {
	Down(0), Up(1);

	private final int code;

	RTCStatus(int code) {
		this.code = code;
	}

	/** @return the code stored in the database */
	public int rtcStatus() {
		return code;
	}
}
