#!/usr/bin/env bash
# The Android part of the Maven build; run by exec-maven-plugin in generate-sources.
#   android-prepare.sh BASEDIR TARGET_DIR APP_PACKAGE FRAMEWORK_RES_APK
# Input: the AARs that maven-dependency-plugin copied to TARGET_DIR/aar-files/{main,test}
# (repository layout). Output:
#   TARGET_DIR/aar/{main,test}/g/a/v/          each AAR unpacked (classes.jar, res/, R.txt ...)
#   TARGET_DIR/classes, TARGET_DIR/test-classes the AARs' classes (classes.jar + libs/*.jar), so
#                                               that kotlinc, javac and Surefire see them
#   TARGET_DIR/generated-sources/aapt/**/R.java R of the app package and of every AAR package
#                                               with resources (aapt --extra-packages)
#   TARGET_DIR/app-resources.ap_, TARGET_DIR/R.txt  compiled resources + manifest, final ids
#   TARGET_DIR/test-classes/com/android/tools/test_config.properties  read by Robolectric
set -euo pipefail
base=$1 target=$2 pkg=$3 framework=$4
for tool in aapt unzip; do
  command -v $tool >/dev/null 2>&1 || { echo "$tool not found: run ./install-deps.sh" >&2; exit 1; }
done
[ -f "$framework" ] || { echo "$framework not found: run ./install-deps.sh" >&2; exit 1; }

# unzip's exit code 11 = "no entry matched a pattern"; an empty jar is fine too
unzip_ok() { local rc=0; unzip -q -o "$@" 2>/dev/null || rc=$?; [ $rc -eq 0 ] || [ $rc -eq 11 ] || [ $rc -eq 1 ]; }

# attributes of the framework that aapt links against (-I); newer AARs use a few newer ones
fw_attrs=$target/framework-attrs.txt
mkdir -p "$target"
aapt dump resources "$framework" | grep -oE 'android:attr/[A-Za-z0-9_]+' | sed 's#android:attr/##' | sort -u > "$fw_attrs"

# Rewrites an unpacked res/ folder for aapt v1 (Android 10):
#  * <id name="x"/> (aapt2 short form)          -> <item name="x" type="id"/>
#  * <attr name="android:X"/> in a styleable, X unknown to the -I framework (e.g. lStar, API 31)
#                                                -> a local attr android_X: the R field keeps its
#                                                   name (Styleable_android_X) and its index
#  * style items / XML attributes android:X=...  -> dropped (they only matter on newer platforms)
sanitize_res() {
  local res=$1 x
  find "$res" -path '*/values*' -name '*.xml' -exec \
    sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item name="\1" type="id"/>#g' {} +
  for x in $(grep -rhoE 'name="android:[A-Za-z0-9_]+"|android:[A-Za-z0-9_]+=' "$res" \
             | sed -E 's/name="android:([A-Za-z0-9_]+)"/\1/; s/android:([A-Za-z0-9_]+)=/\1/' \
             | sort -u | comm -23 - "$fw_attrs"); do
    echo "android-prepare: ${res#$target/}: android:$x is newer than the -I framework: made local" >&2
    find "$res" -name '*.xml' -exec sed -i -E \
      -e "s#<attr name=\"android:$x\"[[:space:]]*/>#<attr name=\"android_$x\" format=\"reference|string|color|dimension|float|integer|boolean|fraction\"/>#g" \
      -e "/<item name=\"android:$x\"/d" \
      -e "s#[[:space:]]android:$x=\"[^\"]*\"##g" {} +
  done
}

# ---- 0. src/main/java minus the paths listed in excluded-sources.txt -> TARGET_DIR/generated-sources/app
#      kotlinc and javac both compile from this copy (kotlin-maven-plugin has no excludes option).
#      List format: one path a line, relative to src/main/java, then "# reason"; a folder
#      leaves out everything below it. A line without a reason, or a path that is not there, fails.
app_src=$target/generated-sources/app
list=$base/excluded-sources.txt
rm -rf "$app_src" && mkdir -p "$app_src"
cp -a "$base/src/main/java/." "$app_src/"
if [ -f "$list" ]; then
  n=0
  while read -r path reason || [ -n "$path" ]; do
    case $path in ''|'#'*) continue ;; esac
    case $reason in '#'*[![:space:]]*) ;; *) echo "$list: no reason given for $path" >&2; exit 1 ;; esac
    [ -e "$app_src/$path" ] || { echo "$list: $path is not in src/main/java (or is listed twice)" >&2; exit 1; }
    rm -rf "${app_src:?}/$path"
    n=$((n + 1))
  done < "$list"
  echo "android-prepare: $n paths of src/main/java left out of the build (excluded-sources.txt)"
fi

# ---- 1. unpack the AARs, put their classes on the class paths
declare -A classes_dir=([main]=$target/classes [test]=$target/test-classes)
# When the set of AARs changed (deps.txt re-locked) start over, so no class or resource of an
# old version survives in target/. Compilation comes after this step and refills target/classes.
fingerprint=$( (cd "$target" && find aar-files -name '*.aar' 2>/dev/null | sort) | sha1sum | cut -c1-40)
if [ "$(cat "$target/aar/.fingerprint" 2>/dev/null)" != "$fingerprint" ]; then
  rm -rf "$target/aar" "$target/classes" "$target/test-classes"
  mkdir -p "$target/aar" && echo "$fingerprint" > "$target/aar/.fingerprint"
fi
for scope in main test; do
  src=$target/aar-files/$scope
  [ -d "$src" ] || continue
  mkdir -p "${classes_dir[$scope]}"
  while IFS= read -r aar; do
    rel=${aar#$src/}
    dir=$target/aar/$scope/$(dirname "$rel")
    stamp=$dir/.unpacked
    if [ ! -f "$stamp" ] || [ "$aar" -nt "$stamp" ]; then
      rm -rf "$dir" && mkdir -p "$dir"
      unzip_ok "$aar" -d "$dir" 'classes.jar' 'libs/*' 'res/*' 'assets/*' 'AndroidManifest.xml' 'R.txt'
      [ -d "$dir/res" ] && sanitize_res "$dir/res"
      for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip_ok "$jar" -x 'META-INF/MANIFEST.MF' -d "${classes_dir[$scope]}"
      done
      touch "$stamp"
    fi
  done < <(find "$src" -name '*.aar' | sort)
done

# ---- 2. resources
gen=$target/generated-sources/aapt
rm -rf "$gen" && mkdir -p "$gen"
manifest=$base/src/main/AndroidManifest.xml
res_args=(-S "$base/src/main/res")   # first -S wins on duplicates: the app overrides libraries
packages=()
while IFS= read -r m; do
  d=$(dirname "$m")
  p=$(grep -o 'package="[^"]*"' "$m" | head -1 | cut -d'"' -f2)
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  [ -s "$d/R.txt" ] && [ -n "$p" ] && packages+=("$p")
done < <(find "$target/aar/main" "$target/aar/test" -name AndroidManifest.xml 2>/dev/null | sort)
extra=$(printf '%s\n' "${packages[@]}" | grep -vx "$pkg" | sort -u | paste -sd: -)
assets_args=()
[ -d "$base/src/main/assets" ] && assets_args=(-A "$base/src/main/assets")

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$manifest" "${res_args[@]}" "${assets_args[@]}" -I "$framework" \
  --min-sdk-version 24 --target-sdk-version 35 \
  -J "$gen" ${extra:+--extra-packages "$extra"} \
  --output-text-symbols "$target" \
  -F "$target/app-resources.ap_"

# ---- 3. tell Robolectric (binary resources mode) where the resources are
conf=$target/test-classes/com/android/tools
mkdir -p "$conf"
{ # the keys Robolectric 4.18 reads (org.robolectric.internal.DefaultManifestFactory)
  echo "android_merged_manifest=$manifest"
  echo "android_resource_apk=$target/app-resources.ap_"
  echo "android_custom_package=$pkg"
} > "$conf/test_config.properties"
echo "android-prepare: $(find "$target/aar" -name .unpacked | wc -l) AARs, R for $pkg + $(printf '%s\n' "${packages[@]}" | sort -u | wc -l) library packages, $((${#res_args[@]} / 2)) res dirs -> $target/app-resources.ap_"
