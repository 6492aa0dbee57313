package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quaderel.app.injection.ObjectProvider

class ViewModelFactory(val viewModels: Map<Class<*>, ObjectProvider>) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Keys must equal the requested class exactly; a subclass of a registered class finds
            // no provider.
            return viewModels[modelClass]?.get() as T
        }
    }
