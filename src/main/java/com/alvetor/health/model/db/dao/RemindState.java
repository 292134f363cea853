/*
 * Plain data holder for one row of t_remind_state, read and written through RemindStateDao. date
 * is kept as a string and stored in a TEXT column.
 */
package com.alvetor.health.model.db.dao;

/* 提醒同步状态：只存一行（id 1），date 为服务器最近一次提醒变更时间 **/
public class RemindState {
    private Long id;
    /**提醒更新时间，与 RemindMessage.updateDate 对应**/
    private String date;

    public RemindState(Long id, String date) {
        this.id = id;
        this.date = date;
    }
    public RemindState() {
    }

    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getDate() {
        return this.date;
    }
    public void setDate(String date) {
        this.date = date;
    }
}
