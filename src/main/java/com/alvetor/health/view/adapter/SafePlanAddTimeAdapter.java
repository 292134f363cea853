/*
 * Edits a plan's list of daily time ranges: each row shows a start and an end time as HH:mm, and
 * tapping one opens a TimePickerView dialog seeded with its current value. The chosen time is
 * written to the tapped text and stored in the item as HH:mm:00, so the list passed to the
 * constructor is updated in place. setEdit controls whether times can be tapped and whether the
 * delete icon is shown. Delete taps only notify DeleteTimPickerListener, and the caller removes
 * the item. Each tap builds a new picker and stores it in the shared timePickerView field.
 */
package com.alvetor.health.view.adapter;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.blankj.utilcode.utils.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvetor.health.R;
import com.alvetor.health.model.server.vo.PlanSecurityTime;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SafePlanAddTimeAdapter extends BaseQuickAdapter<PlanSecurityTime, BaseViewHolder> {

    /**
     * A fixed locale keeps the formatted digits independent of the device's default locale.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);

    private TimePickerView timePickerView;
    private DeleteTimPickerListener deleteTimPickerListener;
    /**
     * A change to this flag applies at the next bind, so the caller refreshes the adapter after
     * setEdit.
     */
    private boolean isEdit = true;

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public interface DeleteTimPickerListener {
        void notifyUI(PlanSecurityTime item);
    }

    public void setDeleteTimPickerListener(DeleteTimPickerListener deleteTimPickerListener) {
        this.deleteTimPickerListener = deleteTimPickerListener;
    }

    public SafePlanAddTimeAdapter(List<PlanSecurityTime> data) {
        super(R.layout.add_runtime_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PlanSecurityTime item) {

        final TextView start_time = (TextView) helper.getView(R.id.start_time);
        final TextView end_time = (TextView) helper.getView(R.id.end_time);

        ImageView deleteIV = (ImageView) helper.getView(R.id.deleteIV);

        start_time.setEnabled(isEdit);
        end_time.setEnabled(isEdit);

        if (isEdit) {
            deleteIV.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the icon's space, so the time columns do not shift between edit and
            // view modes.
            deleteIV.setVisibility(View.INVISIBLE);
        }

        if (item != null) {
            if (item.getStartDtStr() != null) {
                // Stored times carry seconds, e.g. "08:30:00", and the first five characters give
                // "08:30".
                start_time.setText(item.getStartDtStr().substring(0, 5));
            }

            if (item.getEndDtStr() != null) {
                end_time.setText(item.getEndDtStr().substring(0, 5));
            }
        }

        start_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                Calendar calendar = Calendar.getInstance();
                // The stored value seeds the picker, e.g. "22:15:00" splits into hour 22 and
                // minute 15 on today's date.
                String[] time = item.getStartDtStr().split(":");
                calendar.set(Calendar.HOUR_OF_DAY, Integer.valueOf(time[0]));
                calendar.set(Calendar.MINUTE, Integer.valueOf(time[1]));

                // Flag 0 tells the selection callback to update the start time.
                initTimePicker(0, item, calendar);
                // The tapped TextView is passed to show, and the selection callback receives it as
                // v and sets its text.
                timePickerView.show(view);
            }
        });

        end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                Calendar calendar = Calendar.getInstance();
                String[] time = item.getEndDtStr().split(":");
                calendar.set(Calendar.HOUR_OF_DAY, Integer.valueOf(time[0]));
                calendar.set(Calendar.MINUTE, Integer.valueOf(time[1]));

                // Flag 1 routes the selection to the end time.
                initTimePicker(1, item, calendar);
                timePickerView.show(view);
            }
        });

        deleteIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (deleteTimPickerListener != null) {
                    deleteTimPickerListener.notifyUI(item);
                }
            }
        });
    }

    private void initTimePicker(final int flag, final PlanSecurityTime item, final Calendar date) {

        // The listener closes over flag and item, so each picker writes only to the row and field
        // that opened it.
        timePickerView = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                ((TextView) v).setText(timeFormat.format(date));

                if (flag == 0) {
                    // ":00" is appended so the stored form keeps the HH:mm:ss shape that the next
                    // tap splits and the next bind trims.
                    item.setStartDtStr(timeFormat.format(date) + ":00");
                } else {
                    item.setEndDtStr(timeFormat.format(date) + ":00");
                }

            }
        })
                .setType(TimePickerView.Type.HOURS_MINS)
                .setDate(date)
                .isDialog(true)
                .build();

        // 通过反射调整对话框宽度为屏幕宽度的 4/5
        Field field;
        try {
            // The dialog sits in a private field named mDialog on TimePickerView's superclass. If
            // the lookup fails, the exception is printed and the picker opens at its default
            // width.
            field = timePickerView.getClass().getSuperclass().getDeclaredField("mDialog");
            field.setAccessible(true);
            Dialog dialog = (Dialog) field.get(timePickerView);
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();

            // For example, a 1080-pixel-wide screen gives a width of 864.
            lp.width = ScreenUtils.getScreenWidth(mContext) * 4 / 5;
            dialogWindow.setAttributes(lp);
            field.set(timePickerView, dialog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
