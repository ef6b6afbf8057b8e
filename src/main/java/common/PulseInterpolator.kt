package common

import android.view.animation.Interpolator
import kotlin.math.PI
import kotlin.math.sin

/** Rises from 0 to 1 and falls back to 0. */
class PulseInterpolator : Interpolator {
    override fun getInterpolation(input: Float) = sin(PI * input).toFloat()
}
