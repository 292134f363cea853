/*
 * Renders a list of device types and highlights the checked one: its choice marker becomes visible
 * and its row gets the background colour. Unchecked rows hide the marker and turn white, and the
 * caller flips the flags and refreshes.
 */
package com.alvetor.health.view.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvetor.health.R;
import com.alvetor.health.model.server.vo.DmDeviceType;

public class SafeDeviceTypeAdapter extends BaseQuickAdapter<DmDeviceType, BaseViewHolder> {

    private Context context;
    public SafeDeviceTypeAdapter(Context context) {
        super(R.layout.item_safe_device_type_2);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DmDeviceType item) {
        View choiceView = helper.getView(R.id.choiceView);
        View rootLL = helper.getView(R.id.rootLL);
        // A null item leaves the recycled row's previous name and colours in place.
        if(item != null) {
            helper.setText(R.id.nameTV, item.getName());

            if(item.isChecked()){
                choiceView.setVisibility(View.VISIBLE);
                rootLL.setBackgroundColor(context.getResources().getColor(R.color.color_background));
            }else{
                // INVISIBLE rather than GONE keeps the marker's space, so the row layout does not
                // shift between states.
                choiceView.setVisibility(View.INVISIBLE);
                rootLL.setBackgroundColor(context.getResources().getColor(android.R.color.white));
            }
        }
    }
}
