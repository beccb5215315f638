package com.dormebex.rtm.scheduler.cmi;

import com.ericsson.cmiRecording.domain.Recording;
import com.dormebex.common.RMException;
import com.dormebex.common.SystemConfig;
import com.dormebex.rtm.scheduler.CMIWSRTCNotifyWorker;
import com.dormebex.rtm.scheduler.dao.DAOFactory;
import com.dormebex.rtm.scheduler.rtc.RTCPushConsumerPOA;
import com.dormebex.rtm.scheduler.rtc.RTCStructuredEventHandler;
import com.dormebex.rtm.scheduler.rtc.VODStructuredEventHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import com.tandbergtv.tstv.rcsrminterface.model.util.TSTVSSLSocketFactory;

import java.net.InetSocketAddress;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jboss.resteasy.plugins.server.sun.http.HttpContextBuilder;

/**
 * The CMI RM's HTTP endpoint for recorder notifications, at the notifyURI the RM sends with every
 * recording: COMMUNICATION_PROTOCOL://RM_WEB_IP_ADDRESS:XCSWS_NOTIFY_PORT/XCSWS_NOTIFY_URL_CONTEXT.
 * With COMMUNICATION_PROTOCOL https it is served over TLS with the key of the key store at
 * KEYSTORE_PATH (password KEYSTORE_PASS), the one the RM's requests to recorders use. A recorder PUTs
 * (or POSTs) the Recording whose state changed, with its content ID as uriId. The state is handed
 * to the event handler the same way polled states are, on the event handler's own threads.
 */
@Path("/")
public class NotificationReceiver {
	private static final Log LOG = LogFactory.getLog(NotificationReceiver.class);

	private static final NotificationReceiver INSTANCE = new NotificationReceiver();

	/**
	 * Supplies the event handler and its thread pool, as for RTCSyncWorker.
	 */
	private final RTCPushConsumerPOA pushConsumer = new RTCPushConsumerPOA(new VODStructuredEventHandler());

	private HttpServer server;

	private HttpContextBuilder contextBuilder;

	public static NotificationReceiver getInstance() {
		return INSTANCE;
	}

	/**
	 * Starts serving on a new server, so a stopped receiver can be started again. Does nothing
	 * while running.
	 */
	public synchronized void startServer() throws RMException {
		if (server != null) {
			return;
		}
		SystemConfig config = SystemConfig.getInstance();
		HttpServer httpServer = null;
		try {
			InetSocketAddress address = new InetSocketAddress(config.getProperty("RM_WEB_IP_ADDRESS"),
					Integer.parseInt(config.getProperty("XCSWS_NOTIFY_PORT")));
			if ("https".equals(config.getProperty("COMMUNICATION_PROTOCOL", "http"))) {
				HttpsServer httpsServer = HttpsServer.create(address, 0);
				httpServer = httpsServer;
				httpsServer.setHttpsConfigurator(new HttpsConfigurator(TSTVSSLSocketFactory.createContext(
						config.getProperty("KEYSTORE_PATH"), config.getProperty("KEYSTORE_PASS"))));
			} else {
				httpServer = HttpServer.create(address, 0);
			}
			contextBuilder = new HttpContextBuilder();
			contextBuilder.getDeployment().getResources().add(this);
			contextBuilder.setPath(config.getProperty("XCSWS_NOTIFY_URL_CONTEXT", ""));
			contextBuilder.bind(httpServer);
			httpServer.start();
			server = httpServer;
			LOG.info("Receiving CMI notifications at " + server.getAddress() + contextBuilder.getPath());
		} catch (Exception ex) {
			// A server that never started keeps its port bound until its dispatcher has run.
			if (httpServer != null && server == null) {
				httpServer.start();
				httpServer.stop(0);
			}
			throw new RMException(ex);
		}
	}

	/**
	 * Stops serving; does nothing when not running.
	 */
	public synchronized void stopServer() {
		if (server == null) {
			return;
		}
		contextBuilder.cleanup();
		server.stop(0);
		server = null;
		LOG.info("Stopped receiving CMI notifications");
	}

	/**
	 * Answers 200 once the state is queued, 404 when no recording has the notified schedule ID,
	 * 400 for a uriId without one and 500 when the lookup fails.
	 */
	@PUT
	@Consumes(MediaType.APPLICATION_XML)
	public Response handleNotification(Recording recording) {
		String state = recording.getState();
		LOG.info("CMI notification for " + recording.getUriId() + ": " + state);
		try {
			String contentName = DAOFactory.getInstance().getRecordingDAO()
					.getContentNameByScheduleId(CMIWSHelper.getScheduleIDFromContentID(recording.getUriId()));
			if (contentName == null || contentName.length() == 0) {
				LOG.warn("No recording for CMI notification " + recording.getUriId());
				return Response.status(contentName == null ? 500 : 404).build();
			}
			// Transfer states as the sync maps them; -1 is ignored by the handler.
			int transferState = CMIWSSyncWorker.convertToTransferState(state);
			pushConsumer.getThreadPoolExecutor().execute(new CMIWSRTCNotifyWorker(contentName, transferState,
					RTCStructuredEventHandler.RTC_TRANSFER_EVENT_TYPE, recording.getStateDetail(), "", pushConsumer.getEventHandler()));
			return Response.ok().build();
		} catch (RMException ex) {
			LOG.warn("Invalid content ID in CMI notification", ex);
			return Response.status(Response.Status.BAD_REQUEST).build();
		}
	}

	@POST
	@Consumes(MediaType.APPLICATION_XML)
	public Response handlePostedNotification(Recording recording) {
		return handleNotification(recording);
	}
}
