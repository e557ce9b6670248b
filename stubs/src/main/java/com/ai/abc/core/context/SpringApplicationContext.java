// 平台 com.ai.abc 的替身（stand-in）：静态取 Spring bean
package com.ai.abc.core.context;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

@Component
public class SpringApplicationContext implements ApplicationContextAware {

    private static ApplicationContext applicationContext;

    @Override
    public void setApplicationContext(ApplicationContext context) {
        applicationContext = context;
    }

    // 没有该类型的 bean 时返回 null
    public static <T> T getBean(Class<T> type) {
        return applicationContext.getBeanProvider(type).getIfAvailable();
    }
}
