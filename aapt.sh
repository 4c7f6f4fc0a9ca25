#!/usr/bin/env bash
# Does for the build what Android's Gradle plugin would: puts each AAR's classes.jar on the
# classpath, and has Debian's aapt make R (the app's and each library's) and the resource file.
# Arguments: the AARs, the R folder, the resource file, the classes and test-classes folders.
set -euo pipefail
aars=$1 gen=$2 apk=$3 classes=$4 testclasses=$5
mkdir -p "$gen" "$classes" "$testclasses"
res=(-S src/main/res)
packages=()
for aar in "$aars"/main/*.aar; do
    dir=${aar%.aar}
    unzip -qo "$aar" classes.jar 'res/*' AndroidManifest.xml -d "$dir"
    unzip -qo "$dir/classes.jar" -d "$classes"
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
done
for aar in "$aars"/test/*.aar; do
    unzip -p "$aar" classes.jar > "${aar%.aar}.jar"
    unzip -qo "${aar%.aar}.jar" -d "$testclasses"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -J "$gen" -F "$apk"
