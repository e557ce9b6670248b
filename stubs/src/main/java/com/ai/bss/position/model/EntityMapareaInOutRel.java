// 位置平台 com.ai.bss.position 的替身（stand-in）：实体进出地图区域的记录
package com.ai.bss.position.model;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

import lombok.Data;

@Data
@Entity
public class EntityMapareaInOutRel {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    private String entityId;

    private Long mapAreaId;

    // IN 进入，OUT 离开
    private String inOutType;

    private Date inOutTime;
}
