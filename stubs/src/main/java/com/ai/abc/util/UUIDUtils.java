// 平台 com.ai.abc 的替身（stand-in）：随机 id
package com.ai.abc.util;

import java.util.UUID;

public class UUIDUtils {

    public static String generate() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
