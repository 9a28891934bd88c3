package cn.cyrenia.vertify.activity.xmpp;

import android.content.DialogInterface;

import cn.cyrenia.mcd.vo.xmpp.XChartMsgVo;

final class ChartMsgSendListener implements DialogInterface.OnClickListener {
    final FriendListHolder holder;
    final int position1;

    /**
     * i must be at least 1; onClick reads message i - 1, so 0 fails the list lookup.
     */
    ChartMsgSendListener(FriendListHolder friendlistholder, int i) {
        holder = friendlistholder;
        position1 = i;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        // The loading dialog appears before the message is stamped and sent, whichever dialog
        // button was pressed.
        XFriendListAct.getLoadingDialog(holder.activity).show();
        // The list position is offset by one relative to the message list
        XChartMsgVo xchartmsgvo = (XChartMsgVo) XFriendListAct.getMsgList(holder.activity).get(position1 - 1);
        xchartmsgvo.setAppId("YOUR_APP_ID");
        xchartmsgvo.setUserJid(XFriendListAct.getXmppUser(holder.activity).getUserJIDUserName());
        XFriendListAct.actionWsdljsonrpcOperation(holder.activity, 2, xchartmsgvo);
    }
}
