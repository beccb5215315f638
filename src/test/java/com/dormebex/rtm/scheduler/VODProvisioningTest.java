/*
 * Runs one scheduler over VOD recordings and checks the outcome in the RECORDING rows, the back
 * office package, the FTP root, the recorder and both ADI XML sites. All data is inserted before
 * the scheduler starts, so its first passes see everything. V1 takes the success path: its poster
 * comes from the image repository and both sites get its files. V2 fails on site 2 and falls back
 * to the default image. V3 stays in capture and is resent twice, then once more after the back
 * office is stopped, so the name order of the tests is required.
 */
package com.dormebex.rtm.scheduler;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dormebex.stubs.isa.IsaBackOffice;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * VOD mode on an ETV RM with ADI 1.1 (the default ADI_VERSION): recordings whose capture is done
 * are provisioned at command 700 on the back office stand-in, published to the ADI XML sites and
 * completed. The last test takes the back office away, so the tests run in name order.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class VODProvisioningTest {

    private static final byte[] POSTER = { 'B', 'M', 9, 8, 7, 6, 5 };

    private static ProvisioningFixture f;

    private static File site1;

    private static File site2;

    private static File defaultImage;

    @BeforeClass
    public static void setUp() throws Exception {
        f = new ProvisioningFixture("ETV");
        site1 = Files.createTempDirectory("site1").toFile();
        site2 = Files.createTempDirectory("site2").toFile();
        // Two site rows for RM 1, so each recording is published twice and ADI_XML_SITE_SUCCESS
        // reflects both writes.
        f.h.update("INSERT INTO ADI_XML_SITE (RM_ID, URL) VALUES (1, ?)", site1.getPath());
        f.h.update("INSERT INTO ADI_XML_SITE (RM_ID, URL) VALUES (1, ?)", site2.getPath());
        // V2's directory on site 2 cannot be made: a file stands in its way
        new File(site2, "V2__1__1").createNewFile();
        defaultImage = File.createTempFile("default", ".bmp");
        ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "bmp", defaultImage);
        // The file the RM falls back to when a recording's poster has no repository row, as for
        // V2.
        f.h.setting("DEFAULT_IMAGE_NAME", defaultImage.getPath());
        // The checksum 'c0ffee' is what test a looks for in V1's ADI.
        f.h.update("INSERT INTO STILL_IMAGE_REPOSITORY (IMAGE_NAME, FILE_NAME, ASPECT_RATIO, FILE_SIZE, CHECK_SUM, IMAGE)"
            + " VALUES ('poster1', 'poster1.bmp', '4x3', ?, 'c0ffee', ?)", POSTER.length, POSTER);
        // The trial-use field belongs to V1 only; test a expects it in V1's movie metadata.
        f.h.update("INSERT INTO TRIAL_USE_FIELDS (ID, RM_ID, POOL_ID, ASSET_ID, ASSET_TYPE, NAME, VALUE)"
            + " VALUES (1, 1, 1, 'V1', 3, 'Encoding_Profile', 'hd-1')");
        f.captured("V1", "VOD", "poster1");
        // "unknown" has no STILL_IMAGE_REPOSITORY row, which is what sends V2 to the default
        // image.
        f.captured("V2", "VOD", "unknown");
        // V3 is still being captured, until ten minutes from now
        long now = System.currentTimeMillis();
        // V3's capture runs for ten more minutes, so its content should still be on the recorder
        // when the tests end.
        f.capture("V3", now - 1000, now + 600000);
        f.record("V3", "VOD", 10, 202, now - 1000, now + 600000, null);
        f.rtcRecording("V3", 202, null);
        f.h.startScheduler(f.rmPort);
    }

    @AfterClass
    public static void tearDown() throws Exception {
        f.stop();
    }

    @Test
    public void a_capturedVodRecordingIsProvisionedAndCompleted() throws Exception {
        // Polls status, command and VERSION_MINOR together, so the final state is seen in one
        // read.
        f.h.waitFor("211 70 1", 30000, "SELECT STATUS || ' ' || COMMAND || ' ' || VERSION_MINOR FROM RECORDING WHERE ASSET_ID = 'V1'");
        assertEquals("1", f.h.value("SELECT PROVISION_TRY_STATUS FROM RTC_RECORDING WHERE ASSET_ID = 'V1'"));
        // the package was provisioned in service from the ADI under FTP_USER_DATA_PATH, served over FTP
        IsaBackOffice.PackageServant pkg = f.pkg("V1");
        assertNotNull(pkg);
        // The ADI is fetched over FTP from a directory named after the asset and both versions.
        assertEquals(f.ftp.url("adi") + "/V1__1__1/ADI.XML", pkg.getAdiUrl());
        assertEquals("as_InService", pkg.getState().toString());
        String adi = pkg.getAdi();
        assertTrue(adi, adi.contains("Asset_Class=\"movie\"") && adi.contains("Asset_Class=\"poster\"")
            && adi.contains("Version_Minor=\"0\""));
        assertTrue("trial-use field of the movie", adi.contains("Name=\"Encoding_Profile\" Value=\"hd-1\""));
        assertTrue("poster from the repository", adi.contains("Name=\"Content_CheckSum\" Value=\"c0ffee\""));
        assertTrue("capture data", adi.contains("Name=\"Content_FileSize\" Value=\""
            + f.h.value("SELECT CONTENT_FILESIZE FROM RTC_RECORDING WHERE ASSET_ID = 'V1'")));
        // The package holds the repository bytes under the asset-derived .bmp name.
        assertArrayEquals(POSTER, pkg.getContents().get("V1__1__1.bmp"));
        assertNotNull("the movie asset", f.backOffice.findAsset("prov.com::V1M"));
        assertNull("content destroyed on the recorder", f.recorder.findContent("V1__1__1__1"));
        assertFalse("ADI purged at the RM", new File(f.adiDir, "V1__1__1").exists());
        // both sites got the files
        for (File site : new File[] { site1, site2 }) {
            assertTrue(new String(Files.readAllBytes(new File(site, "V1__1__1/ADI.XML").toPath())).contains("Asset_Class=\"movie\""));
            assertTrue(new File(site, "V1__1__1/ADI.DTD").length() > 0);
        }
        // 1 here, against 0 for V2, where one of the two sites failed.
        assertEquals("1", f.h.value("SELECT ADI_XML_SITE_SUCCESS FROM RECORDING WHERE ASSET_ID = 'V1'"));
    }

    @Test
    public void b_siteThatCannotBeWrittenFailsTheRecordingAfterItsDefaultImagePoster() throws Exception {
        f.h.waitFor("509", 30000, "SELECT STATUS FROM RECORDING WHERE ASSET_ID = 'V2'");
        assertEquals("0", f.h.value("SELECT ADI_XML_SITE_SUCCESS FROM RECORDING WHERE ASSET_ID = 'V2'"));
        // Site 1 is still written, even though site 2 fails for V2.
        assertTrue(new File(site1, "V2__1__1/ADI.XML").exists());
        // The log text is also the assertion message, so a failure shows what was logged.
        assertTrue(f.logs("V2"), f.logs("V2").contains(site2.getPath()));
        // provisioned all the same, with the default image from disk as poster
        IsaBackOffice.PackageServant pkg = f.pkg("V2");
        assertNotNull(pkg);
        assertArrayEquals(Files.readAllBytes(defaultImage.toPath()), pkg.getContents().get("V2__1__1.bmp"));
        assertTrue(pkg.getAdi().contains("Name=\"Image_Aspect_Ratio\" Value=\"4x3\""));
    }

    @Test
    public void c_resendOfARecordingStillCapturedSendsThePackageEachTime() throws Exception {
        f.h.update("UPDATE RECORDING SET COMMAND = 8 WHERE ASSET_ID = 'V3'");
        f.h.waitFor("208 80 1", 30000, "SELECT STATUS || ' ' || COMMAND || ' ' || VERSION_MINOR FROM RECORDING WHERE ASSET_ID = 'V3'");
        f.h.update("UPDATE RECORDING SET COMMAND = 8, TITLE = 'Title V3 changed' WHERE ASSET_ID = 'V3'");
        f.h.waitFor("208 80 2", 30000, "SELECT STATUS || ' ' || COMMAND || ' ' || VERSION_MINOR FROM RECORDING WHERE ASSET_ID = 'V3'");
        assertTrue(f.pkg("V3").getAdi().contains("Title V3 changed"));
        assertFalse("nothing to purge without an RTC recording", f.logs("V3").contains("Purging"));
    }

    @Test
    public void d_provisioningFailsWhenThePackageFactoryIsUnreachable() throws Exception {
        // Stopping the back office cannot be undone within this class, so this test must run last.
        f.backOffice.stop();
        f.h.update("UPDATE RECORDING SET COMMAND = 8 WHERE ASSET_ID = 'V3'");
        // The failure shows as status 502 with the command negated to -80.
        f.h.waitFor("502 -80", 30000, "SELECT STATUS || ' ' || COMMAND FROM RECORDING WHERE ASSET_ID = 'V3'");
        assertNotNull("the capture goes on", f.recorder.findContent("V3__1__1__1"));
    }
}
