/*
 * Declares an empty final class that holds no state or behavior.
 */
package com.pelrano.sensorsafe.ss3.es.genproto;

public final class GenprotoStubV2 {
}
