/*
 * Empty final class with no fields, methods or explicit constructor.
 */
package di;

public final class EmptyMarker {}
