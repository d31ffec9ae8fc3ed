/*
 * Fills a template by replacing each added tag's string with its display output, in the order the
 * tags were added.
 */
package com.cn.pelvera.util.tag;

import com.cn.pelvera.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class TagTemplet
{
  private List tagList = new ArrayList();
                    //存放Tag对象
  public TagTemplet()
  {
  }

  /**
   * 加入标签对象
   * @param tag 标签对象
   */
  public void addTag(Tag tag)
  {
    tagList.add(tag);
  }

  /**
   * 得到模板内容
   * @param templetBody  模板内容
   * @return 字符串
   */
  public String getContent(String  templetBody)
  {
      if(templetBody==null) return "error";
      for(int i=0;i<tagList.size();i++)
      {
        Tag tag = (Tag)tagList.get(i);
        String name=tag.getTagStr();
        // Later tags see the output of earlier ones, so text inserted by one display can be
        // replaced by a later tag.
        templetBody = StringUtil.replaceString(templetBody,name,tag.display());
      }
      return templetBody;
  }
}
