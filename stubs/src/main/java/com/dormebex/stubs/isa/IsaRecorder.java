/*
 * Stand-in for an ISA recorder (RTC) as the RM drives it over CORBA: JacORB's naming service on
 * 127.0.0.1:<naming port>, a JacORB notification channel bound as EventChannels/<channel>, and a
 * ContentStoreFactory bound as Factories/<service name> for each RTC row served (several rows may
 * share one recorder). Contents are kept in memory; each records from its schedule into a file of
 * the FTP stand-in's directory and reports its states as TransferStateChange events, and pushes
 * its file to the URLs given to pushContent with RTIFileTransferEvents.
 */
package com.dormebex.stubs.isa;

import com.enterprisedt.net.ftp.FTPClient;
import com.enterprisedt.net.ftp.FTPConnectMode;
import com.enterprisedt.net.ftp.FTPTransferType;
import com.twc.isa.ContentModule.BadUrl;
import com.twc.isa.ContentModule.ContentStoreFactoryPOA;
import com.twc.isa.ExtendedContentModule.ExtendedContent;
import com.twc.isa.ExtendedContentModule.ExtendedContentPOA;
import com.twc.isa.ExtendedContentModule.ExtendedContentStorePOA;
import com.twc.isa.ExtendedContentModule.InvalidEndTimeFormat;
import com.twc.isa.ExtendedContentModule.InvalidStartTimeFormat;
import com.twc.isa.ExtendedContentModule.TransferRateOutOfRange;
import com.twc.isa.ExtendedContentModule.TransferState;
import com.twc.isa.ExtendedContentModule.UnsupportedProtocol;
import com.twc.isa.ServerModule.AdministrativeState;
import com.twc.isa.ServerModule.CompletionCode;
import com.twc.isa.ServerModule.DuplicateServant;
import com.twc.isa.ServerModule.InvalidName;
import com.twc.isa.ServerModule.NameNotFound;
import com.twc.isa.ServerModule.ServantBase;
import com.twc.isa.ServerModule.UnspecifiedException;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.time.OffsetDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.jacorb.notification.AbstractChannelFactory;
import org.omg.CORBA.Any;
import org.omg.CORBA.IntHolder;
import org.omg.CosNotification.EventHeader;
import org.omg.CosNotification.EventType;
import org.omg.CosNotification.FixedEventHeader;
import org.omg.CosNotification.Property;
import org.omg.CosNotification.StructuredEvent;
import org.omg.CosNotifyChannelAdmin.ClientType;
import org.omg.CosNotifyChannelAdmin.EventChannel;
import org.omg.CosNotifyChannelAdmin.EventChannelFactoryHelper;
import org.omg.CosNotifyChannelAdmin.StructuredProxyPushConsumer;
import org.omg.CosNotifyChannelAdmin.StructuredProxyPushConsumerHelper;

/**
 * Contents and their timers survive stop() and start(): a stopped recorder is unreachable but
 * keeps capturing, and the events due meanwhile are lost, as with a recorder cut off the network.
 */
public class IsaRecorder extends IsaServer {

    static final String TRANSFER_STATE_CHANGE = "TransferStateChange";

    static final String RTI_FILE_TRANSFER_EVENT = "RTIFileTransferEvent";

    /** Recorded bits per second at most, so the files stay small. */
    private static final long MAX_RECORDED_BIT_RATE = 16000;

    private final String channelName;

    private final FtpStandIn ftp;

    private final Map<String, StoreFactory> factories = new LinkedHashMap<String, StoreFactory>();

    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "isa-recorder");
        thread.setDaemon(true);
        return thread;
    });

    private StructuredProxyPushConsumer pusher;

    /**
     * @param namingPort port of the naming service this recorder runs (the RTC rows' port)
     * @param channelName the RM's EXTENDED_CONTENT_NOTIFY_CHANNEL_NAME
     * @param ftp the FTP server whose directory takes the recorded files (started by the caller)
     * @param serviceNames the RTC rows' service names
     */
    public IsaRecorder(int namingPort, String channelName, FtpStandIn ftp, String... serviceNames) {
        super(namingPort, true);
        this.channelName = channelName;
        this.ftp = ftp;
        for (String serviceName : serviceNames) {
            factories.put(serviceName, new StoreFactory());
        }
    }

    @Override
    protected void serve() throws Exception {
        EventChannel channel = EventChannelFactoryHelper.narrow(AbstractChannelFactory.newFactory(orb, null, new Properties()).activate())
                .create_channel(new Property[0], new Property[0], new IntHolder());
        pusher = StructuredProxyPushConsumerHelper.narrow(channel.default_supplier_admin().obtain_notification_push_consumer(
                ClientType.STRUCTURED_EVENT, new IntHolder()));
        pusher.connect_structured_push_supplier(null);
        bind("EventChannels", channelName, channel);
        for (Map.Entry<String, StoreFactory> factory : factories.entrySet()) {
            bind("Factories", factory.getKey(), factory.getValue()._this(orb));
        }
    }

    /**
     * @return the content of that name in any store of this recorder, or null
     */
    public ContentServant findContent(String name) {
        for (StoreFactory factory : factories.values()) {
            for (Store store : factory.stores.values()) {
                ContentServant content = store.contents.get(name);
                if (content != null) {
                    return content;
                }
            }
        }
        return null;
    }

    /**
     * Pushes a structured event of domain ISA, in order with the others (one timer thread).
     */
    void event(String type, String servantName, int state, String url, String description) {
        timer.execute(() -> {
            try {
                Property[] data = { text("servantName", servantName), text("theUrl", url), text("description", description),
                        new Property("theTransferState", orb.create_any()) };
                data[3].value.insert_long(state);
                pusher.push_structured_event(new StructuredEvent(new EventHeader(new FixedEventHeader(new EventType("ISA", type),
                        servantName), new Property[0]), data, orb.create_any()));
            } catch (Exception ex) {
                LOG.warn("Lost " + type + " " + state + " of " + servantName + ": the recorder is down", ex);
            }
        });
    }

    private Property text(String name, String value) {
        Any any = orb.create_any();
        any.insert_string(value);
        return new Property(name, any);
    }

    static long time(String text) {
        return OffsetDateTime.parse(text).toInstant().toEpochMilli();
    }

    public class StoreFactory extends ContentStoreFactoryPOA {

        final Map<String, Store> stores = new ConcurrentHashMap<String, Store>();

        public ServantBase find(String name) throws NameNotFound {
            Store store = stores.get(name);
            if (store == null) {
                throw new NameNotFound("No content store " + name);
            }
            return store._this(orb);
        }

        public ServantBase createServant(String name) throws DuplicateServant, InvalidName {
            if (name == null || name.isEmpty()) {
                throw new InvalidName("A content store needs a name");
            }
            Store store = new Store(name, this);
            if (stores.putIfAbsent(name, store) != null) {
                throw new DuplicateServant("Content store " + name + " exists");
            }
            return store._this(orb);
        }
    }

    public class Store extends ExtendedContentStorePOA {

        private final String name;

        private final StoreFactory factory;

        final Map<String, ContentServant> contents = new ConcurrentHashMap<String, ContentServant>();

        Store(String name, StoreFactory factory) {
            this.name = name;
            this.factory = factory;
        }

        public ServantBase find(String contentName) throws NameNotFound {
            ContentServant content = contents.get(contentName);
            if (content == null) {
                throw new NameNotFound("No content " + contentName + " in store " + name);
            }
            return content._this(orb);
        }

        public ExtendedContent createCaptureContent(String contentName, AdministrativeState state, org.omg.CORBA.Object reserved,
                String sourceUrl, String startTime, String endTime, long minBitRate, long maxBitRate, String channelId, String extra)
                throws InvalidName, InvalidStartTimeFormat, InvalidEndTimeFormat, TransferRateOutOfRange, BadUrl, DuplicateServant {
            if (contentName == null || contentName.isEmpty()) {
                throw new InvalidName("A content needs a name");
            }
            long start;
            long end;
            try {
                start = time(startTime);
            } catch (DateTimeParseException ex) {
                throw new InvalidStartTimeFormat(ex.getMessage());
            }
            try {
                end = time(endTime);
            } catch (DateTimeParseException ex) {
                throw new InvalidEndTimeFormat(ex.getMessage());
            }
            if (minBitRate < 0 || maxBitRate < minBitRate) {
                throw new TransferRateOutOfRange("Bit rates " + minBitRate + ".." + maxBitRate);
            }
            try {
                if (new URI(sourceUrl).getScheme() == null) {
                    throw new URISyntaxException(sourceUrl, "no scheme");
                }
            } catch (URISyntaxException ex) {
                throw new BadUrl(ex.getMessage());
            }
            ContentServant content = new ContentServant(contentName, this, sourceUrl, start, end, maxBitRate);
            if (contents.putIfAbsent(contentName, content) != null) {
                throw new DuplicateServant("Content " + contentName + " exists");
            }
            event(TRANSFER_STATE_CHANGE, contentName, TransferState._ts_Pending, sourceUrl, "Capture of " + sourceUrl + " scheduled");
            content.plan();
            return content._this(orb);
        }

        public void destroy() {
            for (ContentServant content : contents.values()) {
                content.destroy();
            }
            factory.stores.remove(name);
            deactivate(this);
        }
    }

    /**
     * One capture: pending until its start, transferring until its end, then done with its file.
     */
    public class ContentServant extends ExtendedContentPOA {

        private final String name;

        private final Store store;

        private final String sourceUrl;

        private final long bitRate;

        private final String fileName;

        private final List<String> pushUrls = new ArrayList<String>();

        private long start;

        private long end;

        /** When the capture began and ended; 0 until then. */
        private long begun;

        private long finished;

        private TransferState state = TransferState.ts_Pending;

        private File file;

        private String checksum = "";

        private ScheduledFuture<?> next;

        ContentServant(String name, Store store, String sourceUrl, long start, long end, long bitRate) {
            this.name = name;
            this.store = store;
            this.sourceUrl = sourceUrl;
            this.start = start;
            this.end = end;
            this.bitRate = Math.min(bitRate, MAX_RECORDED_BIT_RATE);
            this.fileName = name.replaceAll("[^\\w.-]", "_") + ".mpg";
        }

        /** Sets the timer for the next step, at the start or the end. */
        synchronized void plan() {
            if (next != null) {
                next.cancel(false);
            }
            if (state == TransferState.ts_Pending || state == TransferState.ts_Transferring) {
                long at = state == TransferState.ts_Pending ? start : end;
                next = timer.schedule(this::step, Math.max(0, at - System.currentTimeMillis()), TimeUnit.MILLISECONDS);
            }
        }

        private synchronized void step() {
            long now = System.currentTimeMillis();
            if (now < (state == TransferState.ts_Pending ? start : end)) {
                plan();
            } else if (state == TransferState.ts_Pending) {
                state = TransferState.ts_Transferring;
                begun = now;
                event(TRANSFER_STATE_CHANGE, name, state.value(), sourceUrl, "Capturing " + sourceUrl);
                for (String url : pushUrls) {
                    event(RTI_FILE_TRANSFER_EVENT, name, TransferState._ts_Transferring, url, "Pushing to " + display(url));
                }
                plan();
            } else if (state == TransferState.ts_Transferring) {
                finished = now;
                try {
                    file = record();
                    checksum = HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(Files.readAllBytes(file.toPath())));
                    state = TransferState.ts_Done;
                    event(TRANSFER_STATE_CHANGE, name, state.value(), outputUrl(), "Captured " + file.length() + " bytes in " + duration() + " s");
                    for (String url : pushUrls) {
                        upload(url);
                    }
                } catch (Exception ex) {
                    LOG.error("Recording " + name + " failed", ex);
                    state = TransferState.ts_Failed;
                    event(TRANSFER_STATE_CHANGE, name, state.value(), sourceUrl, "Recording failed: " + ex);
                }
            }
        }

        /** Writes the bytes of the recorded span (at the capped bit rate) into the FTP directory. */
        private File record() throws Exception {
            File out = new File(ftp.getRoot(), fileName);
            // The file is filled with pseudo-random bytes seeded from the content name and the
            // capture start, and the stream at sourceUrl is never opened, whereas a real recorder
            // captures that source. Its size follows only the capped rate and the span: for
            // example, 60 s at 16000 bit/s gives 60000 * 16000 / 8000 = 120000 bytes.
            long bytes = (finished - begun) * bitRate / 8000;
            Random signal = new Random(name.hashCode() * 31L + begun);
            byte[] buffer = new byte[8192];
            try (OutputStream stream = new BufferedOutputStream(new FileOutputStream(out))) {
                for (long left = bytes; left > 0; left -= buffer.length) {
                    signal.nextBytes(buffer);
                    stream.write(buffer, 0, (int) Math.min(left, buffer.length));
                }
            }
            return out;
        }

        private void upload(String url) {
            try (InputStream in = new FileInputStream(file)) {
                URL target = new URL(url);
                if ("file".equals(target.getProtocol())) {
                    try (OutputStream out = new FileOutputStream(new File(target.toURI()))) {
                        in.transferTo(out);
                    }
                } else {
                    // edtFTPj checks the server's answer to the transfer (a URL connection does not)
                    FTPClient client = new FTPClient(target.getHost(), target.getPort() < 0 ? 21 : target.getPort());
                    String[] login = target.getUserInfo().split(":", 2);
                    client.login(login[0], login[1]);
                    client.setConnectMode(FTPConnectMode.PASV);
                    client.setType(FTPTransferType.BINARY);
                    client.put(in, target.getPath());
                    client.quit();
                }
                event(RTI_FILE_TRANSFER_EVENT, name, TransferState._ts_Done, url, "Pushed " + file.length() + " bytes to " + display(url));
            } catch (Exception ex) {
                event(RTI_FILE_TRANSFER_EVENT, name, TransferState._ts_Failed, url, "Push to " + display(url) + " failed: " + ex);
            }
        }

        private String display(String url) {
            try {
                URL parsed = new URL(url);
                return parsed.getHost() + parsed.getPath();
            } catch (MalformedURLException ex) {
                return url;
            }
        }

        public synchronized TransferState theTransferState() {
            return state;
        }

        public synchronized long size() {
            return file == null ? 0 : file.length();
        }

        public synchronized String checksum() {
            return checksum;
        }

        /** The end of the capture window as last scheduled, in ms since the epoch. */
        public synchronized long endTime() {
            return end;
        }

        public synchronized int duration() {
            long to = state == TransferState.ts_Transferring ? System.currentTimeMillis() : finished;
            return begun == 0 ? 0 : (int) ((to - begun + 500) / 1000);
        }

        public String outputUrl() {
            return ftp.url(fileName);
        }

        public String getOutputUrl(String protocol, long transferRate) throws UnsupportedProtocol, TransferRateOutOfRange {
            if (!"ftp".equalsIgnoreCase(protocol)) {
                throw new UnsupportedProtocol("Only ftp is served, not " + protocol);
            }
            if (transferRate <= 0) {
                throw new TransferRateOutOfRange("Transfer rate " + transferRate);
            }
            return outputUrl();
        }

        /** A stop is a new end at or before now: the capture ends at once. */
        public synchronized void setSchedule(String startTime, String endTime)
                throws InvalidStartTimeFormat, InvalidEndTimeFormat, UnspecifiedException {
            long newStart;
            long newEnd;
            try {
                newStart = time(startTime);
            } catch (DateTimeParseException ex) {
                throw new InvalidStartTimeFormat(ex.getMessage());
            }
            try {
                newEnd = time(endTime);
            } catch (DateTimeParseException ex) {
                throw new InvalidEndTimeFormat(ex.getMessage());
            }
            if (state != TransferState.ts_Pending && state != TransferState.ts_Transferring) {
                throw new UnspecifiedException("Content " + name + " has ended (state " + state.value() + ")", CompletionCode.cc_No);
            }
            if (state == TransferState.ts_Pending) {
                start = newStart;
            }
            end = newEnd;
            plan();
        }

        /** Starts a push of the file to each URL once the capture is done. */
        public synchronized void pushContent(String[] targetUrls, long maxBitRate, String startTime)
                throws BadUrl, UnsupportedProtocol, TransferRateOutOfRange {
            if (maxBitRate < 0) {
                throw new TransferRateOutOfRange("Bit rate " + maxBitRate);
            }
            for (String url : targetUrls) {
                try {
                    String protocol = new URL(url).getProtocol();
                    if (!"ftp".equals(protocol) && !"file".equals(protocol)) {
                        throw new UnsupportedProtocol("Cannot push over " + protocol);
                    }
                } catch (MalformedURLException ex) {
                    throw new BadUrl(ex.getMessage());
                }
            }
            for (String url : targetUrls) {
                pushUrls.add(url);
                if (state == TransferState.ts_Transferring || state == TransferState.ts_Done) {
                    event(RTI_FILE_TRANSFER_EVENT, name, TransferState._ts_Transferring, url, "Pushing to " + display(url));
                }
                if (state == TransferState.ts_Done) {
                    timer.execute(() -> upload(url));
                } else if (state != TransferState.ts_Pending && state != TransferState.ts_Transferring) {
                    event(RTI_FILE_TRANSFER_EVENT, name, TransferState._ts_Failed, url, "Nothing to push: the capture ended in state " + state.value());
                }
            }
        }

        /** Removes the content; a capture under way stops. */
        public synchronized void destroy() {
            if (next != null) {
                next.cancel(false);
            }
            if (state == TransferState.ts_Transferring) {
                state = TransferState.ts_Stopped;
                finished = System.currentTimeMillis();
                event(TRANSFER_STATE_CHANGE, name, state.value(), sourceUrl, "Capture stopped");
            }
            store.contents.remove(name);
            deactivate(this);
        }
    }

    /**
     * Runs a recorder (and optionally the back office) until killed. Args: namingPort channelName
     * dataDir ftpPort serviceName[,serviceName...] [bfsNamingPort]. The FTP user and password are
     * the system properties isa.ftp.user and isa.ftp.password (default isa/isa); the back office
     * gives push URLs into dataDir/push.
     */
    public static void main(String[] args) throws Exception {
        File dataDir = new File(args[2]);
        new File(dataDir, "push").mkdirs();
        FtpStandIn ftp = new FtpStandIn(Integer.parseInt(args[3]), dataDir, System.getProperty("isa.ftp.user", "isa"),
                System.getProperty("isa.ftp.password", "isa"));
        ftp.start();
        int namingPort = Integer.parseInt(args[0]);
        new IsaRecorder(namingPort, args[1], ftp, args[4].split(",")).start();
        if (args.length > 5) {
            int bfsPort = Integer.parseInt(args[5]);
            new IsaBackOffice(bfsPort, bfsPort != namingPort, ftp.url("push")).start();
        }
        LOG.info("ISA recorder stand-in ready on 127.0.0.1:" + namingPort);
        Thread.currentThread().join();
    }
}
