package com.ai.bss.worker.kafka.config;

import com.ai.bss.worker.kafka.props.TopicProperties;

import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Configuration;

@Configuration
@EnableConfigurationProperties(TopicProperties.class)
public class KafkaConfig {


}
