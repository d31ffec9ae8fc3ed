/*
 * Singleton registry that creates Queue pools lazily by name and reuses them afterwards. Size and
 * timeout come from the SessionConfig entry of the same name in the system configuration; a name
 * without an entry gets an unlimited, non-expiring queue.
 */
package com.cn.pelvera.tools.session;

import com.cn.pelvera.face.config.FaceInit;
import com.cn.pelvera.face.config.SessionConfig;

import java.util.HashMap;
import java.util.Map;

public class QueueManager {

    private HashMap map = new HashMap();

    private static final QueueManager manager = new QueueManager();
    
    private Map configMap = null;

    /**
     * Reads the session map once when the singleton is built, so FaceInit.sysConfig must be loaded
     * before the first getInstance call.
     */
    private QueueManager(){
    	configMap = FaceInit.sysConfig.getSessionMap();
    }

    public static QueueManager getInstance() {

        return manager;
    }

    /**
     * 创建缓存池
     * @param name String
     * @return Queue
     */
    public synchronized Queue getCache(String name) {
    	
        if ( map.containsKey(name) ) {
            return (Queue) map.get(name);
        }

        Queue cache = null;
        if ( configMap != null && configMap.containsKey(name) ) {
        	SessionConfig config = (SessionConfig) configMap.get(name);
            cache = new Queue(config.getMaxSize(), config.getTimeout());
        } else {
//            不限队列长度、不超时的缓存
            cache = new Queue(Queue.INIT_QueueLeng, Queue.INIT_TimeOut);
        }
        map.put(name, cache);

        return cache;
    }

    /**
     * 删除缓存池
     * @param name String
     */
    public synchronized void remove(String name) {

        if ( map.containsKey(name) ) {
            Queue cache = (Queue) map.remove(name);
            cache.clear();
        }
    }
}
