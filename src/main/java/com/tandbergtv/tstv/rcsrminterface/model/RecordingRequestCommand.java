package com.tandbergtv.tstv.rcsrminterface.model;

/**
 * Thresholds of RECORDING.COMMAND. A command taken up by an RM is multiplied by 100, so any
 * COMMAND of 100 or more means the recording is locked by an RM.
 */
public enum RecordingRequestCommand {
	Locked(100);

	private final int value;

	RecordingRequestCommand(int value) {
		this.value = value;
	}

	public int intValue() {
		return value;
	}
}
