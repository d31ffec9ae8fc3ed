/*
 * Base filter that stores the current request and response in fields, runs process() when
 * isProcess() allows, then hands the same pair on if isNextFilter() agrees.
 */
package com.cn.pelvera.face;

public abstract class InfoFilter implements Filter {
	protected Filter nextFilter = null;
	protected RequestInfo req = null;
	protected ResponseInfo res = null;
	
	public Filter addFilter(Filter f) {
		this.nextFilter = f;
		// Returning the added filter lets calls chain as a.addFilter(b).addFilter(c).
		return f;
	}

	public void filter(RequestInfo req, ResponseInfo res) {
		this.req = req;
		this.res = res;
		if (isProcess()) {
			process();
		}
		if (nextFilter != null && isNextFilter()) {
			nextFilter.filter(req, res);
		}
	}

	public abstract boolean isNextFilter();

	public abstract boolean isProcess();

	public abstract void process();
}
