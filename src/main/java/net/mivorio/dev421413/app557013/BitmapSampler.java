/*
 * Decodes an image stream into a Bitmap, shrunk by a power-of-two sample size so neither side
 * exceeds the smaller of 1024 pixels and a known texture limit. decodeSampledBitmap first reads
 * only the bounds, gets the factor from computeSampleSize, then rewinds the stream and decodes the
 * pixels.
 */
package net.mivorio.dev421413.app557013;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public final class BitmapSampler 
{
	/**
	 * A value of zero or below means the limit is unknown, and computeSampleSize then uses 1024.
	 */
	static int maxTextureWidth = 0;
	static int maxTextureHeight = 0;
	private static int computeSampleSize(BitmapFactory.Options options, int requestedWidth, int requestedHeight) 
	{
		final int height = options.outHeight;
		final int width = options.outWidth;

		// Fall back to 1024 when the texture limits are unknown
		int maxWidth;
		if (BitmapSampler.maxTextureWidth > 0)
		{
			maxWidth = BitmapSampler.maxTextureWidth;
		}
		else
		{
			maxWidth = 1024;
		}
		int maxHeight;
		if (BitmapSampler.maxTextureHeight > 0)
		{
			maxHeight = BitmapSampler.maxTextureHeight;
		}
		else
		{
			maxHeight = 1024;
		}

		// Limit the requested size to the texture size
		if (requestedWidth > maxWidth)
		{
			requestedWidth = maxWidth;
		}
		if (requestedHeight <= maxHeight)
		{
			maxHeight = requestedHeight;
		}

		int sampleSize;
		// Doubles until both sides fit. A 4000x3000 image against 1024 gives 2000x1500 at 2, then
		// 1000x750 at 4, so the result is 4.
		for (sampleSize = 1; height / sampleSize > maxHeight || width / sampleSize > requestedWidth; sampleSize *= 2)
		{
		}

        	return sampleSize;
	}
	public static Bitmap decodeSampledBitmap(InputStream istream) 
	{
		// First decode with inJustDecodeBounds=true to check dimensions
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(istream, null, options);

        	// Calculate inSampleSize
		options.inSampleSize = BitmapSampler.computeSampleSize(options, 1024, 1024);

	        // Decode bitmap with inSampleSize set
        	options.inJustDecodeBounds = false;
        	try
        	{
            		// The second decode needs the stream back at the start of the image. If the
            		// reset fails, the failure is only logged.
            		istream.reset();
        	}
        	catch(IOException ex)
        	{
            		Log.w("ImageUtils", "Attempt to reset image stream failed: " + ex);
        	}

		return BitmapFactory.decodeStream(istream, null, options);
	}
}
