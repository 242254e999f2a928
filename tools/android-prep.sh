#!/usr/bin/env bash
# Android steps that Maven has no plugin for. Maven runs this in generate-sources
# (exec-maven-plugin), right after maven-dependency-plugin:build-classpath wrote
#   $OUT/aar/main.path  - the .aar files of scope compile+runtime, in Maven's order
#   $OUT/aar/test.path  - the .aar files of scope test (e.g. androidx.test:monitor)
# It
#   1. unpacks every AAR to $OUT/aar/{main,test}/NNN-name/ (NNN keeps Maven's order)
#   2. unzips each AAR's classes.jar and libs/*.jar into $OUT/classes (main) or
#      $OUT/test-classes (test): Maven puts output directories on the class paths
#      of javac, kotlinc and surefire, and puts no .aar on any class path
#   3. runs Debian's aapt (v1) on src/main/res + every main AAR's res/, writing
#      R.java for the app and, via --extra-packages, for every AAR's package, and
#      the binary resource APK $OUT/resources.ap_
#   4. writes com/android/tools/test_config.properties into $OUT/test-classes so
#      Robolectric uses that APK and the manifest (binary resources mode)
# Usage: android-prep.sh BASEDIR OUTDIR     (Maven passes ${project.basedir} ${project.build.directory})
# Needs: bash, unzip, aapt, android-framework-res (see setup.sh).
set -euo pipefail

BASE=$1
OUT=$2
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_RES=$BASE/src/main/res
AAR=$OUT/aar
GEN=$OUT/generated-sources/r
APK=$OUT/resources.ap_

for tool in unzip aapt; do
  command -v "$tool" >/dev/null || { echo "android-prep: '$tool' missing: run setup.sh (apt-get install aapt android-framework-res unzip)" >&2; exit 1; }
done
[ -f "$FRAMEWORK_RES" ] || { echo "android-prep: $FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

# unpack LISTFILE SUBDIR CLASSES_DIR
unpack() {
  local list=$1 sub=$2 classes=$3 i=0 f d j
  rm -rf "${AAR:?}/$sub"
  mkdir -p "$AAR/$sub" "$classes"
  [ -s "$list" ] || return 0
  while IFS= read -r f || [ -n "$f" ]; do
    [ -n "$f" ] || continue
    i=$((i + 1))
    d=$AAR/$sub/$(printf '%03d' "$i")-$(basename "$f" .aar)
    mkdir -p "$d"
    unzip -qo "$f" -d "$d"
    if [ -f "$d/classes.jar" ]; then
      unzip -qo "$d/classes.jar" -d "$classes"
    fi
    for j in "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$classes"; fi
    done
  done < <(tr ':' '\n' < "$list")
}

unpack "$AAR/main.path" main "$OUT/classes"
unpack "$AAR/test.path" test "$OUT/test-classes"

APP_PACKAGE=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -n 1)

# aapt v1: for -S, the first directory that has a resource wins (left to right):
# the app's res first, then the AARs in Maven's order (direct dependencies first).
RES_ARGS=(-S "$APP_RES")
PACKAGES=(com.lorrerel)  # the code imports com.lorrerel.R too
for d in "$AAR"/main/*/; do
  d=${d%/}
  if [ -d "$d/res" ]; then RES_ARGS+=(-S "$d/res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" 2>/dev/null | head -n 1)
  if [ -n "$p" ] && [ "$p" != "$APP_PACKAGE" ]; then PACKAGES+=("$p"); fi
done
EXTRA=$(printf '%s\n' "${PACKAGES[@]}" | sort -u | paste -sd: -)

rm -rf "$GEN"
mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --no-crunch \
  -M "$MANIFEST" \
  -I "$FRAMEWORK_RES" \
  "${RES_ARGS[@]}" \
  -A "$BASE/src/main/assets" \
  ${EXTRA:+--extra-packages "$EXTRA"} \
  -J "$GEN" \
  -F "$APK"

mkdir -p "$OUT/test-classes/com/android/tools"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$APP_PACKAGE
EOF
echo "android-prep: $(ls "$AAR/main" | wc -l) main AARs, $(ls "$AAR/test" | wc -l) test AARs; R for $APP_PACKAGE and $(echo "$EXTRA" | tr ':' '\n' | grep -c .) library packages"
