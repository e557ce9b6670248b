// 平台 com.ai.bss.person 的替身（stand-in）：人员
package com.ai.bss.person.model;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

@Data
@Entity
@Table(name = "user_employee")
public class Individual {

    @Id
    private String id;

    private String code;

    private String name;

    // 所属组织编码，对应 user_organize.code
    private String organizeCode;

    private String dataStatus;
}
