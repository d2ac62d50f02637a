package app.callbacks

import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.slider.LabelFormatter

// As an activity result callback: ignores the result
// As an insets listener: consumes the insets
// As a label formatter: returns the whole-number value followed by a degree sign
class MultiPurposeListener(@JvmField val mode: Int):LabelFormatter, ActivityResultCallback<ActivityResult>, OnApplyWindowInsetsListener {
    override fun onActivityResult(result: ActivityResult) {
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Returning CONSUMED stops these insets from being dispatched to child views.
        return WindowInsetsCompat.CONSUMED
    }

    /**
     * Converts by truncating toward zero, so 45.9 shows as "45°" and -0.5 as "0°".
     */
    override fun getFormattedValue(value: Float): String {
        return (value.toInt()).toString() + "\u00b0"
    }
}
