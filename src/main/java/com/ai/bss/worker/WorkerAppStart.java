/*
 * Boots the Spring application, scanning components and entities in com.ai.bss and com.ai.abc and
 * JPA repositories only in com.ai.bss, with JPA auditing switched on.
 */
package com.ai.bss.worker;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.domain.EntityScan;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.data.jpa.repository.config.EnableJpaAuditing;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;

@EnableJpaRepositories (basePackages = {"com.ai.bss"})
@EntityScan(basePackages = {"com.ai.bss", "com.ai.abc"}) // 写上自身的存储包名全路径
@ComponentScan(basePackages = {"com.ai.bss", "com.ai.abc"})
@SpringBootApplication
@EnableJpaAuditing
public class WorkerAppStart {
    public static void main(String[] args) throws Exception {
    	// Starts the context; the Kafka listener components found by the component scan begin
    	// consuming once it is up.
    	SpringApplication.run(WorkerAppStart.class, args);
    }
}
