package com.alvetor.health.model.server.vo;

/**
 * 描述：服务器统一返回结构。code 为 0 表示成功，1004 表示会话过期；data 为业务数据。
 */
public class RequestResult<T> {

    private Integer code; // 返回码
    private String msg; // 返回信息
    private T data; // 业务数据

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
