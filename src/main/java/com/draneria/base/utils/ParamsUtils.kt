/*
 * Puts the device parameter into a request map, replacing any earlier device value.
 */
package com.draneria.base.utils

/**
 * Adds the fields every account request carries: device 1 is the Android client, as the WeChat
 * login requests send it.
 */
fun publicParams(map: MutableMap<String, in Int>) {
    // The in-projected value type accepts any map that can hold an Int, such as MutableMap<String,
    // Any>.
    map["device"] = 1
}
