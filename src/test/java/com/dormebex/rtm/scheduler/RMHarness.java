package com.dormebex.rtm.scheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dormebex.stubs.oracle.OracleServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Properties;

import org.h2.tools.Server;

/**
 * Test support shared by the job tests: the database stand-in on 127.0.0.1 (one per test JVM;
 * Surefire forks a JVM per test class), and an RM started the way {@link RMScheduler#main} starts
 * it, minus the one-minute wait and the licence thread. Settings go into SYSTEM_SETTING rows, which
 * the RM reads over its files.
 */
public class RMHarness {

    private static RMHarness instance;

    public final int dbPort;
    private final Server db;
    private final Connection conn;
    private Thread mainThread;

    public static int freePort() throws Exception {
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return s.getLocalPort();
        }
    }

    /** The database of this JVM, started with db/schema.sql on first use. */
    public static synchronized RMHarness get() throws Exception {
        if (instance == null) {
            instance = new RMHarness();
        }
        return instance;
    }

    /** Only {@link #startScheduler}: the database is another process's, named by -DJDBC_PROPERTY_FILE. */
    public static RMHarness withoutDatabase() {
        return new RMHarness(null);
    }

    private RMHarness(Server db) {
        dbPort = 0;
        this.db = db;
        conn = null;
    }

    private RMHarness() throws Exception {
        dbPort = freePort();
        db = OracleServer.start(dbPort, Files.createTempDirectory("rmdb").toFile(), "TTV", "RM", "rmpass",
            new File("db/schema.sql"));
        Class.forName("com.dormebex.stubs.oracle.OracleDriver");
        conn = DriverManager.getConnection("jdbc:oracle:thin:@127.0.0.1:" + dbPort + ":TTV", "RM", "rmpass");
        // the RM's own JDBC settings, pointed at this database
        Properties jdbc = new Properties();
        try (FileInputStream in = new FileInputStream("conf/rm_jdbc.properties")) {
            jdbc.load(in);
        }
        jdbc.setProperty("port", String.valueOf(dbPort));
        File jdbcFile = File.createTempFile("rm_jdbc", ".properties");
        jdbcFile.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(jdbcFile)) {
            jdbc.store(out, null);
        }
        System.setProperty("JDBC_PROPERTY_FILE", jdbcFile.getPath());
        update("CREATE TRIGGER RM_STATE_LOG AFTER UPDATE ON RM FOR EACH ROW CALL '" + StateLog.class.getName() + "'");
    }

    /** Notes every change of RM.OPERATIONAL_STATE in this JVM's database, as {rmId, state}. */
    public static class StateLog implements org.h2.api.Trigger {
        static final List<long[]> CHANGES = Collections.synchronizedList(new ArrayList<long[]>());
        private int col;

        @Override
        public void init(Connection c, String schema, String trigger, String table, boolean before, int type)
            throws java.sql.SQLException {
            try (ResultSet rs = c.getMetaData().getColumns(null, schema, table, "OPERATIONAL_STATE")) {
                rs.next();
                col = rs.getInt("ORDINAL_POSITION") - 1;
            }
        }

        @Override
        public void fire(Connection c, Object[] old, Object[] row) {
            if (row[col] != null && !Objects.equals(old[col], row[col])) {
                CHANGES.add(new long[] { ((Number) row[0]).longValue(), ((Number) row[col]).longValue() });
            }
        }
    }

    /** The OPERATIONAL_STATE values RM rmId went through, in order (RMStatus codes: 4 Starting, 1 Up, ...). */
    public List<Long> states(long rmId) {
        List<Long> states = new ArrayList<Long>();
        synchronized (StateLog.CHANGES) {
            for (long[] change : StateLog.CHANGES) {
                if (change[0] == rmId) {
                    states.add(change[1]);
                }
            }
        }
        return states;
    }

    /** Runs an INSERT, UPDATE or DELETE with parameters; returns the row count. */
    public int update(String sql, Object... params) throws Exception {
        try (PreparedStatement ps = conn.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                ps.setObject(i + 1, params[i]);
            }
            return ps.executeUpdate();
        }
    }

    /** The first column of the first row, as text, or null when there is no row. */
    public String value(String sql, Object... params) throws Exception {
        try (PreparedStatement ps = conn.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                ps.setObject(i + 1, params[i]);
            }
            try (ResultSet rs = ps.executeQuery()) {
                return rs.next() ? rs.getString(1) : null;
            }
        }
    }

    /** Waits up to timeoutMs for the query to answer expected, then asserts it. */
    public void waitFor(String expected, long timeoutMs, String sql, Object... params) throws Exception {
        long end = System.currentTimeMillis() + timeoutMs;
        String got = value(sql, params);
        while (!Objects.equals(expected, got) && System.currentTimeMillis() < end) {
            Thread.sleep(200);
            got = value(sql, params);
        }
        assertEquals(sql, expected, got);
    }

    /** A SYSTEM_SETTING row: the RM reads it over rmScheduler.properties. */
    public void setting(String key, String value) throws Exception {
        update("DELETE FROM SYSTEM_SETTING WHERE KEY = ?", key);
        update("INSERT INTO SYSTEM_SETTING (KEY, VALUE) VALUES (?, ?)", key, value);
    }

    /** An RM row on 127.0.0.1 at the given port, with short intervals. */
    public void rm(long rmId, int port, String type, int bfsPort) throws Exception {
        update("INSERT INTO RM (RM_ID, NAME, IP_ADDRESS, PORT, BFS_IP_ADDRESS, BFS_PORT, ADI_EXPORT_ATTEMPTS,"
            + " ADI_EXPORT_ATTEMPT_INTERVAL, SCHEDULE_READER_INTERVAL, PACKAGER_URL, KEEP_RUNNING, RM_TYPE,"
            + " PRE_PROVISIONING_INTERVAL) VALUES (?, ?, '127.0.0.1', ?, '127.0.0.1', ?, 2, 1, 2, ?, 1, ?, 600)",
            rmId, "RM" + rmId, port, bfsPort, Files.createTempDirectory("packager").toString(), type);
    }

    /** Makes RM rmId the RM of this JVM, as main does once it has found its row. */
    public void loadRm(long rmId) throws Exception {
        RMScheduler.rm = com.dormebex.rtm.scheduler.dao.DAOFactory.getInstance().getRmDAO().getRm(rmId);
        RMScheduler.rtmId = rmId;
    }

    /** Pool rmId of RM rmId, recording channel C. */
    public void pool(long rmId) throws Exception {
        update("INSERT INTO POOL (POOL_ID, RM_ID) VALUES (?, ?)", rmId, rmId);
        update("INSERT INTO CHANNEL_POOL_MAPPING (RM_ID, POOL_ID, CHANNEL_ID) VALUES (?, ?, 'C')", rmId, rmId);
    }

    /**
     * A recording as the scheduling side writes it, in pool rmId on channel C ({@link #pool}), starting
     * and ending the given seconds from now; its status was last updated at its end, or now if later.
     */
    public void recording(long rmId, String asset, String mode, int command, int status, long startSec, long endSec)
        throws Exception {
        java.time.OffsetDateTime now = java.time.OffsetDateTime.now();
        update("INSERT INTO RECORDING (ASSET_ID, POOL_ID, RM_ID, CHANNEL_ID, RECORDING_MODE, COMMAND, STATUS,"
            + " RECORD_START_TIME, RECORD_END_TIME, LAST_STATUS_UPDATE) VALUES (?, ?, ?, 'C', ?, ?, ?, ?, ?, ?)", asset,
            rmId, rmId, mode, command, status, now.plusSeconds(startSec), now.plusSeconds(endSec),
            now.plusSeconds(Math.min(endSec, 0)));
    }

    /**
     * Starts the RM found by 127.0.0.1 and port, as main does after its wait: the RM row, cleanup
     * and pool manager (getSleepInterval), then the scheduler thread. No licence thread runs.
     */
    public RMScheduler startScheduler(int port) throws Exception {
        setStatic("ipAddress", "127.0.0.1");
        setStatic("port", port);
        if (RMScheduler.log == null) {
            RMScheduler.log = org.apache.commons.logging.LogFactory.getLog(RMScheduler.class);
        }
        Method interval = RMScheduler.class.getDeclaredMethod("getSleepInterval");
        interval.setAccessible(true);
        interval.invoke(null);
        java.lang.reflect.Constructor<RMScheduler> c = RMScheduler.class.getDeclaredConstructor();
        c.setAccessible(true);
        RMScheduler scheduler = c.newInstance();
        setStatic("scheduler", scheduler);
        mainThread = new Thread(scheduler);
        mainThread.start();
        return scheduler;
    }

    /** Waits for the scheduler thread to end; it ends by itself once the RM goes down. */
    public void awaitEnd() throws Exception {
        if (mainThread != null) {
            mainThread.join(60000);
            assertFalse("the scheduler thread has not ended", mainThread.isAlive());
        }
    }

    /** Main's next cycle once the scheduler thread has ended: new PoolManager, RM row and cleanup, new scheduler. */
    public RMScheduler cycle(int port) throws Exception {
        awaitEnd();
        PoolManager.destroyInstance();
        return startScheduler(port);
    }

    /** Stops the RM started by {@link #startScheduler} as the shutdown hook does. */
    public void stopScheduler() throws Exception {
        if (mainThread != null && mainThread.isAlive()) {
            RMScheduler.getRMScheduler().stopRunning();
            mainThread.join(60000);
            mainThread = null;
        }
    }

    private static void setStatic(String name, Object value) throws Exception {
        Field f = RMScheduler.class.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }
}
