/*
 * Drives the message screen end to end under Robolectric against a local ChatMsgServer: launch
 * through Main, list, tap, confirm and send, plus the failure path with no server. The request
 * runs on a real background thread, so the tests poll with waitFor, which alternates sleeping with
 * idling the main looper where onPostExecute is queued.
 */
package cn.cyrenia.vertify.activity.xmpp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.cyrenia.ckj10589066.HQCHApplication;
import cn.cyrenia.ckj10589066.Main;
import cn.cyrenia.ckj10589066.R;
import cn.cyrenia.ckj10589066.YYGYContants;
import chatserver.ChatMsgServer;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class XFriendListActTest {

    /** Main, then XFriendListAct once loaded. */
    public static XFriendListAct launchFromMain() throws InterruptedException {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        // Reuses the exact Intent that Main started, so XFriendListAct is built the way the app
        // opens it.
        XFriendListAct act = Robolectric.buildActivity(XFriendListAct.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // The loading dialog closes on both success and failure, so this wait ends either way.
        waitFor(() -> !XFriendListAct.getLoadingDialog(act).isShowing());
        return act;
    }

    /** Idles the main looper until the condition holds, ten seconds at most. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The sleep gives the AsyncTask thread time to work; idle then runs any onPostExecute it
        // has posted.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test if the condition never held within the time allowed.
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void listsMessagesAndSendsTheConfirmedOne() throws Exception {
        // Port 0 takes a free port, which getPort() reads back.
        ChatMsgServer server = new ChatMsgServer(0);
        // Seeded as raw JSON strings, which the server joins into one array for a GET.
        server.messages.add("{\"content\":\"first\"}");
        server.messages.add("{\"content\":\"second\"}");
        HQCHApplication.IP_CYRENIA = "http://127.0.0.1:" + server.getPort();
        XFriendListAct act = launchFromMain();
        ListView list = (ListView) ((ViewGroup) act.findViewById(android.R.id.content)).getChildAt(0);
        // Two messages plus the header row make 3; position 2 holds the second message, shown
        // through its toString content.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("second", list.getAdapter().getItem(2).toString());

        // Clicking position 2 reaches FriendListHolder, which opens the confirm dialog; idle lets
        // the dialog show.
        list.performItemClick(null, 2, 0);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The send_ok toast appears only after a 200 reply to the POST.
        waitFor(() -> act.getString(R.string.send_ok).equals(ShadowToast.getTextOfLatestToast()));
        // The server stored the POST body as a third entry, so the exact Gson JSON can be
        // compared.
        assertEquals(3, server.messages.size());
        assertEquals("{\"appId\":\"YOUR_APP_ID\",\"userJid\":\"" + YYGYContants.IMEI
                + "\",\"content\":\"second\"}", server.messages.get(2));
        server.stop();
    }

    @Test
    public void withoutServerTheFailureIsToldAndTheDialogDismissed() throws Exception {
        ChatMsgServer server = new ChatMsgServer(0);
        // Stopping the server at once leaves a known port with nothing listening, so the
        // connection is refused and the server_error toast follows.
        server.stop();
        HQCHApplication.IP_CYRENIA = "http://127.0.0.1:" + server.getPort();
        XFriendListAct act = launchFromMain();
        assertEquals(act.getString(R.string.server_error), ShadowToast.getTextOfLatestToast());
    }
}
