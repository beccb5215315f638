/*
 * Starts a LiveToVodService on a free port with one live station map, then points RM 1's
 * L2V_WS_URL setting and its RTC row at that port and loads the RM, so that
 * L2VWSLocator.getL2VWSStub() returns a stub talking to that server. One job is created through
 * the stub and read back by its id, and its fields are compared with what was sent. The server is
 * stopped in the finally block, so it stops even when an assertion fails.
 */
package com.dormebex.rtm.scheduler.l2v;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import ZalreTix.Server.TV.Microsoft.JobSettings;
import ZalreTix.Server.TV.Microsoft.LiveStationMap;
import ZalreTix.Server.TV.Microsoft.ManualRecordingJob;
import ZalreTix.Server.TV.Microsoft.OssBackendLiveToVodWSSoapStub;
import ZalreTix.Server.TV.Microsoft.StringExternalId;

import com.dormebex.rtm.scheduler.RMConstants;
import com.dormebex.rtm.scheduler.RMHarness;
import com.dormebex.stubs.l2v.LiveToVodService;

import java.util.Calendar;

import org.junit.Test;

/**
 * Sends real requests through the stub the project's L2VWSLocator builds, to an Axis 1.4
 * SimpleAxisServer on 127.0.0.1: the Live-to-VOD stand-in, deployed from the stub's own tables.
 */
public class L2VWSLocatorTest {

    /**
     * The 60 s timeout makes the test fail rather than hang if a SOAP call never returns.
     */
    @Test(timeout = 60000)
    public void sendsAJobAndReadsItBack() throws Exception {
        int port = RMHarness.freePort();
        LiveToVodService server = new LiveToVodService(port);
        // The map is registered before the server starts. The job below names its id lsm-7, which
        // the test expects to read back unchanged.
        server.newLiveStationMap(new LiveStationMap(new StringExternalId("101"), new StringExternalId("lsm-7")));
        server.start();
        try {
            // the first RTC row of this RM names the service's host and port
            RMHarness h = RMHarness.get();
            h.setting("L2V_WS_URL", "ossBackendL2VWS/BackendLiveToVod.asmx");
            h.rm(1, RMHarness.freePort(), "L2V", 0);
            h.pool(1);
            // PORT is the LiveToVodService's port, not the RM's own port given to h.rm above.
            h.update("INSERT INTO RTC (RTC_ID, RM_ID, POOL_ID, NAME, IP_ADDRESS, PORT, CAPACITY, KEEP_RUNNING)"
                + " VALUES (1, 1, 1, 'l2v', '127.0.0.1', ?, 1, 1)", port);
            // RM 1 is loaded only after its setting, pool and RTC rows are written, and before the
            // locator is asked for a stub.
            h.loadRm(1);
            OssBackendLiveToVodWSSoapStub stub = L2VWSLocator.getL2VWSStub();

            JobSettings settings = new JobSettings();
            settings.setCountry("USA");
            settings.setImportPriority(5);
            // Only the first of the 20 slots is filled and the rest stay null. The read-back check
            // looks at element 0 only.
            String[] categories = new String[20];
            categories[0] = "News";
            Calendar start = Calendar.getInstance();
            // The end time is a clone, so adding one hour to it leaves start unchanged.
            Calendar end = (Calendar) start.clone();
            end.add(Calendar.HOUR, 1);
            stub.newRecordingJob(new ManualRecordingJob(new StringExternalId("job-1"), new StringExternalId("lsm-7"), 1,
                categories, RMConstants.L2V_TARGETSTREAMFORMAT_RTP, settings, start, end, "<assetPackages/>"));

            ManualRecordingJob job = (ManualRecordingJob) stub.getRecordingJob(new StringExternalId("job-1"));
            assertEquals("lsm-7", job.getLiveStationMapId().getId());
            assertEquals(1, job.getStatus());
            assertEquals("News", job.getCategories()[0]);
            assertEquals(RMConstants.L2V_TARGETSTREAMFORMAT_RTP, job.getTargetStreamFormat());
            assertEquals(5, job.getJobSettings().getImportPriority());
            // The two end times are compared in milliseconds, so the end time must come back
            // exactly as sent.
            assertEquals(end.getTimeInMillis(), job.getEndTime().getTimeInMillis());
            assertEquals("<assetPackages/>", job.getMetadata());
            // An id that was never sent gives null back, not a fault.
            assertNull(stub.getRecordingJob(new StringExternalId("job-2")));
        } finally {
            server.stop();
        }
    }
}
