package cn.cyrenia.vertify.activity.xmpp;

import android.content.DialogInterface;

import cn.cyrenia.mcd.vo.xmpp.XChartMsgVo;

final class ChartMsgSendListener implements DialogInterface.OnClickListener {
    final FriendListHolder holder;
    final int position;

    /**
     * position must be at least 1; onClick reads message position - 1, so 0 fails the list lookup.
     */
    ChartMsgSendListener(FriendListHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The loading dialog appears before the message is stamped and sent, whichever dialog
        // button was pressed.
        XFriendListAct.getLoadingDialog(holder.activity).show();
        // The list position is offset by one relative to the message list
        XChartMsgVo msg = XFriendListAct.getMsgList(holder.activity).get(position - 1);
        msg.setAppId("YOUR_APP_ID");
        msg.setUserJid(XFriendListAct.getXmppUser(holder.activity).getUserJIDUserName());
        XFriendListAct.actionWsdljsonrpcOperation(holder.activity, 2, msg);
    }
}
