package com.dormebex.rtm.scheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dormebex.stubs.isa.IsaBackOffice;
import com.twc.isa.PackageModule.ExportStatus;

import java.io.File;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * RTI and RTI &amp; VOD modes on an ETV RM: at command 1 the package is provisioned for push and
 * the back office names two content stores (cs1, cs2), which the recorder pushes the capture to;
 * the recording is provisioned again as VOD when the pushes are over. The push of R2 to cs2 fails:
 * a directory stands where its file would go.
 */
public class RTIProvisioningTest {

    private static ProvisioningFixture f;

    @BeforeClass
    public static void setUp() throws Exception {
        f = new ProvisioningFixture("ETV");
        new File(f.ftp.getRoot(), "cs2/R2M.mpg").mkdir();
        long now = System.currentTimeMillis();
        f.record("R1", "RTI", 1, 200, now + 3000, now + 6000, null);
        f.record("R2", "RTI & VOD", 1, 200, now + 3000, now + 6000, null);
        f.h.startScheduler(f.rmPort);
    }

    @AfterClass
    public static void tearDown() throws Exception {
        f.stop();
    }

    @Test
    public void rtiRecordingIsPushedToEachContentStoreThenCompleted() throws Exception {
        f.h.waitFor("211 70", 80000, "SELECT STATUS || ' ' || COMMAND FROM RECORDING WHERE ASSET_ID = 'R1'");
        assertEquals("210 210", pushes("R1"));
        long size = new File(f.ftp.getRoot(), "R1__1__1__1.mpg").length();
        assertTrue(size > 0);
        for (String store : new String[] { "cs1", "cs2" }) {
            assertEquals(store, size, new File(f.ftp.getRoot(), store + "/R1M.mpg").length());
        }
        assertEquals("SS", exports(f.pkg("R1")));
        assertEquals("provisioned for push, then as VOD", "2", f.h.value("SELECT VERSION_MINOR FROM RECORDING WHERE ASSET_ID = 'R1'"));
        assertNull("content destroyed on the recorder", f.recorder.findContent("R1__1__1__1"));
    }

    @Test
    public void partialPushEndsInPartialSuccess() throws Exception {
        f.h.waitFor("213 70", 80000, "SELECT STATUS || ' ' || COMMAND FROM RECORDING WHERE ASSET_ID = 'R2'");
        assertEquals("210 507", pushes("R2"));
        assertEquals("SF", exports(f.pkg("R2")));
    }

    /** The statuses of the recording's RTI_PROVISION rows, in URL order (cs1, cs2). */
    private static String pushes(String assetId) throws Exception {
        return f.h.value("SELECT LISTAGG(STATUS, ' ') WITHIN GROUP (ORDER BY FTP_URL) FROM RTI_PROVISION WHERE ASSET_ID = ?", assetId);
    }

    /** The export statuses the package was told, in content store order: S success, F failure. */
    private static String exports(IsaBackOffice.PackageServant pkg) {
        StringBuilder text = new StringBuilder();
        pkg.getExportStatuses().stream().sorted((a, b) -> a.info.cs_name.compareTo(b.info.cs_name))
            .forEach(s -> text.append(s.status == ExportStatus.es_Success ? "S" : s.status == ExportStatus.es_Failed ? "F" : "?"));
        return text.toString();
    }
}
