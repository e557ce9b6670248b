// 位置平台 com.ai.bss.position 的替身（stand-in）：记录实体位置，判断进出地图区域并调用处理器
package com.ai.bss.position.service;

import com.ai.abc.api.model.CommonRequest;
import com.ai.abc.api.model.CommonResponse;
import com.ai.bss.position.model.EntityMapareaInOutRel;
import com.ai.bss.position.model.EntityPosition;
import com.ai.bss.position.model.MapArea;
import com.ai.bss.position.repository.EntityMapareaInOutRelRepository;
import com.ai.bss.position.repository.EntityPositionRepository;
import com.ai.bss.position.repository.MapAreaRepository;
import com.ai.bss.position.service.api.EntityPositionCommand;
import com.ai.bss.position.service.api.MapAreaChangeProcessor;
import com.ai.bss.position.service.api.outparam.LoadMapViewParam;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.ApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

@Service
public class EntityPositionCommandImpl implements EntityPositionCommand {

    private static final Logger log = LoggerFactory.getLogger(EntityPositionCommandImpl.class);

    @Autowired
    private EntityPositionRepository entityPositionRepository;

    @Autowired
    private EntityMapareaInOutRelRepository entityMapareaInOutRelRepository;

    @Autowired
    private MapAreaRepository mapAreaRepository;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    // 处理器在调用时才取：处理器注入了本服务
    @Autowired
    private ApplicationContext applicationContext;

    @Value("${position.processor.in}")
    private String inProcessor;

    @Value("${position.processor.out}")
    private String outProcessor;

    @Override
    public CommonResponse<LoadMapViewParam> handlePositionChange(CommonRequest<EntityPosition> request) throws Throwable {
        EntityPosition entityPosition = request.getData();
        entityPosition.setChangeTime(new Date());
        entityPositionRepository.save(entityPosition);

        // 一次查出包含该点的区域
        List<Long> containingMapAreaIds = jdbcTemplate.queryForList("SELECT map_area_id FROM map_area WHERE ST_Contains(ST_GeomFromText(map_area_content), POINT(?, ?))",
                Long.class, Double.valueOf(entityPosition.getLongitude()), Double.valueOf(entityPosition.getLatitude()));
        for (MapArea mapArea : mapAreaRepository.findAll()) {
            boolean in = containingMapAreaIds.contains(mapArea.getMapAreaId());
            EntityMapareaInOutRel last = entityMapareaInOutRelRepository.findFirstByEntityIdAndMapAreaIdOrderByIdDesc(entityPosition.getEntityId(), mapArea.getMapAreaId());
            boolean wasIn = last != null && "IN".equals(last.getInOutType());
            if (in == wasIn) {
                continue;
            }
            // 进出状态变化：记录并调用进入或离开的处理器
            EntityMapareaInOutRel entityMapareaInOutRel = new EntityMapareaInOutRel();
            entityMapareaInOutRel.setEntityId(entityPosition.getEntityId());
            entityMapareaInOutRel.setMapAreaId(mapArea.getMapAreaId());
            entityMapareaInOutRel.setInOutType(in ? "IN" : "OUT");
            entityMapareaInOutRel.setInOutTime(entityPosition.getChangeTime());
            entityMapareaInOutRelRepository.save(entityMapareaInOutRel);
            log.info("实体 {} {} 区域 {}", entityPosition.getEntityId(), entityMapareaInOutRel.getInOutType(), mapArea.getMapAreaId());
            applicationContext.getBean(in ? inProcessor : outProcessor, MapAreaChangeProcessor.class)
                    .processMapAreaInOut(entityPosition, mapArea, entityMapareaInOutRel);
        }
        return CommonResponse.ok(new LoadMapViewParam());
    }
}
