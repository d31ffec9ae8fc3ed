package com.cn.pelvera.util.tag;

/**
 * A tag pairs the text to replace with the text produced by display().
 */
public interface Tag
{
  /**
   * 抽象方法：显示方式，此方法定义了标签的显示方式.
   * @return 字符串
   */
  public String display();
  /**
   * 获得将被替换的字符串
   * @return 字符串
   */
  public String getTagStr();
  /**
   * 获得标签的头
   * @return 字符串
   */
  public String getTagHead();
  /**
   * 获得标签的参数值
   * @return 字符数组
   */
  public String[] getValue();
}
