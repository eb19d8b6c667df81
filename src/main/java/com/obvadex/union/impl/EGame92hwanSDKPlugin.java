/*
 * Connects the union plugin's lifecycle, login, payment and role-reporting calls to the KyzhLib
 * and KyzhSdk SDK. Credentials parsed from the SDK params JSON in onUSDKInit feed KyzhLib.init in
 * onCreate, so that order must hold. Login calls made before init succeeds are held by the
 * needLogin flag and replayed from the init callback. An SDK login result is verified on a
 * background thread before the current user is set. Payment and role calls unpack RoleInfo or
 * server pay JSON into KyzhLib's positional arguments.
 */
package com.obvadex.union.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.obvadex.union.api.OnExitListener;
import com.obvadex.union.api.PayInfo;
import com.obvadex.union.api.RoleInfo;
import com.obvadex.union.api.UserInfo;
import com.obvadex.union.link.AbsSdkPlugin;
import com.kyzh.sdk2.init.KyzhLib;
import com.kyzh.sdk2.init.KyzhSdk;
import com.kyzh.sdk2.listener.AccountListener;
import com.kyzh.sdk2.listener.GuestLoginListener;
import com.kyzh.sdk2.listener.InitListener;
import com.kyzh.sdk2.listener.PayListener;

import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Links the union plugin lifecycle to KyzhLib: config is read in onUSDKInit, the SDK is
 * initialised in onCreate, and login waits for that init.
 */
public class EGame92hwanSDKPlugin extends AbsSdkPlugin {

	/**
	 * Static, so the values parsed in onUSDKInit are shared by every instance; both stay empty
	 * until parsing reaches them.
	 */
	private static String APP_ID = "";
	private static String loginKey = "";
	private String paykey;

	/**
	 * Written from the init callbacks and read by login, which is how a login waits for init to
	 * finish.
	 */
	private boolean inited = false;
	private boolean needLogin = false;
	/**
	 * Lets onStart tell whether onCreate already ran, so init happens once through either path.
	 */
	private boolean onCreateInvoke = false;

	public EGame92hwanSDKPlugin(Context context) {
		super(context);
	}

	@Override
	public void onUSDKInit() {		
		super.onUSDKInit();
		String sdkparams = getSDKParams();
		// getString throws when a key is absent, so the fields read before the missing key keep
		// their new values and the later ones keep their old ones.
		try {
			JSONObject jb = new JSONObject(sdkparams);
			APP_ID = jb.getString("appid");
			loginKey = jb.getString("loginkey");
			paykey = jb.getString("paykey");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onCreate(final Activity activity) {
		super.onCreate(activity);
		onCreateInvoke = true;
		boolean landscape = false;
		// Uses the credentials from onUSDKInit, so onUSDKInit must run before onCreate; the
		// landscape flag is fixed at false.
		KyzhLib.init(activity, APP_ID, loginKey, paykey,
				landscape,true, new InitListener() {

					@Override
					public void success() {
						Log.i("egsdk", "初始化成功");
						inited = true;
						// A login requested before init finished is replayed here; without this check it would be lost.
						if (needLogin) {
							invokeLogin(activity);
						}
					}

					@Override
					public void error() {
						Log.i("egsdk", "初始化失败");
						inited = false;
						// A login still waiting on init gets a failure report here, because init
						// will not call invokeLogin.
						if (needLogin) {
							notifyLoginFailed("初始化失败");
						}
					}
				});
	}
	
	@Override
	public void onStart(Activity activity) {
		// Covers hosts that reach onStart without onCreate, so KyzhLib is still initialised before
		// login.
		if (!onCreateInvoke) {
			onCreate(activity);
		}
		super.onStart(activity);
	}


	@Override
	public void login(Activity activity) {
		// The flag is set before the check, so a login made before init completes is run later by
		// the init success callback.
		needLogin = true;
		if (inited) {
			invokeLogin(activity);
		}
	}
	
	private void invokeLogin(final Activity activity) {
		Log.i("egsdk", "invokeLogin");
		KyzhLib.startLogin(new AccountListener() {
			@Override
			public void success(String token, String uid) {
				Log.e("success: ", uid);
				// The SDK's token is only provisional; the user is set after it is verified.
				tokenCheck(activity, uid, token);
			}
			
			@Override
			public void error(String error) {
				notifyLoginFailed(error);
			}
		});
	}
	
	private void tokenCheck(final Activity activity,final String tuid,final String ttoken) {
		// Verification runs on a new thread, so it stays off the thread that delivered the SDK
		// callback.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// The SDK uid is mapped through createUniqueKey, and the token travels as the
					// "sessionid" parameter.
					String userid=createUniqueKey(tuid);
					Hashtable<String, Object> params = new Hashtable<String, Object>();
					params.put("sessionid", ttoken);
					TokenVerifyResponse resp = tokenVerify(activity, userid, params);
					// A null response and any thrown exception both end in the same generic
					// failure message.
					if (resp != null) {
						if (resp.isSuccess()) {
							UserInfo ui = createUsdkUserInfo(resp);
							setCurrentUser(ui);
							notifyLoginSuccess(ui);
						} else {
							notifyLoginFailed(resp.getRespMsg());
						}
					} else {
						notifyLoginFailed("登录失败.");
					}
				} catch (Exception e) {
					e.printStackTrace();
					notifyLoginFailed("登录失败.");
				}
			}
		}).start();
	}

	@Override
	public void onApplicationCreate(Application application) {
		// Application-level setup, separate from the Activity-bound KyzhLib.init in onCreate.
		KyzhSdk.init(application);
	}

	@Override
	public void pay(final Activity activity, final PayInfo payParams) {
		String serverPayData = payParams.getServerPayData();
		// A null or empty server payload fails at once, without calling the SDK.
		if(TextUtils.isEmpty(serverPayData)) {
			notifyPayFailed("支付失败.");
			return;
		}
		try {
			JSONObject job = new JSONObject(serverPayData);
			
			// All five keys are required; for example, JSON without "extinfo" throws here, and the
			// catch below reports the payment as failed.
			String cporderid = job.getString("cporderid");
			String serverid = job.getString("serverid");
			String charid = job.getString("charid");
			String pay_money = job.getString("pay_money");
			String extinfo = job.getString("extinfo");
			
			// pay_money is passed before charid, matching the SDK parameter order rather than the
			// order the values were read.
			KyzhLib.startPay(activity,cporderid,serverid,pay_money,charid,extinfo, new PayListener() {
				@Override
				public void success(String orderId) {
					notifyPaySuccess();
				}
				
				@Override
				public void error(String error) {
					notifyPayFailed(error);
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
			notifyPayFailed("支付失败.");
		}
	}
	
	@Override
	public void onEnterGame(RoleInfo roleInfo) {
		onSubmitGameInfo(roleInfo);
	}
	
	@Override
	public void onRoleInfoChange(RoleInfo roleInfo) {
		onSubmitGameInfo(roleInfo);
	}

	/**
	 * 上传角色数据接口
	 */
	public void onSubmitGameInfo(RoleInfo gameInfo) {
		// The fourth argument is a fixed "1000" literal, and both callbacks ignore the result.
		KyzhLib.pushRoleInfo(gameInfo.getRoleName(), gameInfo.getRoleId(), gameInfo.getRoleLevel(), "1000", gameInfo.getServerId(), gameInfo.getServerName(), new GuestLoginListener() {
			@Override
			public void success() {
			}
			
			@Override
			public void error(String error) {
				
			}
		});
	}

	@Override
	public void exit(Activity activity, RoleInfo roleInfo,
			final OnExitListener listener) {

		// Exit is left entirely to the base class.
		super.exit(activity, roleInfo, listener);
	}

}
