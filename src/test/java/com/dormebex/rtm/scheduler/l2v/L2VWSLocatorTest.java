package com.dormebex.rtm.scheduler.l2v;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import ZalreTix.Server.TV.Microsoft.ExternalId;
import ZalreTix.Server.TV.Microsoft.JobSettings;
import ZalreTix.Server.TV.Microsoft.ManualRecordingJob;
import ZalreTix.Server.TV.Microsoft.OssBackendLiveToVodWSSoapStub;
import ZalreTix.Server.TV.Microsoft.RecordingJob;
import ZalreTix.Server.TV.Microsoft.StringExternalId;

import com.dormebex.rtm.scheduler.RMConstants;
import com.tandbergtv.tstv.rcsrminterface.model.RTC;

import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import javax.xml.namespace.QName;

import org.apache.axis.configuration.XMLStringProvider;
import org.apache.axis.description.OperationDesc;
import org.apache.axis.description.ParameterDesc;
import org.apache.axis.transport.http.SimpleAxisServer;
import org.junit.Test;

/**
 * Sends real requests through the stub the project's L2VWSLocator builds, to an Axis 1.4
 * SimpleAxisServer on 127.0.0.1 serving a tiny job store deployed from the stub's own tables.
 */
public class L2VWSLocatorTest {

    /** Test-only service: keeps recording jobs in memory. */
    public static class JobStore {
        private final Map<String, RecordingJob> jobs = new HashMap<String, RecordingJob>();

        public synchronized void newRecordingJob(RecordingJob job) {
            jobs.put(job.getRecordingJobId().getId(), job);
        }

        public synchronized RecordingJob getRecordingJob(ExternalId externalId) {
            return jobs.get(externalId.getId());
        }
    }

    private static String name(QName q) {
        return (OssBackendLiveToVodWSSoapStub.NS.equals(q.getNamespaceURI()) ? "ns:" : "xsd:") + q.getLocalPart();
    }

    /** WSDD for the operations the implementation has and all wire types. */
    private static String wsdd(Class<?> impl) {
        StringBuilder w = new StringBuilder("<deployment xmlns='http://xml.apache.org/axis/wsdd/'"
            + " xmlns:java='http://xml.apache.org/axis/wsdd/providers/java' xmlns:ns='" + OssBackendLiveToVodWSSoapStub.NS
            + "' xmlns:xsd='http://www.w3.org/2001/XMLSchema'><transport name='http'>"
            + "<requestFlow><handler type='java:org.apache.axis.handlers.http.URLMapper'/></requestFlow></transport>"
            + "<service name='OssBackendLiveToVodWS' provider='java:RPC' style='wrapped' use='literal'><namespace>"
            + OssBackendLiveToVodWSSoapStub.NS + "</namespace><parameter name='className' value='" + impl.getName()
            + "'/><parameter name='allowedMethods' value='*'/><parameter name='scope' value='Application'/>");
        for (OperationDesc op : OssBackendLiveToVodWSSoapStub._operations) {
            for (Method m : impl.getDeclaredMethods()) {
                if (m.getName().equals(op.getName())) {
                    w.append("<operation name='" + op.getName() + "' qname='" + name(op.getElementQName()) + "' soapAction='"
                        + op.getSoapAction() + "'" + (op.getReturnQName() == null ? "" : " returnQName='"
                        + name(op.getReturnQName()) + "' returnType='" + name(op.getReturnType()) + "'") + ">");
                    for (Object p : op.getParameters()) {
                        w.append("<parameter qname='" + name(((ParameterDesc) p).getQName()) + "' type='"
                            + name(((ParameterDesc) p).getTypeQName()) + "'/>");
                    }
                    w.append("</operation>");
                }
            }
        }
        for (Object[] t : OssBackendLiveToVodWSSoapStub.TYPES) {
            String type = " qname='" + name((QName) t[0]) + "' type='java:" + ((Class<?>) t[1]).getCanonicalName() + "' encodingStyle=''";
            w.append(t[2] == null ? "<typeMapping" + type + " serializer='org.apache.axis.encoding.ser.BeanSerializerFactory'"
                + " deserializer='org.apache.axis.encoding.ser.BeanDeserializerFactory'/>"
                : "<arrayMapping" + type + " innerType='" + name((QName) t[2]) + "'/>");
        }
        return w.append("</service></deployment>").toString();
    }

    @Test(timeout = 60000)
    public void sendsAJobAndReadsItBack() throws Exception {
        SimpleAxisServer server = new SimpleAxisServer();
        server.setMyConfig(new XMLStringProvider(wsdd(JobStore.class)));
        ServerSocket socket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        server.setServerSocket(socket);
        server.start(true);
        try {
            RTC rtc = new RTC();
            rtc.setIpAddress("127.0.0.1");
            rtc.setPort(socket.getLocalPort());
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
