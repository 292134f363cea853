// Stand-in for the Hyphenate chat SDK's EMConversation: the stored messages with one member or group, oldest first.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    public enum EMConversationType {
        Chat,
        GroupChat
    }

    /** Every stored message (the SDK's database), ordered by time. */
    private final List<EMMessage> messages = new ArrayList<>();
    /** How many of the newest stored messages are loaded in memory (what getAllMessages shows). */
    private int loadedCount;

    EMConversation() {
    }

    /** The messages loaded in memory; older ones come in through loadMoreMsgFromDB. */
    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages.subList(messages.size() - loadedCount, messages.size()));
    }

    /** The number of stored messages, loaded or not. */
    public synchronized int getAllMsgCount() {
        return messages.size();
    }

    public synchronized int getUnreadMsgCount() {
        int count = 0;
        for (EMMessage message : messages) {
            if (message.unread) count++;
        }
        return count;
    }

    public synchronized void markAllMessagesAsRead() {
        for (EMMessage message : messages) {
            message.unread = false;
        }
    }

    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /**
     * Loads up to pageSize stored messages older than the message startMsgId (the newest ones when
     * it is null or unknown) into memory and returns them, oldest first.
     */
    public synchronized List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        int end = indexOf(startMsgId);
        if (end < 0) end = messages.size();
        int start = Math.max(0, end - pageSize);
        loadedCount = Math.max(loadedCount, messages.size() - start);
        return new ArrayList<>(messages.subList(start, end));
    }

    /** Stores a message (replacing the stored one with the same id) in time order; a new message is loaded in memory. */
    synchronized void put(EMMessage message) {
        if (replace(message)) return;
        int position = messages.size();
        while (position > 0 && messages.get(position - 1).msgTime() > message.msgTime()) position--;
        messages.add(position, message);
        if (position >= messages.size() - 1 - loadedCount) loadedCount++;
    }

    synchronized boolean replace(EMMessage message) {
        int index = indexOf(message.getMsgId());
        if (index < 0) return false;
        messages.set(index, message);
        return true;
    }

    /** After login only the newest message of each conversation is in memory, as when the SDK loads its conversations. */
    synchronized void keepNewestLoaded() {
        loadedCount = Math.min(1, messages.size());
    }

    private int indexOf(String msgId) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getMsgId().equals(msgId)) return i;
        }
        return -1;
    }
}
