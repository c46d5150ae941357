#!/usr/bin/env bash
# The start: builds, then runs the app under Robolectric from its launcher activity, against the
# replacement server in stubs/server (port 8088, or PORT=...). Commands on standard input.
set -e
cd "$(dirname "$0")"
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt >&2
exec java --add-opens java.base/java.io=ALL-UNNAMED -Dport="${PORT:-8088}" -Drobolectric.usePreinstrumentedJars=false \
    -cp "target/test-classes:target/classes:$(cat target/classpath.txt)" \
    org.junit.runner.JUnitCore com.norvanix.StartSession
