/*
 * Builds the rows of a RecyclerView form for a security plan and keeps each row's state between
 * binds. The rows are a name field, optional statistics, a date range, weekday repeat, run-time
 * slots, optional infrared and gate magnetic limits, and a device list. recompose() refills the
 * shared items list, which the inner Adapter was built over, and then asks the Delegate to refresh
 * instead of notifying the adapter itself. Each Item subclass writes its own state into a recycled
 * view holder in onBind and reads mMode to switch between editable and read-only. Changes to the
 * public devices list show only after the next recompose().
 */
package com.alvetor.health.view.activity.safe;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.blankj.utilcode.utils.ScreenUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.alvetor.health.R;
import com.alvetor.health.model.server.vo.PlanSecurityTime;
import com.alvetor.health.view.adapter.SafePlanAddTimeAdapter;
import com.alvetor.health.view.widget.WeekPopwow;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SafePlanRecyclerViewHelper {

    public enum Mode {
        EDIT, NORMAL;
    }

    public interface Delegate {
        void onAddDeviceClick();

        void onDeleteDeviceClick(SafePlanRecyclerViewHelper.DeviceItem deviceItem);

        void onNotifyRecyclerChange();
    }

    private final ArrayList<Item> items = new ArrayList<>();
    /**
     * Built during field initialisation and handed the same items list, so recompose() must clear
     * and refill that list in place rather than replace it.
     */
    public final RecyclerView.Adapter adapter = new Adapter();
    public final ArrayList<SafePlanRecyclerViewHelper.DeviceItem> devices = new ArrayList<>();

    private final Context mContext;
    private final boolean mIsNewAdd;
    private Mode mMode = Mode.NORMAL;
    private Delegate mDelegate;
    /**
     * When isNewAdd is true the helper starts in EDIT and stays there, because setMode() returns
     * early. The row objects are created once here and reused by every recompose(), so what the
     * user entered survives a rebuild.
     */
    public SafePlanRecyclerViewHelper(Context context, Delegate delegate, boolean isNewAdd) {
        this.mContext = context;
        this.mIsNewAdd = isNewAdd;
        this.mDelegate = delegate;
        if (mIsNewAdd)
            mMode = Mode.EDIT;

        // mContext is already assigned above, which StatisticsItem needs because its field
        // initialisers read format strings from it.
        name = new NameItem();
        segment = new SegmentItem();
        repeat = new RepeatItem();
        statistics = new StatisticsItem();
        runTimeTitelItem = new RunTimeTitelItem(context);
        //红外扫描
        infraRedItem = new DeviceInfraRedScanningTimes();
        //门磁时间设置限制
        gateMagneticLimitTime = new GateMagneticLimitTime();
    }
    public SafePlanRecyclerViewHelper(Context context, Delegate delegate) {
        this(context, delegate, false);
    }

    /**
     * A repeated call with the current mode is ignored, so the list is rebuilt only on a real
     * switch.
     */
    public void setMode(Mode mode) {
        if (mIsNewAdd)
            return;

        if (this.mMode == mode)
            return;
        this.mMode = mode;
        recompose();
    }

    /**
     * Resets both flags and then sets them from substrings of the device names, so removing the
     * last matching device hides its limit row on the next recompose(). getName() never returns
     * null, so contains() is safe for devices without a name.
     */
    private void CheckDeviceType(){
        hasInfraRed = false;
        hasGateMagnetic = false;
        if (devices != null){
            for (DeviceItem dmDevice : devices) {
                if (dmDevice.getName().contains("红外")){
                    hasInfraRed = true;
                }
                if (dmDevice.getName().contains("门磁")){
                    hasGateMagnetic = true;
                }
            }
        }
    }
    /**
     * The row order is name, statistics (existing plans only), date range, repeat, run times, the
     * conditional limit rows, separator, add-device row, the devices, and a device separator only
     * when at least one device exists.
     */
    public void recompose() {
        items.clear();

        items.add(name);
        if (!mIsNewAdd)
            items.add(statistics);
        items.add(segment);
        items.add(repeat);
        // require() turns on the row's required marker, which Item.bind shows through the view
        // with id require.
        if (mMode == Mode.EDIT){
            items.add(runTimeTitelItem.require());
        } else {
            items.add(runTimeTitelItem);
        }
        try{
            CheckDeviceType();
            //红外扫描
            if (hasInfraRed){
                items.add(infraRedItem.require());
            }
            //门磁时间设置限制
            if (hasGateMagnetic){
                items.add(gateMagneticLimitTime.require());
            }
        } catch (Exception e){
        }
        // The separator and add-device rows are new objects on every rebuild, so their required
        // flag starts unset each time.
        items.add(new SeparatorItem());
        if (mMode == Mode.EDIT) {
            items.add(new AddDeviceItem().require());
        } else {
            items.add(new AddDeviceItem());
        }
        if (!devices.isEmpty()) {
            items.addAll(devices);
            items.add(new DeviceSeparatorItem());
        }

        // Alternate shading by position. With three devices, indexes 0 and 2 get isOdd false and
        // index 1 gets true, which DeviceItem.onBind turns into the selected state.
        for (int i = 0; i < devices.size(); i++) {
            DeviceItem item = devices.get(i);
            item.isOdd = i % 2 != 0;
        }

        // The adapter is not notified here. The Delegate decides how to refresh the list.
        doNotifyUpdate();
    }

    public final RunTimeTitelItem runTimeTitelItem;
    public final DeviceInfraRedScanningTimes infraRedItem;
    public final GateMagneticLimitTime gateMagneticLimitTime;
    public boolean hasInfraRed = false;
    public boolean hasGateMagnetic = false;
    public final SafePlanRecyclerViewHelper.NameItem name;
    public final SafePlanRecyclerViewHelper.SegmentItem segment;
    public final SafePlanRecyclerViewHelper.RepeatItem repeat;
    public final SafePlanRecyclerViewHelper.StatisticsItem statistics;

    /**
     * Exists because DeviceItem's constructor is package-private and DeviceItem is an inner class
     * that needs this helper as its outer instance.
     */
    public DeviceItem createDeviceItem(int id, String name) {
        return new DeviceItem(id, name);
    }

    private class Adapter extends BaseMultiItemQuickAdapter<Item, BaseViewHolder> {

        Adapter() {
            super(SafePlanRecyclerViewHelper.this.items);

            // The layout id serves as both the view type and the layout to inflate, matching
            // Item.getItemType(). A new Item subclass needs its layout added here, or the library
            // has no layout for that type.
            addItemTypes(
                    R.layout.item_safe_name,
                    R.layout.item_safe_time_segment,
                    R.layout.item_safe_plan_repeat,
                    R.layout.item_separator,
                    R.layout.item_safe_device_separator,
                    R.layout.item_safe_add_device,
                    R.layout.item_safe_device,
                    R.layout.item_safe_plan_statistics,
                    R.layout.add_runtime_layout,
                    R.layout.item_safe_infrared_time_limite,
                    R.layout.item_safe_gatemagnetic_limite_time
            );
        }

        void addItemTypes(@LayoutRes int... layoutResIds) {
            for (final int layoutResId : layoutResIds)
                addItemType(layoutResId, layoutResId);
        }

        @Override
        protected void convert(final BaseViewHolder helper, Item item) {
            // Every row draws itself, so the adapter holds no per-type binding logic.
            item.bind(helper);
        }
    }

    public abstract class Item implements MultiItemEntity {

        private boolean require;

        private final int layoutId;

        Item(int layoutId) {
            this.layoutId = layoutId;
        }

        @Override
        public int getItemType() {
            return layoutId;
        }

        /**
         * onBind runs first. Then a view with id require is shown or hidden from the flag, and
         * layouts without that view are skipped through the null check.
         */
        public final void bind(BaseViewHolder holder) {
            onBind(holder);
            View view = holder.getView(R.id.require);
            if (view != null) {
                view.setVisibility(isRequire() ? View.VISIBLE : View.GONE);
            }
        }

        abstract protected void onBind(BaseViewHolder holder);

        void notifyDataChange() {
            doNotifyUpdate();
        }

        /**
         * Returns this under the caller's expected type through an unchecked cast, so a row can be
         * flagged and added in one expression, as recompose() does.
         */
        public <T extends Item> T require() {
            this.require = true;
            return (T) this;
        }

        public <T extends Item> T optional() {
            this.require = false;
            return (T) this;
        }

        public boolean isRequire() {
            return require;
        }
    }

    /********************* 设置标题名 *********************/
    public class NameItem extends Item implements TextWatcher {

        private String name;

        NameItem() {
            super(R.layout.item_safe_name);
        }

        /**
         * Holders are recycled, so any watcher left on this EditText is removed before setText().
         * Otherwise the programmatic text would be written back through afterTextChanged and
         * watchers would pile up. The watcher is stored in a tag so the next bind can find it.
         */
        @Override
        protected void onBind(BaseViewHolder holder) {
            EditText nameView = holder.getView(R.id.name);
            TextWatcher watcher = (TextWatcher) nameView.getTag(R.id.VIEW_TAG_KEY);
            if (watcher != null)
                nameView.removeTextChangedListener(watcher);

            nameView.setEnabled(mMode == Mode.EDIT);
            nameView.setText(name == null ? "" : name);
            nameView.addTextChangedListener(this);
            nameView.setTag(R.id.VIEW_TAG_KEY, this);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        /**
         * Keeps name in step with every keystroke, so getName() returns typed text without reading
         * the view.
         */
        @Override
        public void afterTextChanged(Editable s) {
            name = s.toString();
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /********************* 日程安排 *********************/
    public class SegmentItem extends Item {

        /**
         * Both formats use the same date-only pattern. One is used for display and the other for
         * parsing and for the getters.
         */
        private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        private final SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        private final Calendar start = Calendar.getInstance();
        /**
         * end is a clone of start, so the two share the same time of day and then change
         * independently. Because only year, month and day are ever changed afterwards, compareTo
         * in isValid effectively compares dates.
         */
        private final Calendar end = (Calendar) start.clone();

        private SegmentItem() {
            super(R.layout.item_safe_time_segment);
        }

        @Override
        protected void onBind(BaseViewHolder holder) {
            TextView beginView = holder.getView(R.id.segment_start);
            TextView endView = holder.getView(R.id.time_segment_end);
            beginView.setText(format2.format(start.getTime()));
            endView.setText(format2.format(end.getTime()));

            if (mMode == Mode.EDIT) {
                beginView.setEnabled(true);
                endView.setEnabled(true);
                // Only EDIT mode sets click handlers that open the picker. NORMAL mode clears them
                // so a recycled view keeps no stale handler.
                beginView.setOnClickListener(v -> onSelectSegment(v.getContext(), true));
                endView.setOnClickListener(v -> onSelectSegment(v.getContext(), false));
            } else {
                beginView.setEnabled(false);
                endView.setEnabled(false);
                beginView.setOnClickListener(null);
                endView.setOnClickListener(null);
            }
        }

        private void onSelectSegment(Context context, final boolean isStart) {
            // The picker writes into whichever calendar it was opened for, captured here as a
            // final local for the callback.
            final Calendar calendar = isStart ? start : end;
            TimePickerView build = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(date);
                    // Only year, month and day are copied from the picked date, so the time of day
                    // set at construction stays untouched.
                    calendar.set(
                            cal.get(Calendar.YEAR),
                            cal.get(Calendar.MONTH),
                            cal.get(Calendar.DATE)
                    );
                    // Refreshes the adapter directly instead of going through the Delegate, so
                    // only the bound views are redrawn.
                    adapter.notifyDataSetChanged();
                }
            })
                    .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                    .setOutSideCancelable(false)
                    .isDialog(true)
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .build();
            //设置对话框宽度为屏幕的4/5
            try {
                // Reads the picker's private mDialog field from its superclass by reflection to
                // widen the dialog window. On a 1080 px wide screen the width becomes 4 * 1080 / 5
                // = 864 px.
                Field field = build.getClass().getSuperclass().getDeclaredField("mDialog");
                field.setAccessible(true);
                Dialog mDialog = (Dialog) field.get(build);
                Window dialogWindow = mDialog.getWindow();
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = 4 * ScreenUtils.getScreenWidth(context) / 5;
                dialogWindow.setAttributes(lp);
                field.set(build, mDialog);
                // show() sits inside the try, so the picker appears only if every reflective step
                // above succeeds.
                build.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Null or empty input leaves the calendar unchanged. So does text that fails to parse,
         * because that exception is swallowed.
         */
        private void setDate(Calendar calendar, String dateStr) {
            if (dateStr == null || dateStr.isEmpty())
                return;

            try {
                Date parse = format.parse(dateStr);
                Calendar cal = Calendar.getInstance();
                cal.setTime(parse);
                calendar.set(
                        cal.get(Calendar.YEAR),
                        cal.get(Calendar.MONTH),
                        cal.get(Calendar.DATE)
                );
            } catch (Exception e) {
            }
        }

        public void setStart(String start) {
            setDate(this.start, start);
        }

        public void setEnd(String end) {
            setDate(this.end, end);
        }

        public String getStart() {
            return format.format(start.getTime());
        }

        public String getEnd() {
            return format.format(end.getTime());
        }

        /**
         * True when end is on or after start. Equal days count as valid, and isValidCompar reports
         * exactly that equal case.
         */
        public boolean isValid() {
            return end.compareTo(start) >= 0;
        }

        public boolean isValidCompar(){
            return end.compareTo(start) == 0;
        }
    }

    /********************* 重复 *********************/
    public class RepeatItem extends Item implements View.OnClickListener {

        /**
         * Index 0 is Sunday through index 6 Saturday, in the same order as repeatShowItems and
         * repeatItems. All seven start selected.
         */
        private boolean[] weekSelect = new boolean[]{true, true, true, true, true, true, true};
        /**
         * Scratch copy edited by the popup, so weekSelect changes only when onOk() is called.
         */
        private boolean[] dialogWeekSelect = new boolean[]{true, true, true, true, true, true, true};
        final String[] repeatShowItems = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        final String[] repeatItems = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

        RepeatItem() {
            super(R.layout.item_safe_plan_repeat);
        }

        @Override
        protected void onBind(BaseViewHolder holder) {
            TextView repeatView = holder.getView(R.id.repeat_type);

            repeatView.setEnabled(mMode == Mode.EDIT);
            repeatView.setOnClickListener(this);
            repeatView.setText(getShowValue());
        }

        @Override
        public void onClick(View v) {
            // Seeds the popup with the current selection each time it opens.
            System.arraycopy(weekSelect, 0, dialogWeekSelect, 0, weekSelect.length);
            final WeekPopwow weekPopwow = new WeekPopwow(v.getContext(), repeatShowItems, dialogWeekSelect);
            weekPopwow.setNewAlbumSuccessListener(dialogWeekSelect1 ->
                    onOk(dialogWeekSelect1));
            // The view's context is cast to Activity to anchor the popup on its decor view, so
            // this row must be shown inside an Activity.
            weekPopwow.show(((Activity) v.getContext()).getWindow().getDecorView(), Gravity.CENTER);

        }

        /**
         * Clearing every day is treated as selecting every day, so weekSelect never stays all
         * false after a popup confirm.
         */
        private void onOk(boolean[] dialogWeekSelect) {
            System.arraycopy(dialogWeekSelect, 0, weekSelect, 0, weekSelect.length);
            if (allFalse(weekSelect))
                arraySet(weekSelect, true);
            notifyDataChange();
        }

        private void onItemChecked(DialogInterface dialog, int which, boolean isChecked) {
            dialogWeekSelect[which] = isChecked;
        }

        /**
         * Takes comma-separated day numbers, 1 for Sunday through 7 for Saturday. For example
         * "2,4" selects Monday and Wednesday, and "," selects every day because it yields no
         * numbers.
         */
        public void setValue(String value) {
            if (value == null || value.isEmpty()) {
                arraySet(weekSelect, true);
            } else {
                try {
                    final String[] itemDataSet = value.split(",");
                    final ArrayList<Integer> selectIndexArray = new ArrayList<>();
                    for (String itemData : itemDataSet) {
                        Integer i = Integer.parseInt(itemData.trim());
                        // A number outside 1–7 or text that isn't a number aborts before
                        // weekSelect is cleared, and the exception is swallowed, so the earlier
                        // selection stays.
                        if (i < 1 || i > 7)
                            throw new Exception("Invalid Value");
                        selectIndexArray.add(Integer.parseInt(itemData.trim()));
                    }
                    if (selectIndexArray.isEmpty()) {
                        arraySet(weekSelect, true);
                    } else {
                        arraySet(weekSelect, false);
                        for (Integer selectIndex : selectIndexArray) {
                            // Duplicates such as "2,2" simply set the same slot twice.
                            weekSelect[selectIndex - 1] = true;
                        }
                    }
                } catch (Exception e) {
                }
            }
            notifyDataChange();
        }

        public String getValue() {
            return getValue(null);
        }

        public String getShowValue() {
            return getValue(repeatItems);
        }

        /**
         * With a label array it returns display text, such as "周一,周三" for Monday and Wednesday, or
         * the every-day label when all or no days are set. Without one it returns day numbers such
         * as "2,4".
         */
        private String getValue(String[] source) {
            ArrayList<String> valueArray = new ArrayList<String>();
            boolean[] booleanData = new boolean[7];
            System.arraycopy(weekSelect, 0, booleanData, 0, 7);
            if (source != null && (allTrue(booleanData) || allFalse(booleanData))) {
                return "每天";
            } else {
                if (allFalse(booleanData)) {
                    arraySet(booleanData, true);
                }
                // The loop reads weekSelect itself, not booleanData.
                for (int i = 0; i < weekSelect.length; i++) {
                    if (weekSelect[i]) {
                        if (source != null) {
                            valueArray.add(source[i]);
                        } else {
                            valueArray.add(String.valueOf(i + 1));
                        }
                    }
                }
                return TextUtils.join(",", valueArray);
            }
        }

        private void arraySet(boolean[] array, boolean value) {
            for (int i = 0; i < array.length; i++)
                array[i] = value;
        }

        private boolean allTrue(boolean[] array) {
            for (boolean bool : array) {
                if (!bool)
                    return false;
            }
            return true;
        }

        private boolean allFalse(boolean[] array) {
            for (boolean bool : array) {
                if (bool)
                    return false;
            }
            return true;
        }
    }


    /********************* 运行时段 *********************/
    public class RunTimeTitelItem extends Item implements SafePlanAddTimeAdapter.DeleteTimPickerListener {
        /**
         * The context given to the constructor, used for the nested list's layout manager and for
         * the toast.
         */
        Context context = null;
        SafePlanAddTimeAdapter safePlanAddTimeAdapter = null;
        /**
         * Time slots for this plan, passed to SafePlanAddTimeAdapter when one is built. Stays null
         * until setData() is called or the first slot is added.
         */
        List<PlanSecurityTime> data = null;

        RunTimeTitelItem(Context context) {
            super(R.layout.add_runtime_layout);
            this.context = context;
        }


        public void setData(List<PlanSecurityTime> data) {
            this.data = data;
        }

        @Override
        protected void onBind(BaseViewHolder holder) {
            View addRuntime = holder.getView(R.id.addRuntime);
            RecyclerView addRuntimeList = holder.getView(R.id.addRuntimeList);
            // A new layout manager and, when data exists, a new adapter are set on every bind. The
            // nested list is therefore rebuilt from data, and the add button's edit state follows
            // the current mode.
            addRuntimeList.setLayoutManager(new LinearLayoutManager(context));
            if (data != null) {
                safePlanAddTimeAdapter = new SafePlanAddTimeAdapter(data);
                safePlanAddTimeAdapter.setEdit(mMode == Mode.EDIT);
                safePlanAddTimeAdapter.setDeleteTimPickerListener(this);
                addRuntimeList.setAdapter(safePlanAddTimeAdapter);
            }
            if (mMode == Mode.EDIT) {
                addRuntime.setVisibility(View.VISIBLE);
            } else {
                addRuntime.setVisibility(View.GONE);
            }
            // Set in both modes, but the button is visible only in EDIT, so it can be clicked only
            // there.
            addRuntime.setOnClickListener((View view) -> {
                addNewTime(addRuntimeList);
            });
        }

        @Override
        public void notifyUI(PlanSecurityTime planSecurityTime) {
            data.remove(planSecurityTime);
            safePlanAddTimeAdapter.notifyDataSetChanged();
        }

        private void addNewTime(RecyclerView addRuntimeList) {
            SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");
            PlanSecurityTime planSecurityTime = new PlanSecurityTime();
            // A new slot starts and ends at the current clock time, formatted as hours, minutes
            // and seconds.
            planSecurityTime.setStartDtStr(df.format(System.currentTimeMillis()));
            planSecurityTime.setEndDtStr(df.format(System.currentTimeMillis()));
            // The first slot creates both the list and an adapter in edit mode. Later slots are
            // capped at five, so a sixth attempt only shows the toast.
            if (data == null) {
                data = new ArrayList<>();
                data.add(planSecurityTime);
                safePlanAddTimeAdapter = new SafePlanAddTimeAdapter(data);
                safePlanAddTimeAdapter.setEdit(true);
                safePlanAddTimeAdapter.setDeleteTimPickerListener(this);
                addRuntimeList.setAdapter(safePlanAddTimeAdapter);
            } else {
                if (data.size() >= 5) {
                    ToastUtils.showLongToast(context, "最多可以添加5个运行时段");
                } else {
                    data.add(planSecurityTime);
                    safePlanAddTimeAdapter.notifyDataSetChanged();
                }
            }
        }

        /**
         * Reads from the adapter rather than data. The adapter is created only in onBind with
         * non-null data or in addNewTime(), so a call before either of those throws
         * NullPointerException. The cast assumes getData() returns an ArrayList.
         */
        public ArrayList<PlanSecurityTime> getPlanSecurityTimeList() {
            return (ArrayList<PlanSecurityTime>) safePlanAddTimeAdapter.getData();
        }
    }

    /********************* 运行时段结束 *********************/


    /********************* 红外扫描报警次数 *********************/

    public class DeviceInfraRedScanningTimes extends Item {
        private TextView showTimes;
        private EditText setTimes;
        private int infraRedTimes = 0;

        DeviceInfraRedScanningTimes() {
            super(R.layout.item_safe_infrared_time_limite);
        }

        @Override
        protected void onBind(BaseViewHolder holder) {
            // Captures what was typed into the previously bound EditText before rebinding, so an
            // edit survives a rebuild. On the first bind setTimes is still null, and the resulting
            // exception is caught, which keeps the stored count.
            getInfraRedTimes();
            showTimes = (TextView) holder.getView(R.id.show_infrared_time);
            setTimes = (EditText) holder.getView(R.id.edit_infrared_time);
            // The count is written to both views. The mode then decides whether the read-only text
            // or the editable field is visible.
            showTimes.setText("" + infraRedTimes);
            setTimes.setText("" + infraRedTimes);
            if (mMode == Mode.EDIT) {
                showTimes.setVisibility(View.GONE);
                setTimes.setVisibility(View.VISIBLE);
            } else {
                showTimes.setVisibility(View.VISIBLE);
                setTimes.setVisibility(View.GONE);
            }

        }

        /**
         * Also pushes the value into the bound field, so a later getInfraRedTimes() reads it back
         * instead of overwriting it with stale text.
         */
        public void setInfraRedTimes(int time) {
            this.infraRedTimes = time;
            if (setTimes != null)
                setTimes.setText("" + time);
        }

        /**
         * Parses the field's current text into infraRedTimes. Empty or non-numeric text, or no
         * bound view, keeps the last stored value.
         */
        public int getInfraRedTimes() {
            try {
                infraRedTimes = Integer.parseInt(setTimes.getText().toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return infraRedTimes;
        }
    }
    /********************* 红外扫描报警次数结束 *********************/


    /********************* 门磁报警时间限制设置 *********************/

    public class GateMagneticLimitTime extends Item {
        private TextView showTimes;
        private EditText setTimes;
        private int gateMagneticWarningTimes = 0;

        GateMagneticLimitTime() {
            super(R.layout.item_safe_gatemagnetic_limite_time);
        }

        @Override
        protected void onBind(BaseViewHolder holder) {
            // Same pattern as the infrared row: the typed value is read back before the views are
            // replaced, so edits survive a rebuild.
            getGateMagnteTime();
            showTimes = (TextView) holder.getView(R.id.show_gatemagnetic_time);
            setTimes = (EditText) holder.getView(R.id.edit_gatemagnetic_time);
            showTimes.setText("" + gateMagneticWarningTimes);
            setTimes.setText("" + gateMagneticWarningTimes);
            if (mMode == Mode.EDIT) {
                showTimes.setVisibility(View.GONE);
                setTimes.setVisibility(View.VISIBLE);
            } else {
                showTimes.setVisibility(View.VISIBLE);
                setTimes.setVisibility(View.GONE);
            }

        }

        /**
         * Updates the bound field too, so the next read from the view returns this value.
         */
        public void setGateMagnteTime(int time) {
            this.gateMagneticWarningTimes = time;
            if (setTimes != null)
                setTimes.setText("" + time);
        }

        /**
         * Falls back to the last stored value when the field is unbound or its text is not a whole
         * number.
         */
        public int getGateMagnteTime() {
            try {
                gateMagneticWarningTimes = Integer.parseInt(setTimes.getText().toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return gateMagneticWarningTimes;
        }
    }
    /********************* 门磁报警时间限制设置结束 *********************/


    /********************* 报警器信息 *********************/
    public class DeviceItem extends Item {

        /**
         * Public so the Delegate can identify which device a delete click refers to.
         */
        public final int id;

        private final String name;

        /**
         * Set by recompose() from the device's position in the list.
         */
        private boolean isOdd;

        DeviceItem(int id, String name) {
            super(R.layout.item_safe_device);
            this.id = id;
            this.name = name;
        }

        @Override
        protected void onBind(BaseViewHolder holder) {
            holder.itemView.setSelected(isOdd);
            View delDevice = holder.getView(R.id.del_device);
            // Sends this exact item to the Delegate, which receives the same object stored in
            // devices.
            delDevice.setOnClickListener(v -> doDeleteDevice(this));
            delDevice.setVisibility(mMode == Mode.EDIT ? View.VISIBLE : View.GONE);

            TextView deviceName = holder.getView(R.id.device_name);
            deviceName.setText(name == null ? "" : name);
        }

        public String getName() {
            return name == null ? "" : name;
        }
    }

    private class SeparatorItem extends Item {

        SeparatorItem() {
            super(R.layout.item_separator);
        }

        @Override
        protected void onBind(BaseViewHolder holder) {
        }
    }

    public class AddDeviceItem extends Item {

        AddDeviceItem() {
            super(R.layout.item_safe_add_device);
        }

        @Override
        protected void onBind(BaseViewHolder holder) {
            // The bottom line is shown only when there are no devices, because otherwise the
            // device separator row closes the section.
            holder.getView(R.id.bottom_line).setVisibility(devices.isEmpty() ? View.VISIBLE : View.GONE);

            View view = holder.getView(R.id.add_safe_device);
            view.setVisibility(mMode == Mode.EDIT ? View.VISIBLE : View.GONE);
            // The click handler is always set, but the button can be clicked only in EDIT, where
            // it is visible.
            holder.getView(R.id.add_safe_device).setOnClickListener(v -> doAddDevice());
        }
    }

    private class DeviceSeparatorItem extends Item {

        DeviceSeparatorItem() {
            super(R.layout.item_safe_device_separator);
        }

        @Override
        protected void onBind(BaseViewHolder holder) {
        }
    }

    /********************* 统计数据 *********************/
    public class StatisticsItem extends Item {

        /**
         * Format strings are loaded once when the row is built, from the context given to the
         * helper.
         */
        private final String runningFormat = mContext.getString(R.string.fmt_plan_running_count);
        private final String warningFormat = mContext.getString(R.string.fmt_plan_warning_count);
        private final String totalFormat = mContext.getString(R.string.fmt_plan_count);
        private int runningCount;
        private int warningCount;
        private int total;

        StatisticsItem() {
            super(R.layout.item_safe_plan_statistics);
        }

        @Override
        protected void onBind(BaseViewHolder holder) {
            TextView running = holder.getView(R.id.plan_running_count);
            TextView warning = holder.getView(R.id.plan_warning_count);
            TextView total = holder.getView(R.id.plan_count);

            // Counts are passed as strings, so each format string must take a string placeholder,
            // or String.format throws.
            running.setText(String.format(Locale.getDefault(), runningFormat, String.valueOf(runningCount)));
            warning.setText(String.format(Locale.getDefault(), warningFormat, String.valueOf(warningCount)));
            total.setText(String.format(Locale.getDefault(), totalFormat, String.valueOf(this.total)));
        }

        /**
         * The setters do not refresh the view. New counts appear on the next bind, for example
         * after recompose().
         */
        public void setRunningCount(int runningCount) {
            this.runningCount = runningCount;
        }

        public void setWarningCount(int warningCount) {
            this.warningCount = warningCount;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }

    /**
     * Click forwarding assumes a non-null Delegate, which is set only in the constructor.
     */
    private void doAddDevice() {
        mDelegate.onAddDeviceClick();
    }

    private void doDeleteDevice(SafePlanRecyclerViewHelper.DeviceItem deviceItem) {
        mDelegate.onDeleteDeviceClick(deviceItem);
    }

    /**
     * Every rebuild and every repeat change reaches the screen through this single Delegate call.
     */
    private void doNotifyUpdate() {
        mDelegate.onNotifyRecyclerChange();
    }

    //设定时间框架的宽度
    private static TimePickerView createTimePicker(Context context, TimePickerView.OnTimeSelectListener listener) {
        // Builds a date-only picker dialog without showing it. The caller decides when to call
        // show().
        TimePickerView build = new TimePickerView.Builder(context, listener)
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .isDialog(true)
                .build();

        try {
            Field field = build.getClass().getSuperclass().getDeclaredField("mDialog");
            field.setAccessible(true);
            Dialog mDialog = (Dialog) field.get(build);
            Window dialogWindow = mDialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Sets the dialog width to 80% of the display width. For example 1080 px becomes 864
            // px. If reflection fails, the picker keeps its default width.
            lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8F);
            dialogWindow.setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return build;
    }
}
