/*
 * Spring Data JPA access to the employee–terminal binding rows, which have String ids. The derived
 * finders filter by employee, by terminal, or by both, always together with a data status. The two
 * native updates soft-delete bindings: they set DATA_STATUS to '0' and stamp DONE_DATE, so rows
 * stay in the table.
 */
package com.ai.bss.worker.repository;

import com.ai.bss.worker.model.EmployeeTerminalRela;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.stereotype.Repository;

@Repository
public interface EmployeeTerminalRelaRepository extends JpaRepository<EmployeeTerminalRela, String>, JpaSpecificationExecutor<EmployeeTerminalRela> {

    /**
     * Callers pass "1" to get only active bindings, because '0' is the status the soft-delete
     * updates write.
     */
    List<EmployeeTerminalRela> findByWorkEmployeeIdAndDataStatus(String workEmployeeId, String dataStatus);

    List<EmployeeTerminalRela> findByTerminalIdAndDataStatus(String terminalId, String dataStatus);

    /**
     * Used before a binding is created to detect an active pair that already exists; an empty list
     * means the pair is free to bind.
     */
    List<EmployeeTerminalRela> findByWorkEmployeeIdAndTerminalIdAndDataStatus(String workEmployeeId, String terminalId, String dataStatus);

    //更新为删除状态
    @Modifying
    @Query(value = "update wm_employee_terminal_rela set DATA_STATUS = '0' , DONE_DATE = NOW() where TERMINAL_ID = ?1", nativeQuery = true)
    void deleteByDeviceId(String terminalId);
    
    //更新为删除状态
    @Modifying
    @Query(value = "update wm_employee_terminal_rela set DATA_STATUS = '0' , DONE_DATE = NOW() where WORK_EMPLOYEE_ID = ?1", nativeQuery = true)
    void deleteByWorkEmployeeId(String staffId);

}
