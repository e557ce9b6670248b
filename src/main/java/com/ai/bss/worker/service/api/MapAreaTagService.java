/*
 * Entity-level access to map area tags. One call takes a MapAreaTag and returns one, and the other
 * takes a MapAreaTag as its condition and returns a list.
 */
package com.ai.bss.worker.service.api;

import com.ai.abc.api.model.CommonRequest;
import com.ai.abc.api.model.CommonResponse;
import com.ai.bss.worker.model.MapAreaTag;

import java.util.List;

/**
 * 区域标签（wm_map_area_tag）
 */
public interface MapAreaTagService {

    CommonResponse<MapAreaTag> createMapAreaTagBak(CommonRequest<MapAreaTag> param);

    CommonResponse<List<MapAreaTag>> findMapAreaTagByCondition(CommonRequest<MapAreaTag> param);
}
