package com.tandbergtv.tstv.rcsrminterface.model;

import java.util.Arrays;

/**
 * Codes shared by the RCS and the RM: recording status sets, priorities and trial-use asset
 * types.
 */
public class RCSRMInterfaceConstants {

	/**
	 * Statuses after which the recording is over: archived (204), capture failed (205),
	 * completed (211), partial success (213), combined capture failed (223), deleted (300),
	 * stopped (301), failures (501-511) and timed out (600). Capture-finished states still waiting
	 * for provisioning (203, 212, 217, 219, 221, 222) are not ending, nor is provisioned (208): a CMI
	 * recording is provisioned when scheduled and may still be extended or stopped.
	 */
	private static final int[] ENDING_STATES = { 204, 205, 211, 213, 223, 300, 301, 501, 502,
			503, 504, 505, 506, 507, 508, 509, 510, 511, 600 };

	/**
	 * Statuses of a recording being captured or still to be provisioned: 200-203, 206, 207,
	 * provisioned while the capture goes on (208), 209, 210, 212, 214-222, 224, 225, and stopped
	 * (301), whose content may still be provisioned.
	 */
	private static final int[] ACTIVE_STATES = { 200, 201, 202, 203, 206, 207, 208, 209, 210, 212, 214,
			215, 216, 217, 218, 219, 220, 221, 222, 224, 225, 301 };

	/** Values of TRIAL_USE_FIELDS.ASSET_TYPE. */
	public static class TrialUseFieldAssetType {
		public static final int PACKAGE_ASSET_VALUE = 1;
		public static final int TITLE_ASSET_VALUE = 2;
		public static final int MOVIE_ASSET_VALUE = 3;
		public static final int POSTER_ASSET_VALUE = 4;
	}

	/** Values of RECORDING.RECORD_PRIORITY; a higher value is a higher priority. */
	public enum RecordingPriority {
		LOW(1), MEDIUM(2), HIGH(3);

		private final int value;

		RecordingPriority(int value) {
			this.value = value;
		}

		public int intValue() {
			return value;
		}
	}

	/** @return a copy of the ending statuses */
	public static int[] getEndingStates() {
		return ENDING_STATES.clone();
	}

	public static boolean isEndingState(int status) {
		return Arrays.binarySearch(ENDING_STATES, status) >= 0;
	}

	public static boolean isRecordingActive(int status) {
		return Arrays.binarySearch(ACTIVE_STATES, status) >= 0;
	}
}
