package com.obvadex.union.api;

/** Stand-in for the union SDK's pay order. */
public class PayInfo {
	private final String serverPayData;

	public PayInfo(String serverPayData) {
		this.serverPayData = serverPayData;
	}

	public String getServerPayData() {
		return serverPayData;
	}
}
