#!/usr/bin/env bash
# Compiles the app's and its libraries' resources with Debian's aapt: unpacks the aars that Maven
# copied to target/aars, puts their classes into target/classes, and writes the R classes and
# target/resources.ap_, which Robolectric loads. pom.xml runs it in generate-sources.
set -eu
cd "$(dirname "$0")/target"
rm -rf aars-unpacked generated-sources/r
mkdir -p aars-unpacked classes generated-sources/r
res=()
packages=()
for aar in aars/*.aar; do
  dir=aars-unpacked/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  [ ! -f "$dir/classes.jar" ] || unzip -qo "$dir/classes.jar" -d classes
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
    # aapt v1 takes ids only in the <item type="id"> form
    find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)"[^/]*/>|<item type="id" name="\1"/>|g' {} +
    res+=(-S "$dir/res")
  fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r -F resources.ap_ \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
