/*
 * User info callbacks delivering one User object or an error message.
 */
package com.alvetor.health.view.view;

import com.alvetor.health.model.server.vo.User;

public interface IUserInfoGet {
    void getUserInfoSuccess(User user);
    void getUserInfoFailed(String errorMsg);
}
