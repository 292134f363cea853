/*
 * Builds an editable form inside a RecyclerView from typed row entities. Callers create rows
 * through the factory methods, stage them in an Editor or append them with addEntity, and the one
 * Adapter maps each row's layout id to a view type and hands binding to the row itself. Each row
 * keeps its own input state, or writes edits into a host model object, and redraws through
 * adapter.notifyDataSetChanged. Group rows (times, devices, remind) expand into several rows
 * through methods that return entity lists, and they report structural changes through callbacks
 * so the caller can rebuild and re-apply the list. The enable flag decides whether a row accepts
 * input.
 */
package com.alvetor.health.view.activity.health;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.media.MediaPlayer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.blankj.utilcode.utils.ScreenUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.alvetor.health.R;
import com.alvetor.health.app.App;
import com.alvetor.health.model.server.vo.DmDeviceParam;
import com.alvetor.health.model.server.vo.DmDeviceType;
import com.alvetor.health.model.server.vo.HealthTime;
import com.alvetor.health.view.widget.AudioPlayerLinearLayout;
import com.alvetor.health.view.widget.RangeDialog;
import com.alvetor.health.view.widget.RecordButton;
import com.alvetor.health.view.widget.WeekPopwow;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@SuppressWarnings("unused")
public class MedicineRecyclerViewHelper {
    /**
     * Backing list handed to the adapter by reference in Adapter's constructor, so rows change by
     * mutating this list and then notifying. Field initializers run in declaration order, so this
     * list must stay declared before adapter or the adapter would receive null.
     */
    private final ArrayList<BaseEntity> mEntities = new ArrayList<>();
    /**
     * Exposed so the caller can attach it to its RecyclerView; every row refresh in this class
     * goes through this one instance.
     */
    public final BaseMultiItemQuickAdapter adapter = new Adapter();
    /**
     * Called through notifyRecomponent when a RemindEntity switches into voice mode, because the
     * rows that entity expands into change and only the caller can rebuild the list.
     */
    private OnRecomponet onRecomponet;


    public MedicineRecyclerViewHelper() {

    }

    public void setOnRecomponet(OnRecomponet onRecomponet) {
        this.onRecomponet = onRecomponet;
    }

    /**
     * Does nothing when no listener has been registered, so a voice recording still updates the
     * entity but the rows are not rebuilt.
     */
    void notifyRecomponent() {
        if (onRecomponet != null) {
            onRecomponet.onRecomponet();
        }
    }

    /**
     * Each call returns a fresh Editor with an empty staging list; nothing reaches the adapter
     * until one of its apply methods runs.
     */
    public Editor editor() {
        return new Editor();
    }

    /**
     * Appends one row and redraws the whole list, so calling this in a loop redraws once per row.
     */
    public void addEntity(BaseEntity entity) {
        mEntities.add(entity);
        adapter.notifyDataSetChanged();
    }

    /**
     * Single-line text row whose input type defaults to plain text.
     */
    public TitleContentEntity createTitleContent(String title, String hint) {
        return new TitleContentEntity(title, hint);
    }

    /**
     * Same as a text row but uses the multi-line layout; the input type is then left to the
     * layout, since onBind applies it only to the single-line layout.
     */
    public TitleContentEntity createTitleContentMulti(String title, String hint) {
        return new TitleContentEntity(title, hint, true);
    }

    /**
     * Text row with a caller-chosen InputType constant, applied on every bind of the single-line
     * layout.
     */
    public TitleContentEntity createTitleContent(String title, String hint, int inputType) {
        return new TitleContentEntity(title, hint, inputType);
    }

    /**
     * An out-of-range selectIndex is replaced by 0 in the constructor, and every item label is
     * computed once here through format.
     */
    public <T> SpinnerEntity<T> createSpinnerEntity(String title, List<T> items, int selectIndex, SpinnerFormat<T> format) {
        return new SpinnerEntity<>(title, items, selectIndex, format);
    }

    /**
     * Text row with an extra search button that passes the row itself to search.
     */
    public SearchEntity createSearch(String title, String hint, OnSearch search) {
        return new SearchEntity(title, hint, search);
    }

    /**
     * Row that holds either typed text or a recorded voice file; use its entities() to get the
     * rows to show.
     */
    public RemindEntity createRemind(String title, String hint) {
        return new RemindEntity(title, hint);
    }

    /**
     * Prepares a MediaPlayer synchronously on the given source only to read its length in
     * milliseconds, then releases it and rounds up to whole seconds. Example: 2300 ms gives
     * ceil(2.3) = 3. If setting the source or preparing throws, duration stays 0 and the result is
     * 0. PlayerEntity calls this on every bind.
     */
    public int getRingDuring(String mUri) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        double duration = 0;
        try {
            mediaPlayer.setDataSource(mUri);
            mediaPlayer.prepare();// 缓冲
            duration = mediaPlayer.getDuration();

            Log.d("ACETEST", "### duration: " + duration);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        mediaPlayer.release();
        return new Double(Math.ceil(duration / 1000.0)).intValue();
    }

    /**
     * Stores the view's original text colors in its plain tag the first time it is seen, so a
     * later bind can restore them after graying. Because views are reused, the cache lives on the
     * view and not on the entity. The text watchers use the keyed tag R.id.VIEW_TAG_KEY, so both
     * tags coexist on the same view.
     */
    private static ColorStateList defaultColors(TextView view) {
        if (!(view.getTag() instanceof ColorStateList)) view.setTag(view.getTextColors());
        return (ColorStateList) view.getTag();
    }

    /**
     * Toggle row whose state starts at isCheck.
     */
    public CheckEntity createCheck(String title, boolean isCheck) {
        return new CheckEntity(title, isCheck);
    }

    /**
     * Image row that shows the default add marker while enabled.
     */
    public AvatarEntity createAvatar(String title, String avatar, OnAvatar action) {
        return new AvatarEntity(title, avatar, action);
    }

    /**
     * With noDefault true the add marker is always hidden, whether or not the row is enabled.
     */
    public AvatarEntity createAvatar(String title, String avatar, boolean noDefault, OnAvatar action) {
        return new AvatarEntity(title, avatar, noDefault, action);
    }

    /**
     * Tappable row that passes itself to onMore.
     */
    public More createMore(OnMore onMore) {
        return new More(onMore);
    }

    public SeparatorEntity createSeparator() {
        return new SeparatorEntity();
    }

    /**
     * Bottom row that DeviceAddEntity.devices appends after the last device block.
     */
    public DeviceSeparator createDeviceSeparator() {
        return new DeviceSeparator();
    }

    /**
     * Row with a time field and a free-text amount field.
     */
    public DoesEntity createDoes(String title, String hint) {
        return new DoesEntity(title, hint);
    }

    public DateSegment createDateSegment(String title) {
        return new DateSegment(title);
    }

    /**
     * Row whose only job is to forward a tap on its text to the callback.
     */
    public CheckReportEntity createCheckReport(OnCheckReportClick onCheckReportClick) {
        return new CheckReportEntity(onCheckReportClick);
    }

    /**
     * Week-day repeat row that starts with every day selected.
     */
    public RepeatEntity createRepeat(String title) {
        return new RepeatEntity(title);
    }

    /**
     * Row for choosing between the dynamic and static measure options, starting with static.
     */
    public MeasureType createMesMeasureType(String title) {
        return new MeasureType(title);
    }

    /**
     * Header for a device group; onDeviceAddClick fires on its add button and onDeviceChange fires
     * after a device is removed.
     */
    public DeviceAddEntity createDeviceAdd(OnDeviceAddClick onDeviceAddClick, OnDeviceChange onDeviceChange) {
        return new DeviceAddEntity(onDeviceAddClick, onDeviceChange);
    }

    /**
     * Header for a reminder-time group; onRemindTimeChange fires when times are added or removed.
     */
    public TimeAddEntity createTimeAdd(OnRemindTimeChange onRemindTimeChange) {
        return new TimeAddEntity(onRemindTimeChange);
    }

    /**
     * Each entity reports its layout id as its item type, so registering every layout id with
     * itself as the type lets the base adapter inflate the right layout without a separate type
     * table.
     */
    private class Adapter extends BaseMultiItemQuickAdapter<BaseEntity, BaseViewHolder> {

        Adapter() {
            super(mEntities);
            // Every layout id passed to a BaseEntity constructor is listed here so its item type
            // resolves to a layout; a new row type needs its layout added to this list.
            addLayoutIds(
                    R.layout.item_use_medicine_title_content,
                    R.layout.item_use_medicine_title_multi,
                    R.layout.item_use_medicine_spiner,
                    R.layout.item_use_medicine_search,
                    R.layout.item_use_medicine_remind,
                    R.layout.item_use_medicine_player,
                    R.layout.item_use_medicine_check,
                    R.layout.item_use_medicine_avatar,
                    R.layout.item_use_medicine_more,
                    R.layout.item_separator,
                    R.layout.item_use_medicine_device_separator,
                    R.layout.item_use_medicine_does,
                    R.layout.item_use_medicine_segment,
                    R.layout.item_use_medicine_repeat,
                    R.layout.item_use_medicine_measure_type,
                    R.layout.item_use_medicine_add_device,
                    R.layout.item_use_medicine_device_warning,
                    R.layout.item_use_medicine_device,
                    R.layout.item_use_medicine_add_time,
                    R.layout.item_use_medicine_remind_time,
                    R.layout.checkreport_layout
            );
        }

        /**
         * Registers each id as both the type key and the layout resource.
         */
        void addLayoutIds(int... layoutResIds) {
            for (int i : layoutResIds) {
                addItemType(i, i);
            }
        }

        /**
         * Delegates to BaseEntity.bind, which sets up the shared title, required marker and bottom
         * line, and then calls the subclass onBind.
         */
        @Override
        protected void convert(BaseViewHolder helper, BaseEntity item) {
            item.bind(helper);
        }
    }

    /**
     * 时间实体类
     */
    public class TimeEntity extends BaseEntity {
        /**
         * Model object that receives the chosen time as an "HH:mm" string and the on/off indicator
         * (1 on, 2 off).
         */
        private final HealthTime host;
        /**
         * Owning group, used to remove this row after a long-press confirmation.
         */
        private final TimeAddEntity parent;
        private int hour;
        private int minute;

        /**
         * Starts from the current hour and minute. If the host has no time string, it writes the
         * current time and turns the reminder on. Otherwise it parses "HH:mm", and on any failure
         * it overwrites the host with what was parsed so far. Example: "08:xx" sets hour to 8,
         * fails on the minute, keeps the current minute, and writes "08:" plus that minute back to
         * the host.
         */
        private TimeEntity(HealthTime host, TimeAddEntity parent) {
            super(R.layout.item_use_medicine_remind_time, "");
            this.host = host;
            this.parent = parent;
            // Time rows start optional, and the require override below keeps the flag off.
            optional();
            Calendar calendar = Calendar.getInstance();
            hour = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
            if (host.getRemindTimeStr() == null) {
                host.setRemindTimeStr(getValue());
                host.setRemindInd(1);
            } else try {
                String[] times = host.getRemindTimeStr().split(":");
                hour = Integer.parseInt(times[0]);
                minute = Integer.parseInt(times[1]);
            } catch (Exception e) {
                host.setRemindTimeStr(getValue());
            }
        }

        /**
         * Today's date at the stored hour and minute; seconds and milliseconds are carried over
         * from the moment of the call.
         */
        private Date getDateValue() {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            return calendar.getTime();
        }

        /**
         * Returns this without setting the required flag, so chaining require() on a time row does
         * not show the required marker.
         */
        @Override
        public TimeEntity require() {
            return this;
        }

        @Override
        void onBind(BaseViewHolder holder) {
            View bottombLine = holder.getView(R.id.bottom_line);
            View innerBottomLine = holder.getView(R.id.inner_bottom_line);
            ImageView check = holder.getView(R.id.check_box);
            EntityGroupPosition pos = getPosition();
            check.setSelected(host.getRemindInd() != null && 1 == host.getRemindInd());
            // The full-width bottom line shows only on the LAST or SINGLE row, and the inner line
            // shows on FIRST or MIDDLE rows, so a group reads as one block with indented dividers.
            // TimeAddEntity.entities marks every time row MIDDLE and then re-marks the final one
            // LAST.
            bottombLine.setVisibility(pos == EntityGroupPosition.LAST || pos == EntityGroupPosition.SINGLE ? View.VISIBLE : View.INVISIBLE);
            innerBottomLine.setVisibility(pos == EntityGroupPosition.FIRST || pos == EntityGroupPosition.MIDDLE ? View.VISIBLE : View.INVISIBLE);
            TextView time = holder.getView(R.id.time);
            time.setText(getShowValue());
            View checkBox = holder.getView(R.id.check_box);
            checkBox.setSelected(host.getRemindInd() != null && 1 == host.getRemindInd());
            View contentLayout = holder.getView(R.id.content_layout);
            // Listeners are set or cleared on every bind because the holder's views are reused by
            // other time rows.
            if (isEnable()) {
                time.setEnabled(true);
                checkBox.setOnClickListener(v -> {
                    v.setSelected(!v.isSelected());
                    // Writes the toggle straight into the host: selected becomes 1 and unselected
                    // becomes 2.
                    host.setRemindInd(v.isSelected() ? 1 : 2);
                });
                // Opens an hour-and-minute picker preset to this row's stored time.
                time.setOnClickListener(v -> {
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.HOUR_OF_DAY, hour);
                    calendar.set(Calendar.MINUTE, minute);
                    TimePickerView pickerView = new TimePickerView.Builder(v.getContext(),
                            //选中事件回调
                            new TimePickerView.OnTimeSelectListener() {
                                @Override
                                public void onTimeSelect(Date date, View v) {
                                    Calendar calendar = Calendar.getInstance();
                                    calendar.setTime(date);
                                    // Takes the hour and minute of the chosen date, then stores
                                    // the new "HH:mm" string in the host and redraws.
                                    hour = date.getHours();
                                    minute = date.getMinutes();

                                    host.setRemindTimeStr(getValue());
                                    adapter.notifyDataSetChanged();
                                }
                            }).setType(TimePickerView.Type.HOURS_MINS)
                            .setDate(calendar)// 如果不设置的话，默认是系统时间
                            .setOutSideCancelable(false)
                            .setLineSpacingMultiplier(2.0f)
                            .isDialog(true)
                            .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                            .build();
                    // Reads the picker's dialog from the field declared in its superclass through
                    // reflection and narrows the window to two thirds of the screen width, e.g.
                    // 1080 px becomes 720 px. show() sits inside the try, so if the field lookup
                    // or cast fails the picker is never shown and only the stack trace is printed.
                    try {
                        Field field = pickerView.getClass().getSuperclass().getDeclaredField("mDialog");
                        field.setAccessible(true);
                        Dialog dialog = (Dialog) field.get(pickerView);
                        Window dialogWindow = dialog.getWindow();
                        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                        lp.width = ScreenUtils.getScreenWidth(v.getContext()) * 2 / 3;
                        dialogWindow.setAttributes(lp);
                        field.set(pickerView, dialog);
                        pickerView.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
                // Long press asks for confirmation and then removes this row from the group. The
                // group only fires its change callback, so the caller has to rebuild the rows for
                // the removal to appear.
                contentLayout.setOnLongClickListener(v -> {
                    String tips = "是否删除 " + getShowValue() + " 时间提醒?";
                    new AlertDialog.Builder(v.getContext())
                            .setTitle(tips)
                            .setNegativeButton(android.R.string.no, null)
                            .setPositiveButton(android.R.string.yes, (dialog, which) -> parent.removeEntity(TimeEntity.this))
                            .show();
                    return true;
                });
            } else {
                // Disabled rows drop every listener so a reused view cannot edit this host.
                checkBox.setOnClickListener(null);
                time.setOnClickListener(null);
                time.setEnabled(false);
                contentLayout.setOnLongClickListener(null);

            }
        }

        /**
         * Changes only the in-memory time; the host string is updated only when the picker reports
         * a selection.
         */
        public void setHour(int hour) {
            this.hour = hour;
        }

        public void setMinute(int minute) {
            this.minute = minute;
        }

        /**
         * Zero-padded 24-hour form, e.g. hour 9 and minute 5 give "09:05". The English locale
         * keeps ASCII digits, which the constructor's parse relies on.
         */
        public String getShowValue() {
            return String.format(Locale.ENGLISH, "%02d:%02d", hour, minute);
        }

        /**
         * Returns the same "HH:mm" text as getShowValue; this is the format written to the host
         * and parsed back in the constructor.
         */
        public String getValue() {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            calendar.set(Calendar.SECOND, 0);

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return getShowValue();
        }
    }

    /**
     * 添加时间分组类
     */
    public class TimeAddEntity extends BaseEntity {
        /**
         * Time rows in display order; each one wraps a host HealthTime.
         */
        private final ArrayList<TimeEntity> timeEntities = new ArrayList<>();
        private final OnRemindTimeChange onRemindTimeChange;

        private TimeAddEntity(OnRemindTimeChange onRemindTimeChange) {
            super(R.layout.item_use_medicine_add_time, "提醒时间");
            this.onRemindTimeChange = onRemindTimeChange;
        }

        /**
         * The add button is hidden and inert when disabled. The header draws its own bottom line
         * only when it is SINGLE, which means the group has no times.
         */
        @Override
        void onBind(BaseViewHolder holder) {
            final ImageView addTime = holder.getView(R.id.add_time);
            if (!isEnable()) {
                addTime.setVisibility(View.GONE);
                addTime.setOnClickListener(null);
            } else {
                addTime.setVisibility(View.VISIBLE);
                addTime.setOnClickListener(v -> addNewTime());
            }
            View bottomLine = holder.getView(R.id.bottom_line);
            bottomLine.setVisibility(getPosition() == EntityGroupPosition.SINGLE ? View.VISIBLE : View.GONE);
        }

        /**
         * A null host is ignored. Passing isAndNotify false lets a batch add fire the callback
         * once at the end instead of once per time.
         */
        public void addTime(HealthTime host, boolean isAndNotify) {
            if (host != null) {
                timeEntities.add(new TimeEntity(host, this));
                if (isAndNotify) {
                    onRemindTimeChange.onRemindTimeChange();
                }
            }
        }

        public void addTime(HealthTime host) {
            addTime(host, true);
        }

        /**
         * A new HealthTime has no time string, so the TimeEntity constructor fills in the current
         * time and turns the reminder on.
         */
        public void addNewTime() {
            addTime(new HealthTime());
        }

        /**
         * Adds every time silently and then fires one callback; a null list adds nothing and fires
         * nothing.
         */
        public void addTimes(List<HealthTime> times) {
            if (times != null) {
                for (HealthTime time : times) {
                    addTime(time, false);
                }
                onRemindTimeChange.onRemindTimeChange();
            }
        }

        /**
         * With no times, returns only the header, marked SINGLE. Otherwise the header is FIRST and
         * each time copies the group's enable flag and is marked MIDDLE, and the final one is
         * re-marked LAST. Example with two times: [header FIRST, t1 MIDDLE, t2 LAST]. Positions
         * are set here, so call this again after any add or remove.
         */
        public List<BaseEntity> entities() {
            List<BaseEntity> entities = new ArrayList<>();
            if (timeEntities.isEmpty()) {
                entities.add(single());
            } else {
                entities.add(first());
                TimeEntity last = null;
                for (TimeEntity timeEntity : timeEntities) {
                    last = timeEntity;
                    if (isEnable()) {
                        last.enable();
                    } else {
                        last.disable();

                    }
                    entities.add(last.middle());
                }
                last.last();
            }
            return entities;
        }

        /**
         * Removes by identity and lets the callback owner rebuild the visible rows.
         */
        void removeEntity(TimeEntity entity) {
            timeEntities.remove(entity);
            onRemindTimeChange.onRemindTimeChange();
        }

        /**
         * Returns the host objects themselves, so the result already carries every time string and
         * indicator edited in the rows.
         */
        public List<HealthTime> getRemindTimes() {
            ArrayList<HealthTime> ret = new ArrayList<>();
            for (TimeEntity timeEntity : timeEntities) {
                ret.add(timeEntity.host);
            }
            return ret;
        }
    }

    /**
     * Fired after reminder times are added or removed so the caller can rebuild rows from
     * TimeAddEntity.entities.
     */
    public interface OnRemindTimeChange {
        void onRemindTimeChange();
    }

    /**
     * One alarm-range row for a single device parameter. Picking a range writes the bounds
     * straight into host.
     */
    public class DeviceWarningRange extends BaseEntity implements RangeDialog.OnRangeDialogListener {
        /**
         * Parity flag set by DeviceEntity.ranges and mapped onto the content layout's selected
         * state.
         */
        private boolean isOdd = false;
        private boolean hasBottomLine = true;
        public final DmDeviceParam host;

        /**
         * The row title is the parameter name.
         */
        private DeviceWarningRange(DmDeviceParam host, DeviceEntity parent) {
            super(R.layout.item_use_medicine_device_warning, host.getParamName());
            this.host = host;
        }

        @Override
        void onBind(BaseViewHolder holder) {
            // The selected state follows row parity, so consecutive range rows alternate that
            // state.
            holder.getView(R.id.content_layout).setSelected(isOdd);
            TextView max = holder.getView(R.id.max);
            TextView maxLabel = holder.getView(R.id.max_label);
            TextView min = holder.getView(R.id.min);
            // Shows each bound with the host's unit appended as text.
            max.setText(host.getMaxValue() + host.getUnit());
            min.setText(host.getMinValue() + host.getUnit());
            if (isEnable()) {
                holder.getView(R.id.content_layout).setOnClickListener(v -> showRangeDialog(v.getContext()));
            } else {
                holder.getView(R.id.content_layout).setOnClickListener(null);
            }
            holder.getView(R.id.bottom_line).setVisibility(hasBottomLine ? View.VISIBLE : View.GONE);
        }

        /**
         * A parameter whose name contains the checked substring gets a single-value dialog seeded
         * with its minimum; every other parameter gets a min/max dialog. The dialog is shown only
         * when the context is an RxAppCompatActivity, because it needs that activity's fragment
         * manager; otherwise the tap does nothing.
         */
        private void showRangeDialog(Context context) {
            RangeDialog dialog = new RangeDialog();
            if (host.getParamName().contains("血氧")) {
                dialog.addSingleRangeName(host.getParamName(),
                        host.getMinValue().floatValue());
            } else {
                dialog.addRangeName(host.getParamName(),
                        host.getMinValue().floatValue(),
                        host.getMaxValue().floatValue());
            }

            dialog.setOnRangeDialogListener(this);
            if (context instanceof RxAppCompatActivity) {
                RxAppCompatActivity activity = (RxAppCompatActivity) context;
                dialog.show(activity.getSupportFragmentManager(), "RANGE");
            }
        }

        /**
         * even, odd and the bottom-line setters return this so ranges() can configure a row in one
         * pass.
         */
        public DeviceWarningRange even() {
            this.isOdd = false;
            return this;
        }

        public DeviceWarningRange odd() {
            this.isOdd = true;
            return this;
        }

        public DeviceWarningRange showBottomLine() {
            this.hasBottomLine = true;
            return this;
        }

        public DeviceWarningRange hideBottomLine() {
            this.hasBottomLine = false;
            return this;
        }

        @Override
        public void onClose() {

        }

        /**
         * Copies both chosen bounds into the host as floats. No redraw happens here; the new
         * values appear once onComplete runs.
         */
        @Override
        public void onNext(String name, RangeDialog.Range range) {
            host.setMaxValue(range.MAX.asFloat());
            host.setMinValue(range.MIN.asFloat());
        }

        @Override
        public void onComplete() {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * One device header followed by one warning-range row per parameter of the host device type.
     */
    public class DeviceEntity extends BaseEntity {
        private final ArrayList<DeviceWarningRange> warningRanges = new ArrayList<>();
        public final DmDeviceType host;
        private final DeviceAddEntity parent;

        private DeviceEntity(DmDeviceType host, DeviceAddEntity parent) {
            super(R.layout.item_use_medicine_device, host.getName());
            this.host = host;
            this.parent = parent;
            // Range rows are built once, here, in the order of the host's parameter list.
            for (DmDeviceParam deviceParam : host.getDmDeviceParamVoList()) {
                warningRanges.add(new DeviceWarningRange(deviceParam, this));
            }
        }

        @Override
        void onBind(BaseViewHolder holder) {
            // The alter button is always hidden; only delete is offered, and only while enabled.
            final ImageView alter = holder.getView(R.id.alter_device);
            alter.setVisibility(View.GONE);
            final ImageView delete = holder.getView(R.id.delete_device);
            if (isEnable()) {
                // After confirmation the device is removed from the parent group, which fires its
                // change callback for the caller to rebuild.
                holder.getView(R.id.delete_device).setOnClickListener(v ->
                        new AlertDialog.Builder(v.getContext())
                                .setTitle("是否删除设备 " + host.getName() + " ?")
                                .setNegativeButton(android.R.string.no, null)
                                .setPositiveButton(android.R.string.yes, (dialog, which) -> parent.removeDevice(DeviceEntity.this))
                                .show()
                );
                delete.setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.delete_device).setOnClickListener(null);
                delete.setVisibility(View.GONE);
            }
        }

        /**
         * Returns this header followed by its ranges, alternating even and odd starting with even,
         * each copying this device's enable flag. Every range hides its bottom line except the
         * last. Example with three parameters: range 0 even, range 1 odd, range 2 even with a
         * bottom line. With no parameters only the header is returned.
         */
        public List<BaseEntity> ranges() {
            List<BaseEntity> entities = new ArrayList<>();
            entities.add(this);
            DeviceWarningRange last = null;
            for (int i = 0; i < warningRanges.size(); i++) {
                last = warningRanges.get(i);
                if (i % 2 == 0) last.even();
                else last.odd();
                if (isEnable()) {
                    last.enable();
                } else {
                    last.disable();
                }
                last.hideBottomLine();
                entities.add(last);
            }
            if (last != null) last.showBottomLine();
            return entities;
        }
    }

    /**
     * Header of the device group; it owns the device list and expands into header, device blocks
     * and a separator.
     */
    public class DeviceAddEntity extends BaseEntity {
        private boolean hasBottomLine = true;
        private final ArrayList<DeviceEntity> deviceEntities = new ArrayList<>();
        private final OnDeviceAddClick onDeviceAddClick;
        private final OnDeviceChange onDeviceChange;

        private DeviceAddEntity(OnDeviceAddClick onDeviceAddClick, OnDeviceChange onDeviceChange) {
            super(R.layout.item_use_medicine_add_device, "添加设备");
            this.onDeviceAddClick = onDeviceAddClick;
            this.onDeviceChange = onDeviceChange;
        }

        /**
         * The add button and its listener exist only while enabled.
         */
        @Override
        void onBind(BaseViewHolder holder) {
            final ImageView addDevice = holder.getView(R.id.add_device);
            addDevice.setVisibility(isEnable() ? View.VISIBLE : View.GONE);
            if (isEnable())
                addDevice.setOnClickListener(v -> onDeviceAddClick.onDeviceAddClick());
            else addDevice.setOnClickListener(null);
            holder.getView(R.id.bottom_line).setVisibility(hasBottomLine ? View.VISIBLE : View.GONE);
        }

        public DeviceAddEntity showBottomLine() {
            this.hasBottomLine = true;
            return this;
        }

        public DeviceAddEntity hideBottomLine() {
            this.hasBottomLine = false;
            return this;
        }

        /**
         * With no devices, returns only the header with its bottom line. Otherwise the header
         * hides its line, each device copies the group's enable flag and contributes its header
         * and ranges, and a new DeviceSeparator closes the list. Because enable flags are copied
         * here, call this after the group's own flag is final.
         */
        public List<BaseEntity> devices() {
            List<BaseEntity> entities = new ArrayList<>();
            if (deviceEntities.isEmpty()) {
                entities.add(showBottomLine());
            } else {
                entities.add(hideBottomLine());
                for (DeviceEntity deviceEntity : deviceEntities) {
                    if (isEnable()) {
                        deviceEntity.enable();
                    } else {
                        deviceEntity.disable();
                    }
                    entities.addAll(deviceEntity.ranges());
                }
                entities.add(createDeviceSeparator());
            }
            return entities;
        }

        /**
         * Removes by identity and lets the callback owner rebuild the rows.
         */
        void removeDevice(DeviceEntity entity) {
            this.deviceEntities.remove(entity);
            onDeviceChange.onDeviceChange();
        }

        /**
         * A null list is ignored; each type passes through addDevice, so name duplicates are
         * skipped.
         */
        public void addDevices(List<DmDeviceType> deviceTypes) {
            if (deviceTypes != null) {
                for (DmDeviceType type : deviceTypes) {
                    addDevice(type);
                }
            }
        }

        /**
         * Types without a name are ignored. The loop stops at the first existing device with an
         * equal name. Example: with "A" and "B" already present, adding "B" sets has to true and
         * nothing is added. No change callback fires here.
         */
        public void addDevice(DmDeviceType deviceType) {
            if (deviceType.getName() == null) return;
            boolean has = false;
            for (DeviceEntity entity : deviceEntities) {
                has = deviceType.getName().equals(entity.host.getName());
                if (has) break;
            }
            if (!has)
                deviceEntities.add(new DeviceEntity(deviceType, DeviceAddEntity.this));
        }

        /**
         * Clears silently; no callback fires.
         */
        public void clearDevices() {
            deviceEntities.clear();
        }

        /**
         * Replaces every device, without the name check that addDevice performs.
         */
        public void setDevices(List<DmDeviceType> deviceTypes) {
            deviceEntities.clear();
            for (DmDeviceType type : deviceTypes) {
                deviceEntities.add(new DeviceEntity(type, DeviceAddEntity.this));
            }
        }

        /**
         * Returns the host device types themselves, so any range bounds edited through the rows
         * are already stored in them.
         */
        public List<DmDeviceType> getDeviceTypes() {
            ArrayList<DmDeviceType> ret = new ArrayList<>();
            for (DeviceEntity deviceEntity : deviceEntities) {
                ret.add(deviceEntity.host);
            }
            return ret;
        }
    }

    /**
     * Fired after a device is removed through its delete button.
     */
    public interface OnDeviceChange {
        void onDeviceChange();
    }

    /**
     * Fired when the enabled add-device button is tapped; the caller is expected to add devices
     * and rebuild the rows.
     */
    public interface OnDeviceAddClick {
        void onDeviceAddClick();
    }

    /**
     * Choice between dynamic and static measuring. While enabled, both options are shown with
     * check boxes; while disabled, only the chosen option's label is shown.
     */
    public class MeasureType extends BaseEntity {
        private boolean isDynamic = false;

        private MeasureType(String title) {
            super(R.layout.item_use_medicine_measure_type, title);
        }

        @Override
        void onBind(BaseViewHolder holder) {
            ViewGroup dynamicLayout = holder.getView(R.id.dynamic_layout);
            ImageView dynamicCheckBox = holder.getView(R.id.dynamic_check_box);
            View dynamicContent = holder.getView(R.id.dynamic_content_layout);
            ImageView staticCheckBox = holder.getView(R.id.static_check_box);
            View staticContent = holder.getView(R.id.static_content_layout);
            TextView measureTypeText = holder.getView(R.id.measure_type);
            View fullBottomLine = holder.getView(R.id.top_bottom_line);
            View shortBottomLine = holder.getView(R.id.top_bottom_line_short);
            // When enabled, the label shows the static option next to its own check box, and the
            // dynamic option's layout is visible as the alternative.
            if (isEnable()) {
                dynamicLayout.setVisibility(View.VISIBLE);
                shortBottomLine.setVisibility(View.VISIBLE);
                fullBottomLine.setVisibility(View.GONE);
                measureTypeText.setText(R.string.static_measure);
                staticCheckBox.setVisibility(View.VISIBLE);
                dynamicCheckBox.setSelected(isDynamic);
                staticCheckBox.setSelected(!isDynamic);
                // Tapping an unselected option flips both boxes and isDynamic directly on the
                // views, with no redraw. Tapping the already selected option does nothing, so the
                // two boxes never end up both on or both off.
                dynamicContent.setOnClickListener(v -> {
                    if (!dynamicCheckBox.isSelected()) {
                        dynamicCheckBox.setSelected(true);
                        staticCheckBox.setSelected(false);
                        isDynamic = true;
                    }
                });
                staticContent.setOnClickListener(v -> {
                    if (!staticCheckBox.isSelected()) {
                        staticCheckBox.setSelected(true);
                        dynamicCheckBox.setSelected(false);
                        isDynamic = false;
                    }
                });
            } else {
                dynamicLayout.setVisibility(View.GONE);
                shortBottomLine.setVisibility(View.GONE);
                fullBottomLine.setVisibility(View.VISIBLE);
                // When disabled, the single label names whichever mode is stored.
                measureTypeText.setText(isDynamic ? R.string.dynamic_measure : R.string.static_measure);
                staticCheckBox.setVisibility(View.GONE);
                dynamicContent.setOnClickListener(null);
                staticContent.setOnClickListener(null);

            }
        }

        public void setDynamic(boolean dynamic) {
            isDynamic = dynamic;
        }

        public boolean isDynamic() {
            return isDynamic;
        }
    }

    /**
     * Week-day selection where index 0 is Sunday through index 6 Saturday. The stored value uses
     * index + 1, so 1 means Sunday and 7 means Saturday.
     */
    public class RepeatEntity extends BaseEntity implements View.OnClickListener {
        private boolean[] weekSelect = new boolean[]{true, true, true, true, true, true, true};
        /**
         * Scratch copy handed to the popup, so edits in the popup never touch weekSelect until it
         * confirms.
         */
        private boolean[] dialogWeekSelect = new boolean[]{true, true, true, true, true, true, true};
        /**
         * Long day names shown inside the popup.
         */
        final String[] repeatShowItems = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        /**
         * Short day names joined for the row's summary text.
         */
        final String[] repeatItems = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

        RepeatEntity(String title) {
            super(R.layout.item_use_medicine_repeat, title);
        }

        @Override
        void onBind(BaseViewHolder holder) {
            TextView type = holder.getView(R.id.repeat_type);
            // The listener is set on every bind, while setEnabled below mirrors the row's enable
            // flag.
            type.setOnClickListener(this);
            type.setText(getShowValue());
            type.setEnabled(isEnable());
        }

        @Override
        public void onClick(View v) {
            // Copies the current selection into the scratch array first, so the popup opens on the
            // saved days and closing it without confirming leaves weekSelect unchanged.
            System.arraycopy(weekSelect, 0, dialogWeekSelect, 0, weekSelect.length);
            WeekPopwow weekPopwow = new WeekPopwow(v.getContext(), repeatShowItems, dialogWeekSelect);
            weekPopwow.setNewAlbumSuccessListener(new WeekPopwow.NewAlbumSuccessListener() {
                @Override
                public void completeBtnClick(boolean[] result) {
                    onOk(result);
                }
            });
            // The context is cast to Activity so the popup can be centered over the window's decor
            // view.
            weekPopwow.show(((Activity) v.getContext()).getWindow().getDecorView(), Gravity.CENTER);
        }

        /**
         * Copies the confirmed choice. An empty choice is turned into every day, so at least one
         * day is always selected.
         */
        private void onOk(boolean[] result) {
            System.arraycopy(result, 0, weekSelect, 0, weekSelect.length);
            if (allFalse(weekSelect)) {
                arraySet(weekSelect, true);
            }
            adapter.notifyDataSetChanged();
        }

        private void onItemChecked(DialogInterface dialog, int which, boolean isChecked) {
            dialogWeekSelect[which] = isChecked;
        }

        /**
         * Parses a comma-separated list of day numbers 1 to 7; null or empty selects every day.
         * Example: "1,3" selects only Sunday and Tuesday. Any out-of-range or non-numeric item
         * throws before the array is cleared, so "2,9" leaves the previous selection untouched.
         */
        public void setValue(String value) {
            if (value == null || value.isEmpty()) {
                arraySet(weekSelect, true);
                return;
            }
            try {
                String[] itemDataSet = value.split(",");
                ArrayList<Integer> selectIndexArray = new ArrayList<>();
                for (String itemData : itemDataSet) {
                    Integer weekDay = Integer.parseInt(itemData.trim());
                    if (weekDay < 1 || weekDay > 7) throw new Exception("Invalid Value");
                    selectIndexArray.add(Integer.parseInt(itemData.trim()));
                }
                if (selectIndexArray.isEmpty()) {
                    arraySet(weekSelect, true);
                } else {
                    arraySet(weekSelect, false);
                    for (Integer selectIndex : selectIndexArray) {
                        weekSelect[selectIndex - 1] = true;
                    }
                }
            } catch (Exception ignored) {

            }
        }

        /**
         * Stored form built from day numbers, e.g. Sunday and Tuesday give "1,3", and every day
         * gives "1,2,3,4,5,6,7".
         */
        public String getValue() {
            return getValue(null);
        }

        /**
         * Display form built from short names; when every day is selected it returns the fixed
         * every-day label instead.
         */
        public String getShowValue() {
            return getValue(repeatItems);
        }

        /**
         * When a source array is given, the every-day label short-circuits both the all-selected
         * and none-selected cases. Otherwise each selected index adds either its name from source
         * or its number i + 1, and the pieces are joined with commas.
         */
        private String getValue(String[] source) {
            ArrayList<String> valueArray = new ArrayList<>();
            boolean[] tmp = new boolean[7];
            System.arraycopy(weekSelect, 0, tmp, 0, 7);
            if (source != null && (allTrue(tmp) || allFalse(tmp))) {
                return "每天";
            }
            if (allFalse(tmp)) {
                arraySet(tmp, true);
            }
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

        private void arraySet(boolean[] array, boolean value) {
            for (int i = 0; i < array.length; i++) {
                array[i] = value;
            }
        }

        private boolean allTrue(boolean[] array) {
            for (boolean b : array) {
                if (!b) return false;
            }
            return true;
        }

        private boolean allFalse(boolean[] array) {
            for (boolean b : array) {
                if (b) return false;
            }
            return true;
        }

    }


    /**
     * Action-only row with a null title; the shared bind sets a title only if the layout has a
     * title view.
     */
    public class CheckReportEntity extends BaseEntity implements View.OnClickListener {
        OnCheckReportClick onCheckReportClick;

        private CheckReportEntity(OnCheckReportClick onCheckReportClick) {
            super(R.layout.checkreport_layout, null);
            this.onCheckReportClick = onCheckReportClick;
        }

        @Override
        public void onClick(View v) {
            // Forwards the tap with no data; the callback owner decides what to open.
            onCheckReportClick.OnCheckReportClick();
        }

        @Override
        void onBind(BaseViewHolder holder) {
            TextView check_report = holder.getView(R.id.check_report);
            check_report.setOnClickListener(this);
        }
    }

    /**
     * Fired when the report text is tapped.
     */
    public interface OnCheckReportClick {
        void OnCheckReportClick();
    }

    /**
     * Start and end date-time pair picked to the minute and formatted as "yyyy-MM-dd HH:mm".
     */
    public class DateSegment extends BaseEntity {
        private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        private final SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        /**
         * start and end stay null until picked or set, and both null and unset bounds display as
         * an empty string.
         */
        private Calendar start;
        private Calendar end;
        /**
         * Created once with the entity, so the default picker position and every newly created
         * bound start from this construction time.
         */
        private final Calendar generator = Calendar.getInstance();


        private DateSegment(String title) {
            super(R.layout.item_use_medicine_segment, title);
        }

        @Override
        void onBind(BaseViewHolder holder) {
            TextView start_ = holder.getView(R.id.segment_start);
            TextView end_ = holder.getView(R.id.segment_end);
            start_.setText(start == null ? "" : format.format(start.getTime()));
            end_.setText(end == null ? "" : format.format(end.getTime()));
            if (isEnable()) {
                start_.setEnabled(true);
                end_.setEnabled(true);
                start_.setOnClickListener(v -> onSelectSegment(v.getContext(), true));
                end_.setOnClickListener(v -> onSelectSegment(v.getContext(), false));
            } else {
                start_.setEnabled(false);
                end_.setEnabled(false);
                start_.setOnClickListener(null);
                end_.setOnClickListener(null);
            }
        }

        /**
         * Opens a year-to-minute picker preset to the existing bound, or to the construction time
         * when that bound is unset.
         */
        private void onSelectSegment(Context context, boolean isStart) {
            Calendar select;
            if (isStart) {
                if (start == null) {
                    select = generator;
                } else {
                    select = start;
                }
            } else {
                if (end == null) {
                    select = generator;
                } else {
                    select = end;
                }
            }
            TimePickerView pickerView = new TimePickerView.Builder(context,
                    //选中事件回调
                    new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            Calendar calendar = Calendar.getInstance();
                            Log.i("msg", "===========format===========" + format.format(date));
                            calendar.setTime(date);
                            // An unset bound is first cloned from generator, then its year, month,
                            // day, hour and minute are replaced. Seconds and milliseconds
                            // therefore stay those of the construction time, which isValid's
                            // comparison includes.
                            if (isStart) {
                                if (start == null) {
                                    start = (Calendar) generator.clone();
                                }
                                start.set(calendar.get(Calendar.YEAR),
                                        calendar.get(Calendar.MONTH),
                                        calendar.get(Calendar.DATE),
                                        calendar.get(Calendar.HOUR_OF_DAY),
                                        calendar.get(Calendar.MINUTE));
                            } else {
                                if (end == null) {
                                    end = (Calendar) generator.clone();
                                }
                                end.set(calendar.get(Calendar.YEAR),
                                        calendar.get(Calendar.MONTH),
                                        calendar.get(Calendar.DATE),
                                        calendar.get(Calendar.HOUR_OF_DAY),
                                        calendar.get(Calendar.MINUTE));
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }).setType(TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN)
                    .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                    .setLineSpacingMultiplier(2.0f)
                    .setContentSize(14)
                    .isDialog(true)
                    .setDate(select)// 如果不设置的话，默认是系统时间
                    .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                    .build();
            // Same reflective dialog access as the time row, but the window takes the full screen
            // width. If the lookup fails the picker is not shown.
            try {
                Field field = pickerView.getClass().getSuperclass().getDeclaredField("mDialog");
                field.setAccessible(true);
                Dialog dialog = (Dialog) field.get(pickerView);
                Window dialogWindow = dialog.getWindow();
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = ScreenUtils.getScreenWidth(context);
                dialogWindow.setAttributes(lp);
                field.set(pickerView, dialog);
                pickerView.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Leaves the calendar unchanged when the text is null, empty or does not parse with the
         * "yyyy-MM-dd HH:mm" pattern. Only the fields down to the minute are copied from the
         * parsed value.
         */
        private void setDate(Calendar calendar, String time) {
            if (time == null || time.isEmpty()) return;
            try {
                Date date = format.parse(time);
                Calendar tmp = Calendar.getInstance();
                tmp.setTime(date);
                calendar.set(
                        tmp.get(Calendar.YEAR),
                        tmp.get(Calendar.MONTH),
                        tmp.get(Calendar.DATE),
                        tmp.get(Calendar.HOUR_OF_DAY),
                        tmp.get(Calendar.MINUTE)
                );
            } catch (Exception ignored) {

            }
        }

        /**
         * Always creates the start bound before parsing, so even setStart(null) leaves start
         * non-null at the construction time; the same holds for setEnd. After both setters,
         * isValid compares those values.
         */
        public void setStart(String start) {
            if (this.start == null) {
                this.start = (Calendar) generator.clone();
            }
            setDate(this.start, start);
        }

        public void setEnd(String end) {
            if (this.end == null) {
                this.end = (Calendar) generator.clone();
            }
            setDate(this.end, end);
        }

        /**
         * Returns the same text the row displays, or an empty string when the bound is unset.
         */
        public String getStart() {
            return start == null ? "" : format.format(start.getTime());
        }

        public String getEnd() {
            return end == null ? "" : format.format(end.getTime());
        }

        /**
         * True only when both bounds exist and end is strictly later than start; equal bounds give
         * false.
         */
        public boolean isValid() {
            return start != null && end != null && end.compareTo(start) > 0;
        }

    }

    /**
     * Time-of-day plus a free-text amount. The row listens to its own EditText to keep the amount
     * current.
     */
    public class DoesEntity extends BaseEntity implements TextWatcher {
        private final String hint;
        /**
         * Stored as "HH:mm"; null is shown and parsed as "00:00".
         */
        private String time;
        private String does;

        private DoesEntity(String title, String hint) {
            super(R.layout.item_use_medicine_does, title);
            this.hint = hint;
        }

        @Override
        void onBind(BaseViewHolder holder) {
            TextView time = holder.getView(R.id.time);
            time.setText(getTime());
            time.setEnabled(isEnable());
            if (isEnable()) time.setOnClickListener(v -> showTimePickerView(v.getContext()));
            else time.setOnClickListener(null);
            EditText does = holder.getView(R.id.does);
            // Removes the watcher that the last-bound entity left on this reused EditText before
            // calling setText. Without this, the setText would write into another row's amount,
            // and watchers would pile up across binds.
            TextWatcher tmp = (TextWatcher) does.getTag(R.id.VIEW_TAG_KEY);
            if (tmp != null) does.removeTextChangedListener(tmp);
            does.setText(getDoes());
            does.setHint(hint);
            does.setEnabled(isEnable());
            does.addTextChangedListener(this);
            does.setTag(R.id.VIEW_TAG_KEY, this);
            View require = holder.getView(R.id.require);
            View title = holder.getView(R.id.title);
            View bottomLine = holder.getView(R.id.bottom_line);
            View innerLine = holder.getView(R.id.inner_bottom_line);
            // With no group position set, the title and both lines are all invisible, so callers
            // are expected to mark these rows first, middle, last or single.
            EntityGroupPosition pos = getPosition();
            bottomLine.setVisibility(pos == EntityGroupPosition.LAST || pos == EntityGroupPosition.SINGLE ? View.VISIBLE : View.INVISIBLE);
            innerLine.setVisibility(pos == EntityGroupPosition.FIRST || pos == EntityGroupPosition.MIDDLE ? View.VISIBLE : View.INVISIBLE);
            // The title shows only on the first or single row of a group, so stacked rows read as
            // one labeled block.
            title.setVisibility(pos == EntityGroupPosition.FIRST || pos == EntityGroupPosition.SINGLE ? View.VISIBLE : View.INVISIBLE);
            // The required marker follows the title's visibility only for required rows; otherwise
            // the marker is left as the shared bind set it, hidden.
            if (isRequire()) {
                require.setVisibility(title.getVisibility());
            }

        }

        /**
         * Splits the stored time on ":" into hour and minute to preset the picker, so the value
         * must be in "HH:mm" form.
         */
        private void showTimePickerView(Context context) {
            String[] strTime = getTime().split(":");
            int h = Integer.parseInt(strTime[0]);
            int m = Integer.parseInt(strTime[1]);
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, h);
            calendar.set(Calendar.MINUTE, m);
            TimePickerView pickerView = new TimePickerView.Builder(context,
                    //选中事件回调
                    new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(date);
                            // Stores the chosen time zero-padded, e.g. 7:05 becomes "07:05", and
                            // redraws.
                            time = String.format("%02d:%02d", calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
                            adapter.notifyDataSetChanged();
                        }
                    }).setType(TimePickerView.Type.HOURS_MINS)
                    .setDate(calendar)// 如果不设置的话，默认是系统时间
                    .setCancelColor(context.getResources().getColor(R.color.gray_))
                    .setSubCalSize(14)
                    .gravity(Gravity.CENTER)
                    .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                    .setSubmitText("确认")
                    .setLineSpacingMultiplier(2.0f)
                    .isDialog(true)
                    .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                    .build();
            try {
                Field field = pickerView.getClass().getSuperclass().getDeclaredField("mDialog");
                field.setAccessible(true);
                Dialog dialog = (Dialog) field.get(pickerView);
                Window dialogWindow = dialog.getWindow();
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                // The dialog window takes three quarters of the screen width, e.g. 1080 px becomes
                // 810 px. If the reflective lookup fails the picker is not shown.
                lp.width = ScreenUtils.getScreenWidth(context) * 3 / 4;
                dialogWindow.setAttributes(lp);
                field.set(pickerView, dialog);
                pickerView.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public String getTime() {
            return time == null ? "00:00" : time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getDoes() {
            return does != null ? does : "";
        }

        /**
         * Returns null for an empty or non-numeric amount, since Double.parseDouble throws on
         * both. Example: "2.5" gives 2.5 and "" gives null.
         */
        public Double getDoubleDoes() {
            Double ret = null;
            try {
                ret = Double.parseDouble(getDoes());
            } catch (Exception ignored) {

            }
            return ret;
        }

        public void setDoes(String does) {
            this.does = does;
        }

        /**
         * A null amount becomes an empty string; otherwise Double.toString is used, e.g. 2.0
         * becomes "2.0".
         */
        public void setDoes(Double does) {
            this.does = does == null ? "" : does.toString();
        }

        public String getHint() {
            return hint;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Keeps the amount trimmed of surrounding spaces.
         */
        @Override
        public void afterTextChanged(Editable s) {
            does = s.toString().trim();
        }
    }

    /**
     * Layout-only row with no state and no bind work.
     */
    public class DeviceSeparator extends BaseEntity {
        private DeviceSeparator() {
            super(R.layout.item_use_medicine_device_separator, "");
        }

        @Override
        void onBind(BaseViewHolder holder) {
        }
    }

    /**
     * Layout-only spacer row.
     */
    public class SeparatorEntity extends BaseEntity {
        private SeparatorEntity() {
            super(R.layout.item_separator, "");
        }

        @Override
        void onBind(BaseViewHolder holder) {
        }
    }


    /**
     * Tappable row whose whole content area forwards the row to onMore.
     */
    public class More extends BaseEntity {
        private final OnMore onMore;

        private More(OnMore onMore) {
            super(R.layout.item_use_medicine_more, "");
            this.onMore = onMore;
        }

        @Override
        void onBind(BaseViewHolder holder) {
            holder.getView(R.id.content_layout).setOnClickListener(v -> onMore.onMore(this));
        }
    }

    public interface OnMore {
        void onMore(More more);
    }

    /**
     * Image row. avatar holds a path or URL that Glide loads on bind.
     */
    public class AvatarEntity extends BaseEntity {
        private String avatar;
        private final OnAvatar mOnAvatar;
        private final boolean noDefault;

        private AvatarEntity(String title, String avatar, OnAvatar action) {
            this(title, avatar, false, action);
        }


        public AvatarEntity(String title, String avatar, boolean noDefault, OnAvatar action) {
            super(R.layout.item_use_medicine_avatar, title);
            mOnAvatar = action;
            this.avatar = avatar;
            this.noDefault = noDefault;
        }

        @Override
        void onBind(BaseViewHolder holder) {
            ImageView imageView = holder.getView(R.id.add_avatar);
            // Order of the branches: noDefault always hides the add marker. Otherwise the marker
            // shows while enabled, and a disabled row hides it and resets the image to the default
            // drawable before any load.
            holder.getView(R.id.default_add).setVisibility(noDefault ? View.GONE : View.VISIBLE);
            if (noDefault) {
                holder.getView(R.id.default_add).setVisibility(View.GONE);
            } else if (isEnable()) {
                holder.getView(R.id.default_add).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.default_add).setVisibility(View.GONE);
                imageView.setImageResource(R.drawable.medicine_default);
            }
            // Loads only when a value is set, with the default drawable as placeholder; with no
            // value the image keeps whatever the reused view already shows.
            if (avatar != null) {
                Glide.with(imageView.getContext())
                        .load(avatar)
                        .placeholder(R.drawable.medicine_default)
                        .into(imageView);
            }
            imageView.setEnabled(isEnable());
            // A click reaches the callback only when the row is enabled and a callback exists.
            if (isEnable() && mOnAvatar != null) {
                imageView.setOnClickListener(v -> mOnAvatar.onAvatar(AvatarEntity.this));
            } else {
                imageView.setOnClickListener(null);
            }
        }

        public String getAvatar() {
            return avatar;
        }

        /**
         * Returns a File only when avatar names an existing regular file. A value that is not such
         * a path, for example a URL, yields null.
         */
        public File getAvatarFile() {
            File file = null;
            if (avatar != null && !avatar.isEmpty()) {
                file = new File(avatar);
                if (!file.exists() || !file.isFile()) {
                    file = null;
                }
            }
            return file;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }

    public interface OnAvatar {
        void onAvatar(AvatarEntity entity);
    }

    /**
     * Simple toggle row. The check view's selected state mirrors isCheck, and its enabled state
     * mirrors the row's enable field.
     */
    public class CheckEntity extends BaseEntity {
        private boolean isCheck;

        private CheckEntity(String title, boolean isCheck) {
            super(R.layout.item_use_medicine_check, title);
            this.isCheck = isCheck;
        }

        @Override
        void onBind(BaseViewHolder holder) {
            ImageView check = holder.getView(R.id.check_box);
            check.setSelected(isCheck);
            if (enable) {
                check.setEnabled(true);
            } else {
                check.setEnabled(false);
            }
            // Each tap flips the view's selection and copies the new state into isCheck.
            check.setOnClickListener(v -> {
                v.setSelected(!v.isSelected());
                isCheck = v.isSelected();
            });
        }


        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }
    }

    /**
     * Voice playback row. Created by RemindEntity and never by the caller directly, since its
     * constructor is private.
     */
    public class PlayerEntity extends BaseEntity {
        private String dataSource;

        private PlayerEntity(String title) {
            super(R.layout.item_use_medicine_player, title);
        }

        @Override
        void onBind(BaseViewHolder holder) {
            AudioPlayerLinearLayout player = holder.getView(R.id.voice_player);
            TextView time = holder.getView(R.id.player_time);
            player.setDataSource(dataSource);
            // Shows the source length in whole seconds followed by a double quote mark made of two
            // single quotes, e.g. "3''". The length is re-read from the file on every bind.
            time.setText(getRingDuring(dataSource) + "''");
        }

        /**
         * Sets the source and redraws so the player and duration pick it up.
         */
        public void setDataSource(String dataSource) {
            this.dataSource = dataSource;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Either text or voice, never both. A non-null mPlayerEntity means voice mode, and entities()
     * then adds a playback row after this one.
     */
    public class RemindEntity extends BaseEntity implements TextWatcher {
        private final String hint;
        private String content;
        private PlayerEntity mPlayerEntity;
        private String file = "";//本次录制的语音
        private String orgfile = "";//原有的服务端的语音

        private RemindEntity(String title, String hint) {
            super(R.layout.item_use_medicine_remind, title);
            this.hint = hint;
        }

        @Override
        void onBind(BaseViewHolder holder) {
            final ImageView type = holder.getView(R.id.input_type);
            final RecordButton button = holder.getView(R.id.record_button);
            EditText content = holder.getView(R.id.content);

            // Drops the watcher left by the last-bound entity before calling setText, so refilling
            // the reused field does not write into another row's content.
            TextWatcher tmp = (TextWatcher) content.getTag(R.id.VIEW_TAG_KEY);
            if (tmp != null) content.removeTextChangedListener(tmp);
            // Text mode shows the text field and hides the record button; voice mode does the
            // reverse.
            if (mPlayerEntity == null) {
                type.setSelected(true);
                content.setText(this.content == null ? "" : this.content);
                content.setVisibility(View.VISIBLE);
                button.setVisibility(View.GONE);
            } else {
                type.setSelected(false);
                content.setVisibility(View.GONE);
                button.setVisibility(View.VISIBLE);
            }
            content.setHint(hint);
            // The type toggle only switches which control is visible. The mode changes only when a
            // recording succeeds or non-empty text is typed.
            type.setOnClickListener(v -> {
                v.setSelected(!v.isSelected());
                content.setVisibility(v.isSelected() ? View.VISIBLE : View.GONE);
                button.setVisibility(v.isSelected() ? View.GONE : View.VISIBLE);
            });
            content.setText(this.content == null ? "" : this.content);
            content.addTextChangedListener(this);
            content.setTag(R.id.VIEW_TAG_KEY, this);
            // On a successful recording, the typed text is cleared, the new file is kept, and a
            // playback row is created. notifyRecomponent then lets the caller rebuild rows from
            // entities(), which now include the player.
            button.normalText(R.string.pressed_speak)
                    .pressedText(R.string.up_stop_speak)
                    .error(error -> ToastUtils.showLongToast(button.getContext(), "录音失败"))
                    .success((duration, uri) -> {
                        this.content = "";
                        file = uri;
                        mPlayerEntity = new PlayerEntity("播放声音");
                        mPlayerEntity.setDataSource(uri);
                        notifyRecomponent();
                    });
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Keeps the text trimmed. Non-empty text leaves voice mode, but nothing triggers a
         * rebuild, so the playback row stays until the caller rebuilds. Any text change also
         * forgets a new recording.
         */
        @Override
        public void afterTextChanged(Editable s) {
            content = s.toString().trim();
            if (!content.isEmpty()) {
                if (mPlayerEntity != null) {
                    mPlayerEntity = null;
                }
            }
            file = "";
        }

        /**
         * When enabled, the input row is always included. When disabled, the input row appears
         * only in text mode, and the player row appears whenever a recording exists. Example: a
         * disabled row with a recording yields only the player.
         */
        public List<BaseEntity> entities() {
            ArrayList<BaseEntity> entities = new ArrayList<>();
            if (isEnable() || mPlayerEntity == null) {
                entities.add(this);
            }
            if (mPlayerEntity != null) {
                entities.add(mPlayerEntity);
            }
            return entities;
        }

        /**
         * With isVoice, content is a file path kept as the original recording, and a player is
         * created and the caller notified. Otherwise any player is dropped and null text is stored
         * as an empty string.
         */
        public void setContent(String content, boolean isVoice) {
            if (isVoice) {
                mPlayerEntity = new PlayerEntity("播放声音");
                mPlayerEntity.setDataSource(content);
                orgfile = content;
                notifyRecomponent();
            } else {
                mPlayerEntity = null;
                this.content = content == null ? "" : content;
            }
        }

        /**
         * In voice mode, returns the new recording when one exists, else the original. In text
         * mode, returns the text or an empty string.
         */
        public String getContent() {
            return isVoice() ? (file != null && !file.isEmpty() ? file : orgfile) : this.content == null ? "" : content;
        }

        public boolean isVoice() {
            return mPlayerEntity != null;
        }
    }

    /**
     * Text row on the search layout that adds a search button.
     */
    public class SearchEntity extends TitleContentEntity {
        private final OnSearch search;

        private SearchEntity(String title, String hint, OnSearch search) {
            super(R.layout.item_use_medicine_search, title, hint);
            this.search = search;
        }

        @Override
        void onBind(BaseViewHolder holder) {
            super.onBind(holder);
            // The listener is attached in both states, but the button is gone while disabled.
            holder.getView(R.id.search).setOnClickListener(v -> search.onSearch(this));
            holder.getView(R.id.search).setVisibility(isEnable() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Receives the row so the caller can read or set its value.
     */
    public interface OnSearch {
        void onSearch(SearchEntity entity);
    }

    /**
     * Single-choice row whose options are shown in an AlertDialog; selectIndex indexes both items
     * and data.
     */
    public class SpinnerEntity<T> extends BaseEntity implements View.OnClickListener, DialogInterface.OnClickListener {
        private final List<T> items;
        private final SpinnerFormat<T> format;
        /**
         * Labels computed once in the constructor; a null label becomes an empty string.
         */
        private String[] data;
        private int selectIndex;
        private OnSpinner<T> onSpinner;
        /**
         * When true, the title and content are drawn in the gray color instead of the view's
         * cached original colors.
         */
        private boolean flag = false;

        private SpinnerEntity(String title, List<T> items, int selectIndex, SpinnerFormat<T> format) {
            super(R.layout.item_use_medicine_spiner, title);
            this.items = items;
            this.format = format;
            this.data = new String[items.size()];
            for (int j = 0; j < items.size(); j++) {
                String text = format.getItemLabel(items.get(j));
                data[j] = text == null ? "" : text;
            }
            // Out-of-range starts fall back to the first item, e.g. 5 with three items gives 0,
            // and so does -1.
            this.selectIndex = selectIndex < 0 || selectIndex >= items.size() ? 0 : selectIndex;
        }

        public void onSpinner(OnSpinner<T> onSpinner) {
            this.onSpinner = onSpinner;
        }

        @Override
        void onBind(BaseViewHolder holder) {
            TextView content = holder.getView(R.id.content);
            TextView titleText = holder.getView(R.id.title);
            ImageView arrow = holder.getView(R.id.arrow);
            // Caches each view's original colors before any graying, so a row whose flag is false
            // can restore them on a reused view.
            ColorStateList contentColors = defaultColors(content);
            ColorStateList titleColors = defaultColors(titleText);
            if (flag) {
                content.setTextColor(App.shared().getResources().getColor(R.color.gray_));
                titleText.setTextColor(App.shared().getResources().getColor(R.color.gray_));
            } else {
                content.setTextColor(contentColors);
                titleText.setTextColor(titleColors);
            }
            content.setText(this.data[selectIndex]);
            if (isEnable()) {
                holder.getView(R.id.content_layout).setOnClickListener(this);
                arrow.setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.content_layout).setOnClickListener(null);
                arrow.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            // The dialog title is the please-select text followed by this row's title, and the
            // current index is preselected.
            String tip = String.format(Locale.CHINA, "%s%s", v.getResources().getString(R.string.please_select), getTitle());
            AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext())
                    .setSingleChoiceItems(this.data, selectIndex, this)
                    .setNegativeButton(R.string.cancel, null)
                    .setTitle(tip);
            AlertDialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }

        public T getSelectItem() {
            return items.get(selectIndex);
        }

        /**
         * The chosen position matches the index into items, since data was built in the same
         * order. The row redraws before the callback runs.
         */
        @Override
        public void onClick(DialogInterface dialog, int which) {
            SpinnerEntity.this.selectIndex = which;
            dialog.dismiss();
            adapter.notifyDataSetChanged();
            if (onSpinner != null) {
                onSpinner.onSpinner(SpinnerEntity.this);
            }
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        /**
         * Selects the first item the matcher accepts and redraws. With no match, the selection
         * stays and nothing is redrawn.
         */
        public void setSelect(SelectMatch<T> match) {
            int select = -1;
            for (int i = 0; i < items.size(); i++) {
                T item = items.get(i);
                if (match.match(item)) {
                    select = i;
                    break;
                }
            }
            if (select != -1) {
                this.selectIndex = select;
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Test used by setSelect to find an item.
     */
    public interface SelectMatch<T> {
        boolean match(T instance);
    }

    /**
     * Fired after the user picks an option in the dialog, not after setSelect.
     */
    public interface OnSpinner<T> {
        void onSpinner(SpinnerEntity<T> entity);
    }

    /**
     * Supplies the label shown for each item.
     */
    public interface SpinnerFormat<T> {
        String getItemLabel(T item);
    }

    public class TitleContentEntity extends BaseEntity implements TextWatcher {
        /**
         * Null until typed or set; read through getValue, which turns null into an empty string.
         */
        private String value;
        private String hint;
        private final int inputType;//文本框类型
        /**
         * When true, the title and content are drawn gray; set together with the value through
         * setValue.
         */
        private boolean flag;

        /**
         * Single-line layout with a caller-chosen input type.
         */
        private TitleContentEntity(String title, String hint, int inputType) {
            super(R.layout.item_use_medicine_title_content, title);
            this.hint = hint;
            this.inputType = inputType;
        }

        private TitleContentEntity(String title, String hint) {
            this(title, hint, false);
        }

        /**
         * Chooses between the multi-line and single-line layout, with plain text input.
         */
        private TitleContentEntity(String title, String hint, boolean multi) {
            super(multi ? R.layout.item_use_medicine_title_multi : R.layout.item_use_medicine_title_content, title);
            this.hint = hint;
            this.inputType = InputType.TYPE_CLASS_TEXT;
        }

        /**
         * Lets subclasses such as SearchEntity use their own layout, with plain text input.
         */
        private TitleContentEntity(int layout, String title, String hint) {
            super(layout, title);
            this.hint = hint;
            this.inputType = InputType.TYPE_CLASS_TEXT;
        }

        @Override
        void onBind(BaseViewHolder holder) {
            EditText content = holder.getView(R.id.content);
            TextView titleText = holder.getView(R.id.title);
            ColorStateList contentColors = defaultColors(content);
            ColorStateList titleColors = defaultColors(titleText);
            if (flag) {
                content.setTextColor(App.shared().getResources().getColor(R.color.gray_));
                titleText.setTextColor(App.shared().getResources().getColor(R.color.gray_));
            } else {
                content.setTextColor(contentColors);
                titleText.setTextColor(titleColors);
            }
            content.setEnabled(isEnable());
            // The input type is applied only on the single-line layout, so the multi-line and
            // search layouts keep the type their XML declares.
            if (getItemType() == R.layout.item_use_medicine_title_content) {
                content.setInputType(inputType);
            }
            // Removes the watcher the last-bound entity left on this reused field before setText,
            // so the refill does not overwrite another row's value.
            TextWatcher tmp = (TextWatcher) content.getTag(R.id.VIEW_TAG_KEY);
            if (tmp != null) content.removeTextChangedListener(tmp);
            content.setText(getValue());
            if (isEnable()) {
                content.setHint(hint);
            } else {
                content.setHint(hint);
            }
            content.addTextChangedListener(this);
            content.setTag(R.id.VIEW_TAG_KEY, this);
        }

        public String getValue() {
            return value == null ? "" : value;
        }

        /**
         * Sets the value and the gray flag together; the screen changes only on the next bind.
         */
        public void setValue(String value, boolean flag) {
            this.value = value;
            this.flag = flag;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Stored untrimmed, unlike the amount and remind texts.
            value = s.toString();
        }

        public String getHint() {
            return hint;
        }
    }

    /**
     * Base for every row. The layout id doubles as the item type, and bind runs the shared setup
     * before each subclass's onBind.
     */
    public abstract class BaseEntity implements MultiItemEntity {
        private final int layoutId;
        private final String title;
        /**
         * Public and read directly by CheckEntity; the other rows read it through isEnable().
         */
        public boolean enable;
        private boolean require;
        private boolean showBottomLine;
        /**
         * Null until first, middle, last or single is called; rows that style by position treat
         * null as none of them.
         */
        private EntityGroupPosition position;
        private Object tag;

        /**
         * New rows start enabled, optional and with the shared bottom line shown.
         */
        private BaseEntity(int layoutId, String title) {
            this.layoutId = layoutId;
            this.title = title;
            this.enable = true;
            require = false;
            showBottomLine = true;
        }

        @Override
        public int getItemType() {
            return layoutId;
        }

        /**
         * Each shared view is looked up in the row and skipped when the layout lacks it. The
         * required marker shows only for required and enabled rows, and the title is filled in.
         * onBind runs last, so subclasses that set title, marker or line visibility themselves,
         * like TimeEntity and DoesEntity, override these defaults.
         */
        final void bind(BaseViewHolder holder) {
            holder.itemView.setEnabled(enable);
            View require = holder.getConvertView().findViewById(R.id.require);
            if (require != null) {
                require.setVisibility(isRequire() && isEnable() ? View.VISIBLE : View.GONE);
            }
            TextView title = holder.getConvertView().findViewById(R.id.title);
            if (title != null) {
                title.setText(getTitle());
            }
            View bottomLine = holder.getConvertView().findViewById(R.id.bottom_line);
            if (bottomLine != null) {
                bottomLine.setVisibility(showBottomLine ? View.VISIBLE : View.GONE);
            }

            // Every bind replaces the item click listener so a reused view calls this row's
            // handler, which does nothing unless a subclass overrides it.
            holder.itemView.setOnClickListener(v -> onItemViewClick());

            onBind(holder);
        }

        abstract void onBind(BaseViewHolder holder);

        protected void onItemViewClick() {

        }

        public boolean isRequire() {
            return require;
        }

        /**
         * The generic return allows chaining in the caller's expected type. The cast is unchecked,
         * so assigning to a different row type fails with ClassCastException at the call site.
         */
        public <T extends BaseEntity> T require() {
            require = true;
            return (T) this;
        }

        public <T extends BaseEntity> T optional() {
            require = false;
            return (T) this;
        }

        public boolean isEnable() {
            return enable;
        }

        public String getTitle() {
            return title;
        }

        public <T extends BaseEntity> T enable() {
            this.enable = true;
            return (T) this;
        }

        public <T extends BaseEntity> T disable() {
            this.enable = false;
            return (T) this;
        }

        /**
         * Position markers read by grouped rows to decide which divider lines and titles to show.
         */
        public <T extends BaseEntity> T first() {
            position = (EntityGroupPosition.FIRST);
            return (T) this;
        }

        public <T extends BaseEntity> T middle() {
            position = (EntityGroupPosition.MIDDLE);
            return (T) this;
        }

        public <T extends BaseEntity> T last() {
            position = (EntityGroupPosition.LAST);
            return (T) this;
        }

        public <T extends BaseEntity> T single() {
            position = (EntityGroupPosition.SINGLE);
            return (T) this;
        }

        public Object getTag() {
            return tag;
        }

        public void setTag(Object tag) {
            this.tag = tag;
        }

        public EntityGroupPosition getPosition() {
            return position;
        }

        /**
         * Redraws the whole list through the shared adapter.
         */
        public void notifyDataSetChanged() {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Place of a row within a visual group; SINGLE means the group has only that row.
     */
    public enum EntityGroupPosition {
        FIRST, MIDDLE, LAST, SINGLE
    }

    /**
     * Stages rows and then replaces the visible list in one go.
     */
    public class Editor {
        private final ArrayList<BaseEntity> entities = new ArrayList<>();

        public Editor addEntity(BaseEntity entity) {
            entities.add(entity);
            return this;
        }

        /**
         * Replaces every row in staged order and sets each staged row's enable flag before
         * redrawing. Group methods such as entities() and devices() copy flags into child rows
         * when they are called, and those children are also staged, so every listed row ends up in
         * the same state.
         */
        public void apply(boolean enable) {
            mEntities.clear();
            mEntities.addAll(entities);
            for (BaseEntity entity : entities) {
                if (enable) {
                    entity.enable();
                } else {
                    entity.disable();
                }
            }
            adapter.notifyDataSetChanged();
        }

        /**
         * Replaces every row but keeps each row's own enable flag.
         */
        public void apply() {
            mEntities.clear();
            mEntities.addAll(entities);
            adapter.notifyDataSetChanged();
        }

        /**
         * Appends in order, typically the list returned by a group's entities() or devices().
         */
        public Editor addEntities(List<? extends BaseEntity> entities) {
            this.entities.addAll(entities);
            return this;
        }
    }

    /**
     * Fired when a remind row switches to voice, so the caller can rebuild the list.
     */
    public interface OnRecomponet {
        void onRecomponet();
    }

}
