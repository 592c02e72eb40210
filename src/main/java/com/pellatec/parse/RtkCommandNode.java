package com.pellatec.parse;

/**
 * Setting a decoded receiver reply belongs to; see RtkCommandType.
 */
public class RtkCommandNode {
}
