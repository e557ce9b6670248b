// 平台 com.ai.bss.work 的替身（stand-in）：事件生成的工单
package com.ai.bss.work.task.model.common;

import lombok.Data;

@Data
public class WorkTask {

    private String workTaskId;

    // 生成工单的事件
    private String eventId;

    private String targetEmployeeRoleId;

    private String targetEmployeeRoleName;
}
