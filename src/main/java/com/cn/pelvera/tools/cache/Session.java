/*
 * Picks a cache singleton by int code: Timer gives the timed cache; any other code gives
 * CacheSession.
 */
package com.cn.pelvera.tools.cache;

public class Session {


//    定时缓存，30分钟缓存
	 public  static int Timer = 0; 
//    常规缓存，3000对象
	 public  static int Noraml = 1;  
    
	 public static ISession getPool(){
	       return TimerSession.getInstance();
	 }

	 public static ISession getPool(int cache){
      if(cache == Timer)
          return TimerSession.getInstance();
      return CacheSession.getInstance();
	 }
}
