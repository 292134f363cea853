/*
 * Chat user whose name is lower-cased, in the default locale, before reaching EaseUser.
 */
package com.alvetor.health.view.chat;

import com.hyphenate.easeui.domain.EaseUser;

public class RobotUser extends EaseUser {
    public RobotUser(String username) {
        super(username.toLowerCase());
    }
}
