package com.tandbergtv.tstv.rcsrminterface.model.util;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Work queue for a ThreadPoolExecutor that makes the submitter wait while the queue is full,
 * instead of the pool rejecting the task. The pool therefore never grows past its core size.
 */
public class NonRejectingBlockingQueue<E> extends LinkedBlockingQueue<E> {

	private static final long serialVersionUID = 1L;

	public NonRejectingBlockingQueue(int capacity) {
		super(capacity);
	}

	/**
	 * Waits for space. Returns false only when the waiting thread is interrupted; the interrupt
	 * flag is kept.
	 */
	@Override
	public boolean offer(E e) {
		try {
			put(e);
			return true;
		} catch (InterruptedException ex) {
			Thread.currentThread().interrupt();
			return false;
		}
	}
}
