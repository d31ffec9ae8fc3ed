/*
 * Process-wide object cache backed by an Ehcache named normalCache that holds up to 3000 elements
 * in memory and overflows to disk. One eagerly created instance is returned by getInstance, and
 * every accessor is synchronized on it, so reads, writes and clears never interleave. Values are
 * stored under a String id and come back as plain Objects, so callers cast them.
 */
package com.cn.pelvera.tools.cache;

import net.sf.ehcache.Cache;
import net.sf.ehcache.CacheManager;
import net.sf.ehcache.Element;

public class CacheSession implements ISession { 


    private static final String NormalCache = "normalCache";

    private static CacheSession instance = new CacheSession();

    private CacheManager cacheManager = null;

    private Cache cache = null;

    /**
     * CacheManager.create() returns the shared Ehcache singleton, so this cache and TimerSession's
     * sit on the same manager under different names. Because eternal is true, Ehcache ignores the
     * 5-second live and 2-second idle values, so entries stay until evicted or cleared.
     */
    private CacheSession() {
        cacheManager = CacheManager.create(); //加载classpath下面的ehcache配置文件
        Cache cacheTmp = new Cache(NormalCache, 3000, true, true, 5L, 2L);
        cacheManager.addCache(cacheTmp);
        cache = cacheManager.getCache(NormalCache);
    }

    /**
     * 获取Cache对象
     * @return Cache
     */
    public static CacheSession getInstance() {
        return instance;
    }

    /**
     * 获得存入缓存值
     * @param id String
     * @return Object
     */
    public synchronized Object getAttribute(String id) {
        // An id never stored, evicted or cleared yields null.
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

    
    public static void main(String[] s){//测试用的
		CacheSession se = CacheSession.getInstance();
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
			Thread.sleep(3000);
		}catch(InterruptedException e){
			
		}
		System.out.println(se.getAttribute("test1"));
	}

}
