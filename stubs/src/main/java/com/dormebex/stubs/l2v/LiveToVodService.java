/*
 * Stand-in for the Live-to-VOD web service an RM of type L2V records through
 * (OssBackendLiveToVodWS): the project's own OssBackendLiveToVodWSSoap served over SOAP by Axis
 * 1.4's SimpleAxisServer on 127.0.0.1 at the first RTC row's port, deployed from the client stub's
 * own tables, so the wire names are the stub's. Jobs, live station maps and categories are kept in
 * memory. The operations the RM does not call are not served.
 */
package com.dormebex.stubs.l2v;

import ZalreTix.Server.TV.Microsoft.ExternalId;
import ZalreTix.Server.TV.Microsoft.L2VConfiguration;
import ZalreTix.Server.TV.Microsoft.LiveStationMap;
import ZalreTix.Server.TV.Microsoft.ManualRecordingJob;
import ZalreTix.Server.TV.Microsoft.OssBackendLiveToVodWSSoap;
import ZalreTix.Server.TV.Microsoft.OssBackendLiveToVodWSSoapStub;
import ZalreTix.Server.TV.Microsoft.RecordingJob;
import ZalreTix.Server.TV.Microsoft.RecordingServerStatus;
import ZalreTix.Server.TV.Microsoft.StringExternalId;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.rmi.RemoteException;
import java.util.Calendar;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.xml.namespace.QName;

import org.apache.axis.configuration.XMLStringProvider;
import org.apache.axis.description.OperationDesc;
import org.apache.axis.description.ParameterDesc;
import org.apache.axis.transport.http.SimpleAxisServer;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Started by start() and stopped by stop(). A job's status follows its schedule: 1 (enabled) until
 * its end, then 2 (finished); on a station the service was told to fail, 3 (failed) once its start
 * has passed, as a real station fails when the capture starts. Unknown ids answer nil on GetRecordingJob and a fault elsewhere.
 */
public class LiveToVodService implements OssBackendLiveToVodWSSoap {

    private static final Log LOG = LogFactory.getLog(LiveToVodService.class);

    private static final String SERVICE = "OssBackendLiveToVodWS";

    private final int port;

    private SimpleAxisServer server;

    private final Map<String, ManualRecordingJob> jobs = new LinkedHashMap<String, ManualRecordingJob>();

    /** Live station maps by their id. */
    private final Map<String, LiveStationMap> stations = new LinkedHashMap<String, LiveStationMap>();

    private final Set<String> categories = new LinkedHashSet<String>();

    private final Set<String> failingStations = new HashSet<String>();

    private L2VConfiguration config = new L2VConfiguration();

    /**
     * @param port the port the first RTC row names, on 127.0.0.1
     */
    public LiveToVodService(int port) {
        this.port = port;
        config.setDefaultCountry("USA");
        config.setDefaultCurrency("USD");
        config.setDefaultPrice("0.99");
        config.setDefaultProviderName("L2V");
        config.setFirstUploadUNCPath("\\\\127.0.0.1\\l2v");
        config.setDefaultImportPriority(5);
        config.setDefaultLicenseWindowLength(30);
        config.setDefaultAvailabilityWindowLength(30);
    }

    private static String name(QName q) {
        return (OssBackendLiveToVodWSSoapStub.NS.equals(q.getNamespaceURI()) ? "ns:" : "xsd:") + q.getLocalPart();
    }

    /**
     * WSDD of a wrapped/literal service with every operation and wire type of the client stub,
     * implemented by this class.
     */
    private static String wsdd() {
        StringBuilder ops = new StringBuilder();
        StringBuilder names = new StringBuilder();
        for (OperationDesc op : OssBackendLiveToVodWSSoapStub._operations) {
            names.append(op.getName()).append(' ');
            ops.append("<operation name='" + op.getName() + "' qname='" + name(op.getElementQName()) + "' soapAction='"
                + op.getSoapAction() + "'");
            if (op.getReturnQName() != null) {
                QName item = op.getReturnParamDesc().getItemQName();
                ops.append(" returnQName='" + name(op.getReturnQName()) + "' returnType='" + name(op.getReturnType()) + "'"
                    + (item == null ? "" : " returnItemQName='" + name(item) + "'"));
            }
            ops.append(">");
            for (Object p : op.getParameters()) {
                ops.append("<parameter qname='" + name(((ParameterDesc) p).getQName()) + "' type='"
                    + name(((ParameterDesc) p).getTypeQName()) + "'/>");
            }
            ops.append("</operation>");
        }
        StringBuilder w = new StringBuilder("<deployment xmlns='http://xml.apache.org/axis/wsdd/'"
            + " xmlns:java='http://xml.apache.org/axis/wsdd/providers/java' xmlns:ns='" + OssBackendLiveToVodWSSoapStub.NS
            + "' xmlns:xsd='http://www.w3.org/2001/XMLSchema'><transport name='http'>"
            + "<requestFlow><handler type='java:org.apache.axis.handlers.http.URLMapper'/></requestFlow></transport>"
            + "<service name='" + SERVICE + "' provider='java:RPC' style='wrapped' use='literal'><namespace>"
            + OssBackendLiveToVodWSSoapStub.NS + "</namespace><parameter name='className' value='" + LiveToVodService.class.getName()
            + "'/><parameter name='allowedMethods' value='" + names.toString().trim() + "'/><parameter name='scope' value='Application'/>");
        w.append(ops);
        for (Object[] t : OssBackendLiveToVodWSSoapStub.TYPES) {
            String type = " qname='" + name((QName) t[0]) + "' type='java:" + ((Class<?>) t[1]).getCanonicalName() + "' encodingStyle=''";
            w.append(t[2] == null ? "<typeMapping" + type + " serializer='org.apache.axis.encoding.ser.BeanSerializerFactory'"
                + " deserializer='org.apache.axis.encoding.ser.BeanDeserializerFactory'/>"
                : "<arrayMapping" + type + " innerType='" + name((QName) t[2]) + "'/>");
        }
        return w.append("</service></deployment>").toString();
    }

    /** Serves this object (the service's scope Application object) at any URL path of 127.0.0.1:port. */
    public synchronized void start() throws Exception {
        server = new SimpleAxisServer();
        server.setMyConfig(new XMLStringProvider(wsdd()));
        server.setServerSocket(new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1")));
        server.getAxisServer().getApplicationSession().set(SERVICE, this);
        server.start(true);
        LOG.info("Live-to-VOD service on 127.0.0.1:" + port);
    }

    /** Closes the port; the jobs stay, so a started-again service still knows them. */
    public synchronized void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** Jobs on the live station map of this station report failed from their start on. */
    public synchronized void failStation(String stationId) {
        failingStations.add(stationId);
    }

    public synchronized L2VConfiguration getL2VConfiguration() {
        return config;
    }

    public void setL2VConfiguration(L2VConfiguration config) throws RemoteException {
        throw unsupported();
    }

    public synchronized void newLiveStationMap(LiveStationMap liveStationMap) throws RemoteException {
        if (stations.containsKey(liveStationMap.getLiveStationMapId().getId())) {
            throw new RemoteException("Live station map " + liveStationMap.getLiveStationMapId().getId() + " exists");
        }
        stations.put(liveStationMap.getLiveStationMapId().getId(), liveStationMap);
    }

    public void setLiveStationMap(LiveStationMap liveStationMap) throws RemoteException {
        throw unsupported();
    }

    public void removeLiveStationMap(ExternalId externalId) throws RemoteException {
        throw unsupported();
    }

    public synchronized LiveStationMap getLiveStationMap(ExternalId externalId) throws RemoteException {
        LiveStationMap map = stations.get(externalId.getId());
        if (map == null) {
            throw new RemoteException("No live station map " + externalId.getId());
        }
        return map;
    }

    public synchronized LiveStationMap[] getLiveStationMaps() {
        return stations.values().toArray(new LiveStationMap[0]);
    }

    public synchronized void newCategory(String name) {
        categories.add(name);
    }

    public synchronized String[] getCategories() {
        return categories.toArray(new String[0]);
    }

    public void removeCategory(String name) throws RemoteException {
        throw unsupported();
    }

    /** Stores the job as enabled; its id must be new and its live station map known. */
    public synchronized void newRecordingJob(RecordingJob recordingJob) throws RemoteException {
        String id = recordingJob.getRecordingJobId().getId();
        if (jobs.containsKey(id)) {
            throw new RemoteException("Recording job " + id + " exists");
        }
        getLiveStationMap(recordingJob.getLiveStationMapId());
        ManualRecordingJob job = (ManualRecordingJob) recordingJob;
        job.setStatus(1);
        jobs.put(id, job);
        LOG.info("New recording job " + id + " " + job.getStartTime().getTime() + " - " + job.getEndTime().getTime());
    }

    /** Takes the new times of a known job. */
    public synchronized void setRecordingJob(RecordingJob recordingJob) throws RemoteException {
        ManualRecordingJob job = job(recordingJob.getRecordingJobId());
        job.setStartTime(((ManualRecordingJob) recordingJob).getStartTime());
        job.setEndTime(((ManualRecordingJob) recordingJob).getEndTime());
        LOG.info("Recording job " + job.getRecordingJobId().getId() + " now " + job.getStartTime().getTime() + " - "
            + job.getEndTime().getTime());
    }

    public synchronized void removeRecordingJob(ExternalId externalId) throws RemoteException {
        jobs.remove(job(externalId).getRecordingJobId().getId());
        LOG.info("Removed recording job " + externalId.getId());
    }

    public RecordingJob[] getRecordingJobs(Calendar startTime, Calendar endTime) throws RemoteException {
        throw unsupported();
    }

    /** The job with its current status, or null. */
    public synchronized RecordingJob getRecordingJob(ExternalId externalId) {
        ManualRecordingJob job = jobs.get(externalId.getId());
        return job == null ? null : withStatus(job);
    }

    private ManualRecordingJob job(ExternalId externalId) throws RemoteException {
        ManualRecordingJob job = jobs.get(externalId.getId());
        if (job == null) {
            throw new RemoteException("No recording job " + externalId.getId());
        }
        return job;
    }

    private ManualRecordingJob withStatus(ManualRecordingJob job) {
        LiveStationMap map = stations.get(job.getLiveStationMapId().getId());
        if (map != null && failingStations.contains(map.getStationId().getId())
            && System.currentTimeMillis() >= job.getStartTime().getTimeInMillis()) {
            job.setStatus(3);
        } else {
            job.setStatus(System.currentTimeMillis() < job.getEndTime().getTimeInMillis() ? 1 : 2);
        }
        return job;
    }

    public RecordingJob[] getRecordingJobsByMode(int mode, Calendar startTime, Calendar endTime) throws RemoteException {
        throw unsupported();
    }

    public RecordingServerStatus[] getRecordingServers() throws RemoteException {
        throw unsupported();
    }

    public RecordingServerStatus getRecordingServer(String recordingServerName) throws RemoteException {
        throw unsupported();
    }

    public void setServerMaintenanceStatus(String recordingServerName, boolean inMaintenance) throws RemoteException {
        throw unsupported();
    }

    public void removeRecordingServer(String recordingServerName) throws RemoteException {
        throw unsupported();
    }

    private static RemoteException unsupported() {
        return new RemoteException("Not served by this stand-in");
    }

    /**
     * Usage: LiveToVodService port [station=liveStationMapId | fail:station]... ; "fail:station"
     * makes the jobs of that station fail once their start has passed.
     */
    public static void main(String[] args) throws Exception {
        LiveToVodService service = new LiveToVodService(Integer.parseInt(args[0]));
        for (int i = 1; i < args.length; i++) {
            if (args[i].startsWith("fail:")) {
                service.failStation(args[i].substring(5));
            } else {
                String[] pair = args[i].split("=", 2);
                service.newLiveStationMap(new LiveStationMap(new StringExternalId(pair[0]), new StringExternalId(pair[1])));
            }
        }
        service.start();
        Thread.currentThread().join();
    }
}
