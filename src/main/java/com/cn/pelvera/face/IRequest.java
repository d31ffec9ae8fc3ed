/*
 * Sends a request and returns its response; may throw RemoteException.
 */
package com.cn.pelvera.face;

import java.rmi.RemoteException;

public interface IRequest {
	public ResponseInfo request(RequestInfo req)throws RemoteException;
}
