/*
 * Holds the configuration built by FaceInit: the registration ID, the name of the default session
 * pool, and an untyped map from pool name to SessionConfig.
 */
package com.cn.pelvera.face.config;

import java.util.Map;

public class SysConfig {
	private String regID;
	private String defaultSessionPool;
	// 缓存池名称 -> SessionConfig
	private Map sessionMap;

	public SysConfig(String regID, String defaultSessionPool, Map sessionMap) {
		this.regID = regID;
		this.defaultSessionPool = defaultSessionPool;
		this.sessionMap = sessionMap;
	}

	public String getRegID() {
		return regID;
	}

	public String getDefaultSessionPool() {
		return defaultSessionPool;
	}

	/**
	 * Returns the stored map itself, so changes made by callers affect this config.
	 */
	public Map getSessionMap() {
		return sessionMap;
	}
}
