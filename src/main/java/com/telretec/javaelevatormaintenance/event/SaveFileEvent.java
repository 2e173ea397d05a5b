/*
 * Event carrying a status code and, from the two-argument constructor, a file name. With the
 * one-argument constructor, getFileName returns null.
 */
package com.telretec.javaelevatormaintenance.event;

/**
 * Result of exporting the records file: status 0 no data, 1 saved (with the file name), 2 failed.
 */
public class SaveFileEvent {
    private int status;
    private String fileName;

    public SaveFileEvent(int status) {
        this.status = status;
    }

    public SaveFileEvent(int status, String fileName) {
        this.status = status;
        this.fileName = fileName;
    }

    public int getStatus() {
        return status;
    }

    public String getFileName() {
        return fileName;
    }
}
