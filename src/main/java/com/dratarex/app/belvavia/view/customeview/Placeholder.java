/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.dratarex.app.belvavia.view.customeview;

class Placeholder {
}
