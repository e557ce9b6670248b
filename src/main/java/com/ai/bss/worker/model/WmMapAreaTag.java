/*
 * Getter/setter carrier of a map area tag's id, WKT text and status, without the polygon bytes.
 */
package com.ai.bss.worker.model;

import lombok.Data;

/**
 * wm_map_area_tag 的一行
 */
@Data
public class WmMapAreaTag {

    private String mapAreaTagId;

    private String mapTagContent;

    private String dataStatus;
}
