package com.tandbergtv.tstv.rcsrminterface.model;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;

public class RMTest {

	private static Calendar minutesFromNow(int minutes) {
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.MINUTE, minutes);
		return cal;
	}

	@Test
	public void maintenanceWindowInMinutes() {
		assertTrue(RM.isInMaintenanceWindow(minutesFromNow(-10), 11));
		assertFalse(RM.isInMaintenanceWindow(minutesFromNow(-10), 9));
		assertFalse(RM.isInMaintenanceWindow(minutesFromNow(1), 60));
		assertFalse(RM.isInMaintenanceWindow(null, 60));
		assertFalse(RM.isInMaintenanceWindow(minutesFromNow(-10), 0));
		RM rm = new RM();
		assertFalse(RM.isInMaintenanceWindow(rm));
		MaintenanceWindow mw = new MaintenanceWindow();
		mw.setStartTime(minutesFromNow(-1));
		mw.setDuration(5);
		rm.setMaintenanceWindow(mw);
		assertTrue(RM.isInMaintenanceWindow(rm));
	}
}
