/*
 * Value class with builder, no-argument and all-argument constructors that carries a binding's ids
 * next to code, name, organisation and entity-type fields. The all-argument constructor takes the
 * fields in declaration order, so reordering the fields changes every positional call.
 */
package com.ai.bss.worker.model;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 绑定关系及人员、组织信息
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class EmployeeTerminalRelaDto {

    private String employeeTerminalRelaId;

    private String workEmployeeId;

    private String terminalId;

    private String relaType;

    private String code;

    private String name;

    private String orgId;

    private String orgCode;

    private String orgName;

    // 对象类型：人员 WOR，或工作设备的类型
    private String entityType;
}
