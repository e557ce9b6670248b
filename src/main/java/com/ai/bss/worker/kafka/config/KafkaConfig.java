/*
 * Defines two listener container factories that the Kafka listeners select by bean name,
 * "kafkaBatchListener3" and "kafkaBatchListener6". The only difference is the consumer thread
 * count. Both make the listener commit offsets itself through Acknowledgment. Also enables binding
 * of TopicProperties.
 */
package com.ai.bss.worker.kafka.config;

import com.ai.bss.worker.kafka.props.TopicProperties;

import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.kafka.config.ConcurrentKafkaListenerContainerFactory;
import org.springframework.kafka.core.ConsumerFactory;
import org.springframework.kafka.listener.ContainerProperties;

@Configuration
@EnableConfigurationProperties(TopicProperties.class)
public class KafkaConfig {

    // 告警监听，3 个消费线程
    @Bean
    public ConcurrentKafkaListenerContainerFactory<Object, Object> kafkaBatchListener3(ConsumerFactory<Object, Object> consumerFactory) {
        // The alarm listener names this bean in containerFactory, so renaming it breaks that
        // listener.
        return listenerContainerFactory(consumerFactory, 3);
    }

    // 定位监听，6 个消费线程
    @Bean
    public ConcurrentKafkaListenerContainerFactory<Object, Object> kafkaBatchListener6(ConsumerFactory<Object, Object> consumerFactory) {
        return listenerContainerFactory(consumerFactory, 6);
    }

    // 逐条消费，手动立即提交
    private ConcurrentKafkaListenerContainerFactory<Object, Object> listenerContainerFactory(ConsumerFactory<Object, Object> consumerFactory, int concurrency) {
        // No batch-listener flag is set, so each listener call receives one ConsumerRecord despite
        // the bean names.
        ConcurrentKafkaListenerContainerFactory<Object, Object> factory = new ConcurrentKafkaListenerContainerFactory<>();
        factory.setConsumerFactory(consumerFactory);
        factory.setConcurrency(concurrency);
        // With MANUAL_IMMEDIATE an offset is committed as soon as the listener calls
        // acknowledge(); a record that is never acknowledged is not committed.
        factory.getContainerProperties().setAckMode(ContainerProperties.AckMode.MANUAL_IMMEDIATE);
        return factory;
    }
}
