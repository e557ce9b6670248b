// 位置平台 com.ai.bss.position 的替身（stand-in）：地图区域
package com.ai.bss.position.repository;

import com.ai.bss.position.model.MapArea;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface MapAreaRepository extends JpaRepository<MapArea, Long> {

    void deleteByMapAreaIdIn(List<Long> mapAreaIds);
}
