package base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.evlavia.fastervpn.R

/** An activity whose content is its view binding, shown in the stored language. */
abstract class BaseActivity<B : ViewBinding> : AppCompatActivity() {
    lateinit var binding: B
    val localeDelegate = LocaleDelegate()

    abstract fun inflateBinding(): B

    override fun onCreate(savedInstanceState: Bundle?) {
        localeDelegate.apply(this)
        super.onCreate(savedInstanceState)
        AppConfig.isTablet = resources.getBoolean(R.bool.is_tablet)
        binding = inflateBinding()
        setContentView(binding.root)
    }
}
