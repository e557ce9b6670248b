// 平台 com.ai.bss.components 的替身（stand-in）：按时间生成的序列号
package com.ai.bss.components.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicLong;

public class SequenceUtils {

    private static final AtomicLong SEQUENCE = new AtomicLong();

    // 时间到毫秒，再加进程内递增序号，同一毫秒内也不重复
    public static String generateFormatSequence() {
        return new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()) + String.format("%06d", SEQUENCE.incrementAndGet() % 1000000);
    }
}
