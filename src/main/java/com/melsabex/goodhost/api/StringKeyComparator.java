/*
 * Orders map keys by String.compareTo, which compares UTF-16 code units, so "B" sorts before "a";
 * a null key would throw.
 */
package com.melsabex.goodhost.api;

import java.util.Comparator;

/**
 * 按照ascll码排序
 */
final class StringKeyComparator implements Comparator<String> {

    @Override
    public int compare(String lhs, String rhs) {
        return compareKeys(lhs, rhs);
    }

    public int compareKeys(String key1, String key2) {
        return key1.compareTo(key2);
    }
}
