# Saca de las AAR (target/aar) sus clases y recursos y genera R con aapt; lo llama Maven en generate-sources.
set -e
cd target
recursos=""
for a in aar/compile/*.aar; do
  d=${a%.aar}; rm -rf "$d"; unzip -qo "$a" -d "$d"
  unzip -qo "$d/classes.jar" -d classes
  [ -d "$d/res" ] && recursos="$recursos -S $d/res"
done
for a in aar/test/*.aar; do
  d=${a%.aar}; rm -rf "$d"; unzip -qo "$a" -d "$d"
  unzip -qo "$d/classes.jar" -d test-classes
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res $recursos \
  --extra-packages android.support.compat:android.support.v7.recyclerview:android.support.coordinatorlayout \
  -J generated-sources/r -F resources.ap_
