package com.tandbergtv.tstv.rcsrminterface.model.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class NonRejectingBlockingQueueTest {

	@Test
	public void fullQueueMakesTheSubmitterWait() throws Exception {
		final ThreadPoolExecutor pool = new ThreadPoolExecutor(1, 2, 1, TimeUnit.SECONDS,
				new NonRejectingBlockingQueue<Runnable>(1));
		final CountDownLatch release = new CountDownLatch(1);
		final AtomicInteger done = new AtomicInteger();
		final Runnable task = new Runnable() {
			public void run() {
				try {
					release.await();
				} catch (InterruptedException e) {
					return;
				}
				done.incrementAndGet();
			}
		};
		pool.execute(task); // runs
		pool.execute(task); // queued
		Thread submitter = new Thread() {
			public void run() {
				pool.execute(task); // would be rejected (or start a second thread) without the queue
			}
		};
		submitter.start();
		submitter.join(300);
		assertTrue("submitter waits", submitter.isAlive());
		assertEquals(1, pool.getPoolSize());
		release.countDown();
		submitter.join(5000);
		pool.shutdown();
		assertTrue(pool.awaitTermination(5, TimeUnit.SECONDS));
		assertEquals(3, done.get());
	}
}
