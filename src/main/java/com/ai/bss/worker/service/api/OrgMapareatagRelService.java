/*
 * Entity-level maintenance of organisation–area-tag links: create one, list them by organisation
 * id, or delete one by id. A fourth read returns each tag with its content as a string map.
 */
package com.ai.bss.worker.service.api;

import com.ai.abc.api.model.CommonRequest;
import com.ai.abc.api.model.CommonResponse;
import com.ai.bss.worker.model.OrgMapareatagRel;

import java.util.List;
import java.util.Map;

/**
 * 组织与区域标签关系（wm_org_mapareatag_rel）
 */
public interface OrgMapareatagRelService {

    CommonResponse<OrgMapareatagRel> createOrgMapareatagRel(CommonRequest<OrgMapareatagRel> param);

    CommonResponse<List<OrgMapareatagRel>> queryOrgMapareatagRelByOrgId(CommonRequest<String> orgId);

    /**
     * Deletes by a single string id and still returns an OrgMapareatagRel body.
     */
    CommonResponse<OrgMapareatagRel> deleteOrgMapareatagRelById(CommonRequest<String> id);

    // 组织的区域标签及其内容
    CommonResponse<List<Map<String, String>>> queryOrgMapAreaTag(CommonRequest<String> orgId);
}
