#!/bin/bash
# Build step run by Maven (exec-maven-plugin, generate-sources): puts the classes of each AAR on the
# class path, links the AARs' res and the app's res with Debian's aapt2 into target/resources.ap_,
# and writes R for the app and for each AAR package (their nested classes extend the app's).
set -euo pipefail
T=$1; FW=$2; BASE=$(cd "$(dirname "$0")/.." && pwd)
APP=com.seldazo.shuzihuaxiaoyuan
GEN=$T/generated-sources/r
mkdir -p "$T/classes" "$T/test-classes" "$T/aar" "$GEN"

unpack() { # aar, class folder
  local d=$T/aar/$(basename "$1" .aar)
  [ -d "$d" ] || unzip -q -o "$1" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$2"
  done
  true
}

OVERLAYS=(); PACKAGES=()
IFS=: read -r -a MAIN < "$T/aars-main.txt" || true
for aar in "${MAIN[@]}"; do
  unpack "$aar" "$T/classes"
  d=$T/aar/$(basename "$aar" .aar)
  if [ -d "$d/res" ]; then
    [ -f "$d.flat.zip" ] || aapt2 compile --dir "$d/res" -o "$d.flat.zip"
    OVERLAYS+=(-R "$d.flat.zip")
  fi
  PACKAGES+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
IFS=: read -r -a TEST < "$T/aars-test.txt" || true
for aar in "${TEST[@]}"; do
  [[ " ${MAIN[*]} " == *" $aar "* ]] || unpack "$aar" "$T/test-classes"
done

rm -f "$T/aar/app.flat.zip"
aapt2 compile --dir "$BASE/src/main/res" -o "$T/aar/app.flat.zip"
aapt2 link -o "$T/resources.ap_" -I "$FW" --manifest "$BASE/src/main/AndroidManifest.xml" \
  --auto-add-overlay --java "$GEN" "${OVERLAYS[@]}" -R "$T/aar/app.flat.zip"

RJAVA=$GEN/${APP//.//}/R.java
sed -i 's/public static final class/public static class/' "$RJAVA"
TYPES=$(grep -o 'public static class [a-zA-Z_]*' "$RJAVA" | awk '{print $4}')
for p in $(printf '%s\n' "${PACKAGES[@]}" | sort -u); do
  [ "$p" = "$APP" ] && continue
  mkdir -p "$GEN/${p//.//}"
  { echo "package $p;"; echo "public final class R {"
    for t in $TYPES; do echo "  public static final class $t extends $APP.R.$t {}"; done
    echo "}"; } > "$GEN/${p//.//}/R.java"
done
