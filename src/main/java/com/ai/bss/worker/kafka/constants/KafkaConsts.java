/*
 * Kafka constants: a default partition count and the device-location topic name.
 */
package com.ai.bss.worker.kafka.constants;

public interface KafkaConsts {
    // 默认分区数
    Integer DEFAULT_PARTITION_NUM = 4;

    String Topic_IoT_DeviceLocation = "Topic_IoT_DeviceLocation";
}
