/*
 * Formats epoch milliseconds or a Date as text with SimpleDateFormat. The Date overloads pass
 * getTime() down to millisToString, and the forms without a pattern use yyyy-MM-dd HH:mm:ss.
 */
package com.draritec.drawtogether.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    public static String millisToString(Long timeMillis, String formatPattern){
        // A new formatter is built on every call, so no formatter instance is shared between
        // calls.
        return new SimpleDateFormat(formatPattern).format(timeMillis);
    }
    public static String millisToString(Long timeMillis){
        return millisToString(timeMillis,"yyyy-MM-dd HH:mm:ss");
    }

    public static String dateToString(Date date){
        return millisToString(date.getTime());
    }
    public static String dateToString(Date date,String formatPattern){
        return millisToString(date.getTime(),formatPattern);
    }
}
