/*
 * Checks small helpers one by one: date parsing and formatting in UTC, cubic ease-out values,
 * bitmap rotation sizes, two-finger span and focus tracking, and the Parcel round trip of
 * AudioItem. twoPointers builds a two-pointer move event at a given time for the detector test.
 */
package net.mivorio.dev421413.app557013;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {
    @Test
    public void datesRoundTripInUtcAndBadTextGivesNull() {
        Date date = DateUtils.parseDate("2026-11-02 08:00:00");
        // The fixed millisecond value pins the parse to UTC, so another host time zone would
        // change it; formatting it back must give the same text.
        assertEquals(1793606400000L, date.getTime());
        assertEquals("2026-11-02 08:00:00", DateFormatCache.getFormat(DateUtils.PATTERN, false).format(date));
        // Formatting the current time and parsing it again must land within two seconds of the
        // clock.
        assertTrue(Math.abs(DateUtils.parseDate(DateUtils.getCurrentDate()).getTime() - System.currentTimeMillis()) < 2000);
        assertNull(DateUtils.parseDate(""));
        assertNull(DateUtils.parseDate(null));
        assertNull(DateUtils.parseDate("yesterday"));
    }

    @Test
    public void easeOutCubicRunsFromZeroToTheChange() {
        assertEquals(0f, Easing.easeOutCubic(0f, 80f, 10f), 0.0001f);
        // Halfway, at 5 of 10, the expected 70 is 80 × (1 − (1 − 0.5)³) = 80 × 0.875.
        assertEquals(70f, Easing.easeOutCubic(5f, 80f, 10f), 0.0001f);
        assertEquals(80f, Easing.easeOutCubic(10f, 80f, 10f), 0.0001f);
    }

    @Test
    public void rotatedBitmapSwapsItsSidesAtNinetyDegrees() {
        // A 200 x 100 bitmap turned 90 degrees reports 100 x 200, while 360 degrees keeps its
        // sides and reports a rotation of 0.
        RotatedBitmap rotated = new RotatedBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888), 90);
        assertEquals(100, rotated.rotatedWidth);
        assertEquals(200, rotated.rotatedHeight);
        RotatedBitmap upright = new RotatedBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888), 360);
        assertEquals(200, upright.rotatedWidth);
        assertEquals(0, upright.getRotation());
    }

    @Test
    public void twoFingerDetectorGivesSpanAndFocus() {
        TwoFingerGestureDetector detector = new TwoFingerGestureDetector(RuntimeEnvironment.getApplication(), new DefaultScaleListener());
        // Setting currentEvent directly gives updateFromEvent an earlier event to compare with:
        // pointers 6,8 apart give a previous span of 10, pointers 30,40 apart a span of 50, their
        // midpoint is 15,20, and the times differ by 116 − 100 = 16.
        detector.currentEvent = twoPointers(100, 0, 0, 6, 8);
        detector.updateFromEvent(twoPointers(116, 0, 0, 30, 40));
        assertEquals(50f, detector.getCurrentSpan(), 0.001f);
        assertEquals(10f, detector.getPreviousSpan(), 0.001f);
        assertEquals(15f, detector.focusX, 0.001f);
        assertEquals(20f, detector.focusY, 0.001f);
        assertEquals(16L, detector.timeDelta);
        // The update moves the current event to previous, so 50 becomes the previous span and the
        // time step is 126 − 116 = 10.
        detector.updateFromEvent(twoPointers(126, 0, 0, 60, 80));
        assertEquals(50f, detector.getPreviousSpan(), 0.001f);
        assertEquals(10L, detector.timeDelta);
    }

    private static MotionEvent twoPointers(long time, float x0, float y0, float x1, float y1) {
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        props[1].id = 1;
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        coords[0].x = x0;
        coords[0].y = y0;
        coords[1].x = x1;
        coords[1].y = y1;
        coords[0].pressure = coords[1].pressure = 1f;
        return MotionEvent.obtain(0, time, MotionEvent.ACTION_MOVE, 2, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
    }

    @Test
    public void audioItemComesBackThroughItsCreator() {
        Parcel parcel = Parcel.obtain();
        new AudioItem((byte) 0).writeToParcel(parcel, 0);
        // Rewinding to the start lets the creator read what was just written.
        parcel.setDataPosition(0);
        assertTrue(AudioItem.CREATOR.createFromParcel(parcel) instanceof AudioItem);
        assertEquals(3, AudioItem.CREATOR.newArray(3).length);
        parcel.recycle();
    }
}
