/*
 * Shows three meal-timing buttons, reports the clicked one as a code to the listener given at
 * construction, and then dismisses the popup.
 */
package com.alvetor.health.view.widget;

import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import com.alvetor.health.R;

public class PopupWindowChoiceDiningTime extends BasePopupWindow {

    private BloodSugarChoiceTimeListener bloodSugarChoiceTimeListener;

    /**
     * 构造
     */
    public PopupWindowChoiceDiningTime(Context context, BloodSugarChoiceTimeListener bloodSugarChoiceTimeListener) {
        super(context);
        // choiceTime calls the listener on every click without a null check, so it must not be
        // null.
        this.bloodSugarChoiceTimeListener = bloodSugarChoiceTimeListener;
    }

    @Override
    protected int contentViewResId() {
        return R.layout.popup_measure_blood_sugar_time;
    }

    @OnClick({R.id.beforeBtn,R.id.after1HourBtn,R.id.after2HourBtn})
    void choiceTime(View v) {
        switch (v.getId()) {
            case R.id.beforeBtn:
                bloodSugarChoiceTimeListener.choiceDiningTime(1);
                break;
            case R.id.after1HourBtn:
                bloodSugarChoiceTimeListener.choiceDiningTime(2);
                break;
            case R.id.after2HourBtn:
                bloodSugarChoiceTimeListener.choiceDiningTime(3);
                break;
            default:
                break;
        }
        dismiss();
    }

    public interface BloodSugarChoiceTimeListener {
        void choiceDiningTime(Integer diningTime);
    }
}
