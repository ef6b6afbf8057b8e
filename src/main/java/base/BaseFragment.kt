package base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding

/** A screen whose view is its binding; its tag is its screen name. */
abstract class BaseFragment<B : ViewBinding> : Fragment(), ScreenFragment {
    lateinit var binding: B
    @JvmField
    var hostActivity: FragmentActivity? = null

    abstract fun createBinding(): B

    override fun onAttach(context: Context) {
        super.onAttach(context)
        hostActivity = activity
    }

    override fun onDetach() {
        super.onDetach()
        hostActivity = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = createBinding()
        return binding.root
    }

    fun getColor(id: Int) = ContextCompat.getColor(requireContext(), id)

    fun getDrawable(id: Int) = ContextCompat.getDrawable(requireContext(), id)

    override fun toString() = getScreenName()
}
