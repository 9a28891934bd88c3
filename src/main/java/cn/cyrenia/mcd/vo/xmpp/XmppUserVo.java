/*
 * Immutable wrapper around one JID string, with a lookup of its user part.
 */
package cn.cyrenia.mcd.vo.xmpp;

/** XMPP用户 */
public class XmppUserVo {
    private final String jid;

    public XmppUserVo(String jid) {
        this.jid = jid;
    }

    /** JID中'@'之前的用户名, 没有'@'时为整个JID */
    public String getUserJIDUserName() {
        int at = jid.indexOf('@');
        // Example: "abc@host" gives "abc", and "abc" gives "abc"; a null jid throws
        // NullPointerException at indexOf.
        return at < 0 ? jid : jid.substring(0, at);
    }
}
