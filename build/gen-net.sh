#!/bin/bash
# Build step for the backend stand-in (stubs/stubserver): maps every host name that the app's sources
# name to 127.0.0.1 and makes one self-signed certificate that names them all.
# Usage: gen-net.sh APP_SRC OUT [EXTRA_HOSTS] [IP]   (IP: the loopback address the stand-in binds, default 127.0.0.1)
#   OUT/hostnames.txt  the names (from http(s):// literals in APP_SRC, IP literals left out, plus EXTRA_HOSTS)
#   OUT/hosts          for -Djdk.net.hosts.file
#   OUT/server.p12     the stand-in's key and certificate (password changeit)
#   OUT/stub.crt       that certificate
#   OUT/truststore.p12 a trust store holding only it, for -Djavax.net.ssl.trustStore
# Nothing is regenerated while the host list stays the same.
set -euo pipefail
src=${1:?APP_SRC}; out=${2:?OUT}; extra=${3:-}; ip=${4:-127.0.0.1}
kt="${JAVA_HOME:+$JAVA_HOME/bin/}keytool"
mkdir -p "$out"
names=$( { grep -rhoE 'https?://[A-Za-z0-9.-]+' "$src" | sed -E 's#^https?://##'
           if [ -n "$extra" ] && [ -f "$extra" ]; then grep -vE '^\s*(#|$)' "$extra" | tr -s ' \t' '\n'; fi
         } | tr 'A-Z' 'a-z' | sed 's/\.$//' | grep -vE '^[0-9.]*$' | grep -vx localhost | sort -u)
{ echo "$ip localhost $(hostname)"; for n in $names; do echo "$ip $n"; done; } > "$out/hosts"
if [ -f "$out/hostnames.txt" ] && [ -f "$out/server.p12" ] && [ -f "$out/truststore.p12" ] \
   && [ "$names" = "$(cat "$out/hostnames.txt")" ]; then
  exit 0
fi
rm -f "$out/hostnames.txt" "$out/server.p12" "$out/truststore.p12" "$out/stub.crt"
san="dns:localhost,ip:$ip$(for n in $names; do printf ',dns:%s' "$n"; done)"
"$kt" -genkeypair -alias stub -keyalg EC -groupname secp256r1 -sigalg SHA256withECDSA -dname CN=stub \
  -ext "SAN=$san" -validity 3650 -storetype PKCS12 -keystore "$out/server.p12" \
  -storepass changeit -keypass changeit
"$kt" -exportcert -rfc -alias stub -keystore "$out/server.p12" -storepass changeit -file "$out/stub.crt"
"$kt" -importcert -noprompt -alias stub -file "$out/stub.crt" -storetype PKCS12 \
  -keystore "$out/truststore.p12" -storepass changeit
echo "$names" > "$out/hostnames.txt"
echo "gen-net: $(echo "$names" | wc -l) host names -> $out"
