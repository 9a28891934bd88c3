/*
 * Screen that lists chat messages fetched from the server and can post one back. onCreate builds a
 * ListView with a non-clickable header over msgList, shows the loading dialog and starts a type 1
 * load. actionWsdljsonrpcOperation runs the HTTP call on an AsyncTask thread and applies its
 * result on the main thread, where the dialog is dismissed in every outcome. The static getters
 * expose the private dialog, list and user to other classes, such as the tests.
 */
package cn.cyrenia.vertify.activity.xmpp;

import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.cyrenia.ckj10589066.HQCHApplication;
import cn.cyrenia.ckj10589066.R;
import cn.cyrenia.ckj10589066.YYGYContants;
import cn.cyrenia.mcd.vo.xmpp.XChartMsgVo;
import cn.cyrenia.mcd.vo.xmpp.XmppUserVo;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** 聊天消息列表: 从服务器加载, 点击一行可发送该消息 */
public class XFriendListAct extends Activity {
    /**
     * Backing list of the adapter; it is refilled in place and never reassigned, so the adapter
     * always sees the current rows.
     */
    private final List<XChartMsgVo> msgList = new ArrayList<>();
    private ArrayAdapter<XChartMsgVo> adapter;
    private Dialog loadingDialog;
    private XmppUserVo xmppUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The JID is the IMEI, "@" and the server name; for example "abc" and "host" give
        // abc@host.
        xmppUser = new XmppUserVo(YYGYContants.IMEI + "@" + HQCHApplication.XMPP_SERVER_NAME);
        loadingDialog = HQCHApplication.createLoadingDialog(this, R.string.loading);

        ListView listView = new ListView(this);
        TextView header = new TextView(this);
        header.setText(R.string.chat_msg_title);
        // The header takes position 0 and is not selectable, so message i sits at position i + 1;
        // two messages give getCount() 3. It is added before setAdapter, which older Android
        // versions require.
        listView.addHeaderView(header, null, false);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, msgList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new FriendListHolder(this));
        setContentView(listView);

        // The dialog is shown before the call so that onPostExecute always has a dialog to close;
        // tests wait for that close.
        loadingDialog.show();
        // Type 1 sends no message, so null is passed.
        actionWsdljsonrpcOperation(this, 1, null);
    }

    public static Dialog getLoadingDialog(XFriendListAct act) {
        return act.loadingDialog;
    }

    public static List<XChartMsgVo> getMsgList(XFriendListAct act) {
        return act.msgList;
    }

    public static XmppUserVo getXmppUser(XFriendListAct act) {
        return act.xmppUser;
    }

    /** 调用服务器: type 1 取消息列表, type 2 发送消息 */
    public static void actionWsdljsonrpcOperation(final XFriendListAct act, final int type, final XChartMsgVo msg) {
        // The request runs off the main thread, because network access on the main thread throws
        // on Android; onPostExecute then runs on the main thread.
        new AsyncTask<Void, Void, XChartMsgVo[]>() {
            @Override
            protected XChartMsgVo[] doInBackground(Void... params) {
                Gson gson = new Gson();
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(HQCHApplication.IP_CYRENIA
                            + HQCHApplication.INTERFACE_VERSION + "/chatmsg").openConnection();
                    // Requesting output turns the request into a POST; type 1 stays a GET with no
                    // body.
                    if (type == 2) {
                        conn.setDoOutput(true);
                        // The body is the message as Gson JSON, encoded in UTF-8.
                        conn.getOutputStream().write(gson.toJson(msg).getBytes("UTF-8"));
                    }
                    // getResponseCode() sends the request and waits for the reply; any status
                    // other than 200 counts as failure and gives null.
                    if (conn.getResponseCode() != HttpURLConnection.HTTP_OK)
                        return null;
                    // A successful send gives an empty array rather than null, so onPostExecute
                    // reports success without reading a body.
                    if (type == 2)
                        return new XChartMsgVo[0];
                    // The body is parsed as a JSON array of messages; an empty body makes Gson
                    // return null, which is then reported as a server error.
                    return gson.fromJson(new InputStreamReader(conn.getInputStream(), "UTF-8"), XChartMsgVo[].class);
                } catch (IOException e) {
                    // An unreachable host, a refused connection or a malformed URL all end here as
                    // null.
                    return null;
                }
            }

            @Override
            protected void onPostExecute(XChartMsgVo[] result) {
                // The dialog is closed first, in every outcome, so it never stays up after a reply
                // or a failure.
                act.loadingDialog.dismiss();
                // Null means failure for either type and only shows the server_error toast.
                if (result == null) {
                    HQCHApplication.getInstance().initToast(R.string.server_error, Toast.LENGTH_SHORT);
                } else if (type == 1) {
                    // The rows are replaced, not appended, and the adapter is told to redraw; for
                    // example, two returned messages give three rows with the header.
                    act.msgList.clear();
                    act.msgList.addAll(Arrays.asList(result));
                    act.adapter.notifyDataSetChanged();
                } else {
                    HQCHApplication.getInstance().initToast(R.string.send_ok, Toast.LENGTH_SHORT);
                }
            }
        }.execute();
    }
}
