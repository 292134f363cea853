/*
 * Reminder entity stored by RemindMessageDao and passed between Android components as a
 * Parcelable. Fields are plain values with getters and setters. The full constructor and
 * writeToParcel both follow the same field order: id, date, updateDate, isAudio, audio, content,
 * isRemind, remindTag.
 */
package com.alvetor.health.model.db.dao;

import android.os.Parcel;
import android.os.Parcelable;

/* 提示消息 **/
public class RemindMessage implements Parcelable{
    /**
     * Null means not yet stored: the DAO leaves it unbound on insert and then sets it to the new
     * row id.
     */
    private Long id;
    /**消息日期**/
    private String date;

    /**消息更新时间**/
    private String updateDate;

    /**提示音存在**/
    private boolean isAudio;

    /**提示音**/
    private String audio;

    /**提示内容**/
    private String content;

    private boolean isRemind;
    /*消息标签*/
    private int remindTag;
    /**
     * The argument order matches the table's column order, which RemindMessageDao.readEntity
     * relies on.
     */
    public RemindMessage(Long id, String date,
            String updateDate, boolean isAudio,
            String audio, String content, boolean isRemind,
            int remindTag) {
        this.id = id;
        this.date = date;
        this.updateDate = updateDate;
        this.isAudio = isAudio;
        this.audio = audio;
        this.content = content;
        this.isRemind = isRemind;
        this.remindTag = remindTag;
    }
    public RemindMessage() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so any change to one must be
     * mirrored in the other. A leading 0 byte means a null id; otherwise a long follows.
     */
    protected RemindMessage(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        date = in.readString();
        updateDate = in.readString();
        // Booleans travel as a byte, 1 for true and 0 for false, so any nonzero value reads as
        // true.
        isAudio = in.readByte() != 0;
        audio = in.readString();
        content = in.readString();
        isRemind = in.readByte() != 0;
        remindTag = in.readInt();
    }

    /**
     * Parcelable requires this static CREATOR field to rebuild instances and arrays.
     */
    public static final Creator<RemindMessage> CREATOR = new Creator<RemindMessage>() {
        @Override
        public RemindMessage createFromParcel(Parcel in) {
            return new RemindMessage(in);
        }

        @Override
        public RemindMessage[] newArray(int size) {
            return new RemindMessage[size];
        }
    };

    public String getDate() {
        return this.date;
    }
    public void setDate(String date) {
        this.date = date;
    }
    public boolean getIsAudio() {
        return this.isAudio;
    }
    public void setIsAudio(boolean isAudio) {
        this.isAudio = isAudio;
    }
    public String getContent() {
        return this.content;
    }
    public void setContent(String content) {
        this.content = content;
    }
    public boolean getIsRemind() {
        return this.isRemind;
    }
    public void setIsRemind(boolean isRemind) {
        this.isRemind = isRemind;
    }
    public String getUpdateDate() {
        return this.updateDate;
    }
    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }
    public String getAudio() {
        return this.audio;
    }
    public void setAudio(String audio) {
        this.audio = audio;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getRemindTag() {
        return this.remindTag;
    }

    public void setRemindTag(int remindTag) {
        this.remindTag = remindTag;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag byte lets a null Long survive, since writeLong needs a primitive; for example,
        // id 5 writes 1 and then 5.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(date);
        dest.writeString(updateDate);
        dest.writeByte((byte) (isAudio ? 1 : 0));
        dest.writeString(audio);
        dest.writeString(content);
        dest.writeByte((byte) (isRemind ? 1 : 0));
        dest.writeInt(remindTag);
    }
}
