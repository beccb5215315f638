package com.tandbergtv.tstv.rcsrminterface.model;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class RCSRMInterfaceConstantsTest {

	@Test
	public void statusSetsAsTheSchedulerUsesThem() {
		List<Integer> excludedOnFirstRun = new ArrayList<Integer>();
		for (int s : RCSRMInterfaceConstants.getEndingStates()) {
			excludedOnFirstRun.add(s);
		}
		// capture finished, provisioning (command 700) still to be re-queued on the first run
		for (int s : new int[] { 203, 212, 217, 219, 221, 222 }) {
			assertFalse(s + "", excludedOnFirstRun.contains(s));
		}
		// decided for startup negotiation, timed out, failed: over
		for (int s : new int[] { 211, 213, 205, 300, 501, 511, 600 }) {
			assertTrue(s + "", excludedOnFirstRun.contains(s) && RCSRMInterfaceConstants.isEndingState(s));
		}
		// every status read for startup negotiation is active; capturing ones take a resend
		for (int s : new int[] { 203, 216, 217, 219, 221, 222, 224, 301, 200, 202 }) {
			assertTrue(s + "", RCSRMInterfaceConstants.isRecordingActive(s));
		}
		assertFalse(RCSRMInterfaceConstants.isRecordingActive(211));
		// a CMI recording is provisioned (208) when scheduled and may still be extended or stopped
		assertFalse(RCSRMInterfaceConstants.isEndingState(208));
		assertTrue(RCSRMInterfaceConstants.RecordingPriority.HIGH.intValue() > RCSRMInterfaceConstants.RecordingPriority.MEDIUM.intValue());
	}
}
