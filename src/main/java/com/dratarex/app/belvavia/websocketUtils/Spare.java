package com.dratarex.app.belvavia.websocketUtils;

/**
 * Package-private class with no fields or methods at all.
 */
class Spare {
}
