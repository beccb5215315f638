package com.dormebex.common;

import com.twc.isa.ContentModule.ContentStoreFactory;
import com.twc.isa.ContentModule.ContentStoreFactoryHelper;
import com.twc.isa.ExtendedContentModule.ExtendedContentStore;
import com.twc.isa.ExtendedContentModule.ExtendedContentStoreHelper;
import com.twc.isa.ServerModule.CompletionCode;
import com.twc.isa.ServerModule.NameNotFound;
import com.twc.isa.ServerModule.ServantBase;
import com.twc.isa.ServerModule.UnspecifiedException;

import java.util.Properties;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.omg.CORBA.IntHolder;
import org.omg.CORBA.ORB;
import org.omg.CosNaming.NamingContext;
import org.omg.CosNaming.NamingContextPackage.NotFound;
import org.omg.CosNotifyChannelAdmin.ClientType;
import org.omg.CosNotifyChannelAdmin.ConsumerAdmin;
import org.omg.CosNotifyChannelAdmin.EventChannel;
import org.omg.CosNotifyChannelAdmin.EventChannelHelper;
import org.omg.CosNotifyChannelAdmin.ProxySupplier;
import org.omg.CosNotifyChannelAdmin.StructuredProxyPushSupplier;
import org.omg.CosNotifyChannelAdmin.StructuredProxyPushSupplierHelper;
import org.omg.CosNotifyComm.StructuredPushConsumer;
import org.omg.CosNotifyComm.StructuredPushConsumerPOA;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;

/**
 * One instance per naming-service endpoint. The constructor builds the ORB, and run() then blocks
 * in orb.run() to serve incoming event pushes for the lifetime of the ORB.
 */
public class ORBClient extends Thread {

    private static final Log LOG = LogFactory.getLog(ORBClient.class);

    private ORB orb = null;

    private NamingContext namingContext = null;

    private StructuredProxyPushSupplier structuredProxyPushSupplier;

    private boolean orbClientCleaned;

    /**
     * Creates a ORBClient object. Initializes ORB object and registers a shutdown hook that destroys this client.
     * 
     * @param args
     *        This will be passed to orb.init()
     */
    public ORBClient(String[] args) {
        // System.getProperties() is the live JVM-wide object. Setting the JacORB classes here
        // therefore also changes the defaults for every later ORB.init in this process.
        Properties props = System.getProperties();
        props.put("org.omg.CORBA.ORBClass", "org.jacorb.orb.ORB");
        props.put("org.omg.CORBA.ORBSingletonClass", "org.jacorb.orb.ORBSingleton");
        orb = ORB.init(args, props);
        // Each instance adds its own hook and none is ever removed. A client replaced by
        // re-initialization still has its hook run at exit.
        createOrbClientDestroyShutdownHook();
    }

    /**
     * Call POA and orb's run methods. This throws exception if RootPOA is not found.
     * 
     * @see java.lang.Thread#run()
     */
    public void run() {
        try {
            // Incoming structured events reach the consumer servant only once the RootPOA manager
            // is active. orb.run() then blocks this thread until the ORB shuts down.
            POA poa = POAHelper.narrow(orb.resolve_initial_references("RootPOA"));
            poa.the_POAManager().activate();
            orb.run();
        } catch (Exception ex) {
            // Thread.run cannot throw checked exceptions. Wrapping ends the thread through its
            // uncaught-exception handler.
            throw new RuntimeException(ex);
        }
    }

    /**
     * Disconnect from event channel and release the structuredProxyPushSupplier.
     */
    public void destroy() {
        // The field is null if connectToExtendedContentStoreEventChannel never reached its narrow.
        // _non_existent() is a remote call and skips disconnecting a proxy that is already gone.
        if (structuredProxyPushSupplier != null && !structuredProxyPushSupplier._non_existent()) {
            structuredProxyPushSupplier.disconnect_structured_push_supplier();
            structuredProxyPushSupplier._release();
        }
    }

    /**
     * Get ExtendedContentStore object from extended content store factory using the given content store factory name.
     * 
     * @param contentStoreFactoryName
     *        Extended content store factory name
     * @return ExtendedContentStore
     * @throws Exception
     *         if any error occurred.
     */
    public ExtendedContentStore getExtendedContentStore(String contentStoreFactoryName) throws Exception {
        // With the default, a factory name N resolves as context "Factories" (kind "Context"),
        // then N (kind "Factory") inside it.
        String[] strFullPath = { SystemConfig.getInstance().getProperty("EXTENDED_CONTENT_STORE_FACTORY_NAMING_CONTEXT",
                "Factories"), contentStoreFactoryName };

        // namingContext is only ever null here, so ORBHelper resolves the root context from the
        // ORB's NameService reference on every call.
        org.omg.CORBA.Object obj = ORBHelper.getFactoryObject(strFullPath, orb, namingContext);
        ContentStoreFactory factory = ContentStoreFactoryHelper.narrow(obj);
        ServantBase contentStoreBase = null;
        try {
            // Fast path without the monitor. A miss falls through to createContentstore, which
            // repeats the lookup while holding this client's lock.
            contentStoreBase = factory.find(SystemConfig.getInstance().getProperty("CONTENT_STORE_NAME", "RM_CONTENT_STORE"));
        } catch (NameNotFound ex) {
            contentStoreBase = createContentstore(factory);
        }
        // A generated Helper narrow throws BAD_PARAM when the object is not an
        // ExtendedContentStore.
        return ExtendedContentStoreHelper.narrow(contentStoreBase);
    }

    /**
     * Get ContentStore object from content store factory. If content store does not exist, creates one and returns the ContentStoreBase object.
     * 
     * @param contentStoreFactory
     *        Content store factory object
     * @return ServantBase
     * @throws Exception
     *         if any error occurred.
     */
    private synchronized ServantBase createContentstore(ContentStoreFactory contentStoreFactory) throws Exception {
        ServantBase contentStoreBase = null;
        try {
            // Looked up again under the monitor, so two callers on this client that both missed do
            // not both call createServant.
            contentStoreBase = contentStoreFactory.find(SystemConfig.getInstance().getProperty("CONTENT_STORE_NAME",
                    "RM_CONTENT_STORE"));
        } catch (NameNotFound ex) {
            // NameNotFound exception will be received when we try to find
            // extended content store.
            contentStoreBase = contentStoreFactory.createServant(SystemConfig.getInstance().getProperty("CONTENT_STORE_NAME",
                    "RM_CONTENT_STORE"));
        }
        return contentStoreBase;
    }

    /**
     * Connect to extended content store event channel.This throws exception if the given channel name does not exist or if it is not available or if
     * ORBClient is not able to get the structured proxy push supplier object.
     * 
     * @param pushConsumerPOA
     *        StructuredPushConsumerPOA object
     * @throws Exception
     *         if extended content store event channel is not available or if it is unable to get the structured proxy push supplier object.
     */
    public void connectToExtendedContentStoreEventChannel(StructuredPushConsumerPOA pushConsumerPOA) throws Exception {
        String channelName = SystemConfig.getInstance().getProperty("EXTENDED_CONTENT_NOTIFY_CHANNEL_NAME");
        // isBlank also rejects whitespace-only names. Missing config fails here rather than at the
        // naming lookup.
        if (StringUtils.isBlank(channelName)) {
            String errorMessage = "Channel name is not configured. Please verify config file.";
            LOG.fatal(errorMessage);
            throw new Exception(errorMessage);
        }
        EventChannel channel = getNotifyChannel(channelName);
        ConsumerAdmin consumerAdmin = channel.default_consumer_admin();
        ClientType structuredEventClientType = ClientType.STRUCTURED_EVENT;
        IntHolder structuredEventProxyId = new IntHolder();
        // The proxy id is returned through the IntHolder out-parameter and is used only for
        // logging.
        ProxySupplier structuredProxySupplier = consumerAdmin.obtain_notification_push_supplier(structuredEventClientType, structuredEventProxyId);
        LOG.info("Connected to notification server with proxy Id: " + structuredEventProxyId.value);
        StructuredPushConsumer structuredPushConsumer = pushConsumerPOA._this(orb);
        // Assigned before connecting, so if connect throws, a caller's destroy() can still
        // disconnect and release this proxy.
        structuredProxyPushSupplier = StructuredProxyPushSupplierHelper.narrow(structuredProxySupplier);
        structuredProxyPushSupplier.connect_structured_push_consumer(structuredPushConsumer);
    }

    /**
     * Get the event channel reference using the given channel name. If specified channel name is not registered with EventChannels/Factory naming
     * context then throw org.omg.CosNaming.NamingContextPackage.NotFound exception.
     * 
     * @param name
     *        Name of the event channel
     * @return EventChannel
     * @throws NotFound
     * @throws UnspecifiedException
     */
    public EventChannel getNotifyChannel(String name) throws NotFound, UnspecifiedException {
        org.omg.CORBA.Object chanObj = null;
        EventChannel channel = null;

        // Null or empty names return null instead of throwing.
        if (name == null || name.equals("")) {
            return (channel);
        }
        // if the event channel is registered with the naming service in the
        // EventChannel/Factory naming context.
        String[] strPath = { "EventChannels", name };
        // Get the factory object corresponding to the event channel
        try {
            // Resolves "EventChannels" (kind "Context"), then the channel name (kind "Factory")
            // inside it.
            chanObj = ORBHelper.getFactoryObject(strPath, orb, namingContext);
        } catch (Exception exp) {
            String errorMessage = "In ServantFactory's getNotifyChannel, caught exception while calling getFactoryObject : " + exp.getMessage();
            LOG.fatal(errorMessage, exp);
            throw new UnspecifiedException(errorMessage, CompletionCode.cc_No);
        }

        // The NotFound thrown inside this try is caught by the handler below. A missing channel is
        // therefore logged twice and rethrown as a new NotFound.
        try {
            if (chanObj._non_existent()) {
                String errorMessage = "In getNotifyChannel, " + name + " doesn't exist";
                LOG.fatal(errorMessage);
                throw new NotFound();
            }
        } catch (Exception exp) {
            String errorMessage = "In getNotifyChannel, " + name + " status couldn't be checked : " + exp.getMessage();
            LOG.fatal(errorMessage, exp);
            throw new NotFound();
        }

        // narrow to EventChannel
        channel = EventChannelHelper.narrow(chanObj);
        return (channel);
    }

    /**
     * Check if given extended content store factory exists.
     * 
     * @param contentStoreFactoryName
     * @return boolean
     * @throws Exception
     */
    public boolean checkIfExtendedContentStoreFactoryExists(String contentStoreFactoryName) throws Exception {

        String[] strFullPath = { SystemConfig.getInstance().getProperty("EXTENDED_CONTENT_STORE_FACTORY_NAMING_CONTEXT", "Factories"), contentStoreFactoryName };

        // An unbound name makes getFactoryObject throw rather than return. false is returned only
        // when resolve yields a null reference.
        org.omg.CORBA.Object obj = ORBHelper.getFactoryObject(strFullPath, orb, namingContext);
        ContentStoreFactory factory = ContentStoreFactoryHelper.narrow(obj);
        if (factory != null) {
            return true;
        }
        return false;
    }

    /**
     * Create shutdown hook to destroy ORB client.
     */
    private void createOrbClientDestroyShutdownHook() {
        // Make sure the ORB client is destroyed when we shutdown the server
        Runtime.getRuntime().addShutdownHook(new Thread() {
            public void run() {
                try {
                    ORBClient.LOG.info("ORB client is shutting down");
                    // orbClientCleaned is set only here. Calling destroy() directly elsewhere does
                    // not set it.
                    if (!orbClientCleaned) {
                        ORBClient.this.destroy();
                        orbClientCleaned = true;
                    }
                } catch (Throwable ex) {
                    ORBClient.LOG.error("Error while destroying ORB as part of RMScheduler shutdown", ex);
                }
            }
        });
    }
}
