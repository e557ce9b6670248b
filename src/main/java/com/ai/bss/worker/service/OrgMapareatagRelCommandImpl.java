/*
 * Creates a map area for an organisation through the position module and then links the two. The
 * DTO is copied into a map area and a belong-entity record, and the area is saved first so that
 * its generated id can go into the link, whose entity type is fixed as ORG.
 */
package com.ai.bss.worker.service;

import com.ai.abc.api.model.CommonRequest;
import com.ai.abc.api.model.CommonResponse;
import com.ai.bss.position.model.MapArea;
import com.ai.bss.position.model.MapAreaBelongEntity;
import com.ai.bss.position.service.api.MapAreaCommand;
import com.ai.bss.worker.model.MapTagInfoDto;
import com.ai.bss.worker.service.api.OrgMapareatagRelCommand;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OrgMapareatagRelCommandImpl implements OrgMapareatagRelCommand {

    private static final Logger LOGGER = LoggerFactory.getLogger(OrgMapareatagRelCommandImpl.class);

    @Autowired
    private MapAreaCommand mapAreaCommand;

    @Override
    public CommonResponse<Void> createOrgMapAreaTagRela(CommonRequest<MapTagInfoDto> mapAreaCommonRequest) {
        MapTagInfoDto param = mapAreaCommonRequest.getData();
        MapArea mapArea = new MapArea();
        MapAreaBelongEntity mapAreaBelongEntity = new MapAreaBelongEntity();
        BeanUtils.copyProperties(param,mapArea);
        BeanUtils.copyProperties(param,mapAreaBelongEntity);
        // The returned area's id is required for the link, so the area is created before the
        // relation.
        MapArea dbSaved = mapAreaCommand.createMapArea(CommonRequest.builder().data(mapArea).build()).getData();
        mapAreaBelongEntity.setMapAreaId(dbSaved.getMapAreaId());
        // Marks the owner as an organisation; any entity type copied from the DTO is overwritten.
        mapAreaBelongEntity.setEntityType("ORG");
        // The response of the relation call is ignored, and ok is returned once both calls finish.
        mapAreaCommand.createMapAreaEntityRela(CommonRequest.builder().data(mapAreaBelongEntity).build());
        return CommonResponse.ok(null);
    }
}
