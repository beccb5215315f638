/*
 * Starts an IsaRecorder for each test on a free port. All recorders share one FtpStandIn, which is
 * created once for the class and stopped after it. Each recorder started is listed so that the
 * @After method stops it. The first test checks XCSConnectivity.isRTCReachable against RTC objects
 * that differ only in service name or in whether the recorder is running. The second test
 * subscribes an RTCPushConsumerPOA, wrapping a handler that turns each callback into a string on a
 * queue, to the recorder's event channel. It then creates and pushes a capture and compares the
 * strings taken from the queue as sets.
 */
package com.dormebex.rtm.scheduler.rtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dormebex.common.ORBClient;
import com.dormebex.common.RMUtils;
import com.dormebex.rtm.scheduler.RMHarness;
import com.dormebex.stubs.isa.FtpStandIn;
import com.dormebex.stubs.isa.IsaRecorder;
import com.tandbergtv.tstv.rcsrminterface.model.RTC;
import com.twc.isa.ExtendedContentModule.ExtendedContent;
import com.twc.isa.ServerModule.AdministrativeState;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The RM's own CORBA code against the ISA recorder stand-in on 127.0.0.1 (JVM run with
 * -DOAIAddr=127.0.0.1): XCSConnectivity's probe of an RTC, and structured events of the recorder's
 * notification channel reaching RTCPushConsumerPOA and its handler.
 */
public class XCSConnectivityTest {

    /**
     * The same channel name is stored as a setting for the ORB client and handed to every
     * recorder, so the client subscribes to the channel the recorder publishes on.
     */
    private static final String CHANNEL = "RMContentEvents";

    private static FtpStandIn ftp;

    /**
     * JUnit 4 builds a new test instance for each test method, so this list holds only the
     * recorders of the current test.
     */
    private final List<IsaRecorder> recorders = new ArrayList<IsaRecorder>();

    @BeforeClass
    public static void setUp() throws Exception {
        // the one setting the ORB client needs
        RMHarness.get().setting("EXTENDED_CONTENT_NOTIFY_CHANNEL_NAME", CHANNEL);
        ftp = new FtpStandIn(RMHarness.freePort(), Files.createTempDirectory("rtc").toFile(), "rtc", "rtcpass");
        ftp.start();
    }

    @AfterClass
    public static void tearDown() {
        ftp.stop();
    }

    @After
    public void stopRecorders() {
        for (IsaRecorder recorder : recorders) {
            recorder.stop();
        }
    }

    @Test
    public void rtcIsReachableOnlyWhileItsNamingServiceListens() throws Exception {
        int port = RMHarness.freePort();
        IsaRecorder recorder = startRecorder(port, "RTC-1");
        XCSConnectivity connectivity = new XCSConnectivity();
        // The first two probes use the same running port. The second fails only because no factory
        // is registered under RTC-2.
        assertTrue(connectivity.isRTCReachable(rtc(port, "RTC-1")));
        assertFalse("no factory under that service name", connectivity.isRTCReachable(rtc(port, "RTC-2")));
        recorder.stop();
        assertFalse(connectivity.isRTCReachable(rtc(port, "RTC-1")));
    }

    @Test
    public void channelEventsReachThePushConsumerAndItsHandler() throws Exception {
        int port = RMHarness.freePort();
        startRecorder(port, "RTC-1");
        final BlockingQueue<String> handled = new LinkedBlockingQueue<String>();
        VODStructuredEventHandler handler = new VODStructuredEventHandler() {
            // Each callback records "eventType kind contentId url", so the test can check the
            // event type, the kind of event and the URL of each event at once.
            public void handlePendingEvent(int eventType, String contentId, String url, String description) {
                handled.add(eventType + " pending " + contentId + " " + url);
            }

            public void handleTransferringEvent(int eventType, String contentId, String url, String description) {
                handled.add(eventType + " transferring " + contentId + " " + url);
            }

            public void handleDoneEvent(int eventType, String contentId, String url, String description) {
                handled.add(eventType + " done " + contentId + " " + url);
            }
        };
        // The NameService initial reference points at the recorder's port, where the recorder
        // answers as naming service.
        ORBClient client = new ORBClient(new String[] { "-ORBInitRef", "NameService=corbaloc::127.0.0.1:" + port + "/NameService" });
        // The consumer is connected before the capture is created below, so the capture's first,
        // pending event can reach the queue.
        client.connectToExtendedContentStoreEventChannel(new RTCPushConsumerPOA(handler));
        client.start();

        // The capture runs from now to now + 2000 ms, so all three of its events arrive well
        // within the 30 s each poll in take waits.
        long now = System.currentTimeMillis();
        String source = "udp://239.1.1.1:5000";
        ExtendedContent content = client.getExtendedContentStore("RTC-1").createCaptureContent("A1__5__3__9",
                AdministrativeState.as_InService, null, source, RMUtils.getDateTimeTextForRTC(new Date(now)),
                RMUtils.getDateTimeTextForRTC(new Date(now + 2000)), 1000000, 3750000, "channel", "");
        // The consumer hands each event to its own pool thread, so the order is not checked.
        assertEquals(set("0 pending A1__5__3__9 " + source, "0 transferring A1__5__3__9 " + source,
                "0 done A1__5__3__9 " + content.outputUrl()), take(handled, 3));
        // The size reported by the recorder must be positive and equal to the length of
        // A1__5__3__9.mpg in the FTP root.
        assertTrue(content.size() > 0 && content.size() == new File(ftp.getRoot(), "A1__5__3__9.mpg").length());

        String push = new File(ftp.getRoot(), "pushed.mpg").toURI().toString();
        content.pushContent(new String[] { push }, 3750000, RMUtils.getDateTimeTextForRTC(new Date()));
        // Pushing produces only transferring and done events of type 1, and both carry the push
        // target URL.
        assertEquals(set("1 transferring A1__5__3__9 " + push, "1 done A1__5__3__9 " + push), take(handled, 2));
        client.destroy();
    }

    private IsaRecorder startRecorder(int port, String serviceName) throws Exception {
        // The recorder is listed before start() is called, so the @After method also stops one
        // whose start threw.
        IsaRecorder recorder = new IsaRecorder(port, CHANNEL, ftp, serviceName);
        recorders.add(recorder);
        recorder.start();
        return recorder;
    }

    /**
     * Only the address, port and service name are set, and they are the fields the reachability
     * probe is given.
     */
    private static RTC rtc(int port, String serviceName) {
        RTC rtc = new RTC();
        rtc.setIpAddress("127.0.0.1");
        rtc.setPort(port);
        rtc.setServiceName(serviceName);
        return rtc;
    }

    /**
     * Polls count times, and each poll waits up to 30 s. A poll that times out adds nothing, and
     * equal strings collapse into one entry. For example, if only 2 of 3 expected events arrive,
     * the set has 2 entries and the equality check fails.
     */
    private static Set<String> take(BlockingQueue<String> queue, int count) throws InterruptedException {
        Set<String> taken = new HashSet<String>();
        for (int i = 0; i < count; i++) {
            String next = queue.poll(30, TimeUnit.SECONDS);
            if (next != null) {
                taken.add(next);
            }
        }
        return taken;
    }

    private static Set<String> set(String... values) {
        return new HashSet<String>(Arrays.asList(values));
    }
}
