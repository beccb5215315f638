package com.ericsson.cmiRecording.persistence;

/**
 * States of a recording on a CMI recorder, as carried in the state attribute of a Recording.
 * Provisioned: scheduled, not started; Processing: being recorded; Verified: complete; Failed.
 */
public enum StateType {

	PROVISIONED("Provisioned"), PROCESSING("Processing"), VERIFIED("Verified"), FAILED("Failed");

	private final String value;

	StateType(String value) {
		this.value = value;
	}

	/**
	 * The text of the state as it appears in the XML.
	 */
	public String value() {
		return value;
	}
}
