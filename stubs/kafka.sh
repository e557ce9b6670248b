#!/usr/bin/env bash
# 本机 Kafka：在后台启动 stubs/KafkaBroker.java（localhost:9092，日志 /tmp/kafka.log），等端口打开
set -e
cd "$(dirname "$0")/.."
mvn -q -B dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/kafka.classpath
setsid nohup java -cp "$(cat target/kafka.classpath)" stubs/KafkaBroker.java >/tmp/kafka.log 2>&1 < /dev/null &
for i in $(seq 90); do (exec 3<>/dev/tcp/localhost/9092) 2>/dev/null && exit 0; sleep 1; done
echo "Kafka 未在 localhost:9092 启动，见 /tmp/kafka.log" >&2
exit 1
