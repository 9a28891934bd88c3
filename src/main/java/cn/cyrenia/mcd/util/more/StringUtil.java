/*
 * One static null-or-empty check; since only the length is tested, whitespace such as " " counts
 * as non-empty.
 */
package cn.cyrenia.mcd.util.more;

/** 字符串工具类 */
public class StringUtil {
    /** 不为null且不为空 */
    public static boolean isNotNull(String str) {
        return str != null && str.length() > 0;
    }
}
