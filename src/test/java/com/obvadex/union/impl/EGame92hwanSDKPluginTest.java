/*
 * Drives EGame92hwanSDKPlugin through the KyzhLib static switches and compares the messages
 * gathered by log(). One test replays the PluginExample session with payment off. The other tries
 * login with no setup, then again after PluginExample.load, then sends three pay orders.
 */
package com.obvadex.union.impl;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.kyzh.sdk2.init.KyzhLib;
import com.obvadex.union.api.PayInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EGame92hwanSDKPluginTest {

	private static List<String> log() {
		List<String> lines = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			// matches needs the whole tag to equal one of the three, so messages under any other
			// tag are dropped.
			if (item.tag.matches("usdk|kyzh|game")) {
				lines.add(item.msg);
			}
		}
		return lines;
	}

	@Test
	public void exampleSessionLogsInEntersPaysUnpaidAndExits() throws Exception {
		KyzhLib.paid = false;
		new PluginExample().run();
		assertEquals("[login success EGame92hwanSDKPlugin_10001, r1 hero 10 1000 s1 server1, pay failed unpaid, exit]",
				log().toString());
	}

	@Test
	public void loginWaitsForInitAndPayChecksOrderFields() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		EGame92hwanSDKPlugin plugin = new EGame92hwanSDKPlugin(activity);
		plugin.login(activity);
		plugin.onStart(activity);
		plugin = PluginExample.load(activity);
		// These statics outlive each test, so account is cleared here to make the login fail.
		KyzhLib.account = null;
		plugin.login(activity);
		assertEquals(1, log().size());
		plugin.onStart(activity);
		KyzhLib.paid = true;
		plugin.pay(activity, new PayInfo("{cporderid:'o1',serverid:'s1',charid:'r1',pay_money:'6',extinfo:''}"));
		plugin.pay(activity, new PayInfo("{cporderid:'o2'}"));
		plugin.pay(activity, new PayInfo(""));
		// The failures for the partial and empty orders cannot come from the stub startPay, which
		// succeeds whenever paid is true.
		assertEquals("[login failed 初始化失败, login failed login cancelled, pay success, pay failed 支付失败., pay failed 支付失败.]", log().toString());
	}
}
