// 平台 com.ai.bss.components 的替身（stand-in）：日期解析
package com.ai.bss.components.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTimeUtils {

    // 格式 yyyy-MM-dd HH:mm:ss
    public static Date getDate(String date) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date);
    }
}
