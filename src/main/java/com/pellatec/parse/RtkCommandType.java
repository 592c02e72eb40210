package com.pellatec.parse;

/**
 * Kind of a decoded receiver reply; replies reach CommandSendManage as text, so none is named.
 */
public enum RtkCommandType {
}
