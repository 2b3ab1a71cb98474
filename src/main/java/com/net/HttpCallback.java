/*
 * Receives one request's reply; HttpRequest calls it on its own worker thread.
 */
package com.net;

public interface HttpCallback {
	/** 请求的回复，失败或超时为"error" */
	void CallBack(String reply);
}
