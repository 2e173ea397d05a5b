/*
 * Converts a long into Chinese numerals. It walks the decimal digits from the ones place leftward,
 * has toChinesePart turn each digit into text, and prepends that text. It then cleans up the
 * joined string. Each call to toChinesePart gets the position's unit and whether the lower digit
 * was zero, which is how runs of zeros shrink to one 零 while 万 and 亿 stay.
 */
package com.telretec.javaelevatormaintenance.utils;

/**
 * 阿拉伯数字转汉字处理类
 */
public class NumberToChineseUtils {
    // 数字及其对应的中文
    private static final char[] CHINESE_NUMBERS = {'零', '一', '二', '三', '四', '五', '六', '七', '八', '九'};
    // 单位
    private static final String[] UNITS = {"", "十", "百", "千", "万", "十", "百", "千", "亿"};

    /**
     * 将输入的阿拉伯数字转换为汉字
     * @param number 需要转换的阿拉伯数字
     * @return 对应的汉字字符串
     */
    public static String numberToChinese(long number) {
        if (number == 0) {
            return "零";
        }

        StringBuilder chineseNumber = new StringBuilder();
        boolean lastWasZero = false;
        int unitIndex = 0;

        // 将数字按位处理（从个位开始）
        String str = String.valueOf(number);
        // Example 100000001 gives 一, then 零, then 万 for the zero at unit 4, then 一亿, building
        // 一亿万零一. A negative number's '-' becomes a negative digit and the array lookup throws.
        for (int i = str.length() - 1; i >= 0; i--) {
            int digit = str.charAt(i) - '0';
            String part = toChinesePart(digit, unitIndex, lastWasZero);
            chineseNumber.insert(0, part);
            lastWasZero = (digit == 0);
            // The unit index runs 0 through 8 and then restarts at 1.
            unitIndex = (unitIndex == 8) ? 1 : unitIndex + 1;
        }

        // An all-zero ten-thousands group still emits 万 right after 亿, so the first 亿万 pair loses
        // its 万: 一亿万零一 becomes 一亿零一.
        int yiWanIndex = chineseNumber.indexOf("亿万");
        if (yiWanIndex >= 0) {
            chineseNumber.deleteCharAt(yiWanIndex + 1);
        }

        // 去掉结尾的零
        while (chineseNumber.length() > 1 && chineseNumber.charAt(chineseNumber.length() - 1) == '零') {
            // A zero ones digit leaves a trailing 零: 24000 builds 二万四千零 and ends as 二万四千. The
            // length check keeps a lone character.
            chineseNumber.deleteCharAt(chineseNumber.length() - 1);
        }

        return chineseNumber.toString();
    }

    /**
     * 处理数字到中文的映射
     * @param digit 当前位数字
     * @param unitIndex 当前位对应的单位索引
     * @param lastWasZero 上一个数字是否为0
     * @return 对应的汉字部分
     */
    private static String toChinesePart(int digit, int unitIndex, boolean lastWasZero) {
        // Zero in the 万 or 亿 slot yields just the unit, which keeps 万 in 10010. Other zeros give 零
        // only after a non-zero lower digit, so 10010 becomes 一万零一十.
        if (digit == 0) {
            if (unitIndex == 4 || unitIndex == 8) {
                return UNITS[unitIndex];
            }
            return lastWasZero ? "" : "零";  // 避免重复的零
        }
        String part = CHINESE_NUMBERS[digit] + UNITS[unitIndex];

        // 去除特殊情况下的“零”
        if (part.equals("零零") || part.equals("零拾")) {
            part = "零";
        } else if (part.startsWith("零")) {
            part = part.substring(1);  // 去掉开头的零
        }

        return part;
    }

    // 测试方法
    public static void main(String[] args) {
        System.out.println(numberToChinese(123456));
        System.out.println(numberToChinese(10010));   // 输出：“一万零一十”
        System.out.println(numberToChinese(100000001));
        System.out.println(numberToChinese(68435));   // 输出：“六万八千四百三十五”
        System.out.println(numberToChinese(24000));
    }
}
