package com.dormebex.rtm.scheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dormebex.stubs.isa.IsaBackOffice;
import com.twc.isa.ExtendedContentModule.TransferState;

import java.io.File;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * An ISA RM: the recording is provisioned on the back office before its capture is created, its
 * content is registered with the movie asset once capturing, and it is provisioned again when the
 * capture is done. Resend and delete act on recordings provisioned but not yet captured.
 */
public class ISAProvisioningTest {

    private static ProvisioningFixture f;

    @BeforeClass
    public static void setUp() throws Exception {
        f = new ProvisioningFixture("ISA");
        long now = System.currentTimeMillis();
        // Starts 3 s after setup and lasts 3 s, so its capture can finish within the first test's
        // 60 s wait.
        f.record("I1", "VOD", 1, 200, now + 3000, now + 6000, null);
        // Starts 300 s out, far beyond any wait here, so the capture stays pending.
        f.record("I2", "VOD", 1, 200, now + 300000, now + 400000, null);
        f.record("I3", "VOD", 1, 200, now + 300000, now + 400000, null);
        // Started only after all three rows exist, so its first read sees them.
        f.h.startScheduler(f.rmPort);
    }

    @AfterClass
    public static void tearDown() throws Exception {
        f.stop();
    }

    @Test
    public void isaRecordingIsProvisionedBeforeItsCaptureAndAgainWhenDone() throws Exception {
        // Status and command are joined into one string so a single poll waits for both.
        f.h.waitFor("211 70", 60000, "SELECT STATUS || ' ' || COMMAND FROM RECORDING WHERE ASSET_ID = 'I1'");
        // 1 before the capture, 2 with the content registered, 3 when done
        assertEquals("3", f.h.value("SELECT VERSION_MINOR FROM RECORDING WHERE ASSET_ID = 'I1'"));
        String logs = f.logs("I1");
        // The logs are ordered by ID, so comparing positions checks the order; the full log is the
        // failure message.
        assertTrue(logs, logs.indexOf("208 Provisioning succeeded") < logs.indexOf("Sending capture request"));
        IsaBackOffice.PackageServant pkg = f.pkg("I1");
        assertEquals("as_InService", pkg.getState().toString());
        // The ADI's file size must match the column the capture filled in.
        assertTrue("capture data at the last provisioning", pkg.getAdi().contains("Name=\"Content_FileSize\" Value=\""
            + f.h.value("SELECT CONTENT_FILESIZE FROM RECORDING WHERE ASSET_ID = 'I1'") + "\""));
        assertEquals("content registered with the movie asset", 1, f.backOffice.findAsset("prov.com::I1M").aContent().length);
        assertNotNull("ISA contents stay on the recorder", f.recorder.findContent("I1__1__1__1"));
        assertFalse("ADI purged at the RM", new File(f.adiDir, "I1__1__1").exists());
    }

    @Test
    public void resendProvisionsAnActiveRecordingAgain() throws Exception {
        f.h.waitFor("10 1", 30000, "SELECT COMMAND || ' ' || VERSION_MINOR FROM RECORDING WHERE ASSET_ID = 'I2'");
        // scheduled: provisioned, then one capture pending on an RTC of its pool
        f.h.waitFor("214/206", 5000, "SELECT R.STATUS || '/' || T.STATUS FROM RECORDING R, RTC_RECORDING T"
            + " WHERE R.ASSET_ID = T.ASSET_ID AND R.ASSET_ID = 'I2'");
        assertEquals(TransferState.ts_Pending, f.recorder.findContent("I2__1__1__1").theTransferState());
        // Command 8 asks for a resend, which raises VERSION_MINOR from 1 to 2.
        f.h.update("UPDATE RECORDING SET COMMAND = 8 WHERE ASSET_ID = 'I2'");
        f.h.waitFor("80 2", 30000, "SELECT COMMAND || ' ' || VERSION_MINOR FROM RECORDING WHERE ASSET_ID = 'I2'");
        assertTrue(f.pkg("I2").getAdi().contains("Version_Minor=\"1\""));
        assertNotNull("the capture is still planned", f.recorder.findContent("I2__1__1__1"));
    }

    @Test
    public void deleteDestroysThePackageAndPurgesTheAdi() throws Exception {
        f.h.waitFor("10", 30000, "SELECT COMMAND FROM RECORDING WHERE ASSET_ID = 'I3'");
        assertNotNull(f.pkg("I3"));
        assertTrue(new File(f.adiDir, "I3__1__1/ADI.XML").exists());
        // Command 4 asks for deletion; the wait below then expects status 300 and command 40.
        f.h.update("UPDATE RECORDING SET COMMAND = 4 WHERE ASSET_ID = 'I3'");
        f.h.waitFor("300 40", 30000, "SELECT STATUS || ' ' || COMMAND FROM RECORDING WHERE ASSET_ID = 'I3'");
        assertNull("package destroyed", f.pkg("I3"));
        assertNull("assets gone with it", f.backOffice.findAsset("prov.com::I3M"));
        assertFalse("ADI purged", new File(f.adiDir, "I3__1__1").exists());
        assertNull("capture destroyed", f.recorder.findContent("I3__1__1__1"));
    }
}
