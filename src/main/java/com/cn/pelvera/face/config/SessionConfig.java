/*
 * Holds the length limit and the timeout of one named session pool, which are set only through the
 * constructor.
 */
package com.cn.pelvera.face.config;

public class SessionConfig {
	// 队列长度，-1不限制
	private int maxSize;
	// 超时时间ms，-1不超时
	private long timeout;

	public SessionConfig(int maxSize, long timeout) {
		this.maxSize = maxSize;
		this.timeout = timeout;
	}

	public int getMaxSize() {
		return maxSize;
	}

	public long getTimeout() {
		return timeout;
	}
}
