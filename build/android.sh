#!/usr/bin/env bash
# Android side of the Maven build, run in generate-sources:
# unpacks the AARs onto Maven's class paths, compiles and links the resources with Debian's aapt2 (ids pinned to the
# committed R.java), writes the libraries' R classes, and tells Robolectric where the manifest and resources are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/classes $T/test-classes/com/android/tools $T/generated-sources/r

unpack() { # $1 list of AARs, $2 classes dir; prints the unpacked folders
  { tr ':' '\n' < "$1"; echo; } | while read -r aar; do
    [ -n "$aar" ] || continue
    d=$T/aar/$(basename "$aar" .aar)
    if [ ! -f "$d/.done" ]; then
      rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
      for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$2" -x 'module-info.class' 'META-INF/versions/*/module-info.class' 2>/dev/null || true # an empty jar is no error
      done
      touch "$d/.done"
    fi
    echo "$d"
  done
}
unpack $T/aars-main.txt $T/classes > $T/aar-dirs.txt
unpack $T/aars-test.txt $T/test-classes > /dev/null

# Library resources, dependencies first (Maven lists them so), then the app's.
overlays=()
while read -r d; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    [ -f "$d.flata" ] || aapt2 compile --dir "$d/res" -o "$d.flata"
    overlays+=(-R "$d.flata")
  fi
done < $T/aar-dirs.txt
rm -f $T/app.flata
aapt2 compile --dir src/main/res -o $T/app.flata

python3 build/r_classes.py stable-ids src/main/java/videodownloader/videosaver/video/download/R.java src/main/res > $T/stable-ids.txt
aapt2 link -o $T/resources.ap_ -I $FRAMEWORK --manifest src/main/AndroidManifest.xml \
  --min-sdk-version 26 --target-sdk-version 34 --auto-add-overlay --no-version-vectors \
  "${overlays[@]}" -R $T/app.flata --stable-ids $T/stable-ids.txt --output-text-symbols $T/R.txt
python3 build/r_classes.py check src/main/java/videodownloader/videosaver/video/download/R.java $T/R.txt
python3 build/r_classes.py libraries $T/R.txt $T/generated-sources/r < $T/aar-dirs.txt

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=videodownloader.videosaver.video.download
PROPS
