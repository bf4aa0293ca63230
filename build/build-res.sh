#!/usr/bin/env bash
# build-res.sh - run by exec-maven-plugin in generate-sources.
#  1. unpacks the AARs Maven resolved (lists written by dependency:build-classpath):
#     main AARs: classes.jar (+ libs/*.jar) -> target/classes, res/ -> aapt
#     test AARs: classes.jar -> target/test-classes (no resources)
#  2. aapt pass 1 (no ids pinned) to learn which resources exist and their real names
#  3. writes values/public.xml pinning the ids of the hand-written R.java files,
#     only for resources that exist
#  4. aapt pass 2 -> target/resources.ap_ + R.java for the library packages, compiled
#     by javac straight into target/classes
#     (--extra-packages, --non-constant-id); the R.java aapt writes for packages
#     that have a hand-written R.java is deleted
#  5. writes com/android/tools/test_config.properties for Robolectric
# usage: build-res.sh BASEDIR BUILDDIR FRAMEWORK_RES_APK HANDWRITTEN_R.java...
set -euo pipefail
BASE=$(cd "$1" && pwd); OUT=$2; FW=$3; shift 3
mkdir -p "$OUT"; OUT=$(cd "$OUT" && pwd)
RJAVA=("$@")
MANIFEST=$BASE/src/main/AndroidManifest.xml
RES=$BASE/src/main/res
ASSETS=$BASE/src/main/assets
W=$OUT/aapt
GEN=$OUT/aapt/gen
CLASSES=$OUT/classes
TCLASSES=$OUT/test-classes

command -v aapt >/dev/null || { echo "build-res.sh: aapt not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FW" ] || { echo "build-res.sh: $FW not found (apt-get install android-framework-res)" >&2; exit 1; }

rm -rf "$W" "$GEN"
mkdir -p "$W/aar" "$GEN" "$CLASSES" "$TCLASSES/com/android/tools"

# ---- 1. unpack AARs -------------------------------------------------------
unz() { # unzip that tolerates "no matching member" (exit 11)
  local rc=0; unzip -qq -o "$@" 2>/dev/null || rc=$?
  [ $rc -eq 0 ] || [ $rc -eq 11 ] || { echo "unzip $* failed ($rc)" >&2; exit 1; }
}
SRES=(); PKGS=(); n=0
main_list=$(tr ':' '\n' < "$OUT/aars-main.txt" | sed '/^$/d')
test_list=$(tr ':' '\n' < "$OUT/aars-test.txt" 2>/dev/null | sed '/^$/d' || true)
for aar in $main_list; do
  n=$((n+1)); d=$W/aar/$(printf %03d $n)-$(basename "$aar" .aar)
  mkdir -p "$d"; unz "$aar" classes.jar 'libs/*.jar' 'res/*' AndroidManifest.xml R.txt -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unz "$j" -x 'META-INF/MANIFEST.MF' -d "$CLASSES"; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt2-only syntax that aapt v1 rejects, rewritten in the unpacked copy:
    #  <id name="x"/>                      -> <item type="id" name="x"/>
    #  <attr format="f" name="android:x"/> -> <attr name="android:x"/>  (format on a framework attr)
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    SRES+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ] || [ -d "$d/res" ]; then
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
for aar in $test_list; do
  grep -qxF "$aar" <<<"$main_list" && continue
  d=$W/aar/test-$(basename "$aar" .aar); mkdir -p "$d"; unz "$aar" classes.jar 'libs/*.jar' -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unz "$j" -x 'META-INF/MANIFEST.MF' -d "$TCLASSES"; done
done

# packages that have a hand-written R: aapt must not generate those
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
OWN=("$APP_PKG")
for r in "${RJAVA[@]}"; do OWN+=("$(sed -n 's/^package \([^;]*\);.*/\1/p' "$r" | head -1)"); done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | grep -vxF -f <(printf '%s\n' "${OWN[@]}") | paste -sd: -)

ASSET_ARGS=(); [ -d "$ASSETS" ] && ASSET_ARGS=(-A "$ASSETS")
COMMON=(package -f --auto-add-overlay -M "$MANIFEST" -I "$FW" "${ASSET_ARGS[@]}")

# ---- 2. pass 1: which resources exist, with their real names ---------------
cp -r "$RES" "$W/res-app"; mkdir -p "$W/res-app/values"
# aapt v1 rejects forward @id/x references to ids that a library layout declares later with
# @+id/x (aapt2 accepts them): declare every @+id of every res dir up front
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$RES" "$W/aar" 2>/dev/null | sed 's#@+id/##' | sort -u \
    | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > "$W/res-app/values/zz_generated_ids.xml"
aapt "${COMMON[@]}" -S "$W/res-app" "${SRES[@]}" -F "$W/pass1.ap_"
# lines like: "spec resource 0x7f140000 com.x:style/Theme.App: flags=..."
aapt dump resources "$W/pass1.ap_" \
  | sed -n 's/^ *spec resource 0x[0-9a-f]* [^:]*:\([^/]*\)\/\(.*\): flags.*/\1 \2/p' > "$W/existing.txt"

# ---- 3. public.xml from the hand-written R.java files ----------------------
awk '
  function hex(s,  i, r) { s = tolower(substr(s, 3)); r = 0
    for (i = 1; i <= length(s); i++) r = r * 16 + index("0123456789abcdef", substr(s, i, 1)) - 1
    return r }
  FNR == NR { java = $2; gsub(/[.:-]/, "_", java); real[$1 " " java] = $2; next }   # existing.txt
  /static final class [a-z]+/ { for (i = 1; i <= NF; i++) if ($i == "class") t = $(i+1); next }
  t != "styleable" && /static final int [A-Za-z0-9_]+ *= *(0x[0-9a-fA-F]+|[0-9]+) *;/ {
    line = $0; sub(/.*static final int /, "", line); split(line, a, /[ =;]+/)
    k = t " " a[1]; v = a[2]; if (v ~ /^0x/) v = hex(v); tid[t] = int(v / 65536) % 256
    if ((k in real) && !(k in seen)) { seen[k] = 1; n++; ty[n] = t; nm[n] = real[k]; id[n] = v }
    else if (!(k in real)) missing++
  }
  END {
    if (missing) printf "build-res.sh: %d R.java ids have no resource (not pinned)\n", missing > "/dev/stderr"
    # aapt v1 aborts ("First type is not attr!") unless attr is type 0x01: pin attr at 0x01 and
    # the type R.java has at 0x01 at attr'"'"'s id; FixTypeIds.java swaps them back in the apk
    sw = ("attr" in tid) ? tid["attr"] : 1
    if (sw != 1) printf "%d\n", sw > swapfile
    for (i = 1; i <= n; i++) {
      t8 = int(id[i] / 65536) % 256; v = id[i]
      if (sw != 1 && t8 == sw) v = v - (sw - 1) * 65536; else if (sw != 1 && t8 == 1) v = v + (sw - 1) * 65536
      printf "%s %s %08x\n", ty[i], nm[i], id[i] > wantfile
      printf "  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", ty[i], nm[i], v }
  }
 ' swapfile="$W/swap.txt" wantfile="$W/want.txt" "$W/existing.txt" "${RJAVA[@]}" > "$W/public.body"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'; cat "$W/public.body"; echo '</resources>'; } \
  > "$W/res-app/values/zz_generated_public.xml"

echo "build-res.sh: pinned $(wc -l < "$W/public.body") ids; $((${#SRES[@]} / 2)) AAR res dirs; extra packages: $(echo "$EXTRA" | tr ':' '\n' | grep -c .)"

# ---- 4. pass 2: the real resource apk + library R classes ------------------
aapt "${COMMON[@]}" -S "$W/res-app" "${SRES[@]}" -F "$OUT/resources.ap_" \
  -J "$GEN" -m --non-constant-id ${EXTRA:+--extra-packages "$EXTRA"}
for p in "${OWN[@]}"; do rm -f "$GEN/${p//.//}/R.java"; done
if [ -s "$W/swap.txt" ]; then # put attr and the type R.java has at 0x01 back in place
  A=$(cat "$W/swap.txt"); AA=$(printf %02x "$A")
  java "$(dirname "$0")/FixTypeIds.java" "$OUT/resources.ap_" "$A"
  find "$GEN" -name R.java -exec sed -i -e "s/0x7f01\([0-9a-f]\{4\}\)/0x7fZZ\1/g" \
    -e "s/0x7f$AA\([0-9a-f]\{4\}\)/0x7f01\1/g" -e "s/0x7fZZ/0x7f$AA/g" {} +
fi
# check: every pinned R.java id is now the id of that resource in the apk
aapt dump resources "$OUT/resources.ap_" \
  | sed -n 's/^ *spec resource 0x\([0-9a-f]*\) [^:]*:\([^/]*\)\/\(.*\): flags.*/\2 \3 \1/p' > "$W/final.txt"
awk 'FNR == NR { have[$1 " " $2] = $3; next }
     { if (have[$1 " " $2] != $3) { print "build-res.sh: id mismatch " $0 " apk has " have[$1 " " $2] > "/dev/stderr"; bad++ } }
     END { exit bad > 0 }' "$W/final.txt" "$W/want.txt"
# library R classes are data only: compile them here, straight into target/classes
javac -nowarn -encoding UTF-8 -d "$CLASSES" $(find "$GEN" -name R.java)

# ---- 5. Robolectric test config --------------------------------------------
cat > "$TCLASSES/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/resources.ap_
android_merged_assets=$ASSETS
android_custom_package=$APP_PKG
EOF
