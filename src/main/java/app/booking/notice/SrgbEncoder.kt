package app.booking.notice

import colorspace.TransferFunction

/**
 * A `SrgbEncoder` is a [TransferFunction] that applies the sRGB encoding curve.
 */
class SrgbEncoder : TransferFunction {

    /**
     * Works on the magnitude and restores the input's sign, so negative components mirror positive
     * ones.
     */
    override fun transfer(component: Double): Double {
        var encoded = Math.abs(component)
        var scale = 0.07739938080495357
        if (encoded >= 0.0031308049535603718) {
            scale = 0.9478672985781991
            encoded = Math.pow(encoded, 0.4166666666666667) - 0.05213270142180095
        }
        return Math.copySign(encoded / scale, component)
    }

}
