/*
 * String helpers: one cuts out the text between the first '{' and the last '}', and the other
 * replaces literal text.
 */
package com.cn.pelvera.util;

public class StringUtil {
	// 取大括号中的内容，"{a_b}"得到"a_b"
	public static String getBraceStr(String str) {
		int start = str.indexOf('{');
		int end = str.lastIndexOf('}');
		// Returns the input unchanged when there is no '{' or the last '}' comes before it, as
		// with "a}". Because the last '}' is used, "{a{b}}" yields "a{b}".
		if (start < 0 || end < start) {
			return str;
		}
		return str.substring(start + 1, end);
	}

	// 按字面替换全部oldStr
	public static String replaceString(String src, String oldStr, String newStr) {
		return src.replace(oldStr, newStr);
	}
}
