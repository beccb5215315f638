/*
 * Stand-in base for the ISA CORBA servers (the recorders and the back office) that the RM reaches
 * through a naming service: it can run JacORB's naming service on a loopback port, and runs an ORB
 * on 127.0.0.1 whose objects it binds there as <context>(Context)/<name>(Factory).
 */
package com.dormebex.stubs.isa;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.omg.CORBA.ORB;
import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NamingContext;
import org.omg.CosNaming.NamingContextHelper;
import org.omg.CosNaming.NamingContextPackage.AlreadyBound;

/**
 * Started by start() and stopped by stop(); a stopped server can be started again. Subclasses
 * activate and bind their objects in serve().
 */
public abstract class IsaServer {

    protected static final Log LOG = LogFactory.getLog(IsaServer.class);

    protected final int namingPort;

    private final boolean ownNaming;

    protected ORB orb;

    private NamingContext naming;

    /** The naming service's own ORB, loaded by its own class loader. */
    private Object namingOrb;

    /**
     * @param namingPort port of the naming service on 127.0.0.1
     * @param ownNaming true to run the naming service here, false to bind in one already there
     */
    protected IsaServer(int namingPort, boolean ownNaming) {
        this.namingPort = namingPort;
        this.ownNaming = ownNaming;
    }

    protected abstract void serve() throws Exception;

    public synchronized void start() throws Exception {
        if (ownNaming) {
            startNaming();
        }
        Properties props = new Properties();
        props.put("org.omg.CORBA.ORBClass", "org.jacorb.orb.ORB");
        props.put("org.omg.CORBA.ORBSingletonClass", "org.jacorb.orb.ORBSingleton");
        props.put("OAIAddr", "127.0.0.1");
        // A notification channel served here uses one filter and one delivery thread, so its
        // events arrive in the order they were pushed.
        props.put("jacorb.notification.filter.thread_pool_size", "1");
        props.put("jacorb.notification.proxysupplier.thread_pool_size", "1");
        props.put("jacorb.notification.order_policy", "FifoOrder");
        orb = ORB.init(new String[] { "-ORBInitRef", "NameService=corbaloc::127.0.0.1:" + namingPort + "/NameService" }, props);
        org.omg.PortableServer.POAHelper.narrow(orb.resolve_initial_references("RootPOA")).the_POAManager().activate();
        final ORB running = orb;
        Thread thread = new Thread(() -> running.run(), "isa-orb-" + namingPort);
        thread.setDaemon(true);
        thread.start();
        naming = NamingContextHelper.narrow(orb.resolve_initial_references("NameService"));
        serve();
    }

    /**
     * Shuts the ORB down (its objects become unreachable) and the naming service if it runs here.
     */
    public synchronized void stop() {
        if (orb != null) {
            orb.shutdown(true);
            orb = null;
        }
        if (namingOrb != null) {
            try {
                namingOrb.getClass().getMethod("shutdown", boolean.class).invoke(namingOrb, true);
            } catch (Exception ex) {
                LOG.warn("Could not stop the naming service on port " + namingPort, ex);
            }
            namingOrb = null;
        }
    }

    /**
     * Binds obj as context(Context)/name(Factory), making the context if needed.
     */
    protected void bind(String context, String name, org.omg.CORBA.Object obj) throws Exception {
        NameComponent ctx = new NameComponent(context, "Context");
        try {
            naming.bind_new_context(new NameComponent[] { ctx });
        } catch (AlreadyBound ex) {
            // made by an earlier bind
        }
        naming.rebind(new NameComponent[] { ctx, new NameComponent(name, "Factory") }, obj);
    }

    /** Makes the servant unreachable; nothing happens if it is not active. */
    protected void deactivate(org.omg.PortableServer.Servant servant) {
        try {
            org.omg.PortableServer.POA poa = org.omg.PortableServer.POAHelper.narrow(orb.resolve_initial_references("RootPOA"));
            poa.deactivate_object(poa.servant_to_id(servant));
        } catch (Exception ex) {
            LOG.debug("Servant was not active", ex);
        }
    }

    /**
     * Runs org.jacorb.naming.NameServer with a fresh database directory, in a class loader of its
     * own (its state is static, so this lets several run and restart in one JVM).
     */
    private void startNaming() throws Exception {
        // NameServer exits the JVM when it cannot listen, so the port is checked first.
        new ServerSocket(namingPort, 1, InetAddress.getByName("127.0.0.1")).close();
        File dbDir = Files.createTempDirectory("isa-naming-").toFile();
        URL[] jars = { jar(org.jacorb.orb.ORB.class), jar(ORB.class), jar(javax.rmi.CORBA.Stub.class), jar(org.slf4j.Logger.class) };
        ClassLoader loader = new URLClassLoader(jars, ClassLoader.getPlatformClassLoader());
        Class<?> nameServer = loader.loadClass("org.jacorb.naming.NameServer");
        String[] args = { "-DOAPort=" + namingPort, "-DOAIAddr=127.0.0.1", "-Djacorb.naming.db_dir=" + dbDir };
        Thread thread = new Thread(() -> {
            try {
                nameServer.getMethod("main", String[].class).invoke(null, (Object) args);
            } catch (Exception ex) {
                LOG.error("Naming service on port " + namingPort + " failed", ex);
            }
        }, "isa-naming-" + namingPort);
        thread.setContextClassLoader(loader);
        thread.setDaemon(true);
        thread.start();
        Field orbField = nameServer.getDeclaredField("orb");
        orbField.setAccessible(true);
        for (long deadline = System.currentTimeMillis() + 30000; namingOrb == null; Thread.sleep(100)) {
            try (Socket probe = new Socket("127.0.0.1", namingPort)) {
                namingOrb = orbField.get(null);
            } catch (java.io.IOException ex) {
                if (System.currentTimeMillis() > deadline) {
                    throw new IllegalStateException("Naming service did not start on port " + namingPort, ex);
                }
            }
        }
    }

    private static URL jar(Class<?> type) {
        return type.getProtectionDomain().getCodeSource().getLocation();
    }
}
