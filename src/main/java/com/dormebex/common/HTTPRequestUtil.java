package com.dormebex.common;

import com.dormebex.rtm.scheduler.RMScheduler;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * This is a utility class used by other classes to send the HTTP POST requests
 *  to external entities, typically to CMI, ADI with CRUD for content jobs,
 *  or to notify external entities about status change msg of content, channel.
 *  
 *  A failed request is retried up to five times, one second apart; the last
 *  failure is thrown to the caller.
 * 
 */

public class HTTPRequestUtil {

	public static void sendRequest(final String destination, final String postData) throws IOException {
		HttpURLConnection conn = null;
		OutputStream os = null;
		InputStream is = null;
		// A counter of 5 allows five attempts. Each failed attempt except the last is followed by
		// a one-second pause.
		int retryCount = 5;
		IOException lastError = null;
		while(retryCount > 0){
			try{
				final String out = postData;
				final URL url = new URL(destination);
				conn = (HttpURLConnection) url.openConnection();
				conn.setRequestMethod("POST");
				conn.setUseCaches(false);
				conn.setDoOutput(true);
				// Each attempt can take up to 5 s to connect plus 5 s to read. A destination that
				// never answers can therefore block for about 5 × 10 s + 4 × 1 s = 54 s before the
				// error is thrown.
				conn.setConnectTimeout(5000);
				conn.setReadTimeout(5000);

				conn.setRequestProperty("content-type", "text/xml");
				conn.setRequestProperty("content-length",
						"\"" + out.length() + "\""); 

				os = conn.getOutputStream();
				os.write(out.getBytes());
				os.flush();

				// Any status other than 200, including other 2xx codes, counts as a failure and is
				// retried.
				if (conn.getResponseCode() != 200) {
					final int len = conn.getContentLength();
					is = conn.getInputStream();
					final byte[] inData = new byte[Math.max(len, 0)];
					is.read(inData);

					throw new IOException("Invalid response from " + destination
							+ java.lang.System.getProperty("line.separator") + new String(inData));
				}

				return;
			} catch (final IOException e) {
				retryCount--;
				lastError = e;
				RMScheduler.log.error(e);
				if (retryCount < 1) {
					throw e;
				}
			}finally
			{
				// Streams and the connection are released after every attempt, so each retry opens
				// a fresh connection.
				if (is != null) {
					try {
						is.close();
					} catch (final IOException e) {
						e.printStackTrace();
					}
				}
				is = null;
				if (os != null) {
					try {
						os.close();
					} catch (final IOException e) {
						e.printStackTrace();
					}
				}
				os = null;
				if (conn != null) {
					conn.disconnect();
				}
				conn = null;				
			}
			try {
				Thread.sleep(1000);
			} catch (final InterruptedException e) {
				// An interrupt ends the retries, keeps the interrupt status and rethrows the last
				// error.
				Thread.currentThread().interrupt();
				throw lastError;
			}
		}
	}
}
