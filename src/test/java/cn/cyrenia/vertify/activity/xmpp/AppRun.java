/*
 * Runs as a JUnit test so that Robolectric supplies the Android classes; its only output is
 * standard out.
 */
package cn.cyrenia.vertify.activity.xmpp;

import cn.cyrenia.ckj10589066.HQCHApplication;
import cn.cyrenia.mcd.vo.xmpp.XChartMsgVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command: runs the app under Robolectric against the chat server named by -Dserver,
 * follows Main into XFriendListAct and prints the rows it lists.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {
    @Test
    public void run() throws InterruptedException {
        // Without -Dserver this is null and the URL starts with the text null; the fetch then
        // fails, the dialog still closes, and no rows are printed.
        HQCHApplication.IP_CYRENIA = System.getProperty("server");
        XFriendListAct act = XFriendListActTest.launchFromMain();
        for (XChartMsgVo msg : XFriendListAct.getMsgList(act))
            System.out.println("row: " + msg);
    }
}
