/*
 * Binds reminder records to rows of the item_remind layout and hands each row's close-button tap
 * to the RemindCloseListener given at construction. For each item, convert picks the icon and
 * bracketed title from the remind tag, then fills in the content and date texts.
 */
package com.alvetor.health.view.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvetor.health.R;
import com.alvetor.health.model.db.dao.RemindMessage;

public class RemindAdapter extends BaseQuickAdapter<RemindMessage, BaseViewHolder> {

    private Context context;
    private RemindCloseListener remindCloseListener;

    public interface RemindCloseListener {
        void closeRemind(RemindMessage item);
    }

    public RemindAdapter(Context context, RemindCloseListener remindCloseListener) {
        super(R.layout.item_remind);
        this.context = context;
        this.remindCloseListener = remindCloseListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final RemindMessage item) {

        // Tag 1 is a reminder and tag 2 a warning. Any other tag sets neither icon nor title, so a
        // recycled row keeps what its previous item showed.
        if (item.getRemindTag() == 1) {
            helper.setImageResource(R.id.markIV, R.drawable.remind);
            helper.setText(R.id.titleTV, "【提醒】");
        } else if(item.getRemindTag() == 2) {
            helper.setImageResource(R.id.markIV, R.drawable.remind_warn);
            helper.setText(R.id.titleTV, "【告警】");
        }


        helper.setText(R.id.infoTV, item.getContent());
        helper.setText(R.id.dateTV, item.getDate());
        helper.addOnClickListener(R.id.closeBtn);
        // The handler captures this row's item, so the listener receives the record of the row
        // that was tapped. The listener must be non-null, or the tap throws.
        helper.getView(R.id.closeBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                remindCloseListener.closeRemind(item);
            }
        });
    }
}
