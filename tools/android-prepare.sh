#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, puts their classes on the class paths, adapts their
# resources for Debian's aapt (v1, API 29 framework), generates R for the app and every
# library package in one aapt run, compiles R, and points Robolectric at the resource APK.
# Usage: android-prepare.sh TARGET_DIR BASE_DIR PACKAGE AAPT FRAMEWORK_RES_APK
set -euo pipefail
target=$1; base=$2; pkg=$3; aapt=$4; framework=$5
android=$target/android
mkdir -p "$android" "$target/classes" "$target/test-classes/com/android/tools"

# Up-to-date check over every input.
sum=$( { cat "$0"; ls -l "$target"/aar-files/ "$target"/test-aar-files/; find "$base/src/main/res" "$base/src/main/AndroidManifest.xml" -type f -exec sha1sum {} + | sort; } | sha1sum | cut -d' ' -f1)
if [ -f "$android/inputs.sha1" ] && [ "$(cat "$android/inputs.sha1")" = "$sum" ] && [ -d "$target/classes/com/quaderel" ] \
   && [ -f "$target/test-classes/com/android/tools/test_config.properties" ]; then
  echo "android-prepare: up to date"; exit 0
fi

rm -rf "$target/aars" "$android/lib-res" "$target/generated-sources/r"
mkdir -p "$target/aars" "$android/lib-res" "$target/generated-sources/r"
packages=()
ordered=()
for aar in "$target"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$target/aars/$name
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes" -x 'META-INF/MANIFEST.MF' 2>/dev/null || true
  done
  if [ -f "$dir/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && packages+=("$p")
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res=$android/lib-res/$name
    cp -r "$dir/res" "$res"
    find "$res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\)' -exec rm -rf {} +
    find "$res" -name '*.xml' -exec sed -i \
      -e '/android:lStar/d' \
      -e 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' \
      -e 's|<attr format="[^"]*" name="\(android:[^"]*\)"|<attr name="\1"|g' \
      -e 's|<attr name="\(android:[^"]*\)" format="[^"]*"|<attr name="\1"|g' {} +
    find "$res" -name '*.xml' -not -path '*/values*' -exec sed -i -e 's|"@id/|"@+id/|g' {} +
    case "$name" in
      androidx.core.core-1*) last=$res ;;
      *) ordered+=("$res") ;;
    esac
  fi
done
# material first, then appcompat, the rest, and core last: with aapt v1 the first match wins
sorted=()
for r in "${ordered[@]}"; do case "$(basename "$r")" in *.material-1*) sorted+=("$r");; esac; done
for r in "${ordered[@]}"; do case "$(basename "$r")" in androidx.appcompat.appcompat-1*) sorted+=("$r");; esac; done
for r in "${ordered[@]}"; do case "$(basename "$r")" in *.material-1*|androidx.appcompat.appcompat-1*) ;; *) sorted+=("$r");; esac; done
[ -n "${last:-}" ] && sorted+=("$last")

# the test AARs (androidx.test) go on the test class path
for aar in "$target"/test-aar-files/*.aar; do
  [ -f "$aar" ] || continue
  dir=$target/aars/test-$(basename "$aar" .aar)
  mkdir -p "$dir"
  unzip -qo "$aar" classes.jar -d "$dir"
  unzip -qo "$dir/classes.jar" -d "$target/test-classes" -x 'META-INF/MANIFEST.MF' 2>/dev/null || true
done
rm -f "$target"/test-classes/META-INF/*.kotlin_module

# kotlinc 1.7 cannot read module files newer than metadata 1.8
for m in "$target"/classes/META-INF/*.kotlin_module; do
  [ -f "$m" ] || continue
  read -r major minor <<<"$(od -An -tu1 -j4 -N8 "$m" | awk '{print $4, $8}')"
  if [ "$major" -gt 1 ] || [ "$minor" -gt 8 ]; then rm -f "$m"; fi
done

cp "$base/src/main/AndroidManifest.xml" "$android/AndroidManifest.xml"
args=(package -f -m --auto-add-overlay --no-version-vectors -M "$android/AndroidManifest.xml" -I "$framework"
      -S "$base/src/main/res")
for r in "${sorted[@]}"; do args+=(-S "$r"); done
extra=$(printf '%s\n' "${packages[@]}" | grep -vx "$pkg" | sort -u | paste -sd:)
args+=(-J "$target/generated-sources/r" --custom-package "$pkg" --extra-packages "$extra" -F "$android/resources.ap_")
"$aapt" "${args[@]}"

find "$target/generated-sources/r" -name R.java > "$android/r-sources.txt"
javac --release 17 -proc:none -nowarn -d "$target/classes" @"$android/r-sources.txt"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$android/AndroidManifest.xml
android_resource_apk=$android/resources.ap_
android_custom_package=$pkg
PROPS
echo "$sum" > "$android/inputs.sha1"
echo "android-prepare: R for $pkg and $(echo "$extra" | tr ':' '\n' | wc -l) library packages"
