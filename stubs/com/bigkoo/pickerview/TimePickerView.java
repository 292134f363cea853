// Stand-in for Android-PickerView 3.2 TimePickerView: date/time spinners with cancel and submit; submit reports the chosen Date and the clicked view.
package com.bigkoo.pickerview;

import android.content.Context;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.bigkoo.pickerview.view.BasePickerView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {

    public enum Type { YEAR_MONTH_DAY, YEAR_MONTH_DAY_HOUR_MIN, HOURS_MINS }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final OnTimeSelectListener listener;
    private final Calendar date;
    private DatePicker datePicker;
    private TimePicker timePicker;

    @SuppressWarnings("deprecation")
    private TimePickerView(Builder builder) {
        super(builder.context, builder.isDialog, builder.outsideCancelable);
        listener = builder.listener;
        date = builder.date != null ? (Calendar) builder.date.clone() : Calendar.getInstance();

        LinearLayout pickers = new LinearLayout(context);
        pickers.setGravity(Gravity.CENTER);
        // The platform DatePicker and TimePicker, themed Holo for their spinner look, take the
        // place of the library's own scrolling wheel views.
        Context spinnerTheme = new ContextThemeWrapper(context, android.R.style.Theme_Holo_Light_Dialog);
        if (builder.type != Type.HOURS_MINS) {
            datePicker = new DatePicker(spinnerTheme);
            datePicker.setCalendarViewShown(false);
            if (builder.startDate != null) datePicker.setMinDate(builder.startDate.getTimeInMillis());
            if (builder.endDate != null) datePicker.setMaxDate(builder.endDate.getTimeInMillis());
            datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
            pickers.addView(datePicker);
        }
        if (builder.type != Type.YEAR_MONTH_DAY) {
            timePicker = new TimePicker(spinnerTheme);
            timePicker.setIs24HourView(true);
            timePicker.setCurrentHour(date.get(Calendar.HOUR_OF_DAY));
            timePicker.setCurrentMinute(date.get(Calendar.MINUTE));
            pickers.addView(timePicker);
        }

        LinearLayout bar = new LinearLayout(context);
        TextView cancel = button("取消", builder.subCalSize);
        if (builder.cancelColor != null) cancel.setTextColor(builder.cancelColor);
        cancel.setOnClickListener(v -> dismiss());
        TextView submit = button(builder.submitText, builder.subCalSize);
        submit.setGravity(Gravity.END);
        submit.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onTimeSelect(selectedDate(), clickView);
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xffffffff);
        content.addView(bar);
        content.addView(pickers);
        setContent(content);
    }

    private TextView button(String text, int textSizeSp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    /** The shown fields from the spinners; the others from the start date. */
    @SuppressWarnings("deprecation")
    private Date selectedDate() {
        Calendar c = (Calendar) date.clone();
        if (datePicker != null) c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        if (timePicker != null) {
            c.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
            c.set(Calendar.MINUTE, timePicker.getCurrentMinute());
        }
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    public static class Builder {

        private final Context context;
        private final OnTimeSelectListener listener;
        private Type type = Type.YEAR_MONTH_DAY_HOUR_MIN;
        private boolean outsideCancelable = true;
        private boolean isDialog;
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;
        private Integer cancelColor;
        private int subCalSize = 17;
        private String submitText = "确定";

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            outsideCancelable = cancelable;
            return this;
        }

        public Builder isDialog(boolean isDialog) {
            this.isDialog = isDialog;
            return this;
        }

        /** The system spinners carry their own unit labels. */
        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        /** Wheel styling; the system spinners keep their own. */
        public Builder setLineSpacingMultiplier(float multiplier) {
            return this;
        }

        /** Wheel styling; the system spinners keep their own. */
        public Builder setContentSize(int sizeSp) {
            return this;
        }

        /** Wheel styling; the system spinners keep their own. */
        public Builder gravity(int gravity) {
            return this;
        }

        public Builder setCancelColor(int color) {
            cancelColor = color;
            return this;
        }

        /** Text size (sp) of the cancel and submit buttons. */
        public Builder setSubCalSize(int sizeSp) {
            subCalSize = sizeSp;
            return this;
        }

        public Builder setSubmitText(String text) {
            submitText = text;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
