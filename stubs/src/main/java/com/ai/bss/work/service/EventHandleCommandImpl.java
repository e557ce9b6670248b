// 平台 com.ai.bss.work 事件引擎的替身（stand-in）：记日志；告警开工单，其它事件照收
package com.ai.bss.work.service;

import com.ai.abc.api.model.CommonRequest;
import com.ai.abc.api.model.CommonResponse;
import com.ai.abc.util.UUIDUtils;
import com.ai.bss.work.rescue.model.EventAlarm;
import com.ai.bss.work.service.api.EventHandleCommand;
import com.ai.bss.work.task.model.common.WorkEvent;
import com.ai.bss.work.task.model.common.WorkTask;
import com.alibaba.fastjson.JSON;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class EventHandleCommandImpl implements EventHandleCommand {

    private static final Logger log = LoggerFactory.getLogger(EventHandleCommandImpl.class);

    @Override
    public CommonResponse<Object> handleEvent(CommonRequest<WorkEvent> request) {
        WorkEvent workEvent = request.getData();
        log.info("处理事件 {}: {}", workEvent.getEventSpecId(), JSON.toJSONString(workEvent));
        if (workEvent instanceof EventAlarm) {
            WorkTask workTask = new WorkTask();
            workTask.setWorkTaskId(UUIDUtils.generate());
            workTask.setEventId(workEvent.getEventId());
            workTask.setTargetEmployeeRoleId(((EventAlarm) workEvent).getAlarmTargetEmployeeRoleId());
            return CommonResponse.ok(workTask);
        }
        return CommonResponse.ok(workEvent);
    }
}
