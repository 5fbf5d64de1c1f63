#!/usr/bin/env bash
# The Android part of the build, run by pom.xml with the jetifier's class path as its argument:
# 1. unpacks each AAR (once: again only when an AAR changes or the set of AARs does) of target/aar-files into target/aars/<name>, in a form this aapt reads;
# 2. jetifies the classes of the AARs built on the support library;
# 3. puts every AAR's classes.jar and libs/*.jar into target/classes;
# 4. links src/main/res with every AAR's res (Debian's aapt against Android 10's framework-res.apk) and writes
#    R for the app, the project's other R packages and each AAR's package, R2 for the ButterKnife modules,
#    the resource APK and Robolectric's test_config.properties.
set -euo pipefail
jetifier_classpath=$1
cd "$(dirname "$0")/.."
base=$PWD
target=$base/target
classes=$target/classes
mkdir -p "$classes"

stamp=$target/aars/.unpacked
if [ ! -f "$stamp" ] || [ -n "$(find "$target/aar-files" -newer "$stamp" -name '*.aar')" ] \
    || [ "$(ls "$target/aar-files")" != "$(cat "$stamp")" ]; then
  rm -rf "$target/aars"
  for file in "$target"/aar-files/*.aar; do
    dir=$target/aars/$(basename "$file" .aar)
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$file")
  done
  # Three forms that newer AARs use and this aapt does not read: <id name=".."/>, a format on an android: attr
  # and a layout's reference to an id declared further down.
  find "$target/aars" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' {} +
  find "$target/aars" -path '*/res/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +

  java -cp "$jetifier_classpath" "$base/build/Jetify.java" \
    "$target"/aars/{arouter-api,bga-banner,bga-refreshlayout,rxlifecycle-components,rxlifecycle-android}/classes.jar

  for jar in "$target"/aars/*/classes.jar "$target"/aars/*/libs/*.jar; do
    [ -f "$jar" ] && (cd "$classes" && jar xf "$jar" && rm -rf META-INF)
  done
  ls "$target/aar-files" > "$stamp"
fi

out=$target/generated-sources/r
fresh=$target/r-fresh
rm -rf "$fresh"; mkdir -p "$fresh" "$out"
res=(-S src/main/res)
packages=(com.obrenia.helper com.zallalio.commonui com.zallalio.quota com.zallalio.user com.zallalio.wys com.netease.nim.avchatkit)
for aar in "$target"/aars/*/; do
  [ -d "$aar/res" ] && res+=(-S "$aar/res")
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
  [ -n "$package" ] && [ -s "$aar/R.txt" ] && packages+=("$package")
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -J "$fresh" -F "$target/resources.ap_"
for module in quota user wys; do
  dir=$fresh/com/zallalio/$module
  sed 's/^public final class R {/public final class R2 {/' "$dir/R.java" > "$dir/R2.java"
done
# Only changed R files are replaced, so that an unchanged R does not make the compiler start over.
(cd "$fresh" && find . -name '*.java') | while read -r file; do
  cmp -s "$fresh/$file" "$out/$file" || { mkdir -p "$(dirname "$out/$file")"; cp "$fresh/$file" "$out/$file"; }
done

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPERTIES
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.obrenia.jztuser
PROPERTIES
