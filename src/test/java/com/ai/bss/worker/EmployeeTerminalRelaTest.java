/*
 * Integration tests for binding a worker to a terminal. Each test seeds workers through the base
 * class and binds terminals with bind. It then checks the query service from the worker side, the
 * terminal side, by a list of terminal ids and by org code. Last, it removes bindings through the
 * command service and confirms the lookups come back empty. byWorker and byTerminal both use the
 * same query method, so a test can look up a binding from either end. Every id is a fresh UUID, so
 * the filters match only rows made in that test.
 */
package com.ai.bss.worker;

import static org.assertj.core.api.Assertions.assertThat;

import com.ai.abc.api.model.CommonRequest;
import com.ai.abc.api.model.CommonResponse;
import com.ai.abc.util.UUIDUtils;
import com.ai.bss.worker.model.EmployeeTerminalRela;
import com.ai.bss.worker.model.EmployeeTerminalRelaDto;
import com.ai.bss.worker.service.api.EmployeeTerminalRelaQuery;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 人员与终端的绑定关系
 */
class EmployeeTerminalRelaTest extends WorkerTestBase {

    @Autowired
    private EmployeeTerminalRelaQuery employeeTerminalRelaQuery;

    /**
     * Only workEmployeeId is set on the condition, and the expectations below rely on the query
     * matching on that field alone and returning every binding of the worker.
     */
    private List<EmployeeTerminalRela> byWorker(String workEmployeeId) {
        EmployeeTerminalRela condition = new EmployeeTerminalRela();
        condition.setWorkEmployeeId(workEmployeeId);
        return employeeTerminalRelaQuery.queryIndividualDevRelaById(new CommonRequest<>(condition)).getData();
    }

    /**
     * Mirror of byWorker with only terminalId set, giving every worker bound to the terminal.
     */
    private List<EmployeeTerminalRela> byTerminal(String terminalId) {
        EmployeeTerminalRela condition = new EmployeeTerminalRela();
        condition.setTerminalId(terminalId);
        return employeeTerminalRelaQuery.queryIndividualDevRelaById(new CommonRequest<>(condition)).getData();
    }

    @Test
    void bindQueryAndDeleteById() {
        Worker worker = createWorker();
        String terminalId = UUIDUtils.generate();
        // The first bind must succeed and return the stored row, whose dataStatus is expected to
        // be "1".
        EmployeeTerminalRela created = bind(worker.id(), terminalId);
        assertThat(created.getDataStatus()).isEqualTo("1");
        // 同一人员和终端不能重复绑定
        assertThat(bind(worker.id(), terminalId)).isNull();

        assertThat(byWorker(worker.id())).extracting(EmployeeTerminalRela::getTerminalId).containsExactly(terminalId);
        assertThat(byTerminal(terminalId)).extracting(EmployeeTerminalRela::getWorkEmployeeId).containsExactly(worker.id());
        // This query takes a list of terminal ids and returns DTOs carrying the worker's name and
        // org, which the lambda checks against the values createWorker inserted.
        assertThat(employeeTerminalRelaQuery.queryIndividualDevRela(new CommonRequest<>(List.of(terminalId))).getData()).singleElement()
                .satisfies(dto -> {
                    assertThat(dto.getWorkEmployeeId()).isEqualTo(worker.id());
                    assertThat(dto.getName()).isEqualTo(worker.name());
                    assertThat(dto.getOrgId()).isEqualTo(worker.orgId());
                    assertThat(dto.getOrgCode()).isEqualTo(worker.orgCode());
                });
        // The org was created fresh in this test, so the lookup by its code must yield exactly
        // this one terminal.
        assertThat(employeeTerminalRelaQuery.queryIndividualDevRelaByOrgCode(new CommonRequest<>(worker.orgCode())).getData())
                .extracting(EmployeeTerminalRelaDto::getTerminalId).containsExactly(terminalId);

        // Deleting by the returned entity relies on its relation id; afterwards the terminal-side
        // lookup must be empty.
        assertThat(employeeTerminalRelaCommand.deleteIndividualDevRelaById(new CommonRequest<>(created)).isSuccess()).isTrue();
        assertThat(byTerminal(terminalId)).isEmpty();
        // A random relation id matches no row, and the command is expected to answer with code
        // "404" rather than throw.
        EmployeeTerminalRela unknown = new EmployeeTerminalRela();
        unknown.setEmployeeTerminalRelaId(UUIDUtils.generate());
        CommonResponse<EmployeeTerminalRela> refused = employeeTerminalRelaCommand.deleteIndividualDevRelaById(new CommonRequest<>(unknown));
        assertThat(refused.getCode()).isEqualTo("404");
    }

    @Test
    void deleteByTerminalIdsAndByWorkerIds() {
        Worker first = createWorker();
        Worker second = createWorker();
        String firstTerminalId = UUIDUtils.generate();
        String secondTerminalId = UUIDUtils.generate();
        bind(first.id(), firstTerminalId);
        bind(second.id(), secondTerminalId);

        // Deleting by a list of terminal ids must touch only the listed terminal, so the second
        // worker's binding stays and the count is still 1.
        employeeTerminalRelaCommand.deleteIndividualDevRela(new CommonRequest<>(List.of(firstTerminalId)));
        assertThat(byTerminal(firstTerminalId)).isEmpty();
        assertThat(byTerminal(secondTerminalId)).hasSize(1);

        // An empty list of worker ids is expected to be refused with success false rather than
        // reported as done.
        assertThat(employeeTerminalRelaCommand.deleteIndividualDevRelaByWorkEmployeeIds(new CommonRequest<>(List.of())).isSuccess()).isFalse();
        employeeTerminalRelaCommand.deleteIndividualDevRelaByWorkEmployeeIds(new CommonRequest<>(List.of(second.id())));
        assertThat(byWorker(second.id())).isEmpty();
    }
}
