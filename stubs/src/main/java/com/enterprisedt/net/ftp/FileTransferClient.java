/*
 * Stand-in for com.enterprisedt.net.ftp.FileTransferClient of edtFTPj 2.x, which Maven Central
 * does not serve. Only the members the RM calls, handing on to edtFTPj 1.5.3's FTPClient.
 */
package com.enterprisedt.net.ftp;

import java.io.IOException;

/**
 * FTP client in the edtFTPj 2.x style: settings are made first and applied by connect(), which
 * also logs in and sets the transfer type.
 */
public class FileTransferClient {

	private final FTPClient client = new FTPClient();

	private final AdvancedFTPSettings advancedSettings = new AdvancedFTPSettings();

	private String userName;

	private String password;

	private FTPTransferType contentType = FTPTransferType.BINARY;

	/**
	 * Settings beyond the basic ones. The connect mode goes to the FTP client at once. Retry
	 * count and delay have no effect here: stream downloads, the one transfer offered, are not
	 * retried.
	 */
	public class AdvancedFTPSettings {
		public void setConnectMode(FTPConnectMode mode) {
			client.setConnectMode(mode);
		}

		public void setRetryCount(int retryCount) {
		}

		public void setRetryDelay(int retryDelay) {
		}
	}

	public AdvancedFTPSettings getAdvancedFTPSettings() {
		return advancedSettings;
	}

	public void setRemoteHost(String remoteHost) throws IOException, FTPException {
		client.setRemoteHost(remoteHost);
	}

	public void setRemotePort(int remotePort) throws FTPException {
		client.setRemotePort(remotePort);
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * Taken into use at connect(), or at once when already connected.
	 */
	public void setContentType(FTPTransferType type) throws IOException, FTPException {
		contentType = type;
		if (client.connected()) {
			client.setType(type);
		}
	}

	/**
	 * Timeout of the control and data sockets in milliseconds; 0 means none.
	 */
	public void setTimeout(int millis) throws IOException {
		client.setTimeout(millis);
	}

	/**
	 * Opens the control connection, logs in and sets the content type.
	 */
	public void connect() throws IOException, FTPException {
		client.connect();
		client.login(userName, password);
		client.setType(contentType);
	}

	public void changeDirectory(String directory) throws IOException, FTPException {
		client.chdir(directory);
	}

	/**
	 * Starts the download of a file in the current directory. The caller reads the returned
	 * stream to its end and closes it before the next command on this client.
	 */
	public FileTransferInputStream downloadStream(String remoteFile) throws IOException, FTPException {
		return new FileTransferInputStream(client, remoteFile);
	}

	/**
	 * Closes the connection. With immediate true the sockets are closed without a QUIT command.
	 * Does nothing when not connected.
	 */
	public void disconnect(boolean immediate) throws IOException, FTPException {
		if (!client.connected()) {
			return;
		}
		if (immediate) {
			client.control.logout();
			client.control = null;
		} else {
			client.quit();
		}
	}
}
