package com.dormebex.common;

import com.tandbergtv.tstv.rcsrminterface.model.util.ExceptionUtil;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * This class provide some of the useful simple utility methods.
 */
public class RMUtils {
	// DateFormat is not thread safe, so a cloned copy of this formatter
	// does the format work.
	private final static DateFormat CAPTURE_TIME_FORMATTER = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
	static {
		// The pattern carries no zone field, so output is only correct because the zone is fixed
		// to UTC here. Clones inherit this zone.
		CAPTURE_TIME_FORMATTER.setTimeZone(TimeZone.getTimeZone("UTC")); 
	}

	/**
	 * For RTC protocol. Time should be in UTC (Coordinated Universal Time) format like
	 * yyyy-MM-dd'T'hh:mm:ss+hh:mm
	 */
	public final static String getDateTimeTextForRTC(Date date) {
		// need to create a cloned copy since DateFormat.format() is not MT-safe
		DateFormat clonedEntry = (DateFormat) CAPTURE_TIME_FORMATTER.clone();
		// Each call formats with its own clone, so concurrent callers never share the calendar
		// state of the static formatter.
		String dateTimeText = clonedEntry.format(date);
		StringBuffer buff = new StringBuffer(dateTimeText);
		// The offset is a literal that matches the fixed UTC zone above. It yields the shape
		// yyyy-MM-dd'T'HH:mm:ss+00:00, with hours 00 to 23.
		buff.append("+00:00");
		
		return buff.toString();
	}
	
	/**
	 * Get the error message or stack trace from a given exception.
	 * For ISA related exceptions, get the message from the IDL defined field,
	 * for other exceptions, get the message from java.lang.Throwable.getMessage(),
	 * if message is not populated then get the stack trace of the exception thrown.
	 * 
	 * @param ex the exception, may be null
	 * @return the message, the stack trace, or an empty string for null
	 */
	public static String getExceptionAsString(Throwable ex) {
		// A null exception gives an empty string rather than a stack trace.
		if (ex == null) {
			return "";
		}
		
		String message = null;
		// These ISA exception types carry their text in a public message field, which is read here
		// instead of getMessage(). Each branch casts to exactly the type it tested.
		if (ex instanceof com.twc.isa.ServerModule.DuplicateServant) {
			com.twc.isa.ServerModule.DuplicateServant e = (com.twc.isa.ServerModule.DuplicateServant) ex;
			message = e.message;
		} else if (ex instanceof com.twc.isa.ServerModule.ServantCreateFailed) {
			com.twc.isa.ServerModule.ServantCreateFailed e = (com.twc.isa.ServerModule.ServantCreateFailed) ex;
			message = e.message;
		} else if (ex instanceof com.twc.isa.ServerModule.OutOfService) {
			com.twc.isa.ServerModule.OutOfService e = (com.twc.isa.ServerModule.OutOfService) ex;
			message = e.message;
		} else if (ex instanceof com.twc.isa.ServerModule.InvalidName) {
			com.twc.isa.ServerModule.InvalidName e = (com.twc.isa.ServerModule.InvalidName) ex;
			message = e.message;
		} else if (ex instanceof com.twc.isa.ContentModule.BadUrl) {
			com.twc.isa.ContentModule.BadUrl e = (com.twc.isa.ContentModule.BadUrl) ex;
			message = e.message;
		} else if (ex instanceof com.twc.isa.ServerModule.InvalidIor) {
			com.twc.isa.ServerModule.InvalidIor e = (com.twc.isa.ServerModule.InvalidIor) ex;
			message = e.message;
		} else if (ex instanceof com.twc.isa.ExtendedContentModule.InvalidStartTimeFormat) {
			com.twc.isa.ExtendedContentModule.InvalidStartTimeFormat e = (com.twc.isa.ExtendedContentModule.InvalidStartTimeFormat) ex;
			message = e.message;
		} else if (ex instanceof com.twc.isa.ExtendedContentModule.InvalidEndTimeFormat) {
			com.twc.isa.ExtendedContentModule.InvalidEndTimeFormat e = (com.twc.isa.ExtendedContentModule.InvalidEndTimeFormat) ex;
			message = e.message;
		} else if (ex instanceof com.twc.isa.ExtendedContentModule.TransferRateOutOfRange) {
			com.twc.isa.ExtendedContentModule.TransferRateOutOfRange e = (com.twc.isa.ExtendedContentModule.TransferRateOutOfRange) ex;
			message = e.message;
		} else if (ex instanceof com.twc.isa.ExtendedContentModule.UnsupportedProtocol) {
			com.twc.isa.ExtendedContentModule.UnsupportedProtocol e = (com.twc.isa.ExtendedContentModule.UnsupportedProtocol) ex;
			message = e.message;
		} else if (ex instanceof com.twc.isa.ServerModule.UnspecifiedException) {
			com.twc.isa.ServerModule.UnspecifiedException e = (com.twc.isa.ServerModule.UnspecifiedException) ex;
			message = e.message;
		} else if (ex instanceof com.twc.isa.ServerModule.ProvisioningFailed) {
			com.twc.isa.ServerModule.ProvisioningFailed e = (com.twc.isa.ServerModule.ProvisioningFailed) ex;
			message = e.message;
		} else if (ex instanceof com.twc.isa.ServerModule.InvalidStateChange) {
			com.twc.isa.ServerModule.InvalidStateChange e = (com.twc.isa.ServerModule.InvalidStateChange) ex;
			message = e.message;
		} else if (ex instanceof com.twc.isa.PackageModule.TransferException) {
			com.twc.isa.PackageModule.TransferException e = (com.twc.isa.PackageModule.TransferException) ex;
			message = e.message;
		} else if (ex instanceof com.twc.isa.PackageModule.VersionException) {
			com.twc.isa.PackageModule.VersionException e = (com.twc.isa.PackageModule.VersionException) ex;
			message = e.message;
		} else if (ex instanceof com.twc.isa.PackageModule.XmlProcessingException) {
			com.twc.isa.PackageModule.XmlProcessingException e = (com.twc.isa.PackageModule.XmlProcessingException) ex;
			message = e.message;
		} else if (ex instanceof com.twc.isa.ServerModule.DestroyFailed) {
			com.twc.isa.ServerModule.DestroyFailed e = (com.twc.isa.ServerModule.DestroyFailed) ex;
			message = e.message;
		} else if (ex instanceof com.twc.isa.ServerModule.NameNotFound) {
			com.twc.isa.ServerModule.NameNotFound e = (com.twc.isa.ServerModule.NameNotFound) ex;
			message = e.message;
		} else {
			// Every other throwable falls back to the standard message.
			message = ex.getMessage();
		}
		
		// A null, empty or whitespace-only message is replaced by the stack trace, so a blank
		// message is never returned.
		if (message == null || message.trim().length() == 0) {
			return ExceptionUtil.getStackTraceAsString(ex);
		} else {
			return message;
		}
	}
	
	/**
	 * Delete all files under the given directory and also
	 * the directory itself. the returned value is true only
	 * if all files under the directory and also the directory
	 * are successfully deleted.
	 * 
	 * @param dir the directory or file to delete
	 * @return true if everything was deleted
	 */
	public static boolean deleteDirectory(File dir) {
		// A plain file or a missing path skips the loop and goes straight to delete; a missing
		// path therefore returns false.
		if (dir != null && dir.exists() && dir.isDirectory()) {
			String[] children = dir.list();
			if (children == null) {
				return false;
			}
			for (int i=0; i<children.length; i++) {
				// Children are removed depth-first, because a directory cannot be deleted while it
				// still has entries.
				boolean success = deleteDirectory(new File(dir, children[i]));
				if (!success) {
					// This stops at the first failure, leaving the remaining entries and the
					// directory in place.
					return false;
				}
			}
		}
		// The directory is now empty so delete it
		return dir != null && dir.delete();
	}
	
	/**
	 * Method to create time format in HH:MM:SS form.
	 * 
	 * @param durationInSeconds time duration in seconds
	 * @param showSeconds boolean option to display seconds in the time string
	 * @return time string
	 */
	public static String  constructTimeString(long durationInSeconds, boolean showSeconds) {
		StringBuilder retVal= new StringBuilder("");
		// Hours are not wrapped at 24. For example, 90000 seconds gives "25:00", and 360000 gives
		// "100:00".
		long hours=durationInSeconds / 3600;
		durationInSeconds-=hours*3600;

		// Minutes are truncated, not rounded, when seconds are hidden. For example, 3599 gives
		// "00:59".
		long minutes=durationInSeconds / 60;
		// Each field is padded with a zero only below 10. For example, 3725 seconds gives
		// "01:02:05", or "01:02" without seconds.
		retVal.append((hours<10?"0"+ String.valueOf(hours):String.valueOf(hours))).append(":")
		.append((minutes<10?"0"+String.valueOf(minutes):String.valueOf(minutes)));
		if (showSeconds) {
			durationInSeconds-=minutes * 60;
			long seconds=durationInSeconds;
			retVal.append(":").append((seconds<10?"0"+String.valueOf(seconds):String.valueOf(seconds)));
		}

		return retVal.toString();
	}
}
