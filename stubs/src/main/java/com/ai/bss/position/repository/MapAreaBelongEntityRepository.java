// 位置平台 com.ai.bss.position 的替身（stand-in）：地图区域的归属实体
package com.ai.bss.position.repository;

import com.ai.bss.position.model.MapAreaBelongEntity;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface MapAreaBelongEntityRepository extends JpaRepository<MapAreaBelongEntity, Long> {

    void deleteByMapAreaIdIn(List<Long> mapAreaIds);
}
