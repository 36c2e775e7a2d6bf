#!/bin/bash
set -e
npm i
C=node_modules/@capacitor/android/capacitor/src/main
mkdir -p target/gen
d(){ echo "<dependency><groupId>$1</groupId><artifactId>$2</artifactId><version>$3</version><type>$4</type></dependency>";}
echo "<project><modelVersion>4.0.0</modelVersion><groupId>a</groupId><artifactId>a</artifactId><version>1</version><dependencies>
$(d androidx.appcompat appcompat 1.4.2 aar)
$(d androidx.coordinatorlayout coordinatorlayout 1.2.0 aar)
$(d androidx.webkit webkit 1.4.0 aar)
$(d org.apache.cordova framework 10.1.1 aar)
$(d org.robolectric android-all 14-robolectric-10818077 jar)
$(d org.robolectric robolectric 4.18.1 jar)
$(d junit junit 4.13.2 jar)
</dependencies></project>" >target/pom.xml
mvn -q -f target/pom.xml dependency:copy-dependencies -DoutputDirectory=lib
cd target/lib
P=com.getcapacitor.android S=
for a in *.aar; do
  n=${a%.aar}
  unzip -qo $a -d $n
  mv $n/classes.jar $n.jar
  P=$P:$(grep -o 'package="[^"]*' $n/AndroidManifest.xml | cut -c10-)
  [ -d $n/res ] && S="$S -S target/lib/$n/res"
done
cd ../..
sed -i 's/<id name/<item type="id" name/' target/lib/*/res/values/values.xml
aapt package -f -m --auto-add-overlay --extra-packages $P -M src/main/AndroidManifest.xml -S src/main/res -S $C/res $S -A src/main/assets -A $C/assets -I target/lib/android-all-*.jar -F target/app.ap_ -J target/gen
rm target/gen/com/dalvimex/temail/R.java
javac -d target/classes -cp 'target/lib/*' $(find src $C/java target/gen -name '*.java')
java -cp 'target/classes:target/lib/*:src/test/resources' org.junit.runner.JUnitCore com.dalvimex.temail.MainActivityTest
