/*
 * Carries one transfer notification's values, fixed at construction, and hands them unchanged to
 * an RTC structured event handler when run, logging before and after. As a Runnable, it lets the
 * notification be delivered on another thread.
 */
package com.dormebex.rtm.scheduler;

import com.dormebex.rtm.scheduler.rtc.RTCStructuredEventHandler;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CMIWSRTCNotifyWorker  implements Runnable{

	private int eventType;
	private String contentName;
	private String url;
	private String statusDescription;
	private int transferState;

	private RTCStructuredEventHandler eventHandler;
	
	private static final Log log = LogFactory
	.getLog(RTCNotificationWorker.class);
	
	public CMIWSRTCNotifyWorker(String contentName, int transferState, int eventType,
			String statusDescription, String url, RTCStructuredEventHandler eventHandler)
	{
		this.contentName = contentName;
		this.transferState = transferState;
		this.eventType = eventType;
		this.statusDescription = statusDescription;
		this.url = url;
		this.eventHandler = eventHandler;

	} 
	
	@Override
	public void run()
	{
		log.debug("Delegating the notification to event handler");
		// The argument order differs from the constructor's: event type comes before transfer
		// state here, so keep the two int parameters matched when editing either signature.
		eventHandler.delegateToEventHandler(eventType , transferState, contentName, url, statusDescription);
		log.debug("Delegated the notification to event handler");
	}
}
