package com.kyzh.sdk2.listener;

/** Stand-in for the channel SDK's init callback. */
public interface InitListener {
	void success();

	void error();
}
