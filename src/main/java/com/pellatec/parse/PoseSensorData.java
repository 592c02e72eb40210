package com.pellatec.parse;

/**
 * Tilt sensor output; this decoder reads no sensor sentence, so it carries nothing yet.
 */
public class PoseSensorData {
}
