/*
 * Chat message value object that Gson fills from JSON and writes back field by field; content has
 * no setter here, so Gson is what fills it.
 */
package cn.cyrenia.mcd.vo.xmpp;

/** 聊天消息 */
public class XChartMsgVo {
    private String appId;
    private String userJid;
    private String content;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setUserJid(String userJid) {
        this.userJid = userJid;
    }

    /** 列表的一行显示消息内容 */
    @Override
    public String toString() {
        return content;
    }
}
