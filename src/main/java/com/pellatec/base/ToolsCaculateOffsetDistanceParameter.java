package com.pellatec.base;

public class ToolsCaculateOffsetDistanceParameter {
	public double dStartDistance = 0.0;	
	public double dEndDistance = 0.0;
	public double dOffsetDistance = 0.0;
	public double dStartVerticalDistance = 0.0;
	public double dEndVerticalDistance = 0.0;	
	
	/**
	 * Package-private: only com.pellatec.base classes can create instances; all fields start at 0.0.
	 */
	ToolsCaculateOffsetDistanceParameter() {
		
	}
}
