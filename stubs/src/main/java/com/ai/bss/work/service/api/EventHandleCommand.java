// 平台 com.ai.bss.work 的替身（stand-in）：事件处理
package com.ai.bss.work.service.api;

import com.ai.abc.api.model.CommonRequest;
import com.ai.abc.api.model.CommonResponse;
import com.ai.bss.work.task.model.common.WorkEvent;

public interface EventHandleCommand {

    CommonResponse<Object> handleEvent(CommonRequest<WorkEvent> request);
}
