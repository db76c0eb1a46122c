#!/bin/bash
# Unpacks the AAR libraries that Maven copied to target/aar-files: their classes (classes.jar and
# libs/*.jar) into target/classes, and compiles the app's and the libraries' resources with aapt
# into R.java (one R for the app and one for each library package, as Android's build makes them)
# and target/resources.ap_, which Robolectric reads.
set -e
cd "$(dirname "$0")/.."
t=${OUT:-target}
mkdir -p $t/classes $t/generated-sources/r
res=()
# Library classes that a plain stand-in in stubs/ replaces are not unpacked.
skip=(-x 'META-INF/*')
for f in $(cd stubs && find . -path ./server -prune -o -name '*.java' -print); do
  c=${f#./}; skip+=("${c%.java}.class" "${c%.java}\$*.class")
done
pkgs=
for f in target/aar-files/*.aar; do
  d=$t/aar/$(basename "$f" .aar)
  rm -rf "$d" && mkdir -p "$d" && unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qqo "$j" -d $t/classes "${skip[@]}" || true
  done
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs=${pkgs:+$pkgs:}$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/resources.ap_ \
  --extra-packages $pkgs
