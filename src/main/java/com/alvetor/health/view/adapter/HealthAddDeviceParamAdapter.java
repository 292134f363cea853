/*
 * Binds each device parameter to a row with its name and editable min and max bounds, and writes
 * typed numbers back onto the same DmDeviceParam. A non-null type gives a light gray background,
 * and a null type makes both fields unfocusable on white. Each bind removes the text watchers left
 * on the recycled fields and fills the fields from the item. It then attaches fresh watchers tied
 * to the new item and keeps them in view tags for the next bind. Writes happen only while a
 * DeviceParamListener is set, and each write is reported to it.
 */
package com.alvetor.health.view.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvetor.health.R;
import com.alvetor.health.model.server.vo.DmDeviceParam;
import com.alvetor.health.util.StringUtils;

import java.util.List;

/**
 * 描述：设备参数列表
 */
public class HealthAddDeviceParamAdapter extends BaseQuickAdapter<DmDeviceParam, BaseViewHolder> {

    /**
     * Without a listener the watchers do nothing, so edits never reach the item.
     */
    private DeviceParamListener deviceParamListener;
    /**
     * Only whether this is null matters here.
     */
    private String type;

    public void setType(String type) {
        this.type = type;
    }

    public void setDeviceParamListener(DeviceParamListener deviceParamListener) {
        this.deviceParamListener = deviceParamListener;
    }

    /**
     * The given list becomes the adapter's data, and the rows edit its items in place.
     */
    public HealthAddDeviceParamAdapter(List<DmDeviceParam> dmDeviceParamVoList) {
        super(R.layout.item_health_device_param, dmDeviceParamVoList);
    }

    @Override
    protected void convert(BaseViewHolder helper, DmDeviceParam item) {
        LinearLayout rootLL = helper.getView(R.id.rootLL);
        TextView minUnitTV =  helper.getView(R.id.minUnitTV);
        EditText minET =  helper.getView(R.id.minET);
        TextView maxUnitTV = helper.getView(R.id.maxUnitTV);
        EditText maxET = helper.getView(R.id.maxET);

        if (type != null) {
            rootLL.setBackgroundColor(mContext.getResources().getColor(R.color.gray_light_light));
        } else {
            // Focus is only cleared here; nothing in this method makes the fields focusable again.
            minET.setFocusable(false);
            maxET.setFocusable(false);
            rootLL.setBackgroundColor(mContext.getResources().getColor(R.color.color_white));
        }

        if (item != null) {
            helper.setText(R.id.paramNameTV, item.getParamName());

            // Watchers from an earlier bind of this row are removed before the fields are set.
            if (minET.getTag(R.id.minET) instanceof TextWatcher) {
                minET.removeTextChangedListener((TextWatcher) minET.getTag(R.id.minET));
            }
            if (maxET.getTag(R.id.maxET) instanceof TextWatcher) {
                maxET.removeTextChangedListener((TextWatcher) maxET.getTag(R.id.maxET));
            }

            // A null bound clears its field and unit label. The unit label is set only when that
            // bound is present.
            if (item.getMinValue() != null) {
                minET.setText(item.getMinValue().toString());
                // Puts the cursor after the text. For example, a min of 3.5f becomes "3.5" with
                // the cursor at 3.
                minET.setSelection(item.getMinValue().toString().length());
                // The same unit labels both bounds.
                minUnitTV.setText(item.getUnit());
            } else {
                minET.setText("");
                minUnitTV.setText("");
            }
            if (item.getMaxValue() != null) {
                maxET.setText(item.getMaxValue().toString());
                maxET.setSelection(item.getMaxValue().toString().length());
                maxUnitTV.setText(item.getUnit());
            } else {
                maxET.setText("");
                maxUnitTV.setText("");
            }


            // Both watchers reparse both fields, so editing either keeps min and max on the item
            // in step with the screen. Empty text, or text that does not parse such as "-" or
            // ".", keeps the item's last value.
            TextWatcher minWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (deviceParamListener != null) {
                        if (StringUtils.isNotEmpty(minET.getText().toString())) {
                            try {
                                // Float.valueOf also accepts forms such as "1e2" (stored as 100.0)
                                // and trims surrounding spaces.
                                item.setMinValue(Float.valueOf(minET.getText().toString()));
                            } catch (NumberFormatException ignored) {
                            }
                        }
                        if (StringUtils.isNotEmpty(maxET.getText().toString())) {
                            try {
                                item.setMaxValue(Float.valueOf(maxET.getText().toString()));
                            } catch (NumberFormatException ignored) {
                            }
                        }
                        // Called even when neither field parsed, so the listener may get the item
                        // unchanged.
                        deviceParamListener.setDeviceParam(item);
                    }
                }
            };
            minET.addTextChangedListener(minWatcher);
            // Stored so the next bind of this row can remove it.
            minET.setTag(R.id.minET, minWatcher);

            // Same body as minWatcher, so a change to one must be made to both.
            TextWatcher maxWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (deviceParamListener != null) {
                        if (StringUtils.isNotEmpty(minET.getText().toString())) {
                            try {
                                item.setMinValue(Float.valueOf(minET.getText().toString()));
                            } catch (NumberFormatException ignored) {
                            }
                        }
                        if (StringUtils.isNotEmpty(maxET.getText().toString())) {
                            try {
                                item.setMaxValue(Float.valueOf(maxET.getText().toString()));
                            } catch (NumberFormatException ignored) {
                            }
                        }
                        deviceParamListener.setDeviceParam(item);
                    }
                }
            };
            maxET.addTextChangedListener(maxWatcher);
            maxET.setTag(R.id.maxET, maxWatcher);
        }
    }

    public interface DeviceParamListener {
        public void setDeviceParam(DmDeviceParam item);
    }
}
