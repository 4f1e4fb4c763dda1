package pgc.elarn.pgcelearn.view.dialogs

import android.content.Context

import androidx.appcompat.app.AlertDialog

/**
 * Player settings: a first list offers "Video Quality" and "Playback Speed", and each opens a
 * single-choice list with the current value ticked. The choice goes to the listener: the quality
 * as the highest video bitrate to play (a number in a String), the speed as a rate.
 */
class ExoSettingDialog(
    private val context: Context,
    private val qualities: Array<String>,
    private var currentQuality: Int,
    private val speeds: Array<String>,
    private var currentSpeed: Float,
    private val listener: OnSettingSelected
) {

    interface OnSettingSelected {
        fun onQualitySelectedListener(quality: String)
        fun onSpeedSelectedListener(speed: Float)
    }

    companion object {
        /**
         * Bitrate per quality entry, in the order "Auto Quality", "Low Quality (240p)",
         * "Medium Quality (480p)", "High Quality (720p)". Auto sets no real limit.
         */
        private val QUALITY_BITRATES = intArrayOf(Int.MAX_VALUE, 400000, 1000000, 2500000)

        /**
         * Rate per speed entry, in the order "Normal", "0.25x", "0.5x", "1.5x", "2x".
         */
        private val SPEED_RATES = floatArrayOf(1.0f, 0.25f, 0.5f, 1.5f, 2.0f)
    }

    fun show() {
        AlertDialog.Builder(context)
            .setTitle("Settings")
            .setItems(arrayOf("Video Quality", "Playback Speed")) { dialog, which ->
                dialog.dismiss()
                if (which == 0) showQualities() else showSpeeds()
            }
            .show()
    }

    private fun showQualities() {
        val checked = QUALITY_BITRATES.indexOf(currentQuality)
        AlertDialog.Builder(context)
            .setTitle("Video Quality")
            .setSingleChoiceItems(qualities, checked) { dialog, which ->
                currentQuality = QUALITY_BITRATES[which]
                listener.onQualitySelectedListener(currentQuality.toString())
                dialog.dismiss()
            }
            .show()
    }

    private fun showSpeeds() {
        val checked = SPEED_RATES.indexOfFirst { it == currentSpeed }
        AlertDialog.Builder(context)
            .setTitle("Playback Speed")
            .setSingleChoiceItems(speeds, checked) { dialog, which ->
                currentSpeed = SPEED_RATES[which]
                listener.onSpeedSelectedListener(currentSpeed)
                dialog.dismiss()
            }
            .show()
    }
}
