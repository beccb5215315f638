package com.tandbergtv.tstv.rcsrminterface.model.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Test;

public class CalendarUtilTest {

	private static Calendar paris() {
		Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("Europe/Paris"));
		cal.clear();
		cal.set(2026, Calendar.DECEMBER, 17, 10, 0, 0);
		return cal;
	}

	@Test
	public void oracleRegionText() {
		Calendar cal = CalendarUtil.getCalendarWithTimezone(new Timestamp(paris().getTimeInMillis()),
				"2026-12-17 10:00:00.0 Europe/Paris");
		assertEquals("Europe/Paris", cal.getTimeZone().getID());
		assertEquals(paris().getTimeInMillis(), cal.getTimeInMillis());
		assertEquals("12-17-2026 10:00:00", CalendarUtil.formatCalendarDateTime(cal));
		assertEquals(-4 * 3600000, CalendarUtil.getCalendarWithTimezone(new Timestamp(0), "2026-12-17 10:00:00.0 -4:00")
				.getTimeZone().getRawOffset());
		assertNull(CalendarUtil.getCalendarWithTimezone(null, null));
	}

	/** Writes through to_timestamp_tz as the DAOs do, reads back H2's offset text, writes again. */
	@Test
	public void h2RoundTrip() throws Exception {
		try (Connection conn = DriverManager.getConnection("jdbc:h2:mem:cal;MODE=Oracle")) {
			conn.createStatement().execute("CREATE TABLE T (ID INT, TS TIMESTAMP WITH TIME ZONE)");
			Calendar in = paris();
			for (int id = 1; id <= 2; id++) {
				PreparedStatement insert = conn.prepareStatement(
						"INSERT INTO T VALUES (?, to_timestamp_tz(?, 'mm-dd-yyyy hh24:mi:ss tzr'))");
				insert.setInt(1, id);
				insert.setString(2, CalendarUtil.formatCalendarDateTime(in) + " " + in.getTimeZone().getID());
				insert.execute();
				ResultSet rs = conn.createStatement().executeQuery("SELECT TS FROM T WHERE ID = " + id);
				rs.next();
				assertEquals("2026-12-17 10:00:00+01", rs.getString(1));
				Calendar out = CalendarUtil.getCalendarWithTimezone(rs.getTimestamp(1), rs.getString(1));
				assertEquals(paris().getTimeInMillis(), out.getTimeInMillis());
				assertEquals(3600000, out.getTimeZone().getRawOffset());
				assertEquals("12-17-2026 10:00:00", CalendarUtil.formatCalendarDateTime(out));
				in = out;
			}
		}
	}
}
