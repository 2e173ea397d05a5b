/*
 * Offers static log methods whose bodies are all empty, so calls such as LogUtil.e elsewhere
 * compile and run but print nothing.
 */
package com.telretec.javaelevatormaintenance.utils;

/**
 * 功能：日志打印
 */
public class LogUtil {
    private final static int SIZE = 5 * 1000;

    public static void d(String tag, String msg) {
    }

    public static void e(String tag, String msg) {
    }

    public static void e(String tag, String msg, Throwable t) {
    }

    public static void w(String tag, String msg) {

    }

    public static void i(String tag, String msg) {

    }

    public static void log(int priority, Object object) {

    }
}
