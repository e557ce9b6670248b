/*
 * Holds the fields parsed from one event message. All values are Strings except the JSON form of
 * the data point value and the attached binding. There is no public no-argument constructor, so
 * instances come from the builder.
 */
package com.ai.bss.worker.model;

import com.alibaba.fastjson.JSONObject;

import lombok.Builder;
import lombok.Data;

/**
 * kafka 消息解析结果
 */
@Data
@Builder
public class IotEventParseBean {

    private String resourceId;

    private String terminalEventId;

    private String detailInfo;

    private String resourceName;

    private String eventSpecName;

    private String messageTopic;

    private String dataPointId;

    private String eventSpecId;

    private String specName;

    private String messageTypeId;

    private String dataPointValue;

    private String eventTime;

    private String eventTypeName;

    private String eventTimeStr;

    private String resourceSpecId;

    /**
     * Parsed JSON view of dataPointValue. The builder does not derive it from that string, so
     * callers must set both fields.
     */
    private JSONObject jsonOfdataPointValue;

    // 终端绑定的工作人员或工作设备
    private EmployeeTerminalRelaDto employeeTerminalRelaDto;
}
