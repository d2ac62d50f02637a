#!/usr/bin/env bash
# Links the app's resources with the AARs' resources through Debian's aapt: writes R.java for the app
# and every library package, the resource package that Robolectric reads, and its test_config.properties.
# Usage: bash build/aapt.sh <build directory>; the AARs are in <build directory>/aar-files.
set -euo pipefail
top=$(cd "$(dirname "$0")/.." && pwd)
out=$1
work=$out/aapt
rm -rf "$work" "$out/generated-sources/r"
mkdir -p "$work/res" "$out/generated-sources/r" "$out/test-classes/com/android/tools"

# Unpacks each AAR into aars/<name>, where the app module finds its classes.jar.
for file in "$out"/aar-files/*.aar; do
  dest="$out/aars/$(basename "$file" .aar)"
  if [ ! -f "$dest/classes.jar" ] || [ "$file" -nt "$dest/classes.jar" ]; then
    rm -rf "$dest" && mkdir -p "$dest" && (cd "$dest" && jar xf "$file")
  fi
done

args=()
packages=()
for aar in "$out"/aars/*/; do
  name=$(basename "$aar")
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
  [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ] || continue
  cp -r "$aar/res" "$work/res/$name"
  # Four edits that Debian's aapt needs to read the libraries' resources.
  find "$work/res/$name" -name '*.xml' -print0 | xargs -0 perl -pi \
    -e 's/"\@id\//"\@+id\//g;' \
    -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g; s/(<attr name="android:[^"]*") format="[^"]*"/$1/g;' \
    -e 's/<id name="([^"]*)"\s*\/>/<item name="$1" type="id"\/>/g;' \
    -e 's/<attr name="android:lStar"\s*\/>//g; s/ android:lStar="[^"]*"//g;'
  args+=(-S "$work/res/$name")
  packages+=("$package")
done

# The app's own resources are linked from a copy in which a reference to an id declared further down
# the same layout ("@id/...") may declare it, as the libraries' copies do.
cp -r "$top/src/main/res" "$work/res/app"
find "$work/res/app" -name '*.xml' -print0 | xargs -0 perl -pi -e 's/"\@id\//"\@+id\//g;'

aapt package -f -m --auto-add-overlay \
  -J "$out/generated-sources/r" \
  -M "$top/src/main/AndroidManifest.xml" \
  -S "$work/res/app" "${args[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -A "$top/src/main/assets" \
  -F "$work/resources.ap_"

# androidx.core reads ColorStateListItem_android_lStar, which the edit above removed: it takes the
# index of ColorStateListItem_lStar.
core_r="$out/generated-sources/r/androidx/core/R.java"
index=$(sed -n 's/.*int ColorStateListItem_lStar *= *\([0-9]*\);.*/\1/p' "$core_r" | head -n 1)
sed -i "s/\(public static final int ColorStateListItem_lStar *= *[0-9]*;\)/\1\n        public static final int ColorStateListItem_android_lStar = $index;/" "$core_r"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$work/resources.ap_
android_merged_assets=$top/src/main/assets
android_custom_package=com.privevel.esportlogo
EOF
