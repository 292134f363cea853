/*
 * Score callbacks; success receives a list of OmiOldmanTxn records, failure an error message.
 */
package com.alvetor.health.view.view;

import com.alvetor.health.model.server.vo.OmiOldmanTxn;

import java.util.List;

public interface IPersonAccountManage {
    void getScoreSuccess(List<OmiOldmanTxn> mList);
    void getScoreFailed(String errorMsg);
}
