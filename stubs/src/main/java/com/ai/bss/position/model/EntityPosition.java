// 位置平台 com.ai.bss.position 的替身（stand-in）：实体位置
package com.ai.bss.position.model;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

import lombok.Data;

@Data
@Entity
public class EntityPosition {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    private Long mapAreaSetId;

    private Long inOutMapAreaSetId;

    private String positionType;

    private String longitude;

    private String latitude;

    private String height;

    private String entityId;

    private String entityType;

    private String name;

    private String terminalId;

    private Date createDate;

    // 记录位置的时间
    private Date changeTime;
}
