/*
 * Service message callbacks returning one AppUserRemind or an error message.
 */
package com.alvetor.health.view.view;

import com.alvetor.health.model.server.vo.AppUserRemind;

public interface IServiceMsg {
    void getServiceMsgSuccess(AppUserRemind appUserRemind);
    void getServiceMsgFailed(String msg);
}
