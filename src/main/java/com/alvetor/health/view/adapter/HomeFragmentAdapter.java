/*
 * Binds AppRemind items into item_home_fragment rows. A remindTag of 1 shows an orange reminder
 * tag. Any other value, including null, shows a red alarm tag. The content and the preformatted
 * remind date string fill the other two text views.
 */
package com.alvetor.health.view.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvetor.health.R;
import com.alvetor.health.model.server.vo.AppRemind;

/**
 *
 * 首页提醒
 *
 */
public class HomeFragmentAdapter extends BaseQuickAdapter<AppRemind, BaseViewHolder> {

    public HomeFragmentAdapter() {
        super(R.layout.item_home_fragment);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppRemind item) {
        TextView tagTV = helper.getView(R.id.tagTV);
        if (item != null) {
            // The tag is checked for null before the comparison with 1 because it is unboxed; a
            // null tag is therefore shown as an alarm.
            if (item.getRemindTag() !=null && item.getRemindTag() ==1 ) {
                tagTV.setText("【提醒】");
                tagTV.setTextColor(mContext.getResources().getColor(R.color.color_orange));
            } else {
                tagTV.setText("【告警】");
                tagTV.setTextColor(mContext.getResources().getColor(R.color.color_red));
            }
            helper.setText(R.id.contentTV, item.getContent());
            helper.setText(R.id.dateTV, item.getRemindDtStr());
        }
    }
}
