/*
 * Popup for typing measurement values by hand for one of six device kinds, chosen by the
 * deviceType integer 1 to 6. The constructor relabels and hides the three input rows to fit that
 * kind. saveBtn applies the matching required-field checks, then passes the raw text of all three
 * inputs to the SimulatedDataListener. The same deviceType switch appears in both places, so
 * adding a kind means editing both. Closing and saving hide the soft keyboard, which needs the
 * popup's context to be an Activity.
 */
package com.alvetor.health.view.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.KeyboardUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.alvetor.health.R;
import com.alvetor.health.util.StringUtils;

public class PopupWindowMeasureSimlatedData extends BasePopupWindow {
    @Override
    protected int contentViewResId() {
        return R.layout.popup_measure_simulated_data;
    }


    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.data1ET)
    EditText data1ET;
    @BindView(R.id.data2ET)
    EditText data2ET;
    @BindView(R.id.data3ET)
    EditText data3ET;

    @BindView(R.id.data1TV)
    TextView data1TV;
    @BindView(R.id.data2TV)
    TextView data2TV;
    @BindView(R.id.data3TV)
    TextView data3TV;

    @BindView(R.id.line2View)
    View line2View;
    @BindView(R.id.line3View)
    View line3View;

    /**
     * Kept for saveBtn, which repeats the constructor's switch on it to know which rows must be
     * filled.
     */
    private int deviceType;
    private SimulatedDataListener simulatedDataListener;

    public PopupWindowMeasureSimlatedData(Context context, int deviceType, SimulatedDataListener simulatedDataListener) {
        super(context);

        this.simulatedDataListener = simulatedDataListener;
        this.deviceType = deviceType;

        // Types outside 1 to 6 match no case, so the layout's default texts and all three rows
        // stay as they are.
        switch (this.deviceType) {
            case 1:{ //血压计
                titleTV.setText("血压参数录入");
                data1ET.setHint("请输入收缩压");
                data2ET.setHint("请输入舒张压");
                data3ET.setHint("请输入心率");

                data1TV.setText("收缩压");
                data2TV.setText("舒张压");
                data3TV.setText("心率");

            }
            break;
            // Type 2 shows a fixed disabled text in the first input and hides the other inputs and
            // labels; its line views stay visible, unlike in types 3 and 6.
            case 2: { //心电仪
                titleTV.setText("心电参数录入");
                data1ET.setText("心电数据不能输入");
                data1ET.setEnabled(false);


                data2ET.setVisibility(View.GONE);
                data3ET.setVisibility(View.GONE);

                data2TV.setVisibility(View.GONE);
                data3TV.setVisibility(View.GONE);
            }
            break;
            case 3: { //体温计
                titleTV.setText("体温参数录入");
                data1ET.setHint("请输入体温");
                data1TV.setText("体温");

                data2ET.setVisibility(View.GONE);
                data3ET.setVisibility(View.GONE);

                data2TV.setVisibility(View.GONE);
                data3TV.setVisibility(View.GONE);

                line2View.setVisibility(View.GONE);
                line3View.setVisibility(View.GONE);
            }
            break;
            // Types 4 and 5 keep two rows, so only the third row and its line are hidden.
            case 4: { //体重秤
                titleTV.setText("体脂参数录入");
                data1ET.setHint("请输入体重");
                data2ET.setHint("请输入阻抗");

                data1TV.setText("体重");
                data2TV.setText("阻抗");

                data3ET.setVisibility(View.GONE);
                data3TV.setVisibility(View.GONE);

                line3View.setVisibility(View.GONE);
            }
            break;
            case 5: { //血氧仪
                titleTV.setText("血氧参数录入");
                data1ET.setHint("请输入血氧");
                data2ET.setHint("请输入心率");

                data1TV.setText("血氧");
                data2TV.setText("心率");

                data3ET.setVisibility(View.GONE);
                data3TV.setVisibility(View.GONE);

                line3View.setVisibility(View.GONE);
            }
            break;
            case 6: { //血糖仪
                titleTV.setText("血糖参数录入");
                data1ET.setHint("请输入血糖");

                data1TV.setText("血糖");

                data2ET.setVisibility(View.GONE);
                data3ET.setVisibility(View.GONE);

                data2TV.setVisibility(View.GONE);
                data3TV.setVisibility(View.GONE);

                line2View.setVisibility(View.GONE);
                line3View.setVisibility(View.GONE);
            }
            break;
        }
    }

    @OnClick({R.id.leftView,R.id.closeTV})
    void leftView(){
        dismiss();
        // The cast needs the popup to have been built with an Activity context, or it throws
        // ClassCastException.
        KeyboardUtils.hideSoftInput((Activity) context);
    }


    @OnClick(R.id.saveBtn)
    void saveBtn(){
        KeyboardUtils.hideSoftInput((Activity) context);
        // Each case stops at the first empty or blank field and shows a toast named for it,
        // leaving the popup open so the user can fill the field in.
        switch (this.deviceType) {
            case 1: { //血压计
                if (StringUtils.isBlank(data1ET.getText().toString())) {
                    ToastUtils.showLongToast(context, "请输入收缩压");
                    return;
                }

                if (StringUtils.isBlank(data2ET.getText().toString())) {
                    ToastUtils.showLongToast(context, "请输入舒张压");
                    return;
                }

                if (StringUtils.isBlank(data3ET.getText().toString())) {
                    ToastUtils.showLongToast(context, "请输入心率");
                    return;
                }
            }
            break;
            case 2: { //心电仪
                // Type 2 returns here, so its save never reaches the listener; only the keyboard
                // is hidden.
                return;
            }
            
            case 3: { //体温计
                if (StringUtils.isBlank(data1ET.getText().toString())) {
                    ToastUtils.showLongToast(context, "请输入体温");
                    return;
                }
            }
            break;
            case 4: { //体重秤
                if (StringUtils.isBlank(data1ET.getText().toString())) {
                    ToastUtils.showLongToast(context, "请输入体重");
                    return;
                }
                
                if (StringUtils.isBlank(data2ET.getText().toString())) {
                    ToastUtils.showLongToast(context, "请输入阻抗");
                    return;
                }
            }
            break;
            case 5: { //血氧仪
                if (StringUtils.isBlank(data1ET.getText().toString())) {
                    ToastUtils.showLongToast(context, "请输入血氧");
                    return;
                }

                if (StringUtils.isBlank(data2ET.getText().toString())) {
                    ToastUtils.showLongToast(context, "请输入心率");
                    return;
                }
            }
            break;
            case 6: { //血糖仪
                if (StringUtils.isBlank(data1ET.getText().toString())) {
                    ToastUtils.showLongToast(context, "请输入血糖");
                    return;
                }
            }
            break;
        }

        // Hidden rows still pass whatever text they hold, so the listener always gets three
        // strings and must use the device type to know which ones count. The listener must be
        // non-null, because it is called without a check.
        simulatedDataListener.simlatedData(data1ET.getText().toString(),data2ET.getText().toString(),data3ET.getText().toString() );
        dismiss();
    }

    /**
     * Receives the three inputs' text in row order; which value each position holds depends on the
     * device type, for example systolic, diastolic and heart rate for type 1.
     */
    public interface SimulatedDataListener{
        void simlatedData(String data1,String data2,String data3);
    }
}
