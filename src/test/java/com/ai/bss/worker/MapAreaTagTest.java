/*
 * Integration tests for map area tags and their links to organizations, run against the shared
 * database. Areas created through MapAreaTagCommand are read back by org id, paged, renamed and
 * deleted. A MapAreaTag saved by createMapAreaTagBak is checked for its stored geometry and its
 * dataStatus filter. OrgMapareatagRel rows are created, queried several ways and deleted. Each
 * test uses a fresh org id. CONTENT lies far from every coordinate the Kafka tests send, so these
 * areas never contain those points.
 */
package com.ai.bss.worker;

import static org.assertj.core.api.Assertions.assertThat;

import com.ai.abc.api.model.CommonRequest;
import com.ai.abc.util.UUIDUtils;
import com.ai.bss.components.common.model.PageBean;
import com.ai.bss.worker.model.MapAreaTag;
import com.ai.bss.worker.model.MapTagInfoDto;
import com.ai.bss.worker.model.OrgMapareatagRel;
import com.ai.bss.worker.service.api.MapAreaTagCommand;
import com.ai.bss.worker.service.api.MapAreaTagQuery;
import com.ai.bss.worker.service.api.MapAreaTagService;
import com.ai.bss.worker.service.api.OrgMapareatagRelCommand;
import com.ai.bss.worker.service.api.OrgMapareatagRelQuery;
import com.ai.bss.worker.service.api.OrgMapareatagRelService;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 区域标签，及组织与区域标签的关系
 */
class MapAreaTagTest extends WorkerTestBase {

    // 远离定位测试所用坐标的区域
    private static final String CONTENT = "POLYGON((-150 -80,-149 -80,-149 -79,-150 -79,-150 -80))";

    @Autowired
    private MapAreaTagCommand mapAreaTagCommand;

    @Autowired
    private MapAreaTagQuery mapAreaTagQuery;

    @Autowired
    private MapAreaTagService mapAreaTagService;

    @Autowired
    private OrgMapareatagRelService orgMapareatagRelService;

    @Autowired
    private OrgMapareatagRelQuery orgMapareatagRelQuery;

    @Autowired
    private OrgMapareatagRelCommand orgMapareatagRelCommand;

    /**
     * Every area built here has the same polygon; only the name and owning org id differ, so the
     * tests tell areas apart by name.
     */
    private static MapTagInfoDto mapTagInfo(String name, String orgId) {
        MapTagInfoDto mapTagInfoDto = new MapTagInfoDto();
        mapTagInfoDto.setMapAreaName(name);
        mapTagInfoDto.setMapAreaContent(CONTENT);
        mapTagInfoDto.setEntityId(orgId);
        return mapTagInfoDto;
    }

    /**
     * Results come back as maps keyed by field names such as mapAreaName, mapAreaId and
     * entityType, not as typed objects.
     */
    private List<Map<String, Object>> areasOf(String orgId) {
        return mapAreaTagQuery.queryAllMapAreaByConditions(new CommonRequest<>(Map.of("entityId", orgId))).getData();
    }

    /**
     * Sets only the shape and takes the saved tag from the response, which supplies the generated
     * id.
     */
    private MapAreaTag createMapAreaTag() {
        MapAreaTag mapAreaTag = new MapAreaTag();
        mapAreaTag.setMapTagContent(CONTENT);
        return mapAreaTagService.createMapAreaTagBak(new CommonRequest<>(mapAreaTag)).getData();
    }

    @Test
    void mapAreaTagCreateModifyQueryAndDelete() {
        String orgId = UUIDUtils.generate();
        mapAreaTagCommand.createMapAreaTag(new CommonRequest<>(mapTagInfo("一区", orgId)));
        mapAreaTagCommand.createMapAreaTag(new CommonRequest<>(mapTagInfo("二区", orgId)));
        List<Map<String, Object>> areas = areasOf(orgId);
        // containsExactly also fixes the order, so the query is expected to return areas in
        // creation order.
        assertThat(areas).extracting(area -> area.get("mapAreaName")).containsExactly("一区", "二区");
        // Areas created for an org id are expected to carry entity type ORG.
        assertThat(areas).extracting(area -> area.get("entityType")).containsOnly("ORG");

        // 没有 mapAreaId 不能修改
        assertThat(mapAreaTagCommand.modifyMapAreaTag(new CommonRequest<>(mapTagInfo("三区", orgId))).isSuccess()).isFalse();
        // mapAreaId comes back as an untyped map value, so it goes through toString and then
        // Long.valueOf to become the Long the DTO needs; the same string also feeds deleteMapArea.
        String secondId = areas.get(1).get("mapAreaId").toString();
        MapTagInfoDto modified = mapTagInfo("三区", orgId);
        modified.setMapAreaId(Long.valueOf(secondId));
        assertThat(mapAreaTagCommand.modifyMapAreaTag(new CommonRequest<>(modified)).isSuccess()).isTrue();

        // With two areas and pageSize 1, pageNumber 2 must hold only the second (now renamed) area
        // while total still counts both. That holds only if pages are numbered from 1.
        PageBean<Map<String, Object>> page = mapAreaTagQuery.queryMapAreaTag(new CommonRequest<>(Map.of("entityId", orgId, "pageNumber", 2, "pageSize", 1))).getData();
        assertThat(page.getTotal()).isEqualTo(2);
        assertThat(page.getData()).extracting(area -> area.get("mapAreaName")).containsExactly("三区");

        // An empty id list is expected to be refused rather than delete anything.
        assertThat(mapAreaTagCommand.deleteMapArea(new CommonRequest<>(List.of())).isSuccess()).isFalse();
        // Deleting the second area by its id leaves only the first.
        mapAreaTagCommand.deleteMapArea(new CommonRequest<>(List.of(secondId)));
        assertThat(areasOf(orgId)).extracting(area -> area.get("mapAreaName")).containsExactly("一区");
    }

    @Test
    void mapAreaTagStoredWithShapeAndFoundByDataStatus() {
        MapAreaTag saved = createMapAreaTag();
        // ST_AsText turns the stored MAP_TAG_SHAPE geometry back into WKT, which must equal
        // CONTENT exactly, so the shape has to be filled from mapTagContent on save.
        assertThat(jdbcTemplate.queryForObject("SELECT ST_AsText(MAP_TAG_SHAPE) FROM wm_map_area_tag WHERE MAP_AREA_TAG_ID = ?",
                String.class, saved.getMapAreaTagId())).isEqualTo(CONTENT);

        // An empty condition must still find the new tag, and the same condition with dataStatus
        // "0" must not, so the filter is applied only when a status is given.
        MapAreaTag condition = new MapAreaTag();
        assertThat(mapAreaTagService.findMapAreaTagByCondition(new CommonRequest<>(condition)).getData())
                .extracting(MapAreaTag::getMapAreaTagId).contains(saved.getMapAreaTagId());
        condition.setDataStatus("0");
        assertThat(mapAreaTagService.findMapAreaTagByCondition(new CommonRequest<>(condition)).getData())
                .extracting(MapAreaTag::getMapAreaTagId).doesNotContain(saved.getMapAreaTagId());
    }

    @Test
    void orgMapareatagRelCreateQueryAndDelete() {
        MapAreaTag mapAreaTag = createMapAreaTag();
        String orgId = UUIDUtils.generate();
        OrgMapareatagRel rel = new OrgMapareatagRel();
        rel.setWorkOrgId(orgId);
        rel.setRelType("1");
        rel.setMapAreaTagId(mapAreaTag.getMapAreaTagId());
        // The returned relation supplies the generated id used by the later lookups and deletes.
        OrgMapareatagRel saved = orgMapareatagRelService.createOrgMapareatagRel(new CommonRequest<>(rel)).getData();

        assertThat(orgMapareatagRelService.queryOrgMapareatagRelByOrgId(new CommonRequest<>(orgId)).getData())
                .extracting(OrgMapareatagRel::getMapAreaTagId).containsExactly(mapAreaTag.getMapAreaTagId());
        // The service variant returns raw rows keyed by column name, so the shape is read as
        // MAP_TAG_CONTENT.
        assertThat(orgMapareatagRelService.queryOrgMapAreaTag(new CommonRequest<>(orgId)).getData()).singleElement()
                .satisfies(row -> assertThat(row.get("MAP_TAG_CONTENT")).isEqualTo(CONTENT));
        assertThat(orgMapareatagRelQuery.queryOrgMapAreaTag(new CommonRequest<>("")).isSuccess()).isFalse();
        // The query-side variant returns typed relations instead, matched here by relation id.
        assertThat(orgMapareatagRelQuery.queryOrgMapAreaTag(new CommonRequest<>(orgId)).getData())
                .extracting(OrgMapareatagRel::getWorkOrgMapareatagRelId).containsExactly(saved.getWorkOrgMapareatagRelId());

        assertThat(orgMapareatagRelService.deleteOrgMapareatagRelById(new CommonRequest<>(saved.getWorkOrgMapareatagRelId())).isSuccess()).isTrue();
        assertThat(orgMapareatagRelService.queryOrgMapareatagRelByOrgId(new CommonRequest<>(orgId)).getData()).isEmpty();
        // A random id matches nothing, so the delete is expected to report failure.
        assertThat(orgMapareatagRelService.deleteOrgMapareatagRelById(new CommonRequest<>(UUIDUtils.generate())).isSuccess()).isFalse();
    }

    @Test
    void orgMapAreaTagRelaCreatesAreaOwnedByOrg() {
        String orgId = UUIDUtils.generate();
        // createOrgMapAreaTagRela takes the same DTO as createMapAreaTag and must create exactly
        // one area listed under the org with entity type ORG.
        orgMapareatagRelCommand.createOrgMapAreaTagRela(new CommonRequest<>(mapTagInfo("组织区", orgId)));
        assertThat(areasOf(orgId)).singleElement().satisfies(area -> {
            assertThat(area.get("mapAreaName")).isEqualTo("组织区");
            assertThat(area.get("entityType")).isEqualTo("ORG");
        });
    }
}
