/*
 * Declares an empty package-private interface; it has no members and no behavior.
 */
package com.dratarex.app.belvavia.websocketUtils;

interface Marker {
}
