package com.dormebex.rtm.scheduler;

import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * ADI_VERSION=ADI_L2V on an ETV RM, with the restart trial flag supported
 * (SUPPORT_RESTART_TRIAL_FLAG, written in lower case).
 */
public class ADIL2VProvisioningTest {

    private static ProvisioningFixture f;

    @BeforeClass
    public static void setUp() throws Exception {
        f = new ProvisioningFixture("ETV");
        f.h.setting("ADI_VERSION", "ADI_L2V");
        f.h.setting("SUPPORT_RESTART_TRIAL_FLAG", "yes");
        f.captured("L1", "VOD", null);
        f.h.update("UPDATE RECORDING SET VERSION_MINOR = 1 WHERE ASSET_ID = 'L1'");
        f.h.update("INSERT INTO TRIAL_USE_FIELDS (ID, RM_ID, POOL_ID, ASSET_ID, ASSET_TYPE, NAME, VALUE)"
            + " VALUES (1, 1, 1, 'L1', 1, 'TIMESHIFT_RESTART', 'Y')");
        f.h.startScheduler(f.rmPort);
    }

    @AfterClass
    public static void tearDown() throws Exception {
        f.stop();
    }

    @Test
    public void adiL2VIsProvisioned() throws Exception {
        f.h.waitFor("211 70 2", 30000, "SELECT STATUS || ' ' || COMMAND || ' ' || VERSION_MINOR FROM RECORDING WHERE ASSET_ID = 'L1'");
        String adi = f.pkg("L1").getAdi();
        assertTrue(adi, adi.contains("Asset_Class=\"movie\"") && adi.contains("Version_Minor=\"1\""));
        assertTrue("restart is not offered from the first update on", adi.contains("Name=\"TIMESHIFT_RESTART\" Value=\"N\""));
    }
}
