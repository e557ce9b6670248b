/*
 * JPA repository for organisation–map-area-tag relations, with one derived finder and one native
 * join that returns raw column maps.
 */
package com.ai.bss.worker.repository;

import com.ai.bss.worker.model.OrgMapareatagRel;

import java.util.List;
import java.util.Map;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.jpa.repository.Query;
import org.springframework.stereotype.Repository;

@Repository
public interface OrgMapareatagRelRepository extends JpaRepository<OrgMapareatagRel, String>, JpaSpecificationExecutor<OrgMapareatagRel> {

    /**
     * Matches the status exactly, so callers pick active or deleted relations by the value they
     * pass.
     */
    List<OrgMapareatagRel> findByWorkOrgIdAndDataStatus(String workOrgId,String dataStatus);

    /**
     * Inner-joins relation to tag on MAP_AREA_TAG_ID and keeps a row only when both sides have
     * DATA_STATUS '1'. Each row comes back as a map keyed by column name, holding the relation
     * columns plus the tag's MAP_TAG_CONTENT. An organisation with no active tags yields an empty
     * list.
     */
    @Query(value = "SELECT\r\n" +
            "\ta.WORK_ORG_MAPAREATAG_REL_ID,\r\n" +
            "\ta.WORK_ORG_ID,\r\n" +
            "\ta.REL_TYPE,\r\n" +
            "\ta.MAP_AREA_TAG_ID,\r\n" +
            "\tb.MAP_TAG_CONTENT\r\n" +
            "FROM\r\n" +
            "\twm_org_mapareatag_rel a,\r\n" +
            "\twm_map_area_tag b\r\n" +
            "WHERE\r\n" +
            "\ta.MAP_AREA_TAG_ID = b.MAP_AREA_TAG_ID\r\n" +
            "AND a.WORK_ORG_ID = ?1 \r\n" +
            "AND a.DATA_STATUS = '1'\r\n" +
            "AND b.DATA_STATUS = '1'", nativeQuery = true)
    List<Map<String,String>> queryOrgMapAreaTagByOrgId(String workOrgId);

}
