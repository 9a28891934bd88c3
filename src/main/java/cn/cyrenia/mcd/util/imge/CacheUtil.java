/*
 * Holds the app-private cache directory, looked up once from the Context given to the constructor.
 */
package cn.cyrenia.mcd.util.imge;

import android.content.Context;

import java.io.File;

/** 应用的cache目录 */
public class CacheUtil {
    public final File cacheDir;

    public CacheUtil(Context context) {
        cacheDir = context.getCacheDir();
    }
}
