/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.melsabex.goodhost.activities;

class HelpPlaceholder {
}
