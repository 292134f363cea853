/*
 * Shows a selectable contact row with an avatar and a name, using a gray background when the user
 * is checked and a white one otherwise.
 */
package com.alvetor.health.view.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvetor.health.R;
import com.alvetor.health.model.server.vo.User;

public class EFamilyContactChatAdapter2 extends BaseQuickAdapter<User, BaseViewHolder> {

    public EFamilyContactChatAdapter2(){
        super(R.layout.item_contact_chat_2);
    }

    @Override
    protected void convert(BaseViewHolder helper, User item) {
        LinearLayout itemLL = (LinearLayout) helper.getView(R.id.itemLL);
        ImageView photoRoundedIV = helper.getView(R.id.photoRoundedIV);
        if(item != null){
            // Falls back to the loginId when the name is null or empty.
            if(item.getName() != null &&  !StringUtils.isEmpty(item.getName())){
                helper.setText(R.id.nameTV, item.getName());
            }else{
                helper.setText(R.id.nameTV, item.getLoginId());
            }
            // With a null avatar the row is reset to the placeholder so a reused row drops its previous image.
            Glide.with(mContext).load(item.getAvatar()).placeholder(R.drawable.heal_icon14).into(photoRoundedIV);
            // The background is set in both branches so a recycled row never keeps its earlier
            // checked state.
            if(item.isChecked()){
                itemLL.setBackgroundResource(R.drawable.corner_bg_gray_);

            }else{
                itemLL.setBackgroundResource(R.drawable.corner_bg_white);

            }
        }
    }
}
