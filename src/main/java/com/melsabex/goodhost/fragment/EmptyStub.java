/*
 * Package-private class with no fields, methods or behavior.
 */
package com.melsabex.goodhost.fragment;

class EmptyStub {}
