/*
 * Resolves folders on external storage: a shared yygy folder, and inside it one named by
 * clientFlag. Each getter calls mkdirs before returning, so missing folders are created.
 */
package cn.cyrenia.vertify.base;

import android.os.Environment;

import java.io.File;

/** 集团资源文件夹: SD卡/yygy/集团ID, 没有时创建 */
public class YygyResourceDirGenerator {
    private static YygyResourceDirGenerator instance;
    private final String clientFlag;

    private YygyResourceDirGenerator(String clientFlag) {
        this.clientFlag = clientFlag;
    }

    public static YygyResourceDirGenerator getInstance(String clientFlag) {
        // Creates the instance on the first call and returns that same instance afterwards.
        if (instance == null)
            instance = new YygyResourceDirGenerator(clientFlag);
        return instance;
    }

    public File getyygyDir() {
        File dir = new File(Environment.getExternalStorageDirectory(), "yygy");
        dir.mkdirs();
        return dir;
    }

    public File getResourceDir() {
        File dir = new File(getyygyDir(), clientFlag);
        dir.mkdirs();
        return dir;
    }
}
