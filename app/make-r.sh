#!/bin/sh
# Makes R with Debian's aapt against framework-res.apk: veltenix.app.R from src/main/res, and the R
# class of each AAR library that has resources (their res merged in, so the ids are real), from the
# AARs that libs/ unpacked. aapt predates two forms that the AARs' res use: <id name=".."/> becomes
# <item type="id" name=".."/>, and the API 31 attribute android:lStar is dropped from styleables.
# Usage: make-r.sh <src/main> <libs/target/aars> <out dir for R.java> <resource apk>
set -e
main=$1; aars=$2; gen=$3; apk=$4
staged=$(dirname "$apk")/lib-res
rm -rf "$staged"; mkdir -p "$staged" "$gen"
dirs=""; packages=""
if [ -d "$aars" ]; then
  for d in "$aars"/*/; do
    name=$(basename "$d")
    [ -s "$d/R.txt" ] || continue
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    [ -n "$package" ] && packages="$packages:$package"
    if [ -d "$d/res" ]; then
      mkdir -p "$staged/$name"; cp -r "$d/res" "$staged/$name/"
      dirs="$dirs -S $staged/$name/res"
    fi
  done
  find "$staged" -path '*values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e '/<attr name="android:lStar"[[:space:]]*\/>/d' {} +
fi
extra=""
[ -n "$packages" ] && extra="--extra-packages ${packages#:}"
aapt package -f -m --auto-add-overlay -M "$main/AndroidManifest.xml" -S "$main/res" $dirs \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F "$apk" $extra
