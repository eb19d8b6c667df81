package com.kyzh.sdk2.init;

/** Stand-in for the channel SDK. */
import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.kyzh.sdk2.listener.AccountListener;
import com.kyzh.sdk2.listener.GuestLoginListener;
import com.kyzh.sdk2.listener.InitListener;
import com.kyzh.sdk2.listener.PayListener;

import java.util.UUID;

public class KyzhLib {
	public static String account;
	public static boolean paid;

	public static void init(Activity activity, String appId, String loginKey, String payKey, boolean landscape, boolean debug, InitListener listener) {
		if (KyzhSdk.application != null && !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(loginKey) && !TextUtils.isEmpty(payKey)) {
			listener.success();
		} else {
			listener.error();
		}
	}

	public static void startLogin(AccountListener listener) {
		if (account != null) {
			listener.success(UUID.randomUUID().toString(), account);
		} else {
			listener.error("login cancelled");
		}
	}

	public static void startPay(Activity activity, String orderId, String serverId, String money, String roleId, String extInfo, PayListener listener) {
		if (paid) {
			listener.success(orderId);
		} else {
			listener.error("unpaid");
		}
	}

	public static void pushRoleInfo(String roleName, String roleId, String roleLevel, String vip, String serverId, String serverName, GuestLoginListener listener) {
		Log.i("kyzh", roleId + " " + roleName + " " + roleLevel + " " + vip + " " + serverId + " " + serverName);
		listener.success();
	}
}
