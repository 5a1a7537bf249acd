/*
 * Declares an empty public class with no fields or methods.
 */
package app.family3;

public class EmptyStub {
}
