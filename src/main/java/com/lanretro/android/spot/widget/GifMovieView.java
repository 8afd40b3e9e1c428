/*
 * Plays an animated GIF through android.graphics.Movie, scaled to fit the view and centred. The
 * GIF comes either from the "gif" XML attribute at construction or from setGif. Each draw picks
 * the frame from the time elapsed since the first draw, wrapping by the movie's duration, and
 * invalidates again, so the view redraws continuously while a movie is set.
 */
package com.lanretro.android.spot.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Movie;
import android.os.Build;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.lanretro.android.spot.R;

import java.io.IOException;
import java.io.InputStream;

// MovieView for Animated GifView
public class GifMovieView extends View {

    /**
     * This stays null until a GIF decodes successfully, and onDraw draws nothing while it is null.
     */
    private Movie movie = null;
    /**
     * Zero marks that playback has not started yet.
     */
    private long startTime;

    public GifMovieView(Context context) {
        super(context);
        initAttributes(null);
    }

    public GifMovieView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        // Movie frames are drawn on a software layer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        if (attrs != null) {
            TypedArray typedArray =
                    this.getContext().obtainStyledAttributes(attrs, R.styleable.GIFView, 0, 0);
            // A missing attribute yields -1, so no stream is opened.
            int id = typedArray.getResourceId(R.styleable.GIFView_gif, -1);
            if (id >= 0) {
                InputStream gif = this.getResources().openRawResource(id);
                setGif(gif);
                try {
                    gif.close();
                } catch (IOException e) {
                }
            }
            typedArray.recycle();
        }
    }

    public void setGif(InputStream gif) {
        // decodeStream returns null for undecodable data, which leaves the view blank.
        this.movie = Movie.decodeStream(gif);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (movie != null) {
            canvas.drawColor(Color.TRANSPARENT);
            super.onDraw(canvas);
            final long presentTime = SystemClock.uptimeMillis();
            // The smaller ratio fits the whole GIF. For example, a 300x200 view with a 100x100 GIF
            // gives scale 2.
            final float scale = Math.min(
                    (float) this.getWidth() / (float) movie.width(),
                    (float) this.getHeight() / (float) movie.height()
            );
            canvas.scale(scale, scale);
            // The offset is in scaled units. In that example it is ((150-100)/2, (100-100)/2) =
            // (25, 0), which is 50 px on screen horizontally.
            canvas.translate(
                    (this.getWidth() / scale - movie.width()) / 2f,
                    (this.getHeight() / scale - movie.height()) / 2f
            );
            if (startTime == 0) { // first time
                startTime = presentTime;    // remember when playback started
            }
            final int duration = movie.duration();
            // a single-frame gif reports a duration of zero
            final int relTime = duration > 0 ? (int) ((presentTime - startTime) % duration) : 0;
            movie.setTime(relTime);
            movie.draw(canvas, 0, 0);
            // Invalidating on every draw schedules the next frame, keeping the animation running.
            invalidate();
        }
    }

}
