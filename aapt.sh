#!/usr/bin/env bash
# Called by the build with the target folder. Unpacks each AAR that Maven copied to target/aars:
# its classes go beside the app's (the test libraries' beside the tests'), its res and manifest
# package go to Debian's aapt, which makes R and the resource package that Robolectric reads
# through test_config.properties.
set -e
base=$(cd "$(dirname "$0")" && pwd); out=$1
mkdir -p "$out/classes" "$out/test-classes/com/android/tools" "$out/generated-sources/r"
res=(); pkgs=
cd "$out/aars"
for aar in *.aar; do
    dir=${aar%.aar}
    unzip -qo "$aar" -d "$dir"
    case $aar in
        androidx.test*) classes=$out/test-classes ;;
        *) classes=$out/classes
           [ -d "$dir/res" ] && res+=(-S "$dir/res")
           pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml") ;;
    esac
    unzip -qo "$dir/classes.jar" -x 'META-INF/*' -d "$classes"
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${res[@]}" --extra-packages "${pkgs#:}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$out/generated-sources/r" -F "$out/resources.ap_"
printf '%s\n' "android_merged_manifest=$base/src/main/AndroidManifest.xml" \
    "android_resource_apk=$out/resources.ap_" \
    "android_custom_package=valrador.wheels.happy_ridingwheels" \
    > "$out/test-classes/com/android/tools/test_config.properties"
