#!/usr/bin/env bash
# android-res.sh <android-all.jar> <main AARs> <all AARs>   (':'-lists in Maven resolution order)
# -> target/generated-sources/aapt: R.java for the app and each library package; target/app.ap_ (Robolectric)
# (the AARs' classes reach the class paths through AarClasspath.groovy)
set -eu
ANDROID_ALL=$1; MAIN_AARS=$2; ALL_AARS=$3
T=target; X=$T/aars; FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f $FW ] || { echo "apt-get install -y aapt android-framework-res" >&2; exit 1; }
if [ -f $T/app.ap_ ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml src/main/assets pom.xml "$0" -newer $T/app.ap_ 2>/dev/null | head -1)" ]; then
  echo "android-res: up to date"; exit 0; fi
rm -rf $X $T/generated-sources/aapt; mkdir -p $X $T/generated-sources/aapt

# 1. unpack the main AARs (res, R.txt, manifest, classes.jar)
unpack() { local d=$X/$(basename "$1" .aar); mkdir -p "$d"; unzip -qo "$1" -d "$d"; echo "$d"; }
MAIN_DIRS=""
for a in $(echo "$MAIN_AARS" | tr ':' ' '); do MAIN_DIRS="$MAIN_DIRS $(unpack "$a")"; done

# 2. AAR res targets aapt2: rewrite what aapt (v1) rejects
RES=$(for d in $MAIN_DIRS; do [ -d $d/res ] && echo $d/res; done; true)
grep -ho '<macro name="[^"]*">[^<]*</macro>' $(find $RES -path '*/values*' -name '*.xml') 2>/dev/null \
  | sed -E 's#<macro name="([^"]*)">([^<]*)</macro>#s|@macro/\1\\b|\2|g#' > $X/macros.sed || true
find $RES -name '*.xml' -print0 | xargs -0 sed -i -E -f $X/macros.sed \
  -e 's#<macro name="[^"]*">[^<]*</macro>##g' \
  -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
  -e 's#<dimen name="([^"]+)">([^<]*%)</dimen>#<item name="\1" type="dimen">\2</item>#g' \
  -e 's#(<attr [^>]*name="android:[^"]*"[^>]*)\s+format="[^"]*"#\1#g' \
  -e 's#(<attr[^>]*)\s+format="[^"]*"([^>]*name="android:)#\1\2#g'
for d in $MAIN_DIRS; do [ -d $d/res ] && [ -f $d/R.txt ] && { mkdir -p $d/res/values   # @id/x with no @+id/x
  awk 'BEGIN{print "<resources>"} $2=="id"{print "<item type=\"id\" name=\""$3"\"/>"} END{print "</resources>"}' $d/R.txt > $d/res/values/aar-ids.xml; }; done

# 3. framework-res.apk is API 29: stub "android" package with the API 30-35 attrs/colors/... the AARs
#    use (android:lStar, @android:color/system_*), at their real ids read from android-all's android.R
FX=$X/fw-extra; V=$FX/res/values; mkdir -p $V
aapt dump resources $FW | sed -nE 's#.*spec resource 0x\w+ android:(\w+)/([^:]+):.*#\1 \2#p' | tr . _ | sort -u > $FX/have.txt
javap -constants -cp "$ANDROID_ALL" 'android.R$attr' 'android.R$color' 'android.R$dimen' 'android.R$string' \
    'android.R$id' 'android.R$bool' 'android.R$integer' 'android.R$drawable' | awk -v have=$FX/have.txt -v V=$V '
  BEGIN { while ((getline l < have) > 0) h[l]=1
    v["attr"]="format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>"; v["color"]=">#ff000000</color>"
    v["dimen"]=">0dp</dimen>"; v["string"]=">stub</string>"; v["bool"]=">false</bool>"; v["integer"]=">0</integer>"
    v["drawable"]=">#ff000000</drawable>"; print "<resources>" > V"/values.xml"; print "<resources>" > V"/public.xml" }
  /class android.R\$/ { t=$0; sub(/.*R\$/,"",t); sub(/[^a-z].*/,"",t) }
  /static final int [A-Za-z0-9_]+ = / { n=$5; id=$7; sub(/;/,"",id); if (h[t" "n]) next
    if (t=="id") print "<item type=\"id\" name=\"" n "\"/>" > V"/values.xml"; else print "<" t " name=\"" n "\" " v[t] > V"/values.xml"
    printf "<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", t, n, id > V"/public.xml" }
  END { print "</resources>" > V"/values.xml"; print "</resources>" > V"/public.xml" }'
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > $FX/AndroidManifest.xml
aapt package -f -x -M $FX/AndroidManifest.xml -S $FX/res -F $X/fw-extra.apk

# 4. app res first (first -S wins), then AAR res; R for the app + each AAR package whose classes use its R
PKGS=$(for d in $MAIN_DIRS; do p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
  [ -f $d/classes.jar ] && [ "$(unzip -p $d/classes.jar | grep -ac "${p//.//}/R\\$")" != 0 ] && echo $p; done | sort -u | paste -sd: -)
ASSETS=""; [ -d src/main/assets ] && ASSETS="-A src/main/assets"
aapt package -f -m --auto-add-overlay --extra-packages "$PKGS" -M src/main/AndroidManifest.xml \
  -S src/main/res $(for r in $RES; do echo "-S $r"; done) $ASSETS -I $FW -I $X/fw-extra.apk \
  -J $T/generated-sources/aapt --output-text-symbols $T -F $T/app.ap_ \
  2> >(grep -v -e '^ResourceType W' -e 'Package not found for resource #0101' -e '^$' >&2)
echo "android-res: $(echo $MAIN_DIRS | wc -w) AARs, R for app + $(echo $PKGS | tr ':' '\n' | wc -l) packages -> $T/app.ap_"
