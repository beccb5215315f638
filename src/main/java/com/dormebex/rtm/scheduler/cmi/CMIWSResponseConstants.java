/*
 * Holds, for each recorder operation, the HTTP status it treats as success, plus the codes it
 * names in errors and their messages. CMIWSCapture compares each response status with its
 * operation's OK field and uses the matching message for the RMException it throws.
 */
package com.dormebex.rtm.scheduler.cmi;

public class CMIWSResponseConstants {
	public static class GetRecordingResponses {

		public static int OK = 200;

		public static String OK_MESSAGE = "Success";

		public static int NOT_FOUND = 404;

		public static String NOT_FOUND_MESSAGE = "Not Found";

		/**
		 * 304 counts as a failure for this query: CMIWSCapture throws with this message instead of
		 * returning a result.
		 */
		public static int NO_CHANGES = 304;

		public static String NO_CHANGES_MESSAGE = "Not Modified from last status check";
	}

	public static class GetRecordingDeviceResponses {

		public static int OK = 200;

		public static String OK_MESSAGE = "Success";

		public static int NO_CHANGES = 304;

		public static String NO_CHANGES_MESSAGE = "Not Modified from last status check";
	}

	public static class DeleteResponses {

		public static int OK = 200;

		public static String OK_MESSAGE = "Success";

		public static int NOT_FOUND = 404;

		public static String NOT_FOUND_MESSAGE = "Not Found";

		public static int INVALID_PROVIDER = 421;

		public static String INVALID_PROVIDER_MESSAGE = "Invalid Provider";
	}

	public static class StopResponses {

		/**
		 * Stop and extend treat 204 as success, while get, delete and schedule treat 200 as
		 * success.
		 */
		public static int OK = 204;

		public static String OK_MESSAGE = "Success";

		public static int FORBIDDEN = 403;

		public static String FORBIDDEN_MESSAGE = "Validation Failed";

		public static int INVALID_PROVIDER = 421;

		public static String INVALID_PROVIDER_MESSAGE = "Invalid Provider";
	}

	public static class ScheduleResponses {

		public static int OK = 200;

		public static String OK_MESSAGE = "Success";

		public static int FORBIDDEN = 403;

		public static String FORBIDDEN_MESSAGE = "Validation Failed";

	}

	public static class ExtendResponses {

		public static int OK = 204;

		public static String OK_MESSAGE = "Success";

		public static int FORBIDDEN = 403;

		public static String FORBIDDEN_MESSAGE = "Validation Failed";

		public static int INVALID_PROVIDER = 421;

		public static String INVALID_PROVIDER_MESSAGE = "Invalid Provider";
	}
}
