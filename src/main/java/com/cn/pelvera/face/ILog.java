/*
 * Callback that logs a request together with its response.
 */
package com.cn.pelvera.face;

public interface ILog {
	public void log(final RequestInfo req,final ResponseInfo res);
}
