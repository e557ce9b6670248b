// 位置平台 com.ai.bss.position 的替身（stand-in）：地图区域查询
package com.ai.bss.position.service.api;

import com.ai.abc.api.model.CommonRequest;
import com.ai.abc.api.model.CommonResponse;
import com.ai.bss.components.common.model.PageBean;

import java.util.List;
import java.util.Map;

public interface MapAreaQuery {

    // 条件：mapAreaName（名称的一部分）、entityId（归属实体）、pageNumber（从 1 起）、pageSize
    CommonResponse<PageBean<Map<String, Object>>> queryMapAreaByConditions(CommonRequest<Map<String, Object>> request);

    CommonResponse<List<Map<String, Object>>> queryAllMapAreaByConditions(CommonRequest<Map<String, Object>> request);
}
