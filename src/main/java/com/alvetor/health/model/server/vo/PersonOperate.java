/*
 * Describes one row of the personal-centre menu as a drawable resource id plus a label, and builds
 * the fixed menu list for a multi-item list adapter. Every row reports the same item type.
 */
package com.alvetor.health.model.server.vo;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.alvetor.health.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：个人中心(我的)操作项类
 */
public class PersonOperate implements MultiItemEntity {
    // 左侧图片id
    private int imgResId;
    // 列表项名称
    private String name;

    public PersonOperate(int imgResId, String name) {
        this.imgResId = imgResId;
        this.name = name;
    }

    public int getImgResId() {
        return imgResId;
    }

    public void setImgResId(int imgResId) {
        this.imgResId = imgResId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Builds a new list on each call: eight rows, or nine when manage is true. The extra row goes
     * after 修改密码, so 关于软件 moves from index 6 to 7 and 退出登录 from 7 to 8. The account drawable is
     * used for two rows.
     */
    public static List<PersonOperate> getPersonOperateList(boolean manage) {
        List<PersonOperate> personList = new ArrayList<>();
        personList.add(new PersonOperate(R.drawable.person_family, "关于家庭"));
        personList.add(new PersonOperate(R.drawable.person_accout, "账户管理"));
        personList.add(new PersonOperate(R.drawable.person_service_info, "服务记录"));
        personList.add(new PersonOperate(R.drawable.person_warning, "历史告警"));
        personList.add(new PersonOperate(R.drawable.person_info, "个人信息"));
        personList.add(new PersonOperate(R.drawable.person_pwd, "修改密码"));
        if (manage)
            personList.add(new PersonOperate(R.drawable.person_accout, "关联账户"));
        personList.add(new PersonOperate(R.drawable.person_about, "关于软件"));
        personList.add(new PersonOperate(R.drawable.person_logout, "退出登录"));
        return personList;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
