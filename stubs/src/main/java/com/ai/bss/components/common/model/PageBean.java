// 平台 com.ai.bss.components 的替身（stand-in）：分页结果
package com.ai.bss.components.common.model;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class PageBean<T> {

    private List<T> data;

    private long total;

    private int pageNumber;

    private int pageSize;
}
