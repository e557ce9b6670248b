/*
 * Getter/setter carrier for one map area's Long id, name, WKT polygon and owning organisation id.
 */
package com.ai.bss.worker.model;

import lombok.Data;

/**
 * 区域标签信息，属性名同位置平台的 MapArea、MapAreaBelongEntity
 */
@Data
public class MapTagInfoDto {

    private Long mapAreaId;

    private String mapAreaName;

    // 区域多边形（WKT）
    private String mapAreaContent;

    // 所属组织
    private String entityId;
}
