// 平台 com.ai.bss.work 的替身（stand-in）：考勤打卡事件
package com.ai.bss.work.attendance.model;

import com.ai.bss.work.task.model.common.WorkEvent;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class AttendanceClockingEvent extends WorkEvent {

    private Date clockingTime;

    private String clockingType;

    private Double clockingLongitude;

    private Double clockingLatitude;
}
