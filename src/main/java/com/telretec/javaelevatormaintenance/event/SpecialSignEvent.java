/*
 * Carries an index, a TaskWorkingImage and a file path, all supplied through the single
 * three-argument constructor.
 */
package com.telretec.javaelevatormaintenance.event;

import com.telretec.javaelevatormaintenance.db.TaskWorkingImage;

public class SpecialSignEvent {
    private int signIndex;
    private TaskWorkingImage signItem;
    private String filePath;
    public String getFilePath() {
        return filePath;
    }
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }


    public int getSignIndex() {
        return signIndex;
    }

    public void setSignIndex(int signIndex) {
        this.signIndex = signIndex;
    }

    public TaskWorkingImage getSignItem() {
        return signItem;
    }

    public void setSignItem(TaskWorkingImage signItem) {
        this.signItem = signItem;
    }

    /**
     * There is no no-argument constructor, so every instance starts with the three values as
     * passed, and any of them may be null.
     */
    public SpecialSignEvent(int signIndex, TaskWorkingImage signItem,String filePath){
        this.signIndex = signIndex;
        this.signItem = signItem;
        this.filePath = filePath;
    }
}
