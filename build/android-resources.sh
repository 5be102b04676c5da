#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that Maven copied into
# target/aars and target/test-aars, puts their classes on the class path, links the app's and
# the libraries' resources with Debian's aapt (R classes and target/resources.ap_) and writes
# the config through which Robolectric finds the app.
set -euo pipefail
base=$1
target=$2
pkg=$3
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

res_args=()
packages=()
for kind in aars test-aars; do
  classes="$target/classes"
  [ "$kind" = test-aars ] && classes="$target/test-classes"
  [ -d "$target/$kind" ] || continue
  for dir in "$target/$kind"/*/; do
    aar=$(ls "$dir"*.aar 2>/dev/null | head -1) || true
    [ -n "$aar" ] || continue
    out="${dir}unpacked"
    if [ ! -d "$out" ]; then
      unzip -q -o "$aar" -d "$out"
      # aapt v1 reads neither the short <id name=..> form nor a format on android: attrs in styleables.
      [ -d "$out/res" ] && find "$out/res" -path '*/values*' -name '*.xml' | while read -r f; do
        sed -i -e 's|<id name="\([^"]*\)"[^/>]*/>|<item type="id" name="\1"/>|g' \
               -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' \
               -e 's|<attr name="\(android:[^"]*\)" format="[^"]*"|<attr name="\1"|g' "$f"
      done || true
    fi
    for jar in "$out/classes.jar" "$out"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$classes"; fi
    done
    if [ "$kind" = aars ] && [ -d "$out/res" ] && [ -n "$(ls -A "$out/res")" ]; then
      res_args+=(-S "$out/res")
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -1)")
    fi
  done
done

extra=$(IFS=:; echo "${packages[*]}")
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" \
  -J "$target/generated-sources/r" --extra-packages "$extra" \
  -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=$pkg
PROPS
