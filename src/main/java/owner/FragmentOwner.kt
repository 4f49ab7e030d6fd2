package owner

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

/**
 * A fragment standing as the lifecycle owner of something it shows.
 */
class FragmentOwner(val fragment: Fragment) : LifecycleOwner by fragment
