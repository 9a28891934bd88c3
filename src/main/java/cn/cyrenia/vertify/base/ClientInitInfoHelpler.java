/*
 * Reads client settings from a private SharedPreferences file named by the clientFlag passed in;
 * the file is opened once, in the constructor.
 */
package cn.cyrenia.vertify.base;

import android.content.Context;
import android.content.SharedPreferences;

/** 客户端基本信息, 存在以集团ID命名的SharedPreferences里 */
public class ClientInitInfoHelpler {
    private final SharedPreferences sp;

    public ClientInitInfoHelpler(Context context, String clientFlag) {
        sp = context.getSharedPreferences(clientFlag, Context.MODE_PRIVATE);
    }

    /** 调试标记, 没有存时为false */
    public boolean getIsDebug() {
        return sp.getBoolean("isDebug", false);
    }
}
