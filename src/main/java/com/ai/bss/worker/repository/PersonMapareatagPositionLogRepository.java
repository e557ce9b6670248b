/*
 * JPA repository for person position log entries with String ids; it adds nothing beyond the
 * inherited CRUD and specification queries.
 */
package com.ai.bss.worker.repository;

import com.ai.bss.worker.model.PersonMapareatagPositionLog;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

@Repository
public interface PersonMapareatagPositionLogRepository extends JpaRepository<PersonMapareatagPositionLog, String>, JpaSpecificationExecutor<PersonMapareatagPositionLog> {


}
