/*
 * Activity base that runs subclass view setup through initViews right after the superclass
 * onCreate completes.
 */
package app.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initViews()
    }
    abstract fun initViews()
}
