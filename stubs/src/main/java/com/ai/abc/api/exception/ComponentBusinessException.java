// 平台 com.ai.abc 的替身（stand-in）：带失败应答的业务异常
package com.ai.abc.api.exception;

import com.ai.abc.api.model.CommonResponse;

import lombok.Getter;

@Getter
public class ComponentBusinessException extends RuntimeException {

    private final CommonResponse<?> response;

    public ComponentBusinessException(CommonResponse<?> response) {
        super(response.getMessage());
        this.response = response;
    }
}
