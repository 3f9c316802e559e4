/*
 * Has no members, and its private constructor stops instances from being made outside the class.
 */
package com.tormenia.mysticalitems.items;

public class MIMaterialInit {
    private MIMaterialInit() { }
}
