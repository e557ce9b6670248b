/*
 * JPA entity for wm_org_mapareatag_rel, where each row pairs a work organisation id with a map
 * area tag id. New instances default dataStatus to "1".
 */
package com.ai.bss.worker.model;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * 组织与区域标签的关系
 */
@Data
@Entity
@Table(name = "wm_org_mapareatag_rel")
public class OrgMapareatagRel {

    @Id
    private String workOrgMapareatagRelId;

    private String workOrgId;

    private String relType;

    private String mapAreaTagId;

    private String dataStatus = "1";
}
