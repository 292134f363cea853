/*
 * Holds string keys for the chat screens on top of those inherited from EaseConstant:
 * account-state values, broadcast action names for contact and group changes, placeholder
 * list-item names and a message attribute name.
 */
package com.alvetor.health.view.chat;

import com.hyphenate.easeui.EaseConstant;

/**
 * Constant class, define client side const value
 *
 */
public class Constant extends EaseConstant {

    /**
     * account conflict
     */
    public static final String ACCOUNT_CONFLICT = "conflict";
    /**
     * account removed
     */
    public static final String ACCOUNT_REMOVED = "account_removed";
    /**
     * account forbidden
     */
    public static final String ACCOUNT_FORBIDDEN = "user_forbidden";

    /**
     * Broadcast action strings; whoever sends and whoever receives these broadcasts must use
     * exactly the same value.
     */
    public static final String ACTION_CONTACT_CHANAGED ="action_contact_changed";
    public static final String ACTION_GROUP_CHANAGED ="action_group_changed";

    public static final String NEW_FRIENDS_USERNAME = "item_new_friends";
    public static final String GROUP_USERNAME = "item_groups";
    public static final String CHAT_ROOM = "item_chatroom";
    public static final String CHAT_ROBOT = "item_robots";

    public static final String MESSAGE_ATTR_ROBOT_MSGTYPE = "msgtype";
}
