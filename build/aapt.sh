#!/usr/bin/env bash
# Packages src/main/res with the AARs' res folders (Debian's aapt against framework-res.apk) into
# target/resources.ap_, generates the R classes the AAR libraries need (the tree's own R.java files
# stay: generated copies of them are dropped), and points Robolectric at the apk and manifest.
set -e
T=$1; FW=$2; B=$(pwd)
python3 "$B/build/fix-aar-res.py" "$T/aar" "$T/aar-res" 29
# aapt1 knows no navigation resource type: graphs go in as xml resources (public.xml keeps their ids)
rm -rf "$T/res-main"; cp -r "$B/src/main/res" "$T/res-main"
if [ -d "$T/res-main/navigation" ]; then mkdir -p "$T/res-main/xml"; mv "$T/res-main/navigation"/* "$T/res-main/xml/"; rmdir "$T/res-main/navigation"; fi
find "$T/res-main" -name '*.xml' -exec sed -i 's#@navigation/#@xml/#g; s#type="navigation"#type="xml"#' {} +
res=(-S "$T/res-main"); pkgs=""
for d in "$T"/aar/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && pkgs="$pkgs:$p"
  r=$T/aar-res/$(basename "$d")/res
  [ -d "$r" ] && [ -n "$(ls -A "$r")" ] && res+=(-S "$r")
done
G=$T/generated-sources/r
rm -rf "$G"; mkdir -p "$G"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$B/src/main/AndroidManifest.xml" "${res[@]}" -I "$FW" \
  -A "$B/src/main/assets" -F "$T/resources.ap_" -J "$G" --extra-packages "${pkgs#:}"
python3 "$B/build/swap-res-types.py" "$T/resources.ap_" "$G"
( cd "$G" && find . -name R.java | while read -r r; do [ -f "$B/src/main/java/$r" ] && rm "$r"; done ) || true
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_merged_assets=$B/src/main/assets
android_custom_package=com.talrabex.music.car
P
