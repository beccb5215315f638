/*
 * Picks one ADI implementation from the ADI_VERSION setting when the class loads, and hands out
 * that single shared instance.
 */
package com.dormebex.rtm.scheduler.adi;

import com.dormebex.common.SystemConfig;

public class ADIFactory {
    private static ADI adiInstance;
    private static String adiVersion = SystemConfig.getInstance().getProperty("ADI_VERSION", "ADI1.1");

    static {
        // Matching ignores case; any value other than the three listed leaves adiInstance null,
        // and getADI then returns null.
        if ("ADI1.1".equalsIgnoreCase(adiVersion)) {
            adiInstance = new ADI_1_1();
        } else if ("ADI2".equalsIgnoreCase(adiVersion)) {
            adiInstance = new ADI_2();
        } else if ("ADI_L2V".equalsIgnoreCase(adiVersion)) {
            adiInstance = new ADI_L2V();
        }
    }

    private ADIFactory() {

    }

    public static ADI getADI() {
        return adiInstance;
    }

    public static String getADIVersion() {
        return adiVersion;
    }
}
