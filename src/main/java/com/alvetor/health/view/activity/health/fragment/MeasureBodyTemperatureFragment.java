/*
 * Shows a body temperature reading from a connected device, its previous reading and the allowed
 * range, and lets the user edit that range. Raw notification bytes go to a DParser that holds two
 * frame modes. The query mode decodes a temperature and stores it. The sync mode takes that stored
 * value, records what the screen currently shows as the previous reading, and uploads the value. A
 * stored value is uploaded at most once, because it is cleared after upload and the sync flag
 * blocks repeats until the next query frame resets it.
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

public class MeasureBodyTemperatureFragment extends MeasureFragment {
  @BindView(R.id.body_temp_value)        TextView mBodyTemp;
  @BindView(R.id.body_temp_layout)       View     mBodyTempLayout;
  @BindView(R.id.prev_body_temp_value)   TextView mPrevBodyTemp;
  @BindView(R.id.prev_body_temp_layout)  View     mPrevBodyTempLayout;
  @BindView(R.id.body_temp_range)        TextView mBodyTempRange;

  private DmDeviceParam mCurrentParam;
  private DParser mParser;
  /**
   * Set to true after a sync frame has been handled, and reset by each query frame so that the
   * next sync uploads again.
   */
  private boolean isSyncMode = false;

  /**
   * The last decoded temperature waiting for upload; null when nothing is pending.
   */
  private Float mBodyTempValue;
  /**
   * Snapshot of the displayed reading, taken just before an upload, so it can be shown as the
   * previous value once the new result arrives.
   */
  private PrevData mPrevValue;

  @Override
  public int viewResID() {
    return R.layout.fragment_body_tmp;
  }

  @Override
  public void initData() {
    // Both modes must be registered before any notification arrives, since onNotificationReceived
    // passes the bytes straight to the parser.
    mParser = new DParser();
    mParser.addMode(mModeA);
    mParser.addMode(mModeB);
    reloadData();
  }

  @Override
  protected void onResetUi() {
    mBodyTemp.setText("-");
    mBodyTempLayout.setSelected(false);
    mPrevBodyTemp.setText("-");
    mPrevBodyTempLayout.setSelected(false);

    final String fmt = getString(R.string.fmt_body_temp_range);
    mBodyTempRange.setText(String.format(Locale.getDefault(), fmt, "-", "-"));
  }

  @Override
  protected void onAttachMeasureDataToUi(HmDeviceMeasureResult value) {
    // Without a snapshot, the new value is written into the previous-reading slot. A layout is
    // marked selected when the health flag is anything other than 1, and that selected state is
    // what later gets copied as the warning flag.
    if (mPrevValue != null) {
      mBodyTemp.setText(String.valueOf(value.getValue1()));
      mBodyTempLayout.setSelected(1 != value.getHealth1Idn().intValue());
      mPrevBodyTemp.setText(String.valueOf(mPrevValue.value));
      mPrevBodyTempLayout.setSelected(mPrevValue.isWarning);

    } else {
      mPrevBodyTemp.setText(String.valueOf(value.getValue1()));
      mPrevBodyTempLayout.setSelected(1 != value.getHealth1Idn().intValue());
    }
  }

  @Override
  protected void onAttachMeasureUpdataFaile() {

  }

  @Override
  protected void onAttachDeviceDataToUi(DmDeviceType deviceType) {
    final List<DmDeviceParam> list = deviceType.getDmDeviceParamVoList();
    // Only the first device parameter sets the displayed range, and an empty list leaves
    // mCurrentParam as it was.
    if (list == null || list.isEmpty()) return;
    mCurrentParam = list.get(0);
    final String fmt = getString(R.string.fmt_body_temp_range);
    mBodyTempRange.setText(
        String.format(
            Locale.getDefault(), fmt,
            mCurrentParam.getMinValue().toString(),
            mCurrentParam.getMaxValue().toString()
        )
    );
  }

  @SuppressWarnings("unused")
  @OnClick(R.id.warning_edit)
  void onWarningEditClick() {
    // There is nothing to edit until device data has supplied a parameter.
    if (mCurrentParam == null) return;
    RangeDialog.create()
        .setTitle("")
        .addRangeName("", mCurrentParam.getMinValue().floatValue(), mCurrentParam.getMaxValue().floatValue())
        .setOnRangeDialogListener(new RangeDialog.OnRangeDialogListener() {
          @Override
          public void onComplete() {

          }

          @Override
          public void onClose() {

          }

          @Override
          public void onNext(String name, RangeDialog.Range range) {
            // The dialog's result is written into the same parameter object before it is passed to
            // updateRangeData.
            mCurrentParam.setMinValue(range.MIN.asFloat());
            mCurrentParam.setMaxValue(range.MAX.asFloat());
            updateRangeData(mCurrentParam);
          }
        })
        .show(getFragmentManager(), "");
  }

  @Override
  public void onUserChange() {
    super.onUserChange();
    reloadData();
  }

  @Override
  protected int getIndexId() {
    return R.string.body_temp;
  }

  @Override
  protected void onNotificationReceived(byte[] data) {
    mParser.put(data);
  }

  // Sync frame: uploads the last queried temperature once per sync
  private DMode mModeA = new DMode(new byte[]{(byte) 0xFF, (byte) 0xFE, 0x04}, 6) {

    @Override
    protected void onData(byte[] arr) {
      printData("", "", arr);
      if (!isSyncMode) {
        isSyncMode = true;
        if (mBodyTempValue != null) {
          // If the current slot still shows the placeholder, the earlier reading exists only in
          // the previous slot, so that slot is the one copied.
          if (mBodyTemp.getText().toString().equals("-")) {
            mPrevValue = new PrevData(mPrevBodyTemp.getText().toString(), mPrevBodyTempLayout.isSelected());
          }else{
            mPrevValue = new PrevData(mBodyTemp.getText().toString(), mBodyTempLayout.isSelected());
          }
          upload(mBodyTempValue);
          mBodyTempValue = null;
        }
      }
    }
  };

  // Query frame: temperature in tenths of a degree, little-endian at bytes 3..4
  private DMode mModeB = new DMode(new byte[]{(byte) 0xFF, (byte) 0xFE, 0x06}, 8) {

    @Override
    protected void onData(byte[] arr) {
      printData("", "", arr);
      // Byte 3 is the low byte and byte 4 the high byte, each masked so sign extension can't leak
      // in. For example, 0x6E and 0x01 give 366, which is stored as 36.6.
      int tem = arr[3] & 0xFF;
      tem |= ((arr[4] << 8) & 0xFF00);
      Log.d("", "" + String.valueOf(tem / 10.0f));
      mBodyTempValue = tem / 10.0f;
      isSyncMode = false;
    }
  };

  /**
   * Immutable copy of a displayed reading and its selected state.
   */
  private static class PrevData {
    final String value;
    final boolean isWarning;
    PrevData(String value, boolean isWarning) {
      this.value = value;
      this.isWarning = isWarning;
    }
  }
}
