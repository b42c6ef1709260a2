#!/bin/sh
# Makes the TLS material of the bank stand-in server (tests and local runs only):
# one self-signed RSA 2048 certificate (CA:true, so it is also the trusted root)
# whose SAN lists localhost, 127.0.0.1 and every host the app names.
# Run from the project root: sh stubs/server/make-cert.sh
set -e
cd "$(dirname "$0")/../.."
S=stubs/server
SAN="DNS:localhost,IP:127.0.0.1,DNS:backend.example,DNS:api.bank.example,DNS:portal.bankapp.example,DNS:slips.example,DNS:portal.example,DNS:loans.portal.example,DNS:loans.example,DNS:eloan1.bank.example,DNS:eloan.example,DNS:eloan.bankapp.example,DNS:eloan.bank.example,DNS:cvs.bankapp.example,DNS:ckyc-server.example,DNS:bank.example,DNS:api.host.example,DNS:pinning-host.example"
rm -f $S/bank.p12 $S/trust.p12
keytool -genkeypair -alias bank -keyalg RSA -keysize 2048 -sigalg SHA256withRSA \
  -dname "CN=bank stand-in" -validity 7300 -ext "SAN=$SAN" -ext "BC:c=ca:true" \
  -storetype PKCS12 -keystore $S/bank.p12 -storepass changeit -keypass changeit
mkdir -p src/main/res/raw src/main/assets
keytool -exportcert -rfc -alias bank -keystore $S/bank.p12 -storetype PKCS12 \
  -storepass changeit -file src/main/assets/cvs.crt
keytool -importcert -noprompt -alias bank -file src/main/assets/cvs.crt \
  -storetype PKCS12 -keystore $S/trust.p12 -storepass changeit
for f in cvs domain_full server intermediate root; do
  cp src/main/assets/cvs.crt src/main/res/raw/$f.pem
done
