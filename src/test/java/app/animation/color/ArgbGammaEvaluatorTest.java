/*
 * Checks that ArgbGammaEvaluator blends colour channels in linear light and alpha linearly, and
 * that fractions 0 and 1 return the end colours exactly.
 */
package app.animation.color;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// ArgbGammaEvaluator implements android.animation.TypeEvaluator, so it runs on the Android host.
@RunWith(RobolectricTestRunner.class)
public class ArgbGammaEvaluatorTest {

    @Test
    public void blendsColourInLinearLightAndAlphaLinearly() {
        ArgbGammaEvaluator evaluator = ArgbGammaEvaluator.INSTANCE;
        int start = 0x20000000; // alpha 32, black
        int end = 0xE0FFFFFF;   // alpha 224, white
        // Halfway: each channel 0.5^(1/2.2) * 255 = 186 (0xBA), not 128; alpha (32 + 224) / 2 = 128.
        assertEquals(0x80BABABA, evaluator.evaluate(0.5f, start, end));
        // The ends must come back unchanged, so the gamma conversion must round-trip 0 and 255
        // with no drift.
        assertEquals(start, evaluator.evaluate(0f, start, end));
        assertEquals(end, evaluator.evaluate(1f, start, end));
    }
}
