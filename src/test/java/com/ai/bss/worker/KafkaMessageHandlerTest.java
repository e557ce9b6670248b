/*
 * Integration tests that put JSON messages on the embedded Kafka topics and wait for their
 * effects, which arrive asynchronously. The effects checked are rows in entity_position and calls
 * seen by the spied EventHandleCommandImpl. The clocking test creates an area owned by the
 * worker's org, sends one location inside it and then one outside, and expects a
 * GO_TO_WORK_CLOCKING event followed by a GO_OFF_WORK_CLOCKING event; both sends run in order in
 * one test because the second check builds on the first. The alarm test expects an EventAlarm
 * filled from the message and the binding. The last test calls the two attendance processors
 * directly.
 */
package com.ai.bss.worker;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.mockito.ArgumentMatchers.argThat;
import static org.mockito.Mockito.timeout;
import static org.mockito.Mockito.verify;

import com.ai.abc.api.exception.ComponentBusinessException;
import com.ai.abc.api.model.CommonRequest;
import com.ai.abc.util.UUIDUtils;
import com.ai.bss.components.common.util.DateTimeUtils;
import com.ai.bss.position.model.EntityPosition;
import com.ai.bss.position.service.api.MapAreaChangeProcessor;
import com.ai.bss.work.attendance.model.AttendanceClockingEvent;
import com.ai.bss.work.rescue.model.EventAlarm;
import com.ai.bss.worker.kafka.constants.KafkaConsts;
import com.ai.bss.worker.model.MapTagInfoDto;
import com.ai.bss.worker.model.WorkerResponseCode;
import com.ai.bss.worker.service.api.MapAreaTagCommand;
import com.ai.bss.worker.service.processor.AttendanceMapAreaInProcessor;
import com.ai.bss.worker.service.processor.AttendanceMapAreaOutProcessor;

import java.util.Date;
import java.util.Random;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.kafka.core.KafkaTemplate;

/**
 * 定位、告警消息的消费，及考勤打卡
 */
class KafkaMessageHandlerTest extends WorkerTestBase {

    /**
     * Counts stored positions for one entity, entity type and terminal. The terminal id is fresh
     * for each test, so the count grows only with this test's messages: 1 after the first
     * location, 2 after the second.
     */
    private static final String COUNT_POSITIONS = "SELECT COUNT(*) FROM entity_position WHERE entity_id = ? AND entity_type = ? AND terminal_id = ?";

    @Autowired
    private KafkaTemplate<String, String> kafkaTemplate;

    @Autowired
    private MapAreaTagCommand mapAreaTagCommand;

    @Autowired
    private AttendanceMapAreaInProcessor attendanceMapAreaInProcessor;

    @Autowired
    private AttendanceMapAreaOutProcessor attendanceMapAreaOutProcessor;

    // 一个边长 0.01 的正方形区域，左下角为 (x, y)
    private static String square(double x, double y) {
        // Lists the corners counter-clockwise and repeats the first one, because a WKT ring must
        // be closed. For x = 100, y = 30 the corners are (100,30), (100.01,30), (100.01,30.01),
        // (100,30.01) and back to (100,30).
        return String.format("POLYGON((%s %s,%s %s,%s %s,%s %s,%s %s))", x, y, x + 0.01, y, x + 0.01, y + 0.01, x, y + 0.01, x, y);
    }

    private static String location(String terminalId, double longitude, double latitude) {
        // Builds a device-location message with the terminal id as resourceId and longitude and
        // latitude as string values nested under dataPointValue. Nothing is escaped, so the id
        // must not contain quotes.
        return "{\"resourceId\":\"" + terminalId + "\",\"dataPointValue\":{\"longitude\":{\"value\":\"" + longitude
                + "\"},\"latitude\":{\"value\":\"" + latitude + "\"}}}";
    }

    /**
     * Matcher for the spy. It is true only for an AttendanceClockingEvent of the given spec whose
     * employee role id is the worker id and whose org role id is the worker's org code, not its
     * org id; any other request, including events from other tests, does not match.
     */
    private boolean isClocking(CommonRequest<?> request, String eventSpecId, Worker worker) {
        return request.getData() instanceof AttendanceClockingEvent event && eventSpecId.equals(event.getEventSpecId())
                && worker.id().equals(event.getWorkEmployeeRoleId()) && worker.orgCode().equals(event.getWorkOrgRoleId());
    }

    @Test
    void locationInsideAreaClocksInAndOutsideClocksOut() throws Exception {
        Worker worker = createWorker();
        String terminalId = UUIDUtils.generate();
        bind(worker.id(), terminalId);
        // 每次运行用不同的区域，不与别的数据重叠
        double x = 70 + new Random().nextInt(50000) / 1000.0;
        MapTagInfoDto mapTagInfoDto = new MapTagInfoDto();
        mapTagInfoDto.setMapAreaName("考勤区" + terminalId);
        mapTagInfoDto.setMapAreaContent(square(x, 30));
        mapTagInfoDto.setEntityId(worker.orgId());
        mapAreaTagCommand.createMapAreaTag(new CommonRequest<>(mapTagInfoDto));

        // The point (x + 0.005, 30.005) is the centre of the square, so it lies inside.
        kafkaTemplate.send(KafkaConsts.Topic_IoT_DeviceLocation, location(terminalId, x + 0.005, 30.005));
        // The Kafka listener handles the message on another thread, so verify with a timeout polls
        // for up to 30 seconds; atLeastOnce tolerates repeated calls.
        verify(eventHandleCommand, timeout(30000).atLeastOnce()).handleEvent(argThat(request -> isClocking(request, "GO_TO_WORK_CLOCKING", worker)));
        // Once the clocking event is seen, exactly one WOR position row is expected, so the count
        // is read once without waiting.
        assertThat(jdbcTemplate.queryForObject(COUNT_POSITIONS, Integer.class, worker.id(), "WOR", terminalId)).isEqualTo(1);

        // The point x + 0.02 lies 0.01 past the square's right edge, so it is outside.
        kafkaTemplate.send(KafkaConsts.Topic_IoT_DeviceLocation, location(terminalId, x + 0.02, 30.005));
        verify(eventHandleCommand, timeout(30000).atLeastOnce()).handleEvent(argThat(request -> isClocking(request, "GO_OFF_WORK_CLOCKING", worker)));
        // The second location adds a second row, taking the count from 1 to 2.
        assertThat(jdbcTemplate.queryForObject(COUNT_POSITIONS, Integer.class, worker.id(), "WOR", terminalId)).isEqualTo(2);
    }

    @Test
    void locationOfTerminalBoundToResourceToolPositionsTheTool() throws Exception {
        String terminalId = UUIDUtils.generate();
        String resourceToolId = UUIDUtils.generate();
        // Seeds an EQP resource tool bound directly to the terminal with no worker binding, so the
        // position has to be stored against the tool's id.
        jdbcTemplate.update("INSERT INTO wm_resource_tool (RESOURCE_TOOL_ID, RESOURCE_TOOL_TYPE, RESOURCE_TOOL_NAME, TERMINAL_ID, DATA_STATUS)"
                + " VALUES (?, 'EQP', '巡检车', ?, '1')", resourceToolId, terminalId);

        kafkaTemplate.send(KafkaConsts.Topic_IoT_DeviceLocation, location(terminalId, 1.5, 2.5));
        // No event is verified here, so waitForCount polls the table until the single EQP row
        // appears.
        assertThat(waitForCount(1, COUNT_POSITIONS, resourceToolId, "EQP", terminalId)).isEqualTo(1);
    }

    @Test
    void alarmReachesEventHandlerAndPositionsWorker() throws Exception {
        Worker worker = createWorker();
        String terminalId = UUIDUtils.generate();
        bind(worker.id(), terminalId);
        // Parsed in the same format as the msgDate field sent below, so the alarm's time must
        // equal it exactly.
        Date alarmTime = DateTimeUtils.getDate("2026-12-11 08:30:00");

        // The alarm topic name is written out here and must match the one the base class declares
        // for the embedded broker.
        kafkaTemplate.send("Topic_IoT_IndividualAlarm", "{\"resourceId\":\"" + terminalId + "\",\"dataPointValue\":{\"longitude\":{\"value\":\"3.25\"},"
                + "\"latitude\":{\"value\":\"4.75\"},\"msgDate\":{\"value\":\"2026-12-11 08:30:00\"},\"alarmType\":{\"value\":\"SOS\"}}}");
        // Without atLeastOnce, this waits for one matching call within 30 seconds. Both role ids
        // must come from the binding and the org from the worker's org id, unlike clocking, which
        // uses the org code. Longitude, latitude and type must be the strings that were sent.
        verify(eventHandleCommand, timeout(30000)).handleEvent(argThat(request -> request.getData() instanceof EventAlarm alarm
                && worker.id().equals(alarm.getWorkEmployeeRoleId()) && worker.id().equals(alarm.getAlarmTargetEmployeeRoleId())
                && worker.orgId().equals(alarm.getWorkOrgRoleId()) && terminalId.equals(alarm.getTerminalId()) && "SOS".equals(alarm.getBusinessType())
                && "3.25".equals(alarm.getLongitude()) && "4.75".equals(alarm.getLatitude()) && alarmTime.equals(alarm.getAlarmTime())));
        // The alarm also stores a position for the worker, which is awaited by polling since it
        // may land after the event call.
        assertThat(waitForCount(1, COUNT_POSITIONS, worker.id(), "WOR", terminalId)).isEqualTo(1);
    }

    @Test
    void attendanceProcessorRefusesUnknownWorker() {
        // A random entity id matches no employee. Both processors must report WorkerNotFound as a
        // business exception, even though the area and record arguments are passed as null.
        EntityPosition entityPosition = new EntityPosition();
        entityPosition.setEntityId(UUIDUtils.generate());
        entityPosition.setLongitude("1");
        entityPosition.setLatitude("1");
        for (MapAreaChangeProcessor processor : new MapAreaChangeProcessor[] {attendanceMapAreaInProcessor, attendanceMapAreaOutProcessor}) {
            // isInstanceOfSatisfying checks the exception type and then the response code it
            // carries.
            assertThatThrownBy(() -> processor.processMapAreaInOut(entityPosition, null, null))
                    .isInstanceOfSatisfying(ComponentBusinessException.class,
                            e -> assertThat(e.getResponse().getCode()).isEqualTo(WorkerResponseCode.WorkerNotFound.getCode()));
        }
    }
}
