// 位置平台 com.ai.bss.position 的替身（stand-in）：地图区域的归属实体
package com.ai.bss.position.model;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

import lombok.Data;

@Data
@Entity
public class MapAreaBelongEntity {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    private Long mapAreaId;

    private String entityType;

    private String entityId;
}
