/*
 * Eases animation progress with a viscous-fluid curve, scaled so that input 1 maps to 1.
 */
package unnamed;

import android.view.animation.Interpolator;

public class ViscousFluidInterpolator implements Interpolator {
    
	private static float viscousFluid(float x) {
        x *= 8.0f;
        // Past x = 1, which is input 1/8, the curve switches to an exponential approach. At x = 1
        // both branches give about 0.368, so the curve is continuous.
        if (x >= 1.0f) {
        	return (1.0f - (float) Math.exp(1.0f - x)) * 0.63212055f + 0.36787945f;
        }
        return x - (1.0f - (float)Math.exp(-x));
    }
	
	private final static float normalizer = 1.0f / viscousFluid(1.0f);
	/**
	 * normalizer times viscousFluid(1) is 1, so offset is about zero and only absorbs float
	 * rounding.
	 */
	private static final float offset = 1.0f - normalizer * viscousFluid(1.0f);

	@Override
	public float getInterpolation(float input) {
        float interpolated = normalizer * viscousFluid(input);
        if (interpolated > 0) {
            interpolated += offset;
        }
		return interpolated;
	}

}
