package com.dormebex.rtc.ExtendedContentModule.client;

import org.omg.CosEventComm.Disconnected;
import org.omg.CosNotification.EventType;
import org.omg.CosNotification.StructuredEvent;
import org.omg.CosNotifyComm.InvalidEventType;
import org.omg.CosNotifyComm.StructuredPushConsumerPOA;

/**
 * Skeleton of a CosNotification structured push consumer with empty operations, so a consumer
 * overrides only the callbacks it cares about. Being a StructuredPushConsumerPOA, an instance is
 * activated with _this(orb) and connected to a StructuredProxyPushSupplier.
 */
public abstract class StructuredPushConsumerPOAAdapter extends StructuredPushConsumerPOA {

	/**
	 * Receives one structured event from the channel; ignored here.
	 */
	public void push_structured_event(StructuredEvent event) throws Disconnected {
	}

	/**
	 * Called by the channel when it ends the connection; ignored here.
	 */
	public void disconnect_structured_push_consumer() {
	}

	/**
	 * Tells the consumer which event types suppliers now offer; ignored here.
	 */
	public void offer_change(EventType[] added, EventType[] removed) throws InvalidEventType {
	}
}
