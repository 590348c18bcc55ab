#!/bin/bash
# Build step run by Maven (generate-sources): unpacks the AAR/apklib libraries, puts their classes on the
# class path, and runs Debian's aapt over the app's and the libraries' res into R classes and a resource
# package that Robolectric reads.
set -e
T="$1"
ROOT="$(cd "$(dirname "$0")/.." && pwd)"
LIBS="$T/android-libs"
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/test-libs/monitor-classes"
RES=""
PKGS=""
add_res() {
  RES="$RES -S $1/res"
  PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1/AndroidManifest.xml" | head -1)"
}
for aar in "$LIBS"/*.aar; do
  d="${aar%.aar}"
  rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes" -x 'META-INF/*' || true
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/classes" -x 'META-INF/*' || true; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then add_res "$d"; fi
done
P="$LIBS/pulltorefresh"
rm -rf "$P"; mkdir -p "$P"; unzip -qo "$LIBS/com.github.chrisbanes.pulltorefresh.library.apklib" -d "$P"
add_res "$P"
unzip -qo "$T"/test-libs/monitor-*.aar classes.jar -d "$T/test-libs"
unzip -qo "$T/test-libs/classes.jar" -d "$T/test-libs/monitor-classes"
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay -M "$ROOT/src/main/AndroidManifest.xml" -S "$ROOT/src/main/res" $RES \
  --extra-packages "${PKGS#:}" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_custom_package=com.welvavan.player
PROPS
