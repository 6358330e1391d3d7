#!/usr/bin/env bash
# Maven puts no AAR on a class path: unpack each AAR and expand its jars into the class output
# (AARs only the tests use into the test class output), so kotlinc, javac and the tests see them.
set -e
T=$1
expand() {  # expand <aar folder> <classes folder>
  for f in "$1"/*.aar; do
    [ -f "$f" ] || continue
    [ "$1" = "$T/aars-test" ] && [ -f "$T/aars/$(basename "$f")" ] && continue  # already on the main class path
    n=$(basename "$f" .aar); d=$T/aar/$n
    [ -f "$d/.done-$(basename "$2")" ] && continue
    rm -rf "$d"; mkdir -p "$d" "$2"
    unzip -qo "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$2" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 2>/dev/null
    done
    touch "$d/.done-$(basename "$2")"
  done
}
expand "$T/aars" "$T/classes"
expand "$T/aars-test" "$T/test-classes"
# refresh-layout-kernel is built on the old support library: point it at androidx, as Android's build would
[ -d "$T/classes/com/scwang" ] && python3 "$(dirname "$0")/jetify.py" "$T/classes/com/scwang"
exit 0
