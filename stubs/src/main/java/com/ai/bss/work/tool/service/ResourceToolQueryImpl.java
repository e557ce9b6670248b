// 平台 com.ai.bss.work 的替身（stand-in）：从 wm_resource_tool 读终端绑定的有效工作设备
package com.ai.bss.work.tool.service;

import com.ai.abc.api.model.CommonRequest;
import com.ai.abc.api.model.CommonResponse;
import com.ai.bss.work.tool.service.api.ResourceToolQuery;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

@Service
public class ResourceToolQueryImpl implements ResourceToolQuery {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Override
    public CommonResponse<List<Map<String, Object>>> queryResourceToolByTerminalId(CommonRequest<String> request) {
        return CommonResponse.ok(jdbcTemplate.queryForList("SELECT RESOURCE_TOOL_ID AS resourceToolId, RESOURCE_TOOL_TYPE AS resourceToolType,"
                + " RESOURCE_TOOL_NAME AS resourceToolName FROM wm_resource_tool WHERE TERMINAL_ID = ? AND DATA_STATUS = '1'", request.getData()));
    }
}
