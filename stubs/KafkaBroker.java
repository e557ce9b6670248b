// 本机 Kafka 的替身（stand-in）：spring-kafka-test 的 EmbeddedKafkaBroker，一个 broker 监听 localhost:9092，由 stubs/kafka.sh 启动
import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.kafka.test.EmbeddedKafkaBroker;

public class KafkaBroker {

    public static void main(String[] args) throws Exception {
        ((Logger) LoggerFactory.getLogger(Logger.ROOT_LOGGER_NAME)).setLevel(Level.INFO);
        new EmbeddedKafkaBroker(1, false, 4, "Topic_IoT_DeviceLocation", "Topic_IoT_IndividualAlarm").kafkaPorts(9092).afterPropertiesSet();
        Thread.currentThread().join();
    }
}
