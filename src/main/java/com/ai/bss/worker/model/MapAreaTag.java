/*
 * JPA entity for wm_map_area_tag. The WKT text column is written through JPA as usual, while the
 * polygon-typed column is excluded from JPA inserts and updates and is only read.
 */
package com.ai.bss.worker.model;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * 区域标签
 */
@Data
@Entity
@Table(name = "wm_map_area_tag")
public class MapAreaTag {

    @Id
    private String mapAreaTagId;

    // 区域多边形（WKT）
    @Column(columnDefinition = "text")
    private String mapTagContent;

    // 由 MAP_TAG_CONTENT 生成的多边形，只由 updateMapTagShape 写入
    @Column(columnDefinition = "polygon", insertable = false, updatable = false)
    private byte[] mapTagShape;

    /**
     * New instances default to "1", as in the other tables in this package.
     */
    private String dataStatus = "1";
}
