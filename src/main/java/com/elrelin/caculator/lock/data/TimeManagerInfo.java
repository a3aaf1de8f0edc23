package com.elrelin.caculator.lock.data;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A timed lock: a named time window, on or off, repeated on the days in repeactDetail.
 */
@Entity(tableName = "TimeManagerInfo")
public class TimeManagerInfo {
    @PrimaryKey(autoGenerate = true)
    private long id;
    private boolean timeIsOn;
    private String timeName;
    private boolean isRepeact;
    private String repeactDetail;
    private long startTime;
    private long endTime;

    public TimeManagerInfo() {
    }

    @Ignore
    public TimeManagerInfo(boolean timeIsOn, String timeName, boolean isRepeact, String repeactDetail, long startTime, long endTime) {
        this.timeIsOn = timeIsOn;
        this.timeName = timeName;
        this.isRepeact = isRepeact;
        this.repeactDetail = repeactDetail;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean getTimeIsOn() {
        return timeIsOn;
    }

    public void setTimeIsOn(boolean timeIsOn) {
        this.timeIsOn = timeIsOn;
    }

    public String getTimeName() {
        return timeName;
    }

    public void setTimeName(String timeName) {
        this.timeName = timeName;
    }

    public boolean getIsRepeact() {
        return isRepeact;
    }

    public void setIsRepeact(boolean isRepeact) {
        this.isRepeact = isRepeact;
    }

    public String getRepeactDetail() {
        return repeactDetail;
    }

    public void setRepeactDetail(String repeactDetail) {
        this.repeactDetail = repeactDetail;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
