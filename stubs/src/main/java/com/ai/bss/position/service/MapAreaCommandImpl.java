// 位置平台 com.ai.bss.position 的替身（stand-in）：地图区域及其归属的维护
package com.ai.bss.position.service;

import com.ai.abc.api.model.CommonRequest;
import com.ai.abc.api.model.CommonResponse;
import com.ai.bss.position.model.MapArea;
import com.ai.bss.position.model.MapAreaBelongEntity;
import com.ai.bss.position.repository.MapAreaBelongEntityRepository;
import com.ai.bss.position.repository.MapAreaRepository;
import com.ai.bss.position.service.api.MapAreaCommand;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class MapAreaCommandImpl implements MapAreaCommand {

    @Autowired
    private MapAreaRepository mapAreaRepository;

    @Autowired
    private MapAreaBelongEntityRepository mapAreaBelongEntityRepository;

    @Override
    public CommonResponse<MapArea> createMapArea(CommonRequest<MapArea> request) {
        return CommonResponse.ok(mapAreaRepository.save(request.getData()));
    }

    @Override
    public CommonResponse<MapAreaBelongEntity> createMapAreaEntityRela(CommonRequest<MapAreaBelongEntity> request) {
        return CommonResponse.ok(mapAreaBelongEntityRepository.save(request.getData()));
    }

    @Override
    public CommonResponse<MapArea> modifyMapArea(CommonRequest<MapArea> request) {
        if (!mapAreaRepository.existsById(request.getData().getMapAreaId())) {
            return CommonResponse.fail("404", "地图区域不存在");
        }
        return CommonResponse.ok(mapAreaRepository.save(request.getData()));
    }

    // 删除区域及其归属
    @Override
    public CommonResponse<Void> deleteMapArea(CommonRequest<List<String>> request) {
        List<Long> mapAreaIds = request.getData().stream().map(Long::valueOf).collect(Collectors.toList());
        mapAreaBelongEntityRepository.deleteByMapAreaIdIn(mapAreaIds);
        mapAreaRepository.deleteByMapAreaIdIn(mapAreaIds);
        return CommonResponse.ok(null);
    }
}
