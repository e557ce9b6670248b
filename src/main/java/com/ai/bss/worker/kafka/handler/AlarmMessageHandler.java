/*
 * Consumes alarm records one at a time from the alarm topic, by default Topic_IoT_IndividualAlarm,
 * on three threads in group alarm_group. Each message is parsed, then resolved to a bound worker
 * or work tool, and built into an EventAlarm for EventHandleCommandImpl. When that command returns
 * a WorkTask, the task is passed to an EntityAlarmHandle bean. The alarm's coordinates are then
 * also applied as a position update. Messages with no binding are logged and skipped.
 */
package com.ai.bss.worker.kafka.handler;

import com.ai.abc.api.model.CommonRequest;
import com.ai.abc.api.model.CommonResponse;
import com.ai.abc.core.context.SpringApplicationContext;
import com.ai.abc.util.UUIDUtils;
import com.ai.bss.components.common.util.DateTimeUtils;
import com.ai.bss.work.rescue.model.EventAlarm;
import com.ai.bss.work.service.EventHandleCommandImpl;
import com.ai.bss.work.task.model.common.WorkEvent;
import com.ai.bss.work.task.model.common.WorkTask;
import com.ai.bss.worker.model.IotEventParseBean;
import com.ai.bss.worker.service.api.EntityAlarmHandle;
import com.alibaba.fastjson.JSON;

import java.util.Objects;

import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.kafka.annotation.KafkaListener;
import org.springframework.kafka.support.Acknowledgment;
import org.springframework.stereotype.Component;

/**
 * AlarmMessageHandler 报警
 */
@Component
public class AlarmMessageHandler extends BaseHandler {

    private static final Logger log = LoggerFactory.getLogger(AlarmMessageHandler.class);

    @Autowired
    private EventHandleCommandImpl eventHandleCommand;
    /**
     * Event spec id stamped on every EventAlarm built here.
     */
    private static final String EVENT_SPECID_ALARM = "ALARM";
    
    // 报警消息处理
    @KafkaListener(containerFactory = "kafkaBatchListener3", topics = "${kafka.topic.alarm:Topic_IoT_IndividualAlarm}", groupId = "alarm_group")
    public void alarmListener(ConsumerRecord<String, String> record, Acknowledgment ack) throws Throwable {
        // Any Exception from parsing through the position update is logged and swallowed. The
        // finally block acknowledges the record in every case, so a failed alarm is committed and
        // not consumed again.
        try {
            log.info("----------------告警信息消费开始---------------------------");
            String message = record.value();
            log.info("已接告警消息，消息为：" + message);

            // Parsing must come first because the binding lookup needs the parsed resourceId.
            IotEventParseBean iotEventParseBean = initEventParseBean(message);

            // 查询关联关系中的人员信息，然后存入属性中
            addEmployeeTerminalRela(iotEventParseBean);

            log.info("收到kafka消息:\n {} ", JSON.toJSONString(iotEventParseBean));
            // The binding is set only when a worker or work tool was found; the EventAlarm below
            // needs its ids.
            if(Objects.nonNull(iotEventParseBean.getEmployeeTerminalRelaDto())){
                EventAlarm eventAlarm = new EventAlarm();
                eventAlarm.setTerminalId(iotEventParseBean.getResourceId());
                // For a work-tool binding, workEmployeeId holds the tool id, so that id becomes
                // the alarm's employee role and target.
                eventAlarm.setWorkEmployeeRoleId(iotEventParseBean.getEmployeeTerminalRelaDto().getWorkEmployeeId());
                eventAlarm.setWorkOrgRoleId(iotEventParseBean.getEmployeeTerminalRelaDto().getOrgId());


                eventAlarm.setAlarmTargetEmployeeRoleId(iotEventParseBean.getEmployeeTerminalRelaDto().getWorkEmployeeId());
                // 下面字段为必填字段
                eventAlarm.setEventId(UUIDUtils.generate());
                eventAlarm.setComment("receive alarm message: by termial "+ iotEventParseBean.getResourceId());
                eventAlarm.setEventSpecId(EVENT_SPECID_ALARM);

                // Each of the four fields is an object with a "value" key, e.g.
                // {"alarmType":{"value":"..."}}. A missing field throws here and ends in the catch
                // block, so no alarm is raised.
                String  msgDate = iotEventParseBean.getJsonOfdataPointValue().getJSONObject("msgDate").getString("value");
                String  longitude = iotEventParseBean.getJsonOfdataPointValue().getJSONObject("longitude").getString("value");
                String  latitude = iotEventParseBean.getJsonOfdataPointValue().getJSONObject("latitude").getString("value");
                String  alarmType = iotEventParseBean.getJsonOfdataPointValue().getJSONObject("alarmType").getString("value");

                eventAlarm.setAlarmTime(DateTimeUtils.getDate(msgDate));
                eventAlarm.setLatitude(latitude);
                eventAlarm.setLongitude(longitude);
                eventAlarm.setBusinessType(alarmType);
                // Height is always sent as "0".
                eventAlarm.setHigh("0");

                CommonRequest<WorkEvent> request = CommonRequest.builder().data(eventAlarm).build();
                CommonResponse runningResult = eventHandleCommand.handleEvent(request);

                // The instanceof test is also false when the response data is null, so no task is
                // handed on in that case.
                if(runningResult.getData() instanceof WorkTask){
                    // The handler is looked up at call time and used only if the lookup returns
                    // non-null.
                    EntityAlarmHandle entityAlarmHandle = SpringApplicationContext.getBean(EntityAlarmHandle.class);
                    if(Objects.nonNull(entityAlarmHandle)){
                        WorkTask workTask = (WorkTask) (runningResult.getData());
                        // The bound worker's or tool's name is copied onto the task before it is
                        // passed on.
                        workTask.setTargetEmployeeRoleName(iotEventParseBean.getEmployeeTerminalRelaDto().getName());
                        CommonRequest<WorkTask> requestWorkTask = CommonRequest.builder().data(workTask).build();
                        entityAlarmHandle.alarmHandle(requestWorkTask);
                    }
                }

                // 告警消息也同时做位置维护
                processLocationMessage(iotEventParseBean);
            }else{
                log.error("根据终端id: {} 未查询关联的工作人员, 不做告警处理", iotEventParseBean.getResourceId());
            }
        }catch (Exception e){
            // Only Exception is caught; any other Throwable propagates, though the finally block
            // still acknowledges first.
            log.error("kafka消费异常" + e.getMessage(), e);
        }finally {
            ack.acknowledge();
        }
    }

}
