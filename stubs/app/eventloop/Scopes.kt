// Stand-ins for kotlinx-coroutines' CoroutineScope (t_2) and Job (b1_2) under their renamed names;
// they hand on to the real scope and job.
package app.eventloop

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

interface t_2 : CoroutineScope

class b1_2(val job: Job) : ld.a_2, Job by job {
    /** job + context */
    fun P(context: CoroutineContext): CoroutineContext = job + context
}
