/*
 * Starts RMScheduler.main in three child JVMs against the database of this JVM, then checks each
 * RM from outside through its RM row, the OPERATIONAL_STATE changes the harness trigger records, a
 * thread dump or the child's exit and output. Each child gets its own directory with two
 * properties files, added to its class path. The tests run in name order:
 * job1StartComesUpWithItsThreads waits out main's minute, so the later tests can use shorter
 * timeouts, and job4 ends RM 1 only after job1 has checked it.
 */
package com.dormebex.rtm.scheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * RMScheduler.main as an operator starts it, each RM in a JVM of its own against this JVM's
 * database: RM 1 with nothing licensed configured, RM 2 with an ADI XML site (the licence stand-in
 * refuses every count), and one with no usable port. Main waits its minute first, so they all
 * start at once.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class RMMainTest {

    /**
     * Joins both columns so that a single waitFor checks them together; "1/1" means STATUS 1 and
     * OPERATIONAL_STATE 1.
     */
    private static final String STATE = "SELECT STATUS || '/' || OPERATIONAL_STATE FROM RM WHERE RM_ID = ?";

    private static RMHarness h;

    private static Process rm1;

    private static Process rm2;

    private static Process noPort;

    private static File noPortDir;

    @BeforeClass
    public static void start() throws Exception {
        h = RMHarness.get();
        int port1 = RMHarness.freePort();
        int port2 = RMHarness.freePort();
        h.rm(1, port1, "ETV", 0);
        h.rm(2, port2, "ETV", 0);
        h.update("INSERT INTO ADI_XML_SITE (RM_ID, URL) VALUES (2, '/tmp/rm/site')");
        noPortDir = Files.createTempDirectory("rmmain").toFile();
        // "none" is not a port number, so this RM cannot find a usable port and is expected to end
        // by itself.
        noPort = main(noPortDir, "none");
        rm1 = main(Files.createTempDirectory("rmmain").toFile(), String.valueOf(port1));
        rm2 = main(Files.createTempDirectory("rmmain").toFile(), String.valueOf(port2));
    }

    @AfterClass
    public static void stop() {
        // destroyForcibly has no effect on a process that has already exited, so all three can be
        // ended here whatever the tests did.
        for (Process p : new Process[] { noPort, rm1, rm2 }) {
            p.destroyForcibly();
        }
    }

    /** RMScheduler.main in a new JVM; its rmScheduler.properties and rm_jdbc.properties are in dir. */
    private static Process main(File dir, String port) throws Exception {
        // Copies the harness's rewritten JDBC file, which points at this JVM's database port, into
        // the child's directory.
        Files.copy(Paths.get(System.getProperty("JDBC_PROPERTY_FILE")), dir.toPath().resolve("rm_jdbc.properties"));
        Properties p = new Properties();
        p.setProperty("RM_WEB_IP_ADDRESS", "127.0.0.1");
        p.setProperty("RM_WEB_PORT", port);
        p.setProperty("CLEANUP_INTERVAL", "48");
        try (FileOutputStream out = new FileOutputStream(new File(dir, "rmScheduler.properties"))) {
            p.store(out, null);
        }
        // Uses the same java binary and class path as this JVM. Error output is merged into
        // out.log, which job1StartWithoutUsablePortEnds searches.
        return new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-DOAIAddr=127.0.0.1", "-cp",
            System.getProperty("java.class.path") + File.pathSeparator + dir, RMScheduler.class.getName())
            .redirectErrorStream(true).redirectOutput(new File(dir, "out.log")).start();
    }

    @Test
    public void job1StartComesUpWithItsThreads() throws Exception {
        // 100 s covers main's one-minute wait plus start-up.
        h.waitFor("1/1", 100000, STATE, 1);
        // The trigger must have seen exactly Starting (4) and then Up (1), with no other change in
        // between.
        assertEquals(Arrays.asList(4L, 1L), h.states(1));
        // its licence check has passed (nothing configured) and it stays up, with its threads running
        Process dump = new ProcessBuilder(System.getProperty("java.home") + "/bin/jstack", String.valueOf(rm1.pid()))
            .redirectErrorStream(true).start();
        // readAllBytes returns only once jstack closes its output, so the whole dump is read.
        String threads = new String(dump.getInputStream().readAllBytes());
        for (Class<?> c : new Class<?>[] { LicVerifier.class, ScheduleReader.class, ScheduleProcessor.class,
            RTCMonitor.class, RecordingStatusMonitor.class }) {
            // A frame "fully.qualified.Name.run(" shows that a thread is currently inside that
            // class's run method.
            assertTrue(c.getSimpleName(), threads.contains(c.getName() + ".run("));
        }
        assertTrue(rm1.isAlive());
    }

    @Test
    public void job1StartWithoutUsablePortEnds() throws Exception {
        // 30 s is enough only because, in name order, this test runs after
        // job1StartComesUpWithItsThreads, which has already waited out main's minute.
        assertTrue(noPort.waitFor(30, TimeUnit.SECONDS));
        assertTrue(new String(Files.readAllBytes(new File(noPortDir, "out.log").toPath()))
            .contains("RM IP Address and Ports are not configured properly."));
    }

    @Test
    public void job4SigtermRunsTheHookAndLeavesItDown() throws Exception {
        h.waitFor("1/1", 100000, STATE, 1);
        rm1.destroy(); // SIGTERM
        assertTrue(rm1.waitFor(60, TimeUnit.SECONDS));
        // Read after the process has ended, so the shutdown hook's write is already in the
        // database.
        assertEquals("0", h.value("SELECT OPERATIONAL_STATE FROM RM WHERE RM_ID = 1"));
        List<Long> states = h.states(1);
        // Only the last two changes are checked, because the list also holds the 4 and 1 from
        // start-up.
        assertEquals(Arrays.asList(5L, 0L), states.subList(states.size() - 2, states.size()));
    }

    @Test
    public void job8LicenceRefusedEndsWithExitCode1() throws Exception {
        // The wait covers main's minute plus RM 2's licence check, in case this test is reached
        // early.
        assertTrue(rm2.waitFor(100, TimeUnit.SECONDS));
        assertEquals(1, rm2.exitValue());
    }
}
