/*
 * JPA repository for map area tags that adds one native update to rebuild a tag's geometry column
 * from its stored text.
 */
package com.ai.bss.worker.repository;

import com.ai.bss.worker.model.MapAreaTag;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.stereotype.Repository;

@Repository
public interface MapAreaTagRepository extends JpaRepository<MapAreaTag, String>, JpaSpecificationExecutor<MapAreaTag> {


    /**
     * The database's POLYGONFROMTEXT parses MAP_TAG_CONTENT as polygon text into MAP_TAG_SHAPE, so
     * the row and its content must already be in the table when this runs.
     */
    @Modifying
    @Query(value = "update wm_map_area_tag set MAP_TAG_SHAPE =  POLYGONFROMTEXT(MAP_TAG_CONTENT) where MAP_AREA_TAG_ID = ?1", nativeQuery = true)
    void updateMapTagShape(String mapTagId);


}
