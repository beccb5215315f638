package com.dormebex.rtm.scheduler.rtc;

import com.dormebex.common.SystemConfig;
import com.dormebex.rtc.ExtendedContentModule.client.StructuredPushConsumerPOAAdapter;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.omg.CosEventComm.Disconnected;
import org.omg.CosNotification.EventType;
import org.omg.CosNotification.StructuredEvent;
import org.omg.CosNotifyComm.InvalidEventType;

/**
 * Push consumer implementation that is passed to a push supplier proxy when a connection request is made. This connection request
 * can be performed by passing a reference of this.this_structured_push_consumer() to
 * StructuredProxyPushSupplier.connect_structured_push_consumer().
 * <p>
 * The push consumer is passed the data through its push_structured_event() operation. This operation
 * runs fast. This is accomplished by having this operation delegate its work to an Executor implementation.
 * The Executor implementation runs in a separate thread.
 */
public class RTCPushConsumerPOA extends StructuredPushConsumerPOAAdapter {
	private static final Log LOG = LogFactory.getLog(RTCPushConsumerPOA.class);

	private RTCStructuredEventHandler eventHandler;
	private ThreadPoolExecutor eventHandlerExecutor;

	public RTCPushConsumerPOA(RTCStructuredEventHandler eventHandler) {
		this.eventHandler = eventHandler;
		SystemConfig config = SystemConfig.getInstance();
		ArrayBlockingQueue<Runnable> eventProcessorQueue = new ArrayBlockingQueue<Runnable>(config.getInteger(
		    "EventHandler.recReqWorkerQueueSize", 999999));

		// With a bounded queue, threads beyond the core size start only when the queue is full, so
		// with the default capacity of 999999 the pool normally stays at 50 threads. Idle threads
		// above the core stop after the keep-alive, in seconds.
		eventHandlerExecutor = new ThreadPoolExecutor(config.getInteger("EventHandler.coreThreadPoolSize", 50),
		    config.getInteger("EventHandler.processorMaxThreadPoolSize", 250), config.getInteger(
		        "EventHandler.idleProcessorThreadKeepAliveTime", 200), TimeUnit.SECONDS, eventProcessorQueue);
	}

	public ThreadPoolExecutor getThreadPoolExecutor() {
		return eventHandlerExecutor;
	}

	public RTCStructuredEventHandler getEventHandler() {
		return eventHandler;
	}

	public void push_structured_event(StructuredEvent event) throws Disconnected {
		LOG.info("Structured push event received " + event);
		// Events without a full header down to event_type are not queued, but the second log line
		// still appears.
		if (event != null && event.header != null && event.header.fixed_header != null && event.header.fixed_header.event_type != null) {
			RTCEventHandlerWorker worker = new RTCEventHandlerWorker(eventHandler, event);
			// execute throws RejectedExecutionException once the queue is full and all threads are
			// busy, and this reaches the supplier calling push. Events run concurrently, so events
			// for the same content may be handled out of order.
			eventHandlerExecutor.execute(worker);
		}
		LOG.info("Submitted for handling structured push event " + event);
	}

	public void disconnect_structured_push_consumer() {
		LOG.info("Push consumer got disconnected.");
	}

	// event type changes are only logged
	public void offer_change(EventType[] originalEventTypeArray, EventType[] eventTypeArray) throws InvalidEventType {
		LOG.info("Push consumer event type changed.");
	}

}
