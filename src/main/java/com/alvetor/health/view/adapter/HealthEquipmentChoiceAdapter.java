/*
 * Binds device types to choice rows. Each row shows a name, an icon loaded from the type's image
 * address and a marker for whether the type is checked. The checked state lives on each
 * DmDeviceType, so a change takes effect by updating the item and rebinding.
 */
package com.alvetor.health.view.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvetor.health.R;
import com.alvetor.health.model.db.bean.Login;
import com.alvetor.health.model.db.helper.LoginDBHelper;
import com.alvetor.health.model.server.vo.DmDeviceType;

/**
 * 描述：设备选择
 */

public class HealthEquipmentChoiceAdapter extends BaseQuickAdapter<DmDeviceType, BaseViewHolder> {

    private Context context;
    private Login loginInfo;

    public HealthEquipmentChoiceAdapter(Context context) {
        super(R.layout.item_health_device_choice);
        this.context = context;
        // The login record is read once, at construction.
        loginInfo = LoginDBHelper.getInstance().queryLoginInfo();
    }

    @Override
    protected void convert(BaseViewHolder helper, DmDeviceType item) {
        ImageView choiceIV = helper.getView(R.id.choiceIV);
        ImageView iconIV = helper.getView(R.id.iconIV);

        if (item != null) {
            helper.setText(R.id.nameTV, item.getName());

            // A failed load shows the default equipment image.
            Glide.with(context).load(item.getImg()).error(R.drawable.equipment_default).into(iconIV);

            // Both branches set the image, so a recycled row never keeps the previous item's
            // marker.
            if (item.isChecked()) {
                choiceIV.setImageResource(R.drawable.add_safe_choice);
            } else {
                choiceIV.setImageResource(R.drawable.add_safe_choice_no);
            }
        }
    }
}
