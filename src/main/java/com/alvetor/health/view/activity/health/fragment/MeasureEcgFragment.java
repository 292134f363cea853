/*
 * Runs a live ECG measurement and shows a saved result. Device notifications go to mParser, which
 * hands waveform packets and result packets to the two DMode handlers. Each waveform packet adds
 * 25 samples to valueList, then reloadInfo redraws the latest 900, updates progress toward 6000
 * and uploads once the count passes 6000. Each result packet passes a rhythm code and heart rate
 * to setResult, which fills the two text views and remembers the code for the upload.
 * awaitingFirstPacket marks the start of a run, so the first notification resets the result
 * display.
 */
package com.alvetor.health.view.activity.health.fragment;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.alvetor.health.R;
import com.alvetor.health.lm.DMode;
import com.alvetor.health.lm.DParser;
import com.alvetor.health.model.server.vo.DmDeviceType;
import com.alvetor.health.model.server.vo.HmDeviceMeasureResult;
import com.alvetor.health.view.view.LineChartView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MeasureEcgFragment extends MeasureFragment {
    @BindView(R.id.line_char_view)
    LineChartView lineChart;

    @BindView(R.id.egc_value)
    TextView mHeartRate;

    @BindView(R.id.egc_state)
    TextView mEgcState;

    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.progress_text)
    TextView mProgressText;
    /**
     * Raw samples of the current run, in arrival order. The list is cleared on reset, when a saved
     * result is shown and after a failed upload.
     */
    public List<Object> valueList = new ArrayList<>();
    /**
     * Bound to the looper of the thread that creates the fragment, so the delayed write runs on
     * that thread.
     */
    private final Handler mHandler = new Handler(Looper.myLooper());


    @Override
    public int viewResID() {
        return R.layout.fragment_ecg;
    }

    @Override
    public void initData() {
        mProgressBar.setVisibility(View.GONE);
        mProgressText.setVisibility(View.GONE);
        reloadData();
    }

    //在onresume
    @Override
    public void onResume() {
        super.onResume();
        mProgressBar.setVisibility(View.GONE);
        mProgressText.setVisibility(View.GONE);
        reloadData();
    }

    private LineData createLineData() {
        return createLineData(null);
    }

    /**
     * Builds a thin line without circles; the overload above passes null for an empty dataset.
     */
    private LineData createLineData(List<Entry> pointDataList) {
        LineDataSet lineDataSet = new LineDataSet(pointDataList, "");
        lineDataSet.setDrawCircles(false);
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        lineDataSet.setColor(Color.parseColor(""));
        lineDataSet.setLineWidth(1);//对象的线的粗细大小

        return new LineData(lineDataSet);
    }

    @Override
    protected void onResetUi() {

        //做复位数据设置
        mEgcState.setText("");
        mHeartRate.setText("0");
        valueList.clear();
        lineChart.setValues(null);

        mProgressBar.setVisibility(View.GONE);
        mProgressText.setVisibility(View.GONE);
        // 0x10 matches no case in setResult, so the state text falls back to its default, the
        // heart rate shows 0 (0 is below 300) and typeInfo becomes 16.
        setResult(0x10, 0);

    }

    @Override
    protected void onAttachMeasureDataToUi(HmDeviceMeasureResult value) { // 读取数据
        //清除当前数据
        valueList.clear();

        mProgressBar.setVisibility(View.GONE);
        mProgressText.setVisibility(View.GONE);
        //设置界面
        mHeartRate.setText(String.valueOf((value.getValue1().intValue())));
        // value2 is used directly as an index into ECG_STATE, so it must be between 0 and 15 or
        // the lookup throws.
        mEgcState.setText(ECG_STATE[value.getValue2().intValue()]);
        List<Object> real = new ArrayList<>();
        Collections.addAll(real, value.getResultValues());

        // The chart is redrawn here only when the result holds more than 2000 values, and then
        // only the first 2000 are drawn.
        if (real.size() > 2000) { // 超过2000展示最前的2000
            List<Object> draw = real.subList(0, 2000);
            lineChart.setValues(draw);
        }
    }


    //上传失败来到这个方法
    @Override
    protected void onAttachMeasureUpdataFaile() {
        //清除当前数据
        Log.i("msg", "===============上传数据失败==========");
        valueList.clear();

        mProgressBar.setVisibility(View.GONE);
        mProgressText.setVisibility(View.GONE);
        //设置界面

        mHeartRate.setText("0");

        mEgcState.setText("");
    }

    @Override
    protected void onAttachDeviceDataToUi(DmDeviceType value) { // 设备详情

    }

    @Override
    protected int getIndexId() {
        return R.string.ecg;
    }

    /**
     * True until the first notification of a run arrives; it is set back to true once a run passes
     * 6000 samples, so the next run starts with a reset display.
     */
    boolean awaitingFirstPacket = true;

    // awaitingFirstPacket==true 表示新拟定值的到来
    @Override
    protected void onNotificationReceived(byte[] bytes) { // 数据传送过来
        if (awaitingFirstPacket) {
            awaitingFirstPacket = false;
            setResult(0x10, 0);
        }
        mParser.put(bytes);
    }

    @Override
    protected void onNotificationSetupSuccess() {
        super.onNotificationSetupSuccess();
        mProgressBar.setVisibility(View.VISIBLE);
        mProgressText.setVisibility(View.VISIBLE);
        mProgressBar.setProgress(0);
        mProgressText.setText("0%");
        // 开启心电
        mHandler.postDelayed(() -> writeBytes(new byte[]{}), 1000);
    }

    /**
     * 解析心电波形数据包（56字节）与心电结果数据包（9字节）
     */
    private final DParser mParser = DParser.create(new DMode(new byte[]{(byte) 0xFF, (byte) 0xFE, 0x36}, 0x38) {
        @Override
        protected void onData(byte[] data) {
            for (int i = 0; i < 25; i++) {
                // Big-endian unsigned 16-bit sample: high byte 0x01 and low byte 0x2C give 256 +
                // 44 = 300, so samples range from 0 to 65535.
                int one = (data[i * 2 + 3] << 8) & 0xff00 | (data[i * 2 + 4] & 0xff);// 最多相等65535
                setValue(one);
            }
            // Past 6000 samples the run stops. The next notification is flagged as a new run, a
            // command is written, the disconnect subject is signalled, and the progress views are
            // hidden on the UI thread.
            if (valueList.size() > 6000) {  //当列表数据大于6000的时候停止测量
                Log.i("msg", "===============writeBytes==============");
                awaitingFirstPacket = true;
                writeBytes(new byte[]{});
                mDisconnectTriggerSubject.onNext(null);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mProgressBar.clearAnimation();
                        mProgressBar.setVisibility(View.GONE);
                        mProgressText.setVisibility(View.GONE);

                    }
                });
            }
            // Runs after every waveform packet, including the one that crossed 6000, so the upload
            // happens in the same call.
            reloadInfo();
        }
    }, new DMode(new byte[]{(byte) 0xFF, (byte) 0xFE, 0x07}, 0x09) {
        @Override
        protected void onData(byte[] data) {
            int i = 0;
            // Result packet: byte 3 is the rhythm code and bytes 4 to 5 the big-endian heart rate.
            // Byte 3 is read as a signed byte, so values above 127 come out negative.
            i = ((data[4] & 0xff) << 8) | (data[5] & 0xff);
            int xindianLeiXin = data[3];
            setResult(xindianLeiXin, i);
        }
    });
    /**
     * Indexed by rhythm code 0 to 15; the texts are the same as those in setResult's switch.
     */
    public static final String[] ECG_STATE = {"", "", "波形疑似心跳过快请注意休息", "波形疑似阵发性心跳过快请咨询医生", "", "波形疑似心跳过缓请注意休息", "波形疑似偶发心跳间期宿短请咨询医生", "波形疑似心跳间期不规则请咨询医生", "波形疑似心跳稍快伴有偶发心跳间期宿短请咨询医生", "波形疑似心跳稍缓伴有偶发心跳间期宿短请咨询医生", "波形疑似心跳稍缓伴有偶发心跳间期不规则请咨询医生", "", "波形疑似心跳过快伴有漂移请咨询医生", "波形疑似心跳过缓伴有漂移请咨询医生", "波形疑似偶发心跳间期缩短伴有漂移请咨询医生", "波形疑似心跳间期不规则伴有漂移请咨询医生"};
    /**
     * The last rhythm code passed to setResult; it is sent along with the upload.
     */
    int typeInfo = 0;

    public void reloadInfo() {

        // Only the newest 900 samples are drawn. With 1500 samples that is indices 600 to 1499, as
        // a view over valueList rather than a copy.
        if (valueList.size() > 900) {   //当链表大于900就取900
            List<Object> draw = valueList.subList((valueList.size() - 900),// 表里面取出900条数据作为可视数据
                    (valueList.size()));
            lineChart.setValues(draw);
        } else {
            lineChart.setValues(valueList);
        }
        //折线图下部正在测量的动态数据列表，显示数据的长度赋值。
        mProgressBar.setProgress((int) (valueList.size()));  //进度条
        // Integer percentage of the 6000 target: 3000 samples give 50%, and 6025 give 100%.
        int percent = valueList.size() * 100 / 6000;
        String countStr = percent + "%";
        mProgressText.setText(countStr);

        if (valueList.size() > 6000) {//当列表数据大于6000的时候上传数据
            List<Object> heartFlag = new ArrayList<>();
            String heartRate = mHeartRate.getText().toString();
            // The heart rate is taken from the view's text, and an empty text is sent as "0".
            if (heartRate.length() == 0) {
                heartRate = "0";
            }
            heartFlag.add(heartRate);
            heartFlag.add(typeInfo);
            uploadEcg(heartRate,typeInfo,valueList);
        }
    }

    public void setValue(Integer xindianValue) {
        valueList.add(xindianValue);
    }

    /**
     * Heart rates of 300 or more are not shown and the previous text stays. A code outside 0 to 15
     * leaves the default text. typeInfo takes the code in every case.
     */
    public void setResult(int xindianLeiXin, int i) {
        String result = "未发现异常数据";
        if (i < 300) {
            mHeartRate.setText(i + "");
        }
        //判断总共有多少个字段，多少的话就改后面的条件
        switch (xindianLeiXin) {
            case 0:
                result = "";
                break;
            case 1:
                result = "";
                break;
            case 2:
                result = "波形疑似心跳过快请注意休息";
                break;
            case 3:
                result = "波形疑似阵发性心跳过快请咨询医生";
                break;
            case 4:
                result = "";
                break;
            case 5:
                result = "波形疑似心跳过缓请注意休息";
                break;
            case 6:
                result = "波形疑似偶发心跳间期宿短请咨询医生";
                break;
            case 7:
                result = "波形疑似心跳间期不规则请咨询医生";
                break;
            case 8:
                result = "波形疑似心跳稍快伴有偶发心跳间期宿短请咨询医生";
                break;
            case 9:
                result = "波形疑似心跳稍缓伴有偶发心跳间期宿短请咨询医生";
                break;
            case 10:
                result = "波形疑似心跳稍缓伴有偶发心跳间期不规则请咨询医生";
                break;
            case 11:
                result = "";
                break;
            case 12:
                result = "波形疑似心跳过快伴有漂移请咨询医生";
                break;
            case 13:
                result = "波形疑似心跳过缓伴有漂移请咨询医生";
                break;
            case 14:
                result = "波形疑似偶发心跳间期缩短伴有漂移请咨询医生";
                break;
            case 15:
                result = "波形疑似心跳间期不规则伴有漂移请咨询医生";
                break;
        }
        typeInfo = xindianLeiXin;
        mEgcState.setText(result);
    }
}
