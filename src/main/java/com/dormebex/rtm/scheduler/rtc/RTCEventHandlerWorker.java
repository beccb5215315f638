/*
 * Unpacks a CORBA structured push event and passes its transfer state, content name, URL and
 * description to the shared event handler. run reads the fixed header and handles only domain ISA
 * with type TransferStateChange or RTIFileTransferEvent. Each of the two handlers pulls named
 * properties from the filterable data. It then calls delegateToEventHandler with the transfer or
 * file-transfer event type.
 */
package com.dormebex.rtm.scheduler.rtc;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CosNotification.Property;
import org.omg.CosNotification.StructuredEvent;

/**
 * The worker responsible for handling the RTC push events.<br>
 * 
 * For the push events it gets an object of {@link StructuredEvent} as argument.<br>
 * 
 * It then parses the parameters from the {@link StructuredEvent} and delegates them to the event handler.
 */

public class RTCEventHandlerWorker implements Runnable {
	private static final Log LOG = LogFactory.getLog(RTCEventHandlerWorker.class);
	private RTCStructuredEventHandler eventHandler;
	private StructuredEvent event;

	public RTCEventHandlerWorker(RTCStructuredEventHandler eventHandler, StructuredEvent event) {
		this.eventHandler = eventHandler;
		this.event = event;
	}

	public void run() {

		String domainName = event.header.fixed_header.event_type.domain_name;
		String eventTypeName = event.header.fixed_header.event_type.type_name;

		LOG.info("Structured push event received for domain name:" + domainName + " event type name: " + eventTypeName);
		// Events of other domains or types are only logged.
		if ("ISA".equals(domainName)) {
			if ("TransferStateChange".equals(eventTypeName)) {
				handleTransferStateEvent(event);
			} else if ("RTIFileTransferEvent".equals(eventTypeName)) {
				handleFileTransferStateEvent(event);
			}
		}
	}

	private void handleFileTransferStateEvent(StructuredEvent event) {
		Property[] eventProperties = event.filterable_data;
		// Every property is required here: a missing one makes getPropertyValue return null, and
		// the extraction throws NullPointerException out of run. The state must be a CORBA long.
		int transferState = getPropertyValue(eventProperties, "theTransferState").extract_long();
		String statusDescription = getPropertyValue(eventProperties, "description").extract_string();
		String contentName = getPropertyValue(eventProperties, "servantName").extract_string();
		String url = getPropertyValue(eventProperties, "theUrl").extract_string();
		eventHandler.delegateToEventHandler(RTCStructuredEventHandler.RTC_FILE_TRANSFER_EVENT_TYPE, transferState, contentName, url,
		    statusDescription);
	}

	private void handleTransferStateEvent(StructuredEvent event) {

		Property[] eventProperties = event.filterable_data;
		int transferState = -1;
		try {
			// extract_long throws BAD_OPERATION when the value is not a long, so a short is read
			// instead and widened.
			transferState = getPropertyValue(eventProperties, "theTransferState").extract_long();
		} catch (BAD_OPERATION badOp) {
			transferState = getPropertyValue(eventProperties, "theTransferState").extract_short();
		}
		String contentName = getPropertyValue(eventProperties, "servantName").extract_string();
		String url = getPropertyValue(eventProperties, "theUrl").extract_string();
		Any descriptionAny = getPropertyValue(eventProperties, "description");
		String statusDescription = null;
		// Unlike the other properties, description may be absent and is then passed on as null.
		if (descriptionAny != null) {
			statusDescription = descriptionAny.extract_string();
		}
		// A missing state property already fails with NullPointerException, so this discards only
		// an event whose state value is itself -1.
		if (transferState == -1) {
			LOG.fatal("Invalid transfer state received for content:" + contentName + ". Discarding the event.");
			return;
		}
		eventHandler.delegateToEventHandler(RTCStructuredEventHandler.RTC_TRANSFER_EVENT_TYPE, transferState, contentName, url,
		    statusDescription);
	}

	private org.omg.CORBA.Any getPropertyValue(Property[] eventProperties, String propertyName) {
		// A linear scan returning the first property whose name matches exactly, or null when none
		// does.
		for (int index = 0; index < eventProperties.length; index++) {
			Property property = eventProperties[index];
			if (property.name.equals(propertyName)) {
				return property.value;
			}
		}
		return null;
	}
}
