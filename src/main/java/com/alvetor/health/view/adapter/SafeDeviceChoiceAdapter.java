/*
 * Shows a selectable list of devices: each row gets the device name, a Glide-loaded logo and a
 * chosen or unchosen marker. The marker comes from the item's own checked flag, so the caller
 * toggles flags on the DmDevice objects and refreshes the adapter.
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
import com.alvetor.health.model.server.vo.DmDevice;

public class SafeDeviceChoiceAdapter extends BaseQuickAdapter<DmDevice, BaseViewHolder> {

    private Context context;
    private Login loginInfo;

    public SafeDeviceChoiceAdapter(Context context) {
        super(R.layout.item_safe_device_choice);
        this.context = context;
        loginInfo = LoginDBHelper.getInstance().queryLoginInfo();
    }

    @Override
    protected void convert(BaseViewHolder helper, DmDevice item) {

        helper.setText(R.id.nameTV, item.getName());
        ImageView choiceIV = helper.getView(R.id.choiceIV);
        // If the logo cannot be loaded, Glide shows icon_equipment_item in its place.
        Glide.with(context).load(item.getLogo())
                .error(R.drawable.icon_equipment_item).into((ImageView) helper.getView(R.id.iconIV));

        // Both branches set the image, so a recycled row never keeps the previous item's marker.
        if(item.isChecked()){
            choiceIV.setImageResource(R.drawable.add_safe_choice);
        }else{
            choiceIV.setImageResource(R.drawable.add_safe_choice_no);
        }
    }
}
