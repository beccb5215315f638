package com.tandbergtv.tstv.rcsrminterface.model.util;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Date text exchanged with the database's TIMESTAMP WITH TIME ZONE columns.
 */
public class CalendarUtil {

	/**
	 * The zone at the end of the database text: an offset glued to or after the time ("+02",
	 * "+02:00", "-4:00", "+0530", "Z"), or a region after a space ("Europe/Paris", "UTC").
	 */
	private static final Pattern ZONE = Pattern.compile(
			"(?:([+-])(\\d{1,2})(?::?(\\d{2}))?|(Z)|\\s([A-Za-z][A-Za-z0-9_/+-]*))$");

	/**
	 * @return the calendar's wall time in its own zone as "MM-dd-yyyy HH:mm:ss", the form that
	 *         to_timestamp_tz(?, 'mm-dd-yyyy hh24:mi:ss tzr') reads once the zone id is appended
	 */
	public static String formatCalendarDateTime(Calendar cal) {
		SimpleDateFormat format = new SimpleDateFormat("MM-dd-yyyy HH:mm:ss");
		format.setTimeZone(cal.getTimeZone());
		return format.format(cal.getTime());
	}

	/**
	 * @param ts the column read as a timestamp: gives the instant
	 * @param text the same column read as a string: gives the zone, e.g.
	 *            "2026-12-17 10:00:00.0 Europe/Paris" or "2026-12-17 10:00:00+02"; without a zone
	 *            the JVM's default zone is used
	 * @return null when ts is null
	 */
	public static Calendar getCalendarWithTimezone(Timestamp ts, String text) {
		if (ts == null) {
			return null;
		}
		TimeZone zone = TimeZone.getDefault();
		Matcher m = text == null ? null : ZONE.matcher(text.trim());
		if (m != null && m.find()) {
			if (m.group(1) != null) {
				int minutes = Integer.parseInt(m.group(2)) * 60 + (m.group(3) == null ? 0 : Integer.parseInt(m.group(3)));
				String id = String.format("%s%02d:%02d", m.group(1), minutes / 60, minutes % 60);
				zone = new SimpleTimeZone(("-".equals(m.group(1)) ? -minutes : minutes) * 60000, id);
			} else if (m.group(4) != null) {
				zone = TimeZone.getTimeZone("UTC");
			} else if (TimeZone.getTimeZone(m.group(5)).getID().equals(m.group(5))) {
				zone = TimeZone.getTimeZone(m.group(5));
			}
		}
		Calendar cal = Calendar.getInstance(zone);
		cal.setTimeInMillis(ts.getTime());
		return cal;
	}
}
