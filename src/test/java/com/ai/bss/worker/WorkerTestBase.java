/*
 * Shared base for the integration tests: one Spring Boot context using the configured database and
 * an embedded Kafka whose broker address is written into spring.kafka.bootstrap-servers.
 * createWorker inserts an org and an employee straight through JDBC. bind creates a terminal
 * binding through the command service. waitForCount polls a counting query until asynchronous
 * message handling has had its effect.
 */
package com.ai.bss.worker;

import com.ai.abc.api.model.CommonRequest;
import com.ai.abc.util.UUIDUtils;
import com.ai.bss.work.service.EventHandleCommandImpl;
import com.ai.bss.worker.kafka.constants.KafkaConsts;
import com.ai.bss.worker.model.EmployeeTerminalRela;
import com.ai.bss.worker.service.api.EmployeeTerminalRelaCommand;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.mock.mockito.SpyBean;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.kafka.test.context.EmbeddedKafka;

/**
 * 测试共用一个应用上下文：settings 中的 MariaDB，内嵌 Kafka
 */
@SpringBootTest(classes = WorkerAppStart.class)
@EmbeddedKafka(topics = {KafkaConsts.Topic_IoT_DeviceLocation, "Topic_IoT_IndividualAlarm"}, bootstrapServersProperty = "spring.kafka.bootstrap-servers")
public abstract class WorkerTestBase {

    // Ids and name of a seeded worker. The employee's id doubles as its code, and orgCode is what
    // links the employee to the org row.
    protected record Worker(String id, String orgId, String orgCode, String name) {
    }

    // 查看交给工作平台事件处理的事件
    @SpyBean
    protected EventHandleCommandImpl eventHandleCommand;

    @Autowired
    protected JdbcTemplate jdbcTemplate;

    @Autowired
    protected EmployeeTerminalRelaCommand employeeTerminalRelaCommand;

    // 新建组织及其下的一名工作人员
    protected Worker createWorker() {
        // Every value is a fresh UUID, so repeated runs don't collide on keys and lookups by these
        // ids see only this worker.
        Worker worker = new Worker(UUIDUtils.generate(), UUIDUtils.generate(), UUIDUtils.generate(), "工人" + UUIDUtils.generate());
        jdbcTemplate.update("INSERT INTO user_organize (id, code, name, data_status) VALUES (?, ?, '班组', '1')", worker.orgId(), worker.orgCode());
        // organize_code holds the org's code, not its id; that code is what ties the employee to
        // its org.
        jdbcTemplate.update("INSERT INTO user_employee (id, code, name, organize_code, data_status) VALUES (?, ?, ?, ?, '1')",
                worker.id(), worker.id(), worker.name(), worker.orgCode());
        return worker;
    }

    protected EmployeeTerminalRela bind(String workEmployeeId, String terminalId) {
        EmployeeTerminalRela rela = new EmployeeTerminalRela();
        rela.setWorkEmployeeId(workEmployeeId);
        rela.setTerminalId(terminalId);
        rela.setRelaType("1");
        // Returns the data of the command's response; the binding test expects it to be null when
        // the same pair is bound twice.
        return employeeTerminalRelaCommand.createIndividualDevRela(new CommonRequest<>(rela)).getData();
    }

    // 等到查询的计数达到 expected（消息异步消费）
    protected Integer waitForCount(int expected, String sql, Object... args) throws InterruptedException {
        Integer count = 0;
        // Polls at most 150 times with 200 ms sleeps, about 30 seconds, and stops as soon as the
        // count reaches expected. On timeout it returns the last count, so the caller's assertion
        // shows the real number. With expected 0 the loop never runs and 0 is returned at once.
        for (int i = 0; i < 150 && count < expected; i++) {
            Thread.sleep(200);
            count = jdbcTemplate.queryForObject(sql, Integer.class, args);
        }
        return count;
    }
}
