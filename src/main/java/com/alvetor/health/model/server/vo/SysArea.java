/*
 * Province, city or district record; parentId links each area to the area above it.
 */
package com.alvetor.health.model.server.vo;

/**
 * 描述：行政区域（省、市、区），SysAreaBean 与 AppSysAreaBean 的公共部分
 */
public class SysArea {

    private Integer id; // 主键
    private Integer parentId; // 上级区域Id
    private String name; // 名称

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * parentId has a setter but no getter in this class.
     */
    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return name;
    }
}
