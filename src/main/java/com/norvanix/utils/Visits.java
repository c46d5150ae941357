package com.norvanix.utils;

/**
 * Visit record passed to the RecyclerViewClickInterface visit callbacks.
 */
public class Visits {
}
