/*
 * Declares an empty final class with no fields, methods or declared constructors.
 */
package com.pelrano.sensorsafe.ss3.es.genproto;

public final class GenprotoG2 {
}
