#!/bin/sh
# Unpacks the AARs, makes their resources readable by aapt 1, and builds R and resources.ap_ (with src/main/assets).
set -e
T=target
for f in $T/aar-files/*.aar; do d=$T/aar/$(basename $f .aar); mkdir -p $d; unzip -qo $f -d $d; done
python3 scripts/fixres.py $T/aar
pkgs=$(for m in $T/aar/*/AndroidManifest.xml; do sed -n 's/.*package="\([A-Za-z0-9_.]*\)".*/\1/p' $m | head -1; done | paste -sd: -)
mkdir -p $T/generated-sources/r
# com.facebook.core and com.facebook.login: the given code reads common ids and attrs through those
# R classes, while the Facebook SDK itself is a stand-in in stubs/ with no resources.
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res $(for d in $T/aar/*/res; do printf -- '-S %s ' $d; done) \
  -A src/main/assets -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages com.pelrano.sensorsafe:com.ralnetra.accountsdk:me.saket.bettermovementmethod:com.facebook.core:com.facebook.login:$pkgs
