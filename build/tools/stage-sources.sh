#!/usr/bin/env bash
# Copies src/main/java into the folder both compilers read, leaving out the first-commit
# files that the README lists under "Files left out of the build" (lines "- `path`",
# paths relative to src/main/java, between the left-out markers).
#
# usage: stage-sources.sh REPO_ROOT OUT_DIR
set -euo pipefail
root=$1 out=$2
rm -rf "$out"
mkdir -p "$out"
cp -r "$root/src/main/java/." "$out/"
missing=0
while IFS= read -r path; do
  if [ -e "$out/$path" ]; then
    rm -f "$out/$path"
  else
    echo "stage-sources.sh: README lists $path as left out, but src/main/java has no such file" >&2
    missing=1
  fi
done < <(sed -n '/<!-- left-out: start -->/,/<!-- left-out: end -->/p' "$root/README.md" \
           | sed -n 's/^- `\([^`]*\)`.*/\1/p')
[ "$missing" = 0 ]
echo "stage-sources.sh: $(find "$out" -name '*.java' -o -name '*.kt' | wc -l) source files in the build"
