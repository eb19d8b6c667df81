package com.kyzh.sdk2.listener;

/** Stand-in for the channel SDK's login callback. */
public interface AccountListener {
	void success(String token, String uid);

	void error(String error);
}
