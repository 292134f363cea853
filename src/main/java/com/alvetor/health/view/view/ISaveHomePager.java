/*
 * Safety home callbacks: one SecurityIndex for the page and a SecurityWarn list for warned
 * equipment, each with its own failure message.
 */
package com.alvetor.health.view.view;

import com.alvetor.health.model.server.vo.SecurityIndex;
import com.alvetor.health.model.server.vo.SecurityWarn;

import java.util.List;

public interface ISaveHomePager {
    void getSafeHomePagerSuccess(SecurityIndex securityIndex);
    void getSafeHomePagerFailed(String errorMsg);

    void getWarnEquipmentSuccess(List<SecurityWarn> securityWarnList);
    void getWarnEquipmentFailed(String errorMsg);
}
