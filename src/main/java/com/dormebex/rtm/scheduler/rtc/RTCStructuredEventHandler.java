/*
 * Base for handlers of transfer events: subclasses implement one method per transfer state, and
 * delegateToEventHandler picks which one to call.
 */
package com.dormebex.rtm.scheduler.rtc;

public abstract class RTCStructuredEventHandler {
	/**
	 * Event-type codes passed unchanged to every handler method, separating transfer events from
	 * file-transfer events.
	 */
	public static final int RTC_TRANSFER_EVENT_TYPE = 0;
	public static final int RTC_FILE_TRANSFER_EVENT_TYPE = 1;

	public abstract void handlePendingEvent(int eventType, String contentId, String url, String description);

	public abstract void handleTransferringEvent(int eventType, String contentId, String url, String description);

	public abstract void handleFailedEvent(int eventType, String contentId, String url, String description);

	public abstract void handleDoneEvent(int eventType, String contentId, String url, String description);

	public abstract void handleStoppedEvent(int eventType, String contentId, String url, String description);

	// transfer states: 0 pending, 1 transferring, 2 done, 3 stopped, 4 failed
	public void delegateToEventHandler(int eventType, int transferState, String contentId, String url, String description) {
		// Any state outside 0 to 4, such as -1, matches no case and calls no handler. Example:
		// state 2 runs handleDoneEvent.
		switch (transferState) {
		case 0:
			handlePendingEvent(eventType, contentId, url, description);
			break;
		case 1:
			handleTransferringEvent(eventType, contentId, url, description);
			break;
		case 2:
			handleDoneEvent(eventType, contentId, url, description);
			break;
		case 3:
			handleStoppedEvent(eventType, contentId, url, description);
			break;
		case 4:
			handleFailedEvent(eventType, contentId, url, description);
			break;
		}
	}
}
