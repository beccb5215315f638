package com.dormebex.rtm.scheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Two ETV RMs sharing one database form a Hazelcast cluster. Multicast stays on this machine: the
 * RMs, the database stand-in and the back office stand-in ({@link ClusterNode} processes) run on
 * 127.0.0.1 of a network namespace made here, whose lo carries 224.0.0.0/4. RM 1 starts first,
 * RM 2 once RM 1 is in the cluster. Both record pool 7 (not an RM id) on channel CH1.
 * <ul>
 * <li>PROV1: finished on both, provisioned by RM 1, which elects first; RM 2 takes its result.</li>
 * <li>ONLY1: finished on RM 1 only; its election entry waits for a peer that never comes.</li>
 * <li>FLIGHT1: RM 1 ended it (211); RM 2 left it capturing (203) and negotiates it at start.</li>
 * </ul>
 * The jobs share this one run, in order; the last one takes RM 1 offline.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class HazelcastClusterTest {

    private static final String NS = "rmhz" + ProcessHandle.current().pid();

    private static final List<Process> processes = new ArrayList<Process>();

    private static boolean namespace;

    private static PrintWriter dbIn;

    private static BufferedReader dbOut;

    private static String jdbcFile;

    private static PrintWriter rm1In;

    private static PrintWriter rm2In;

    private static File log1;

    private static File log2;

    @BeforeClass
    public static void start() throws Exception {
        assumeTrue("ip netns needs root", "root".equals(System.getProperty("user.name")));
        namespace = ip("netns", "add", NS) == 0;
        assumeTrue("ip netns is not available", namespace);
        assertEquals(0, ip("netns", "exec", NS, "ip", "link", "set", "lo", "up", "multicast", "on"));
        assertEquals(0, ip("netns", "exec", NS, "ip", "route", "add", "224.0.0.0/4", "dev", "lo"));
        // the namespace is empty: fixed ports are free there
        Process db = node(null, "db", "12809");
        dbIn = new PrintWriter(db.getOutputStream(), true);
        dbOut = new BufferedReader(new InputStreamReader(db.getInputStream()));
        jdbcFile = answer();
        Random random = new Random();
        setting("HASELCAST_JOIN_CLUSTER", "true");
        setting("HAZELCAST_CLUSTER_NAME", NS + "-" + random.nextInt(1000000));
        setting("HAZELCAST_MULTICAST_IP", "239.77." + random.nextInt(256) + "." + (1 + random.nextInt(254)));
        setting("HAZELCAST_MULTICAST_PORT", String.valueOf(40000 + random.nextInt(20000)));
        setting("SHAREDMAP_CHECK_SLEEP_INTERVAL", "1");
        // RM 1 holds its elections until RM 2 has joined
        setting("TEST_SETUP_ELECTION_DELAY", "15");
        setting("RM_WEB_IP_ADDRESS", "127.0.0.1");
        setting("CLEANUP_INTERVAL", "48");
        String adi = Files.createTempDirectory("adi").toString();
        setting("FTP_USER_DATA_PATH", adi);
        setting("FTP_PROVISIONING_PATH", adi);
        call("rm", "1", "8081", "ETV", "12809");
        call("rm", "2", "8082", "ETV", "12809");
        update("INSERT INTO POOL (POOL_ID, RM_ID, NAME) VALUES (7, 1, 'P7')");
        for (String rm : new String[] { "1", "2" }) {
            update("INSERT INTO CHANNEL_POOL_MAPPING (RM_ID, POOL_ID, CHANNEL_ID, SD_MIN_BITRATE, SD_MAX_BITRATE, HD_MIN_BITRATE,"
                + " HD_MAX_BITRATE, MULTICAST_IP_ADDRESS, MULTICAST_PORT) VALUES (?, 7, 'CH1', 1000000, 3750000, 8000000, 15000000,"
                + " '239.1.1.1', 5000)", rm);
        }
        recording("PROV1", "1", "700", "203");
        recording("PROV1", "2", "700", "203");
        recording("ONLY1", "1", "700", "203");
        recording("FLIGHT1", "1", "10", "211");
        recording("FLIGHT1", "2", "10", "203");
        // captured on a recorder of RM 2, not yet provisioned
        update("INSERT INTO RTC_RECORDING (ASSET_ID, POOL_ID, RM_ID, RTC_ID, STATUS, PROVISION_TRY_STATUS, LAST_STATUS_UPDATE)"
            + " VALUES ('FLIGHT1', 7, 2, 21, 203, 0, CURRENT_TIMESTAMP)");
        log1 = File.createTempFile("rm1", ".log");
        log2 = File.createTempFile("rm2", ".log");
        Process rm1 = node(log1, "rm", "8081");
        rm1In = new PrintWriter(rm1.getOutputStream(), true);
        waitLog(log1, "Members [1]", 30000);
        Process rm2 = node(log2, "rm", "8082");
        rm2In = new PrintWriter(rm2.getOutputStream(), true);
    }

    @AfterClass
    public static void stop() throws Exception {
        for (Process p : processes) {
            p.destroyForcibly().waitFor();
        }
        if (namespace) {
            ip("netns", "del", NS);
        }
    }

    @Test
    public void job1BothJoinAndRegisterTheirRmIds() throws Exception {
        waitLog(log1, "Members [2]", 30000);
        waitLog(log2, "Members [2]", 30000);
        Pattern both = Pattern.compile("MAP memberRmsMap \\{/127\\.0\\.0\\.1:\\d+=1, /127\\.0\\.0\\.1:\\d+=2\\}");
        ask(rm1In, log1, "memberRmsMap", both);
        ask(rm2In, log2, "memberRmsMap", both);
        waitFor("2", 10000, "SELECT COUNT(*) FROM RM WHERE STATUS = 1 AND OPERATIONAL_STATE = 1");
    }

    @Test
    public void job2ProvisionedOnceTheOtherTakesTheWinnersStatus() throws Exception {
        waitFor("211", 90000, "SELECT STATUS FROM RECORDING WHERE ASSET_ID = 'PROV1' AND RM_ID = 2");
        assertEquals("211", value("SELECT STATUS FROM RECORDING WHERE ASSET_ID = 'PROV1' AND RM_ID = 1"));
        assertEquals("provisioned once, by RM 1", "1:1", value("SELECT COUNT(*) || ':' || MAX(RM_ID) FROM RECORDING_LOGS"
            + " WHERE ASSET_ID = 'PROV1' AND STATUS_MESSAGE = 'Provisioning succeeded.'"));
        assertEquals("1", value("SELECT COUNT(*) FROM RECORDING_LOGS WHERE ASSET_ID = 'PROV1' AND RM_ID = 2"
            + " AND STATUS_MESSAGE LIKE '%lost to RM 1.'"));
        assertEquals("the winner's minor version", "1 1", value("SELECT LISTAGG(VERSION_MINOR, ' ') WITHIN GROUP (ORDER BY RM_ID)"
            + " FROM RECORDING WHERE ASSET_ID = 'PROV1'"));
        // the winner's entry, published with its result, is removed by the RM that took it
        for (File log : new File[] { log1, log2 }) {
            waitLog(log, "MAP provisioningMap updated PROV1 = AssetId:PROV1, RMId:1PoolId:7, RecordingStatus:208", 5000);
            waitLog(log, "MAP provisioningMap removed PROV1", 5000);
        }
    }

    @Test
    public void job3AnInFlightRecordingIsSettledByThePeer() throws Exception {
        waitFor("211", 60000, "SELECT STATUS FROM RECORDING WHERE ASSET_ID = 'FLIGHT1' AND RM_ID = 2");
        assertEquals("not provisioned again", "10", value("SELECT COMMAND FROM RECORDING WHERE ASSET_ID = 'FLIGHT1' AND RM_ID = 2"));
        // RM 2 offers its recording, RM 1 answers with the status of its own
        waitLog(log2, "MAP startupNegotiationMap added FLIGHT1 = AssetId:FLIGHT1, RMId:2PoolId:7, RecordingStatus:203", 5000);
        for (File log : new File[] { log1, log2 }) {
            waitLog(log, "MAP startupNegotiationMap updated FLIGHT1 = AssetId:FLIGHT1, RMId:2PoolId:7, RecordingStatus:211", 5000);
            waitLog(log, "MAP startupNegotiationMap removed FLIGHT1", 5000);
        }
    }

    @Test
    public void job4TheRemainingRmDropsTheEntriesOfOneThatLeft() throws Exception {
        waitFor("211", 60000, "SELECT STATUS FROM RECORDING WHERE ASSET_ID = 'ONLY1'");
        ask(rm2In, log2, "provisioningMap", Pattern.compile("MAP provisioningMap \\{[^\\n]*ONLY1=AssetId:ONLY1, RMId:1P"));
        // taken offline, RM 1 stops
        update("UPDATE RM SET KEEP_RUNNING = 0 WHERE RM_ID = 1");
        waitLog(log1, "Left Hazelcast cluster", 20000);
        waitLog(log2, "Member removed event received", 20000);
        waitLog(log2, "MAP provisioningMap removed ONLY1", 10000);
        // no entry of RM 1 left
        ask(rm2In, log2, "provisioningMap", Pattern.compile("MAP provisioningMap \\{((?!RMId:1P)[^\\n])*\\}\\n"));
        ask(rm2In, log2, "memberRmsMap", Pattern.compile("MAP memberRmsMap \\{/127\\.0\\.0\\.1:\\d+=2\\}"));
        waitFor("0", 30000, "SELECT OPERATIONAL_STATE FROM RM WHERE RM_ID = 1");
        assertEquals("1", value("SELECT OPERATIONAL_STATE FROM RM WHERE RM_ID = 2"));
    }

    /** A VOD recording of pool 7 on CH1 that ended 5 s ago. */
    private static void recording(String asset, String rm, String command, String status) throws Exception {
        Instant now = Instant.now();
        update("INSERT INTO RECORDING (ASSET_ID, POOL_ID, RM_ID, CHANNEL_ID, SCHEDULE_ID, RECORDING_MODE, PRODUCT_TYPE,"
            + " RECORD_HD_CONTENT, RECORD_START_TIME, RECORD_END_TIME, RECORD_PRIORITY, COMMAND, STATUS, LAST_STATUS_UPDATE,"
            + " PROVIDER_ID, PROVIDER, TITLE, MOVIE_ASSET_ID) VALUES (?, 7, ?, 'CH1', 1, 'VOD', 'SVOD', 'N', ?, ?, 2, ?, ?,"
            + " CURRENT_TIMESTAMP, 'prov.com', 'prov', 'Title', ?)", asset, rm, now.minusSeconds(65).toString(),
            now.minusSeconds(5).toString(), command, status, asset);
    }

    private static int ip(String... args) throws Exception {
        List<String> cmd = new ArrayList<String>(Arrays.asList(args));
        cmd.add(0, "ip");
        try {
            return new ProcessBuilder(cmd).inheritIO().start().waitFor();
        } catch (IOException e) {
            return -1; // no ip command
        }
    }

    /** A {@link ClusterNode} in the namespace, its output to the log (the database's: stdout piped, stderr). */
    private static Process node(File log, String... args) throws Exception {
        List<String> cmd = new ArrayList<String>(Arrays.asList("ip", "netns", "exec", NS,
            System.getProperty("java.home") + "/bin/java", "-Xmx256m", "-Djava.net.preferIPv4Stack=true", "-DOAIAddr=127.0.0.1",
            "-cp", System.getProperty("java.class.path"), ClusterNode.class.getName()));
        if (log != null) {
            cmd.add(5, "-DJDBC_PROPERTY_FILE=" + jdbcFile);
        }
        cmd.addAll(Arrays.asList(args));
        ProcessBuilder pb = new ProcessBuilder(cmd);
        if (log != null) {
            pb.redirectErrorStream(true).redirectOutput(log);
        } else {
            pb.redirectError(File.createTempFile("rmdb", ".log"));
        }
        Process p = pb.start();
        processes.add(p);
        return p;
    }

    private static synchronized String call(String... args) throws Exception {
        dbIn.println(String.join("\t", args));
        String answer = answer();
        assertTrue(answer, !answer.startsWith("error "));
        return answer;
    }

    private static String answer() throws Exception {
        String line = dbOut.readLine();
        assertTrue("the database process ended", line != null);
        return line;
    }

    private static void update(String sql, String... params) throws Exception {
        List<String> args = new ArrayList<String>(Arrays.asList("update", sql));
        args.addAll(Arrays.asList(params));
        call(args.toArray(new String[0]));
    }

    private static String value(String sql) throws Exception {
        return call("value", sql);
    }

    private static void setting(String key, String value) throws Exception {
        call("setting", key, value);
    }

    private static void waitFor(String expected, long ms, String sql) throws Exception {
        call("waitFor", expected, String.valueOf(ms), sql);
    }

    /** Has the RM log a shared map until the log shows the pattern. */
    private static void ask(PrintWriter rm, File log, String map, Pattern pattern) throws Exception {
        for (int i = 0; i < 10; i++) {
            rm.println("map " + map);
            try {
                waitLog(log, pattern, 1000);
                return;
            } catch (AssertionError e) {
                // not yet
            }
        }
        waitLog(log, pattern, 0);
    }

    private static void waitLog(File log, String text, long ms) throws Exception {
        waitLog(log, Pattern.compile(Pattern.quote(text)), ms);
    }

    private static void waitLog(File log, Pattern pattern, long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        while (!pattern.matcher(new String(Files.readAllBytes(log.toPath()))).find()) {
            assertTrue(log + " has no " + pattern, System.currentTimeMillis() < end);
            Thread.sleep(250);
        }
    }
}
