package com.cn.pelvera.util.log;

import java.util.ArrayList;

/**
 * 改接口执行的是日志的存储操作
 */
public interface LogOperater
{
  /**
   * 存储操作
   * @param obj 存储对象
   */
  public void store(ArrayList obj);

  /**
   * 删除日志文件记录
   * @param suffix 日志文件后缀
   */
  public void delete(String suffix);
}
