#!/bin/sh
# The start: builds, starts the stand-in account and GraphQL servers on this machine (8081, 8082,
# the app's default settings), runs the app from its launcher intent under Robolectric
# (src/test/java/start/StartApp.kt), prints the screen it reaches and saves target/start-screen.png.
set -e
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt
java -cp target/classes:$(cat target/cp.txt) standin.StandIns 8081 8082 &
servers=$!
trap 'kill $servers' EXIT
mvn -B surefire:test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
