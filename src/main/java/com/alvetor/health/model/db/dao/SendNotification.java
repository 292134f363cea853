/*
 * Plain data holder whose id and count are primitive longs, so a new instance holds 0 for both
 * rather than null.
 */
package com.alvetor.health.model.db.dao;

/* 通知计数：id 1 这一行的 count 用作下一条提醒通知的 id **/
public class SendNotification {
    private long id;
    private long count;

    public SendNotification(long id, long count) {
        this.id = id;
        this.count = count;
    }
    public SendNotification() {
    }

    public long getId() {
        return this.id;
    }
    public void setId(long id) {
        this.id = id;
    }
    public long getCount() {
        return this.count;
    }
    public void setCount(long count) {
        this.count = count;
    }
}
