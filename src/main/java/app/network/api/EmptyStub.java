/*
 * Package-private class with no fields or methods.
 */
package app.network.api;

class EmptyStub {
}
