/*
 * Response message holding a status code, command, parameter list, an optional session key object
 * and, when dataSec is on, an encrypted string standing in for the parameters. parse and pack hand
 * the work to a Visitor and set status 5003 on failure. Unlike RequestInfo they do not skip a null
 * key, so with dataSec on a null key fails and sets 5003.
 */
package com.cn.pelvera.face;

import com.cn.pelvera.face.res.PubRes;

import java.io.Serializable;
import java.security.Key;
import java.util.ArrayList;
import java.util.List;

public class ResponseInfo implements Serializable,Accept{
	public static final transient String NoMessage = "-1";
	
	private int statusNo = PubRes.ResSuccess;// return status no
	private String command;
	private List resParams;
	/**
	 * Starts as NoMessage rather than null, so a response that was never packed still has a
	 * non-null string for parse to attempt.
	 */
	private String responseStr = NoMessage;
	private Object sessionKey;
	private boolean dataSec = false;

	public ResponseInfo(){
		resParams = new ArrayList();
	}
	
	public ResponseInfo(int status){
		resParams = new ArrayList();
		this.statusNo = status;
	}

	public void setResponseStr(String responseStr) {
		this.responseStr = responseStr;
	}

	public String getResponseStr() {
		return responseStr;
	}

	public void setCommand(String command) {
		this.command = command;
	}

	public void setStatusNo(int statusNo) {
		this.statusNo = statusNo;
	}
	
	/**
	 * @param resParams the resParams to set
	 */
	public void setResParams(List resParams) {
		this.resParams = resParams;
	}

	/**
	 * @param sessionKey the sessionKey to set
	 */
	public void setSessionKey(Object sessionKey) {
		this.sessionKey = sessionKey;
	}

	/**
	 * @param dataSec the dataSec to set
	 */
	public void setDataSec(boolean dataSec) {
		this.dataSec = dataSec;
	}

	public String getCommand() {
		return command;
	}

	public int getStatusNo() {
		return statusNo;
	}
	
	/**
	 * @return the sessionKey
	 */
	public Object getSessionKey() {
		return sessionKey;
	}

	/**
	 * @return the dataSec
	 */
	public boolean isDataSec() {
		return dataSec;
	}

	public void addParam(Object obj){
		this.resParams.add(obj);
	}
	
	/**
	 * Returns null rather than an empty array when there are no parameters.
	 */
	public Object[] getParams(){
		if(this.resParams.size()==0){
			return null;
		}
		return this.resParams.toArray(new Object[0]);
	}
	
	public Object getFirstParam() {
		if(this.resParams.size()==0){
			return null;
		}
		return this.resParams.get(0);
	}

	public void clear(){
		this.resParams.clear();
	}
	
	public boolean parse(Visitor v,Key key){
		// 加解密信息
		if (!isDataSec()) {
			return true;
		}
		// A null key matches neither branch of InfoVisitor.parse, so with dataSec on it ends here
		// with 5003.
		if (!v.parse(this, key)) {
			statusNo = 5003;
			return false;
		}
		return true;
	}
	
	public boolean pack(Visitor v,Key key){
		// 加解密信息
		if (!isDataSec()) {
			return true;
		}
		if (!v.pack(this, key)) {
			statusNo = 5003;
			return false;
		}
		return true;
	}
}
