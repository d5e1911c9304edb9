package com.tencent.qcloud.tim.uikit.modules.conversation.base;

/**
 * Stand-in for TUIKit's ConversationInfo: one row of the conversation list. For a one-to-one
 * conversation the id is the peer's user id.
 */
public class ConversationInfo {
    private String id;
    private String conversationId;
    private String title;
    private String iconUrl;
    private String lastMessageText;
    private long lastMessageTime;
    private int unRead;
    private boolean top;

    /** The peer's user id. */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    /** The last message as the list shows it, e.g. its text or "[图片]". */
    public String getLastMessageText() {
        return lastMessageText;
    }

    public void setLastMessageText(String lastMessageText) {
        this.lastMessageText = lastMessageText;
    }

    /** Time of the last message in seconds, 0 when there is none. */
    public long getLastMessageTime() {
        return lastMessageTime;
    }

    public void setLastMessageTime(long lastMessageTime) {
        this.lastMessageTime = lastMessageTime;
    }

    public int getUnRead() {
        return unRead;
    }

    public void setUnRead(int unRead) {
        this.unRead = unRead;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    /**
     * Always false in this stub, so every row reads as one-to-one; TUIKit's ConversationInfo
     * returns whether the conversation is a group.
     */
    public boolean isGroup() {
        return false;
    }

    @Override
    public String toString() {
        return "ConversationInfo{id='" + id + "', conversationId='" + conversationId + "', title='" + title
                + "', lastMessageText='" + lastMessageText + "', lastMessageTime=" + lastMessageTime
                + ", unRead=" + unRead + ", top=" + top + "}";
    }
}
