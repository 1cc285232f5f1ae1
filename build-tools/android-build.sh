#!/bin/bash
# Android steps that plain Maven lacks; maven-antrun-plugin calls them.
#   android-build.sh main <basedir> <target> <framework-res.apk> <app package> [<extra R packages, colon-separated>]
#       unpack target/aar-files/main/*.aar into target/aar/<name>/, put their classes.jar and libs/*.jar
#       into target/classes, then aapt2: one resource apk (target/resources.ap_) from src/main/res plus
#       every AAR's res/ (made linkable against API 29 by aar-res-compat.pl), and R.java for the app
#       package and for every AAR package (their classes read R fields at run time).
#   android-build.sh test <basedir> <target>
#       same unpacking for the test-only AARs, into target/test-classes
set -euo pipefail
mode=$1; basedir=$2; target=$3

extract() { # extract ZIP DEST [unzip args...]
  local zip=$1 dest=$2; shift 2
  mkdir -p "$dest"
  if command -v unzip >/dev/null; then
    unzip -qo "$zip" "$@" -d "$dest"
  else # the JDK's jar tool, when unzip is missing
    (cd "$dest" && jar xf "$zip")
  fi
}

unpack_aars() { # unpack_aars FROM_DIR CLASSES_DIR
  local from=$1 classes=$2 n=0
  [ -d "$from" ] || return 0
  mkdir -p "$classes"
  for aar in "$from"/*.aar; do
    [ -e "$aar" ] || continue
    local dir=$target/aar/$(basename "$aar" .aar)
    if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
      rm -rf "$dir"
      extract "$aar" "$dir" -x 'jni/*' 'lint.jar'
      for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && extract "$jar" "$classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/versions/*' 'module-info.class'
      done
      touch "$dir/.done"
      n=$((n + 1))
    fi
  done
  echo "android-build: unpacked $n AARs from $from into $classes"
}

case $mode in
main)
  framework=$4; app_package=$5; extra_packages=${6:-}
  work=$target/android; gen=$target/generated-sources/r
  unpack_aars "$target/aar-files/main" "$target/classes"
  command -v aapt2 >/dev/null || { echo "aapt2 not found: apt-get install aapt android-framework-res" >&2; exit 1; }
  [ -f "$framework" ] || { echo "$framework missing: apt-get install android-framework-res" >&2; exit 1; }
  mkdir -p "$work/flat" "$work/compat-res/values"
  fw_attrs=$work/framework-attrs.txt
  [ -s "$fw_attrs" ] || aapt dump resources "$framework" 2>/dev/null \
    | sed -n 's/.*spec resource 0x0101[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\).*/\1/p' | sort -u > "$fw_attrs"
  # make the AARs' res/ linkable against API 29 (once per AAR)
  todo=(); links=(); all_aars=()
  for aar in "$target/aar-files/main"/*.aar; do
    dir=$target/aar/$(basename "$aar" .aar)
    all_aars+=("$dir")
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
    if [ ! -f "$dir/.res-fixed" ]; then
      find "$dir/res" -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])' -exec rm -rf {} +
      todo+=("$dir/res")
    fi
    links+=("$dir")
  done
  if [ ${#todo[@]} -gt 0 ]; then
    perl "$basedir/build-tools/aar-res-compat.pl" "$fw_attrs" "$work/compat-res/values/compat_attrs.xml" "${todo[@]}"
    for d in "${todo[@]}"; do touch "$(dirname "$d")/.res-fixed"; done
  fi
  # compile each res/ to flat files (cached), the app's every time
  res_args=()
  aapt2 compile --dir "$work/compat-res" -o "$work/flat/compat.zip"
  res_args+=(-R "$work/flat/compat.zip")
  for dir in "${links[@]}"; do
    flat=$work/flat/$(basename "$dir").zip
    [ -f "$flat" ] && [ "$flat" -nt "$dir/.res-fixed" ] || aapt2 compile --dir "$dir/res" -o "$flat"
    res_args+=(-R "$flat")
  done
  aapt2 compile --dir "$basedir/src/main/res" -o "$work/flat/app.zip"
  res_args+=(-R "$work/flat/app.zip")
  rm -rf "$gen"; mkdir -p "$gen"
  aapt2 link -o "$target/resources.ap_" -I "$framework" \
    --manifest "$basedir/src/main/AndroidManifest.xml" \
    --auto-add-overlay --no-version-vectors \
    --java "$gen" --output-text-symbols "$work/R.txt" \
    ${extra_packages:+--extra-packages "$extra_packages"} \
    "${res_args[@]}"
  perl "$basedir/build-tools/library-r.pl" "$work/R.txt" "$gen" "$app_package" "${all_aars[@]}"
  echo "android-build: aapt2 linked $(( ${#res_args[@]} / 2 )) res dirs into $target/resources.ap_"
  ;;
test)
  unpack_aars "$target/aar-files/test" "$target/test-classes"
  ;;
esac
