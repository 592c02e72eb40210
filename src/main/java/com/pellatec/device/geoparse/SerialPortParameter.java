/*
 * Holds a single baud rate, 0 by default, which the copy constructor copies by value.
 */
package com.pellatec.device.geoparse;

public class SerialPortParameter {
    public int                             Baud;

    public SerialPortParameter() {
    }

    public SerialPortParameter(SerialPortParameter parameter) {
        this.Baud = parameter.Baud;
    }
}
