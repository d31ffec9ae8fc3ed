/*
 * Gathers log records in the list of one shared instance and passes the whole list to a
 * LogOperater, clearing it after each store.
 */
package com.cn.pelvera.util.log;

import java.util.ArrayList;

/**
 * 该类就是日志输入类,自带缓存
 */
public class Log
{

  /**
   * At 1, a buffered put stores once the list holds one record, so buffered and unbuffered puts
   * both flush at once.
   */
  private final static int MAX=1; //缓存最大值
  private static Log instance=new Log();     //实例化自己
  private LogOperater log;           //日志存储接口
  private ArrayList hCache = new ArrayList();  //缓存的日志记录对象

  /**
   * 取该类的实例
   * @param op LogOperater 日志输出用的对象
   * @return Log 返回日志类
   */
  public static Log getInstance(LogOperater op)
  {
    // Every call replaces the operator on the shared instance, so earlier callers also write
    // through the last one given.
    instance.log = op;
    return instance;
  }
  /**
   * 存某个日志记录对象值
   * @param obj Object 记录值
   * @param isBuff boolean 是否开启缓存
   */
  public void put(Object obj,boolean isBuff)
  {
    synchronized(hCache)
    {
    if(this.hCache!=null)
    {
      synchronized(hCache)
      {
        this.hCache.add(obj);
        if(isBuff)
        {
          if(this.hCache.size()>=MAX)
          {
            this.log.store(hCache);
            hCache.clear();
          }
         }
        else
        {
            this.log.store(hCache);
            hCache.clear();
        }
      }
    }
    else
    {
      instance= new Log();
    }
   }
  }

  public Object[] get()
  {
    synchronized(hCache)
    {
    return this.hCache.toArray(new Object[0]);
    }
  }

  public int size()
  {
    synchronized(hCache)
    {
    return this.hCache.size();
    }
  }

}
