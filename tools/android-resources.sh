#!/usr/bin/env bash
# Run by Maven in generate-sources. Unpacks the AARs that the dependency plugin copied (their
# classes into target/classes, test-only ones into target/test-classes), compiles src/main/res and
# the AARs' res with Debian's aapt into target/resources.ap_ (the app's res wins), writes an R
# class for each AAR's package with the ids aapt gave, and points Robolectric at the manifest and
# the compiled table. The app itself compiles against its own R.java; public.xml keeps ids equal.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar $T/aar-test $T/aapt $T/generated-sources/r
mkdir -p $T/aar $T/aar-test $T/aapt $T/generated-sources/r $T/classes $T/test-classes/com/android/tools

unpack() { # AAR, folder to unpack it in, folder for its classes
  local d="$2/$(basename "$1" .aar)"
  unzip -qo "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qqo "$j" -d "$3" || [ $? = 1 ]; fi
  done
}
for a in $T/aars/*.aar; do unpack "$a" $T/aar $T/classes; done
for a in $T/test-aars/*.aar; do unpack "$a" $T/aar-test $T/test-classes; done

# aapt v1 reads no aapt2 syntax and no resources newer than its framework (API 29).
res_args=(-S src/main/res)
for d in $T/aar/*; do
  [ -d "$d/res" ] || continue
  rm -rf "$d"/res/*-v3[0-9]* "$d"/res/*-v[4-9][0-9]*
  find "$d/res" -path '*/values*' -name '*.xml' -exec perl -pi -e \
    's#<id name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g; s#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="$1"#g; s#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="$1"#g' {} +
  find "$d/res" -name '*.xml' ! -path '*/values*' -exec perl -pi -e 's#"\@id/#"\@+id/#g' {} +
  res_args+=(-S "$d/res")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FRAMEWORK "${res_args[@]}" \
  -A src/main/assets -0 webp -0 png -0 json -J $T/aapt --output-text-symbols $T/aapt -F $T/resources.ap_

# One R per library package: the symbols of its own R.txt, with the ids from aapt's R.txt.
declare -A symbols
for d in $T/aar/*; do
  [ -s "$d/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  symbols[$pkg]="${symbols[$pkg]:-} $d/R.txt"
done
for pkg in "${!symbols[@]}"; do
  mkdir -p "$T/generated-sources/r/${pkg//.//}"
  # shellcheck disable=SC2086
  sort -u ${symbols[$pkg]} | awk -v pkg="$pkg" '
    { line = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", line) }
    NR == FNR { id[$2 " " $3] = line; next }
    { if (($2 " " $3) in id) line = id[$2 " " $3]
      body[$2] = body[$2] "    public static final " $1 " " $3 " = " line ";\n" }
    END { print "package " pkg ";\n\npublic final class R {"
          for (t in body) printf "  public static final class %s {\n%s  }\n", t, body[t]
          print "}" }' $T/aapt/R.txt - > "$T/generated-sources/r/${pkg//.//}/R.java"
done

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.ixrovio.ios_sticker_emoji
PROPS
