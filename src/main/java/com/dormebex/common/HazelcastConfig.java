package com.dormebex.common;

import com.hazelcast.config.Config;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 
 * Hazelcast specific utility methods.
 *
 */
public class HazelcastConfig {

	private static final Log log = LogFactory.getLog(HazelcastConfig.class);

	/**
	 * Create Hazelcast configuration from the given properties.
	 * 
	 * @param properties Hazelcast properties
	 * @return Hazelcast configuration
	 */
	public static Config create(final Properties properties) throws IOException {

		// use log4j for Hazelcast logging
		System.setProperty("hazelcast.logging.type", "log4j");
		
		// The logging property set above is JVM-wide and applies to every Hazelcast instance
		// started in this process.
		final Config config = new Config();
		
		// multicast only, no TCP IP between members
		config.getNetworkConfig().getJoin().getMulticastConfig().setEnabled(true);
		// A property that is not set leaves Hazelcast's own default for that value.
		final String ip = properties.getProperty("HAZELCAST_MULTICAST_IP");
		if (ip != null) {
			config.getNetworkConfig().getJoin().getMulticastConfig().setMulticastGroup(ip);
			log.info("Cluster multicast IP " + ip);
		}
		final String port = properties.getProperty("HAZELCAST_MULTICAST_PORT");
		if (port != null) {
			// The port must be numeric; otherwise NumberFormatException escapes from create.
			config.getNetworkConfig().getJoin().getMulticastConfig().setMulticastPort(Integer.parseInt(port));			
			log.info("Cluster multicast port " + port);
		}
		config.getNetworkConfig().getJoin().getTcpIpConfig().setEnabled(false);

		// configure interface address binding
		// Interfaces must be cleared before use!!
		config.getNetworkConfig().getInterfaces().clear();
		// An address configured in SystemConfig takes priority over the detected one.
		String host = SystemConfig.getInstance().getProperty("RM_WEB_IP_ADDRESS");
		if (host == null) {
			host = getAddress().getHostAddress();
		}

		log.debug("Cluster host " + host);
		// With interfaces enabled, Hazelcast binds only to the listed address.
		config.getNetworkConfig().getInterfaces().addInterface(host);
		config.getNetworkConfig().getInterfaces().setEnabled(true);

		// Set optional cluster name
		final String name = properties.getProperty("HAZELCAST_CLUSTER_NAME");
		if (name != null) {
			log.debug("Cluster name " + name);
			config.getGroupConfig().setName(name);
		}
		
		// Set optional cluster password
		final String password = properties.getProperty("HAZELCAST_CLUSTER_PASSWORD");
		if (password != null) {
			config.getGroupConfig().setPassword(password);
		}
		
		// Set optional wait time
		final String wait = properties.getProperty("HAZELCAST_INITIAL_WAIT");
		if (wait != null) {
			// Passed through as text; Hazelcast reads it as a number of seconds.
			config.setProperty("hazelcast.initial.wait.seconds", wait);
		}
		
		return config;
	}

	// Find the first non-loopback IPv4 address, falling back to the local host.
	private static InetAddress getAddress() throws IOException {
		final Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();

		// Order follows the platform's interface enumeration. IPv6 addresses are skipped, and
		// interfaces are not checked for being up.
		while (interfaces.hasMoreElements()) {
			final NetworkInterface ni = interfaces.nextElement();
			final Enumeration<InetAddress> addresses = ni.getInetAddresses();

			while (addresses.hasMoreElements()) {
				final InetAddress address = addresses.nextElement();
				if (address instanceof Inet4Address) {
					if (!address.isLoopbackAddress())
						return address;
				}
			}
		}

		// Reached only when no non-loopback IPv4 address exists. The local host address returned
		// may itself be a loopback address.
		return InetAddress.getLocalHost();
	}
}
