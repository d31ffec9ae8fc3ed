/*
 * Lets a message encrypt or decrypt itself through a Visitor and key.
 */
package com.cn.pelvera.face;

import java.security.Key;

public interface Accept {
	public boolean parse(Visitor v,Key key);
	public boolean pack(Visitor v,Key key);
}
