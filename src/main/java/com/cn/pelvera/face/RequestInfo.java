/*
 * Request message exchanged with the service: a command name, a status code, a growable parameter
 * list and, when dataSec is on, a Base64 cipher string that replaces the parameters. Both
 * constructors take regID from FaceInit.sysConfig when it is loaded, otherwise it stays empty.
 * pack and parse apply a Visitor only when dataSec is true and a key is given, and record status
 * 1003 when the visitor fails.
 */
package com.cn.pelvera.face;

import com.cn.pelvera.face.config.FaceInit;
import com.cn.pelvera.face.res.PubRes;

import java.io.Serializable;
import java.security.Key;
import java.util.ArrayList;
import java.util.List;

public class RequestInfo implements Serializable,Accept {
	/**
	 * Starts as PubRes.ReqSuccess; a pack or parse failure overwrites it with 1003.
	 */
	private int statusNo = PubRes.ReqSuccess;// return status no
	private int reqType = 0;
	/**
	 * Defaults to "Login" until setCommand is called.
	 */
	private String command = "Login";
	private String invoke;
	private List reqParams;
	private String requestStr;
	private String target;
	private Long operatorID;
	private boolean dataSec = false;
	private String regID = "";
	
	public RequestInfo(){
		this.reqParams = new ArrayList();
		if(FaceInit.sysConfig!=null){
			this.regID = FaceInit.sysConfig.getRegID();
		}
	}
	
	public RequestInfo(int status){
		this.reqParams = new ArrayList();	
		this.statusNo = status;
		if(FaceInit.sysConfig!=null){
			this.regID = FaceInit.sysConfig.getRegID();
		}
	}
	
	public void setRequestStr(String requestStr) {
		this.requestStr = requestStr;
	}

	public String getRequestStr() {
		return requestStr;
	}

	public void setCommand(String command) {
		this.command = command;
	}

	public void setStatusNo(int statusNo) {
		this.statusNo = statusNo;
	}

	public void setInvoke(String invoke) {
		this.invoke = invoke;
	}

	public String getCommand() {
		return command;
	}

	public int getStatusNo() {
		return statusNo;
	}

	public String getInvoke() {
		return invoke;
	}

	public void addParam(Object obj){
		this.reqParams.add(obj);
	}
	
	/**
	 * An empty list yields null, not an empty array, and InfoVisitor.pack passes that straight to
	 * StreamUtil.writeStream.
	 */
	public Object[] getParams() {
		if(this.reqParams.size()==0){
			return null;
		}
		return this.reqParams.toArray(new Object[0]);
	}
	
	public Object getFirstParam() {
		if(this.reqParams.size()==0){
			return null;
		}
		return this.reqParams.get(0);
	}

	/**
	 * Empties only the parameter list; requestStr, command and status are kept.
	 */
	public void clear(){
		this.reqParams.clear();
	}

	/**
	 * @return Returns the target.
	 */
	public String getTarget() {
		return target;
	}
	/**
	 * @return the reqType
	 */
	public int getReqType() {
		return reqType;
	}

	/**
	 * @return the operatorID
	 */
	public Long getOperatorID() {
		return operatorID;
	}

	/**
	 * @return the dataSec
	 */
	public boolean isDataSec() {
		return dataSec;
	}
	
	/**
	 * @return the regID
	 */
	public String getRegID() {
		return regID;
	}
	
	/**
	 * @param target The target to set.
	 */
	public void setTarget(String target) {
		this.target = target;
	}

	/**
	 * @param reqType the reqType to set
	 */
	public void setReqType(int reqType) {
		this.reqType = reqType;
	}

	/**
	 * @param reqParams the reqParams to set
	 */
	public void setReqParams(List reqParams) {
		// Replaces the list outright; addParam, getParams and clear dereference it, so passing
		// null makes them throw.
		this.reqParams = reqParams;
	}

	/**
	 * @param operatorID the operatorID to set
	 */
	public void setOperatorID(Long operatorID) {
		this.operatorID = operatorID;
	}
	
	/**
	 * @param isDataSec the dataSec to set
	 */
	public void setDataSec(boolean isDataSec) {
		this.dataSec = isDataSec;
	}

	/**
	 * @param regID the regID to set
	 */
	public void setRegID(String regID) {
		this.regID = regID;
	}
	
	public boolean pack(Visitor v,Key key){
		// 加解密信息
		if (!isDataSec() || key == null) {
			return true;
		}
		if (!v.pack(this, key)) {
			setStatusNo(1003);
			return false;
		}
		return true;
	}
	
	public boolean parse(Visitor v,Key key){
		if (!isDataSec() || key == null) {
			return true;
		}
		// Example: a SecretKey with no requestStr makes the visitor return false, so statusNo
		// becomes 1003.
		if (!v.parse(this, key)) {
			setStatusNo(1003);
			return false;
		}
		return true;
	}
}
