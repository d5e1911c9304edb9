package com.tencent.imsdk.v2;

/**
 * Stand-in for the Tencent IM SDK's V2TIMConversationManager: the logged-in user's conversation
 * list, ordered pinned first, then by last message, newest first.
 */
public class V2TIMConversationManager {
    private final V2TIMManager manager;

    V2TIMConversationManager(V2TIMManager manager) {
        this.manager = manager;
    }

    /**
     * Reads up to {@code count} conversations starting at index {@code nextSeq} (0 for the first
     * page).
     */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        manager.conversationPage(nextSeq, count, callback);
    }

    /** Removes the conversation and its history from the logged-in user's view. */
    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        manager.deleteConversation(conversationID, callback);
    }

    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback callback) {
        manager.pinConversation(conversationID, isPinned, callback);
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        manager.addConversationListener(listener);
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        manager.removeConversationListener(listener);
    }
}
