package com.dormebex.rtm.scheduler;

import com.dormebex.common.ORBClient;
import com.dormebex.common.RMUtils;
import com.dormebex.stubs.isa.FtpStandIn;
import com.dormebex.stubs.isa.IsaBackOffice;
import com.dormebex.stubs.isa.IsaRecorder;
import com.twc.isa.ExtendedContentModule.ExtendedContent;
import com.twc.isa.ExtendedContentModule.TransferState;
import com.twc.isa.ServerModule.AdministrativeState;

import java.io.File;
import java.nio.file.Files;
import java.sql.Timestamp;
import java.util.Date;

/**
 * What the provisioning tests share: RM 1 of the given type with pool 1, recorder RTC 1 (service
 * SVC1) on an ISA recorder stand-in, the back office stand-in on the RM row's BFS port, and one FTP
 * stand-in whose directory holds the recorded files, the ADI directory (FTP_USER_DATA_PATH, served
 * as FTP_PROVISIONING_PATH) and the push targets cs1 and cs2. Settings are written before the
 * scheduler starts.
 */
class ProvisioningFixture {

    static final String CHANNEL = "ProvisioningEvents";

    final RMHarness h;

    final int rmPort;

    final FtpStandIn ftp;

    final File adiDir;

    final IsaRecorder recorder;

    final IsaBackOffice backOffice;

    ProvisioningFixture(String rmType) throws Exception {
        h = RMHarness.get();
        rmPort = RMHarness.freePort();
        int bfsPort = RMHarness.freePort();
        int rtcPort = RMHarness.freePort();
        h.rm(1, rmPort, rmType, bfsPort);
        ftp = new FtpStandIn(RMHarness.freePort(), Files.createTempDirectory("prov").toFile(), "isa", "isapass");
        ftp.start();
        adiDir = new File(ftp.getRoot(), "adi");
        for (String dir : new String[] { "adi", "cs1", "cs2" }) {
            new File(ftp.getRoot(), dir).mkdir();
        }
        h.setting("HASELCAST_JOIN_CLUSTER", "false");
        h.setting("CLEANUP_INTERVAL", "48");
        h.setting("EXTENDED_CONTENT_NOTIFY_CHANNEL_NAME", CHANNEL);
        h.setting("FTP_USER_DATA_PATH", adiDir.getPath());
        h.setting("FTP_PROVISIONING_PATH", ftp.url("adi"));
        recorder = new IsaRecorder(rtcPort, CHANNEL, ftp, "SVC1");
        recorder.start();
        backOffice = new IsaBackOffice(bfsPort, true, ftp.url("cs1"), ftp.url("cs2"));
        backOffice.start();
        h.update("INSERT INTO POOL (POOL_ID, RM_ID, NAME) VALUES (1, 1, 'P1')");
        h.update("INSERT INTO RTC (RTC_ID, RM_ID, POOL_ID, NAME, IP_ADDRESS, PORT, SERVICE_NAME, CAPACITY)"
            + " VALUES (1, 1, 1, 'RTC1', '127.0.0.1', ?, 'SVC1', 8)", rtcPort);
        h.update("INSERT INTO CHANNEL_POOL_MAPPING (RM_ID, POOL_ID, CHANNEL_ID, SD_MIN_BITRATE, SD_MAX_BITRATE, HD_MIN_BITRATE,"
            + " HD_MAX_BITRATE, MULTICAST_IP_ADDRESS, MULTICAST_PORT) VALUES (1, 1, 'CH1', 1000000, 3750000, 8000000, 15000000,"
            + " '239.1.1.1', 5000)");
    }

    void stop() throws Exception {
        h.stopScheduler();
        backOffice.stop();
        recorder.stop();
        ftp.stop();
    }

    /**
     * A recording of channel CH1 in pool 1 with its title and movie assets, and a poster asset if
     * an image name is given, from startMs to endMs.
     */
    void record(String assetId, String mode, int command, Integer status, long startMs, long endMs, String image) throws Exception {
        h.update("INSERT INTO RECORDING (ASSET_ID, POOL_ID, RM_ID, CHANNEL_ID, SCHEDULE_ID, RECORDING_MODE, PRODUCT_TYPE, APP_TYPE,"
            + " RECORD_HD_CONTENT, RECORD_START_TIME, RECORD_END_TIME, RECORD_PRIORITY, COMMAND, STATUS, PROVIDER_ID, PROVIDER, TITLE,"
            + " TITLE_BRIEF, TITLE_ASSET_ID, MOVIE_ASSET_ID, POSTER_ASSET_ID, POSTER_DESCRIPTION, POSTER_IMAGE_NAME,"
            + " LAST_STATUS_UPDATE, DELETE_TIME, PURGE_TIME) VALUES (?, 1, 1, 'CH1', ?, ?, 'SVOD', 'MOD', 'N', ?, ?, 3, ?, ?, 'prov.com',"
            + " 'Prov', ?, ?, ?, ?, ?, 'Poster', ?, CURRENT_TIMESTAMP, ?, ?)", assetId, startMs, mode, new Timestamp(startMs),
            new Timestamp(endMs), command, status, "Title " + assetId, assetId, assetId + "T", assetId + "M",
            image == null ? null : assetId + "P", image, new Timestamp(endMs + 86400000), new Timestamp(endMs + 2 * 86400000));
    }

    /**
     * A VOD-style recording whose capture on RTC 1 is already done: the content exists on the
     * recorder, finished, and the RTC_RECORDING row is selected with status 203. Command 700 is
     * taken up on the scheduler's first read, so this is called before it starts.
     */
    void captured(String assetId, String mode, String image) throws Exception {
        long now = System.currentTimeMillis();
        ExtendedContent content = capture(assetId, now - 1000, now + 1000);
        while (content.theTransferState() != TransferState.ts_Done) {
            Thread.sleep(100);
        }
        record(assetId, mode, 700, 203, now - 1000, now + 1000, image);
        rtcRecording(assetId, 203, content);
    }

    /** Creates the recording's content on the recorder, as the RM would, to be captured from startMs to endMs. */
    ExtendedContent capture(String assetId, long startMs, long endMs) throws Exception {
        ORBClient client = new ORBClient(new String[] { "-ORBInitRef", "NameService=corbaloc::127.0.0.1:"
            + h.value("SELECT PORT FROM RTC WHERE RTC_ID = 1") + "/NameService" });
        return client.getExtendedContentStore("SVC1").createCaptureContent(assetId + "__1__1__1", AdministrativeState.as_InService,
            null, "udp://239.1.1.1:5000", RMUtils.getDateTimeTextForRTC(new Date(startMs)),
            RMUtils.getDateTimeTextForRTC(new Date(endMs)), 1000000, 3750000, "CH1", "");
    }

    /** The selected RTC_RECORDING row on RTC 1, with the data of the finished content if given. */
    void rtcRecording(String assetId, int status, ExtendedContent content) throws Exception {
        h.update("INSERT INTO RTC_RECORDING (ASSET_ID, POOL_ID, RM_ID, RTC_ID, RTC_IP_ADDRESS, RTC_PORT, RTC_SERVICE_NAME, STATUS,"
            + " PROVISION_TRY_STATUS, CONTENT_URL, CONTENT_FILESIZE, CONTENT_CHECKSUM, SELECTED) SELECT ?, 1, 1, 1, IP_ADDRESS, PORT,"
            + " SERVICE_NAME, ?, 0, ?, ?, ?, 1 FROM RTC WHERE RTC_ID = 1", assetId, status, content == null ? null : content.outputUrl(),
            content == null ? null : content.size(), content == null ? null : content.checksum());
    }

    /** The package of the recording on the back office (ISA1.3 names: provider::product::asset). */
    IsaBackOffice.PackageServant pkg(String assetId) {
        return backOffice.findPackage("prov.com::SVOD::" + assetId);
    }

    /** The log messages of the recording, in order, one a line. */
    String logs(String assetId) throws Exception {
        return h.value("SELECT LISTAGG(STATUS_CODE || ' ' || STATUS_MESSAGE, CHR(10)) WITHIN GROUP (ORDER BY ID) FROM RECORDING_LOGS"
            + " WHERE ASSET_ID = ?", assetId);
    }
}
