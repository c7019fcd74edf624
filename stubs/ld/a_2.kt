// Stand-in for kotlinx-coroutines' Job under a renamed name (a_2: c is isActive).
package ld

import kotlinx.coroutines.Job

interface a_2 : Job {
    fun c(): Boolean = isActive
}
