package com.tandbergtv.tstv.rcsrminterface.model.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import org.apache.commons.httpclient.params.HttpConnectionParams;
import org.apache.commons.httpclient.protocol.SecureProtocolSocketFactory;

/**
 * TLS sockets for commons-httpclient whose key store is also the trust store. Without a key store
 * path the JVM's default key and trust material is used.
 */
public class TSTVSSLSocketFactory implements SecureProtocolSocketFactory {

	private final String keyStorePath;
	private final SSLSocketFactory factory;

	/**
	 * @param keyStorePath key store file (JKS or PKCS12), may be null
	 * @param keyStorePass its password, may be null
	 * @throws IOException when the key store cannot be read or used
	 */
	public TSTVSSLSocketFactory(String keyStorePath, String keyStorePass) throws IOException {
		this.keyStorePath = keyStorePath;
		factory = createContext(keyStorePath, keyStorePass).getSocketFactory();
	}

	/**
	 * A TLS context whose keys and trusted certificates are those of the key store, or the JVM's
	 * defaults without a key store path.
	 *
	 * @throws IOException when the key store cannot be read or used
	 */
	public static SSLContext createContext(String keyStorePath, String keyStorePass) throws IOException {
		try {
			SSLContext context = SSLContext.getInstance("TLS");
			if (keyStorePath == null) {
				context.init(null, null, null);
			} else {
				char[] pass = keyStorePass == null ? null : keyStorePass.toCharArray();
				KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
				InputStream in = new FileInputStream(keyStorePath);
				try {
					keyStore.load(in, pass);
				} finally {
					in.close();
				}
				KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
				kmf.init(keyStore, pass);
				TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
				tmf.init(keyStore);
				context.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
			}
			return context;
		} catch (GeneralSecurityException e) {
			throw new IOException("Cannot set up TLS with key store " + keyStorePath, e);
		}
	}

	public Socket createSocket(String host, int port) throws IOException {
		return factory.createSocket(host, port);
	}

	public Socket createSocket(String host, int port, InetAddress localAddress, int localPort) throws IOException {
		return factory.createSocket(host, port, localAddress, localPort);
	}

	/** Honours the connection timeout of the parameters (0 = none). */
	public Socket createSocket(String host, int port, InetAddress localAddress, int localPort,
			HttpConnectionParams params) throws IOException {
		int timeout = params == null ? 0 : params.getConnectionTimeout();
		if (timeout == 0) {
			return createSocket(host, port, localAddress, localPort);
		}
		Socket socket = factory.createSocket();
		try {
			socket.bind(new InetSocketAddress(localAddress, localPort));
			socket.connect(new InetSocketAddress(host, port), timeout);
		} catch (IOException e) {
			try {
				socket.close();
			} catch (IOException ignored) {
				// the original exception is the one to report
			}
			throw e;
		}
		return socket;
	}

	public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
		return factory.createSocket(socket, host, port, autoClose);
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof TSTVSSLSocketFactory
				&& String.valueOf(keyStorePath).equals(String.valueOf(((TSTVSSLSocketFactory) obj).keyStorePath));
	}

	@Override
	public int hashCode() {
		return String.valueOf(keyStorePath).hashCode();
	}
}
