/*
 * Lists security plans on the running-scheme screen, one warning line for each non-null plan.
 */
package com.alvetor.health.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvetor.health.R;
import com.alvetor.health.model.server.vo.Security;

/**
 * 安全设置 - 运行方案界面列表
 */

public class SafeRunningSchemeAdapter extends BaseQuickAdapter<Security, BaseViewHolder> {

    public SafeRunningSchemeAdapter() {
        super(R.layout.item_adpter_runnint_scheme);
    }

    @Override
    protected void convert(BaseViewHolder helper, Security item) {

        if (item != null) {
            // The plan name gets a warning suffix, e.g. a plan named "Night" shows "Night警告".
            helper.setText(R.id.warnTV, item.getName() + "警告");
        }
    }
}
