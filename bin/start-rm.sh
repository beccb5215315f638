#!/bin/sh
# Starts the RM on this machine (build first: mvn -B -DskipTests package). The database stand-in
# serves database TTV on 127.0.0.1:1521 from $RM_DB_DIR (default /tmp/rm/db), made from
# db/schema.sql and db/sample.sql on first use; then RMScheduler.main runs with conf/ on the class
# path. Ctrl-C or SIGTERM stops the RM through its shutdown hook; the database stops after it.
cd "$(dirname "$0")/.." || exit 1
CP="target/classes:target/lib/*"
java -cp "$CP" com.dormebex.stubs.oracle.OracleServer 1521 "${RM_DB_DIR:-/tmp/rm/db}" TTV RM rmpass \
  db/schema.sql db/sample.sql &
DB=$!
java -DOAIAddr=127.0.0.1 -cp "conf:$CP" com.dormebex.rtm.scheduler.RMScheduler &
RM=$!
trap 'kill $RM' INT TERM HUP
while kill -0 $RM 2>/dev/null; do wait $RM; RC=$?; done
kill $DB
exit $RC
