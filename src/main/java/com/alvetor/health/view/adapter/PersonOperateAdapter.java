/*
 * Shows the personal-center entries, each with a name and an icon resource taken from its
 * PersonOperate item. Only view type 0 is registered here, and it uses the item_person_operate
 * layout.
 */
package com.alvetor.health.view.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvetor.health.R;
import com.alvetor.health.model.server.vo.PersonOperate;

import java.util.List;

/**
 *
 * 个人中心
 *
 */
public class PersonOperateAdapter extends BaseMultiItemQuickAdapter<PersonOperate, BaseViewHolder> {

    public PersonOperateAdapter(List<PersonOperate> nameList) {
        super(nameList);
        addItemType(0, R.layout.item_person_operate);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonOperate item) {
            helper.setText(R.id.nameTV, item.getName() );
            // The icon comes straight from a drawable resource id that the item holds, so no image
            // loading is involved.
            helper.setImageResource(R.id.iconIV, item.getImgResId());
    }

}
