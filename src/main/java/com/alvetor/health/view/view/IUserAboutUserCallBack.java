/*
 * Permission callbacks; success passes an untyped Object, leaving the receiver to cast it.
 */
package com.alvetor.health.view.view;

public interface IUserAboutUserCallBack {
    void setUserToUserPermissionSuccess(Object object);
    void setUserToUserPermissionFailed(String msg);

}
