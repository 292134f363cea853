package com.alvetor.health.model.server.vo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * Row of the family/user multi-type lists: the type set here is the adapter's view type
 * (0 = family row, 1 = user row).
 */
public abstract class BaseEntity implements MultiItemEntity, Serializable {

    private int type;

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
