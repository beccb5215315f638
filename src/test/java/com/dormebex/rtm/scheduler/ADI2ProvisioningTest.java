package com.dormebex.rtm.scheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dormebex.stubs.isa.IsaBackOffice;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * ADI_VERSION=ADI2 on an ETV RM that provisions RTI recordings to an old OpenStream
 * (RTI_PROVISION_TO_OLD_OPENSTREAM, written in capitals): the ADI2 document parses and is
 * provisioned, and an RTI recording takes the old-RTI way, provisioned by pull, never pushed.
 */
public class ADI2ProvisioningTest {

    private static ProvisioningFixture f;

    @BeforeClass
    public static void setUp() throws Exception {
        f = new ProvisioningFixture("ETV");
        f.h.setting("ADI_VERSION", "ADI2");
        f.h.setting("RTI_PROVISION_TO_OLD_OPENSTREAM", "TRUE");
        f.captured("A1", "VOD", null);
        long now = System.currentTimeMillis();
        f.record("O1", "RTI", 1, 200, now + 3000, now + 6000, null);
        f.h.startScheduler(f.rmPort);
    }

    @AfterClass
    public static void tearDown() throws Exception {
        f.stop();
    }

    @Test
    public void adi2IsWellFormedAndProvisioned() throws Exception {
        f.h.waitFor("211 70 1", 30000, "SELECT STATUS || ' ' || COMMAND || ' ' || VERSION_MINOR FROM RECORDING WHERE ASSET_ID = 'A1'");
        String adi = f.pkg("A1").getAdi();
        assertTrue(adi, adi.contains("<ADI2 ") && adi.contains("</RTMCapture>") && adi.contains("</GroupDistribution>"));
        assertTrue(adi.contains("<CapturedTVShow providerID=\"prov.com\" assetID=\"A1\""));
        assertTrue(adi, adi.contains("scheduledStart=\"" + f.h.value("SELECT TO_CHAR(RECORD_START_TIME, 'YYYY-MM-DD\"T\"HH24:MI:SS')"
            + " FROM RECORDING WHERE ASSET_ID = 'A1'") + "\""));
    }

    @Test
    public void oldRtiRecordingIsProvisionedByPull() throws Exception {
        f.h.waitFor("211 70", 60000, "SELECT STATUS || ' ' || COMMAND FROM RECORDING WHERE ASSET_ID = 'O1'");
        assertEquals("no push targets", "0", f.h.value("SELECT COUNT(*) FROM RTI_PROVISION WHERE ASSET_ID = 'O1'"));
        IsaBackOffice.PackageServant pkg = f.pkg("O1");
        assertEquals("as_InService", pkg.getState().toString());
        assertTrue(pkg.getExportStatuses().isEmpty());
        // once when the capture started, once when it was done
        assertEquals("2", f.h.value("SELECT VERSION_MINOR FROM RECORDING WHERE ASSET_ID = 'O1'"));
        assertNull("content destroyed on the recorder", f.recorder.findContent("O1__1__1__1"));
    }
}
