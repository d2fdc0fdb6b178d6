#!/bin/sh
# aapt.sh APP_DIR OUT_DIR BUILD_DIR 'LIB_DIR_GLOB...'
#   Debian's aapt over the app's res/ and assets/ and the unpacked AARs' res/: R.java for com.lordemex.android
#   and each library package, the resources file, and the test_config.properties Robolectric reads.
set -eu
APP=$1; OUT=$2; BUILD=$3; LIBS=$4
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$OUT"; mkdir -p "$OUT/r" "$OUT/test-config/com/android/tools"
RES="-S $APP/src/main/res"     # the first -S wins on duplicates: the app overrides libraries
PKGS=""
for d in $LIBS; do             # unquoted on purpose: word-split and glob
  d=${d%/}
  [ -d "$d/res" ] || continue  # no resources, no R class (none of these libraries' classes names one)
  RES="$RES -S $d/res"
  p=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*[[:space:]]package="\([^"]*\)".*/\1/p')
  [ -n "$p" ] && PKGS="$PKGS $p"
done
EXTRA=$(echo $PKGS | tr ' ' '\n' | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M "$APP/src/main/AndroidManifest.xml" -I "$FRAMEWORK" $RES -A "$APP/src/main/assets" \
  -J "$OUT/r" --custom-package com.lordemex.android --extra-packages "$EXTRA" \
  -F "$BUILD/resources.ap_"
cat > "$OUT/test-config/com/android/tools/test_config.properties" <<P
android_merged_manifest=$APP/src/main/AndroidManifest.xml
android_resource_apk=$BUILD/resources.ap_
android_custom_package=com.lordemex.android
P
