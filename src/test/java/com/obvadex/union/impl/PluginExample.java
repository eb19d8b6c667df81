/*
 * Runs one plugin session of login, role entry, an order and exit, whose messages the other test
 * expects in a fixed order. load() is the shared setup: it gives the appid, loginkey and paykey
 * that the channel init needs non-empty, then runs the application hook and then the init hook.
 */
package com.obvadex.union.impl;

import android.app.Activity;
import android.util.Log;

import com.kyzh.sdk2.init.KyzhLib;
import com.obvadex.union.api.OnExitListener;
import com.obvadex.union.api.PayInfo;
import com.obvadex.union.api.RoleInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PluginExample {

	static EGame92hwanSDKPlugin load(Activity activity) {
		EGame92hwanSDKPlugin plugin = new EGame92hwanSDKPlugin(activity);
		plugin.setSDKParams("{appid:'92001',loginkey:'lk',paykey:'pk'}");
		plugin.onApplicationCreate(activity.getApplication());
		plugin.onUSDKInit();
		return plugin;
	}

	@Test
	public void run() throws Exception {
		Activity activity = Robolectric.setupActivity(Activity.class);
		EGame92hwanSDKPlugin plugin = load(activity);
		plugin.onCreate(activity);
		// Login then reports uid 10001, which is logged as EGame92hwanSDKPlugin_10001: the class
		// simple name, an underscore, then the uid.
		KyzhLib.account = "10001";
		plugin.login(activity);
		Thread.sleep(500);
		plugin.onEnterGame(new RoleInfo("r1", "hero", "10", "s1", "server1"));
		plugin.pay(activity, new PayInfo("{cporderid:'o1',serverid:'s1',charid:'r1',pay_money:'6',extinfo:'x'}"));
		plugin.exit(activity, null, new OnExitListener() {
			@Override
			public void onExit() {
				Log.i("game", "exit");
			}
		});
	}
}
