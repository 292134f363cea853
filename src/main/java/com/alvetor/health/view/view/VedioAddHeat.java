/*
 * Callbacks that report an added Addheat record, or an error message when submitting fails.
 */
package com.alvetor.health.view.view;

import com.alvetor.health.model.server.vo.Addheat;

/**
 * 描述：添加热门
 */

public interface VedioAddHeat {
    void submitHeatSuccess(Addheat addheat);
    void submitHeatFailed(String errorMsg);
}
