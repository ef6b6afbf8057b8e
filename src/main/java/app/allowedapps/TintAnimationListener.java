/*
 * Tints a drawable on each animation frame by blending three HSV components and converting the
 * result to a color.
 */
package app.allowedapps;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.Drawable;


import kotlin.jvm.internal.Intrinsics;
import app.strings.StringTable;

public final class TintAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final float[] hsv;
    
    public final float[] fromHsv;
    
    public final float[] toHsv;
    
    public final Drawable drawable;
    
    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        Intrinsics.checkNotNullParameter(hsv, StringTable.decode(-52305828061140L));
        Intrinsics.checkNotNullParameter(fromHsv, StringTable.decode(-52327302897620L));
        Intrinsics.checkNotNullParameter(toHsv, StringTable.decode(-52353072701396L));
        // Each component is the first array's value plus the second array scaled by the animated
        // fraction, so a hue of 120 with 60 at fraction 0.5 gives 150; the hsv array is
        // overwritten on each frame.
        hsv[0] = fromHsv[0] + toHsv[0] * valueAnimator.getAnimatedFraction();
        hsv[1] = fromHsv[1] + toHsv[1] * valueAnimator.getAnimatedFraction();
        hsv[2] = fromHsv[2] + toHsv[2] * valueAnimator.getAnimatedFraction();
        drawable.setTint(Color.HSVToColor(hsv));
    }
    
    public TintAnimationListener(final float[] hsv, final float[] fromHsv, final float[] toHsv, final Drawable drawable) {
        super();
        this.hsv = hsv;
        this.fromHsv = fromHsv;
        this.toHsv = toHsv;
        this.drawable = drawable;
    }
}
