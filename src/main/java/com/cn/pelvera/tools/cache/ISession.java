/*
 * String-keyed cache contract shared by CacheSession and TimerSession.
 */
package com.cn.pelvera.tools.cache;

public interface ISession {

     Object getAttribute(String id);

     void clear();

     void clear(String id) ;

     void setAttribute(String id, Object obj);

}
