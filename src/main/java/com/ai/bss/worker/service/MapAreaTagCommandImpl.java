/*
 * Handles creating, updating and deleting map areas for organisations by delegating to the
 * position module's MapAreaCommand. Create copies the incoming DTO into both a map area and a
 * belong-entity record, saves the area first, then links it with the generated area id. Update and
 * delete check the request first and otherwise pass the work on.
 */
package com.ai.bss.worker.service;

import com.ai.abc.api.model.CommonRequest;
import com.ai.abc.api.model.CommonResponse;
import com.ai.bss.position.model.MapArea;
import com.ai.bss.position.model.MapAreaBelongEntity;
import com.ai.bss.position.service.api.MapAreaCommand;
import com.ai.bss.worker.model.MapTagInfoDto;
import com.ai.bss.worker.service.api.MapAreaTagCommand;

import java.util.List;
import java.util.Objects;

import javax.transaction.Transactional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
@Transactional
public class MapAreaTagCommandImpl implements MapAreaTagCommand {

    private static final Logger LOGGER = LoggerFactory.getLogger(MapAreaTagCommandImpl.class);

    @Autowired
    private MapAreaCommand mapAreaCommand;


    @Override
    public CommonResponse<Void> deleteMapArea(CommonRequest<List<String>> mapAreaIdListRequest) {
        // Stops before delegating when the id list is null or empty, returning code 100.
        if (CollectionUtils.isEmpty(mapAreaIdListRequest.getData())) {
            return CommonResponse.fail("100", "MapAreaId 为空, 不能更新");
        }
        return mapAreaCommand.deleteMapArea(mapAreaIdListRequest);
    }

    @Override
    public CommonResponse<Void> createMapAreaTag(CommonRequest<MapTagInfoDto> mapAreaCommonRequest) {

        MapTagInfoDto param = mapAreaCommonRequest.getData();
        MapArea mapArea = new MapArea();
        MapAreaBelongEntity mapAreaBelongEntity = new MapAreaBelongEntity();
        // Copies properties by matching names, so DTO fields that the target lacks are dropped
        // silently.
        BeanUtils.copyProperties(param,mapArea);
        BeanUtils.copyProperties(param,mapAreaBelongEntity);

        // The area must be saved first, because its generated id is what the relation record needs
        // next.
        MapArea dbSaved = mapAreaCommand.createMapArea(CommonRequest.builder().data(mapArea).build()).getData();

        mapAreaBelongEntity.setMapAreaId(dbSaved.getMapAreaId());
        // Fixed to "ORG", so every area created here is recorded as belonging to an organisation.
        mapAreaBelongEntity.setEntityType("ORG");
        // The relation call's response is not inspected; the method returns ok once both calls
        // complete.
        mapAreaCommand.createMapAreaEntityRela(CommonRequest.builder().data(mapAreaBelongEntity).build());

        return CommonResponse.ok(null);
    }

    @Override
    public CommonResponse<Void> modifyMapAreaTag(CommonRequest<MapTagInfoDto> mapAreaCommonRequest) {
        // A null area id is rejected with code 100, because the update has to target an existing
        // area.
        if (Objects.isNull(mapAreaCommonRequest.getData().getMapAreaId()) ) {
            return CommonResponse.fail("100", "MapAreaId 为空, 不能更新");
        }
        MapTagInfoDto param = mapAreaCommonRequest.getData();
        MapArea mapArea = new MapArea();
        BeanUtils.copyProperties(param,mapArea);
        // The response from modifyMapArea is discarded, so this method returns ok whatever that
        // call reports.
        mapAreaCommand.modifyMapArea(CommonRequest.builder().data(mapArea).build());
        return CommonResponse.ok(null);
    }
}
