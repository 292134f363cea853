// Stand-in for the Hyphenate chat SDK's EMChatManager: stores each user's conversations in this process, sends, and hands arriving messages to the listeners.
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    /** Error code reported to a send callback when nobody is logged in. */
    private static final int USER_NOT_LOGIN = 201;

    private final EMClient client;
    /** Conversations by conversation id, per logged-in user. */
    private final Map<String, Map<String, EMConversation>> conversationsByUser = new HashMap<>();
    private final List<EMMessageListener> messageListeners = new CopyOnWriteArrayList<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    /**
     * Stores the message in its conversation and reports the result to the message's status
     * callback, posted on the main looper so a callback set right after this call is the one told.
     */
    public void sendMessage(final EMMessage message) {
        final boolean loggedIn = client.getCurrentUser() != null;
        if (loggedIn) {
            message.upload();
            message.received = false;
            message.unread = false;
            conversation(message.conversationId(), true).put(message);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                EMCallBack callback = message.messageStatusCallback();
                if (callback == null) return;
                if (loggedIn) {
                    callback.onSuccess();
                } else {
                    callback.onError(USER_NOT_LOGIN, "User is not logged in");
                }
            }
        });
    }

    /**
     * Stands for the chat server pushing a message from another member: the message (made with one
     * of EMMessage's create methods, addressed to the current user or to a group) is marked as
     * received from {@code from}, stored unread, and handed to every message listener on the
     * calling thread.
     */
    public void deliverMessage(String from, EMMessage message) {
        if (client.getCurrentUser() == null) {
            throw new IllegalStateException("No user is logged in to receive messages");
        }
        message.setFrom(from);
        message.received = true;
        message.unread = true;
        message.upload();
        conversation(message.conversationId(), true).put(message);
        List<EMMessage> messages = new ArrayList<>();
        messages.add(message);
        for (EMMessageListener listener : messageListeners) {
            listener.onMessageReceived(messages);
        }
    }

    /** The conversation with this id, or null when there is none. */
    public EMConversation getConversation(String id) {
        return getConversation(id, null, false);
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type) {
        return getConversation(id, type, false);
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        return conversation(id, createIfNotExists);
    }

    public synchronized int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation conversation : conversations().values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    public void addMessageListener(EMMessageListener listener) {
        if (!messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        messageListeners.remove(listener);
    }

    /** Stores the messages in their conversations; a message already stored (same id) is replaced. */
    public void importMessages(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            conversation(message.conversationId(), true).put(message);
        }
    }

    /** Replaces the stored message with the same id; false when it is not stored. */
    public boolean updateMessage(EMMessage message) {
        EMConversation conversation = conversation(message.conversationId(), false);
        return conversation != null && conversation.replace(message);
    }

    /** Loads the current user's conversations, each with its newest message in memory. */
    public synchronized void loadAllConversations() {
        for (EMConversation conversation : conversations().values()) {
            conversation.keepNewestLoaded();
        }
    }

    private synchronized EMConversation conversation(String id, boolean create) {
        Map<String, EMConversation> conversations = conversations();
        EMConversation conversation = conversations.get(id);
        if (conversation == null && create) {
            conversation = new EMConversation();
            conversations.put(id, conversation);
        }
        return conversation;
    }

    private Map<String, EMConversation> conversations() {
        String user = client.getCurrentUser();
        Map<String, EMConversation> conversations = conversationsByUser.get(user);
        if (conversations == null) {
            conversations = new HashMap<>();
            conversationsByUser.put(user, conversations);
        }
        return conversations;
    }
}
