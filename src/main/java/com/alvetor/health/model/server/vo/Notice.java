package com.alvetor.health.model.server.vo;

/**
 * 描述：首页公告（代码中未读取任何字段）
 */
public class Notice {
}
