/*
 * Encrypts (pack) or decrypts (parse) the parameters of requests and responses with a key.
 */
package com.cn.pelvera.face;

import java.security.Key;

public interface Visitor {
	public boolean parse(ResponseInfo res,Key key);
	public boolean pack(ResponseInfo res,Key key);
	
	public boolean parse(RequestInfo req,Key key);
	public boolean pack(RequestInfo req,Key key);
}
