/*
 * Read-only holder for the message returned after a video heat submission.
 */
package com.alvetor.health.model.server.vo;

/**
 * 描述：视频热度提交结果
 */
public class Addheat {

    private String msg;

    public String getMsg() {
        return msg;
    }
}
