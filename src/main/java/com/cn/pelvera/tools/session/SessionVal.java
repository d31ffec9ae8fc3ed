/*
 * Thin handle over one named Queue pool. Each call looks the pool up through QueueManager by name,
 * so all handles with the same name share one queue, created on first use; the no-argument forms
 * use the configured default pool.
 */
package com.cn.pelvera.tools.session;

import com.cn.pelvera.face.config.FaceInit;

import java.util.List;

public class SessionVal {
	
    /**
     * This initializer runs before either constructor body, so FaceInit.sysConfig is read even
     * when a pool name is passed in.
     */
    private String poolName = FaceInit.sysConfig.getDefaultSessionPool();
	
	
	public static SessionVal getPool(){
		return new SessionVal();
	}
	
	public static SessionVal getPool(String pool){
		return new SessionVal(pool);
	}

    public SessionVal() {
    }
	
    public SessionVal(String poolName) {
      this.poolName = poolName;
    }

    /**
     * Locking here is on this handle, while Queue locks itself, so two handles for one pool are
     * still serialized by the queue.
     */
    public synchronized Object getAttribute(String id) {
        return QueueManager.getInstance().getCache(poolName).get(id);
    }
    
    public synchronized List getAttribute() {
        return QueueManager.getInstance().getCache(poolName).get();
    }

    public synchronized void setAttribute(String id, Object obj) {
        QueueManager.getInstance().getCache(poolName).put(id, obj);
    }
    
    public void debug() {
        QueueManager.getInstance().getCache(poolName).debug();
    }
    
    public synchronized void clear(){
        QueueManager.getInstance().getCache(poolName).clear();
    }
    
    public synchronized void clear(Object key){
        QueueManager.getInstance().getCache(poolName).clear(key);
    }

    public synchronized void clearTimeOut(){
        QueueManager.getInstance().getCache(poolName).clearTimeOut();
    }
    
    static class Data {

        int val;

        String str;

        public Data(int val, String str) {
            this.val = val;
            this.str = str;
        }

        public String toString() {
            return "the value" + val + " str=" + str;
        }
    }

    public static void main(String[] args) {
    }

}
