package com.obvadex.union.api;

/** Stand-in for the union SDK's exit callback. */
public interface OnExitListener {
	void onExit();
}
