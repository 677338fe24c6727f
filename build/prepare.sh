#!/usr/bin/env bash
# Build step run by Maven (generate-sources): copies the built sources (all but those in left-out.tsv),
# puts the unpacked AARs' classes on the class path (target/classes), and runs Debian's aapt over
# src/main/res and the AARs' res/ to write the R classes and the resources apk that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# 1. sources: everything under src/main/java except the left-out list (first column)
rm -rf "$T/built-src" && mkdir -p "$T/built-src"
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) > "$T/all-src.txt"
grep -v '^#' left-out.tsv | cut -f1 | sed 's|^src/main/java/||' | sort > "$T/left-out-src.txt" || true
comm -23 "$T/all-src.txt" "$T/left-out-src.txt" > "$T/built-src.txt"
tar -C src/main/java -cf - -T "$T/built-src.txt" | tar -C "$T/built-src" -xf -

# native stand-in for the chart engine's licence library (stubs/native), built with gcc
bash stubs/native/build.sh

# 2. AAR classes (and their libs/*.jar) onto the class path
mkdir -p "$T/classes"
if [ ! -f "$T/aars/.unzipped" ]; then
  for a in "$T"/aar-files/*.aar; do
    n=$(basename "$a" .aar); mkdir -p "$T/aars/$n"; unzip -qo "$a" -d "$T/aars/$n"
  done
  for d in "$T"/aars/*/; do
    for j in "$d"classes.jar "$d"libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"
    done
  done
  touch "$T/aars/.unzipped"
fi

# 3. resources: R classes for the app and each library package, and the resources apk
RES_ARGS=(-S src/main/res)
PKGS=()
for d in "$T"/aars/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt here knows attributes up to API 29: drop the libraries' resources for newer APIs
    find "$d/res" -maxdepth 1 -type d -regex '.*-v3[0-9]+' -exec rm -rf {} +
    # and write the newer <id> tag redefined android: attributes and forward id references in the form it reads
    find "$d/res" -name '*.xml' -path '*values*' -print0 | xargs -0 -r sed -i -e '/android:lStar/d' \
      -e 's|<id name="\([^"]*\)"/>|<item name="\1" type="id"/>|g' -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g'
    find "$d/res" -name '*.xml' -path '*layout*' -print0 | xargs -0 -r sed -i 's|"@id/|"@+id/|g'
    RES_ARGS+=(-S "$d/res")
  fi
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && PKGS+=("$p")
  fi
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | grep -vx 'com.philips.sleepmapper.root' | paste -sd: -)
rm -rf "$T/generated-sources/r" && mkdir -p "$T/generated-sources/r"
# the app's assets (fonts) go into the resources apk too
ASSET_ARGS=()
[ -d src/main/assets ] && ASSET_ARGS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" -I "$FRAMEWORK" \
  -J "$T/generated-sources/r" --custom-package com.philips.sleepmapper.root \
  ${EXTRA:+--extra-packages "$EXTRA"} -F "$T/resources.ap_"
# androidx.core reads the styleable index of android:lStar, which this aapt cannot compile
python3 build/lstar.py "$T/generated-sources/r"
mkdir -p "$T/classes/com/android/tools"
cat > "$T/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$(pwd)/$T/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=com.philips.sleepmapper.root
PROPS
