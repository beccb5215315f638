/*
 * Stand-in for com.enterprisedt.net.ftp.FileTransferInputStream of edtFTPj 2.x, which Maven
 * Central does not serve. It runs the RETR of a file over edtFTPj 1.5.3's FTPClient and reads
 * the data connection directly.
 */
package com.enterprisedt.net.ftp;

import java.io.IOException;
import java.io.InputStream;

/**
 * The content of one remote file as it arrives on the data connection. close() ends the
 * transfer and checks the server's reply to it.
 */
public class FileTransferInputStream extends InputStream {

	private final FTPClient client;

	private final FTPDataSocket data;

	private final InputStream in;

	private boolean closed;

	/**
	 * Opens the data connection in the client's connect mode and sends RETR, as FTPClient.get
	 * does, but leaves the reading to the caller.
	 */
	FileTransferInputStream(FTPClient client, String remoteFile) throws IOException, FTPException {
		this.client = client;
		data = client.control.createDataSocket(client.getConnectMode());
		data.setTimeout(client.getTimeout());
		try {
			client.control.validateReply(client.control.sendCommand("RETR " + remoteFile), new String[] { "125", "150" });
			in = data.getInputStream();
		} catch (IOException e) {
			data.close();
			throw e;
		} catch (FTPException e) {
			data.close();
			throw e;
		}
	}

	public int read() throws IOException {
		return in.read();
	}

	public int read(byte[] b, int off, int len) throws IOException {
		return in.read(b, off, len);
	}

	/**
	 * Closes the data connection and reads the server's transfer reply; a failed transfer is
	 * thrown as an IOException. A second call does nothing.
	 */
	public void close() throws IOException {
		if (closed) {
			return;
		}
		closed = true;
		try {
			in.close();
			data.close();
			client.validateTransfer();
		} catch (FTPException e) {
			throw new IOException(e.getMessage(), e);
		}
	}
}
