package ss.pchj.nineoldandroids.animation;

/**
 * This evaluator can be used to perform type interpolation between integer
 * values that represent ARGB colors.
 */
public class ArgbEvaluator implements TypeEvaluator {
    /**
     * This function returns the calculated in-between value for a color
     * interpolation between two values. Each channel is interpolated linearly.
     * @param fraction The fraction from the starting to the ending value
     * @param startValue The start value; should be of type <code>Integer</code>
     * @param endValue The end value; should be of type <code>Integer</code>
     * @return A linear interpolation between the start and end values, given the
     * <code>fraction</code> parameter.
     */
    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        // Throws ClassCastException if either value is not an Integer. Each channel is unpacked by
        // shifting it down and masking to 0..255.
        int startInt = (Integer) startValue;
        int startA = (startInt >> 24) & 0xff;
        int startR = (startInt >> 16) & 0xff;
        int startG = (startInt >> 8) & 0xff;
        int startB = startInt & 0xff;

        int endInt = (Integer) endValue;
        int endA = (endInt >> 24) & 0xff;
        int endR = (endInt >> 16) & 0xff;
        int endG = (endInt >> 8) & 0xff;
        int endB = endInt & 0xff;

        // Each channel moves independently and the fraction is truncated toward zero. Example:
        // alpha 0 to 255 at fraction 0.5 gives 0 + (int)127.5 = 127.
        return (int)(((startA + (int)(fraction * (endA - startA))) << 24) |
                (((startR + (int)(fraction * (endR - startR))) << 16) |
                (((startG + (int)(fraction * (endG - startG))) << 8) |
                ((startB + (int)(fraction * (endB - startB)))))));
    }
}
