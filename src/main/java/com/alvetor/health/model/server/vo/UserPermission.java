/*
 * Groups a list of users with four arrays of ids, one per permission kind, and each array stays
 * null until set.
 */
package com.alvetor.health.model.server.vo;

import java.io.Serializable;
import java.util.List;

public class UserPermission extends BaseEntity implements Serializable {
    List<User> userVOs; //用户列表

    /**
     * A null array and an empty one both hold no ids, but only null throws when its length is
     * read, so checks against these arrays must handle null first.
     */
    int[] showHealthDataAuthAids = null;	//有显示数据权限的老人的id
    int[] messageAuthAids = null;			//有留言管理权限的老人的id
    int[] drugAuthAids = null;			//有服药管理权限的老人的id
    int[] changeHealthAuthAids = null;	//有修改健康信息按钮的老人的id

    public List<User> getUserVOs() {
        return userVOs;
    }
    public void setUserVOs(List<User> userVOs) {
        this.userVOs = userVOs;
    }
    public int[] getShowHealthDataAuthAids() {
        return showHealthDataAuthAids;
    }
    /**
     * Getters and setters pass the arrays by reference, so writing into a returned array changes
     * this object's permissions directly.
     */
    public void setShowHealthDataAuthAids(int[] showHealthDataAuthAids) {
        this.showHealthDataAuthAids = showHealthDataAuthAids;
    }
    public int[] getMessageAuthAids() {
        return messageAuthAids;
    }
    public void setMessageAuthAids(int[] messageAuthAids) {
        this.messageAuthAids = messageAuthAids;
    }
    public int[] getDrugAuthAids() {
        return drugAuthAids;
    }
    public void setDrugAuthAids(int[] drugAuthAids) {
        this.drugAuthAids = drugAuthAids;
    }
    public int[] getChangeHealthAuthAids() {
        return changeHealthAuthAids;
    }
    public void setChangeHealthAuthAids(int[] changeHealthAuthAids) {
        this.changeHealthAuthAids = changeHealthAuthAids;
    }
}
