/*
 * Mutable static values shared across the app; each starts at its Java default, and HAS_BAIDUKEY
 * starts explicitly false.
 */
package cn.cyrenia.ckj10589066;

/** 全局常量 */
public class YYGYContants {
    // 手机IMEI(以MAC地址代替)
    public static String IMEI;
    public static int VERSION_CODE;
    public static String PHONE_NUMBER;
    public static boolean HAS_BAIDUKEY = false;
}
