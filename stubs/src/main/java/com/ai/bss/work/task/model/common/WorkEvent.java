// 平台 com.ai.bss.work 的替身（stand-in）：工作事件
package com.ai.bss.work.task.model.common;

import lombok.Data;

@Data
public class WorkEvent {

    private String eventId;

    private String eventSpecId;

    private String comment;

    private String workEmployeeRoleId;

    private String workOrgRoleId;
}
