/*
 * Lists OmiOldmanTxn account entries, showing the transaction date string, the content and the
 * amount. The amount is rounded to two decimals before it is displayed.
 */
package com.alvetor.health.view.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvetor.health.R;
import com.alvetor.health.model.server.vo.OmiOldmanTxn;

import java.math.BigDecimal;

/**
 *
 * 账户流水列表
 *
 */
public class PersonAccountAdapter extends BaseQuickAdapter<OmiOldmanTxn, BaseViewHolder> {

    public PersonAccountAdapter() {
        super(R.layout.item_account_manage);
    }

    @Override
    protected void convert(BaseViewHolder helper, OmiOldmanTxn item) {
        TextView dateTV = helper.getView(R.id.dateTV);
        TextView typeTV = helper.getView(R.id.typeTV);
        TextView scoreTV = helper.getView(R.id.scoreTV);
        dateTV.setText(item.getTxnDtStr());
        typeTV.setText(item.getContent());
        if(item.getTxnAmt()!=null) {
            // setScale(2, HALF_UP) turns 12.345 into 12.35, but doubleValue then drops trailing
            // zeros, so 5.10 shows as 5.1 and 5.00 as 5.0. A null txnAmt leaves scoreTV unset.
            scoreTV.setText(String.valueOf(item.getTxnAmt().setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()));
        }

    }
}
