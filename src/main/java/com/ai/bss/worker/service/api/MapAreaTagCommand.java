/*
 * Maintains map areas. Deletion takes area ids as strings, while creation and modification take a
 * MapTagInfoDto whose mapAreaId is a Long. All three return no body.
 */
package com.ai.bss.worker.service.api;

import com.ai.abc.api.model.CommonRequest;
import com.ai.abc.api.model.CommonResponse;
import com.ai.bss.worker.model.MapTagInfoDto;

import java.util.List;

/**
 * 区域标签维护（位置平台的地图区域）
 */
public interface MapAreaTagCommand {

    CommonResponse<Void> deleteMapArea(CommonRequest<List<String>> mapAreaIdListRequest);

    CommonResponse<Void> createMapAreaTag(CommonRequest<MapTagInfoDto> mapAreaCommonRequest);

    CommonResponse<Void> modifyMapAreaTag(CommonRequest<MapTagInfoDto> mapAreaCommonRequest);
}
