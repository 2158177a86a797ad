#!/bin/bash
# Unpacks each AAR that Maven resolved (target/aars-*.txt): its classes.jar and libs/*.jar go to
# target/classes (test-only AARs to target/test-classes), its res/ joins one aapt run that makes
# the final R classes (app and AAR packages) and the resource APK that Robolectric reads.
set -e
FRAMEWORK="$1"
T=target
mkdir -p $T/aars $T/classes $T/test-classes $T/generated-sources/r
read_list() { tr ':' '\n' < "$1" | grep '\.aar$' || true; }
MAIN=$(read_list $T/aars-main.txt)
RES=()
PKGS=()
for aar in $(read_list $T/aars-test.txt); do
  dir=$T/aars/$(echo "$aar" | md5sum | cut -c1-12)
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  fi
  out=$T/test-classes
  if echo "$MAIN" | grep -qxF "$aar"; then
    out=$T/classes
  fi
  # androidx AARs come only with Firebase; their resources clash with the support library's,
  # so they give classes only.
  if [ $out = $T/classes ] && [[ "$aar" != */androidx/* ]]; then
    [ -d "$dir/res" ] && RES+=(-S "$dir/res")
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$pkg" ] && PKGS+=("$pkg")
  fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qqo "$jar" -d "$out" -x "META-INF/*" || [ $? = 11 ]; fi
  done
done
ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -S src/main/res "${RES[@]}" "${ASSETS[@]}" -J $T/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}")" -F $T/resources.ap_
