// 平台 com.ai.bss.work 的替身（stand-in）：告警事件
package com.ai.bss.work.rescue.model;

import com.ai.bss.work.task.model.common.WorkEvent;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class EventAlarm extends WorkEvent {

    private String terminalId;

    private String alarmTargetEmployeeRoleId;

    private Date alarmTime;

    private String longitude;

    private String latitude;

    // 告警类型
    private String businessType;

    private String high;
}
