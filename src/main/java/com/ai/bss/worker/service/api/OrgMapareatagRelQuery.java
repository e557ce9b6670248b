/*
 * Lists organisation–area-tag links for a single string parameter and returns them as raw
 * OrgMapareatagRel entities.
 */
package com.ai.bss.worker.service.api;

import com.ai.abc.api.model.CommonRequest;
import com.ai.abc.api.model.CommonResponse;
import com.ai.bss.worker.model.OrgMapareatagRel;

import java.util.List;

/**
 * 组织区域标签查询
 */
public interface OrgMapareatagRelQuery {

    CommonResponse<List<OrgMapareatagRel>> queryOrgMapAreaTag(CommonRequest<String> param);
}
