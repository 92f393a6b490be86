#!/usr/bin/env bash
# Builds ArcaneEnchants and the stand-in server, then starts the example server in run/ (made if missing).
# Arguments: the player's permissions. Standard input: the lines the README lists.
set -euo pipefail
root="$(cd "$(dirname "$0")" && pwd)"
if ! built=$(mvn -B -q -f "$root/pom.xml" package -DskipTests </dev/null 2>&1); then
    echo "$built" >&2
    exit 1
fi
mkdir -p "$root/run"
cd "$root/run"
exec java -Djava.util.logging.SimpleFormatter.format='[%4$s] %5$s%n' \
    -cp "$root/enchanting/target/ArcaneEnchants.jar:$root/stubs/target/stubs.jar:$root/stubs/target/lib/*" \
    example.ExampleServer "$@"
