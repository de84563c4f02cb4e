#!/bin/bash
# Copies src/main/java less the files on not-built.txt (and the R$*.java copies of aapt's output)
# into target/src, unpacks each AAR (classes onto the class path, res for aapt) and runs aapt.
set -euo pipefail
T=target; rm -rf $T/src; mkdir -p $T/aar $T/classes $T/generated-sources/r $T/src
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) ! -name 'R$*.java' | sed 's|^\./||' | sort) \
  | comm -23 - <(grep -v '^#' not-built.txt | sort) > $T/built.txt
(cd src/main/java && tar cf - -T ../../../$T/built.txt) | tar xf - -C $T/src
res=(-S src/main/res); pk=(com.cyrenex.animal.game.popnew)
for a in $T/aars/*.aar; do
  n=$(basename "$a" .aar); d=$T/aar/$n
  [ -d "$d" ] || { mkdir -p "$d"; unzip -qo "$a" -d "$d"; }
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); find "$d/res" -path "*/values*/*.xml" -exec sed -i -E -e 's#<id name=("[^"]*") */>#<item type="id" name=\1/>#g' -e 's#<attr format="[^"]*" name="android:#<attr name="android:#' {} +; fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1); [ -n "$p" ] && pk+=("$p")
done
extra=$(IFS=:; echo "${pk[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages $extra
mkdir -p $T/test-classes/com/android/tools
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.puzzle.lucky.match\n' \
  "$PWD/$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > $T/test-classes/com/android/tools/test_config.properties
