/*
 * Map area lookups driven by untyped condition maps. One returns a page of rows and the other
 * returns all matching rows, each row as a key-value map.
 */
package com.ai.bss.worker.service.api;

import com.ai.abc.api.model.CommonRequest;
import com.ai.abc.api.model.CommonResponse;
import com.ai.bss.components.common.model.PageBean;

import java.util.List;
import java.util.Map;

/**
 * 区域标签查询（位置平台的地图区域）
 */
public interface MapAreaTagQuery {

    CommonResponse<PageBean<Map<String, Object>>> queryMapAreaTag(CommonRequest<Map<String, Object>> request);

    CommonResponse<List<Map<String, Object>>> queryAllMapAreaByConditions(CommonRequest<Map<String, Object>> request);
}
