/*
 * Draws a polar sky plot of satellites on a canvas. The plot has three rings spaced n1r apart,
 * axes and 30° spokes with bearing labels, each satellite's constellation icon placed by azimuth
 * and elevation with its PRN centered on it, and a legend column of five constellation icons at
 * the top left. The constructor decodes the five source icons once. onMeasure derives the center,
 * len and n1r, and clears the cached legend icons and boxes so onDraw rebuilds them at the new
 * size. setResource swaps the satellite list and asks for a redraw, and onDraw reads all the sizes
 * that onMeasure set.
 */
package com.pellatec.base.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.FontMetricsInt;
import android.graphics.Paint.Style;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.pellatec.base.GeoResources;
import com.pellatec.parse.GnssSateInfo;
import com.pellatec.parse.VectorGnssSateInfo;

/**
 * onDraw allocates on each frame: a scaled icon and a Rect per satellite, plus legend icons after
 * each measure.
 */
@SuppressLint("DrawAllocation")
public class SateView extends View {
	Canvas canvas;
	/**
	 * bitmap holds the icon picked for the current satellite. The switch has no default, so a type
	 * that matches no case keeps the previous satellite's icon.
	 */
	Bitmap gp_bitmap = null,bitmap,bd_bitmap=null,gl_bitmap=null,gn_bitmap=null,sbas_bitmap=null;
	Paint mPaint = new Paint();
	Paint pencil = new Paint();
	/**
	 * Draws the icons and the legend text. onDraw changes its color, alpha and alignment in the
	 * middle of a frame, so the order of those calls matters.
	 */
	Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	Paint sate_Pencel = new Paint();//卫星内部绘制影笔
	/**
	 * Only used for rectangles drawn with alpha 0.
	 */
	Paint paint_DrawRect = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * The legend boxes are built lazily in onDraw and set back to null by onMeasure.
	 */
	private Rect targetRect_Gps;
	private Rect targetRect_BD;
	private Rect targetRect_GL;
	private Rect targetRect_GN;
	private Rect targetRect_SBAS;
	/**
	 * Made again for every satellite, sized to match the icon drawn at that spot.
	 */
	private Rect targetRect_SatNumber;
	private FontMetricsInt fontMetrics;
	/**
	 * Scratch value shared by all the text-centering steps in onDraw.
	 */
	private int baseline;
	/**
	 * Half the smaller measured side. The icon sizes (len/7, len/6) and the text size (len/15)
	 * scale from it.
	 */
	private int len;
	/**
	 * Holds a scaled copy of a satellite icon, recycled as soon as it has been drawn.
	 */
	private Bitmap png = null;
	private Bitmap png_GPS_show = null;//GPS星座
	private Bitmap png_Glnass_Show = null;//Glnass星座
	private Bitmap png_Beidou_show = null;//北斗星座
	private Bitmap png_SBAS_show = null;//SBAS星座
	private Bitmap png_Gn_Show = null;//GN星座
	/**
	 * While this is null, onDraw draws only the grid and the legend.
	 */
	VectorGnssSateInfo mSateList = null;
	Point CenterPoint =new Point();
	/**
	 * Spacing between rings. The outer ring at 3*n1r sits 20px or more inside len.
	 */
	public int n1r;
	/**
	 * Delegates to the attribute constructor with no attributes.
	 */
	public SateView(Context context, int x,int y) {
		this(context, null);
	}
	public SateView(Context context)
	{
		this(context, null);
	}
	/**
	 * Loads the constellation icons; the other two constructors come through here.
	 */
	public SateView(Context ctx, AttributeSet attrs) {
		super(ctx, attrs);
		// The source bitmaps stay at full size. onDraw always draws scaled copies of them.
		gp_bitmap = BitmapFactory.decodeResource(getResources(), GeoResources.getInstance().getDrawable_gsv_gp());
		sbas_bitmap = BitmapFactory.decodeResource(getResources(), GeoResources.getInstance().getDrawable_gsv_sbas());
		bd_bitmap = BitmapFactory.decodeResource(getResources(), GeoResources.getInstance().getDrawable_gsv_bd());
		gl_bitmap = BitmapFactory.decodeResource(getResources(), GeoResources.getInstance().getDrawable_gsv_gl());
		gn_bitmap = BitmapFactory.decodeResource(getResources(), GeoResources.getInstance().getDrawable_gsv_gn());
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// getSize ignores the measure mode, so the full offered size is used even under AT_MOST.
		int Measure_X = MeasureSpec.getSize(widthMeasureSpec);
		int Measure_Y = MeasureSpec.getSize(heightMeasureSpec);
		// Example: a 720x1000 view gives a center of (360,500), len 360 and n1r (360-20)/3 = 113.
		CenterPoint.set(Measure_X / 2,Measure_Y / 2);
		len=Math.min(Measure_X / 2,Measure_Y / 2);
		// The legend icons and boxes are sized from len, so they are made again at the next draw.
		png_GPS_show = png_Glnass_Show = png_SBAS_show = png_Beidou_show = png_Gn_Show = null;
		targetRect_Gps = targetRect_BD = targetRect_GL = targetRect_GN = targetRect_SBAS = null;
		n1r=(len-20)/3;
	}
	
	/**
	 * Keeps the caller's list object itself. invalidate only schedules onDraw, so the plot updates
	 * on the next frame.
	 */
	public void setResource(VectorGnssSateInfo sateList) {
		mSateList = sateList;
		invalidate();
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Bearing labels use a fixed 22px text size that is not scaled by len.
		pencil.setColor(Color.BLUE);
		pencil.setTypeface(Typeface.DEFAULT_BOLD);
		pencil.setTextSize(22);
		
		mPaint.setColor(Color.BLACK);
		mPaint.setStyle(Style.STROKE);
		// The outer ring is elevation 0 and the center is elevation 90, matching the radius
		// formula used for the satellites.
		Graph_Draw_Circle(canvas,CenterPoint , n1r);
		Graph_Draw_Circle(canvas,CenterPoint, 2*n1r);
		Graph_Draw_Circle(canvas,CenterPoint, 3*n1r);
		// Azimuth runs clockwise from the top: 0° at the top, 90° at the right, 180° at the
		// bottom, 270° at the left.
		canvas.drawLine(CenterPoint.x, CenterPoint.y-3*n1r, CenterPoint.x, CenterPoint.y+3*n1r, mPaint);
		canvas.drawText("0°", CenterPoint.x-5, CenterPoint.y-3*n1r-5, pencil);
		canvas.drawText("180°", CenterPoint.x-18, CenterPoint.y+3*n1r+20, pencil);
		canvas.drawLine(CenterPoint.x-3*n1r,CenterPoint.y, CenterPoint.x+3*n1r, CenterPoint.y, mPaint);
		canvas.drawText("90°", CenterPoint.x+3*n1r-15, CenterPoint.y+5, pencil);
		canvas.drawText("270°", CenterPoint.x-3*n1r-18, CenterPoint.y+5, pencil);
		
		// 0.5235987755982988 is π/6. The spoke runs from the 30° point to the opposite 210° point.
		// With n1r=100 its end is 150px right of and 259px above the center.
		canvas.drawLine(CenterPoint.x+(int)(3*n1r*Math.sin(0.5235987755982988)), CenterPoint.y-(int)(3*n1r*Math.cos(0.5235987755982988))
				, CenterPoint.x-(int)(3*n1r*Math.sin(0.5235987755982988)), CenterPoint.y+(int)(3*n1r*Math.cos(0.5235987755982988)), mPaint);
		canvas.drawText("30°", CenterPoint.x+(int)(3*n1r*Math.sin(0.5235987755982988)), CenterPoint.y-(int)(3*n1r*Math.cos(0.5235987755982988)), pencil);
		canvas.drawText("210°", CenterPoint.x-(int)(3*n1r*Math.sin(0.5235987755982988))-42, CenterPoint.y+(int)(3*n1r*Math.cos(0.5235987755982988))+20, pencil);
		
		// π/3, so this spoke joins 60° and 240°.
		canvas.drawLine(CenterPoint.x+(int)(3*n1r*Math.sin(1.0471975511965976)), CenterPoint.y-(int)(3*n1r*Math.cos(1.0471975511965976))
				, CenterPoint.x-(int)(3*n1r*Math.sin(1.0471975511965976)), CenterPoint.y+(int)(3*n1r*Math.cos(1.0471975511965976)), mPaint);
		canvas.drawText("60°", CenterPoint.x+(int)(3*n1r*Math.sin(1.0471975511965976)), CenterPoint.y-(int)(3*n1r*Math.cos(1.0471975511965976)), pencil);
		canvas.drawText("240°", CenterPoint.x-(int)(3*n1r*Math.sin(1.0471975511965976))-45, CenterPoint.y+(int)(3*n1r*Math.cos(1.0471975511965976))+20, pencil);
		
		// Flipping the x sign mirrors the 30° spoke, so this one joins 330° and 150°.
		canvas.drawLine(CenterPoint.x-(int)(3*n1r*Math.sin(0.5235987755982988)), CenterPoint.y-(int)(3*n1r*Math.cos(0.5235987755982988))
				, CenterPoint.x+(int)(3*n1r*Math.sin(0.5235987755982988)), CenterPoint.y+(int)(3*n1r*Math.cos(0.5235987755982988)), mPaint);
		canvas.drawText("150°", CenterPoint.x+(int)(3*n1r*Math.sin(0.5235987755982988)), CenterPoint.y+(int)(3*n1r*Math.cos(0.5235987755982988))+15, pencil);
		canvas.drawText("330°", CenterPoint.x-(int)(3*n1r*Math.sin(0.5235987755982988))-40, CenterPoint.y-(int)(3*n1r*Math.cos(0.5235987755982988)), pencil);
		
		canvas.drawLine(CenterPoint.x-(int)(3*n1r*Math.sin(1.0471975511965976)), CenterPoint.y-(int)(3*n1r*Math.cos(1.0471975511965976))
				, CenterPoint.x+(int)(3*n1r*Math.sin(1.0471975511965976)), CenterPoint.y+(int)(3*n1r*Math.cos(1.0471975511965976)), mPaint);
		canvas.drawText("120°", CenterPoint.x+(int)(3*n1r*Math.sin(1.0471975511965976)), CenterPoint.y+(int)(3*n1r*Math.cos(1.0471975511965976))+15, pencil);
		canvas.drawText("300°", CenterPoint.x-(int)(3*n1r*Math.sin(1.0471975511965976))-40, CenterPoint.y-(int)(3*n1r*Math.cos(1.0471975511965976)), pencil);
		
		// Elevation labels on the inner rings. Radius is 3*n1r*(1-el/90), so 60° falls on ring one
		// and 30° on ring two.
		canvas.drawText("60°", CenterPoint.x-10, CenterPoint.y-1*n1r-5, pencil);
		canvas.drawText("30°", CenterPoint.x-10, CenterPoint.y-2*n1r-5, pencil);
		
		try
		{
			//卫星星座视图
			paint.setTextSize(len/15);
			paint.setTextAlign(Paint.Align.LEFT);
			paint.setTypeface(Typeface.DEFAULT_BOLD);
			paint_DrawRect.setTextSize(len/15);
			paint_DrawRect.setTextAlign(Paint.Align.LEFT);
			paint_DrawRect.setTypeface(Typeface.DEFAULT_BOLD);
			// A null list skips straight to the legend.
			if(mSateList != null)
			{
				GnssSateInfo temSateInfo = null;
				for (int i=0;i<mSateList.size();i++)
				{
					temSateInfo = mSateList.get(i);
					switch (temSateInfo.getType()) {
							case SATSYS_GPS:
							    bitmap = gp_bitmap;
							     break;
							case SATSYS_GLONASS:
						         bitmap = gl_bitmap;
							     break;
							case SATSYS_SBAS:
							     bitmap = sbas_bitmap;
							     break;
							case SATSYS_GALILEO:
							     bitmap = gn_bitmap;
							     break;
							case SATSYS_BD:
							     bitmap = bd_bitmap;
							     break;
					}
					
					// Skips PRN 0 and any satellite whose azimuth and elevation are both zero or
					// less.
					if((temSateInfo.getPrn()>0)&&((temSateInfo.getAzimuth() > 0 || temSateInfo.getElevation()> 0)))
					{
						double dRate = 0;
						dRate = temSateInfo.getElevation()/90.0;
						
						// Example: azimuth 90, elevation 30, n1r 100. Then dRate is 1/3, xdown =
						// 300*1*(2/3) = 200 and ydown ≈ 0, which puts the satellite on the middle
						// ring to the right.
						int xdown = (int)(n1r*3*Math.sin(temSateInfo.getAzimuth()*Math.PI/180.0)*(1-dRate));
						int ydown = (int)(n1r*3*Math.cos(temSateInfo.getAzimuth()*Math.PI/180.0)*(1-dRate));
						
						//是否在屏幕显示范围内
						//d=√((x-maxx/2)2+(y-maxy/2)2)
						if(Math.sqrt(Math.pow(xdown, 2)+Math.pow(ydown, 2))>n1r*3+3)
						{
							//位于星座视图显示范围以外，不作显示处理
							continue;
						}
						float pointX = CenterPoint.x+xdown;
						// Screen y grows downward, so ydown is subtracted to keep azimuth 0 at the
						// top.
						float pointY = CenterPoint.y-ydown;
						
						if(bitmap != null)
						{
							// A new len/7 square copy is made for every satellite drawn.
							png = Bitmap.createScaledBitmap(bitmap, len/7, len/7, false);
							canvas.drawBitmap(png, pointX - png.getWidth()/2, pointY - png.getHeight()/2, paint);
							png.recycle();
						}
						// Covers the same len/7 square as the icon so the PRN centers on the icon.
						targetRect_SatNumber = new Rect((int)(pointX - png.getWidth()/2),(int)(pointY - png.getHeight()/2), 
								(int)(pointX - png.getWidth()/2)+len/7,(int)(pointY - png.getHeight()/2)+len/7);
						paint_DrawRect.setColor(Color.CYAN);
						// Alpha 0 makes the fill invisible.
						paint_DrawRect.setAlpha(0);
						canvas.drawRect(targetRect_SatNumber, paint_DrawRect);
						//----------PRN号码---------//
						fontMetrics = paint.getFontMetricsInt();
					    // Vertically centers the text in the box. With top 100, height 40, ascent
					    // top -20 and bottom 5: 100 + (40-25)/2 + 20 = 127.
					    baseline = targetRect_SatNumber.top + (targetRect_SatNumber.bottom - targetRect_SatNumber.top - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top;
					    sate_Pencel.setTextSize(len/15);
					    sate_Pencel.setTypeface(Typeface.DEFAULT_BOLD);
					    sate_Pencel.setTextAlign(Paint.Align.CENTER);
					    sate_Pencel.setColor(Color.BLACK);
			            // CENTER alignment with centerX centers the PRN horizontally.
			            canvas.drawText(temSateInfo.getPrn()+"",targetRect_SatNumber.centerX(), baseline, sate_Pencel);
				   }
				
				 }
		    }
		  //GPS
		    if(png_GPS_show==null)
	        {
				png_GPS_show = Bitmap.createScaledBitmap(gp_bitmap, len/6, len/6, false);
	        }
		  //Glnass
	        if(png_Glnass_Show==null)
	        {
				png_Glnass_Show = Bitmap.createScaledBitmap(gl_bitmap, len/6, len/6, false);
	        }
		  //SBAS
	        if(png_SBAS_show==null)
	        {
				 png_SBAS_show = Bitmap.createScaledBitmap(sbas_bitmap, len/6, len/6, false);
	        }
		  //BD
	        if(png_Beidou_show==null)
	        {
				 png_Beidou_show = Bitmap.createScaledBitmap(bd_bitmap, len/6, len/6, false);
	        }
		  //GN
	        if(png_Gn_Show==null)
	        {
				  png_Gn_Show = Bitmap.createScaledBitmap(gn_bitmap, len/6, len/6, false);
	        }
	        //----------GPS图标绘制----------------
	        canvas.drawBitmap(png_GPS_show, 10, 15,paint);
	        if (targetRect_Gps == null) {
				targetRect_Gps = new Rect(10, 15, 10+len/6,15+ len/6);
			}
	        paint.setColor(Color.CYAN);
	        paint.setAlpha(0);
	        canvas.drawRect(targetRect_Gps,paint); 
	        // setColor sets all four channels, so BLACK also brings alpha back to 255 after the
	        // invisible rectangle.
	        paint.setColor(Color.BLACK);
	        //------绘制GPS文字---------
	        fontMetrics = paint.getFontMetricsInt();
		    baseline = targetRect_Gps.top + (targetRect_Gps.bottom - targetRect_Gps.top - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top;
		    // CENTER stays in effect for the later legend labels. It is reset to LEFT at the start
		    // of the next frame.
		    paint.setTextAlign(Paint.Align.CENTER);
	        canvas.drawText("GPS",targetRect_Gps.centerX(), baseline, paint);

		    //----------BD图标绘制----------------
	        canvas.drawBitmap(png_Beidou_show, 10, 15+len/6,paint);
	        if (targetRect_BD == null) {
	        	targetRect_BD = new Rect(10, 15+len/6, 10+len/6,15+len/6*2);
			}
	        paint.setColor(Color.CYAN);
	        paint.setAlpha(0);
	        canvas.drawRect(targetRect_BD,paint); 
	        paint.setColor(Color.BLACK);
	        //------绘制BD文字---------
	        fontMetrics = paint.getFontMetricsInt();
		    baseline = targetRect_BD.top + (targetRect_BD.bottom - targetRect_BD.top - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top;
		    paint.setTextAlign(Paint.Align.CENTER);
	        canvas.drawText("BD",targetRect_BD.centerX(), baseline, paint);
	        
	        //----------Glnass图标绘制----------------
	        canvas.drawBitmap(png_Glnass_Show, 10, 15+2*(len/6),paint);
	        if (targetRect_GL == null) {
	        	targetRect_GL = new Rect(10, 15+len/6*2, 10+len/6,15+len/6*3);
			}
	        paint.setColor(Color.CYAN);
	        paint.setAlpha(0);
	        canvas.drawRect(targetRect_GL,paint); 
	        paint.setColor(Color.BLACK);
	        //------绘制Glnass文字---------
	        fontMetrics = paint.getFontMetricsInt();
		    baseline = targetRect_GL.top + (targetRect_GL.bottom - targetRect_GL.top - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top;
		    paint.setTextAlign(Paint.Align.CENTER);
	        canvas.drawText("GL",targetRect_GL.centerX(), baseline, paint);
	        
	        //----------GN图标绘制----------------
	        canvas.drawBitmap(png_Gn_Show, 10, 15+3*(len/6),paint);
	        if (targetRect_GN == null) {
	        	targetRect_GN = new Rect(10, 15+len/6*3, 10+len/6,15+len/6*4);
			}
	        paint.setColor(Color.CYAN);
	        paint.setAlpha(0);
	        canvas.drawRect(targetRect_GN,paint); 
	        paint.setColor(Color.BLACK);
	        //------绘制GN文字---------
	        fontMetrics = paint.getFontMetricsInt();
		    baseline = targetRect_GN.top + (targetRect_GN.bottom - targetRect_GN.top - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top;
		    paint.setTextAlign(Paint.Align.CENTER);
	        canvas.drawText("GN",targetRect_GN.centerX(), baseline, paint);
	        
	        //----------SBAS图标绘制----------------
	        canvas.drawBitmap(png_SBAS_show, 10, 15+4*(len/6),paint);
	        if (targetRect_SBAS == null) {
	        	targetRect_SBAS = new Rect(10, 15+len/6*4, 10+len/6,15+len/6*5);
			}
	        paint.setColor(Color.CYAN);
	        paint.setAlpha(0);
	        canvas.drawRect(targetRect_SBAS,paint); 
	        paint.setColor(Color.BLACK);
	        //------绘制SBAS文字---------
	        fontMetrics = paint.getFontMetricsInt();
		    baseline = targetRect_SBAS.top + (targetRect_SBAS.bottom - targetRect_SBAS.top - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top;
		    paint.setTextAlign(Paint.Align.CENTER);
	        canvas.drawText("SBAS",targetRect_SBAS.centerX(), baseline, paint);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
	}

	public void Graph_Draw_Circle(Canvas canvas, Point CenterPoint, int nr)
	{
		// n1r comes out 0 when len is from 18 to 22, and then no ring is drawn.
		if(nr==0)
		{
			return;
		}
		if(canvas==null)
		{
			return;
		}
		
		// Save and restore bracket the draw. Nothing in between changes the canvas transform or
		// clip.
		canvas.save();
		mPaint.setAntiAlias(true);;// 抗锯齿
		mPaint.setStyle(Paint.Style.STROKE);
		canvas.drawCircle(
		CenterPoint.x, // 圆心的x坐标
		CenterPoint.y, // 圆心的y坐标
		nr, // 圆的半径
		mPaint); // 定义好了的画笔对象
		// 还原之前保存的canvas状态
		canvas.restore();
	}
	
}
