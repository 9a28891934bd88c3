/*
 * Sets up process-wide state at app start and keeps it in public static fields that other code
 * reads directly. onCreate fills device data into YYGYContants, builds the client info helper,
 * adopts its debug flag unless DEBUG is already true, gets the resource directory generator,
 * stores the instance, creates the image caches and the Universal Image Loader, derives the SD
 * image cache path, and finally starts Baidu map only when the manifest holds an API key. The
 * cache path step reads getInstance() and mDirGenerator, so both must be set before it. Other
 * methods build file paths, show toasts and create a loading dialog.
 */
package cn.cyrenia.ckj10589066;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.imge.BitmapCache;
import cn.cyrenia.mcd.util.imge.CacheUtil;
import cn.cyrenia.mcd.util.imge.DrawableCache;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.vertify.base.ClientInitInfoHelpler;
import cn.cyrenia.vertify.base.YygyResourceDirGenerator;

import com.baidu.mapapi.SDKInitializer;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.File;

/**
 * 基类 存储一些全局的东西
 *
 */
public class HQCHApplication extends Application {
    /**
     * 集团ID
     */
    public static final String CLIENT_FLAG = "10589066";
    /**
     * 域名
     */
    public static final String DOMAIN = "www.builder.example";
    /**
     * 接口的版本号
     */
    public static final String INTERFACE_VERSION = "/v2.0";

    /**
     * 时间标记
     */
    public static final String timeFlag = "2017-04-10 23:29:049";


    /**
     * Set in onCreate, so it is null until the application has been created.
     */
    public static HQCHApplication instance;

    /**
     * 客户端基本信息
     */
    public static ClientInitInfoHelpler mHelper;

    /**
     * 集团资源文件夹文件夹类
     */
    public static YygyResourceDirGenerator mDirGenerator;

    /**
     * debug调试标记
     */
    public static boolean DEBUG = false;

    /**
     * 是否开LBS
     */
    public static boolean isLBSopen = true;

    /**
     * 更新的时间(发布时间)
     */
    public static String lastUpdateTimeFlag = "2010-09-18 19 :25:00.000";
    /**
     * 主界面的 activity 全局变量
     */
    public static Main mainActivity;

    /**
     * 服务器地址
     */
    public static String IP_CYRENIA = "http://" + HQCHApplication.DOMAIN;

    public static String IP_CMS = "http://cms.builder.example";// cms服务器
    /**
     * cache目录
     */
    public static CacheUtil cacheUtil;

    /**
     * 网络图片CACHE
     */
    public static BitmapCache mNetworktImageCache;

    /**
     * 本地驱动图片CACHE
     */
    public static DrawableCache mLocalDrawableCaches;

    // 关于聊天的基本配置
    // XMPP数据库名字
    public static String XMPP_SERVER_NAME = "www.builder.example";
    // XMPP服务器地址
    public static String XMPP_SERVER = "www.builder.example";
    // 连接类型
    public static String XMPP_DEVICETYPE = "andorid";// 机型
    // XMPP端口号
    public static int XMPP_PORT = 5222;
    // 查看是否含有该ROSTER权限
    public static int XMPP_HAVE_ROSTER_POWER;

    // 当前聊天服务器
    public static String currentChatServerJID;
    // 当前用户的JID
    public static String currentUserJid;
    // 我的JID
    public static String selfJid;
    // 当前是否在聊天界面
    public static boolean isChatActive = false;

    // 推送的频率 毫秒
    public static final int PUSH_TIME = 2 * 60 * 1000;// 2分钟

    /**
     * 拥有服务插件标识
     */
    public static String haveService;

    /**
     * 拥有消息插件标识
     */
    public static String haveMsg;

    /**
     * 是否有贴吧
     */
    public static String haveTieba;

    /**
     * APP_ICON下载图
     */
    public static String APP_ICON = "";

    public String PKGNAME = "cn.cyrenia.ckj10589066";

    // 个人中心顶部颜色
    public static String PERSIONCENTER_TOP_COLOR;

    // 默认界面底色是天蓝
    public static String PERSIONCENTER_DEFAULT_COLOR = "3fc2f9";

    /**
     * 图片缓存 cache/imgcache
     */
    public static String IMAGE_CACHE_PATH = "imgcache";

    /**
     * 图片缓存 imgcache/upload
     */
    public static String IMAGE_CACHE_UPLOAD = "upload";

    // SD卡IMG缓存路径 +"返回的路径"
    public static String baseImgCachePath;

    @Override
    public void onCreate() {
        super.onCreate();
        // 以MAC地址作为手机IMEI
        YYGYContants.IMEI = PublicUtil.getMacAddress(this);
        // Version code of this running package, looked up by its own package name.
        YYGYContants.VERSION_CODE = PublicUtil.getVersionCode(this,getPackageName());
        // 初始化手机号码
        YYGYContants.PHONE_NUMBER = "";

        // Must come before the debug check below, which reads its value.
        mHelper = new ClientInitInfoHelpler(this, CLIENT_FLAG);

        // 未开启调试时以客户端配置的调试标记为准
        if (DEBUG == false)
            DEBUG = mHelper.getIsDebug();

        // 初始化资源文件夹帮助类
        mDirGenerator = YygyResourceDirGenerator.getInstance(CLIENT_FLAG);

        // Needed before the image path line, which goes through getInstance() rather than this.
        instance = this;

        // 初始化图片缓存
        initImageCache();

        // 初始化图片路径 SD cache/xxxxxx/imgcache/
        baseImgCachePath = getInstance().getResourceDir() + File.separator + IMAGE_CACHE_PATH + File.separator;

        // Last step; any failure is caught inside, so onCreate still finishes.
        initBaiduMap();

    }

    /**
     * 初始化百度地图，如果没有百度地图appkey，则不初始化百度地图
     */
    private void initBaiduMap() {
        try {
            PackageManager pm = getPackageManager();
            // GET_META_DATA is required, otherwise metaData is not filled in.
            ApplicationInfo appInfo = pm.getApplicationInfo(
                    getPackageName(), PackageManager.GET_META_DATA);
            // When the manifest has no meta-data block, metaData is null and this throws; the
            // catch below then marks the key as absent.
            String baiduKey = appInfo.metaData.getString("com.baidu.lbsapi.API_KEY");
            // Without a key the map SDK is never initialized, and HAS_BAIDUKEY lets map code check
            // this first.
            if (StringUtil.isNotNull(baiduKey)) {
                SDKInitializer.initialize(this);
                YYGYContants.HAS_BAIDUKEY = true;
            } else {
                YYGYContants.HAS_BAIDUKEY = false;
            }
        } catch (Exception e) {
            // Any lookup failure counts the same as a missing key.
            YYGYContants.HAS_BAIDUKEY = false;
            e.printStackTrace();
        }
    }

    /**
     * 得到资源目录下文件的路径
     *
     * @param fileName
     * @return
     */
    public String getFilePathByName(String fileName) {
        // For example "a.png" gives the resource directory followed by the platform separator and
        // "a.png".
        return mDirGenerator.getResourceDir() + File.separator + fileName;//返回的路径
    }

    /**
     * 初始化缓存
     */
    private void initImageCache() {
        // Both custom caches are created fresh on every process start and start empty.
        mNetworktImageCache = new BitmapCache();// 网络图片 CACHE 自定义cache的cache
        mLocalDrawableCaches = new DrawableCache();// 本地图片 CACHE
        cacheUtil = new CacheUtil(this);

        // Runs after the custom caches but does not depend on them.
        initUniversalCache();
    }

    /**
     * 资源文件路径
     *
     * @return
     */
    public File getResourceDir() {
        return mDirGenerator.getResourceDir();
    }

    /**
     * yygy目录
     *
     * @return
     */
    public File getYygyDir() {
        // Returns the generator's yygy directory, which is separate from getResourceDir.
        return mDirGenerator.getyygyDir();
    }

    /**
     * 获取application实例
     *
     * @return
     */
    public static HQCHApplication getInstance() {
        // Returns null if called before onCreate has run.
        return instance;
    }

    /**
     * 显示Toast提示
     *
     * @param text
     * @param time
     */
    public void initToast(String text, int time) {
        // Uses the static mainActivity as context, not this application.
        Toast.makeText(mainActivity, text, time).show();
    }

    /**
     * 显示Toast提示
     *
     * @param text
     * @param time
     */
    public void initToast(int text, int time) {
        // Here text is a string resource id, not literal text.
        Toast.makeText(mainActivity, text, time).show();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    /**
     * 加载动画
     *
     * @param context
     * @param msg
     * @return
     */
    public static Dialog createLoadingDialog(Context context, int msg) {

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent, so the root's XML layout params are not applied; the dialog
        // sets its own params below.
        View v = inflater.inflate(R.layout.yy_loading_dialog, null);// 得到加载view
        LinearLayout layout = v.findViewById(R.id.dialog_view);// 加载布局

        TextView tipTextView = v.findViewById(R.id.tipTextView);// 提示文字
        // msg is a string resource id, so the setText(int) overload looks it up.
        tipTextView.setText(msg);// 设置加载提示文字

        // The loadingDialog style sets how the dialog window looks.
        Dialog loadingDialog = new Dialog(context, R.style.loadingDialog);// 创建自定义样

        // The layout is stretched to fill the dialog window in both directions.
        loadingDialog.setContentView(layout, new LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT));// 设置布局

        // Returned without being shown; the caller shows it and dismisses it.
        return loadingDialog;
    }

    private void initUniversalCache() {
        // Worked values: both caches are 50*1024*1024 = 52,428,800 bytes, thread priority is
        // NORM_PRIORITY 5 minus 2 = 3, and the disk cache holds at most 50 files named by MD5.
        // LIFO loads the most recently requested image first, which suits fast scrolling. The
        // downloader times out after 5000 ms to connect and 30000 ms to read.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .threadPoolSize(5)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .memoryCache(new WeakMemoryCache()).memoryCacheSize(50 * 1024 * 1024).diskCacheSize(50 * 1024 * 1024)
                .diskCacheFileCount(50).diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .defaultDisplayImageOptions(DisplayImageOptions.createSimple())
                .imageDownloader(new BaseImageDownloader(this, 5 * 1000, 30 * 1000)) // 5秒钟的链接超时 30秒的读取超时
                .build();
        // Must run before any ImageLoader display call, because the loader refuses work until it
        // is initialized.
        ImageLoader.getInstance().init(config);
    }

}
