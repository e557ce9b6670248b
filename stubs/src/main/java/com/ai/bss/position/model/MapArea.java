// 位置平台 com.ai.bss.position 的替身（stand-in）：地图区域
package com.ai.bss.position.model;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

import lombok.Data;

@Data
@Entity
public class MapArea {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long mapAreaId;

    private String mapAreaName;

    // 区域多边形（WKT）
    @Column(columnDefinition = "text")
    private String mapAreaContent;
}
