/*
 * Extends the area record with links into an area tree and three extra text values. Parent and
 * child links are plain references set one at a time, so building the tree means setting both
 * sides.
 */
package com.alvetor.health.model.server.vo;

import java.util.List;

public class SysAreaBean extends SysArea {
    private List<SysAreaBean> childrenAreaList;
    private SysAreaBean parentArea;
    private String filePath;
    private String addr;
    private String fileId;

    public List<SysAreaBean> getChildrenAreaList(){
        return childrenAreaList;
    }

    /**
     * Stores the list reference as given, so later changes to that list show through this object,
     * and no parent link is set on the children here.
     */
    public void setChildrenAreaList(List<SysAreaBean> childrenAreaList){
        this.childrenAreaList = childrenAreaList;
    }

    public SysAreaBean getParentArea(){
        return parentArea;
    }

    public void setParentArea(SysAreaBean parentArea){
        this.parentArea = parentArea;
    }

    public String getFilePath(){
        return filePath;
    }

    public void setFilePath(String filePath){
        this.filePath = filePath;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }
}
