package com.tandbergtv.tstv.rcsrminterface.model;

/**
 * Status of an RM, written to RM.STATUS and RM.OPERATIONAL_STATE (same numbering in both).
 */
public enum RMStatus {
	Down(0), Up(1), ForcedDown(2), DownForMaintenance(3), Starting(4), Stopping(5);

	private final int code;

	RMStatus(int code) {
		this.code = code;
	}

	/** @return the code stored in the database */
	public int rmStatus() {
		return code;
	}
}
