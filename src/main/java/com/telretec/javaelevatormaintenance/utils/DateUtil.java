/*
 * Formats and parses dates with SimpleDateFormat patterns and builds TaskDate values for a day
 * picker. Callers use the lazily created shared instance from get(). Each method builds its own
 * Calendar and formatter per call, so no date state is kept between calls. getTaskDate fills
 * TaskDate with year, 1-based month, day and a label from getWeekdayName.
 */
package com.telretec.javaelevatormaintenance.utils;

import com.telretec.javaelevatormaintenance.data.TaskDate;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 日期格式化和一些操作
 */
public class DateUtil {

    /**
     * Pattern strings for the format arguments below; getStringToDate parses with FORMAT_YMDHMSZ.
     */
    public static final String FORMAT_YMD = "yyyy-MM-dd";//短日期格式
    public static final String FORMAT_YMDHM = "yyyy-MM-dd HH:mm";//短时间精确到分格式
    public static final String FORMAT_YMDHMS = "yyyy-MM-dd HH:mm:ss";//长时间格式
    public static final String FORMAT_YMDHMSZ = "yyyy-MM-dd HH:mm:ss";//长时间格式
    public static final String FORMAT_YMD2 = "yyyyMMdd";//短日期格式 备份
    public static final String FORMAT_YMDHMS2 = "yyyyMMddHHmmss";//长时间格式 备份

    private static DateUtil instance;
    private DateUtil(){

    }

    /**
     * Creates the single instance on first use; the second null check inside the lock stops two
     * threads that both saw null from each creating one.
     */
    public static DateUtil get(){
        if (instance == null) {
            synchronized(DateUtil.class) {
                if (instance == null) {
                    instance = new DateUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 把当前日期转换成某种格式
     */
    public String getCurrentDateByFormat(String format){
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        return formatter.format(currentTime);
    }

    public String getDateByFormat(long timeMillis,String format){
        Date currentTime = new Date(timeMillis);
        SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());
        formatter.setTimeZone(TimeZone.getDefault());
        return formatter.format(currentTime);
    }

    /**
     * Formats the instant in UTC rather than the device zone, so on a device set eight hours ahead
     * the hour printed is eight behind its local clock; the logged Date.toString still shows local
     * time.
     */
    public String getUtcDateByFormat(long longDate ,String format){
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.setTimeInMillis(longDate);
        LogUtil.e("Data","=========="+calendar.getTime().toString());
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return formatter.format(calendar.getTime());
    }

    /**
     * Formats the date and parses the whole result as an int, so the pattern must yield digits
     * only: "dd" on the 7th gives "07" and returns 7, while a pattern containing '-' throws
     * NumberFormatException.
     */
    public int getDate(String format,Date dateTime){
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        String days = formatter.format(dateTime);
        return Integer.parseInt(days);
    }

    /**
     * Returns 16 consecutive days starting today; the same Calendar advances one day per step, so
     * month and year boundaries roll over, e.g. the 31st of a 31-day month becomes the 1st of the
     * next.
     */
    public List<TaskDate> getTaskDate(){
        List<TaskDate> dateList = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        for(int i=0;i<16;i++) {
            if (i > 0) {
                calendar.add(Calendar.DATE, 1);
            }//代表+1
            int year = calendar.get(Calendar.YEAR);
            int moth = calendar.get(Calendar.MONTH) + 1;
            int date = calendar.get(Calendar.DAY_OF_MONTH);
            int week = calendar.get(Calendar.DAY_OF_WEEK);
            // The index, not the date, picks the label, so entry 0 is 今天 and entry 1 is 明天.
            String weekDay = getWeekdayName(i,week);
            TaskDate taskDate = new TaskDate();
            taskDate.setYear(year);
            taskDate.setMonth(moth);
            taskDate.setDay(date);
            taskDate.setWeekDay(weekDay);
            dateList.add(taskDate);
        }
        return dateList;
    }

    /**
     * Takes a 1-based month, turned into Calendar's 0-based month below; the raw y, m, d are
     * stored unchanged and only feed the weekday lookup.
     */
    public TaskDate getTaskDate(int y,int m,int d){
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();//月份从0开始
        calendar.set(y,m-1,d);
        int week = calendar.get(Calendar.DAY_OF_WEEK);
        // Passing 2 skips the relative labels, so a weekday name is returned even for today's
        // date.
        String weekDay = getWeekdayName(2,week);
        TaskDate taskDate = new TaskDate();
        taskDate.setYear(y);
        taskDate.setMonth(m);
        taskDate.setDay(d);
        taskDate.setWeekDay(weekDay);
        return taskDate;
    }

    /**
     * i of 0 or 1 gives a relative label; otherwise week is a Calendar.DAY_OF_WEEK value mapped to
     * its short name, and any value outside SUNDAY..SATURDAY falls through to 周六.
     */
    public String getWeekdayName(int i,int week) {
        if (i == 0) {
            return "今天";
        } else if (i == 1) {
            return "明天";
        } else {
            switch (week) {
                case Calendar.SUNDAY:
                    return "周日";
                case Calendar.MONDAY:
                    return "周一";
                case Calendar.TUESDAY:
                    return "周二";
                case Calendar.WEDNESDAY:
                    return "周三";
                case Calendar.THURSDAY:
                    return "周四";
                case Calendar.FRIDAY:
                    return "周五";
                case Calendar.SATURDAY:
                    return "周六";
            }
        }
        return "周六";
    }
    /**
     * String 转long类型
     */
    public long getStringToDate(String time){
        // Parses in the default time zone and returns epoch milliseconds; on a ParseException the
        // trace is printed and the Date made before the try, the current time, is returned.
        SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_YMDHMSZ);
        Date date =new Date();
        try{
            date = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    public long getCurrentLongTime(){
        Calendar calendar = Calendar.getInstance();
        Date curDate = calendar.getTime();
        return curDate.getTime();
    }

    public int getCurrentYear(){
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR);
    }

    public int getCurrentMonth(){
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.MONTH)+1;
    }

    public int getCurrentDay(){
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Checks shape only, 4-2-2 digits joined by hyphens, so 9999-99-99 passes; a null argument
     * throws NullPointerException.
     */
    public boolean isDateValid(String dateStr){
        return dateStr.matches("\\d{4}-\\d{2}-\\d{2}");
    }
}
