package com.melsabex.goodhost;

/**
 * 一个不干活的占位置文件
 */
class EmptyPlaceholder {
}
