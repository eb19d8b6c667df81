package com.kyzh.sdk2.init;

/** Stand-in for the channel SDK's application hook. */
import android.app.Application;

public class KyzhSdk {
	static Application application;

	public static void init(Application app) {
		application = app;
	}
}
