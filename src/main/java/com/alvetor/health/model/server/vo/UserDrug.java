/*
 * Drug in the medicine box, Serializable so it can travel with a plan in an Intent extra. Most
 * fields have both getter and setter; the account and family group ids have setters only.
 */
package com.alvetor.health.model.server.vo;

import java.io.Serializable;

/**
 * 描述：药箱中的药品（随 UserDrugPlan 经 Intent 传递）
 */
public class UserDrug implements Serializable {

    private Integer id; // 主键
    /**
     * Both ids can only be written here, through setaId and setHaId.
     */
    private Integer aId; // 账户Id
    private Integer haId; // 家庭组Id
    private Integer hptId; // 药品分类Id
    /**
     * Only set from loaded data, with no setter, so changing hptId does not update this name.
     */
    private String hptName; // 药品分类名称
    private String name; // 药品名称
    /**
     * Boxed Double for the amount per dose, so it is null when unset; callers must check it before
     * unboxing.
     */
    private Double num; // 每次用量
    private String unit; // 单位
    /**
     * Read-only here: there is no setter for the image.
     */
    private String avatar; // 药品图片
    private String effect; // 功效
    private String attention; // 注意事项
    private String courseOfTreatment; // 疗程
    private String vendor; // 厂家
    /**
     * Boxed Integer flag, null when unset.
     */
    private Integer remindInd; // 是否提醒

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setaId(Integer aId) {
        this.aId = aId;
    }

    public void setHaId(Integer haId) {
        this.haId = haId;
    }

    public Integer getHptId() {
        return hptId;
    }

    public void setHptId(Integer hptId) {
        this.hptId = hptId;
    }

    public String getHptName() {
        return hptName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Double getNum() {
        return num;
    }

    public void setNum(Double num) {
        this.num = num;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getEffect() {
        return effect;
    }

    public void setEffect(String effect) {
        this.effect = effect;
    }

    public String getAttention() {
        return attention;
    }

    public void setAttention(String attention) {
        this.attention = attention;
    }

    public String getCourseOfTreatment() {
        return courseOfTreatment;
    }

    public void setCourseOfTreatment(String courseOfTreatment) {
        this.courseOfTreatment = courseOfTreatment;
    }

    public String getVendor() {
        return vendor;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public Integer getRemindInd() {
        return remindInd;
    }

    public void setRemindInd(Integer remindInd) {
        this.remindInd = remindInd;
    }
}
