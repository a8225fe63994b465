#!/usr/bin/env bash
# Unpacks the Android libraries (AARs) that Maven copied to target/aars, puts their classes into
# target/classes, and links their resources and the app's with Debian's aapt2 into target/app.apk
# (loaded by Robolectric), generating R.java for the app and for every library that reads its R.
set -euo pipefail
AAPT2=/usr/lib/android-sdk/build-tools/debian/aapt2
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
T=target
mkdir -p $T/aar $T/classes $T/generated-sources/r $T/res
links=()
extra=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
      case $name in
        refresh-layout-kernel*)
          # This library still names the old support library: move those references to androidx.
          printf '%s\n' 'rule android.support.v4.view.ViewPager* androidx.viewpager.widget.ViewPager@1' \
            'rule android.support.design.widget.AppBarLayout* com.google.android.material.appbar.AppBarLayout@1' \
            'rule android.support.design.widget.CoordinatorLayout* androidx.coordinatorlayout.widget.CoordinatorLayout@1' \
            'rule android.support.v7.widget.RecyclerView* androidx.recyclerview.widget.RecyclerView@1' \
            'rule android.support.v4.view.** androidx.core.view.@1' \
            'rule android.support.v4.widget.** androidx.core.widget.@1' \
            'rule android.support.v4.content.** androidx.core.content.@1' \
            'rule android.support.annotation.** androidx.annotation.@1' > $T/jarjar-rules.txt
          java -cp "$T/tools/*" org.pantsbuild.jarjar.Main process $T/jarjar-rules.txt "$dir/classes.jar" "$dir/classes-x.jar"
          mv "$dir/classes-x.jar" "$dir/classes.jar" ;;
      esac
      unzip -q -o "$dir/classes.jar" -d $T/classes
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      $AAPT2 compile --dir "$dir/res" -o "$T/aar/$name.zip"
    fi
  fi
  [ -f "$T/aar/$name.zip" ] && links+=(-R "$T/aar/$name.zip")
  if [ -s "$dir/R.txt" ]; then
    extra+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
# Framework attributes newer than Debian's framework-res (API 29), with their real ids.
if [ ! -f $T/extra-attrs.apk ]; then
  mkdir -p $T/extra-attrs/res/values
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > $T/extra-attrs/AndroidManifest.xml
  printf '%s\n' '<resources>' '<attr name="lStar" format="float"/>' '<public type="attr" name="lStar" id="0x01010647"/>' '</resources>' > $T/extra-attrs/res/values/attrs.xml
  aapt package -f -x -M $T/extra-attrs/AndroidManifest.xml -S $T/extra-attrs/res -F $T/extra-attrs.apk
fi
rm -f $T/res/app.zip
$AAPT2 compile --dir src/main/res -o $T/res/app.zip
$AAPT2 link -I $FRAMEWORK -I $T/extra-attrs.apk --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  "${links[@]}" -R $T/res/app.zip --stable-ids build/stable-ids.txt \
  --java $T/generated-sources/r --extra-packages "$(IFS=:; echo "${extra[*]}")" -o $T/app.apk
