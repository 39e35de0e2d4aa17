/*
 * Application subclass that sets up storage, cache, theme, image, preference, image-loader,
 * user-info and location helpers, and publishes itself through the static sInstance. The system
 * path runs onCreate. The init(Activity) path builds an instance by hand when none exists yet.
 * Order matters: PreferenceUtils must be ready before initHashtable reads settings, and sInstance
 * must be set before initBMapMgr runs. Activities are tracked in activityStack so
 * clearActivityList can close them together. The map key's validity comes back asynchronously
 * through MapPermissionListener into keyValid.
 */
package com.cmcc.wificity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.search.MKSearch;
import com.cmcc.wificity.plus.core.manager.CacheFileManager;
import com.cmcc.wificity.plus.core.manager.PersistentHelper;
import com.cmcc.wificity.plus.core.utils.PhoneUtils;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.utils.EmptyTask;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.pelvirex.plugin.manager.ProxyManager;
import com.cylalix.wicity.core.CacheUtils;
import com.cylalix.wicity.core.Log;
import com.cylalix.wicity.core.manager.ImageManager;
import com.cylalix.wicity.core.manager.ThemeManager;
import com.dorrafen.micropay.activity.SDKApplication;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;

public class BaseWicityApplication extends SDKApplication {

    public static Activity homeMainActivity;

    private ViewPager viewPager;

    public static final String mStrKey = "YOUR_BAIDU_MAP_KEY";

    public static final String TAG = "App";

    static {
        // Runs when the class is initialised, before any instance exists; a missing libwicity
        // throws UnsatisfiedLinkError here.
        System.loadLibrary("wicity");
    }

    /**
     * Null until onCreate or init(Activity) assigns it; getInstance, initBMapMgr and
     * MapPermissionListener all read it.
     */
    public static BaseWicityApplication sInstance;

    public static int iNumGJDS = 0;

    public static boolean isOrdered = false;

    public static String CHANNEL_ID = "109";
    public static String CITY_ID = "500000";
    public static String isDetailZf = "1";

    /**
     * Keeps insertion order; addActivity appends and clearActivityList finishes then empties it.
     */
    private List<Activity> activityStack = new LinkedList<Activity>();

    public static double currentLatitude = 0.0;
    public static double currentLongitude = 0.0;
    public static final String movieAppId = "YOUR_MOVIE_APP_ID";// 电影票
    public static final String wegpayAppId = "YOUR_WEGPAY_APP_ID";// 微支付
    public static final String tourAppId = "YOUR_TOUR_APP_ID";// 景点门票
    public static final String guahaoAppId = "YOUR_GUAHAO_APP_ID";// 预约挂号
    public static final String newspapersAppId = "YOUR_NEWSPAPERS_APP_ID";// 电子报刊
    public static final String caipiaoAppId = "YOUR_CAIPIAO_APP_ID";// 彩票
    public static List<Activity> login_activityList = new LinkedList<Activity>();
    public static List<Activity> zf_yygh_activityList = new LinkedList<Activity>();
    public static List<Activity> yygh_activityList = new LinkedList<Activity>();
    public static List<Activity> zf_activityList = new LinkedList<Activity>();
    public static List<Activity> zf_myBookDetailActivity = new LinkedList<Activity>();
    public List<Activity> signupActivityList = new ArrayList<Activity>();
    public List<Activity> EmailsignupActivityList = new ArrayList<Activity>();

    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes.
     */
    private static int cacheSize = 10 * 1024 * 1024;
    BMapManager mapManager = null;

    /**
     * Starts true and is rewritten by MapPermissionListener after each permission check. It is
     * package-private so that listener can set it directly.
     */
    boolean keyValid = true;
    private MKSearch mkSearch = new MKSearch();

    private final String localCity = "重庆市";

    public static BaseWicityApplication getInstance() {
        return sInstance;
    }

    public BaseWicityApplication() {
    }

    /**
     * Used by init(Activity). Repeats the onCreate setup without Log.init, EmptyTask or
     * ProxyManager.init.
     */
    public BaseWicityApplication(Activity act) {
        // The system does not create this instance, so a base context is attached here to let it
        // work as a Context.
        attachBaseContext(act.getApplicationContext());
        // Set before any helper opens connections so Java networking prefers IPv4.
        System.setProperty("java.net.preferIPv4Stack", "true");
        System.setProperty("java.net.preferIPv6Addresses", "false");
        PersistentHelper.init(act);
        CacheFileManager.init(act);
        CacheUtils.init(act);
        ThemeManager.init(act);
        ImageManager.init(act);
        PreferenceUtils.init(act);
        initImageLoader(act);
        initHashtable();
        IMEI_ID = PhoneUtils.getDeviceId(act);
        initLoc(act);
    }

    public BMapManager getMapManager() {
        return mapManager;
    }

    public static boolean isColse = false;

    /**
     * 初始化地图管理器，成功或已初始化时返回 true
     */
    public boolean initBMapMgr() {
        if (mapManager == null) {
            mapManager = new BMapManager(BaseWicityApplication.getInstance());
            if (mapManager.init(new MapPermissionListener())) {
                if (mapManager.start()) {
                    return true;
                }
            }
            // Dropping the failed manager lets the next call retry init and start instead of
            // reporting true.
            mapManager = null;
            return false;
        }
        return true;
    }

    public boolean isKeyRight() {
        return keyValid;
    }

    public MKSearch getMKSearch() {
        return mkSearch;
    }

    public String getLocalCity() {
        return localCity;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public List<Activity> getActivityList() {
        return activityStack;
    }

    public void clearActivityList() {
        // finish() does not remove an activity from this list, so the list is cleared afterwards.
        for (Activity activity : activityStack) {
            activity.finish();
        }
        activityStack.clear();
    }

    /**
     * 是否已登录
     */
    public static boolean isFinishLogin = false;
    public static boolean isZDGLReSume = true;

    public static final String IMAGE_LOADER_SERVICE = "image_loader";

    private String signatureHash = "B791C69AD4CA6DF129081B418BD83612F45BCFDB";

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so getInstance works for every helper initialised below.
        sInstance = this;

        System.setProperty("java.net.preferIPv4Stack", "true");
        System.setProperty("java.net.preferIPv6Addresses", "false");
        PersistentHelper.init(this);
        CacheFileManager.init(this);
        CacheUtils.init(this);
        ThemeManager.init(this);
        ImageManager.init(this);
        Log.init(this, false);
        new EmptyTask().execute();
        // Must run before initHashtable, which reads settings through
        // PreferenceUtils.getInstance().
        PreferenceUtils.init(this);
        initImageLoader(this);
        initHashtable();
        IMEI_ID = PhoneUtils.getDeviceId(this);
        initLoc(this);
        // Runs last, after all other setup, with the now-published instance.
        ProxyManager.init(sInstance);
    }

    private static void initImageLoader(Context context) {
        // Thread priority is NORM_PRIORITY - 2 = 5 - 2 = 3. Each image is cached at one size in
        // memory, and disc-cache files are named by MD5 hash. LIFO loads the most recently
        // requested images first.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                context).threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO).build();

        ImageLoader.getInstance().init(config);
    }

    /**
     * Throws ClassCastException if the application context is not this class.
     */
    public static BaseWicityApplication getApplication(Context context) {
        return (BaseWicityApplication) context.getApplicationContext();
    }

    public static ImageLoader getLoader(Context context) {
        // Works only if the application context answers the "image_loader" service name; the
        // result is cast unchecked.
        return (ImageLoader) context.getApplicationContext().getSystemService(
                IMAGE_LOADER_SERVICE);
    }

    public static String IMEI_ID;

    /**
     * Does nothing once onCreate or an earlier call has set sInstance.
     */
    public static void init(Activity act) {
        if (sInstance == null) {
            sInstance = new BaseWicityApplication(act);
        }
    }

    /**
     * 当前用户信息
     */
    public static Hashtable<String, String> tourUser = new Hashtable<String, String>();

    /**
     * Each call overwrites the three keys with the current stored settings, defaulting to "", so
     * calling it again refreshes the user info.
     */
    public static void initHashtable() {
        if (tourUser == null) {
            tourUser = new Hashtable<String, String>();
        }
        tourUser.put(
                "userId",
                PreferenceUtils.getInstance()
                        .getSettingStr("user_userId", ""));
        tourUser.put(
                "userName",
                PreferenceUtils.getInstance().getSettingStr("username",
                        ""));
        tourUser.put(
                "userPhone",
                PreferenceUtils.getInstance().getSettingStr("phone",
                        ""));
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public LocationClient mLocationClient = null;

    /**
     * getLine1Number may return null or an empty string when the SIM does not expose the number.
     */
    public String getPhonenum() {
        TelephonyManager telManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        return telManager.getLine1Number();
    }

    /**
     * Creates the client only once; later calls with another context keep the first client and its
     * key.
     */
    public void initLoc(Context context) {
        if (mLocationClient == null) {
            mLocationClient = new LocationClient(context);
            mLocationClient.setAK(mStrKey);
        }
    }
}
