package com.obvadex.union.api;

/** Stand-in for the union SDK's user. */
public class UserInfo {
	private final String userId;

	public UserInfo(String userId) {
		this.userId = userId;
	}

	public String getUserId() {
		return userId;
	}
}
