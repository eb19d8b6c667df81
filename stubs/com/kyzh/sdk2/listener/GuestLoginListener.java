package com.kyzh.sdk2.listener;

/** Stand-in for the channel SDK's role report callback. */
public interface GuestLoginListener {
	void success();

	void error(String error);
}
