/*
 * Holds one ISynProcess and forwards each process call to it; setProcess must come first.
 */
package com.cn.pelvera.face;

public class SynProcess {
	private ISynProcess process;
	public void setProcess(ISynProcess process){
		this.process = process;
	}
	public void process(Object info){
		this.process.process(info);
	}
}
