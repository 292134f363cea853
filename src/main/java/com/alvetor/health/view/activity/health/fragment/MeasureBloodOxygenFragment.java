/*
 * Live blood-oxygen measurement screen. Bytes from device notifications go into a DParser holding
 * two DMode handlers, each built from a three-byte header and a length. Mode A callbacks show
 * bytes 5 and 4 in the oxygen and heart-rate text and cache them, while mode B callbacks only log
 * hex. The first device parameter from device data supplies the warning range text and feeds
 * RangeDialog, whose edits are written back and sent through updateRangeData. onResetUi and
 * onAttachMeasureDataToUi blank or fill the same text views.
 */
package com.alvetor.health.view.activity.health.fragment;

import android.util.Log;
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

import java.util.List;
import java.util.Locale;

public class MeasureBloodOxygenFragment extends MeasureFragment {
    @BindView(R.id.blood_oxygen_layout) View mBloodOxygenView;
    @BindView(R.id.blood_oxygen_value) TextView mBloodOxygen;
    @BindView(R.id.heart_rate_layout) View mHeartRateView;
    @BindView(R.id.heart_rate_value) TextView mHeartRate;
    @BindView(R.id.blood_oxygen_range) TextView mBloodOxygenRange;

    /**
     * Set from the device type's first parameter; while it is null the warning editor does
     * nothing.
     */
    private DmDeviceParam mCurrentParam;
    private DParser mParser = new DParser();
    /**
     * Caches byte 5 from the last mode-A frame that had no 127 in bytes 4 and 5; the next field
     * caches byte 4.
     */
    private Integer mBloodSugarValue;
    private Integer mHeartRateValue;

    private byte[] mHeaderA = new byte[]{(byte) 0xFF, (byte) 0xFE, (byte) 0x09};
    private byte[] mHeaderB = new byte[]{(byte) 0xFF, (byte) 0xFE, (byte) 0x18};

    private DMode mModeA = new DMode(mHeaderA, 13) {
        @Override
        protected void onData(byte[] data) {
            // Either byte equal to 127 drops both cached values but leaves the text views as they
            // were.
            if(data[5] == 127 || data[4] == 127){
                if(mBloodSugarValue != null) {
                    mBloodSugarValue = null;
                    mHeartRateValue = null;
                }
            }else{
                // Text changes are posted to the UI thread while the caches update at once; bytes
                // widen as signed, so each value lies in -128..127.
                getActivity().runOnUiThread(() -> updateUi(data[5], data[4]));
                mBloodSugarValue = (int) data[5];
                mHeartRateValue = (int) data[4];
            }

            // Byte 6 of 0 logs nothing, 100 logs a respiration line and any other value a
            // temperature line; each prints bytes 6 and 7 joined by a dot, so 36 and 5 print 36.5.
            if(data[6] == 0 || data[6] == 100){
                if(data[6] == 100){
                    Log.i("测量数据", "模式A: 呼吸率: " + String.format("%d.%d", data[6], data[7]));
                }
            }else{
                Log.i("测量数据", "模式A: 体温: " + String.format("%d.%d", data[6], data[7]));
            }
        }
    };

    private DMode mModeB = new DMode(mHeaderB, 26) {
        @Override
        protected void onData(byte[] data) {
            StringBuilder sb = new StringBuilder();
            sb.append("模式B: ");
            for (byte aData : data) {
                sb.append(String.format("0x%02X  ", aData));
            }
            Log.e("测量数据", sb.toString());
        }
    };

    /**
     * Both modes are registered at construction, so the parser is ready before any notification
     * arrives.
     */
    public MeasureBloodOxygenFragment() {
        mParser.addMode(mModeA);
        mParser.addMode(mModeB);
    }

    @Override
    public int viewResID() {
        return R.layout.fragment_blood_oxygen;
    }

    @Override
    public void initData() {
        reloadData();
    }

    @OnClick(R.id.warning_edit) void onWarningEditClick(){
        // Needs both the device parameter and the base's current device; otherwise the click is
        // ignored.
        if(mCurrentParam == null)
            return;
        if(mCurrentDevice == null)
            return;

        RangeDialog.create()
                .setTitle("修改预警值")
                .addRangeName("血氧饱和度", mCurrentParam.getMinValue().floatValue(), mCurrentParam.getMaxValue().floatValue())
                .setOnRangeDialogListener(new RangeDialog.OnRangeDialogListener() {
                    @Override
                    public void onNext(String name, RangeDialog.Range range) {
                        float min = range.MIN.asFloat();
                        float max = range.MAX.asFloat();
                        // Only a changed min or max is written back, e.g. keeping 90 and 100 sends
                        // nothing; the parameter object is changed in place before
                        // updateRangeData.
                        if(mCurrentParam.getMinValue().floatValue() != min || mCurrentParam.getMaxValue().floatValue() != max){
                            mCurrentParam.setMinValue(range.MIN.asFloat());
                            mCurrentParam.setMaxValue(range.MAX.asFloat());
                            updateRangeData(mCurrentParam);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onClose() {

                    }
                })
                .show(getFragmentManager(), "血氧");
    }

    @Override
    protected void onResetUi() {
        mBloodOxygen.setText("-");
        mBloodOxygenView.setSelected(false);
        mHeartRate.setText("-");
        mHeartRateView.setSelected(false);
        String fmt = getString(R.string.fmt_blood_oxygen_range);
        mBloodOxygenRange.setText(String.format(Locale.getDefault(), fmt, "-", "-"));
    }

    @Override
    protected void onAttachMeasureDataToUi(HmDeviceMeasureResult data) {
        mBloodOxygen.setText(String.valueOf(data.getValue1()));
        // A layout is marked selected whenever its health indicator is anything but 1, so an
        // indicator of 2 highlights the value.
        mBloodOxygenView.setSelected(1 != data.getHealth1Idn().intValue());
        mHeartRate.setText(String.valueOf(data.getValue2()));
        mHeartRateView.setSelected(1 != data.getHealth2Idn().intValue());
    }

    @Override
    protected void onAttachMeasureUpdataFaile() {

    }

    @Override
    protected void onAttachDeviceDataToUi(DmDeviceType value) {
        // Only the first parameter is used; a null or empty list keeps the previous parameter and
        // range text.
        List<DmDeviceParam> list = value.getDmDeviceParamVoList();
        if(list != null && !list.isEmpty()){
            mCurrentParam = list.get(0);
            String fmt = getString(R.string.fmt_blood_oxygen_range);
            mBloodOxygenRange.setText(String.format(Locale.getDefault(), fmt, mCurrentParam.getMinValue().toString(), mCurrentParam.getMaxValue().toString()));
        }
    }

    @Override
    protected int getIndexId() {
        return R.string.blood_oxygen;
    }

    @Override
    protected void onNotificationReceived(byte[] data) {
        mParser.put(data);
    }

    private void updateUi(int bloodSugar, int heartRate){
        mBloodOxygen.setText(String.valueOf(bloodSugar));
        mHeartRate.setText(String.valueOf(heartRate));
    }

}
