/*
 * Translates between the Chinese labels shown for hazard levels and breakdown states and their
 * numeric codes. Each pair of methods maps one way and back. An unmatched or null input gives "".
 */
package com.telretec.javaelevatormaintenance.utils;

public class RepairUtil {

    /**
     * 获取隐患等级
     *
     * @param dangerContent
     * @return
     */
    public static String getDangerLevel(String dangerContent) {
        // 一般隐患 maps to "0" and 重大隐患 to "1". getDangerContent reverses this from an int rather than
        // a string.
        if ("一般隐患".equals(dangerContent)) {
            return "0";
        } else if ("重大隐患".equals(dangerContent)) {
            return "1";
        }

        return "";
    }

    /**
     * 获取隐患内容
     *
     * @param level
     * @return
     */
    public static String getDangerContent(int level) {
        if (level == 0) {
            return "一般隐患";
        } else if (level == 1) {
            return "重大隐患";
        }

        return "";
    }


    /**
     * 故障状态
     *
     * @param value
     * @return
     */
    public static String getBreakDownStatus(String value) {
        // The ten labels map in order to "101" through "110", with 其他 as "110". Calling equals on
        // the literal keeps a null value from throwing.
        if ("困人".equals(value)) {
            return "101";
        } else if ("停梯".equals(value)) {
            return "102";
        } else if ("异响".equals(value)) {
            return "103";
        } else if ("抖动".equals(value)) {
            return "104";
        } else if ("急停".equals(value)) {
            return "105";
        } else if ("不开门".equals(value)) {
            return "106";
        } else if ("不关门".equals(value)) {
            return "107";
        } else if ("不平层".equals(value)) {
            return "108";
        } else if ("无法呼梯".equals(value)) {
            return "109";
        } else if ("其他".equals(value)) {
            return "110";
        }

        return "";
    }

    public static String getBreakDownStatusContent(String value) {
        // Exact inverse of getBreakDownStatus. Any code outside "101" to "110" falls through to
        // "".
        if ("101".equals(value)) {
            return "困人";
        } else if ("102".equals(value)) {
            return "停梯";
        } else if ("103".equals(value)) {
            return "异响";
        } else if ("104".equals(value)) {
            return "抖动";
        } else if ("105".equals(value)) {
            return "急停";
        } else if ("106".equals(value)) {
            return "不开门";
        } else if ("107".equals(value)) {
            return "不关门";
        } else if ("108".equals(value)) {
            return "不平层";
        } else if ("109".equals(value)) {
            return "无法呼梯";
        } else if ("110".equals(value)) {
            return "其他";
        }

        return "";
    }
}
