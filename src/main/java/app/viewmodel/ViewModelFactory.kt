/*
 * Builds view models by looking up the requested class in an injected map of providers and
 * returning what the matching provider gives.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class ViewModelFactory(val viewModels: Map<Class<*>, Provider<*>>) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return viewModels[modelClass]?.get() as T
        }
    }
