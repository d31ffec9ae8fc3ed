package com.cn.pelvera.face;

import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.SecretKey;

public class SessionModel {
	private SecretKey key;
	private Object userInfo;
	private Map privelegeMap = new HashMap();
	private X509Certificate selfCert;
	private X509Certificate oppCert;
	private Object info;
	private long inTime = System.currentTimeMillis();

    public Map getPrivelegeMap() {
        return privelegeMap;
    }

    /**
	 * @param key the key to set
	 */
	public void setKey(SecretKey key) {
		this.key = key;
	}

	/**
	 * @param privelegeMap the privelegeMap to set
	 */
	public void setPrivelegeMap(Map privelegeMap) {
		this.privelegeMap = privelegeMap;
	}

	/**
	 * @param userInfo the userInfo to set
	 */
	public void setUserInfo(Object userInfo) {
		this.userInfo = userInfo;
	}
	
	/**
	 * @param selfCert the selfCert to set
	 */
	public void setSelfCert(X509Certificate selfCert) {
		this.selfCert = selfCert;
	}

	/**
	 * @param oppCert the oppCert to set
	 */
	public void setOppCert(X509Certificate oppCert) {
		this.oppCert = oppCert;
	}
	
	/**
	 * @param info the info to set
	 */
	public void setInfo(Object info) {
		this.info = info;
	}

	/**
	 * @return the key
	 */
	public SecretKey getKey() {
		return key;
	}

	/**
	 * @return the userInfo
	 */
	public Object getUserInfo() {
		return userInfo;
	}

	/**
	 * @return the selfCert
	 */
	public X509Certificate getSelfCert() {
		return selfCert;
	}

	/**
	 * @return the oppCert
	 */
	public X509Certificate getOppCert() {
		return oppCert;
	}

	/**
	 * @return the info
	 */
	public Object getInfo() {
		return info;
	}

	public boolean hasPrivelege(String flag){
		return this.privelegeMap.containsKey(flag);
	}

    /**
     * @return Returns the inTime.
     */
    public long getInTime() {
        return inTime;
    }

    /**
     * @param inTime The inTime to set.
     */
    public void setInTime(long inTime) {
        this.inTime = inTime;
    }
}
