// 平台 com.ai.bss.components 的替身（stand-in）：服务基类型，只有类型
package com.ai.bss.components.common.service;

public interface BaseService<T> {
}
