/*
 * Has no fields, and both constructors, including the copy constructor, do nothing.
 */
package com.pellatec.device.geoparse;

public class DifferenceSbasParameter {
    public DifferenceSbasParameter() {
    }

    public DifferenceSbasParameter(DifferenceSbasParameter parameter) {
    }
}
