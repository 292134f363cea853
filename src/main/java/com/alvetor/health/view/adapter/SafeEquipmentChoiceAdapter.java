/*
 * Lists a user's devices in the same row layout as the device picker, showing each alias name and
 * a Glide-loaded logo. The choice marker is made invisible at the start of every bind. Its image
 * is still chosen from the item's status, so whatever later makes it visible finds the matching
 * image.
 */
package com.alvetor.health.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvetor.health.R;
import com.alvetor.health.model.db.bean.Login;
import com.alvetor.health.model.db.helper.LoginDBHelper;
import com.alvetor.health.model.server.vo.DmDeviceUser;

public class SafeEquipmentChoiceAdapter extends BaseQuickAdapter<DmDeviceUser, BaseViewHolder> {

    private Context context;
    private Login loginInfo;

    public SafeEquipmentChoiceAdapter(Context context) {
        super(R.layout.item_safe_device_choice);
        this.context = context;
        loginInfo = LoginDBHelper.getInstance().queryLoginInfo();
    }

    @Override
    protected void convert(BaseViewHolder helper, DmDeviceUser item) {
        ImageView choiceIV = helper.getView(R.id.choiceIV);
        choiceIV.setVisibility(View.INVISIBLE);
        if(item != null) {
            helper.setText(R.id.nameTV, item.getAliasName());
            Glide.with(context).load(item.getDdLogo())
                    .error(R.drawable.icon_equipment_item).into((ImageView) helper.getView(R.id.iconIV));

            // status is a boxed Integer, so it is null-checked first; unboxing null in the
            // comparison would throw. Only 1 selects the chosen image, and null or any other value
            // gets the unchosen one.
            if (item.getStatus() != null && item.getStatus() == 1) {
                choiceIV.setImageResource(R.drawable.add_safe_choice);
            } else {
                choiceIV.setImageResource(R.drawable.add_safe_choice_no);
            }
        }
    }
}
