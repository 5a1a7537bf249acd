#!/bin/sh
# Re-makes excluded-sources.txt: compiles, adds every file with a compiler error to the list,
# and repeats until the build is clean. Start from an empty list to retry every file:
#   : > excluded-sources.txt && sh scripts/refresh-excluded.sh
i=0
while true; do
  i=$((i+1))
  rm -rf target/classes  # no class of an earlier pass may stand in for a file that is now out
  mvn -B -q -o compile > target/refresh-$i.log 2>&1
  files=$(grep -oE 'build-src/[^:]+\.(kt|java)' target/refresh-$i.log | sed 's#build-src/##' | sort -u)
  n=$(printf '%s\n' "$files" | grep -c .)
  echo "pass $i: $n failing files"
  [ "$n" -eq 0 ] && break
  printf '%s\n' "$files" >> excluded-sources.txt
  sort -u -o excluded-sources.txt excluded-sources.txt
done
