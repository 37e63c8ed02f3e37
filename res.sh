#!/bin/bash
# Unpacks the AARs that Maven copied to target/aar (classes into target/classes), compiles the resources with
# aapt into target/app.apk for Robolectric, and compiles the R classes of the app and of each AAR.
set -e
cd target
rm -rf aars gen
mkdir -p aars gen classes/com/android/tools
res=() pkgs=()
for a in aar/*.aar; do
  d=aars/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d classes
  if [ -d "$d/res" ]; then
    find "$d/res" -name '*.xml' -exec sed -i -e 's/<id name=\("[^"]*"\) *\/>/<item type="id" name=\1\/>/g' \
      -e 's/format="[^"]*" *\(name="android:\)/\1/g' {} +
    res+=(-S "$d/res")
  fi
  pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml"))
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S ../src/main/res "${res[@]}" -A ../src/main/assets -J gen -F app.apk --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
javac -d classes $(find gen -name '*.java')
printf '%s\n' android_merged_manifest=src/main/AndroidManifest.xml android_resource_apk=target/app.apk \
  android_custom_package=bpugihyu.com.yyds > classes/com/android/tools/test_config.properties
