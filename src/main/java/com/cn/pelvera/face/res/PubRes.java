/*
 * Holds shared constants only: request and response status codes, protocol and element names, the
 * character set, PKCS#11 library and key names, the system configuration file name, and int
 * selectors for project and communication types.
 */
package com.cn.pelvera.face.res;

public final class PubRes {

	// 数值静态变量
	public static final int ReqSuccess = 1000; // 发送交易的时候请求正常
	public static final int ReqTimeOUT = 1004; // 发送交易的时候请求TimeOut

	public static final int ResSuccess = 5000; // 接受交易的时候响应正常
	public static final int ResTimeOUT = 5005; // 接受交易的时候响应TimeOut

	public static final String Valid = "valid"; // 协议属性
	public static final String LOGIN = "Login"; // 命名元素
	public static final int Application = 0; // Common工程
	public static final int Server = 1; // Web工程
	public static final String DNDefault = "-1"; // 默认的交易流水
	public static final String CHARACTER = "UTF-8";
	
	public static final boolean IsFilter = true;
	public static final String PKCS11_Lib = "EP1PK111"; 
	
	public static final String PKCS11_KEY = "KEY";
	public static final String PKCS11_DEVICE = "DEVICE";

	// 字符串静态变量
	public static final String SysConfigName = "/sysConfig.xml"; // 系统配置文件

	public static final String SysConfig = "sysConfig"; // 系统配置文件

	public static final String Point = "."; // 分割符号

	public static final String COMMAND = "Command"; // 设备指令

	/**
	 * Communication modes are plain ints, and 0 and 1 also equal Application and Server above, so
	 * the two groups must not be mixed.
	 */
	public static final int EJB = 0; // EJB通讯
	public static final int WEBSERVICE = 1; // Ws通讯
	public static final int RMI = 2; // Rmi通讯

	// 超时处理
	public static final String NoTimeOut = "noTimeOut";
	public static final String TimeOut = "timeOut";
}
