// 位置平台 com.ai.bss.position 的替身（stand-in）：地图区域维护
package com.ai.bss.position.service.api;

import com.ai.abc.api.model.CommonRequest;
import com.ai.abc.api.model.CommonResponse;
import com.ai.bss.position.model.MapArea;
import com.ai.bss.position.model.MapAreaBelongEntity;

import java.util.List;

public interface MapAreaCommand {

    CommonResponse<MapArea> createMapArea(CommonRequest<MapArea> request);

    CommonResponse<MapAreaBelongEntity> createMapAreaEntityRela(CommonRequest<MapAreaBelongEntity> request);

    CommonResponse<MapArea> modifyMapArea(CommonRequest<MapArea> request);

    CommonResponse<Void> deleteMapArea(CommonRequest<List<String>> request);
}
