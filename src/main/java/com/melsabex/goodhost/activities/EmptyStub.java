/*
 * Empty package-private class with no members and no behaviour.
 */
package com.melsabex.goodhost.activities;

class EmptyStub {
}
