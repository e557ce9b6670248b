// 位置平台 com.ai.bss.position 的替身（stand-in）：实体位置
package com.ai.bss.position.repository;

import com.ai.bss.position.model.EntityPosition;

import org.springframework.data.jpa.repository.JpaRepository;

public interface EntityPositionRepository extends JpaRepository<EntityPosition, Long> {
}
