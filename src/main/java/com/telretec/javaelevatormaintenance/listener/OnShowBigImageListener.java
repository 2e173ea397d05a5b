/*
 * Callback for a tapped image, giving its path, position and name so it can be shown enlarged.
 */
package com.telretec.javaelevatormaintenance.listener;

/**
 * 点击显示大图列表
 */
public interface OnShowBigImageListener {
    void onClickImage(String path, int position, String name);
}
