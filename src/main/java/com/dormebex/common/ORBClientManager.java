package com.dormebex.common;

import com.dormebex.rtm.scheduler.RTCRecording;
import com.dormebex.rtm.scheduler.rtc.RTCPushConsumerPOA;
import com.dormebex.rtm.scheduler.rtc.VODStructuredEventHandler;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.omg.CosNotifyComm.StructuredPushConsumerPOA;

/**
 * Keeps one ORBClient per "ip:port" key. The lock serializes every create, replace and remove.
 * Plain lookups rely only on Hashtable's own synchronization.
 */
public class ORBClientManager {

    private static final Log LOG = LogFactory.getLog(ORBClientManager.class);

    /**
     * Read once at class load, with a default of 3 attempts. A value of 0 or less makes
     * createORBClient throw without trying.
     */
    private static final int ORB_CLIENT_CREATION_RETRY_COUNT = SystemConfig.getInstance().getInteger("ORB_CLIENT_CREATION_RETRY_COUNT", 3);

    /**
     * A single consumer servant, shared by every ORBClient this manager creates.
     */
    private static StructuredPushConsumerPOA PUSH_CONSUMER_POA = new RTCPushConsumerPOA(new VODStructuredEventHandler());

    private Hashtable<String, ORBClient> orbClientTable = new Hashtable<String, ORBClient>();

    private ReentrantLock lock = new ReentrantLock();

    private static ORBClientManager clientManager;

    private ORBClientManager() {

    }

    /**
     * Get an instance of ORBClientManager.
     * 
     * @return ORBClientManager
     */
    public static synchronized ORBClientManager getOrbClientManager() {
        if (clientManager == null) {
            clientManager = new ORBClientManager();
        }
        return clientManager;
    }

    /**
     * Gets the ORBClient object associated with a particular RTI.
     * 
     * @param rtcRecording
     *            RTCRecording object
     * @return ORBClient
     * @throws Exception
     *             if any error occurred
     */
    public ORBClient getOrbClient(RTCRecording rtcRecording) throws Exception {
        String rtcIpAddress = rtcRecording.getRtcIpAddress();
        long rtcPort = rtcRecording.getRtcPort();
        return getOrbClient(rtcIpAddress, rtcPort);
    }

    /**
     * Gets the ORBClient object associated with a particular RTI.The internal orbClientTable will contain rtcIpAddress and port as key and ORBClient
     * object as value. If the ORBClient object associated with the key is not null then return the retrieved ORBClient object. If the ORBClient object is
     * null then new ORBClient object will be created for the given RTI and put this newly created ORBClient object into orbClientTable and return the
     * newly created ORBClient object.
     * 
     * @param rtcIpAddress
     *            IP address of RTC
     * @param rtcPort
     *            Port of RTC
     * @return ORBClient
     * @throws Exception
     *             if any error occurred
     */
    public ORBClient getOrbClient(String rtcIpAddress, long rtcPort) throws Exception {
        // The key is the address, a colon and the port. reInitializeAllOrbClients splits it back
        // apart on ":".
        String orbClientKey = rtcIpAddress + ":" + rtcPort;
        ORBClient client = orbClientTable.get(orbClientKey);
        if (client != null) {
            return client;
        }
        // Lock-free miss. createOrbClient checks the table again under the lock before creating.
        return createOrbClient(orbClientKey, rtcIpAddress, rtcPort);
    }

    /**
     * Re-initializing orbClient for a given rti. It also deletes the ORBClient object associated with the RTI from orbClientTable. Locks as it removes the
     * corresponding value from the shared data structure orbClientTable.
     * 
     * @param rtcIpAddress
     *            IP address of RTC
     * @param rtcPort
     *            Port of RTC
     * @return ORBClient
     * @throws Exception
     *             if any error occurred
     */
    public ORBClient reInitializeOrbClient(String rtcIpAddress, long rtcPort) throws Exception {
        String orbClientKey = rtcIpAddress + ":" + rtcPort;
        try {
            lock.lock();
            ORBClient orbClient = orbClientTable.get(orbClientKey);
            if (orbClient != null) {
                try {
                    // A failed destroy is only logged, so a broken client can still be replaced.
                    orbClient.destroy();
                } catch (Exception ex) {
                    LOG.error("Error while destroying the ORBClient for:" + orbClientKey, ex);
                }
            }
            // The entry is removed before creation. If createORBClient throws, the key stays
            // absent and the next getOrbClient creates a client afresh.
            orbClientTable.remove(orbClientKey);
            orbClient = createORBClient(rtcIpAddress, rtcPort);
            orbClientTable.put(orbClientKey, orbClient);
            return orbClient;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Re-initialize orb clients to all active RTIs. If orb client exists then it will reinitialize the orb client. If orb client is not able to destroy
     * then it will print error message. Locks as it removes the corresponding value from the shared data structure orbClientTable.
     * 
     * @exception RMException,if there is any error while re-initializing orb client.
     */
    public void reInitializeAllOrbClients() throws RMException {
        boolean exception = false;
        StringBuilder message = new StringBuilder();
        try {
            lock.lock();
            // Re-initialize all orb clients; iterate over a copy of the keys
            // since the table is modified inside the loop.
            for (String orbClientKey : new ArrayList<String>(orbClientTable.keySet())) {
                ORBClient orbClient = orbClientTable.get(orbClientKey);
                // Destroy the orb client object if it is not null.
                if (orbClient != null) {
                    try {
                        orbClient.destroy();
                    } catch (Exception ex) {
                        LOG.error("Error while destroying the ORBClient for:" + orbClientKey, ex);
                    }
                }
                // RTC IP and port parameters required to re-initialize the orb
                // client. Get this information from the orbClientKey which is
                // composed of RTC IP and port separated with colon.
                try {
                    // For a key such as "host:2809", the text before the last colon is "host" and
                    // the text after it parses to 2809.
                    int separator = orbClientKey.lastIndexOf(':');
                    String rtcIpAddress = orbClientKey.substring(0, separator);
                    long rtcPort = Long.parseLong(orbClientKey.substring(separator + 1));
                    // Remove the corresponding entry from the internal data
                    // structure which stores orb client objects and re-
                    // initialize the orb client.
                    orbClientTable.remove(orbClientKey);
                    orbClient = createORBClient(rtcIpAddress, rtcPort);
                    orbClientTable.put(orbClientKey, orbClient);
                } catch (Exception ex) {
                    // A failure for one key leaves that key removed and the loop goes on. All
                    // messages are raised together once the lock is released.
                    LOG.error("Error while destroying the ORBClient for:" + orbClientKey, ex);
                    message.append(ex.getMessage() + "\n");
                    exception = true;
                }
            }
        } finally {
            lock.unlock();
        }
        if (exception) {
            throw new RMException(message.toString());
        }
    }

    /*****************************************************************************
     * Create an ORBClient for the RTI if it is not present on orbClientTable data structure. Locks it while creating ORBClient object and adding key as
     * RTC IP Address and port and value as ORBClient Object into orbClientTable data structure as it reads and writes on orbClientTable data structure.
     * 
     * @param orbClientKey
     *        containing RTI IP Address and port which is used as a key into orbClientTable.
     * @param rtiPort
     *        - Port of Real Time Indexer
     * @return ORBClient object
     * @throws Exception
     ****************************************************************************/
    private ORBClient createOrbClient(String orbClientKey, String rtiIpAddress, long rtiPort) throws Exception {

        try {
            lock.lock();
            // Another thread may have created the client between the unlocked get and acquiring
            // the lock.
            ORBClient client = orbClientTable.get(orbClientKey);
            // Create an ORBClient object when it is not present for the RTC
            // IP Address.
            if (client != null) {
                return client;
            }
            // Created while holding the lock, including every retry and its remote calls, so all
            // other creators and re-initializers wait.
            client = createORBClient(rtiIpAddress, rtiPort);
            orbClientTable.put(orbClientKey, client);
            return client;
        } finally {
            // Give the lock.
            lock.unlock();
        }
    }

    /***************************************************************************
     * Create an ORBClient for the RTI.
     * 
     * @param rtiPort
     *        - Port of Real Time Indexer
     * @return ORBClient object
     * @throws Exception
     *         if any error occurred.
     **************************************************************************/
    private ORBClient createORBClient(String rtiIpAddress, long rtiPort) throws Exception {
        // Create ORB client and start a thread
        for (int index = 0; index < ORB_CLIENT_CREATION_RETRY_COUNT; index++) {
            ORBClient client = null;
            try {
                // Create ORB client and an event
                // channel
                String[] args = new String[2];
                args[0] = "-ORBInitRef";
                // For port 2809 this gives "NameService=corbaloc::<ip>:2809/NameService", which
                // ORBHelper reaches via resolve_initial_references("NameService").
                args[1] = "NameService=" + getNameServiceUrl(rtiIpAddress, rtiPort);
                client = new ORBClient(args);
                // Connects before start(), so the POA is activated only after the consumer is
                // registered with the channel.
                client.connectToExtendedContentStoreEventChannel(PUSH_CONSUMER_POA);
                // Starting ORBClient as a thread.
                client.start();
                return client;
            } catch (Exception ex) {
                // client is non-null only if the constructor succeeded. destroy() disconnects the
                // proxy only if connect got as far as assigning it.
                if (client != null) {
                    try {
                        client.destroy();
                    } catch (Exception destroyEx) {
                        LOG.error("Error while destroying the ORBClient after a failed creation.", destroyEx);
                    }
                }
                LOG.fatal("ORB client creation failed.", ex);
                // Attempts run back to back with no delay. Only the last failure is rethrown, and
                // earlier ones are just logged.
                if (index + 1 == ORB_CLIENT_CREATION_RETRY_COUNT) {
                    throw ex;
                }
            }
        }
        // Reached only when the retry count is 0 or less.
        throw new Exception("ORB client creation failed.");
    }

    /**
     * Get the corba url for the specified name service.
     * 
     * @param ipAddress
     *        IP address of the server that is hosting the name service
     * @param port
     *        Port of the name service
     * @param serviceName
     *        Service name
     * @return String
     */
    private String getCorbaUrl(String ipAddress, long port, String serviceName) {
        return "corbaloc::" + ipAddress + ":" + port + "/" + serviceName;
    }

    /**
     * Get the corba url for the name service associated with the RTI.
     * 
     * @param ipAddress
     *            IP address of RTC
     * @param port
     *            Port of RTC
     * @return String
     */
    private String getNameServiceUrl(String ipAddress, long port) {
        return getCorbaUrl(ipAddress, port, "NameService");
    }

    /**
     * Clears all the ORBClients. Needs to remove value(ORBClient Object) with key(RTI IP Address and port), from orbClientTable data structure. So locks
     * it as it writes into the data structure.
     */
    public void destroy() {
        // Hashtable's values iterator supports remove(). The lock is held for the whole loop, and an
        // exception from client.destroy() ends the loop, leaving that entry and later ones in the
        // table.
        try {
            lock.lock();
            Iterator<ORBClient> orbClientIterator = orbClientTable.values().iterator();
            while (orbClientIterator.hasNext()) {
                ORBClient client = orbClientIterator.next();
                client.destroy();
                orbClientIterator.remove();
            }
        } finally {
            lock.unlock();
        }
    }
}
