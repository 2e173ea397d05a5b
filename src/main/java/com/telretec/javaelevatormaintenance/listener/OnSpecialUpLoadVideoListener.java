/*
 * Callback for special-work videos: addVideo takes only a path, while playVideo and deleteVideo
 * also take an int and the matching SpecialWorkingImage.
 */
package com.telretec.javaelevatormaintenance.listener;

import com.telretec.javaelevatormaintenance.data.SpecialWorkingImage;

/**
 * 添加删除播放视频
 */
public interface OnSpecialUpLoadVideoListener {
    void addVideo(String path);

    void playVideo(String path, int type, SpecialWorkingImage image);

    void deleteVideo(String path, int draw, SpecialWorkingImage image);
}
