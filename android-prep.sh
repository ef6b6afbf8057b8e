#!/usr/bin/env bash
# Prepares the Android side of the build (run by exec-maven-plugin in generate-sources):
# unpacks every AAR of the dependency tree (target/aars.txt) so that its jars are on the class
# path, compiles src/main/res with the AARs' res/ through Debian's aapt into target/resources.ap_
# (which Robolectric loads) and writes R.java for the app and each library package with resources.
set -euo pipefail
BASE=$1; OUT=$2; JAVAC=$3/bin/javac
AARS=$OUT/aars; GEN=$OUT/generated-sources/r; STAMP=$OUT/android-prep.stamp
MANIFEST=$BASE/src/main/AndroidManifest.xml
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null && [ -f "$FRAMEWORK" ] || { echo "need: apt-get install -y aapt android-framework-res" >&2; exit 1; }
mapfile -t aars < <(grep ':aar:' "$OUT/aars.txt" | sed 's/^ *//; s/ -- .*//; s/ (optional)$//')
sig=$(printf '%s\n' "${aars[@]}" | md5sum | cut -d' ' -f1)
libs_done=false
if [ -f "$STAMP" ] && [ -f "$OUT/resources.ap_" ]; then
  if [ "$(cat "$STAMP")" = "$sig" ]; then
    libs_done=true
    [ -z "$(find "$MANIFEST" "$BASE/src/main/res" "$BASE/src/main/assets" -newer "$STAMP" -print -quit 2>/dev/null)" ] && exit 0
  else rm -rf "$OUT/classes" "$OUT/test-classes" "$AARS"; fi
fi
mkdir -p "$OUT/classes" "$OUT/test-classes" "$AARS"; rm -rf "$GEN"; mkdir -p "$GEN"
res=(); pkgs=(); assets=(); [ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
for line in "${aars[@]}"; do
  IFS=: read -r g a _ <<< "$line"; file=${line##*:}; rest=${line%:*}; scope=${rest##*:}
  d=$AARS/${g}_$a
  if [ ! -d "$d" ]; then
    unzip -qo "$file" -d "$d"; rm -rf "$d/jni" "$d/lint.jar"
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's/="@id\//="@+id\//g' {} + 2>/dev/null || true
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's/<id name="([^"]*)"\/>/<item type="id" name="\1"\/>/g' \
      -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
      -e 's/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g' {} + 2>/dev/null || true
  fi
  dest=$OUT/classes; [ "$scope" = test ] && dest=$OUT/test-classes
  if ! $libs_done; then
    for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$dest"; done
    rm -rf "$dest/META-INF/MANIFEST.MF" "$dest/module-info.class" "$dest/META-INF/versions"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res"); pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
  [ -d "$d/assets" ] && assets+=(-A "$d/assets")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay --non-constant-id -M "$MANIFEST" -I "$FRAMEWORK" \
  -S "$BASE/src/main/res" "${res[@]}" "${assets[@]}" ${extra:+--extra-packages "$extra"} \
  -J "$GEN" -F "$OUT/resources.ap_"
find "$GEN" -name R.java > "$OUT/r-sources.txt"
"$JAVAC" -nowarn -encoding UTF-8 --release 17 -d "$OUT/classes" @"$OUT/r-sources.txt"
echo "$sig" > "$STAMP"
