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
import com.tandbergtv.tstv.rcsrminterface.model.RTC;

import java.lang.reflect.Method;
import java.util.Calendar;

import org.junit.Test;

/**
 * Sends real requests through the stub the project's L2VWSLocator builds, to an Axis 1.4
 * SimpleAxisServer on 127.0.0.1: the Live-to-VOD stand-in, deployed from the stub's own tables.
 */
public class L2VWSLocatorTest {

    @Test(timeout = 60000)
    public void sendsAJobAndReadsItBack() throws Exception {
        int port = RMHarness.freePort();
        LiveToVodService server = new LiveToVodService(port);
        server.newLiveStationMap(new LiveStationMap(new StringExternalId("101"), new StringExternalId("lsm-7")));
        server.start();
        try {
            RTC rtc = new RTC();
            rtc.setIpAddress("127.0.0.1");
            rtc.setPort(port);
            // The URL buildL2vURL makes from the first RTC row, with L2V_WS_URL = ossBackendL2VWS/BackendLiveToVod.asmx
            Method stubFor = L2VWSLocator.class.getDeclaredMethod("getL2VWSStub", String.class);
            stubFor.setAccessible(true);
            OssBackendLiveToVodWSSoapStub stub = (OssBackendLiveToVodWSSoapStub) stubFor.invoke(null,
                "http://" + rtc.getIpAddress() + ":" + rtc.getPort() + "/ossBackendL2VWS/BackendLiveToVod.asmx");

            JobSettings settings = new JobSettings();
            settings.setCountry("USA");
            settings.setImportPriority(5);
            String[] categories = new String[20];
            categories[0] = "News";
            Calendar start = Calendar.getInstance();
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
            assertEquals(end.getTimeInMillis(), job.getEndTime().getTimeInMillis());
            assertEquals("<assetPackages/>", job.getMetadata());
            assertNull(stub.getRecordingJob(new StringExternalId("job-2")));
        } finally {
            server.stop();
        }
    }
}
