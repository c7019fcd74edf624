// Stand-in for lifecycle-viewmodel-ktx's viewModelScope under its renamed name: t(viewModel).
package o

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

object b_2 {
    @JvmStatic
    fun t(viewModel: ViewModel): app.eventloop.t_2 = ScopeRef(viewModel.viewModelScope)

    private class ScopeRef(scope: CoroutineScope) : app.eventloop.t_2, CoroutineScope by scope
}
