#!/usr/bin/env bash
# Called by Maven (generate-sources): unpacks the AARs onto the class path, links the resources
# with Debian's aapt, writes the libraries' R classes, and tells Robolectric where the package is.
set -euo pipefail
root=$(cd "$(dirname "$0")" && pwd)
out=$root/target
aars=$out/aars
gen=$out/generated-sources/aapt
rm -rf "$aars" "$gen"
mkdir -p "$aars" "$gen" "$out/classes" "$out/test-classes/com/android/tools"

unpack() { # unpacks one AAR, puts its classes in target/classes, prints its folder
    local dir=$aars/$(basename "$1" .aar)
    if [ ! -d "$dir" ]; then
        unzip -qo "$1" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d "$out/classes"
        done
        # aapt 1 reads no <id name="x"/> inside <resources>
        find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} + 2>/dev/null || true
    fi
    echo "$dir"
}

res=(-S "$root/src/main/res")
packages=()
for aar in $(tr ':' ' ' < "$out/aars-runtime.txt"); do
    dir=$(unpack "$aar")
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
for aar in $(tr ':' ' ' < "$out/aars-all.txt"); do unpack "$aar" > /dev/null; done

aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$gen" --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$out/resources.ap_"
# The app's own R is the hand-written one in src/main/java.
mv "$gen/com/vincent/autocall/R.java" "$out/app-R.java.generated"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.vincent.autocall
EOF
