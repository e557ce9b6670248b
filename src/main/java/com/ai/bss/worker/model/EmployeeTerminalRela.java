/*
 * JPA entity mapped to wm_employee_terminal_rela, where each row links one work employee id to one
 * terminal id. New instances start with dataStatus "1", which marks the row as valid.
 */
package com.ai.bss.worker.model;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * 工作人员与终端的绑定关系
 */
@Data
@Entity
@Table(name = "wm_employee_terminal_rela")
public class EmployeeTerminalRela {

    @Id
    private String employeeTerminalRelaId;

    private String workEmployeeId;

    private String terminalId;

    private String relaType;

    // 数据状态：1 有效，0 删除
    private String dataStatus = "1";

    private Date doneDate;
}
