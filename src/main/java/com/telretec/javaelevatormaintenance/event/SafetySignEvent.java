/*
 * Bundles a SafetyPersonInfo with an optional file path and a Base64 image string. The full
 * constructor sets all three values. The single-argument constructor sets only the person and
 * leaves the path and image data null, so code reading this event must handle both cases.
 */
package com.telretec.javaelevatormaintenance.event;

import com.telretec.javaelevatormaintenance.db.SafetyPersonInfo;

public class SafetySignEvent {
    private SafetyPersonInfo safetyPersonInfo;
    private String filePath;
    /**
     * Held exactly as passed; nothing here encodes, decodes or validates it.
     */
    private String base64ImageData;
    public SafetySignEvent(SafetyPersonInfo safetyPersonInfo,String filePath,String base64ImageData){
        this.safetyPersonInfo = safetyPersonInfo;
        this.filePath = filePath;
        this.base64ImageData = base64ImageData;
    }

    public SafetySignEvent(SafetyPersonInfo safetyPersonInfo){
        this.safetyPersonInfo = safetyPersonInfo;
    }

    public SafetyPersonInfo getSafetyPersonInfo() {
        return safetyPersonInfo;
    }

    public void setSafetyPersonInfo(SafetyPersonInfo safetyPersonInfo) {
        this.safetyPersonInfo = safetyPersonInfo;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getBase64ImageData() {
        return base64ImageData;
    }

    public void setBase64ImageData(String base64ImageData) {
        this.base64ImageData = base64ImageData;
    }
}
