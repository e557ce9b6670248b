/*
 * Callback that receives the work task of an alarm order; it returns nothing to its caller.
 */
package com.ai.bss.worker.service.api;

import com.ai.abc.api.model.CommonRequest;
import com.ai.bss.work.task.model.common.WorkTask;

/**
 * 告警工单的后续处理，由使用方实现；没有实现时不处理
 */
public interface EntityAlarmHandle {

    void alarmHandle(CommonRequest<WorkTask> request);
}
