// 平台 com.ai.bss.components 的替身（stand-in）：分页类型，只有类型
package com.ai.bss.components.common.pagination;

public class Paging<T> {
}
