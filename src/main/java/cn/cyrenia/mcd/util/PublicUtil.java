/*
 * Two static lookups on a Context: the Wi-Fi MAC address through WifiManager, and an installed
 * package's versionCode through PackageManager.
 */
package cn.cyrenia.mcd.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;

/** 公共工具类 */
public class PublicUtil {
    /** 得到WIFI的MAC地址 */
    public static String getMacAddress(Context context) {
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        return wifi.getConnectionInfo().getMacAddress();
    }

    /** 得到包的版本号, 找不到时为0 */
    public static int getVersionCode(Context context, String packageName) {
        try {
            // Flags 0 asks for no extra package details; a package name that is not installed
            // throws NameNotFoundException, which becomes 0 below.
            return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
