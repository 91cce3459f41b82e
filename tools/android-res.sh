#!/usr/bin/env bash
set -euo pipefail
cd "$(dirname "$0")/.."
app=com.calbedor.casttochromecast.screenshare
t=target; rm -rf $t/aar $t/generated-sources/r; mkdir -p $t/aar $t/classes $t/test-classes/com/android/tools $t/generated-sources/r $t/res-extra/values
res=(); pkgs=()
for f in $t/aars/main/*.aar $t/aars/test/*.aar; do
  n=$(basename "$f" .aar); [ -d $t/aar/$n ] && continue
  mkdir -p $t/aar/$n && unzip -qo "$f" -d $t/aar/$n
  case "$f" in */main/*) out=$t/classes;; *) out=$t/test-classes;; esac
  for j in $t/aar/$n/classes.jar $t/aar/$n/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -x 'META-INF/*' -d $out; done
  if [ -d $t/aar/$n/res ]; then res+=(-S $t/aar/$n/res); pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $t/aar/$n/AndroidManifest.xml | head -1)); fi
done
# aapt v1 reads neither <id name/> nor format= on android: attrs, and resolves no @id before its @+id
find $t/aar -path '*/res/values*' -name '*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]+)" */>#<item type="id" name="\1"/>#g' \
  -e 's#<attr (format="[^"]*" )?name="(android:[^"]+)"( format="[^"]*")?#<attr name="\2"#g' {} +
{ echo '<resources>'; grep -rhoE '@\+id/[A-Za-z0-9_]+' $t/aar/*/res | sort -u | sed -E 's#@\+id/(.*)#<item type="id" name="\1"/>#'; echo '</resources>'; } > $t/res-extra/values/lib_ids.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -A src/main/assets -S src/main/res -S $t/res-extra "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J $t/generated-sources/r -F $t/resources.ap_
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n' \
  "$PWD/$t/resources.ap_" "$PWD/src/main/AndroidManifest.xml" "$app" > $t/test-classes/com/android/tools/test_config.properties
# The app's own R is compiled here: the compiler leaves out src/main's old R.java, which has the same path.
javac -nowarn -d $t/classes $t/generated-sources/r/${app//.//}/R.java
