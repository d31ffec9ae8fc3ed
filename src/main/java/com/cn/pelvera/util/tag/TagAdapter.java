/*
 * Base for tags: the constructor keeps the raw tag text and splits what StringUtil.getBraceStr
 * returns from it on underscores into arguments.
 */
package com.cn.pelvera.util.tag;

import com.cn.pelvera.util.StringUtil;

public abstract class TagAdapter implements Tag
{
  protected String tagStr;//标签
  protected String[] tagArgments;//标签参数
  /**
   * 抽象方法：显示方式
   * @return 字符串
   */
  public abstract String display();

  public TagAdapter(String str)
  {
    tagStr = str;
    init();
  }

  public String getTagHead()
  {
    // A lone argument gives an empty head; for a_b the head is a.
    if(tagArgments!=null && tagArgments.length>1) return tagArgments[0];
    else return "";
  }

  public String getTagStr()
  {
    return this.tagStr;
  }

  public String[] getValue()
  {
    return this.tagArgments;
  }

  protected void init()
  {
    tagArgments=StringUtil.getBraceStr(tagStr).split("_");
  }
}
