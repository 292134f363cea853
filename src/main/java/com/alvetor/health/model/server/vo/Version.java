/*
 * Update check result: whether a newer version exists, and the address of its installer package.
 */
package com.alvetor.health.model.server.vo;

/**
 * 描述：版本检查结果
 */
public class Version {

    private boolean hasNewVersion; // 是否有新版本
    private String url; // 新版本安装包地址

    public boolean getHasNewVersion() {
        return hasNewVersion;
    }

    public String getUrl() {
        return url;
    }
}
