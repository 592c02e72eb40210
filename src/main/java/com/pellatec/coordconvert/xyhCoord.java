package com.pellatec.coordconvert;

/**
 * Plane coordinate x, y with height h, in metres.
 */
public class xyhCoord {
	private double Dx = 0.0;
	private double Dy = 0.0;
	private double Dh = 0.0;

	public double getDx() {
		return Dx;
	}
	public void setDx(double dx) {
		Dx = dx;
	}
	public double getDy() {
		return Dy;
	}
	public void setDy(double dy) {
		Dy = dy;
	}
	public double getDh() {
		return Dh;
	}
	public void setDh(double dh) {
		Dh = dh;
	}
}
