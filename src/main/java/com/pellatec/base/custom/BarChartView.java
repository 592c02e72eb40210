/*
 * Draws a bar chart of satellite signal strength, one bar per satellite whose PRN is above zero
 * and whose SNR is nonzero, over a vertical axis labelled 10 to 60. setResource stores the list
 * and asks for a redraw. onMeasure records the usable size, so it must run before onDraw places
 * anything. onDraw draws the axes, sizes the bar slots from the satellite count, then hands each
 * satellite to a per-constellation method. Those methods share DrawChart_Count to put bars in
 * consecutive slots, coloured by constellation when the status is SATSTA_RESOLVE and gray
 * otherwise.
 */
package com.pellatec.base.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.pellatec.parse.GnssSateInfo;
import com.pellatec.parse.GnssSateStatus;
import com.pellatec.parse.VectorGnssSateInfo;

public class BarChartView  extends View  {


	/**
	 * Satellites to draw; while null or empty, onDraw stops after the axes and labels.
	 */
	private VectorGnssSateInfo mSateList = null;
	private Point point = new Point();
	private Paint mPaint_Lable_Y_Number = new Paint();
	private Paint mPaint_Lable_X_Number = new Paint();
	private Paint mPaint = new  Paint();
	private Paint paint_rec = new  Paint();
	private Paint paint_rec_red = new  Paint();
	private Paint paint_rec_blue = new Paint();
	private Paint paint_rec_gray = new  Paint();
	private Paint paint_rec_green = new  Paint();
	private Paint pencil = new  Paint();
	/**
	 * Measured width and height minus 10, set in onMeasure and copied into point at the start of
	 * each onDraw.
	 */
	private int barchar_x;
	private int barchar_y;
	
	
	/**
	 * x and y are ignored; the chart size comes only from onMeasure.
	 */
	public BarChartView(Context context, int x, int y) {
		super(context);
	}
	public BarChartView(Context context) {
		super(context);
	}
	
	public BarChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setResource(VectorGnssSateInfo StateList) {
		this.mSateList  = StateList;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int  Measure_X = MeasureSpec.getSize(widthMeasureSpec);
		int  Measure_Y = MeasureSpec.getSize(heightMeasureSpec);
		barchar_x = Measure_X - 10;
		barchar_y = Measure_Y - 10;
	}

	Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Slot index of the next bar, reset at each onDraw and advanced only by the Draw methods, so
	 * bars follow list order without gaps.
	 */
	int DrawChart_Count  = 0;
	/**
	 * Horizontal unit: each bar is 2 units wide and its slot 3 units, leaving a 1-unit gap.
	 */
	int x_interval  = 0;
	@SuppressLint("DrawAllocation")
	@Override 
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		point.set(barchar_x,  barchar_y);
		
		paint_rec.setStyle(Paint.Style.FILL);
		paint_rec.setColor(0xFF68F1AF); 
		paint_rec.setFakeBoldText(true);
		
		paint_rec_red.setStyle(Paint.Style.FILL);
		paint_rec_red.setColor(Color.RED);
		paint_rec_red.setFakeBoldText(true);
		
		
		paint_rec_green.setStyle(Paint.Style.FILL);
		paint_rec_green.setColor(0xFF32CD32);
		paint_rec_green.setFakeBoldText(true);
		
		paint_rec_blue.setStyle(Paint.Style.FILL);
		paint_rec_blue.setColor(Color.BLUE);
		paint_rec_blue.setFakeBoldText(true);
		
		paint_rec_gray.setStyle(Paint.Style.FILL);
		paint_rec_gray.setColor(0xFFA9A9A9);
		paint_rec_gray.setFakeBoldText(true);
		
		pencil.setColor(Color.BLUE);
		pencil.setTextSize(18);
		
		// Margin and vertical step: one eighth of the chart height
		int y_interval = (int) (point.y / 8.0);
		mPaint_Lable_X_Number.setColor(Color.WHITE);
		mPaint_Lable_X_Number.setFakeBoldText(true);
		
		mPaint_Lable_Y_Number.setColor(Color.WHITE);
		mPaint_Lable_Y_Number.setFakeBoldText(true);
		// Y-axis labels are two thirds of a step tall, e.g. y_interval 100 gives text size 66.
		mPaint_Lable_Y_Number.setTextSize((int)(y_interval/1.5));
		
		mPaint.setColor(Color.BLACK);
		mPaint.setFakeBoldText(true);
		
		// Vertical axis at x = y_interval, running from the top margin down to the baseline; the
		// next line draws the baseline to within y_interval of the right edge.
		canvas.drawLine(y_interval, y_interval,  y_interval, point.y - y_interval,  mPaint);
		canvas.drawLine(y_interval, point.y - y_interval,  point.x - y_interval, point.y - y_interval,  mPaint);
		// The baseline is at point.y - y_interval and each 10 dB is one y_interval above it.
		canvas.drawText("60", y_interval/10, point.y - 7*y_interval, mPaint_Lable_Y_Number);
		canvas.drawText("50", y_interval/10, point.y - 6*y_interval, mPaint_Lable_Y_Number);
		canvas.drawText("40", y_interval/10, point.y - 5*y_interval, mPaint_Lable_Y_Number);
		canvas.drawText("30", y_interval/10, point.y - 4*y_interval, mPaint_Lable_Y_Number);
		canvas.drawText("20", y_interval/10, point.y - 3*y_interval, mPaint_Lable_Y_Number);
		canvas.drawText("10", y_interval/10, point.y - 2*y_interval, mPaint_Lable_Y_Number);
		
		
		if(this.mSateList == null || mSateList.size() <= 0){
			return; 
		}
		
		// Counted with the same filter the drawing loop uses, so the slot width matches the bars
		// drawn.
		int SateList_Count = 0;
		DrawChart_Count = 0;
		for (int i = 0; i < mSateList.size(); i++) {
			 if(mSateList.get(i).getPrn() > 0 &&
					 mSateList.get(i).getSnr1() != 0f){
				 SateList_Count++;
			 }
		}
		x_interval = 0;
		// With ten or fewer satellites the unit is fixed at barchar_x/38, the width for twelve
		// slots (3*12+2), so a few bars do not become very wide. Otherwise 3n+2 units share the
		// width: 20 satellites and barchar_x 1000 give 1000/62 = 16 px by integer division.
		if(SateList_Count <= 10){
			x_interval = barchar_x / 38;
		}else {
			x_interval = barchar_x / (3 * SateList_Count + 2);
		}
		
		// Slot-number labels scale with the unit, e.g. a 16 px unit gives text size 24.
		mPaint_Lable_X_Number.setTextSize((int)(x_interval*1.5));
		mPaint_Lable_X_Number.setFakeBoldText(true);
		for (int i = 0; i < mSateList.size(); i++) {
			 if(mSateList.get(i).getPrn() > 0 &&
					 mSateList.get(i).getSnr1() != 0f){
				 // Other constellation types are not drawn and do not advance DrawChart_Count, so
				 // they leave no empty slot.
				 switch (mSateList.get(i).getType()) {
					case SATSYS_GPS:
						DrawGPS(canvas,mSateList.get(i), y_interval);
						break;
					case SATSYS_GLONASS:
						DrawGLONASS(canvas,mSateList.get(i), y_interval);
						break;
					case SATSYS_BD:
						DrawBeiDou(canvas,mSateList.get(i), y_interval);
						break;
					default:
						break;
				}
			 }
		}
	}
	
	
	/**
	 * The label sits at the slot's left edge with its text baseline at the bottom bound, below the
	 * axis baseline. PRNs below 10 get a leading zero, so 5 prints as 05. The bar is green when
	 * resolved, else gray.
	 */
	private void DrawBeiDou(Canvas canvas,GnssSateInfo gnssSateInfo, int y_interval){
		
		if(gnssSateInfo.getPrn() < 10){
			canvas.drawText(""+ "0" + gnssSateInfo.getPrn() , (y_interval) + DrawChart_Count*3*x_interval,  point.y, mPaint_Lable_X_Number);
		}else{
			canvas.drawText(""+ gnssSateInfo.getPrn(), (y_interval) + DrawChart_Count*3*x_interval,  point.y, mPaint_Lable_X_Number);
		} 
		// The bar rises SNR/10 steps of y_interval above the baseline at point.y - y_interval. With SNR 45
		// and y_interval 50, that is (int)225 = 225 px.
		if (gnssSateInfo.getStatus() == GnssSateStatus.SATSTA_RESOLVE)
			canvas.drawRect(
					new RectF((y_interval) + DrawChart_Count*3*x_interval,  point.y - y_interval - (int)(gnssSateInfo.getSnr1()/10f * y_interval),(y_interval) +  (2+DrawChart_Count*3)*x_interval,  point.y - y_interval), 
					  paint_rec_green);
		else
			canvas.drawRect(
					new RectF((y_interval) + DrawChart_Count*3*x_interval, point.y - y_interval - (int)(gnssSateInfo.getSnr1()/10f * y_interval),(y_interval) + (2+DrawChart_Count*3)*x_interval, point.y - y_interval),
					  paint_rec_gray);
		// Advances to the next 3-unit slot for whichever method draws next.
		DrawChart_Count++;
		
	}
	
	/**
	 * Same layout as DrawBeiDou, but the label is shifted a quarter unit right and a resolved bar
	 * is blue.
	 */
	private void DrawGPS(Canvas canvas,GnssSateInfo gnssSateInfo,int y_interval) {
		if(gnssSateInfo.getPrn() < 10){
			canvas.drawText(""+ "0" + gnssSateInfo.getPrn() ,  (int)(y_interval + 0.25*x_interval) + DrawChart_Count*3*x_interval,  point.y, mPaint_Lable_X_Number);
		}else{
			canvas.drawText(""+ gnssSateInfo.getPrn() ,  (int)(y_interval + 0.25*x_interval) + DrawChart_Count*3*x_interval,  point.y, mPaint_Lable_X_Number);
		} 
		
		if (gnssSateInfo.getStatus() == GnssSateStatus.SATSTA_RESOLVE)
			canvas.drawRect(
					new RectF(y_interval + DrawChart_Count*3*x_interval, point.y - y_interval - (int)(gnssSateInfo.getSnr1()/10f * y_interval),(y_interval) + (2+DrawChart_Count*3)*x_interval, point.y - y_interval), 
					paint_rec_blue);
	   else
		   canvas.drawRect(
					new RectF(y_interval + DrawChart_Count*3*x_interval, point.y - y_interval - (int)(gnssSateInfo.getSnr1()/10f * y_interval),(y_interval) + (2+DrawChart_Count*3)*x_interval, point.y - y_interval), 
					paint_rec_gray); 
		
	   DrawChart_Count++;
	}
	
	/**
	 * Same layout as DrawGPS, with a quarter-unit label shift; a resolved bar is red.
	 */
	private void DrawGLONASS(Canvas canvas,GnssSateInfo gnssSateInfo,int y_interval){
		
		if(gnssSateInfo.getPrn() < 10){
			canvas.drawText(""+ "0" + gnssSateInfo.getPrn() ,  (int)(y_interval + 0.25*x_interval) + DrawChart_Count*3*x_interval,  point.y, mPaint_Lable_X_Number);
		}else{
			canvas.drawText(""+ gnssSateInfo.getPrn() ,  (int)(y_interval + 0.25*x_interval) + DrawChart_Count*3*x_interval,  point.y, mPaint_Lable_X_Number);
		} 
		
		
		if (gnssSateInfo.getStatus() == GnssSateStatus.SATSTA_RESOLVE)
			canvas.drawRect(
					new RectF(y_interval + DrawChart_Count*3*x_interval, point.y - y_interval - (int)(gnssSateInfo.getSnr1()/10f * y_interval),(y_interval) + (2+DrawChart_Count*3)*x_interval, point.y - y_interval), 
					paint_rec_red);
		else
			canvas.drawRect(
					new RectF(y_interval + DrawChart_Count*3*x_interval, point.y - y_interval - (int)(gnssSateInfo.getSnr1()/10f * y_interval),(y_interval) + (2+DrawChart_Count*3)*x_interval, point.y - y_interval), 
					paint_rec_gray);
		// Keeps the shared slot counter in step with DrawGPS and DrawBeiDou.
		DrawChart_Count++;
	}
}
