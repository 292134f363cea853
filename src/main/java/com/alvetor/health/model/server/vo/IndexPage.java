/*
 * Carries the pieces of one index page: advertise, notice and app-remind lists, one weather and
 * one almanac object, and a phone number. Each is null until set, and each is stored and returned
 * by reference with no checks.
 */
package com.alvetor.health.model.server.vo;

import java.util.List;

public class IndexPage {
    private List<Advertise> advertiseVOs; // 广告列表
    private Weather weatherVO; // 天气信息
    private Almanac almanacVO; // 通用日历信息
    /**
     * Unlike the fields around it, this list has no comment. It holds AppRemind items and, like
     * the others, is returned as the stored list rather than a copy.
     */
    private List<AppRemind> appRemindVoList;
    private List<Notice> noticeVOs; // 公告列表
    private String tel; // 拨号电话号码


    public List<AppRemind> getAppRemindVoList() {
        return appRemindVoList;
    }

    public void setAppRemindVoList(List<AppRemind> appRemindVoList) {
        this.appRemindVoList = appRemindVoList;
    }

    public Almanac getAlmanacVO() {
        return almanacVO;
    }

    public void setAlmanacVO(Almanac almanacVO) {
        this.almanacVO = almanacVO;
    }

    public List<Advertise> getAdvertiseVOs() {
        return advertiseVOs;
    }

    public void setAdvertiseVOs(List<Advertise> advertiseVOs) {
        this.advertiseVOs = advertiseVOs;
    }

    public Weather getWeatherVO() {
        return weatherVO;
    }

    public void setWeatherVO(Weather weatherVO) {
        this.weatherVO = weatherVO;
    }

    public List<Notice> getNoticeVOs() {
        return noticeVOs;
    }

    public void setNoticeVOs(List<Notice> noticeVOs) {
        this.noticeVOs = noticeVOs;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
