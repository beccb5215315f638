package com.dormebex.common;

import static org.junit.Assert.assertEquals;

import com.dormebex.rtm.scheduler.RMHarness;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Settings: rows of SYSTEM_SETTING over rmScheduler.properties, whose encoded credentials are
 * decoded; and the messages of the resource bundle.
 */
public class SystemConfigTest {

    private static RMHarness h;

    /** Loading SystemConfig (getMessage too) reads the table, so the database comes first. */
    @BeforeClass
    public static void db() throws Exception {
        h = RMHarness.get();
    }

    @Test
    public void tableRowsOverTheFileWithDecodedFileCredentials() throws Exception {
        h.setting("RM_WEB_PORT", "9090");
        h.setting("L2V_NAS_PASSWORD", "as-stored");
        // rmScheduler.properties as conf/ has it (credentials encoded: rm / rmftp, RM / rmpass)
        File dir = Files.createTempDirectory("rmconf").toFile();
        Files.write(new File(dir, "rmScheduler.properties").toPath(), Arrays.asList("RM_WEB_PORT=8080",
            "CLEANUP_INTERVAL=48", "FTP_USER=YW8ueLceUvVSwF8NtQAE7g==", "FTP_USER_PASSWORD=+7aQiLEQ72Zv95bn3RFnfw==",
            "FTP_PROVISIONING_PATH=ftp://YW8ueLceUvVSwF8NtQAE7g==:+7aQiLEQ72Zv95bn3RFnfw==@127.0.0.1:2121/adi",
            "L2V_NAS_USERID=3q4HQW+IwLDfU3G0fGAGYQ==", "L2V_NAS_PASSWORD=SFokkumsYBtBjNf8LbSSAA=="));
        // SystemConfig reads the file through its own class loader, and the test class path has
        // none: load a second SystemConfig from a loader that also sees dir.
        URL classes = SystemConfig.class.getProtectionDomain().getCodeSource().getLocation();
        ClassLoader loader = new URLClassLoader(new URL[] { dir.toURI().toURL(), classes },
            SystemConfig.class.getClassLoader()) {
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                if (!name.equals(SystemConfig.class.getName())) {
                    return super.loadClass(name, resolve);
                }
                synchronized (getClassLoadingLock(name)) {
                    Class<?> c = findLoadedClass(name);
                    return c != null ? c : findClass(name);
                }
            }
        };
        Class<?> config = loader.loadClass(SystemConfig.class.getName());
        Object instance = config.getMethod("getInstance").invoke(null);
        Method get = config.getMethod("getProperty", String.class);
        String[] keys = { "RM_WEB_PORT", "CLEANUP_INTERVAL", "FTP_USER", "FTP_USER_PASSWORD", "FTP_PROVISIONING_PATH",
            "L2V_NAS_USERID", "L2V_NAS_PASSWORD" };
        StringBuilder got = new StringBuilder();
        for (String key : keys) {
            got.append(key).append('=').append(get.invoke(instance, key)).append(' ');
        }
        assertEquals("RM_WEB_PORT=9090 CLEANUP_INTERVAL=48 FTP_USER=rm FTP_USER_PASSWORD=rmftp"
            + " FTP_PROVISIONING_PATH=ftp://rm:rmftp@127.0.0.1:2121/adi L2V_NAS_USERID=RM L2V_NAS_PASSWORD=as-stored ",
            got.toString());

        // refresh() rereads the table
        h.setting("CLEANUP_INTERVAL", "12");
        config.getMethod("refresh").invoke(null);
        assertEquals(12, config.getMethod("getInteger", String.class, int.class).invoke(instance, "CLEANUP_INTERVAL", 0));
    }

    @Test
    public void messagesWithoutWithAndFromArrayOfParameters() {
        assertEquals("Finished recording added for provisioning.",
            SystemConfig.getMessage("RMScheduler.finishedRecordingAdded"));
        assertEquals("Recording [RM Id=7, Pool Id=3, Asset Id=A1] taken up for provisioning on first run.",
            SystemConfig.getMessage("ScheduleReader.firstRunProvisioning", "7", "3", "A1"));
        assertEquals("Sending capture request for content A1__3__7 to RTC rtc1.",
            SystemConfig.getMessage("CMICapture.captureRequest", new String[] { "A1__3__7", "rtc1" }));
    }
}
