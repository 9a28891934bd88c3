/*
 * Entry activity: it stores itself in HQCHApplication.mainActivity and then opens the message
 * list, XFriendListAct, without finishing itself.
 */
package cn.cyrenia.ckj10589066;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.cyrenia.vertify.activity.xmpp.XFriendListAct;

/** 主界面 */
public class Main extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HQCHApplication.mainActivity = this;
        startActivity(new Intent(this, XFriendListAct.class));
    }
}
