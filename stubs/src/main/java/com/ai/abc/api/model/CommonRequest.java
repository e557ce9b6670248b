// 平台 com.ai.abc 的替身（stand-in）：服务调用的请求
package com.ai.abc.api.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class CommonRequest<T> {

    private T data;

    public static Builder builder() {
        return new Builder();
    }

    // data 可为任意值，build() 按接收方推断类型
    public static class Builder {

        private Object data;

        public Builder data(Object data) {
            this.data = data;
            return this;
        }

        @SuppressWarnings("unchecked")
        public <T> CommonRequest<T> build() {
            return new CommonRequest<>((T) data);
        }
    }
}
