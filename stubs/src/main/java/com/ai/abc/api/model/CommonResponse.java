// 平台 com.ai.abc 的替身（stand-in）：服务调用的应答
package com.ai.abc.api.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class CommonResponse<T> {

    private boolean success;

    private String code;

    private String message;

    private T data;

    public static <T> CommonResponse<T> ok(T data) {
        return new CommonResponse<>(true, "0", "成功", data);
    }

    public static <T> CommonResponse<T> fail(String code, String message) {
        return new CommonResponse<>(false, code, message, null);
    }
}
