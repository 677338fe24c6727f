#!/usr/bin/env bash
# Builds the native licence stand-in (ixveviocore.c) into target/native/libixveviocore.so with gcc;
# the tests find it through -Djava.library.path (pom.xml, surefire argLine).
set -euo pipefail
cd "$(dirname "$0")/../.."
out=target/native/libixveviocore.so
[ -f "$out" ] && [ "$out" -nt stubs/native/ixveviocore.c ] && exit 0
jhome=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
mkdir -p target/native
gcc -shared -fPIC -O2 -I"$jhome/include" -I"$jhome/include/linux" -o "$out" stubs/native/ixveviocore.c
