/*
 * Process-wide object cache backed by an Ehcache named timeCache, the pool Session hands out by
 * default. It works like CacheSession: one eagerly built instance, synchronized get, set and clear
 * methods keyed by String id, and values returned as Objects or null.
 */
package com.cn.pelvera.tools.cache;

import net.sf.ehcache.Cache;
import net.sf.ehcache.CacheManager;
import net.sf.ehcache.Element;

public class TimerSession implements ISession {

    private static final String TimeCache = "timeCache";

    private static TimerSession instance = new TimerSession();

    private CacheManager cacheManager = null;

    private Cache cache = null;

    private TimerSession() {
        cacheManager = CacheManager.create(); //加载classpath下面的ehcache配置文件
        // Arguments are name, 3000 in-memory elements, overflow to disk, not eternal, time-to-live
        // 0 and time-to-idle 60 * 30 = 1800 seconds. A TTL of 0 sets no absolute limit, so an
        // entry expires only after 30 minutes without being read or written.
        Cache cacheTmp = new Cache(TimeCache, 3000, true, false, 0L, 60 * 30L);
        
        cacheManager.addCache(cacheTmp);
        
        cache = cacheManager.getCache(TimeCache);
    }

    /**
     * 获取Cache对象
     * @return Cache
     */
    public static TimerSession getInstance() {
        return instance;
    }

    /**
     * 获得存入缓存值
     * @param id String
     * @return Object
     */
    public synchronized Object getAttribute(String id) {
        Element obj = cache.get(id);
        if (null != obj) {
            return obj.getObjectValue();
        } else
            return null;
    }

    /**
     * 清除全部
     */
    public synchronized void clear() {
        cache.removeAll();
    }

    /**
     * 清除指定值
     * @param id String
     */
    public synchronized void clear(String id) {
        cache.remove(id);
    }

    /**
     * 设置值
     * @param id String
     * @param obj Object
     */
    public synchronized void setAttribute(String id, Object obj) {
            Element element = new Element(id, obj);
            if (null != cache.get(id))
                cache.remove(id);
            cache.put(element);
    }

    /**
     * Stores three values and reads test1 after 3 and 7 seconds, both well inside the 1800-second
     * idle limit.
     */
    public static void main(String[] s){
		TimerSession se = TimerSession.getInstance();
		se.setAttribute("test1", "1111111");
		se.setAttribute("test2", "2222222");
		se.setAttribute("test3", "3333333");
		System.out.println(se.getAttribute("test1")+"!!!!!");
		System.out.println(se.getAttribute("test2")+"&&&&&");
		try{
			Thread.sleep(3000);
		}catch(InterruptedException e){
			
		}
		System.out.println(se.getAttribute("test1"));
		try{
			Thread.sleep(4000);
		}catch(InterruptedException e){
			
		}
		System.out.println(se.getAttribute("test1"));
	}
}
