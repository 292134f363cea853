/*
 * Binds SecurityWarn messages into item_person_history_msg rows. Each row shows the message text,
 * the latest date, the creation date string and a handling state. A status of 1 shows unhandled,
 * and any other value, including null, shows handled.
 */
package com.alvetor.health.view.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvetor.health.R;
import com.alvetor.health.model.server.vo.SecurityWarn;

/**
 *
 * 历史消息
 *
 */
public class PersonHistoryMsgAdapter extends BaseQuickAdapter<SecurityWarn, BaseViewHolder> {
    private Context context;
    public PersonHistoryMsgAdapter(Context context) {
        super(R.layout.item_person_history_msg);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SecurityWarn item) {
        if (item != null) {
            helper.setText(R.id.descTV, item.getMsg() );
            helper.setText(R.id.dateTV, item.getLatelyDt());
            helper.setText(R.id.detailDateTV, item.getCreatedDtStr());
            // The status is checked for null before the comparison because it is unboxed; a null
            // status therefore reads as handled.
            if(item.getStatus()!=null&&item.getStatus()==1){
                helper.setText(R.id.deal_state, "未处理");
            }else {
                helper.setText(R.id.deal_state, "已处理");
            }
        }
    }
}
