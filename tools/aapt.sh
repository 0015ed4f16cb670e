#!/usr/bin/env bash
# Unpacks each AAR's classes into target/classes, then has aapt build target/app.apk (read by
# Robolectric) and the R classes of the app and of each library with resources.
set -e
cd "$(dirname "$0")/.."
mkdir -p target/classes target/gen
res=() pkgs=()
for aar in target/aar/*.aar; do
  d=${aar%.aar}
  rm -rf "$d" && unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d target/classes
  if [ -d "$d/res" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
  fi
done
aapt package -f -m -J target/gen -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -F target/app.apk \
  --custom-package com.lib.xgromore --auto-add-overlay --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
