/*
 * Holds one shared tag key string so every use refers to the same value.
 */
package com.draritec.drawtogether.util;

public class MorphUtils {
    public static final String TAG_TYPE="MorphType";
}
