/*
 * Edits reminder times in place, writing each change straight into the HealthTime objects of the
 * list passed in. Tapping a row's time opens an hours-and-minutes picker, and the chosen time goes
 * to both the label and the item as "HH:mm". Tapping the switch toggles the reminder flag between
 * 1 (on) and 2 (off). Removing a row is left to the host, which receives the item through
 * DeleteTimPickerListener.
 */
package com.alvetor.health.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvetor.health.R;
import com.alvetor.health.model.server.vo.HealthTime;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class HealthPlanAddTimeAdapter extends BaseQuickAdapter<HealthTime,BaseViewHolder> {
    /**
     * 24-hour pattern, so 2:05 pm is written as "14:05".
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
    /**
     * Rebuilt on every tap of a time label, so it holds the picker for the row tapped last.
     */
    private TimePickerView timePickerView;
    private DeleteTimPickerListener deleteTimPickerListener;

    public void setDeleteTimPickerListener(DeleteTimPickerListener deleteTimPickerListener) {
        this.deleteTimPickerListener = deleteTimPickerListener;
    }

    public HealthPlanAddTimeAdapter(List<HealthTime> healthTimeVOList) {
        super(R.layout.item_health_plan_time, healthTimeVOList);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HealthTime item) {

        TextView selectTimeTV = helper.getView(R.id.selectTimeTV);
        ImageView openIV = helper.getView(R.id.openIV);
        ImageView deleteIV = helper.getView(R.id.deleteIV);

        if (item!=null){
            // With no time string the label's existing text is left as it is.
            if (item.getRemindTimeStr()!=null){
                selectTimeTV.setText(item.getRemindTimeStr());
            }
            // Only a flag of 1 counts as on; null, 2 or any other value shows the off image.
            if (item.getRemindInd()!=null&&item.getRemindInd()==1){
                openIV.setImageResource(R.drawable.switch_on);
            }else {
                openIV.setImageResource(R.drawable.switch_off);
            }
        }

        selectTimeTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is built before show so that it is bound to this row's item and the
                // chosen time is written to the right object.
                initTimePicker(item);
                timePickerView.show(v);
            }
        });

        openIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A flag of 1 becomes 2 and shows off; any other value becomes 1 and shows on. A
                // null flag is treated as off, so the first tap turns it on.
                if (item!=null&&item.getRemindInd()!=null){
                    if (item.getRemindInd()==1){
                        item.setRemindInd(2);
                        openIV.setImageResource(R.drawable.switch_off);
                    }else {
                        item.setRemindInd(1);
                        openIV.setImageResource(R.drawable.switch_on);
                    }
                }else {
                    item.setRemindInd(1);
                    openIV.setImageResource(R.drawable.switch_on);
                }
            }
        });

        deleteIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteTimPickerListener!=null){
                    // The adapter does not remove the item itself; the host decides what to do
                    // with it.
                    deleteTimPickerListener.notifyUI(item);
                }
            }
        });

    }


    private void initTimePicker(final HealthTime item){
        timePickerView = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                ((TextView) v).setText(timeFormat.format(date));
                item.setRemindTimeStr(timeFormat.format(date));
            }

        }).setType(TimePickerView.Type.HOURS_MINS).isDialog(true).build();
    }

    /**
     * Called when a row's delete icon is tapped, with that row's item.
     */
    public interface DeleteTimPickerListener{
        void notifyUI(HealthTime t);
    }
}
