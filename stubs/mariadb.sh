#!/usr/bin/env bash
# 本机 MariaDB（Debian 的包，真服务器）：缺则安装，未运行则启动，再建 application.yml 所用的库和用户
set -e
DB_NAME=${DB_NAME:-worker}
DB_USER=${DB_USER:-worker}
DB_PASSWORD=${DB_PASSWORD:-worker}
if [ ! -x /usr/sbin/mariadbd ]; then
    apt-get update -q
    DEBIAN_FRONTEND=noninteractive apt-get install -y -q mariadb-server
fi
if ! mariadb-admin ping >/dev/null 2>&1; then
    mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld
    [ -d /var/lib/mysql/mysql ] || mariadb-install-db --user=mysql >/dev/null
    setsid nohup /usr/sbin/mariadbd --user=mysql >/tmp/mariadb.log 2>&1 < /dev/null &
    for i in $(seq 60); do mariadb-admin ping >/dev/null 2>&1 && break; sleep 1; done
fi
mariadb -e "CREATE DATABASE IF NOT EXISTS \`$DB_NAME\`;
    CREATE USER IF NOT EXISTS '$DB_USER'@'localhost' IDENTIFIED BY '$DB_PASSWORD';
    GRANT ALL ON \`$DB_NAME\`.* TO '$DB_USER'@'localhost';"
