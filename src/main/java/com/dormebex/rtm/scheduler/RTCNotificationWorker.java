/*
 * Wraps the fields of one capture event in a Runnable, so that an executor thread can pass them to
 * an RTCStructuredEventHandler; the constructor stores them and run forwards them in the same
 * order.
 */
package com.dormebex.rtm.scheduler;

import com.dormebex.rtm.scheduler.rtc.RTCStructuredEventHandler;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class RTCNotificationWorker implements Runnable {
	private int eventType;
	private String captureName;
	private String url;
	private String statusDescription;
	private int transferState;
	private RTCStructuredEventHandler eventHandler;

    private static final Log LOG = LogFactory.getLog(RTCNotificationWorker.class);
	
	public RTCNotificationWorker(int eventType, int transferState, String captureName, String url, String statusDescription, RTCStructuredEventHandler eventHandler) {
		this.eventType = eventType;
		this.transferState = transferState;
		this.captureName = captureName;
		this.url = url;
		this.statusDescription = statusDescription;
		this.eventHandler = eventHandler;
	}
	
	public void run() {
		// A transferState of 0 forwards nothing and the task just ends; RTCSyncWorker only builds
		// workers with state 1, 2 or 4.
		if (transferState != 0) {
			this.eventHandler.delegateToEventHandler(eventType, transferState, captureName, url, statusDescription);
		}
	}

}
