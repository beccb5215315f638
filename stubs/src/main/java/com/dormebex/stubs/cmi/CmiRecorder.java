/*
 * Stand-in for a CMI recorder, the REST recording device an RM of type CMI drives (cmi/CMIWSCapture):
 * the project's own RecordingResource served by RESTEasy on the JDK HTTP (or HTTPS) server at the
 * RTC row's address and port on 127.0.0.1, behind preemptive basic authentication with the RTC row's
 * user and password (stored encoded, as in RTC.PASSWORD). Recordings are kept in memory; each one's
 * state follows its schedule (Provisioned, Processing from its start, Verified at its end, Failed
 * when nothing could be recorded) and each change is PUT as a Recording to its notifyURI.
 */
package com.dormebex.stubs.cmi;

import com.ericsson.cmiRecording.domain.Bucket;
import com.ericsson.cmiRecording.domain.Recording;
import com.ericsson.cmiRecording.persistence.StateType;
import com.ericsson.cmiRecording.services.RecordingResource;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import com.tandbergtv.tstv.rcsrminterface.model.util.StringEncryptDecryptUtil;
import com.tandbergtv.tstv.rcsrminterface.model.util.TSTVSSLSocketFactory;

import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Date;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.ws.rs.DELETE;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.Request;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.SecurityContext;
import javax.ws.rs.core.UriInfo;
import javax.xml.bind.JAXB;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jboss.resteasy.plugins.server.embedded.SimpleSecurityDomain;
import org.jboss.resteasy.plugins.server.sun.http.HttpContextBuilder;

/**
 * Started by start() and stopped by stop(); a stopped recorder is unreachable, but its recordings go
 * on by their schedule (their changes meanwhile are not sent) and it can be started again.
 */
@Path("/content")
public class CmiRecorder implements RecordingResource {

    private static final Log LOG = LogFactory.getLog(CmiRecorder.class);

    /** Recorded bit rate cap in bit/s, as for the ISA recorder stand-in, so sizes stay small. */
    private static final long MAX_RECORDED_BIT_RATE = 16000;

    /** Start and end of the source URL in seconds ("now" for a stop), and the bit rate in kbit/s. */
    private static final Pattern TIMES = Pattern.compile("[#&]t=(\\d+)\\+(\\d+|now)");

    private static final Pattern RATE = Pattern.compile("&b=AS-([\\d.]+)");

    private static final String PROVISIONED = StateType.PROVISIONED.value(), PROCESSING = StateType.PROCESSING.value(),
            VERIFIED = StateType.VERIFIED.value(), FAILED = StateType.FAILED.value();

    private final int port;

    private final String user;

    private final String password;

    private final String keyStorePath;

    private final String keyStorePass;

    /** By uriId, provider/asset::scheduleId. */
    private final Map<String, Capture> recordings = new ConcurrentHashMap<String, Capture>();

    private volatile HttpServer server;

    private HttpContextBuilder builder;

    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "cmi-recorder");
        thread.setDaemon(true);
        return thread;
    });

    private SSLContext ssl;

    /**
     * @param port the RTC row's port, on 127.0.0.1
     * @param user the RTC row's USER_ID
     * @param encodedPassword the RTC row's PASSWORD as stored (encoded)
     * @param keyStorePath key store of the HTTPS server (also trusted for https notifyURIs), or null for HTTP
     * @param keyStorePass its password
     */
    public CmiRecorder(int port, String user, String encodedPassword, String keyStorePath, String keyStorePass)
            throws Exception {
        this.port = port;
        this.user = user;
        this.password = StringEncryptDecryptUtil.getInstance().decrypt(encodedPassword);
        this.keyStorePath = keyStorePath;
        this.keyStorePass = keyStorePass;
        timer.scheduleWithFixedDelay(this::tick, 200, 200, TimeUnit.MILLISECONDS);
    }

    public synchronized void start() throws Exception {
        InetSocketAddress address = new InetSocketAddress("127.0.0.1", port);
        if (keyStorePath != null) {
            ssl = TSTVSSLSocketFactory.createContext(keyStorePath, keyStorePass);
            HttpsServer https = HttpsServer.create(address, 0);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            server = https;
        } else {
            server = HttpServer.create(address, 0);
        }
        SimpleSecurityDomain domain = new SimpleSecurityDomain();
        domain.addUser(user, password, new String[] { "admin" });
        builder = new HttpContextBuilder();
        builder.setSecurityDomain(domain);
        builder.getDeployment().getResources().add(this);
        builder.bind(server);
        server.start();
        LOG.info("CMI recorder at " + (ssl == null ? "http" : "https") + "://127.0.0.1:" + port + "/content");
    }

    public synchronized void stop() {
        if (server != null) {
            builder.cleanup();
            server.stop(0);
            server = null;
        }
    }

    /** The recording as the recorder holds it, or null. */
    public Recording findRecording(String uriId) {
        Capture capture = recordings.get(uriId);
        return capture == null ? null : capture.recording;
    }

    /** Moves each recording on by the clock and sends each change, unless stopped. */
    private void tick() {
        long now = System.currentTimeMillis();
        for (Capture capture : recordings.values()) {
            for (Recording changed = capture.advance(now); changed != null; changed = capture.advance(now)) {
                if (server != null) {
                    notify(changed);
                }
            }
        }
    }

    private void notify(Recording recording) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(recording.getNotifyURI()).openConnection();
            if (http instanceof HttpsURLConnection && ssl != null) {
                ((HttpsURLConnection) http).setSSLSocketFactory(ssl.getSocketFactory());
            }
            http.setRequestMethod("PUT");
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/xml");
            try (OutputStream out = http.getOutputStream()) {
                JAXB.marshal(recording, out);
            }
            LOG.info("Notified " + recording.getUriId() + " " + recording.getState() + ": " + http.getResponseCode());
        } catch (Exception ex) {
            LOG.warn("Could not notify " + recording.getNotifyURI() + " of " + recording.getUriId() + ": " + ex);
        }
    }

    /** The bucket, with the number of recordings (of the provider, in the states, if given). */
    public Response getBucket() {
        return getRecordings(null, null, 1000, null, null, null, null, null, null, null, null, null, null);
    }

    public Response getRecordings(String providerId, String start, int max, List<String> assetType, List<String> state,
            Long modifiedAfter, String detail, String eidr, String isan, String vod11, UriInfo uriInfo, Request request,
            SecurityContext context) {
        Bucket bucket = new Bucket();
        bucket.setProviderId(providerId);
        bucket.setNumAssets(BigInteger.valueOf(recordings.values().stream()
                .filter(c -> (providerId == null || c.recording.getUriId().startsWith(providerId + "/"))
                        && (state == null || state.isEmpty() || state.contains(c.recording.getState())))
                .count()));
        return Response.ok(bucket).build();
    }

    public Response getRecording(String providerId, String assetId, String etag, Request request, SecurityContext context) {
        Capture capture = recordings.get(providerId + "/" + assetId);
        return capture == null ? Response.status(404).build() : Response.ok(capture.recording).build();
    }

    /** 200 for a new recording, 204 for a new schedule of a known one, 403 if ended or without times. */
    public Response updateRecording(String providerId, String assetId, String etag, Request request, SecurityContext context,
            Recording recording) {
        String uriId = providerId + "/" + assetId;
        Matcher times = TIMES.matcher(String.valueOf(recording.getSourceUrl()));
        if (!times.find()) {
            return Response.status(403).build();
        }
        long start = Long.parseLong(times.group(1)) * 1000;
        long end = "now".equals(times.group(2)) ? System.currentTimeMillis() : Long.parseLong(times.group(2)) * 1000;
        Matcher rate = RATE.matcher(recording.getSourceUrl());
        long bitRate = rate.find() ? (long) (Double.parseDouble(rate.group(1)) * 1000) : MAX_RECORDED_BIT_RATE;
        synchronized (recordings) {
            Capture known = recordings.get(uriId);
            if (known == null) {
                recording.setUriId(uriId);
                recording.setState(PROVISIONED);
                recordings.put(uriId, new Capture(recording, start, end, bitRate));
                return Response.ok().build();
            }
            return known.reschedule(recording, start, end) ? Response.noContent().build() : Response.status(403).build();
        }
    }

    /** Without a body, so declared here without the interface's Consumes (which answers 415 to it). */
    @DELETE
    @Path("{providerId}/{assetId : .+}")
    public Response deleteRecord(@PathParam("providerId") String providerId, @PathParam("assetId") String assetId,
            @HeaderParam("If-Match") String etag, @Context Request request, @Context SecurityContext context) {
        return recordings.remove(providerId + "/" + assetId) == null ? Response.status(404).build() : Response.ok().build();
    }

    /** One recording and its schedule; the Recording carries its state. */
    private static class Capture {

        final Recording recording;

        final long bitRate;

        long start;

        long end;

        long begun;

        Capture(Recording recording, long start, long end, long bitRate) {
            this.recording = recording;
            this.start = start;
            this.end = end;
            this.bitRate = Math.min(bitRate, MAX_RECORDED_BIT_RATE);
        }

        synchronized boolean reschedule(Recording update, long newStart, long newEnd) {
            String state = recording.getState();
            if (!PROVISIONED.equals(state) && !PROCESSING.equals(state)) {
                return false;
            }
            if (PROVISIONED.equals(state)) {
                start = newStart;
            }
            end = newEnd;
            recording.setSourceUrl(update.getSourceUrl());
            recording.setNotifyURI(update.getNotifyURI());
            return true;
        }

        /** Takes the next state the clock calls for; returns the recording if it changed. */
        synchronized Recording advance(long now) {
            String state = recording.getState();
            if (PROVISIONED.equals(state) && (now >= start || now >= end)) {
                begun = now;
                recording.setState(start < end && now < end ? PROCESSING : FAILED);
            } else if (PROCESSING.equals(state) && now >= end) {
                finish();
            } else {
                return null;
            }
            recording.setStateDetail(recording.getState() + " at " + new Date(now));
            return recording;
        }

        /** The recorded bytes: a signal of the capped bit rate over the recorded span. */
        private void finish() {
            long bytes = Math.max(0, end - begun) * bitRate / 8000;
            try {
                MessageDigest md5 = MessageDigest.getInstance("MD5");
                Random signal = new Random(recording.getUriId().hashCode() * 31L + begun);
                byte[] buffer = new byte[8192];
                for (long left = bytes; left > 0; left -= buffer.length) {
                    signal.nextBytes(buffer);
                    md5.update(buffer, 0, (int) Math.min(left, buffer.length));
                }
                recording.setContentFileSize(BigInteger.valueOf(bytes));
                recording.setContentCheckSum(HexFormat.of().formatHex(md5.digest()));
                recording.setState(VERIFIED);
            } catch (Exception ex) {
                recording.setState(FAILED);
            }
        }
    }

    /**
     * Runs a recorder until the process ends. Arguments: port user encodedPassword [keyStorePath keyStorePass]
     * (the RTC row's PORT, USER_ID and PASSWORD; a key store makes it HTTPS, for COMMUNICATION_PROTOCOL=https).
     */
    public static void main(String[] args) throws Exception {
        new CmiRecorder(Integer.parseInt(args[0]), args[1], args[2], args.length > 4 ? args[3] : null,
                args.length > 4 ? args[4] : null).start();
    }
}
