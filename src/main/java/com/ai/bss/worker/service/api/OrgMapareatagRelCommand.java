/*
 * Creates an organisation-to-area-tag link from a MapTagInfoDto, whose entityId carries the owning
 * organisation.
 */
package com.ai.bss.worker.service.api;

import com.ai.abc.api.model.CommonRequest;
import com.ai.abc.api.model.CommonResponse;
import com.ai.bss.worker.model.MapTagInfoDto;

/**
 * 组织区域标签维护
 */
public interface OrgMapareatagRelCommand {

    CommonResponse<Void> createOrgMapAreaTagRela(CommonRequest<MapTagInfoDto> mapAreaCommonRequest);
}
