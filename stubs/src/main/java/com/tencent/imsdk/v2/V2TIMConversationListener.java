package com.tencent.imsdk.v2;

import java.util.List;

/**
 * Stand-in for the Tencent IM SDK's V2TIMConversationListener: told when conversations of the
 * logged-in user appear (also right after login, as the SDK's sync does) or change (new message,
 * read mark, pin, delete, logout).
 */
public abstract class V2TIMConversationListener {

    public void onNewConversation(List<V2TIMConversation> conversationList) {
    }

    public void onConversationChanged(List<V2TIMConversation> conversationList) {
    }
}
