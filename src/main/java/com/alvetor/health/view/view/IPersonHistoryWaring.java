/*
 * History warning callbacks; success delivers a SecurityWarn list, the same element type
 * ISaveHomePager uses.
 */
package com.alvetor.health.view.view;

import com.alvetor.health.model.server.vo.SecurityWarn;

import java.util.List;

public interface IPersonHistoryWaring {
    void getHistoryWaringMsgSuccess(List<SecurityWarn> securityWarnList);
    void getHistoryWaringMsgFailed(String errorMsg);
}
