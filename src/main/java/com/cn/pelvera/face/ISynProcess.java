/*
 * Single callback taking one object; SynProcess forwards to it.
 */
package com.cn.pelvera.face;

public interface ISynProcess {
	public void process(Object obj);
}
