/*
 * Click listener for the message list: a tap opens a confirm dialog whose positive button hands
 * this holder and the tapped position to ChartMsgSendListener.
 */
package cn.cyrenia.vertify.activity.xmpp;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.ckj10589066.R;

/** 消息列表的点击: 询问是否发送这条消息 */
public class FriendListHolder implements AdapterView.OnItemClickListener {
    final XFriendListAct activity;

    public FriendListHolder(XFriendListAct activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position counts the list's header row, so the first message arrives as 1; the dialog
        // has no negative button.
        new AlertDialog.Builder(activity)
                .setMessage(R.string.chat_msg_send_ask)
                .setPositiveButton(R.string.send, new ChartMsgSendListener(this, position))
                .show();
    }
}
