/*
 * Consumes device-location records one at a time from the location topic, by default
 * Topic_IoT_DeviceLocation, on six threads in group location_group. Each message is parsed,
 * resolved to a bound worker or work tool, and passed to processLocationMessage. It is logged and
 * skipped when no binding exists.
 */
package com.ai.bss.worker.kafka.handler;

import com.ai.bss.worker.model.IotEventParseBean;
import com.alibaba.fastjson.JSON;

import java.util.Objects;

import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.kafka.annotation.KafkaListener;
import org.springframework.kafka.support.Acknowledgment;
import org.springframework.stereotype.Component;

/**
 * LocationMessageHandler 定位
 */
@Component
public class LocationMessageHandler extends BaseHandler{
    private static final Logger log = LoggerFactory.getLogger(LocationMessageHandler.class);

    // 定位消息处理
    @KafkaListener(containerFactory = "kafkaBatchListener6", topics = "${kafka.topic.deviceLocation:Topic_IoT_DeviceLocation}", groupId = "location_group")
    public void entityPositionListener(ConsumerRecord<String, String> record, Acknowledgment ack) throws Throwable {
        // Exceptions are logged and swallowed, and the finally block acknowledges in every case,
        // so a failed location update is committed and not retried.
        try {
            log.info("----------------定位消费开始---------------------------");
            String message = record.value();
            log.info("已接收定位消息，消息为：" + message);

            IotEventParseBean iotEventParseBean = initEventParseBean(message);

            // 查询关联关系中的人员信息，然后存入属性中
            addEmployeeTerminalRela(iotEventParseBean);
            log.info("收到kafka消息:\n {} ", JSON.toJSONString(iotEventParseBean));
            // Without a binding, the position would have no entity id, type or name, so the update
            // is skipped.
            if(Objects.nonNull(iotEventParseBean.getEmployeeTerminalRelaDto())){
                processLocationMessage(iotEventParseBean);
            }else{
                log.error("根据终端id: {} 未查询关联的工作人员, 不做位置变更处理", iotEventParseBean.getResourceId());
            }
        }catch (Exception e){
            log.error("kafka消费异常" + e.getMessage(), e);
        }finally {
            ack.acknowledge();
        }
    }

}
