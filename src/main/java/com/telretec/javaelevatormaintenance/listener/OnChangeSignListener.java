/*
 * Callback with no arguments, signalling that a signature was updated.
 */
package com.telretec.javaelevatormaintenance.listener;

/**
 * 签字更新
 */
public interface OnChangeSignListener {
    void onChangeSign();
}
