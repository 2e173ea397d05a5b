/*
 * Holds one image's source path, fixed at construction, and the path of its compressed copy;
 * CompressImageManager fills that path in, and it stays null when the photo is skipped or fails.
 */
package com.telretec.javaelevatormaintenance.image.bean;

/**
 * One image to compress: where it is, and where its compressed copy went (empty until compressed).
 */
public class Photo {

    private String originalPath;
    private String compressPath;

    public Photo(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}
