/*
 * Shows a blood-pressure measurement screen. Device notifications go through
 * onNotificationReceived into mParser, which has two frame modes: one uploads a reading on the UI
 * thread, and the other answers a frame whose first byte is 0x52 by writing START_MEASURE. Results
 * that come back are shown by onAttachMeasureDataToUi. Device parameter limits are shown by
 * onAttachDeviceDataToUi, which also keeps the two DmDeviceParam objects that the warning-edit
 * dialog later edits and sends through updateRangeDataList. onResetUi puts the three values and
 * two range labels back to "-".
 */
package com.alvetor.health.view.activity.health.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvetor.health.R;
import com.alvetor.health.lm.DMode;
import com.alvetor.health.lm.DParser;
import com.alvetor.health.model.server.vo.DmDeviceParam;
import com.alvetor.health.model.server.vo.DmDeviceType;
import com.alvetor.health.model.server.vo.HmDeviceMeasureResult;
import com.alvetor.health.view.widget.RangeDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MeasureBloodPressureFragment extends MeasureFragment {
    private static final byte[] START_MEASURE = {};
    @BindView(R.id.systolic_pressure_layout)
    View mSystolicPressureView;
    @BindView(R.id.systolic_pressure_value)
    TextView mSystolicPressure;
    @BindView(R.id.diastolic_pressure_layout)
    View mDiastolicPressureView;
    @BindView(R.id.heart_rate_layout)
    View mHeartRateView;
    @BindView(R.id.diastolic_pressure_value)
    TextView mDiastolicPressure;
    @BindView(R.id.heart_rate_value)
    TextView mHeartRate;
    @BindView(R.id.systolic_pressure_range)
    TextView mSystolicPressureRange;
    @BindView(R.id.diastolic_pressure_range)
    TextView mDiastolicPressureRange;
    /**
     * Set in onAttachDeviceDataToUi from the matching device parameter. onWarningEditClick does
     * nothing while either field is null, and it edits these objects in place.
     */
    private DmDeviceParam mSystolicPressureParam;
    private DmDeviceParam mDiastolicPressureParam;
    /**
     * onNotificationReceived feeds mParser. The first mode's onData reads a reading from the
     * frame, and the second mode's onData replies to the device.
     */
    private final DParser mParser = DParser.create(new DMode(new byte[]{(byte) 0xFF, (byte) 0xFE, 0x0A}, 12) {
        @Override
        protected void onData(byte[] data) {
            // Bytes 4, 6 and 7 are masked with 0xFF so they read as 0 to 255 rather than as
            // negative Java bytes. For example, (byte) 0xB4 gives 180, not -76.
            int systAl = 0xFF & data[4];
            int diastAl = 0xFF & data[6];
            int heartRate = 0xFF & data[7];
            // After this swap, systAl always holds the smaller of the two values and diastAl the
            // larger. For example, 130 and 85 become systAl 85 and diastAl 130 before upload.
            if (systAl > diastAl) {
                int temp = systAl;
                systAl = diastAl;
                diastAl = temp;
            }
            // These copies are needed because the lambda below can only capture effectively final
            // locals, and systAl and diastAl are reassigned above.
            int finalSystAl = systAl;
            int finalDiastAl = diastAl;
            runOnUiThread(() -> {
                // Plausibility filter: with 85 and 130, the difference 45 is under 200 and the sum
                // 215 is over 40, so the reading is uploaded. An all-zero frame has a sum of 0 and
                // is dropped.
                if (Math.abs(finalDiastAl - finalSystAl) < 200 && Math.abs(finalDiastAl + finalSystAl) > 40) {
                    upload(finalSystAl, finalDiastAl, heartRate);
                }
            });
        }
    }, new DMode(new byte[]{(byte) 0xFF, (byte) 0xFE, 0x04}, 6) {
        @Override
        protected void onData(byte[] data) {
            if (data[0] == 0x52) {
                writeBytes(START_MEASURE);
            }
        }
    });

    @Override
    public int viewResID() {
        return R.layout.fragment_blood_pressure;
    }

    @Override
    public void initData() {
        reloadData();
    }

    @Override
    protected void onResetUi() {
        mSystolicPressureView.setSelected(false);
        mSystolicPressure.setText("-");
        mDiastolicPressureView.setSelected(false);
        mDiastolicPressure.setText("-");
        mHeartRateView.setSelected(false);
        mHeartRate.setText("-");
        setSystolicPressureRange(null, null);
        setDiastolicPressureRange(null, null);
    }

    @Override
    protected void onAttachMeasureDataToUi(HmDeviceMeasureResult value) {
        // value1 fills the diastolic field, value2 the systolic field and value3 the heart rate. A
        // pressure layout is marked selected when its health indicator is anything other than 1;
        // the heart-rate layout's selection is not touched here.
        mDiastolicPressure.setText(String.valueOf(value.getValue1().intValue()));
        mDiastolicPressureView.setSelected(value.getHealth1Idn() != 1);
        mSystolicPressure.setText(String.valueOf(value.getValue2().intValue()));
        mSystolicPressureView.setSelected(value.getHealth2Idn() != 1);
        mHeartRate.setText(String.valueOf(value.getValue3().intValue()));
    }

    @Override
    protected void onAttachMeasureUpdataFaile() {

    }

    @Override
    protected void onAttachDeviceDataToUi(DmDeviceType deviceType) {
        List<DmDeviceParam> params = deviceType.getDmDeviceParamVoList();
        if (params != null && !params.isEmpty()) {
            for (DmDeviceParam param : params) {
                // Limits are truncated to whole numbers for display, so 139.8 becomes "139". A
                // null limit stays null and is later shown as "-".
                String min = param.getMinValue() == null ? null : String.valueOf(param.getMinValue().intValue());
                String max = param.getMaxValue() == null ? null : String.valueOf(param.getMaxValue().intValue());
                // Parameters are matched by the systolic or diastolic text inside their name. If
                // several match, the last one wins for both the label and the stored field.
                if (param.getParamName().contains("收缩压")) {
                    mSystolicPressureParam = param;
                    setSystolicPressureRange(min, max);
                } else if (param.getParamName().contains("舒张压")) {
                    setDiastolicPressureRange(min, max);
                    mDiastolicPressureParam = param;
                }
            }
        }
    }

    /** A missing limit gives null, which the range dialog shows as an empty field to fill in. */
    private static String limit(Float value) {
        return value == null ? null : String.valueOf(value.intValue());
    }

    private void setSystolicPressureRange(String minValue, String maxValue) {
        String pattern = getString(R.string.fmt_systolic_pressure_range);
        // The pattern receives min first, then max, and a missing bound is shown as "-".
        mSystolicPressureRange.setText(String.format(Locale.getDefault(), pattern, minValue == null ? "-" : minValue, maxValue == null ? "-" : maxValue));
    }

    private void setDiastolicPressureRange(String minValue, String maxValue) {
        String pattern = getString(R.string.fmt_diastolic_pressure_range);
        mDiastolicPressureRange.setText(String.format(Locale.getDefault(), pattern, minValue == null ? "-" : minValue, maxValue == null ? "-" : maxValue));
    }


    @OnClick(R.id.warning_edit)
    void onWarningEditClick(View view) {
        // Editing only opens once both parameters have arrived from onAttachDeviceDataToUi.
        if (mDiastolicPressureParam == null || mSystolicPressureParam == null) return;
        RangeDialog.create()
                .setTitle("")
                .addRangeName("舒张压", limit(mDiastolicPressureParam.getMinValue()), limit(mDiastolicPressureParam.getMaxValue()))
                .addRangeName("收缩压", limit(mSystolicPressureParam.getMinValue()), limit(mSystolicPressureParam.getMaxValue()))
                .setOnRangeDialogListener(new RangeDialog.OnRangeDialogListener() {
                    // Collects the parameters whose limits changed during this dialog. Each click
                    // creates a new listener, so the list starts empty for every dialog.
                    private ArrayList<DmDeviceParam> params = new ArrayList<>();

                    @Override
                    public void onNext(String name, RangeDialog.Range range) {
                        float min = range.MIN.asFloat();
                        float max = range.MAX.asFloat();
                        DmDeviceParam param;
                        if ("舒张压".equals(name)) {
                            param = mDiastolicPressureParam;
                        } else {
                            param = mSystolicPressureParam;
                        }
                        // A parameter counts as changed when either entered value differs from the
                        // stored Float, including when the stored value is null. It is updated in
                        // place before being queued, so the fragment's fields already hold the new
                        // limits when onComplete runs.
                        if (!Float.valueOf(min).equals(param.getMinValue()) || !Float.valueOf(max).equals(param.getMaxValue())) {
                            param.setMinValue(min);
                            param.setMaxValue(max);
                            params.add(param);
                        }
                    }

                    @Override
                    public void onClose() {
                    }

                    @Override
                    public void onComplete() {
                        // Nothing is sent when no range changed.
                        if (!params.isEmpty()) {
                            updateRangeDataList(params);
                        }
                    }
                })
                .show(getFragmentManager(), "");
    }

    @Override
    protected int getIndexId() {
        return R.string.blood_pressure;
    }

    @Override
    protected void onNotificationReceived(byte[] data) {
        // Raw notification bytes are handed to mParser, which may call the onData methods above.
        mParser.put(data);
    }
}
