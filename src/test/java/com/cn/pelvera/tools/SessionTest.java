/*
 * Checks two session stores. SessionVal pools are separate by name, support clear and per-pool
 * expiry, and must stay consistent when several threads create the same pool. Queue enforces a
 * size limit and a timeout. The two Session pools backed by ehcache keep separate values for the
 * same key.
 */
package com.cn.pelvera.tools;

import static org.junit.Assert.*;

import com.cn.pelvera.tools.cache.ISession;
import com.cn.pelvera.tools.cache.Session;
import com.cn.pelvera.tools.session.Queue;
import com.cn.pelvera.tools.session.SessionVal;

import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.CyclicBarrier;

import org.junit.Test;

public class SessionTest {
	@Test
	public void sessionValPools() throws Exception {
		SessionVal def = SessionVal.getPool();
		SessionVal named = SessionVal.getPool("other");
		def.setAttribute("a", "1");
		def.setAttribute("b", "2");
		named.setAttribute("a", "x");
		assertEquals("1", def.getAttribute("a"));
		assertEquals("x", named.getAttribute("a"));
		assertEquals(new HashSet(Arrays.asList("1", "2")), new HashSet(def.getAttribute()));
		def.clear("a");
		assertNull(def.getAttribute("a"));
		assertEquals("2", def.getAttribute("b"));
		def.clear();
		assertTrue(def.getAttribute().isEmpty());
		assertEquals("x", named.getAttribute("a"));

		// The test expects entries in the pool named "tempPool" to be gone within 1100 ms.
		SessionVal temp = SessionVal.getPool("tempPool");
		temp.setAttribute("t", "v");
		assertEquals("v", temp.getAttribute("t"));
		Thread.sleep(1100);
		assertNull(temp.getAttribute("t"));
	}

	@Test
	public void poolCreatedByManyThreadsKeepsAllValues() throws Exception {
		// Each round uses a new pool name and four threads released together by the barrier, so
		// all four threads ask for a pool that does not exist yet. The count of 4 holds only if
		// every thread ends up writing into the one pool returned afterwards.
		for (int round = 0; round < 200; round++) {
			final String pool = "race" + round;
			final CyclicBarrier start = new CyclicBarrier(4);
			Thread[] threads = new Thread[4];
			for (int i = 0; i < threads.length; i++) {
				final String key = "k" + i;
				threads[i] = new Thread() {
					public void run() {
						try {
							// An interrupted or broken barrier is ignored, and the thread writes
							// its value anyway.
							start.await();
						} catch (Exception e) {
						}
						SessionVal.getPool(pool).setAttribute(key, key);
					}
				};
				threads[i].start();
			}
			for (int i = 0; i < threads.length; i++) {
				threads[i].join();
			}
			assertEquals(pool, 4, SessionVal.getPool(pool).getAttribute().size());
		}
	}

	@Test
	public void queueSizeLimit() {
		// The queue holds at most 2 entries and has no timeout. After a and b are added, a is
		// read, so adding c evicts b, the entry used least recently.
		Queue queue = new Queue(2, -1);
		queue.put("a", "A");
		queue.put("b", "B");
		queue.get("a");
		queue.put("c", "C");
		assertNull(queue.get("b"));
		// Putting an existing key replaces its value without growing the queue, which stays at a
		// and c.
		queue.put("a", "A2");
		assertEquals("A2", queue.get("a"));
		assertEquals("C", queue.get("c"));
		assertEquals(2, queue.get().size());
	}

	@Test
	public void queueClearTimeOutWithoutSizeLimit() throws Exception {
		// No size limit and a 100 ms timeout. After 150 ms, clearTimeOut removes the entry.
		Queue queue = new Queue(-1, 100);
		queue.put("a", "A");
		Thread.sleep(150);
		queue.clearTimeOut();
		assertTrue(queue.get().isEmpty());
	}

	@Test
	public void ehcachePools() {
		// The same key "a" holds different values in the two pools, and clearing one key or one
		// pool leaves the other data alone.
		ISession timer = Session.getPool(Session.Timer);
		ISession normal = Session.getPool(Session.Noraml);
		timer.setAttribute("a", "t");
		normal.setAttribute("a", "n");
		normal.setAttribute("b", "n");
		assertEquals("t", timer.getAttribute("a"));
		assertEquals("n", normal.getAttribute("a"));
		assertNull(timer.getAttribute("never"));
		normal.clear("a");
		assertNull(normal.getAttribute("a"));
		assertEquals("n", normal.getAttribute("b"));
		normal.clear();
		timer.clear();
		assertNull(normal.getAttribute("b"));
		assertNull(timer.getAttribute("a"));
	}
}
