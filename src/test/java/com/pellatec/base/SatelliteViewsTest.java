/*
 * Checks what SateView and BarChartView draw for a fixed list of five satellites, using a canvas
 * that records calls instead of drawing. The sky plot must mark only satellites with a position.
 * The bar chart must draw bars only for satellites with signal, in list order, each bar coloured
 * by its status and system and topped at its SNR level on the axis.
 */
package com.pellatec.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.pellatec.base.custom.BarChartView;
import com.pellatec.base.custom.SateView;
import com.pellatec.example.ExampleResources;
import com.pellatec.parse.GnssSateInfo;
import com.pellatec.parse.GnssSateInfoList;
import com.pellatec.parse.GnssSateStatus;
import com.pellatec.parse.GnssSateSystem;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The sky plot and the SNR bar chart of the satellites GeoGnssData gives. */
@RunWith(RobolectricTestRunner.class)
public class SatelliteViewsTest {
	/** Records what a view draws. */
	static class RecordingCanvas extends Canvas {
		/**
		 * Records calls in the order they are made; the overridden calls draw nothing onto the
		 * bitmap.
		 */
		final ArrayList<String> mTexts = new ArrayList<String>();
		final java.util.HashMap<String, Float> mTextY = new java.util.HashMap<String, Float>();
		final ArrayList<Float> mBarTops = new ArrayList<Float>();
		int mnBitmaps = 0;
		final ArrayList<Integer> mBarColors = new ArrayList<Integer>();

		RecordingCanvas() {
			super(Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888));
		}

		@Override
		public void drawText(String text, float x, float y, Paint paint) {
			mTexts.add(text);
			// Keeps only the last y for each text, so a label drawn twice keeps its latest
			// position.
			mTextY.put(text, y);
		}

		@Override
		public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
			mnBitmaps++;
		}

		@Override
		public void drawRect(RectF rect, Paint paint) {
			mBarColors.add(paint.getColor());
			mBarTops.add(rect.top);
		}
	}

	private GnssSateInfoList mSatellites = new GnssSateInfoList();

	private void add(GnssSateSystem type, int nPrn, int nElevation, int nAzimuth, float fSnr, boolean bResolved) {
		GnssSateInfo info = new GnssSateInfo();
		info.setType(type);
		info.setPrn(nPrn);
		info.setElevation(nElevation);
		info.setAzimuth(nAzimuth);
		info.setSnr1(fSnr);
		info.setStatus(bResolved ? GnssSateStatus.SATSTA_RESOLVE : GnssSateStatus.SATSTA_TRACK);
		mSatellites.add(info);
	}

	@Before
	public void setUp() {
		GeoResources.initInstance(new ExampleResources());
		// BD 14 lies at elevation 0 and azimuth 0, and SBAS 130 has SNR 0; the other three have
		// both a position and a signal.
		add(GnssSateSystem.SATSYS_GPS, 5, 45, 120, 42, true);
		add(GnssSateSystem.SATSYS_GLONASS, 70, 30, 0, 38, false);
		add(GnssSateSystem.SATSYS_BD, 14, 0, 0, 30, true);
		add(GnssSateSystem.SATSYS_SBAS, 130, 35, 150, 0, false);
		add(GnssSateSystem.SATSYS_BD, 6, 45, 220, 41, false);
	}

	/**
	 * Measures the view at exactly 600 by 800, the size of the canvas bitmap, then draws it.
	 */
	private static RecordingCanvas draw(View view) {
		view.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		RecordingCanvas canvas = new RecordingCanvas();
		view.draw(canvas);
		return canvas;
	}

	@Test
	public void skyPlotMarksEachSatelliteWithAPosition() {
		SateView view = new SateView(RuntimeEnvironment.getApplication());
		RecordingCanvas empty = draw(view);
		assertTrue(empty.mTexts.contains("0°"));
		// Without satellites the plot draws 5 bitmaps and the "0°" label.
		assertEquals(5, empty.mnBitmaps);

		view.setResource(mSatellites);
		RecordingCanvas canvas = draw(view);
		// With the list, 4 more bitmaps are drawn: BD 14, at elevation 0 and azimuth 0, gets no
		// marker or label, while SBAS 130 still does despite SNR 0. The labels keep list order.
		assertEquals(5 + 4, canvas.mnBitmaps);
		ArrayList<String> prns = new ArrayList<String>(canvas.mTexts);
		prns.retainAll(java.util.Arrays.asList("5", "70", "14", "130", "6"));
		assertEquals(java.util.Arrays.asList("5", "70", "130", "6"), prns);
	}

	@Test
	public void barChartDrawsABarPerSatelliteWithSignal() {
		BarChartView view = new BarChartView(RuntimeEnvironment.getApplication());
		view.setResource(new GnssSateInfoList());
		RecordingCanvas empty = draw(view);
		assertTrue(empty.mBarColors.isEmpty());
		// The empty chart draws no bars but still draws the axis label "60".
		assertTrue(empty.mTexts.contains("60"));

		view.setResource(mSatellites);
		RecordingCanvas canvas = draw(view);
		// Bar labels are padded to two digits ("05"). SBAS 130, with SNR 0, gets neither a bar nor
		// a label.
		assertTrue(canvas.mTexts.containsAll(java.util.Arrays.asList("05", "70", "14", "06")));
		assertTrue(!canvas.mTexts.contains("130"));
		// A tracked satellite's bar is gray whatever its system. A resolved one takes its system's
		// colour: blue for GPS 5 and 0xFF32CD32 for BD 14.
		assertEquals(java.util.Arrays.asList(android.graphics.Color.BLUE, 0xFFA9A9A9, 0xFF32CD32, 0xFFA9A9A9), canvas.mBarColors);
		// the third bar's SNR is 30: its top is level with the label 30
		assertEquals(canvas.mBarTops.get(2), canvas.mTextY.get("30"), 0);
	}
}
