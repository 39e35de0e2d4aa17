package com.cylalix.virtualmall.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class LoginUtils {

	public static final int WICITY_LOGIN = 0;

	private static final String PREFERENCES_NAME = "base_config";
	/** 是否登录 **/
	public static final String isLogin = "is_login";
	/** 是否自动登录 **/
	public static final String isAutoLogin = "is_auto_login";
	/** 账号 **/
	public static final String USER_account = "useraccount";
	/** 密码 **/
	public static final String USER_password = "userpassword";

	/** 生成的userId **/
	public static final String USER_userId = "user_userId";

	/** 用户ID **/
	public static final String USER_username = "username";
	/** 邮箱号 **/
	public static final String USER_mail = "mail";
	/** 手机号 **/
	public static final String USER_mobnum = "phone";

	/** 用户状态 */
	public static final String USER_userstatus = "userstatus";

	/** 用户登录返回的ticket */
	public static final String USER_tgc_ticket = "ticket";

	/** 用户登录时返回的token **/
	public static final String USER_usessionid = "usertokenId";

	/** 用户登录返回的userlogourl **/
	public static final String USER_userlogourl = "userlogourl";

	/** 用户实名制状态 **/
	public static final String realNameAuthStatus = "realNameAuthStatus";

	// 用户第几次登录
	public static final String loginTimes = "loginTimes";

	private static final String PACKAGE_NAME = "com.cmcc.wificity";
	private static final String PAY_ACTIVITY = "com.cmcc.wificity.zhifu.ZhiFuXuanZeActivity";
	private static final String ORDER_DETAIL = "com.cmcc.wificity.activity.userinfo.MyBookDetailActivity";
	private static final String LONGIN_ACTIVITY = "com.cmcc.wificity.activity.WicityValidationLoginActivity";
	private static final String REGISTER_ACTIVITY = "com.cmcc.wificity.activity.WicityRegisterActivity";
	// 当前用户城市名称
	public static final String CityName = "cityname";
	// 存放虚拟钱包购买界面
	public static List<Activity> payColseActivityList = new ArrayList<Activity>();
	private static LoginUtils sInstance;

	private Context context;

	private CacheObject cacheObject;

	public static LoginUtils getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new LoginUtils(context);
		}
		return sInstance;
	}

	private LoginUtils(Context context) {
		this.context = context;
		this.cacheObject = CacheObject.getInstance(context);
		Log.e("path", String.valueOf(cacheObject.getFilePath()));
	}

	private SharedPreferences getPreferences() {
		SharedPreferences preferences = null;

		try {
			Context wificityContext = context.createPackageContext(PACKAGE_NAME, Context.CONTEXT_IGNORE_SECURITY);
			preferences = wificityContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return preferences;
	}

	public boolean isAppInstall() {
		boolean result = false;
		String packageName = PACKAGE_NAME;
		if (!TextUtils.isEmpty(packageName)) {
			if (context == null) {
				throw new IllegalArgumentException("context may not be null.");
			}
			try {
				context.getPackageManager().getPackageInfo(packageName, 0);
				result = true;
			} catch (PackageManager.NameNotFoundException x) {
			}
		}
		return result;
	}

	public boolean isUserLogin() {
		boolean result = false;
		SharedPreferences preferences = getPreferences();
		if (preferences != null) {
			result = preferences.getBoolean(isLogin, false);
		}
		return result;
	}

	public String getUserStr(String key) {
		String result = "";
		SharedPreferences preferences = getPreferences();
		if (preferences != null) {
			result = preferences.getString(key, "");
		}
		return result;
	}

	public String getUserPhone(String key) {
		String result = "";
		SharedPreferences preferences = getPreferences();
		if (preferences != null) {
			result = preferences.getString(USER_mobnum, "");
		}
		return result;
	}

	public Intent getLoginIntent() {
		Intent intent = new Intent();
		intent.setClassName(PACKAGE_NAME, LONGIN_ACTIVITY);
		return intent;
	}

	public Intent getPayIntent(String order_id) {
		Intent intent = new Intent();
		intent.setClassName(PACKAGE_NAME, PAY_ACTIVITY);
		intent.putExtra("ORDER_ID", order_id);
		return intent;
	}

	public Intent getOrderDetailIntent(String order_id) {
		Intent intent = new Intent();
		intent.setClassName(PACKAGE_NAME, ORDER_DETAIL);
		intent.putExtra("ORDER_ID", order_id);
		return intent;
	}

	public Intent getRegisterIntent() {
		Intent intent = new Intent();
		intent.setClassName(PACKAGE_NAME, REGISTER_ACTIVITY);
		return intent;
	}
}
