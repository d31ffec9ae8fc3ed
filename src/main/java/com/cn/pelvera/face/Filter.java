/*
 * Handles a request/response pair, then links one next filter.
 */
package com.cn.pelvera.face;

public interface Filter {
	void filter(RequestInfo req,ResponseInfo res);
	Filter addFilter(Filter f);
}
