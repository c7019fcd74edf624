// Stand-in for kotlinx-coroutines' CoroutineScope (t_2) under its renamed name. Only the purchase
// check (app.billing.ProcessPurchasesCoroutine) still uses it by this name.
package app.eventloop

import kotlinx.coroutines.CoroutineScope

interface t_2 : CoroutineScope
