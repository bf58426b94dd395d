#!/usr/bin/env bash
# Run by Maven in generate-sources, with framework-res.apk as $1. Unpacks the AARs that
# maven-dependency-plugin copied (their classes into target/classes, the test-only ones into
# target/test-classes), makes R with aapt from this project's and the AARs' resources, and writes
# the resource apk and test_config.properties through which Robolectric loads the app.
set -euo pipefail
cd "$(dirname "$0")"
res=() packages=()
for scope in main test; do
  classes=target/classes
  if [ $scope = test ]; then classes=target/test-classes; fi
  mkdir -p $classes
  for aar in $(find target/aar/$scope -name '*.aar' | sort); do
    dir=${aar%.aar}
    rm -rf "$dir"
    unzip -q "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d $classes; fi
    done
    if [ $scope = main ] && [ -d "$dir/res" ]; then
      res+=(-S "$dir/res")
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
    fi
  done
done
mkdir -p target/generated-sources/r target/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I "$1" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J target/generated-sources/r -F target/resources.apk
cat > target/test-classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/target/resources.apk
android_custom_package=com.renberen.game
END
