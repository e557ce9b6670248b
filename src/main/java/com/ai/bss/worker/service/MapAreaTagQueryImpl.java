/*
 * Read-only pass-through that forwards map area queries unchanged to the position module's
 * MapAreaQuery and returns its responses as they are.
 */
package com.ai.bss.worker.service;

import com.ai.abc.api.model.CommonRequest;
import com.ai.abc.api.model.CommonResponse;
import com.ai.bss.components.common.model.PageBean;
import com.ai.bss.position.service.api.MapAreaQuery;
import com.ai.bss.worker.service.api.MapAreaTagQuery;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MapAreaTagQueryImpl implements MapAreaTagQuery {

    private static final Logger LOGGER = LoggerFactory.getLogger(MapAreaTagQueryImpl.class);

    @Autowired
    private MapAreaQuery mapAreaQuery;

    @Override
    public CommonResponse<PageBean<Map<String, Object>>> queryMapAreaTag(CommonRequest<Map<String, Object>> request) {
        // Paged search: the condition map, including any paging keys, is interpreted downstream.
        return mapAreaQuery.queryMapAreaByConditions(request);
    }

    @Override
    public CommonResponse<List<Map<String, Object>>> queryAllMapAreaByConditions(CommonRequest<Map<String, Object>> request) {
        // Same conditions as the paged search, but all matches come back in a plain list.
        return mapAreaQuery.queryAllMapAreaByConditions(request);
    }
}
