#!/usr/bin/env bash
# Runs in generate-sources; installs Debian's aapt, framework-res and unzip where missing. Unpacks
# the AARs that Maven copied to target/aar: their classes go on the class paths (main ones into
# target/classes, test-only ones into target/test-classes), and
# Debian's aapt compiles their res with the app's into target/resources.ap_, writing R for the app,
# the scanner test screen and every library package. Last, it tells Robolectric where all that is.
set -eu
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null \
    || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res unzip
fi
t=$PWD/target
res=() pkgs=test.diqionggang.com.qrcode
rm -rf "$t/aar/x"
for dir in main test; do
  out=$t/classes; [ $dir = test ] && out=$t/test-classes
  mkdir -p "$out"
  for aar in "$t/aar/$dir"/*.aar; do
    name=$(basename "$aar" .aar)
    [ $dir = test ] && [ -f "$t/aar/main/$name.aar" ] && continue
    x=$t/aar/x/$name
    mkdir -p "$x" && unzip -qo "$aar" -d "$x"
    for jar in "$x"/classes.jar "$x"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
    done
    [ $dir = test ] && continue
    pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -n 1)
    # androidx res repeats the support library's, and aapt refuses the duplicate attrs
    case $name in androidx.*) ;; *) [ -d "$x/res" ] && res+=(-S "$x/res") ;; esac
  done
done
mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_" --extra-packages "$pkgs"
mkdir -p "$t/test-classes/com/android/tools" "$t/assets"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<CONF
android_resource_apk=$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$t/assets
android_custom_package=com.zalnevo.hexiao
CONF
