/*
 * Shows families and users in one RecyclerView and picks a layout from each entity's item type.
 * Type 0 rows show a family's group name, and type 1 rows show a user's name and avatar.
 */
package com.alvetor.health.view.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvetor.health.R;
import com.alvetor.health.model.server.vo.BaseEntity;
import com.alvetor.health.model.server.vo.Family;
import com.alvetor.health.model.server.vo.User;
import com.alvetor.health.util.StringUtils;

import java.util.List;

public class FamilyUserChoiceAdapter extends BaseMultiItemQuickAdapter<BaseEntity, BaseViewHolder> {

    private Context context;

    public FamilyUserChoiceAdapter(Context context, List<BaseEntity> data) {
        super(data);
        this.context = context;

        // The view type comes from each entity, so an entity of type 0 must be a Family and one of
        // type 1 a User, or the casts in convert throw. Any other view type falls through the
        // switch with nothing bound.
        addItemType(0, R.layout.item_choice_family);
        addItemType(1, R.layout.item_choice_user);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseEntity item) {
        switch (helper.getItemViewType()) {
            case 0:
                Family family = (Family) item;
                helper.setText(R.id.nameTV, family.getGroupName());
                break;
            case 1:
                User user = (User) item;
                // Falls back to the login id when isNotBlank rejects the name. The placeholder
                // shows while the avatar loads.
                if (StringUtils.isNotBlank(user.getName())) {
                    helper.setText(R.id.nameTV, user.getName());
                } else {
                    helper.setText(R.id.nameTV, user.getLoginId());
                }
                Glide.with(context).load(user.getAvatar())
                        .placeholder(R.drawable.heal_icon14)
                        .into((ImageView) helper.getView(R.id.photoRoundedIV));
                break;
        }
    }
}
