/*
 * In-memory key-value store with an optional size limit and optional expiry, used as a named pool.
 * keyMap holds each value wrapped with its load time, while keyList orders keys from most recently
 * put or read at the head to least recent at the tail, and eviction takes the tail. All public
 * mutators are synchronized on the queue. A limit or timeout that is not positive turns that
 * feature off.
 */
package com.cn.pelvera.tools.session;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class Queue {

	protected static long  INIT_TimeOut = -1;
    protected static int INIT_QueueLeng = -1;
	// 主数组
	private HashMap keyMap = null;

	// 队列操作
	private LinkedList keyList = null;

	// 数组大小
	private int maxSize = INIT_QueueLeng;

	// 超时时间ms
	private long unloadTime = INIT_TimeOut;

	public Queue(int maxSize, long unloadTime) {
		this.keyList = new LinkedList();
		this.keyMap = new HashMap();
		this.maxSize = maxSize;
		this.unloadTime = unloadTime;
	}

	/**
	 * Every put builds a fresh entry and stamps a new load time, so rewriting a key restarts its
	 * expiry. A new key in a full queue first evicts the least recently used one.
	 */
	public synchronized void put(Object key, Object val) {

		StoreObject storeObject = new StoreObject(val, INIT_TimeOut);

		if (keyMap.containsKey(key)) {

			keyList.remove(key);
			keyList.addFirst(key);

		} else {
			if (isExhaust()) {
				remove();
			}
			keyList.addFirst(key);
		}
		if (unloadTime > 0) {
			storeObject.setLoadTime(System.currentTimeMillis());
		}
		keyMap.put(key, storeObject);

	}

	public synchronized Object get(Object key) {

		StoreObject store = (StoreObject) keyMap.get(key);

		if (store == null) {
			return null;
		}

		// Expired entries are dropped lazily here; otherwise the key moves to the head so it
		// becomes the last candidate for eviction.
		if (isTimeOut(store)) {
			keyList.remove(key);
			keyMap.remove(key);
			return null;
		}

		keyList.remove(key);
		keyList.addFirst(key);

		return store.val;

	}

	/**
	 * Returns a new list of all values in HashMap iteration order, without the expiry check that
	 * get(key) applies.
	 */
	public synchronized List get() {

		StoreObject[] store = (StoreObject[]) (keyMap.values()
				.toArray(new StoreObject[0]));

		List list = new ArrayList();

		for (int i = 0; i < store.length; i++) {
			list.add(store[i].val);
		}
		return list;

	}

	public synchronized void clearTimeOut() {

		Object key = null;
		StoreObject store = null;
		Iterator iter = keyList.iterator();
		while (iter.hasNext()) {

			key = iter.next();

			store = (StoreObject) keyMap.get(key);

			if (isTimeOut(store)) {
				iter.remove();
				keyMap.remove(key);
			}
		}
	}

	public synchronized void clear(Object key) {
		keyList.remove(key);
		keyMap.remove(key);
	}

	private synchronized void remove() {
		Object object = keyList.getLast();
		keyMap.remove(object);
		keyList.removeLast();
	}

	/**
	 * 队列是否满额，-1不限制
	 * 
	 * @return
	 */
	private boolean isExhaust() {
		if (maxSize < 0) {
			return false;
		} else if (maxSize > 0) {
			if (keyMap.size() >= maxSize) {
				return true;
			}
		}

		return false;
	}

	/**
	 * 超时状态，-1不限制
	 * 
	 * @return
	 */
	private boolean isTimeOut(StoreObject object) {
		// Worked case: unloadTime 60000 and loadTime 1000 expire once the clock passes 61000. With
		// unloadTime 0 or -1, or a null entry, nothing expires.
		if (unloadTime < 0) {
			return false;
		} else if (unloadTime > 0) {
			if (object != null
					&& (object.loadTime + unloadTime < System
							.currentTimeMillis())) {
				return true;
			}
		}
		return false;
	}

	public synchronized void clear() {
		keyList.clear();
		keyMap.clear();
	}

	public void debug() {
		// 遍历队列和主数组中的元素
		Iterator iter = keyList.iterator();
		while (iter.hasNext()) {
			Object key = iter.next();
			System.out.println("key = " + key);
		}

		Iterator it = keyMap.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry entry = (Map.Entry) it.next();
			System.out.println(entry.getKey() + " : " + entry.getValue());
		}
	}

	private class StoreObject {
		// 实际缓存值
		Object val;

		// 缓存加载时间
		long loadTime;

		public StoreObject(Object val, long loadTime) {
			this.val = val;
			this.loadTime = loadTime;
		}

		public Object getVal() {
			return val;
		}

		public void setLoadTime(long l) {
			loadTime = l;
		}

		public void setVal(Object object) {
			val = object;
		}

		public String toString() {

			return "this value = " + val + "  the loadtime =" + loadTime;
		}
	}

}
