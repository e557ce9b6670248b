/*
 * Binds the two topic names configured under the kafka.topic prefix, one for device location
 * messages and one for alarms.
 */
package com.ai.bss.worker.kafka.props;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;

@ConfigurationProperties(prefix = "kafka.topic")
@Data
public class TopicProperties {
    private String deviceLocation;
    private String alarm;
}
