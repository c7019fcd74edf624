// Stand-ins for kotlinx-coroutines' Job (a_2: c is isActive) and CoroutineScope (t_2) under renamed names.
package ld

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

interface a_2 : Job {
    fun c(): Boolean = isActive
}

interface t_2 : CoroutineScope
