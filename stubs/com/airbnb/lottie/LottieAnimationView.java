// Stand-in for the Lottie animation view: shows a raw resource's placeholder image instead of
// rendering an animation.
package com.airbnb.lottie;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An ImageView that shows the picture of its "animation" and remembers whether it plays. */
public class LottieAnimationView extends ImageView {
    private boolean playing;

    public LottieAnimationView(Context context) {
        super(context);
    }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the placeholder image held in the raw resource. */
    public void setAnimation(int rawRes) {
        // Decodes the raw resource as a bitmap, where Lottie's setAnimation parses it as an
        // animation composition.
        setImageBitmap(BitmapFactory.decodeStream(getResources().openRawResource(rawRes)));
    }

    /** Plays the animation. */
    public void g() {
        playing = true;
    }

    /** Stops the animation. */
    public void f() {
        playing = false;
    }

    /** Loop setting: a still image looks the same either way. */
    public void e() {
    }

    public boolean isAnimating() {
        return playing;
    }
}
