#!/bin/sh
# Android "pre-compile" step for a plain-Maven build (no Gradle, no Android SDK).
# Run by exec-maven-plugin in phase generate-sources, after maven-dependency-plugin
# (copy-dependencies, phase initialize) has copied
#   compile-scope AARs -> <builddir>/aar/<artifactId>.aar
#   test-only AARs     -> <builddir>/aar-test/<artifactId>.aar
# It then
#   1. explodes each compile AAR into <builddir>/aar/<artifactId>/ and extracts its classes.jar
#      (+ libs/*.jar) into <builddir>/classes, which is on javac's classpath and on the test
#      runtime classpath (Maven never puts .aar files on a classpath);
#   2. extracts each test-only AAR's classes.jar into <builddir>/test-classes;
#   3. runs aapt (v1) over src/main/res + every AAR's non-empty res/ (+ src/main/assets)
#      -> <builddir>/resources.ap_ (binary manifest + resources.arsc + compiled xml + assets)
#      -> <builddir>/generated-sources/r/**/R.java for the app package and, through
#         --extra-packages, for the package of every AAR that has resources;
#   4. creates <builddir>/tmp (java.io.tmpdir of the forked test JVM).
# Needs: sh, unzip, sed, aapt (Debian: apt-get install -y aapt android-framework-res unzip)
# Usage: android-prepare.sh <basedir> <builddir>      (VERBOSE=1 prints the aapt command)
set -eu
BASEDIR=$1
OUT=$2
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

mkdir -p "$OUT/classes" "$OUT/test-classes" "$OUT/generated-sources/r" "$OUT/tmp"

set --          # "$@" collects the "-S <aar>/res" arguments
EXTRA=""        # colon-separated library packages for --extra-packages
for aar in "$OUT"/aar/*.aar; do
  [ -f "$aar" ] || continue
  dir=${aar%.aar}
  rm -rf "$dir"
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$OUT/classes"; fi
  done
  if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
    set -- "$@" -S "$dir/res"
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    EXTRA=${EXTRA:+$EXTRA:}$pkg
  fi
done

for aar in "$OUT"/aar-test/*.aar; do
  [ -f "$aar" ] || continue
  unzip -q -o -p "$aar" classes.jar > "${aar%.aar}-classes.jar"
  unzip -q -o "${aar%.aar}-classes.jar" -d "$OUT/test-classes"
done
rm -f "$OUT/classes/META-INF/MANIFEST.MF" "$OUT/test-classes/META-INF/MANIFEST.MF"

# Robolectric (binary resources mode) reads assets from the resource APK only
ASSETS=""
[ -d "$BASEDIR/src/main/assets" ] && ASSETS=$BASEDIR/src/main/assets

[ -z "${VERBOSE:-}" ] || set -x
aapt package -f -m --auto-add-overlay \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  -S "$BASEDIR/src/main/res" "$@" \
  ${ASSETS:+-A "$ASSETS"} \
  -I "$FRAMEWORK_RES" \
  ${EXTRA:+--extra-packages "$EXTRA"} \
  -J "$OUT/generated-sources/r" \
  -F "$OUT/resources.ap_"
# the app's own Manifest.permission is in the sources (com/tordemex/cld/Manifest.java)
rm -f "$OUT/generated-sources/r/com/tordemex/cld/Manifest.java"
