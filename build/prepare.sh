#!/usr/bin/env bash
# Build step (generate-sources): unpacks the AARs that Maven copied into target/aar, puts their
# classes on the main and test class paths, and runs Debian's aapt once over the app's res/ and
# every AAR's res/ to make all R classes and the resource apk that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# The parts of src/main/java in the build: all of it (a developer may stage more with $2).
INCLUDED="com ${2:-}"
rm -rf $T/exploded $T/aar-res $T/generated-sources/aapt $T/src
mkdir -p $T/src
for part in $INCLUDED; do
  mkdir -p "$T/src/$(dirname $part)" && cp -alf "src/main/java/$part" "$T/src/$(dirname $part)/"
done
mkdir -p $T/classes $T/test-classes $T/exploded/main $T/exploded/test $T/aar-res $T/generated-sources/aapt

# $1 = scope (main/test), $2 = class output folder
extract() {
  for aar in $T/aar/$1/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    [ "$1" = test ] && [ -e "$T/aar/main/$name.aar" ] && continue
    d=$T/exploded/$1/$name
    mkdir -p "$d" && unzip -q -o "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -e "$jar" ] && unzip -q -o "$jar" -d "$2" -x 'module-info.class' 'META-INF/*.SF' 'META-INF/*.RSA' 2>/dev/null || true
    done
    if [ "$1" = main ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      cp -r "$d/res" "$T/aar-res/$name"
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
      [ -s "$d/R.txt" ] && echo "$pkg" >> $T/aar-res/packages.txt
    fi
  done
}
extract main $T/classes
extract test $T/test-classes

# Forms that Debian's aapt rejects: <id name=/> shorthand, format= on android: attrs in a
# styleable, forward "@id/" references in layouts.
for r in $T/aar-res/*/; do
  find "$r" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id\s+name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr\s+format="[^"]+"\s+name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr\s+name="(android:[^"]+)"\s+format="[^"]+"#<attr name="\1"#g' {} +
  find "$r" -path '*/layout*/*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
done

packages="com.draneria.base:com.draneria.common_ui:com.draneria.mvp:com.draneria.doctor.home:com.draneria.doctor.login:com.draneria.doctor.mine:com.draneria.doctor.patient:com.tencent.qcloud.tuikit.tuichat"
[ -f $T/aar-res/packages.txt ] && packages="$packages:$(sort -u $T/aar-res/packages.txt | paste -sd:)"
res_args=(-S src/main/res)
for r in $T/aar-res/*/; do res_args+=(-S "$r"); done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FRAMEWORK \
  "${res_args[@]}" --extra-packages "$packages" -J $T/generated-sources/aapt -F $T/app-res.apk

# The parcelize compiler plugin, renamed to the class names of the compiler kotlin-maven-plugin runs.
python3 build/relocate.py $T/plugins/kotlin-parcelize-compiler.jar $T/plugins/kotlin-parcelize-compiler-plain.jar
