// 平台 com.ai.bss.work 的替身（stand-in）：工作设备查询
package com.ai.bss.work.tool.service.api;

import com.ai.abc.api.model.CommonRequest;
import com.ai.abc.api.model.CommonResponse;

import java.util.List;
import java.util.Map;

public interface ResourceToolQuery {

    CommonResponse<List<Map<String, Object>>> queryResourceToolByTerminalId(CommonRequest<String> request);
}
