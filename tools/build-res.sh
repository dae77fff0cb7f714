#!/bin/bash
# Run by Maven (exec-maven-plugin, phase generate-sources) in the project folder (it cds there itself).
# Arg 1: extra packages that get a copy of the app R class, colon-separated. Arg 2: the build directory (default target).
# Needs Debian packages: aapt android-framework-res (and unzip, else the slower JDK `jar` is used).
set -euo pipefail
cd "$(dirname "$0")/.."
EXTRA=${1:-}
T=$(realpath -m "${2:-target}")
unz() { if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi; }
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r

# 1. unzip each AAR that maven-dependency-plugin copied to target/aar/{main,test}/NAME.aar into .../NAME/,
#    then delete the .aar so that no stale AAR (a changed or removed dependency) survives to the next build
for scope in main test; do
  mkdir -p $T/aar/$scope
  find $T/aar/$scope -mindepth 1 -maxdepth 1 -type d -exec rm -rf {} +
  for a in $T/aar/$scope/*.aar; do [ -f "$a" ] || continue; d=${a%.aar}; mkdir -p "$d"; unz "$a" "$d"; rm "$a"; done
done

# 2. AAR classes onto the class path: main AARs into target/classes, test-only AARs into target/test-classes
for j in $T/aar/main/*/classes.jar $T/aar/main/*/libs/*.jar; do if [ -f "$j" ]; then unz "$j" $T/classes; fi; done
for j in $T/aar/test/*/classes.jar $T/aar/test/*/libs/*.jar; do if [ -f "$j" ]; then unz "$j" $T/test-classes; fi; done

# 3. aapt (v1) cannot read <id name="x"/> (newer AARs use it): rewrite to <item type="id" name="x"/>
find $T/aar -path '*/res/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +

# 4. one aapt run: R.java for the app package + extra packages + every AAR's package, and the resource APK
RES="-S src/main/res"; PKGS=$EXTRA
for d in $T/aar/main/*/; do
  d=${d%/}
  if [ -d $d/res ]; then RES="$RES -S $d/res"; fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
  # their R$id.java are in the tree (src/main/java/androidx/lifecycle/...): no generated copy
  case "$p" in androidx.lifecycle.runtime|androidx.lifecycle.viewmodel.savedstate) p= ;; esac
  if [ -n "$p" ]; then PKGS="$PKGS:$p"; fi
done
ASSETS=; [ -d src/main/assets ] && ASSETS="-A src/main/assets"
rm -rf $T/generated-sources/r/*
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml $RES $ASSETS \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages "${PKGS#:}"

# 5. tell Robolectric where the manifest and the compiled resources (with assets) are
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
P
