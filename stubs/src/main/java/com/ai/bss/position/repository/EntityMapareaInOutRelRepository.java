// 位置平台 com.ai.bss.position 的替身（stand-in）：进出区域记录
package com.ai.bss.position.repository;

import com.ai.bss.position.model.EntityMapareaInOutRel;

import org.springframework.data.jpa.repository.JpaRepository;

public interface EntityMapareaInOutRelRepository extends JpaRepository<EntityMapareaInOutRel, Long> {

    // 实体在该区域的最近一条记录
    EntityMapareaInOutRel findFirstByEntityIdAndMapAreaIdOrderByIdDesc(String entityId, Long mapAreaId);
}
