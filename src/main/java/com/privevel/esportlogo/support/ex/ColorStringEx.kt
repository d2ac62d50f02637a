package com.privevel.esportlogo.support.ex

/**
 * Extension-call form of [parseColorOrDefault]; null or unreadable text gives black.
 */
fun String?.parseColorOrDefault(): Int = parseColorOrDefault(this)
