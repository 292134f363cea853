/*
 * Two pairs: fetching an auth code yields a User object on success, while submitting yields
 * nothing.
 */
package com.alvetor.health.view.view;

import com.alvetor.health.model.server.vo.User;

public interface IPersonCenterAuth {
    void getAuthCodeSuccess(User user);
    void getAuthCodeFailed(String msg);

    void submitAuthSuccess();
    void submitAuthFailed(String msg);
}
