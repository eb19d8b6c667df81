package com.kyzh.sdk2.listener;

/** Stand-in for the channel SDK's pay callback. */
public interface PayListener {
	void success(String orderId);

	void error(String error);
}
