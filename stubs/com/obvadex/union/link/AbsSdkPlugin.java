package com.obvadex.union.link;

/** Stand-in for the union SDK host. */
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.obvadex.union.api.OnExitListener;
import com.obvadex.union.api.PayInfo;
import com.obvadex.union.api.RoleInfo;
import com.obvadex.union.api.UserInfo;

import java.util.Hashtable;

public abstract class AbsSdkPlugin {
	private String sdkParams;

	public AbsSdkPlugin(Context context) {
	}

	public void setSDKParams(String params) {
		sdkParams = params;
	}

	public String getSDKParams() {
		return sdkParams;
	}

	public void onApplicationCreate(Application application) {
	}

	public void onUSDKInit() {
	}

	public void onCreate(Activity activity) {
	}

	public void onStart(Activity activity) {
	}

	public void onEnterGame(RoleInfo roleInfo) {
	}

	public void onRoleInfoChange(RoleInfo roleInfo) {
	}

	public void setCurrentUser(UserInfo user) {
	}

	public abstract void login(Activity activity);

	public abstract void pay(Activity activity, PayInfo payInfo);

	public void exit(Activity activity, RoleInfo roleInfo, OnExitListener listener) {
		listener.onExit();
	}

	protected String createUniqueKey(String uid) {
		return getClass().getSimpleName() + "_" + uid;
	}

	protected TokenVerifyResponse tokenVerify(Activity activity, String userid, Hashtable<String, Object> params) {
		boolean ok = !TextUtils.isEmpty((CharSequence) params.get("sessionid"));
		return new TokenVerifyResponse(userid, ok ? null : "invalid session");
	}

	protected UserInfo createUsdkUserInfo(TokenVerifyResponse resp) {
		return new UserInfo(resp.userid);
	}

	protected void notifyLoginSuccess(UserInfo user) {
		Log.i("usdk", "login success " + user.getUserId());
	}

	protected void notifyLoginFailed(String msg) {
		Log.i("usdk", "login failed " + msg);
	}

	protected void notifyPaySuccess() {
		Log.i("usdk", "pay success");
	}

	protected void notifyPayFailed(String msg) {
		Log.i("usdk", "pay failed " + msg);
	}

	public static class TokenVerifyResponse {
		private final String userid, respMsg;

		TokenVerifyResponse(String userid, String respMsg) {
			this.userid = userid;
			this.respMsg = respMsg;
		}

		public boolean isSuccess() {
			return respMsg == null;
		}

		public String getRespMsg() {
			return respMsg;
		}
	}
}
