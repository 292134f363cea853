/*
 * Shows a blood-sugar reading and its alarm range, and turns device notifications into spoken
 * prompts and an upload. Raw bytes from onNotificationReceived go into mParser, whose one DMode
 * packs four bytes into a flag. A flag whose third byte is 0x88 carries a reading: it is rounded,
 * spoken, and uploaded once the user picks one of three meal-timing options.
 * onAttachDeviceDataToUi stores the first device parameter in mCurrentParam, which the range-edit
 * dialog then reads and changes, while onAttachMeasureDataToUi fills the views and onResetUi
 * blanks them.
 */
package com.alvetor.health.view.activity.health.fragment;

import android.support.v7.app.AlertDialog;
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
import com.alvetor.health.util.TTSUtils;
import com.alvetor.health.view.widget.BloodSugarLabel;
import com.alvetor.health.view.widget.RangeDialog;

import java.util.List;
import java.util.Locale;

public class MeasureBloodSugarFragment extends MeasureFragment {

    @BindView(R.id.blood_sugar_layout)
    View mBloodSugarView;

    @BindView(R.id.blood_sugar_value)
    TextView mBloodSugar;

    @BindView(R.id.blood_sugar_range)
    TextView mBloodSugarRange;

    @BindView(R.id.compare_value)
    TextView mCompareValue;

    @BindView(R.id.compare_flag)
    View mCompareFlag;

    @BindView(R.id.blood_sugar_label)
    BloodSugarLabel mBloodSugarLabel;

    /**
     * First parameter of the device type; it stays null until onAttachDeviceDataToUi sees a
     * non-empty list, and while it is null the range-edit click does nothing.
     */
    private DmDeviceParam mCurrentParam;

    @Override
    public int viewResID() {
        return R.layout.fragment_blood_sugar;
    }

    @Override
    public void initData() {
        reloadData();
    }

    @OnClick(R.id.warning_edit)
    void onWarningEditClick(View view) {
        // Both this parameter and the base class's current device must be known, otherwise the
        // click is ignored.
        if (mCurrentParam!=null&&mCurrentDevice!=null){
            RangeDialog.create()
                    .setTitle("")
                    .addRangeName("", mCurrentParam.getMinValue().floatValue(), mCurrentParam.getMaxValue().floatValue())
                    .setOnRangeDialogListener(new RangeDialog.OnRangeDialogListener() {
                        @Override
                        public void onClose() {

                        }

                        @Override
                        public void onNext(String name, RangeDialog.Range range) {
                            float min= range.MIN.asFloat();
                            float max= range.MAX.asFloat();
                            // Only a changed bound goes on to updateRangeData, so confirming the
                            // same range sends no update; the new bounds are written into
                            // mCurrentParam before that call, so the object it receives already
                            // carries them.
                            if (mCurrentParam.getMaxValue().floatValue()!=max ||mCurrentParam.getMinValue().floatValue()!=min){
                                mCurrentParam.setMinValue(range.MIN.asFloat());
                                mCurrentParam.setMaxValue(range.MAX.asFloat());
                                updateRangeData(mCurrentParam);
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    }).show(getFragmentManager(), "");
        }
    }

    @Override
    protected void onResetUi() {
        mBloodSugar.setText("");
        mBloodSugarView.setSelected(false);
        mCompareValue.setText("");
        mCompareFlag.setSelected(false);
        String fmt = getString(R.string.fmt_sugar_range_range);
        mBloodSugarRange.setText(String.format(Locale.getDefault(), fmt, "", ""));
    }

    /**
     * 测量下传的数据 , 输出测试数据到 textUi 上面去
     *
     * @param value 测量返回的数据
     */
    @Override
    protected void onAttachMeasureDataToUi(HmDeviceMeasureResult value) {
        mBloodSugar.setText(String.valueOf(value.getValue1()));
        // Highlighted whenever the health indicator is anything other than 1.
        mBloodSugarView.setSelected(1 != value.getHealth1Idn());
        double v1 = value.getValue1() == null ? 0 : value.getValue1();
        double v3 = value.getValue3() == null ? 0 : value.getValue3();
        double v4 = value.getValue4() == null ? 0 : value.getValue4();

        // The difference is taken in whole tenths: value1 6.5 and value3 7.0 give 65 - 70 = -5, so
        // the flag is selected and the text reads 0.5.
        int intV1 = (int) (v1 * 10);
        int intV3 = (int) (v3 * 10);
        int intisSelect = (intV1 - intV3);
        mCompareFlag.setSelected(intisSelect < 0);
        mCompareValue.setText(String.format(Locale.getDefault(), "%.1f", Math.abs(intisSelect) / 10F));
        // value4 is cut to an int for the label, so 42.9 becomes 42.
        mBloodSugarLabel.setProgress((int) v4);
    }

    @Override
    protected void onAttachMeasureUpdataFaile() {

    }

    /**
     * 输出设备的可用的数据
     *
     * @param deviceType 可用设备的数据
     */
    @Override
    protected void onAttachDeviceDataToUi(DmDeviceType deviceType) {
        List<DmDeviceParam> listParam = deviceType.getDmDeviceParamVoList();
        // A null or empty list leaves mCurrentParam and the range text as they were.
        if (listParam != null && !listParam.isEmpty()) {
            mCurrentParam = listParam.get(0);
            String fmt = getString(R.string.fmt_sugar_range_range);
            mBloodSugarRange.setText(String.format(Locale.getDefault(), fmt, mCurrentParam.getMinValue().toString(), mCurrentParam.getMaxValue().toString()));
        }
    }

    @Override
    protected int getIndexId() {
        return R.string.blood_sugar;
    }


    @Override
    protected void onNotificationReceived(byte[] data) {
        // Every notification chunk goes to mParser, and the DMode's onData below is what decodes
        // it.
        mParser.put(data);
    }


    /**
     * mCurrentState lives inside the DMode and remembers the last flag, so a repeated frame is
     * ignored.
     */
    private final DParser mParser = DParser.create(new DMode(new byte[]{(byte) 0xFF, (byte) 0xFE, 0x06}, 8) {
        int mCurrentState;

        @Override
        protected void onData(byte[] data) {
            int flag = 0;
            // Bytes 0 to 3 are packed big-endian into one int. The masks drop the sign bits Java
            // adds when it widens a byte; byte 0 needs no mask because its extra bits are shifted
            // out.
            flag |= data[0] << 24;
            flag |= (data[1] << 16) & 0x00FF_0000;
            flag |= (data[2] << 8) & 0x0000_FF00;
            flag |= data[3] & 0x0000_00FF;
            // The same flag as last time is skipped, so a repeat neither speaks again nor opens a
            // second dialog.
            if (mCurrentState == flag) {
                return;
            }
            if (flag == 0x55AABBCC) {
                TTSUtils.getInstance().speak("");
            }
            if (flag == 0x55EEBBCC) {
                TTSUtils.getInstance().speak("");
            }
            if (flag == 0xDDAA0201) {
                TTSUtils.getInstance().speak("");
            }
            if (flag == 0xFDAA0101) {
                TTSUtils.getInstance().speak("");
            }
            // A third byte of 0x88 marks a reading held unsigned in the top two bytes, divided by
            // 18 and rounded half-up to one decimal: 0x006C = 108 gives 6.0, and 100 gives 5.555,
            // then 56.05, then 56, then 5.6.
            if ((flag & 0xFF00) == 0x8800) {
                float v = (flag >> 16 & 0xFFFF) / 18F;
                final float mGlu = ((int) ((v + 0.05f) * 10)) / 10F;
                TTSUtils.getInstance().speak(String.format(Locale.getDefault(), "", mGlu));
                //测量ok
                mHandler.post(() ->
                        new AlertDialog.Builder(getActivity())
                                .setItems(new String[]{
                                        "空腹", "餐后1小时", "餐后2小时"}, (dialogInterface1, i) -> {
                            dialogInterface1.dismiss();
                            upload(mGlu, i + 1);
                        })
                                .show()
                                .setCanceledOnTouchOutside(false)

                );
            }
            // The flag is stored after all the checks, so the next frame is compared against this
            // one.
            mCurrentState = flag;
        }
    });
}
