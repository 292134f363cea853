/*
 * Callbacks that report the logged-in user's permissions, or an error message when loading fails.
 */
package com.alvetor.health.view.view;

import com.alvetor.health.model.server.vo.UserPermission;

/**
 * 描述：获取登陆用户权限
 */

public interface UserPermissionGet {
    void getUserPermissionSuccess(UserPermission userPermission);
    void getUserPermissionFailed(String errorMsg);
}
