/*
 * Lets the user tick the days on which a security setting repeats and returns them as a
 * comma-separated string. The constructor builds the day rows from the incoming choiceDays string
 * through RepeatDay.getRepeatDayList. Each tap flips one row's checked flag in the adapter's own
 * data. Saving walks that data in order, joins the day indexes of the checked rows and hands the
 * result to the SafeRepeatDayListener given at construction.
 */
package com.alvetor.health.view.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvetor.health.R;
import com.alvetor.health.model.server.vo.RepeatDay;
import com.alvetor.health.util.StringUtils;
import com.alvetor.health.view.adapter.SafeRepeatDayAdapter;

/**
 * @描述 安防设置重复的天数
 */

public class PopupWindowSafeRepeatDay extends BasePopupWindow {

    private SafeRepeatDayListener safeRepeatDayListener;
    private SafeRepeatDayAdapter safeRepeatDayAdapter;

    @BindView(R.id.dayRV)
    RecyclerView dayRV;

    @Override
    protected int contentViewResId() {
        return R.layout.popup_safe_repeat_day;
    }

    public PopupWindowSafeRepeatDay(Context context, String choiceDays, SafeRepeatDayListener safeRepeatDayListener) {
        super(context);
        setAnimationStyle(R.style.popup_window_animation_alpha);
        this.safeRepeatDayListener = safeRepeatDayListener;
        safeRepeatDayAdapter = new SafeRepeatDayAdapter(context);
        // The tapped RepeatDay is changed in place, so the save pass sees the new state without
        // any copy. notifyDataSetChanged redraws all rows.
        safeRepeatDayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RepeatDay repeatDay = safeRepeatDayAdapter.getData().get(position);
                if (repeatDay.isChecked()) {
                    repeatDay.setChecked(false);
                } else {
                    repeatDay.setChecked(true);
                }
                safeRepeatDayAdapter.notifyDataSetChanged();
            }
        });
        safeRepeatDayAdapter.setNewData(RepeatDay.getRepeatDayList(choiceDays));
        dayRV.setAdapter(safeRepeatDayAdapter);
        dayRV.setLayoutManager(new LinearLayoutManager(context));
    }

    @OnClick({R.id.bottomView, R.id.cancelLL})
    void leftView(View view) {
        dismiss();
    }

    @OnClick(R.id.saveLL)
    void saveLL(View view) {
        //数据返回
        String choiceDays = "";
        // count tells whether a comma is needed: ticking day indexes 1 and 3 builds "1" and then
        // "1,3".
        int count = 0;
        for (RepeatDay repeatDay : safeRepeatDayAdapter.getData()) {
            if (repeatDay.isChecked()) {
                if (count > 0) {
                    choiceDays += "," + repeatDay.getDayIndex();
                } else {
                    choiceDays += repeatDay.getDayIndex();
                }
                count ++;
            }
        }
        // With nothing ticked the string stays empty, a toast asks for at least one day, and the
        // popup stays open.
        if (StringUtils.isBlank(choiceDays)) {
            ToastUtils.showLongToast(context,"请至少选择一天");
        } else {
            // The listener is called before dismiss. It must be non-null because it is not
            // checked.
            safeRepeatDayListener.choiceDays(choiceDays);
            dismiss();
        }
    }

    public interface SafeRepeatDayListener {
        /**
         * 选择重复的天数项
         *
         * @param choiceDays 逗号分隔的选中天序号
         */
        void choiceDays(String choiceDays);
    }
}
