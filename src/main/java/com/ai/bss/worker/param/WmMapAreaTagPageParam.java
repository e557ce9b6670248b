/*
 * Paging input; both fields are boxed, so either may be null when omitted.
 */
package com.ai.bss.worker.param;

import lombok.Data;

/**
 * 区域标签分页查询参数
 */
@Data
public class WmMapAreaTagPageParam {

    private Integer pageNumber;

    private Integer pageSize;
}
